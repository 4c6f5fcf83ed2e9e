/*
 * Navigation route objects, each with a serializer() that returns the KSerializer ValueProvider
 * builds for that route's kind number. routeSerializer wraps the build in a lazy, so ValueProvider
 * runs on the first serializer() call and the result is reused after that. With PUBLICATION mode,
 * concurrent first calls may each run the initializer, but every caller then reads the single
 * value that was stored first.
 */
package destinations

import androidx.room.invalidation.ValueProvider
import kotlinx.serialization.KSerializer

// Navigation routes. Each object's serializer is the ObjectSerializer that ValueProvider builds for
// its kind, made once on first use.
private fun <T> routeSerializer(kind: Int) = lazy(LazyThreadSafetyMode.PUBLICATION) {
    @Suppress("UNCHECKED_CAST")
    (ValueProvider(kind).invoke() as KSerializer<T>)
}

/**
 * Each object holds its own lazy, so a route's serializer is built only when that route is first
 * serialized. The number given is the kind that ValueProvider builds for.
 */
object AboutDest { private val s = routeSerializer<AboutDest>(17); fun serializer() = s.value }
object ArchivedLabelsDest { private val s = routeSerializer<ArchivedLabelsDest>(18); fun serializer() = s.value }
object BackupDest { private val s = routeSerializer<BackupDest>(19); fun serializer() = s.value }
object LabelsDest { private val s = routeSerializer<LabelsDest>(20); fun serializer() = s.value }
object LicensesDest { private val s = routeSerializer<LicensesDest>(21); fun serializer() = s.value }
object MainDest { private val s = routeSerializer<MainDest>(22); fun serializer() = s.value }
object NotificationSettingsDest { private val s = routeSerializer<NotificationSettingsDest>(25); fun serializer() = s.value }
object OnboardingDest { private val s = routeSerializer<OnboardingDest>(26); fun serializer() = s.value }
object ProDest { private val s = routeSerializer<ProDest>(27); fun serializer() = s.value }
object SettingsDest { private val s = routeSerializer<SettingsDest>(28); fun serializer() = s.value }
object StatsDest { private val s = routeSerializer<StatsDest>(29); fun serializer() = s.value }
