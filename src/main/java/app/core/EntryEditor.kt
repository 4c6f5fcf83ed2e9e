package app.core

/** The same copy as DispatchLambda 0 (BoolCopy item) and 1 (ConfigCopy source). */
@Suppress("UNCHECKED_CAST")
class EntryEditor(kind: Int, target: Any?) : Function1<Any?, Any?> by (DispatchLambda(kind, target) as Function1<Any?, Any?>)
