/*
 * Renders a tooltip VO as a nudge made of one circular thumbnail, a countdown, a message and a
 * close button. `matches` decides whether a VO belongs here. `bind` stores the VO, then fills each
 * part from it and copies the combined visible text into the exposure logging params. Afterwards,
 * `updateCountDown` replaces the countdown text on each tick and refreshes the cut-off log
 * message. A tap on the content or thumbnail either closes the nudge or opens the entry's scheme
 * URI, then sends click logs. The close listener may be set before or after `bind`, since the
 * close button is rewired whenever either runs.
 */
package com.telvilia.mobile.domain.cart.presentation.view.widget.tabmenutooltip

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.ColorInt
import androidx.core.view.isVisible
import com.telvilia.mobile.common.clickhook.ClickHookDispatcher
import com.telvilia.mobile.common.di.module.CommonModuleEntryPoint
import com.telvilia.mobile.common.dto.HeaderEntryVO
import com.telvilia.mobile.common.dto.cart.CartToolTipVO
import com.telvilia.mobile.common.dto.cart.TooltipViewType
import com.telvilia.mobile.common.logger.facade.ComponentLogFacade
import com.telvilia.mobile.commonui.widget.WidgetUtil
import com.telvilia.mobile.commonui.widget.image.RoundedImageView
import com.telvilia.mobile.commonui.widget.spannable.SpannedUtil
import com.telvilia.mobile.domain.cart.common.R
import com.telvilia.mobile.foundation.util.CollectionUtil
import com.telvilia.mobile.foundation.util.StringUtil
import com.telvilia.mobile.foundation.util.view.Dp
import com.telvilia.mobile.image.loader.ImageLoader
import com.google.android.flexbox.FlexboxLayout
import dagger.hilt.android.EntryPointAccessors

/**
 * SINGLE_CIRCLE_TIMER_TOOLTIP 전용 렌더러
 */
class SingleCircleNudgeView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    /**
     * A null VO fails the viewType check, so this returns false.
     */
    companion object {
        /**
         * 이 View로 렌더링해야 하는 vo 인지 판별
         * viewType == SINGLE_CIRCLE_TIMER_TOOLTIP && thumbnails 비어있지 않을 때
         */
        @JvmStatic
        fun matches(vo: CartToolTipVO?): Boolean =
            vo?.viewType == TooltipViewType.SINGLE_CIRCLE_TIMER_TOOLTIP &&
                    !vo.thumbnails.isNullOrEmpty()
    }

    // ── Views ─────────────────────────────────────────────────────────────────
    private val rootLayout: View
    private val thumbnailsContainer: LinearLayout
    private val contentContainer: FlexboxLayout
    private val countDownView: TextView
    private val messageView: TextView
    private val closeButton: ImageView

    /**
     * The field is read when a click happens, not when it is wired, so replacing the listener
     * takes effect without re-wiring.
     */
    private var onCloseClickListener: CartCutoffTooltip.OnCloseClickListener? = null
    private var cartToolTip: CartToolTipVO? = null
    private var hideCountDown: Boolean = false

    /**
     * This is the text sent as the log "message". For example "01:02:03" plus "Order now" gives
     * "01:02:03 Order now". When the countdown is hidden, only the message text is used.
     */
    val currentMessage: String
        get() = if (hideCountDown) messageView.text.toString() else "${countDownView.text} ${messageView.text}"

    init {
        // Inflation attaches the layout to this view, so the `findViewById` lookups below must
        // come after it.
        LayoutInflater.from(context).inflate(R.layout.cart_view_single_circle_nudge, this, true)
        rootLayout          = findViewById(R.id.single_circle_root_layout)
        thumbnailsContainer = findViewById(R.id.single_circle_thumbnails_container)
        contentContainer    = findViewById(R.id.single_circle_content_container)
        countDownView       = findViewById(R.id.single_circle_countdown)
        messageView         = findViewById(R.id.single_circle_message)
        closeButton         = findViewById(R.id.single_circle_close)
    }

    /**
     * Rebinding here covers a listener set after `bind`. Before `bind`, `bindCloseButton` returns
     * early and the wiring happens during `bind`.
     */
    fun setOnCloseClickListener(listener: CartCutoffTooltip.OnCloseClickListener?) {
        onCloseClickListener = listener
        bindCloseButton()
    }

    /**
     * Only the countdown is recoloured. A later `bind` may override this with the threshold
     * colour.
     */
    fun setTextColor(@ColorInt color: Int) {
        countDownView.setTextColor(color)
    }

    /**
     * The caller supplies already formatted text. This method updates the text and the cut-off
     * exposure message so that logs match what is shown.
     */
    fun updateCountDown(countdownText: String) {
        if (hideCountDown) {
            countDownView.isVisible = false
            return
        }
        countDownView.text = countdownText
        cartToolTip?.cutOffDate?.logging?.loggingBypass?.exposureSchema?.mandatory
            ?.let { params ->
                params["message"] = currentMessage
            }
    }

    /**
     * `cartToolTip` must be assigned first because every bind helper reads it.
     */
    fun bind(cartToolTipVO: CartToolTipVO) {
        cartToolTip     = cartToolTipVO
        bindThumbnails()
        bindCountDown()
        bindContents()
        bindCloseButton()

        // Defaults to false when there is no cut-off date.
        hideCountDown = cartToolTipVO.cutOffDate?.hideCountDown ?: false
        // Both the tooltip's own exposure params and the cut-off exposure params receive the same
        // combined string.
        cartToolTipVO.logging?.loggingBypass?.exposureSchema?.mandatory
            ?.let { params ->
                params["message"] = currentMessage
            }
        cartToolTipVO.cutOffDate?.logging?.loggingBypass?.exposureSchema?.mandatory
            ?.let { params ->
                params["message"] = currentMessage
            }

        isVisible = true
    }

    /**
     * Only the first content entry is used. The content area and the thumbnail share the same
     * throttled click handler.
     */
    private fun bindContents() {
        val contents = cartToolTip?.contents
        if (CollectionUtil.isEmpty(contents)) return
        val item = contents?.firstOrNull() ?: return

        WidgetUtil.setThrottledClickListener(contentContainer) {
            handleEntryClick(item)
        }

        WidgetUtil.setThrottledClickListener(thumbnailsContainer) {
            handleEntryClick(item)
        }


        val message = SpannedUtil.buildSpannableList(context, item.title)
        // An empty or null spannable hides the message view, so `currentMessage` then carries only
        // the countdown part.
        if (message.isNullOrEmpty()) messageView.isVisible = false
        else { messageView.text = message; messageView.isVisible = true }
    }

    /**
     * Returns without changes when there is no cut-off date, leaving the countdown view as it was.
     */
    private fun bindCountDown() {
        val cutOff  = cartToolTip?.cutOffDate ?: return
        if (hideCountDown) {
            countDownView.isVisible = false
            return
        }
        val millis  = cutOff.countDownTime
        val timeStr = formatDuration(millis)
        countDownView.text      = timeStr
        countDownView.isVisible = true
        // A non-positive threshold falls back to one hour. With 1,800,000 ms left, the impending
        // colour is used; with 5,400,000 ms left, the normal colour is used. A null hex string
        // keeps the current text colour.
        val threshold = if (cutOff.cutOffThreshold > 0) cutOff.cutOffThreshold else 3_600_000L // equal 1시간
        val colorHex = if (millis < threshold) cutOff.impendingColor else cutOff.color
        colorHex?.let { WidgetUtil.parseColor(it) }?.let { countDownView.setTextColor(it) }
    }

    /**
     * Only the first thumbnail URL is shown. Removing the existing children first keeps repeated
     * binds from stacking images.
     */
    private fun bindThumbnails() {

        val thumbnails = cartToolTip?.thumbnails
        if (thumbnails.isNullOrEmpty()) {
            thumbnailsContainer.isVisible = false; return
        }

        thumbnailsContainer.removeAllViews()

        val url = thumbnails.firstOrNull()?.url ?: run {
            thumbnailsContainer.isVisible = false; return
        }
        // A corner radius of 18dp on a 36dp square makes the image a circle.
        val imageView = RoundedImageView(context).apply {
            val size = Dp.dp(36, context)
            layoutParams = LinearLayout.LayoutParams(size, size)
            setCornerRadius(Dp.dp(18, context))
        }
        ImageLoader.requesterFromContext(context)
            .load(url)
            .size(Dp.dp(36, context), Dp.dp(36, context))
            .centerCrop()
            .into(imageView)

        thumbnailsContainer.addView(imageView, 0)
        thumbnailsContainer.isVisible = true
    }

    private fun bindCloseButton() {
        // Does nothing until a VO is bound. Visibility follows `hideCloseButton`.
        val vo = cartToolTip ?: return
        closeButton.isVisible = !vo.hideCloseButton
        ClickHookDispatcher.setOnClickListener(closeButton) {
            onCloseClickListener?.onCloseClick()
        }
    }

    /**
     * Closes only when the scheme URI is empty and the action type is "CLOSE". Otherwise, a
     * non-empty URI goes to the scheme handler, and anything else triggers no action.
     */
    private fun handleEntryClick(item: HeaderEntryVO) {
        if (item.schemeUri.isNullOrEmpty() &&
            StringUtil.isNotEmpty(item.actionType) &&
            "CLOSE" == item.actionType
        ) {
            onCloseClickListener?.onCloseClick()
        } else if (StringUtil.isNotEmpty(item.schemeUri)) {
            EntryPointAccessors.fromApplication(context, CommonModuleEntryPoint::class.java)
                .schemeHandler.handleUrl(context, item.schemeUri)
        }
        // Logging runs on every click, whichever branch was taken. The click params are filled in
        // place before the whole logging object is sent.
        cartToolTip?.logging?.apply {
            loggingBypass?.clickSchemas?.firstOrNull()?.mandatory?.let { params ->
                params["clickArea"] = "nudge"
                params["message"] = currentMessage
            }
            ComponentLogFacade.sendClickLogs(this)
        }
    }
}
