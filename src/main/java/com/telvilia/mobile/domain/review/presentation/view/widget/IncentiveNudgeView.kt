/*
 * Renders a review incentive nudge: a styled rounded box with a left icon, a rich-text title and
 * one rich-text line per condition, and tracks whether each condition is met.
 * setIncentiveNudgeData rebuilds everything, posts one exposure log and, when every condition is
 * already met, plays the icon as a GIF once, now or after a scroll brings it on screen.
 * updateCondition later flips a single condition in place, logs again and may replay the GIF. The
 * stored nudgeData, the pending-log flag and the cached icon URL tie these paths together.
 */
package com.telvilia.mobile.domain.review.presentation.view.widget

import android.content.Context
import android.graphics.Color
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewTreeObserver
import android.widget.LinearLayout
import android.widget.TextView
import androidx.vectordrawable.graphics.drawable.Animatable2Compat
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.gif.GifDrawable
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.telvilia.front.datamodel.common.definition.rds.elements.ImageVO
import com.telvilia.mobile.common.dto.widget.StyleVO
import com.telvilia.mobile.common.logger.facade.ComponentLogFacade
import com.telvilia.mobile.commonui.widget.WidgetUtil
import com.telvilia.mobile.domain.review.databinding.ViewIncentiveNudgeBinding
import com.telvilia.mobile.domain.review.dto.IncentiveConditionItemVO
import com.telvilia.mobile.domain.review.dto.IncentiveNudgeVO
import com.telvilia.mobile.foundation.util.view.Dp
import com.telvilia.mobile.foundation.util.view.dpToPixels
import com.telvilia.mobile.image.loader.ImageLoader
import com.telvilia.mobile.rds.extension.dynamiclayout.applyLayoutParams
import com.telvilia.mobile.rds.extension.util.renderRichTextWithFlag
import com.telvilia.mobile.rds.parts.util.setGone
import com.telvilia.mobile.rds.parts.util.setVisible

class IncentiveNudgeView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : LinearLayout(context, attrs, defStyleAttr) {

    private val binding: ViewIncentiveNudgeBinding =
        ViewIncentiveNudgeBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * Latest data, replaced by a copy in updateCondition so later logs and the fulfilment check
     * see the current condition states.
     */
    private var nudgeData: IncentiveNudgeVO? = null
    /**
     * True from scheduleLogging until its posted runnable runs; updateCondition reads it to skip
     * its own log and GIF while that first log is still queued.
     */
    private var logPending = false
    /**
     * Set only when the icon has a URL; playGifOnce does nothing without it.
     */
    private var leftIconUrl: String? = null
    private var gifPlayPending = false
    /**
     * The single scroll listener waiting for the icon to become visible, kept so it can be removed
     * later.
     */
    private var scrollListener: ViewTreeObserver.OnScrollChangedListener? = null

    init {
        val verticalPadding = dpToPixels(12, context)
        val horizontalPadding = dpToPixels(14, context)
        setPadding(horizontalPadding, verticalPadding, horizontalPadding, verticalPadding)
        gravity = Gravity.CENTER_VERTICAL
    }

    /**
     * Builds a GradientDrawable background. Colors that fail to parse fall back to transparent,
     * and missing border fields give a zero stroke and square corners. Border width is truncated
     * to an Int before dp conversion, so 1.5 dp becomes 1 dp.
     */
    private fun applyStyle(style: StyleVO?) {
        style ?: return

        val bgColor = WidgetUtil.parseColorOrDefault(style.background, Color.TRANSPARENT)
        val borderColor = WidgetUtil.parseColorOrDefault(style.border?.color, Color.TRANSPARENT)
        val borderWidth = style.border?.width?.toInt()?.let { Dp.toPixels(it, context) } ?: 0
        val cornerRadius = style.border?.radius?.let { Dp.toPixels(it, context).toFloat() } ?: 0f

        val gradientDrawable = GradientDrawable()
        gradientDrawable.cornerRadius = cornerRadius
        gradientDrawable.setColor(bgColor)
        gradientDrawable.setStroke(borderWidth, borderColor)
        background = gradientDrawable
    }

    /**
     * Null hides the whole view. Otherwise each call fully re-renders the view, schedules an
     * exposure log and may start the GIF.
     */
    fun setIncentiveNudgeData(data: IncentiveNudgeVO?) {
        if (data == null) {
            setGone()
            return
        }
        nudgeData = data
        setVisible()

        applyStyle(data.style)

        // left_icon
        data.leftIcon?.let {
            binding.leftIcon.setVisible()
            loadLeftIcon(it)
        } ?: binding.leftIcon.setGone()

        // title_expression
        binding.textTitle.renderRichTextWithFlag(data.titleExpression)

        // condition_flex_box
        data.conditionFlexBox?.layoutParams?.let { layoutParams ->
            binding.flexboxConditionItems.applyLayoutParams(layoutParams, isChildView = true)
        }

        // Condition rows must exist before a log is scheduled or a GIF is played, since both read
        // the condition states.
        renderConditionItems(data)

        scheduleLogging()

        if (allConditionsFulfilled()) {
            playGifWhenVisible()
        }
    }

    /**
     * Does nothing when there is no data, the id is unknown or the state is unchanged, so repeated
     * calls with the same value send no extra logs.
     */
    fun updateCondition(conditionId: String, isFulfilled: Boolean) {
        val currentData = nudgeData ?: return
        val targetItem = currentData.conditionItems.find { it.conditionId == conditionId } ?: return

        if (targetItem.isFulfilled == isFulfilled) return

        val updatedItems = currentData.conditionItems.map { item ->
            if (item.conditionId == conditionId) {
                // Items are copied rather than mutated, so only the stored nudgeData carries the
                // new state.
                item.copy(isFulfilled = isFulfilled)
            } else {
                item
            }
        }

        val updatedData = currentData.copy(conditionItems = updatedItems)
        nudgeData = updatedData

        // Update existing TextViews in flexbox instead of re-creating all views
        val existingView = binding.flexboxConditionItems.findViewWithTag<TextView>(conditionId)
        if (existingView != null) {
            existingView.renderRichTextWithFlag(
                if (isFulfilled) targetItem.doneExpression else targetItem.todoExpression
            )
        }

        // While the posted log is pending it will read the updated nudgeData when it runs, so
        // sending here would log twice.
        if (logPending) return
        sendExposureLog(updatedData)
        // The GIF starts straight away here, without the visibility check that
        // setIncentiveNudgeData uses.
        if (allConditionsFulfilled()) playGifOnce()
    }

    private fun loadLeftIcon(imageVO: ImageVO) {
        val iconUrl = imageVO.url ?: return
        leftIconUrl = iconUrl
        ImageLoader.requesterFromContext(context)
            .load(iconUrl)
            .asBitmap()
            .into(binding.leftIcon)
    }

    /**
     * An empty list counts as not fulfilled, because all() would return true for it.
     */
    private fun allConditionsFulfilled(): Boolean {
        val items = nudgeData?.conditionItems ?: return false
        return items.isNotEmpty() && items.all { it.isFulfilled }
    }

    /**
     * Reloads the icon URL as a GIF and plays it once. It uses a CustomTarget so the loop count
     * and end callback can be set before the drawable is shown.
     */
    private fun playGifOnce() {
        val iconUrl = leftIconUrl ?: return
        val target = object : CustomTarget<GifDrawable>() {
            override fun onResourceReady(
                resource: GifDrawable,
                transition: Transition<in GifDrawable>?,
            ) {
                resource.setLoopCount(1)
                resource.registerAnimationCallback(object : Animatable2Compat.AnimationCallback() {
                    // When the single loop ends, the callback unregisters itself and the static
                    // bitmap is loaded back into the icon.
                    override fun onAnimationEnd(drawable: Drawable?) {
                        resource.unregisterAnimationCallback(this)
                        resource.stop()
                        ImageLoader.requesterFromContext(context)
                            .load(iconUrl)
                            .asBitmap()
                            .into(binding.leftIcon)
                    }
                })
                binding.leftIcon.setImageDrawable(resource)
                resource.start()
            }

            override fun onLoadCleared(placeholder: Drawable?) {}
        }

        Glide.with(context).asGif()
            .load(iconUrl)
            .into(target)
    }

    /**
     * If the icon is visible now the GIF plays at once. If not, one scroll listener waits and
     * plays it the first time the icon shows up on screen.
     */
    private fun playGifWhenVisible() {
        if (isVisibleOnScreen()) {
            playGifOnce()
            return
        }

        gifPlayPending = true
        // Removes any earlier listener so repeated calls leave only one registered.
        removeScrollListener()

        val listener = ViewTreeObserver.OnScrollChangedListener {
            // The flag check stops a scroll event that arrives after cancellation in
            // onDetachedFromWindow from playing the GIF.
            if (gifPlayPending && isVisibleOnScreen()) {
                gifPlayPending = false
                removeScrollListener()
                playGifOnce()
            }
        }
        scrollListener = listener
        viewTreeObserver.addOnScrollChangedListener(listener)
    }

    /**
     * isShown requires this view and all its ancestors to be visible. getGlobalVisibleRect returns
     * true only if some part of the icon is on screen.
     */
    private fun isVisibleOnScreen(): Boolean {
        if (!isShown) return false
        val rect = Rect()
        return binding.leftIcon.getGlobalVisibleRect(rect)
    }

    private fun removeScrollListener() {
        scrollListener?.let {
            viewTreeObserver.removeOnScrollChangedListener(it)
            scrollListener = null
        }
    }

    /**
     * Cancels the pending GIF and drops the listener from the ViewTreeObserver, so a reattached
     * view does not replay it unless data is set again.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        gifPlayPending = false
        removeScrollListener()
    }

    private fun createConditionView(item: IncentiveConditionItemVO): TextView {
        return TextView(context).apply {
            renderRichTextWithFlag(
                if (item.isFulfilled) item.doneExpression else item.todoExpression
            )
            tag = item.conditionId
        }
    }

    /**
     * Clears old rows first, so repeated setIncentiveNudgeData calls do not stack duplicate
     * condition views.
     */
    private fun renderConditionItems(data: IncentiveNudgeVO) {
        binding.flexboxConditionItems.removeAllViews()
        data.conditionItems.forEach { item ->
            val textView = createConditionView(item)
            binding.flexboxConditionItems.addView(textView)
        }
    }

    /**
     * Posting defers the log until after the current layout pass. Because nudgeData is read when
     * the runnable runs, it logs whatever the latest condition states are by then.
     */
    private fun scheduleLogging() {
        logPending = true
        post {
            if (!logPending) return@post
            logPending = false
            nudgeData?.let { sendExposureLog(it) }
        }
    }

    /**
     * Writes each condition's state into the mandatory maps of the bypass schemas, using
     * isTextLengthMet for text_length and isImageCountMet for image_count. Other ids are ignored.
     * It then resets the logSent flags and sends.
     */
    private fun sendExposureLog(data: IncentiveNudgeVO) {
        val logging = data.logging ?: return
        val bypass = logging.loggingBypass

        if (bypass != null) {
            data.conditionItems.forEach { item ->
                when (item.conditionId) {
                    "text_length" -> {
                        bypass.exposureSchemas?.forEach { schema ->
                            schema.mandatory["isTextLengthMet"] = item.isFulfilled
                        }
                        bypass.exposureSchema?.let { schema ->
                            schema.mandatory["isTextLengthMet"] = item.isFulfilled
                        }
                    }
                    "image_count" -> {
                        bypass.exposureSchemas?.forEach { schema ->
                            schema.mandatory["isImageCountMet"] = item.isFulfilled
                        }
                        bypass.exposureSchema?.let { schema ->
                            schema.mandatory["isImageCountMet"] = item.isFulfilled
                        }
                    }
                }
            }
            // Cleared on every call so the same logging object can be sent again after a condition
            // changes.
            bypass.logSent = false
        }

        logging.logSent = false
        ComponentLogFacade.sendExposureLogs(logging)
    }
}
