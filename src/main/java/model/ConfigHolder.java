package model;

/** A sub-setting of a config draft (ConfigCopy slots 2 and 3). */
public record ConfigHolder(String name) {
}
