/*
 * Immutable five-part value with a mask-driven copy that keeps the fields whose bits are set. It
 * also has field-wise equality, hashing and printing by position.
 */
package model;

import java.util.Objects;

// Draft of one configuration entry: its source, two sub-settings and two switches.
public final class ConfigCopy {
    public final ConfigSource source;
    public final ConfigHolder first;
    public final ConfigHolder second;
    public final boolean enabled;
    public final boolean active;

    public ConfigCopy(ConfigSource source, ConfigHolder first, ConfigHolder second, boolean enabled, boolean active) {
        this.source = source;
        this.first = first;
        this.second = second;
        this.enabled = enabled;
        this.active = active;
    }

    // A set mask bit keeps self's current value of that component.
    public static ConfigCopy copy$default(ConfigCopy self, ConfigSource source, ConfigHolder first, ConfigHolder second, boolean enabled, boolean active, int mask) {
        // Mask 24 (bits 3 and 4) keeps both switches and takes source, first and second from the
        // arguments. Mask 0 takes everything from the arguments.
        return new ConfigCopy(
                (mask & 1) != 0 ? self.source : source,
                (mask & 2) != 0 ? self.first : first,
                (mask & 4) != 0 ? self.second : second,
                (mask & 8) != 0 ? self.enabled : enabled,
                (mask & 16) != 0 ? self.active : active);
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof ConfigCopy)) return false;
        ConfigCopy other = (ConfigCopy) o;
        // The booleans are boxed and compared by value. The three objects use their own equals,
        // and two null fields count as equal.
        return Objects.equals(source, other.source) && Objects.equals(first, other.first) && Objects.equals(second, other.second) && Objects.equals(enabled, other.enabled) && Objects.equals(active, other.active);
    }

    @Override
    public int hashCode() {
        // Hashes the same five fields that equals compares, so equal drafts hash alike.
        return Objects.hash(source, first, second, enabled, active);
    }

    @Override
    public String toString() {
        return "ConfigCopy(" + source + ", " + first + ", " + second + ", " + enabled + ", " + active + ")";
    }
}
