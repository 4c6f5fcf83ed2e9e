/*
 * Checks that ActionLambda kind 7 removes one file's absolute path from the shared FileRegistry
 * set, and does so only after it can take the registry lock. The test holds that lock while the
 * remover runs and sees the path still listed after a 200 ms wait. It then releases the lock and
 * expects only that path to be gone.
 */
package app.scroll;

import static org.junit.Assert.*;

import filestore.FileRegistry;
import java.io.File;
import org.junit.Test;

public class FileRegistryRemoveTest {
    @Test
    public void removesOnlyItsFileOnceTheLockIsFree() throws Exception {
        File file = new File("/stores/a.preferences_pb");
        FileRegistry.INSTANCE.getActiveFiles().add(file.getAbsolutePath());
        FileRegistry.INSTANCE.getActiveFiles().add("/stores/b.preferences_pb");
        Thread remover = new Thread(() -> new ActionLambda(7, file).invoke());
        synchronized (FileRegistry.INSTANCE.getLock()) {
            remover.start();
            remover.join(200);
            assertTrue(remover.isAlive());
            assertTrue(FileRegistry.INSTANCE.getActiveFiles().contains(file.getAbsolutePath()));
        }
        remover.join();
        assertFalse(FileRegistry.INSTANCE.getActiveFiles().contains(file.getAbsolutePath()));
        assertTrue(FileRegistry.INSTANCE.getActiveFiles().contains("/stores/b.preferences_pb"));
    }
}
