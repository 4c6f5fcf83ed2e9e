// Stand-in for the preferences store library's process-wide registry of open store files.
package filestore

object FileRegistry {
    val lock = Any()
    val activeFiles: MutableSet<String> = LinkedHashSet()
}
