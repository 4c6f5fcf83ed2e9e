// Stand-in for okio's String.toPath(): drops empty and "." segments and folds ".." where it can.
package fs

object PathFactory {
    @JvmStatic
    fun of(path: String): FsPath {
        val absolute = path.startsWith("/")
        val segments = ArrayList<String>()
        for (segment in path.split('/')) {
            when {
                segment.isEmpty() || segment == "." -> {}
                // okio's toPath() keeps these '..' segments unless normalize is true.
                segment == ".." && segments.isNotEmpty() && segments.last() != ".." -> segments.removeAt(segments.size - 1)
                segment == ".." && absolute -> {}
                else -> segments.add(segment)
            }
        }
        val joined = segments.joinToString("/")
        return FsPath(if (absolute) "/$joined" else joined.ifEmpty { "." })
    }
}
