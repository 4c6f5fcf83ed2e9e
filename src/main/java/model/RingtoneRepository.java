package model;

import java.io.File;
import source.RingtoneSource;

/**
 * The sounds the user added: sound files kept in one directory, read through the source.
 */
public final class RingtoneRepository {
    public final File dir;
    public final RingtoneSource source = new RingtoneSource();

    public RingtoneRepository(File dir) {
        this.dir = dir;
    }
}
