// Stand-in for okio's zip helpers: hex text, central-directory entry parsing (zip64 too) and the path index.
package zip

import fs.FsPath
import java.io.IOException
import util.Sources

object ZipUtils {
    private const val CENTRAL_FILE_HEADER_SIGNATURE = 0x02014b50
    private const val HEADER_ID_ZIP64 = 0x1
    private const val MAX_32 = 0xffffffffL

    @JvmStatic
    fun hex(value: Int): String = "0x" + Integer.toHexString(value)

    @JvmStatic
    fun readEntry(source: Sources.Reader): ZipFileHeader {
        val signature = source.readIntLe()
        if (signature != CENTRAL_FILE_HEADER_SIGNATURE) {
            throw IOException("bad zip: expected " + hex(CENTRAL_FILE_HEADER_SIGNATURE) + " but was " + hex(signature))
        }
        source.skip(4L) // version made by, version needed
        val bitFlag = source.readShortLe().toInt() and 0xffff
        if (bitFlag and 1 != 0) throw IOException("unsupported zip: general purpose bit flag=" + hex(bitFlag))
        // okio reads these four fields into the entry; this stub skips them, so an entry keeps
        // only its path and offset.
        source.skip(10L) // compression method, time, date, crc
        var compressedSize = source.readIntLe().toLong() and MAX_32
        var size = source.readIntLe().toLong() and MAX_32
        val nameSize = source.readShortLe().toInt() and 0xffff
        val extraSize = source.readShortLe().toInt() and 0xffff
        val commentSize = source.readShortLe().toInt() and 0xffff
        source.skip(8L) // disk number start, internal and external attributes
        var offset = source.readIntLe().toLong() and MAX_32
        val name = source.readString(nameSize)
        if (name.contains('\u0000')) throw IOException("bad zip: filename contains 0x00")
        var extraLeft = extraSize
        while (extraLeft > 0) {
            val headerId = source.readShortLe().toInt() and 0xffff
            val dataSize = source.readShortLe().toInt() and 0xffff
            var dataLeft = dataSize
            if (headerId == HEADER_ID_ZIP64) {
                if (size == MAX_32) { size = source.readLongLe(); dataLeft -= 8 }
                if (compressedSize == MAX_32) { compressedSize = source.readLongLe(); dataLeft -= 8 }
                if (offset == MAX_32) { offset = source.readLongLe(); dataLeft -= 8 }
                if (dataLeft < 0) throw IOException("bad zip: zip64 extra too short")
            }
            source.skip(dataLeft.toLong())
            extraLeft -= 4 + dataSize
        }
        if (extraLeft < 0) throw IOException("bad zip: extra fields too long")
        source.skip(commentSize.toLong())
        return ZipFileHeader(ZipFileLoader.ROOT.resolve(name), offset)
    }

    /** Maps every entry and each of its parent directories by path; the first entry for a path wins. */
    @JvmStatic
    fun buildIndex(entries: List<ZipFileHeader>): Map<FsPath, ZipFileHeader> {
        val index = LinkedHashMap<FsPath, ZipFileHeader>()
        index[ZipFileLoader.ROOT] = ZipFileHeader(ZipFileLoader.ROOT)
        for (entry in entries.sortedBy { it.canonicalPath }) {
            // Keeps the first entry for a duplicate path, unlike okio, which puts each entry and
            // so keeps the last one; okio also records each child in its parent directory's
            // children list, which this stub does not.
            if (index.putIfAbsent(entry.canonicalPath, entry) != null) continue
            var parent = entry.canonicalPath.parent
            while (parent != null && !index.containsKey(parent)) {
                index[parent] = ZipFileHeader(parent)
                parent = parent.parent
            }
        }
        return index
    }
}
