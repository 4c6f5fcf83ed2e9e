// Stand-in for WorkManager's Configuration: the scheduling limits.
package work

class Configuration(val contentUriTriggerWorkersLimit: Int = 8, val maxSchedulerLimit: Int = 20)
