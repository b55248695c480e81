/*
 * Builds countdown timer RemoteViews for notifications in a box or a text style and refreshes them
 * together. createTimerViews picks the builder. Each builder registers the view with its data
 * under uniqueId, styles it, and calls applyTimerState to render the first remaining time.
 * groupTimerState re-renders every registered timer, returns the greatest state among them and
 * drops the expired ones. skipCount and waitThreshold are shared by all timers. A timer whose
 * remaining time reaches the threshold is hidden and reported as waiting, and skipCount forces
 * COUNTING for a set number of state evaluations.
 */
package com.telvilia.mobile.domain.notification.push.custom.timer

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.util.TypedValue
import android.view.View
import android.widget.RemoteViews
import androidx.core.graphics.drawable.toBitmap
import com.telvilia.mobile.common.dto.widget.BorderVO
import com.telvilia.mobile.commonui.widget.WidgetUtil
import com.telvilia.mobile.domain.notification.R
import com.telvilia.mobile.domain.notification.push.custom.common.CustomNotificationUtils
import com.telvilia.mobile.domain.notification.push.custom.model.TimerComponentData
import com.telvilia.mobile.domain.notification.push.custom.model.TimerStyle
import com.telvilia.mobile.foundation.util.L
import com.telvilia.mobile.foundation.util.view.Dp
import java.util.Locale
import java.util.concurrent.TimeUnit

class NotificationCountdownTimerManager {

    /**
     * Pairs the live RemoteViews with the data needed to recompute the remaining time on each
     * refresh.
     */
    private data class TimerEntry(val remoteViews: RemoteViews, val timerData: TimerComponentData)

    /**
     * Keyed by uniqueId. Building a timer with an id already present replaces the older entry, and
     * groupTimerState removes entries once they expire.
     */
    private val timerEntries = mutableMapOf<String, TimerEntry>()

    /**
     * A single border setting with a transparent color, passed to every box background drawable.
     */
    private val border = BorderVO(
        1f,
        2,
        borderColor = "#00000000"
    )

    /**
     * Number of upcoming non-expired state evaluations that report COUNTING whatever the threshold
     * says. -1 or 0 means none.
     */
    private var skipCount = -1L
    /**
     * Remaining time at or above this many ms hides the timer. It defaults to 24 hours, and a
     * negative value turns the check off.
     */
    private var waitThreshold: Long = 24 * 60 * 60 * 1000

    /**
     * Renders the drawable into a square ARGB_8888 bitmap whose side is size pixels.
     */
    private fun drawableToBitmap(drawable: Drawable, size: Int): Bitmap {
        return drawable.toBitmap(size, size, Bitmap.Config.ARGB_8888)
    }

    private fun buildBoxTimer(context: Context, data: TimerComponentData): RemoteViews {
        val remoteViews = RemoteViews(context.packageName, R.layout.rich_nc_box_timer_layout)
        remoteViews.setViewPadding(
            R.id.notification_countdown_timer_container,
            0,
            data.topSpacing?.let { Dp.toPixels(it, context) } ?: 0,
            0,
            0
        )
        // Registered before styling. The map holds this same RemoteViews object, so the calls
        // below also change the stored entry.
        timerEntries[data.uniqueId] = TimerEntry(remoteViews, data)

        data.size.takeIf { it > 0 }?.let { size ->
            remoteViews.setTextViewTextSize(
                R.id.notification_timer_hours,
                TypedValue.COMPLEX_UNIT_SP,
                size.toFloat()
            )
            remoteViews.setTextViewTextSize(
                R.id.notification_timer_minutes,
                TypedValue.COMPLEX_UNIT_SP,
                size.toFloat()
            )
            remoteViews.setTextViewTextSize(
                R.id.notification_timer_seconds,
                TypedValue.COMPLEX_UNIT_SP,
                size.toFloat()
            )
        }
        data.color?.let {
            val color = WidgetUtil.parseColor(it)
            remoteViews.setTextColor(R.id.notification_timer_hours, color)
            remoteViews.setTextColor(R.id.notification_timer_minutes, color)
            remoteViews.setTextColor(R.id.notification_timer_seconds, color)
        }
        // One background bitmap, boxSize dp square, is reused for all three boxes. The separators
        // take the box color only when the drawable could be created.
        data.boxColor?.let {
            val drawable = CustomNotificationUtils.createBorderDrawable(context, it, border)
            val textColor = WidgetUtil.parseColor(it)
            if (drawable != null) {
                val bitmap = drawableToBitmap(drawable, Dp.toPixels(data.boxSize, context))
                remoteViews.setImageViewBitmap(R.id.notification_timer_hours_bg, bitmap)
                remoteViews.setImageViewBitmap(R.id.notification_timer_minutes_bg, bitmap)
                remoteViews.setImageViewBitmap(R.id.notification_timer_seconds_bg, bitmap)
                remoteViews.setTextColor(R.id.notification_timer_hour_separator, textColor)
                remoteViews.setTextColor(R.id.notification_timer_minute_separator, textColor)
            }
        }
        data.separatorSize.takeIf { it > 0 }?.let { separatorSize ->
            remoteViews.setTextViewTextSize(
                R.id.notification_timer_hour_separator,
                TypedValue.COMPLEX_UNIT_SP,
                separatorSize.toFloat()
            )
            remoteViews.setTextViewTextSize(
                R.id.notification_timer_minute_separator,
                TypedValue.COMPLEX_UNIT_SP,
                separatorSize.toFloat()
            )
        }
        // Renders the first remaining time and visibility. The returned state is discarded here,
        // but the call still uses up one skipCount.
        applyTimerState(remoteViews, data)
        return remoteViews
    }

    private fun updateBoxTimerText(remoteViews: RemoteViews, millis: Long) {
        // Hidden when time is up or when the remaining time is at or above a non-negative
        // threshold. With the 24 h default, 30 hours remaining hides the timer.
        if (millis <= 0 || 0 <= waitThreshold && waitThreshold <= millis) {
            remoteViews.setViewVisibility(
                R.id.notification_countdown_timer_container,
                View.GONE
            )
        } else {
            remoteViews.setViewVisibility(
                R.id.notification_countdown_timer_container,
                View.VISIBLE
            )
            // Example: 3,723,000 ms gives 1 h, 2 min and 3 s, shown as 01, 02 and 03.
            val hours = TimeUnit.MILLISECONDS.toHours(millis) % 60
            val minutes = TimeUnit.MILLISECONDS.toMinutes(millis) % 60
            val seconds = TimeUnit.MILLISECONDS.toSeconds(millis) % 60
            remoteViews.setTextViewText(
                R.id.notification_timer_hours,
                String.format(Locale.getDefault(), "%02d", hours)
            )
            remoteViews.setTextViewText(
                R.id.notification_timer_minutes,
                String.format(Locale.getDefault(), "%02d", minutes)
            )
            remoteViews.setTextViewText(
                R.id.notification_timer_seconds,
                String.format(Locale.getDefault(), "%02d", seconds)
            )
        }
    }

    private fun buildTextTimer(context: Context, data: TimerComponentData): RemoteViews {
        val remoteViews = RemoteViews(context.packageName, R.layout.rich_nc_timer_layout)
        remoteViews.setViewPadding(
            R.id.notification_countdown_timer_container,
            0,
            data.topSpacing?.let { Dp.toPixels(it, context) } ?: 0,
            0,
            0
        )

        timerEntries[data.uniqueId] = TimerEntry(remoteViews, data)

        data.size.takeIf { it > 0 }?.let { size ->
            remoteViews.setTextViewTextSize(
                R.id.rich_nc_timer_prefix,
                TypedValue.COMPLEX_UNIT_SP,
                size.toFloat()
            )
            remoteViews.setTextViewTextSize(
                R.id.rich_nc_timer,
                TypedValue.COMPLEX_UNIT_SP,
                size.toFloat()
            )
            remoteViews.setTextViewTextSize(
                R.id.rich_nc_timer_suffix,
                TypedValue.COMPLEX_UNIT_SP,
                size.toFloat()
            )
        }

        data.color?.let {
            val color = WidgetUtil.parseColor(it)
            remoteViews.setTextColor(R.id.rich_nc_timer_prefix, color)
            remoteViews.setTextColor(R.id.rich_nc_timer, color)
            remoteViews.setTextColor(R.id.rich_nc_timer_suffix, color)
        }

        // The prefix is shown only for non-null, non-empty text and is hidden otherwise. The
        // suffix below follows the same rule.
        data.timerPrefix?.ifEmpty { null }?.let { timerPrefix ->
            remoteViews.setViewVisibility(R.id.rich_nc_timer_prefix, View.VISIBLE)
            remoteViews.setTextViewText(R.id.rich_nc_timer_prefix, timerPrefix)
        } ?: remoteViews.setViewVisibility(R.id.rich_nc_timer_prefix, View.GONE)

        data.timerSuffix?.ifEmpty { null }?.let { timerSuffix ->
            remoteViews.setViewVisibility(R.id.rich_nc_timer_suffix, View.VISIBLE)
            remoteViews.setTextViewText(R.id.rich_nc_timer_suffix, timerSuffix)
        } ?: remoteViews.setViewVisibility(R.id.rich_nc_timer_suffix, View.GONE)

        applyTimerState(remoteViews, data)

        return remoteViews
    }

    private fun updateTextTimer(remoteViews: RemoteViews, millis: Long) {
        if (millis <= 0 || 0 <= waitThreshold && waitThreshold <= millis) {
            remoteViews.setViewVisibility(
                R.id.notification_countdown_timer_container,
                View.GONE
            )
        } else {
            remoteViews.setViewVisibility(
                R.id.notification_countdown_timer_container,
                View.VISIBLE
            )
            val hours = TimeUnit.MILLISECONDS.toHours(millis) % 60
            val minutes = TimeUnit.MILLISECONDS.toMinutes(millis) % 60
            val seconds = TimeUnit.MILLISECONDS.toSeconds(millis) % 60
            val hoursStr = String.format(Locale.getDefault(), "%02d", hours)
            val minutesStr = String.format(Locale.getDefault(), "%02d", minutes)
            val secondsStr = String.format(Locale.getDefault(), "%02d", seconds)
            // The same two-digit values are joined into one string, for example 01:02:03.
            remoteViews.setTextViewText(R.id.rich_nc_timer, "$hoursStr:$minutesStr:$secondsStr")
        }
    }

    /**
     * Works in whole seconds: an expiration of 1000 s at 990.4 s now gives 990 s now, so 10 s or
     * 10000 ms remain. A past expiration yields 0 rather than a negative value.
     */
    private fun remainingMillis(expirationSeconds: Long): Long {
        val now = System.currentTimeMillis() / 1000
        val remaining = expirationSeconds - now
        return if (remaining > 0) remaining * 1000 else 0
    }

    /**
     * Renders the views for the data's style, then classifies the timer. EXPIRED at zero
     * remaining, COUNTING while skipCount is positive (and decrements it), WAITING when more than
     * a non-negative threshold remains, else COUNTING. Null input returns NONE and touches no
     * view.
     */
    private fun applyTimerState(remoteViews: RemoteViews?, data: TimerComponentData?): TimerViewState {
        if (remoteViews == null || data == null) return TimerViewState.NONE

        val remainingMillis = remainingMillis(data.expirationTimestampInSecond)

        // Any other style leaves the views as they are but still returns a state.
        when (data.timerStyle) {
            TimerStyle.TEXT -> updateTextTimer(remoteViews, remainingMillis)
            TimerStyle.BOX -> updateBoxTimerText(remoteViews, remainingMillis)
            else -> {}
        }
        return if (remainingMillis <= 0) {
            TimerViewState.EXPIRED
        } else if (skipCount > 0) {
            skipCount--
            TimerViewState.COUNTING
        } else if (0 <= waitThreshold && waitThreshold < remainingMillis) {
            TimerViewState.WAITING
        } else {
            TimerViewState.COUNTING
        }
    }

    /**
     * Drops the stored entries only, so groupTimerState returns NONE until a timer is built again.
     */
    fun clearTimers() {
        timerEntries.clear()
    }

    fun createTimerViews(context: Context, timerData: TimerComponentData): RemoteViews {
        return when (timerData.timerStyle) {
            // Any style other than BOX falls back to the text layout.
            TimerStyle.BOX -> buildBoxTimer(context, timerData)
            TimerStyle.TEXT -> buildTextTimer(context, timerData)
            else -> buildTextTimer(context, timerData)
        }
    }

    /**
     * Returns NONE when no timer is registered. Otherwise it refreshes each entry and keeps the
     * greatest state by TimerViewState's comparison order.
     */
    fun groupTimerState(): TimerViewState {
        if (timerEntries.isEmpty()) return TimerViewState.NONE
        val removeKeys = mutableSetOf<String>()
        var mostPriorState: TimerViewState = TimerViewState.NONE
        timerEntries.entries.forEach { entry ->
            try {
                val state = applyTimerState(entry.value.remoteViews, entry.value.timerData).also {
                    if (it > mostPriorState) {
                        mostPriorState = it
                    }
                }
                if (state == TimerViewState.EXPIRED) {
                    removeKeys.add(entry.key)
                }
            } catch (ex: Exception) {
                L.d(TAG, "Error updating timer", ex)
            }
        }
        // Keys are removed after the loop, because changing the map while iterating over its
        // entries would throw ConcurrentModificationException.
        removeKeys.forEach {
            timerEntries.remove(it)
        }
        L.b(TAG, "groupTimerState: $mostPriorState")
        return mostPriorState
    }

    /**
     * The counter is shared, so it applies to whichever registered timers are evaluated next, not
     * to a single timer.
     */
    fun setSkipCount(count: Long) {
        skipCount = count
    }

    /**
     * Shared by all timers and takes effect at their next refresh or build.
     */
    fun setWaitThreshold(threshold: Long) {
        waitThreshold = threshold
    }

    companion object {
        private const val TAG = "RichPushCountdownTimerManager"
    }
}
