@file:JvmName("ScopeMapper")

package mapper

import data.ScopeHolder

/** The value a ScopeHolder carries downstream. */
fun map(holder: ScopeHolder): Any? = holder.value
