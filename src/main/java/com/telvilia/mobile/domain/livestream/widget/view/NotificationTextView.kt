/*
 * Shows a queue of short live-stream notifications one at a time in a single text view. enqueue
 * builds a styled message from a type and a name and appends it to pending. showNext takes the
 * oldest entry, applies its background, icon and text, and starts the NotificationViewAnim built
 * in init. When that animation reports onHide, the callback pulls the next entry, so the queue
 * drains in order until it is empty or release has run. setActive pauses display by cancelling the
 * animation and hiding the view through alpha, and it keeps the queued entries.
 */
package com.telvilia.mobile.domain.livestream.widget.view

import android.content.Context
import android.graphics.Typeface
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextUtils
import android.text.style.StyleSpan
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import androidx.annotation.StringRes
import androidx.appcompat.widget.AppCompatTextView
import com.telvilia.mobile.domain.livestream.R
import com.telvilia.mobile.domain.livestream.player.component.mask.view.im.NotificationViewAnim
import com.telvilia.mobile.domain.livestream.vod.utils.numberToPx
import com.telvilia.mobile.rds.parts.util.getDrawableSafely

class NotificationTextView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0,
) : AppCompatTextView(context, attrs, defStyle) {

    /**
     * Set once by release; after that, onHide no longer advances the queue.
     */
    private var released = false
    private val pending = mutableListOf<Notification>()
    private val animation: NotificationViewAnim

    /**
     * Holds the background applied last; -1 matches no drawable id, so the first notification
     * always sets one.
     */
    private var currentBgResId = -1

    private val callback = object : NotificationViewAnim.NotificationViewCallback {
        override fun onShow() {}

        override fun onHide() {
            // Chains the next queued message after each hide, unless the view has been released.
            if (released) return
            showNext()
        }
    }

    private fun showNext() {
        if (pending.isEmpty()) return
        val notification = pending.removeAt(0)
        // Skips setBackgroundResource when the new type shares the current background: ENTER and
        // FOLLOW use one drawable, and BUYING and CART use another.
        if (currentBgResId != notification.type.bgResId) {
            currentBgResId = notification.type.bgResId
            setBackgroundResource(currentBgResId)
        }
        text = notification.content
        setCompoundDrawablesWithIntrinsicBounds(
            getDrawableSafely(context, notification.type.leftIconRes),
            null, null, null
        )
        compoundDrawablePadding = numberToPx(4, context)
        animation.show()
    }

    init {
        // The animation is given this view and the callback, and it is configured with auto-hide
        // and a display duration of 3000, so onHide is what advances the queue.
        animation = NotificationViewAnim(context, this, callback)
        with(animation) {
            setAutoHide(true)
            setDisplayDuration(3000L)
        }
        gravity = Gravity.CENTER
        setTextSize(TypedValue.COMPLEX_UNIT_SP, 12f)
    }

    fun setActive(active: Boolean) {
        if (active) {
            alpha = 1f
            showNext()
        } else {
            animation.cancel()
            alpha = 0f
        }
    }

    fun enqueue(type: NotificationType, name: String) {
        // Empty or null names are dropped before anything is queued.
        if (TextUtils.isEmpty(name)) return
        // When layout params exist, setHeight fixes the height at the pixel value for 28;
        // reassigning layoutParams then requests a new layout.
        layoutParams?.let {
            height = numberToPx(28, context)
        }
        layoutParams = layoutParams
        val content = SpannableStringBuilder.valueOf(
            this@NotificationTextView.resources.getString(type.strFormatId, name)
        ).apply {
            // Bold the leading name of the message
            val start = 0
            // The bold span covers the name plus two characters, so the name "Ann" bolds indices 0
            // until 5; this relies on the format string putting the name first.
            val end = start + name.length + 2
            setSpan(StyleSpan(Typeface.BOLD), start, end, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        }
        pending += Notification(type, content)
        // Display starts at once only when nothing is showing and the view is GONE; otherwise the
        // entry waits for onHide to pull it.
        if (!animation.isShowing() && visibility == GONE) showNext()
    }

    /**
     * Cancels display, drops queued entries and stops onHide from chaining further;
     * onDetachedFromWindow calls it.
     */
    fun release() {
        animation.cancel()
        pending.clear()
        released = true
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        release()
    }

    /**
     * Each type pairs a left icon, a background drawable and a format string that takes the user
     * name as its argument.
     */
    enum class NotificationType(val leftIconRes: Int, val bgResId: Int, @StringRes val strFormatId: Int) {
        ENTER(
            R.drawable.ic_user_enter,
            R.drawable.player_live_mask_bg_notification_coming,
            R.string.player_message_notification_coming
        ),
        FOLLOW(
            R.drawable.ic_user_follow,
            R.drawable.player_live_mask_bg_notification_coming,
            R.string.player_message_notification_following
        ),
        BUYING(
            R.drawable.ic_user_checkout,
            R.drawable.player_live_mask_bg_notification_buying,
            R.string.player_message_notification_checkout
        ),
        CART(
            R.drawable.ic_user_add_cart,
            R.drawable.player_live_mask_bg_notification_buying,
            R.string.player_message_notification_buying
        ),
    }
}
