// Stand-in for a UI toolkit object owning a coroutine scope that is cancelled when it is disposed.
package scopes

import kotlinx.coroutines.CoroutineScope

class ScopeHolder(val scope: CoroutineScope)
