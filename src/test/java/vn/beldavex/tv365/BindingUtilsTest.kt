/*
 * Checks two view-binding helpers. convertYouTubeDuration turns ISO 8601 durations into clock
 * text, and showTime writes a video's channel, view count and age into a TextView. The second test
 * sets the default time zone to one far from UTC and restores it afterwards, so the age comes out
 * right only if the publish time is read as UTC.
 */
package vn.beldavex.tv365

import android.widget.TextView
import java.text.SimpleDateFormat
import java.util.Date
import java.util.TimeZone
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import vn.beldavex.tv365.db.models.network.Default
import vn.beldavex.tv365.db.models.network.High
import vn.beldavex.tv365.db.models.network.Item
import vn.beldavex.tv365.db.models.network.Medium
import vn.beldavex.tv365.db.models.network.Snippet
import vn.beldavex.tv365.db.models.network.Statistics
import vn.beldavex.tv365.db.models.network.Thumbnails
import vn.beldavex.tv365.ui.view.binding.HOUR_MILLIS
import vn.beldavex.tv365.ui.view.binding.convertYouTubeDuration
import vn.beldavex.tv365.ui.view.binding.showTime

class BindingUtilsTest : RunningApp() {

    @Test
    fun durationsShowHoursOnlyWhenTheyHaveThem() {
        assertEquals("04:13", convertYouTubeDuration("PT4M13S"))
        assertEquals("01:04:13", convertYouTubeDuration("PT1H4M13S"))
        assertEquals("00:45", convertYouTubeDuration("PT45S"))
        assertEquals("12:00:05", convertYouTubeDuration("PT12H0M5S"))
        assertEquals("05:00", convertYouTubeDuration("PT5M"))
        // A day part counts as 24 hours, so one day and two hours show as 26.
        assertEquals("26:03:04", convertYouTubeDuration("P1DT2H3M4S"))
    }

    @Test
    fun ageIsCountedFromTheUtcPublishTimeAndLeftOutWithoutOne() {
        val zone = TimeZone.getDefault()
        TimeZone.setDefault(TimeZone.getTimeZone("Asia/Ho_Chi_Minh"))
        try {
            val utc = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'").apply { timeZone = TimeZone.getTimeZone("UTC") }
            val view = TextView(RuntimeEnvironment.getApplication())
            fun shown(publishedAt: String?): String {
                val snippet = Snippet(publishedAt, channelTitle = "Kênh", thumbnails = Thumbnails(Default(), Medium(), High()))
                view.showTime(Item("v", snippet, Statistics(12), null, null, null))
                return view.text.toString()
            }
            // The extra minute keeps the age past the three-hour mark while the clock moves during
            // the test. The string uses the same UTC form as publishedAt.
            val threeHoursAgo = utc.format(Date(System.currentTimeMillis() - 3 * HOUR_MILLIS - 60000))
            assertEquals("Kênh • 12 lượt xem • 3 giờ trước", shown(threeHoursAgo))
            assertEquals("Kênh • 12 lượt xem", shown(null))
        } finally {
            // Restored even when an assertion fails, so later tests run in the usual zone.
            TimeZone.setDefault(zone)
        }
    }
}
