// Stand-in name for okio.Path: the same type as fs.FsPath.
package paths

typealias Path = fs.FsPath
