// Stand-in for okio.FileSystem and okio.FileHandle: random-access read of a file, streamed from any offset.
package fs

import java.io.InputStream
import java.io.RandomAccessFile

abstract class FileSys {
    abstract fun openReadOnly(file: FsPath): Handle

    abstract class Handle : AutoCloseable {
        abstract fun size(): Long
        abstract fun source(fileOffset: Long): InputStream
    }

    /** The local file system. */
    object System : FileSys() {
        override fun openReadOnly(file: FsPath): Handle = FileHandle(RandomAccessFile(file.toFile(), "r"))
    }

    private class FileHandle(private val file: RandomAccessFile) : Handle() {
        override fun size(): Long = file.length()

        override fun source(fileOffset: Long): InputStream = object : InputStream() {
            private var position = fileOffset

            override fun read(): Int {
                val one = ByteArray(1)
                return if (read(one, 0, 1) < 0) -1 else one[0].toInt() and 0xff
            }

            override fun read(b: ByteArray, off: Int, len: Int): Int = synchronized(file) {
                file.seek(position)
                val n = file.read(b, off, len)
                if (n > 0) position += n
                n
            }
        }

        /**
         * Closes the file at once; okio's FileHandle waits until every source opened from it is
         * closed.
         */
        override fun close() = file.close()
    }
}
