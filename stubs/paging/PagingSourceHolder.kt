// Stand-in for a Paging internal that keeps the job of a running load.
package paging

import kotlinx.coroutines.Job

class PagingSourceHolder {
    @JvmField var job: Job? = null
}
