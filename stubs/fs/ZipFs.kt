// Stand-in for okio.ZipFileSystem: the entries of one zip file, found through its index.
package fs

import zip.ZipFileHeader

class ZipFs(
    private val zipPath: FsPath,
    private val fileSystem: FileSys,
    val entries: Map<FsPath, ZipFileHeader>
) : FileSys() {
    override fun openReadOnly(file: FsPath): Handle = throw UnsupportedOperationException("not implemented yet!")

    override fun toString(): String = "ZipFs($zipPath)"
}
