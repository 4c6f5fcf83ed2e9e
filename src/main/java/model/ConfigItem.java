package model;

/** The entry picked on the start-up screen (BoolCopy slot 1). */
public record ConfigItem(String name) {
}
