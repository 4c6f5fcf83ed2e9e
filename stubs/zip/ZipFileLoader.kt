// Stand-in for okio's ResourceFileSystem: the class loader's resource roots, computed on first use.
package zip

import app.dispatch.SwitchingSupplier
import fs.FileSys
import fs.FsPath
import fs.PathFactory

class ZipFileLoader(@JvmField val classLoader: ClassLoader, @JvmField val systemFileSystem: FileSys) {
    private val lazyRoots = lazy(SwitchingSupplier(22, this))

    @Suppress("UNCHECKED_CAST")
    val roots: List<Pair<FileSys, FsPath>>
        get() = lazyRoots.value as List<Pair<FileSys, FsPath>>

    companion object {
        @JvmField
        val ROOT: FsPath = PathFactory.of("/")
    }
}
