/*
 * Data binding adapters that fill video list and detail views from items: Glide thumbnails,
 * loading-indicator visibility, live and VOD badges, and text lines for channel, counts, age and
 * duration. Each adapter does nothing when its value is null (or, for the image URL, empty), so
 * the view keeps what it showed before. checkLive reads the snippet's broadcast-content field to
 * choose between live viewer counts and total view counts. getView and getTimeAgo turn those
 * numbers and the parsed publish time into short Vietnamese labels.
 */
package vn.beldavex.tv365.ui.view.binding

import android.graphics.drawable.Drawable
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.databinding.BindingAdapter

import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.GregorianCalendar
import java.util.TimeZone

import vn.beldavex.tv365.R
import vn.beldavex.tv365.base.GlideApp
import vn.beldavex.tv365.db.models.network.Item
import vn.beldavex.tv365.db.repository.Status
import vn.beldavex.tv365.ui.view.fragment.content.ItemContent

/**
 * Month and year are fixed 30-day and 365-day spans, as getTimeAgo counts them.
 */
const val SECOND_MILLIS = 1000L
const val MINUTE_MILLIS = 60 * SECOND_MILLIS
const val HOUR_MILLIS = 60 * MINUTE_MILLIS
const val DAY_MILLIS = 24 * HOUR_MILLIS
const val MONTH_MILLIS = 30 * DAY_MILLIS
const val YEAR_MILLIS = 365 * DAY_MILLIS

@BindingAdapter("bind")
fun TextView.bind(content: ItemContent?) {
    if (content != null) {
        text = content.content
    }
}

@BindingAdapter("loadImage")
fun loadImage(view: ImageView?, url: String?) {
    if (!url.isNullOrEmpty() && view != null) {
        // Both listener callbacks return true, which tells Glide the event is handled, so the
        // listener itself puts the loaded drawable or the default thumbnail into the view.
        GlideApp.with(view.context).load(url).diskCacheStrategy(DiskCacheStrategy.ALL).error(R.drawable.thumbnail_default)
            .listener(object :
                RequestListener<Drawable> {
                override fun onLoadFailed(
                    e: GlideException?,
                    model: Any,
                    target: Target<Drawable>,
                    isFirstResource: Boolean
                ): Boolean {
                    view.setImageResource(R.drawable.thumbnail_default)
                    return true
                }

                override fun onResourceReady(
                    resource: Drawable,
                    model: Any,
                    target: Target<Drawable>,
                    dataSource: DataSource,
                    isFirstResource: Boolean
                ): Boolean {
                    view.setImageDrawable(resource)
                    return true
                }

            }).into(view)
    }
}

@BindingAdapter("showHideLoading")
fun RelativeLayout.showHideLoading(status: Status?) {
    if (status != null) {
        // Every status other than RUNNING hides the layout.
        visibility = if (status == Status.RUNNING) View.VISIBLE else View.GONE
    }
}

/**
 * The text is "channel • count label" for live items, with an age suffix for other items that
 * have a publish date.
 */
@BindingAdapter("showTime")
fun TextView.showTime(item: Item?) {
    if (item != null) {
        // Missing counts fall back to 0. DateFormat.parse reads from the start of the string and
        // ignores trailing text such as a zone suffix. A string that does not match the pattern
        // throws ParseException.
        text = if (checkLive(item)) {
            "${item.snippet?.channelTitle} • ${getView(item.liveStreamingDetails?.concurrentViewers ?: 0)} người đang xem"
        } else {
            // The publish time is given in UTC.
            "${item.snippet?.channelTitle} • ${getView(item.statistics?.viewCount ?: 0)} lượt xem${
                item.snippet?.publishedAt?.takeIf { it.isNotEmpty() }?.let {
                    " • " + getTimeAgo(
                        SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss").apply { timeZone = TimeZone.getTimeZone("UTC") }
                            .parse(it).time
                    )
                } ?: ""
            }"
        }
    }
}

@BindingAdapter("viewCount")
fun TextView.viewCount(item: Item?) {
    if (item != null) {
        text = if (checkLive(item)) {
            "${getView(item.liveStreamingDetails?.concurrentViewers ?: 0)} người đang xem"
        } else {
            "${getView(item.statistics?.viewCount ?: 0)} lượt xem"
        }
    }
}

@BindingAdapter("followCount")
fun TextView.followCount(item: Item?) {
    if (item != null) {
        // A missing subscriber count shows as 0.
        text = "${getView(item.channelResult?.statistics?.subscriberCount ?: 0)} người đăng ký"
    }
}

@BindingAdapter("liveVideo")
fun TextView.liveVideo(item: Item?) {
    if (item != null) {
        // The badge shows only for live items, and vodVideo sets the opposite visibility.
        visibility = if (checkLive(item)) View.VISIBLE else View.GONE
    }
}

@BindingAdapter("vodVideo")
fun TextView.vodVideo(item: Item?) {
    if (item != null) {
        visibility = if (checkLive(item)) View.GONE else View.VISIBLE
        // A missing duration leaves the previous text in place.
        item.contentDetails?.duration?.let {
            text = convertYouTubeDuration(it)
        }
    }
}

/**
 * Formats are tried minutes-seconds first, then hours, then seconds only, then part by part.
 * "PT4M13S" gives "04:13" and "PT1H4M13S" gives "01:04:13".
 */
fun convertYouTubeDuration(duration: String): String? {
    val time = StringBuilder()
    val cal = GregorianCalendar()
    val dateFormatMS = SimpleDateFormat("'PT'mm'M'ss'S'")
    val dateFormatHMS = SimpleDateFormat("'PT'HH'H'mm'M'ss'S'")
    val dateFormatS = SimpleDateFormat("'PT'ss'S'")

    var dateStr: Date? = null
    try {
        // A pattern whose parts do not line up throws and hands over to the next one; "PT1H4M13S"
        // against this pattern reads 1, then finds H instead of M. A successful parse gives a time
        // on 1 January 1970 in the default zone.
        dateStr = dateFormatMS.parse(duration)
        cal.time = dateStr
    } catch (e: ParseException) {
        try {
            dateStr = dateFormatHMS.parse(duration)
            cal.time = dateStr
        } catch (e2: ParseException) {
            try {
                dateStr = dateFormatS.parse(duration)
                cal.time = dateStr
            } catch (e3: ParseException) {
                // Other forms, such as "PT5M" or "P1DT2H3M", are added part by part to midnight.
                val fields = intArrayOf(Calendar.DATE, Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND)
                // clear() resets the calendar to the start of 1 January 1970, so DAY_OF_YEAR
                // starts at 1 and each added day raises it. P and T are skipped because the regex
                // needs digits before a letter. A digit run too large for Int makes toInt throw
                // NumberFormatException.
                cal.clear()
                Regex("(\\d+)([DHMS])").findAll(duration).forEach {
                    cal.add(fields["DHMS".indexOf(it.groupValues[2])], it.groupValues[1].toInt())
                }
            }
        }
    }
    // The fields are read in the default zone, the same zone the patterns parsed in, so a parsed
    // 00:04:13 reads back as 0, 4 and 13.
    cal.timeZone = TimeZone.getDefault()
    // The hours are shown only when nonzero, so clips under an hour print as mm:ss. Each day past
    // the first adds 24 hours, so "P1DT2H3M4S" gives "26:03:04".
    val hours = cal.get(Calendar.HOUR_OF_DAY) + 24 * (cal.get(Calendar.DAY_OF_YEAR) - 1)
    // Single-digit hours are padded to two digits, and larger values print in full.
    if (hours > 0) {
        val h: String =
            if (hours.toString().length == 1) ("0" + hours) else (""
                    + hours)
        time.append("$h:")
    }
    // Minutes and seconds are always printed, padded to two digits, so "PT5S" gives "00:05".
    val m = if (cal.get(Calendar.MINUTE).toString().length == 1)
        "0" + cal.get(Calendar.MINUTE)
    else
        "" + cal.get(Calendar.MINUTE)
    time.append("$m:")

    val s = if (cal.get(Calendar.SECOND).toString().length == 1)
        "0" + cal.get(Calendar.SECOND)
    else
        "" + cal.get(Calendar.SECOND)
    time.append(s)
    return time.toString()
}

fun checkLive(item: Item?): Boolean {
    return if (item != null) {
        // The early return inside let leaves checkLive with true. A null item, snippet or field,
        // or any value other than "live", gives false.
        item.snippet?.liveBroadcastContent?.let {
            if (it == "live") return true
        }
        false
    } else false
}

// Compact count with suffixes N (thousand), Tr (million) and T (billion)
private fun getView(number: Long): String {
    // Within each range, one decimal is shown only below 10 units and only when the first dropped
    // digit is nonzero: 1500 gives "1.5 N", 1050 gives "1 N" and 25000 gives "25 N". String.format
    // uses the default locale, so the decimal separator follows it. Negative numbers fall to the
    // else branch and give "0".
    return when {
        0 <= number && number <= 999 -> "" + number
        1000 <= number && number <= 999999 -> {
            if (number / 1000f < 10 && (number / 100) % 10 != 0L) {
                (String.format("%.1f", number / 1000f) + " N")
            } else {
                ((number / 1000).toString() + " N")
            }
        }
        1000000 <= number && number <= 999999999 -> {
            if (number / 1000000f < 10 && (number / 100000) % 10 != 0L) {
                (String.format("%.1f", number / 1000000f) + " Tr")
            } else {
                ((number / 1000000).toString() + " Tr")
            }
        }
        1000000000 <= number && number <= Long.MAX_VALUE -> {
            if (number / 1000000000f < 10 && (number / 100000000) % 10 != 0L) {
                (String.format("%.1f", number / 1000000000f) + " T")
            } else {
                ((number / 1000000000).toString() + " T")
            }
        }
        else -> "0"
    }
}

private fun getTimeAgo(timeInput: Long): String {
    // values below 10^12 are taken as seconds and converted to milliseconds
    val time = if (timeInput < 1000000000000L)
        timeInput * SECOND_MILLIS
    else
        timeInput
    val now = Calendar.getInstance().timeInMillis
    // Each branch divides the age by its unit with integer division, so 90 minutes gives "1 giờ
    // trước" and 45 days gives 45 / 30 = 1 month. A negative age, meaning a time in the future,
    // falls into the first branch.
    return when {
        now - time < MINUTE_MILLIS -> "Vừa xong"
        now - time < HOUR_MILLIS -> {
            ((now - time) / MINUTE_MILLIS).toString() + " phút trước"
        }
        now - time < DAY_MILLIS -> {
            ((now - time) / HOUR_MILLIS).toString() + " giờ trước"
        }
        now - time < MONTH_MILLIS -> {
            ((now - time) / DAY_MILLIS).toString() + " ngày trước"
        }
        now - time < YEAR_MILLIS -> {
            ((now - time) / MONTH_MILLIS).toString() + " tháng trước"
        }
        now - time > YEAR_MILLIS -> {
            ((now - time) / YEAR_MILLIS).toString() + " năm trước"
        }
        else -> "error"
    }
}
