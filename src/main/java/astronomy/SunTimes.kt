package astronomy

import java.util.Calendar
import java.util.TimeZone
import kotlin.math.acos
import kotlin.math.asin
import kotlin.math.atan
import kotlin.math.cos
import kotlin.math.floor
import kotlin.math.roundToLong
import kotlin.math.sin
import kotlin.math.tan

/**
 * Sunrise and sunset from the almanac sunrise equation (as published by NOAA), with the official
 * zenith of 90.833°: the sun's upper edge on the horizon, refraction included.
 */
object SunTimes {
    private const val ZENITH = 90.833
    private const val HOUR_MILLIS = 3_600_000.0
    private const val DAY_MILLIS = 86_400_000L

    /**
     * [0] is the sunrise and [1] the sunset on the calendar's date, in the calendar's time zone.
     * Where the sun stays up or down all day, both fall on the moment it comes nearest the horizon.
     */
    @JvmStatic
    fun calculate(calendar: Calendar, latitude: Double, longitude: Double): Array<Calendar> =
        arrayOf(eventTime(calendar, latitude, longitude, true), eventTime(calendar, latitude, longitude, false))

    private fun eventTime(date: Calendar, latitude: Double, longitude: Double, rising: Boolean): Calendar {
        val lngHour = longitude / 15.0
        // Approximate time of the event, in days since the start of the year
        val t = date.get(Calendar.DAY_OF_YEAR) + ((if (rising) 6.0 else 18.0) - lngHour) / 24.0
        // Sun's mean anomaly and true longitude
        val m = 0.9856 * t - 3.289
        val l = normalize(m + 1.916 * sinDeg(m) + 0.020 * sinDeg(2 * m) + 282.634, 360.0)
        // Right ascension, moved into the same quadrant as l, in hours
        var ra = normalize(Math.toDegrees(atan(0.91764 * tan(Math.toRadians(l)))), 360.0)
        ra += floor(l / 90.0) * 90.0 - floor(ra / 90.0) * 90.0
        ra /= 15.0
        val sinDec = 0.39782 * sinDeg(l)
        val cosDec = cos(asin(sinDec))
        // Local hour angle; clamped when the sun does not cross the horizon that day
        val cosH = ((cosDeg(ZENITH) - sinDec * sinDeg(latitude)) / (cosDec * cosDeg(latitude)))
            .coerceIn(-1.0, 1.0)
        val hourAngle = Math.toDegrees(acos(cosH))
        val h = (if (rising) 360.0 - hourAngle else hourAngle) / 15.0
        // Local mean time of the event, then universal time
        val localMeanTime = h + ra - 0.06571 * t - 6.622
        val ut = normalize(localMeanTime - lngHour, 24.0)

        val utc = Calendar.getInstance(TimeZone.getTimeZone("UTC")).apply {
            clear()
            set(date.get(Calendar.YEAR), date.get(Calendar.MONTH), date.get(Calendar.DAY_OF_MONTH))
        }
        val result = Calendar.getInstance(date.timeZone).apply {
            timeInMillis = utc.timeInMillis + (ut * HOUR_MILLIS).roundToLong()
        }
        // Far from Greenwich the event's UTC date differs from the local one; move it by a day.
        val dayStart = (date.clone() as Calendar).apply {
            set(Calendar.HOUR_OF_DAY, 0)
            set(Calendar.MINUTE, 0)
            set(Calendar.SECOND, 0)
            set(Calendar.MILLISECOND, 0)
        }
        val nextDayStart = (dayStart.clone() as Calendar).apply { add(Calendar.DAY_OF_MONTH, 1) }
        if (result.before(dayStart)) {
            result.timeInMillis += DAY_MILLIS
        } else if (!result.before(nextDayStart)) {
            result.timeInMillis -= DAY_MILLIS
        }
        return result
    }

    private fun normalize(value: Double, range: Double) = ((value % range) + range) % range

    private fun sinDeg(degrees: Double) = sin(Math.toRadians(degrees))

    private fun cosDeg(degrees: Double) = cos(Math.toRadians(degrees))
}
