package utils

import java.util.Calendar
import java.util.concurrent.TimeUnit

object NotificationDelay {
    // Local hour of the day the engagement notification is sent at
    private const val NOTIFY_HOUR = 9

    /**
     * Minutes from now until the next NOTIFY_HOUR:00, so the daily notification job starts then.
     * At 09:00 exactly or later the next day's 09:00 is used.
     */
    @JvmStatic
    fun getDelayMinutes(): Long {
        val now = Calendar.getInstance()
        val next = (now.clone() as Calendar).apply {
            set(Calendar.HOUR_OF_DAY, NOTIFY_HOUR)
            set(Calendar.MINUTE, 0)
            set(Calendar.SECOND, 0)
            set(Calendar.MILLISECOND, 0)
            if (!after(now)) add(Calendar.DAY_OF_MONTH, 1)
        }
        return TimeUnit.MILLISECONDS.toMinutes(next.timeInMillis - now.timeInMillis)
    }
}
