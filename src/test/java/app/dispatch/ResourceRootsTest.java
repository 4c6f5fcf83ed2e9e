/*
 * Checks how ZipFileLoader turns a class loader's resource locations into filesystem roots. A
 * small jar is built in memory and also rewritten into a zip64 form. Both are written to a
 * temporary folder next to a class directory. The roots must list the directory on the system
 * filesystem first, then each jar as a zip filesystem that leaves out the class entry. A loader
 * that reports any file as a jar shows that files too small or cut short are refused with an
 * IOException naming why.
 */
package app.dispatch;

import static org.junit.Assert.*;

import fs.*;
import java.io.*;
import java.net.*;
import java.nio.*;
import java.nio.file.Files;
import java.util.*;
import java.util.jar.*;
import java.util.zip.ZipEntry;
import kotlin.Pair;
import org.junit.*;
import org.junit.rules.TemporaryFolder;
import zip.ZipFileLoader;

public class ResourceRootsTest {
    @Rule public TemporaryFolder folder = new TemporaryFolder();

    private static byte[] jar() throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        Manifest manifest = new Manifest();
        manifest.getMainAttributes().putValue("Manifest-Version", "1.0");
        try (JarOutputStream out = new JarOutputStream(bytes, manifest)) {
            // One plain resource with a single byte and one empty class entry, so the tests can
            // see which kinds of entries a jar root keeps.
            out.putNextEntry(new ZipEntry("res/a.txt"));
            out.write('a');
            out.putNextEntry(new ZipEntry("res/B.class"));
        }
        return bytes.toByteArray();
    }

    // The same jar with a zip64 record and locator before an end record that defers to them.
    private static byte[] zip64(byte[] jar) {
        // The last 22 bytes are the end of central directory record, since the jar carries no
        // archive comment.
        ByteBuffer end = ByteBuffer.wrap(jar, jar.length - 22, 22).order(ByteOrder.LITTLE_ENDIAN);
        // Entry count, directory size and directory offset sit 10, 12 and 16 bytes into that
        // record; the masks read them as unsigned.
        long entries = end.getShort(jar.length - 12) & 0xffff;
        long size = end.getInt(jar.length - 10) & 0xffffffffL;
        long offset = end.getInt(jar.length - 6) & 0xffffffffL;
        int at = jar.length - 22;
        // Room for everything before the old end record, plus a 56-byte zip64 record, a 20-byte
        // locator and a new 22-byte end record.
        ByteBuffer out = ByteBuffer.allocate(at + 56 + 20 + 22).order(ByteOrder.LITTLE_ENDIAN);
        out.put(jar, 0, at);
        // The size field 44 counts the record bytes after itself: 56 minus 12.
        out.putInt(0x06064b50).putLong(44).putShort((short) 45).putShort((short) 45).putInt(0).putInt(0)
                .putLong(entries).putLong(entries).putLong(size).putLong(offset);
        // The locator points back to offset at, where the zip64 record now starts.
        out.putInt(0x07064b50).putInt(0).putLong(at).putInt(1);
        // All-ones counts, size and offset tell a reader to take these values from the zip64
        // record.
        out.putInt(0x06054b50).putShort((short) 0).putShort((short) 0).putShort((short) -1).putShort((short) -1)
                .putInt(-1).putInt(-1).putShort((short) 0);
        return out.array();
    }

    private File file(String name, byte[] content) throws IOException {
        File file = folder.newFile(name);
        Files.write(file.toPath(), content);
        return file;
    }

    /**
     * Each root pairs a filesystem with the path that serves as its root inside it.
     */
    private static List<Pair<FileSys, FsPath>> roots(ClassLoader loader) {
        return new ZipFileLoader(loader, FileSys.System.INSTANCE).getRoots();
    }

    @Test
    public void directoryRootComesFirstThenEachJarsRoot() throws Exception {
        File dir = folder.newFolder("classes");
        byte[] jar = jar();
        // The directory is listed between the two jars, yet must come back first.
        URL[] urls = {file("lib.jar", jar).toURI().toURL(), dir.toURI().toURL(), file("big.jar", zip64(jar)).toURI().toURL()};
        List<Pair<FileSys, FsPath>> roots = roots(new URLClassLoader(urls, null));
        assertEquals(3, roots.size());
        assertSame(FileSys.System.INSTANCE, roots.get(0).getFirst());
        assertEquals(PathFactory.of(dir.getPath()), roots.get(0).getSecond());
        // The plain and the zip64 jar must give the same entries under the shared zip root.
        for (Pair<FileSys, FsPath> root : roots.subList(1, 3)) {
            assertEquals(ZipFileLoader.ROOT, root.getSecond());
            Set<FsPath> paths = ((ZipFs) root.getFirst()).getEntries().keySet();
            assertTrue(paths.contains(PathFactory.of("/res/a.txt")));
            assertTrue(paths.contains(PathFactory.of("/META-INF/MANIFEST.MF")));
            assertFalse(paths.contains(PathFactory.of("/res/B.class")));
        }
    }

    // A loader that names the file as a jar holding a manifest, whatever the file holds.
    private static ClassLoader claimingJar(File file) {
        return new ClassLoader(null) {
            @Override
            protected Enumeration<URL> findResources(String name) throws IOException {
                // Any other name is reported as an entry inside the given file through a jar: URL,
                // so the loader opens that file as an archive.
                if (name.isEmpty()) return Collections.emptyEnumeration();
                return Collections.enumeration(List.of(new URL("jar:" + file.toURI() + "!/" + name)));
            }
        };
    }

    @Test
    public void truncatedOrNonZipFilesAreNotZips() throws Exception {
        byte[] jar = jar();
        Map<File, String> cases = Map.of(
                file("tiny.jar", new byte[10]), "not a zip: size=10",
                file("cut.jar", Arrays.copyOf(jar, jar.length - 10)), "not a zip: end of central directory signature not found");
        // Ten zero bytes cannot hold a 22-byte end record. Dropping 10 bytes leaves the end
        // record's signature only 12 bytes from the new end, too close to start a full record, so
        // it is not found.
        cases.forEach((file, message) -> assertEquals(message, assertThrows(IOException.class, () -> roots(claimingJar(file))).getMessage()));
    }
}
