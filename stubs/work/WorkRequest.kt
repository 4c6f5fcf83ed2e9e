// Stand-in for WorkManager's WorkRequest: an id and the worker class to run.
package work

import java.util.UUID

class WorkRequest(
    val workerClassName: String,
    val id: String = UUID.randomUUID().toString(),
    val hasContentUriTriggers: Boolean = false
)
