// Stand-in for okio's ZipEntry: one central-directory entry of a zip file.
package zip

import fs.FsPath

class ZipFileHeader(val canonicalPath: FsPath, val offset: Long = -1L)
