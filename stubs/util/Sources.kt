// Stand-in for okio's buffer(Source): a buffered little-endian reader over a byte stream.
package util

import java.io.BufferedInputStream
import java.io.EOFException
import java.io.InputStream

object Sources {
    @JvmStatic
    fun buffered(source: InputStream): Reader = Reader(BufferedInputStream(source))

    class Reader(private val input: InputStream) : AutoCloseable {
        private fun readByte(): Int {
            val b = input.read()
            if (b < 0) throw EOFException()
            return b
        }

        fun readShortLe(): Short = (readByte() or (readByte() shl 8)).toShort()

        fun readIntLe(): Int = readByte() or (readByte() shl 8) or (readByte() shl 16) or (readByte() shl 24)

        fun readLongLe(): Long = (readIntLe().toLong() and 0xffffffffL) or (readIntLe().toLong() shl 32)

        // Always decodes the bytes as UTF-8 in this stub, unlike okio's readString, which takes
        // the charset as an argument.
        fun readString(byteCount: Int): String {
            val bytes = ByteArray(byteCount)
            var read = 0
            while (read < byteCount) {
                val n = input.read(bytes, read, byteCount - read)
                if (n < 0) throw EOFException()
                read += n
            }
            return String(bytes, Charsets.UTF_8)
        }

        fun skip(byteCount: Long) {
            var left = byteCount
            while (left > 0) {
                val n = input.skip(left)
                if (n <= 0) {
                    readByte()
                    left--
                } else {
                    left -= n
                }
            }
        }

        override fun close() = input.close()
    }
}
