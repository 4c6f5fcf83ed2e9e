// Stand-in for okio's ZipEntry: one central-directory entry of a zip file.
package zip

import fs.FsPath

class ZipFileHeader(
    val canonicalPath: FsPath,
    val isDirectory: Boolean,
    val compressionMethod: Int = -1,
    val compressedSize: Long = -1L,
    val size: Long = -1L,
    val offset: Long = -1L
)
