/*
 * Shows a countdown nudge bubble with a tail and limits how often it may appear. The companion
 * functions read and write a last-shown timestamp in shared preferences and check whether a
 * tooltip value qualifies, so callers can decide before building the view. The instance inflates
 * its own bubble. bindViews then attaches the tail and background views from a separate host view,
 * and bind fills the thumbnails, countdown and title from the tooltip value. bindViews should run
 * before bind so the tail container also gets the click handler. show runs a staged fade-and-scale
 * sequence once, dismiss cancels it, and exposures and clicks write the current
 * countdown-plus-message text into the logging payloads.
 */
package com.telvilia.mobile.domain.cart.presentation.view.widget.tabmenutooltip

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import android.view.animation.DecelerateInterpolator
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.telvilia.mobile.common.data.sharedpref.CoupangSharedPref
import com.telvilia.mobile.common.di.module.CommonModuleEntryPoint
import com.telvilia.mobile.common.dto.HeaderEntryVO
import com.telvilia.mobile.common.dto.cart.CartToolTipVO
import com.telvilia.mobile.common.dto.cart.TooltipViewType
import com.telvilia.mobile.common.logger.facade.ComponentLogFacade
import com.telvilia.mobile.commonui.widget.WidgetUtil
import com.telvilia.mobile.commonui.widget.spannable.SpannedUtil
import com.telvilia.mobile.domain.cart.common.widget.OverlappingImagesLayout
import com.telvilia.mobile.foundation.util.CollectionUtil
import com.telvilia.mobile.foundation.util.StringUtil
import com.telvilia.mobile.foundation.util.view.Dp
import com.telvilia.mobile.rds.parts.util.setGone
import dagger.hilt.android.EntryPointAccessors

/**
 * 장바구니 탭 메뉴 유도 컴포넌트
 *
 * 레이아웃을 노출시켜 사용자 유도
 *
 * ### 조건
 * - [TooltipViewType] = [TooltipViewType.MULTI_CIRCLE_TIMER_TOOLTIP]
 * - 1일 이내 첫 번째 툴팁 노출
 */
class BigTailNudgeView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    companion object {
        /**
         * Preference key holding the epoch millis of the last exposure. A value of 0 means no
         * record, and resetLastShowTime writes that value back.
         */
        private const val LAST_SHOW_TIME_KEY = "BIG_TAIL_NUDGE_LAST_SHOW_TIME"
        /**
         * Corner radius in dp for the tail background drawable, converted to pixels in bindViews.
         */
        private const val TOOLTIP_CORNER_RADIUS = 15
        /**
         * Delay before show starts any fade, counted from the show call.
         */
        private const val TOOLTIP_TAIL_REVEAL_DELAY_MILLIS = 1000L
        /**
         * Tail height in dp, passed in pixels to the tail background drawable.
         */
        private const val TOOLTIP_TAIL_HEIGHT = 15

        /**
         * 현재 시간과 마지막 노출 시간을 비교해 24시간(1일)이 경과되었는지 여부 체크
         *
         *  - 노출 이력이 없거나 경과된 시간이 24시간(1일) 이상일 경우 노출 가능하도록 `true` 반환
         * @param coupangSharedPref coupangSharedPref
         * @return 노출 이력이 없거나 경과 되었으면 true, 아니면 false.
         */
        @JvmStatic
        fun shouldShowNudge(coupangSharedPref: CoupangSharedPref?): Boolean {
            // A null preference store counts as a missing record, so the nudge is allowed.
            // Example: last shown at 1,000,000 ms and now at 87,400,000 ms gives a gap of
            // 86,400,000, exactly 24 hours, which passes because the comparison is inclusive.
            val lastShowTime = coupangSharedPref?.getLong(LAST_SHOW_TIME_KEY, 0L) ?: 0L
            val currentTimeMillis = System.currentTimeMillis()
            // 24시간 = 86400000ms
            return lastShowTime == 0L || currentTimeMillis - lastShowTime >= 86400000L
        }

        /**
         * 전달받은 [CartToolTipVO]의 정보를 바탕으로 BigTail Nudge 컴포넌트를 노출 가능한 상태인지를 체크
         * @param vo [CartToolTipVO]
         * @return BigTail Nudge 컴포넌트 노출 가능하면 true, 아니면 false
         */
        @JvmStatic
        fun isEligibleNudge(vo: CartToolTipVO?): Boolean {
            // Requires the multi circle timer type and at least one thumbnail. A null value
            // already fails the type comparison.
            return vo?.viewType == TooltipViewType.MULTI_CIRCLE_TIMER_TOOLTIP && !vo?.thumbnails.isNullOrEmpty()
        }

        /**
         * Writes 0 so the next shouldShowNudge call returns true whatever the clock says.
         */
        @JvmStatic
        fun resetLastShowTime(coupangSharedPref: CoupangSharedPref?) {
            coupangSharedPref?.commitLong(LAST_SHOW_TIME_KEY, 0L)
        }

        /**
         * The 24-hour window checked by shouldShowNudge is measured from the timestamp written
         * here.
         */
        @JvmStatic
        fun recordShowTime(coupangSharedPref: CoupangSharedPref?) {
            coupangSharedPref?.commitLong(LAST_SHOW_TIME_KEY, System.currentTimeMillis())
        }
    }

    /**
     * Views inside the bubble inflated by this class, assigned once in init.
     */
    private val rootLayout: View
    private val thumbnailsLayout: OverlappingImagesLayout
    private val countDownView: TextView
    private val messageView: TextView

    /**
     * Tail and background views that live in the view passed to bindViews. They stay null until
     * that call, and every use goes through a safe call.
     */
    private var bigTailContainer: View? = null
    private var bigTailBackground: View? = null
    private var bigTailBackgroundSub: View? = null
    private var cartIconView: ImageView? = null

    /**
     * shown guards show against starting the sequence again while one is running.
     */
    private var tooltipVo: CartToolTipVO? = null
    private var closeClickListener: CartCutoffTooltip.OnCloseClickListener? = null
    private var shown: Boolean = false

    /**
     * Attaches the layout to this view group, so the child ids below resolve from this view
     * itself.
     */
    init {
        LayoutInflater.from(context)
            .inflate(com.telvilia.mobile.domain.cart.common.R.layout.cart_view_cutoff_tooltip_big_tail, this, true)

        rootLayout = findViewById(com.telvilia.mobile.domain.cart.common.R.id.big_tail_root_layout)
        thumbnailsLayout = findViewById(com.telvilia.mobile.domain.cart.common.R.id.big_tail_thumbnails)
        countDownView = findViewById(com.telvilia.mobile.domain.cart.common.R.id.big_tail_count_down)
        messageView = findViewById(com.telvilia.mobile.domain.cart.common.R.id.big_tail_message)
    }

    /**
     * Each step reads tooltipVo, so it is stored first. The exposure payload is filled last
     * because getCurrentMessage reads the countdown and title back from the views.
     */
    fun bind(cartToolTipVO: CartToolTipVO) {
        this.tooltipVo = cartToolTipVO
        applyBackgroundColor()
        bindThumbnails()
        updateCountDown()
        bindTitle()
        cartToolTipVO.logging?.loggingBypass?.exposureSchema?.mandatory?.put(
            "message",
            getCurrentMessage()
        )
    }

    /**
     * Looks the tail views up in another view, so they can sit outside this layout, and paints
     * them with the same dark tooltip color.
     */
    fun bindViews(view: View) {
        bigTailContainer = view.findViewById(com.telvilia.mobile.domain.cart.common.R.id.big_tail_container)
        bigTailBackground = view.findViewById(com.telvilia.mobile.domain.cart.common.R.id.big_tail_background)
        bigTailBackgroundSub = view.findViewById(com.telvilia.mobile.domain.cart.common.R.id.big_tail_background_sub)
        cartIconView = view.findViewById(com.telvilia.mobile.domain.cart.common.R.id.big_tail_cart_icon)

        val tooltipColor = context.resources.getColor(
            com.telvilia.mobile.commonui.R.color.rds_bluegray_900,
            null
        )
        // The body and sub radius both come from the same dp constant.
        val bodyCornerRadius = Dp.toPixels(TOOLTIP_CORNER_RADIUS, context).toFloat()
        val subCornerRadius = Dp.toPixels(TOOLTIP_CORNER_RADIUS, context).toFloat()
        val tailHeight = Dp.toPixels(TOOLTIP_TAIL_HEIGHT, context).toFloat()
        bigTailBackgroundSub?.background =
            BigTailBackgroundDrawable(
                tooltipColor,
                bodyCornerRadius,
                subCornerRadius,
                tailHeight
            )
        bigTailBackground?.background = RoundedTailDrawable(tooltipColor)
        cartIconView?.setColorFilter(context.resources.getColor(com.telvilia.mobile.commonui.R.color.rds_white, null))

        // 삼각형의 초기 상태는 숨김 처리함
        bigTailContainer?.setGone()
        bigTailBackgroundSub?.setGone()
    }

    private fun applyBackgroundColor() {
        // Without a bound value or a background color, the root keeps the background from its
        // layout.
        val tooltipVo = tooltipVo ?: return
        if (tooltipVo.backgroundColor != null) {
            val bgColor = WidgetUtil.parseColor(tooltipVo.backgroundColor)
            // Replaces the background with an 8 dp rounded rectangle in the parsed color.
            rootLayout.background = GradientDrawable().apply {
                setColor(bgColor)
                cornerRadius =
                    Dp.toPixels(8, context).toFloat()
            }
        }
    }

    private fun bindThumbnails() {
        // 썸네일 표시
        val thumbnails = tooltipVo?.thumbnails
        // overlapSize is passed through as given, null included. An empty or missing list hides
        // the row instead.
        if (!thumbnails.isNullOrEmpty()) {
            thumbnailsLayout.setImages(
                thumbnails,
                tooltipVo?.overlapSize
            )
            thumbnailsLayout.visibility = VISIBLE
        } else {
            thumbnailsLayout.visibility = GONE
        }
    }

    private fun updateCountDown() {
        // Without cutOffDate, the countdown view keeps its layout text, visibility and color.
        tooltipVo?.cutOffDate?.let { dateInfo ->
            val remainingTime = dateInfo.countDownTime
            val countdownText = formatDuration(remainingTime)
            countDownView.text = countdownText
            countDownView.visibility = VISIBLE

            // 임계치 설정함. 기본값은 60분 설정함
            val threshold =
                if (dateInfo.cutOffThreshold <= 0) 1000L * 60L * 60L else dateInfo.cutOffThreshold
            // Below the threshold the impending color is used, otherwise the normal one. Example:
            // with no threshold set (0), the default is 3,600,000 ms, so 1,800,000 ms remaining
            // selects impendingColor. If the chosen color string is null, the text color is left
            // unchanged.
            val timerColor =
                if (remainingTime < threshold) dateInfo.impendingColor?.let { WidgetUtil.parseColor(it) } else dateInfo.color?.let {
                    WidgetUtil.parseColor(
                        it
                    )
                }
            if (timerColor != null) {
                countDownView.setTextColor(timerColor)
            }
        }
    }

    /**
     * Replaces only the text, so the color picked in updateCountDown stays. The message is
     * refreshed in the cutOffDate logging payload, not in the tooltip's own logging.
     */
    fun updateCountDownText(countdownText: String) {
        countDownView.text = countdownText
        tooltipVo?.cutOffDate?.logging
            ?.loggingBypass
            ?.exposureSchema
            ?.mandatory
            ?.put("message", getCurrentMessage())
    }

    private fun bindTitle() {
        val contents = tooltipVo?.contents
        // Only the first content entry drives both the click action and the title.
        if (CollectionUtil.isEmpty(contents)) return

        contents?.firstOrNull()?.let { content ->
            WidgetUtil.setThrottledClickListener(rootLayout) { handleAction(content) }
            // The container is only wired if bindViews already ran; otherwise only the bubble is
            // clickable.
            bigTailContainer?.let { container ->
                WidgetUtil.setThrottledClickListener(container) { handleAction(content) }
            }

            val styledTitle = SpannedUtil.buildSpannableList(context, content.title)
            // An empty styled title hides the message view rather than showing a blank line.
            if (StringUtil.isEmptyText(styledTitle)) {
                messageView.visibility = GONE
            } else {
                messageView.text = styledTitle
                messageView.visibility = VISIBLE
            }
        }
    }

    fun setOnCloseClickListener(listener: CartCutoffTooltip.OnCloseClickListener?) {
        this.closeClickListener = listener
    }

    /**
     * Overrides the color chosen by updateCountDown until the next bind.
     */
    fun setTextColor(color: Int) {
        countDownView.setTextColor(color)
    }

    private fun handleAction(content: HeaderEntryVO) {
        // Close needs an empty scheme URI and an action type of exactly CLOSE. Otherwise a
        // non-empty scheme URI goes through the scheme handler taken from the Hilt entry point.
        // Content with neither does nothing, but the click is still logged.
        if (StringUtil.isEmpty(content.schemeUri) && StringUtil.isNotEmpty(content.actionType) && "CLOSE" == content.actionType) {
            closeClickListener?.onCloseClick()
        } else if (StringUtil.isNotEmpty(content.schemeUri)) {
            val entryPoint = EntryPointAccessors.fromApplication(context, CommonModuleEntryPoint::class.java)
            entryPoint.schemeHandler.handleUrl(context, content.schemeUri)
        }

        // The first click schema gets the click area and the current message before the click log
        // is sent.
        tooltipVo?.logging?.let { logging ->
            logging.loggingBypass?.clickSchemas?.firstOrNull()?.mandatory?.put("clickArea", "nudge")
            logging.loggingBypass?.clickSchemas?.firstOrNull()?.mandatory?.put("message", getCurrentMessage())
            ComponentLogFacade.sendClickLogs(logging)
        }
    }

    fun show() {
        // The flag is cleared only when the message fade finishes or dismiss runs, so repeated
        // calls during the sequence are ignored.
        if (shown) return
        shown = true

        tooltipVo?.logging?.let { logging ->
            logging.loggingBypass?.exposureSchema?.mandatory?.put("message", getCurrentMessage())
        }
        // Exposure is logged when show is called, before the delayed animation begins.
        ComponentLogFacade.sendExposureLogs(tooltipVo?.logging)

        // 초기 상태: rootLayout의 요소들을 숨김 처리
        thumbnailsLayout.alpha = 0f
        countDownView.alpha = 0f
        messageView.alpha = 0f
        // The bubble starts at 30 percent height and transparent, and its children stay
        // transparent until after the scale step.
        rootLayout.scaleY = 0.3f
        rootLayout.alpha = 0f
        bigTailContainer?.alpha = 0f
        bigTailBackgroundSub?.alpha = 0f

        // rootLayout이 layout된 후 pivot 설정
        rootLayout.post {
            // A pivot at the bottom makes the scale grow upward toward the content. If the height
            // is still 0 when this runs, bottom is used instead.
            if (rootLayout.height > 0) {
                rootLayout.pivotY = rootLayout.height.toFloat()
            } else {
                rootLayout.pivotY = rootLayout.bottom.toFloat()
            }
        }

        // 일정 시간 후 말풍선과 꼬리를 표시하고, 이어서 scale up 및 내부 요소를 순차적으로 표시
        postDelayed({
            // Timeline after the one-second delay: the bubble and tail fade in over 50 ms. After a
            // 1 ms post the bubble scales to full height over 200 ms. After another 250 ms the
            // three children fade in over 50 ms each.
            rootLayout.animate()
                .alpha(1f)
                .setDuration(50)
                .setInterpolator(AccelerateDecelerateInterpolator())
                .setListener(object : AnimatorListenerAdapter() {
                    override fun onAnimationEnd(animation: Animator) {
                        postDelayed({
                            rootLayout.animate()
                                .scaleY(1f)
                                .setDuration(200)
                                .setInterpolator(AccelerateDecelerateInterpolator())
                                .setListener(object : AnimatorListenerAdapter() {
                                    override fun onAnimationEnd(animation: Animator) {
                                        // rootLayout 내부 요소들을 표시
                                        postDelayed({
                                            thumbnailsLayout.animate()
                                                .alpha(1f)
                                                .setDuration(50)
                                                .setInterpolator(DecelerateInterpolator())
                                                .start()
                                            countDownView.animate()
                                                .alpha(1f)
                                                .setDuration(50)
                                                .setInterpolator(DecelerateInterpolator())
                                                .start()
                                            messageView.animate()
                                                .alpha(1f)
                                                .setDuration(50)
                                                .setInterpolator(DecelerateInterpolator())
                                                .setListener(object : AnimatorListenerAdapter() {
                                                    override fun onAnimationEnd(animation: Animator) {
                                                        // Reopens show for another run once the last fade
                                                        // ends.
                                                        shown = false
                                                    }
                                                })
                                                .start()
                                        }, 250L)
                                    }
                                })
                                .start()
                        }, 1L)
                    }
                })
                .start()
            // The tail views fade in alongside the bubble, not after it.
            bigTailContainer?.let {
                it.animate()
                    .alpha(1f)
                    .setDuration(50)
                    .setInterpolator(AccelerateDecelerateInterpolator())
                    .start()
            }
            bigTailBackgroundSub?.let {
                it.animate()
                    .alpha(1f)
                    .setDuration(50)
                    .setInterpolator(AccelerateDecelerateInterpolator())
                    .start()
            }
        }, TOOLTIP_TAIL_REVEAL_DELAY_MILLIS)
    }

    /**
     * Stops running animations and hides the tail views. The bubble itself keeps whatever alpha
     * and scale it had reached.
     */
    fun dismiss() {
        // 애니메이션 취소
        rootLayout.animate().cancel()
        thumbnailsLayout.animate().cancel()
        countDownView.animate().cancel()
        messageView.animate().cancel()
        bigTailContainer?.animate()?.cancel()
        bigTailBackgroundSub?.animate()?.cancel()

        // visibility 설정
        bigTailContainer?.setGone()
        bigTailBackgroundSub?.setGone()

        shown = false
    }

    /**
     * Joins the countdown and message text with one space. This is the value used for the message
     * field in each logging payload.
     */
    fun getCurrentMessage(): String {
        return "${countDownView.text} ${messageView.text}"
    }
}
