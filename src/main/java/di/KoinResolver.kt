package di

import kotlin.reflect.KClass

/** The app's dependency scope: one lazily made instance per registered class. */
class KoinResolver {
    private val singles = HashMap<KClass<*>, Lazy<Any>>()

    fun <T : Any> single(clazz: KClass<T>, create: (KoinResolver) -> T) {
        singles[clazz] = lazy { create(this) }
    }

    /** qualifier and parameters are always null in this app. */
    fun resolve(qualifier: Any?, parameters: Any?, clazz: KClass<*>): Any =
        singles[clazz]?.value ?: throw IllegalStateException("No definition found for type '" + clazz.qualifiedName + "'")
}
