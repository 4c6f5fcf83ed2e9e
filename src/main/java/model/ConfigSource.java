package model;

/** Source of a config draft (ConfigCopy slot 1). */
public record ConfigSource(String name) {
}
