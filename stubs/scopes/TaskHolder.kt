// Stand-in for a UI toolkit object holding a pending task.
package scopes

class TaskHolder {
    var pendingTask: Any? = null
}
