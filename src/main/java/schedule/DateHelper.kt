package schedule

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Locale

/** The reminder rules' dates (`yyyy-MM-dd`, local time) in milliseconds; 0 for a date that does not parse. */
object DateHelper {
    @JvmStatic
    fun toMillis(date: String): Long = try {
        SimpleDateFormat("yyyy-MM-dd", Locale.US).parse(date)?.time ?: 0L
    } catch (e: ParseException) {
        0L
    }
}
