// Stand-in for okio.Path: an immutable, normalised file-system path ("/" is the root).
package fs

import java.io.File

class FsPath internal constructor(private val text: String) : Comparable<FsPath> {
    val name: String
        get() = text.substringAfterLast('/')

    val parent: FsPath?
        get() {
            val slash = text.lastIndexOf('/')
            return when {
                text == "/" || slash < 0 -> null
                slash == 0 -> FsPath("/")
                else -> FsPath(text.substring(0, slash))
            }
        }

    /**
     * The result is normalised; okio's resolve keeps '..' segments unless normalize = true is
     * passed.
     */
    fun resolve(child: String): FsPath = PathFactory.of(if (text.endsWith("/")) text + child else "$text/$child")

    fun toFile(): File = File(text)

    override fun compareTo(other: FsPath): Int = text.compareTo(other.text)

    override fun equals(other: Any?): Boolean = other is FsPath && text == other.text

    override fun hashCode(): Int = text.hashCode()

    override fun toString(): String = text
}
