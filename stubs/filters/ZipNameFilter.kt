// Stand-in for okio ResourceFileSystem's keepPath: class files are left out of the resource roots.
package filters

import fs.FsPath

object ZipNameFilter {
    @JvmStatic
    fun keep(path: FsPath): Boolean = !path.name.endsWith(".class", ignoreCase = true)
}
