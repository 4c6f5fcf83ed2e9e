package model;

/** Stored start-up choice: the picked item and the "use synced labels" flag. */
public record BoolCopy(ConfigItem item, boolean flag) {
    // A set mask bit keeps the receiver's value for that slot (bit 0 item, bit 1 flag).
    public static BoolCopy copy$default(BoolCopy self, ConfigItem item, boolean flag, int mask) {
        return new BoolCopy((mask & 1) != 0 ? self.item : item, (mask & 2) != 0 ? self.flag : flag);
    }
}
