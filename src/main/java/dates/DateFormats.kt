package dates

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/** A time in milliseconds as the reminders' log lines write it. */
object DateFormats {
    @JvmStatic
    fun format(millis: Long): String = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(Date(millis))
}
