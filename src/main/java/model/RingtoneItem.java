package model;

import java.util.Objects;

/**
 * One selectable sound: its display title and uri. kind is 4 for the system notification sounds the
 * picker loads and 0 for sound files the user added. Equal by value.
 */
public final class RingtoneItem {
    public final String title;
    public final int kind;
    public final String uri;

    public RingtoneItem(String title, int kind, String uri) {
        this.title = title;
        this.kind = kind;
        this.uri = uri;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof RingtoneItem)) return false;
        RingtoneItem other = (RingtoneItem) o;
        return title.equals(other.title) && kind == other.kind && Objects.equals(uri, other.uri);
    }

    @Override
    public int hashCode() {
        return Objects.hash(title, kind, uri);
    }

    @Override
    public String toString() {
        return "RingtoneItem(title=" + title + ", kind=" + kind + ", uri=" + uri + ")";
    }
}
