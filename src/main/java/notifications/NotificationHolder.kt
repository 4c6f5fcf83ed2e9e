package notifications

import android.app.NotificationManager
import android.content.Context

/** Holds the system notification manager the timer notification is posted to and cancelled from. */
class NotificationHolder(context: Context) {
    @JvmField
    val notificationManager: NotificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
}
