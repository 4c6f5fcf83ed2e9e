// Stand-in for okio's EocdRecord: the numbers of a zip's end-of-central-directory record.
package zip

class EndRecord(val entryCount: Long, val centralDirectoryOffset: Long, val commentLength: Int)
