package model;

import java.io.File;
import java.util.Collections;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;
import source.RingtoneSource;

/**
 * The sounds the user added: sound files kept in one directory, read through the source into sounds.
 */
public final class RingtoneRepository {
    public final File dir;
    public final RingtoneSource source = new RingtoneSource();
    public final MutableStateFlow sounds = StateFlowKt.MutableStateFlow(Collections.emptySet());

    public RingtoneRepository(File dir) {
        this.dir = dir;
    }
}
