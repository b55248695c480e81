/*
 * Shows a card-styled review quest panel that slides up from its bottom edge, fills a simple or
 * normal progress layout with one or two bottom messages, and slides back down after a delay.
 * showQuest is the entry point: it cancels any pending hide, binds the layout chosen by quest
 * type, posts the show animation, and sends exposure logs. The only pending hide task is held in
 * pendingHide and run on a main-looper Handler, and it is cleared before each rebind and on
 * detach. With two messages, the first is swapped for the second after 900 ms by slideToNext.
 */
package com.telvilia.mobile.domain.review.presentation.view.widget

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.view.View
import android.view.animation.AccelerateInterpolator
import android.view.animation.LinearInterpolator
import android.widget.FrameLayout
import com.telvilia.mobile.common.logger.facade.ComponentLogFacade
import com.telvilia.mobile.commonui.widget.util.bindWidget
import com.telvilia.mobile.domain.review.R
import com.telvilia.mobile.domain.review.databinding.QuestBottomSheetViewBinding
import com.telvilia.mobile.domain.review.dto.ReviewProfileQuestType
import com.telvilia.mobile.domain.review.dto.ReviewProfileQuestVO
import com.telvilia.mobile.rds.parts.util.setGone
import com.telvilia.mobile.rds.parts.util.setVisible

/**
 * The context is wrapped in the MaterialComponents theme, so the inflated card resolves its
 * Material attributes from that theme.
 */
class QuestBottomSheetView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = com.google.android.material.R.attr.materialCardViewStyle,
) : FrameLayout(
    ContextThemeWrapper(
        context,
        com.google.android.material.R.style.Theme_MaterialComponents
    ),
    attrs,
    defStyleAttr
) {

    /**
     * Inflates into this view and attaches to it. The first access happens in init through
     * applyCornerRadius, so the layout exists once construction ends.
     */
    private val binding by lazy {
        QuestBottomSheetViewBinding.inflate(
            LayoutInflater.from(context),
            this,
            true,
        )
    }

    /**
     * Holds the one outstanding hide task, or null when none is scheduled. It is kept so the task
     * can be removed from the handler.
     */
    private var pendingHide: Runnable? = null
    private val handler = Handler(Looper.getMainLooper())

    /**
     * Removing the callback before a rebind stops an older timer from hiding a quest that was just
     * shown.
     */
    private fun cancelScheduledHide() {
        pendingHide?.let { handler.removeCallbacks(it) }
        pendingHide = null
    }

    init {
        applyCornerRadius()
    }

    /**
     * The runnable first clears itself. It then slides the view down by its full height over 400
     * ms and sets it GONE when the animation ends.
     */
    private fun scheduleHide(delayMs: Long) {
        pendingHide = Runnable {
            cancelScheduledHide()
            animate()
                .translationY(height.toFloat())
                .setDuration(400)
                .setInterpolator(AccelerateInterpolator())
                .withEndAction { visibility = GONE }
                .start()
        }
        handler.postDelayed(pendingHide!!, delayMs)
    }

    /**
     * Rounds only the top corners with the dimen. The bottom corners stay square so the card sits
     * flush against the bottom edge.
     */
    private fun applyCornerRadius() {
        binding.cardView.shapeAppearanceModel = binding.cardView.shapeAppearanceModel
            .toBuilder()
            .setTopLeftCornerSize(resources.getDimension(R.dimen.quest_bottom_sheet_corner_radius))
            .setTopRightCornerSize(resources.getDimension(R.dimen.quest_bottom_sheet_corner_radius))
            .setBottomLeftCornerSize(0f)
            .setBottomRightCornerSize(0f)
            .build()
    }

    /**
     * EMPTY hides both layouts, leaving only the card shell.
     */
    private fun bindQuestByType(vo: ReviewProfileQuestVO) {
        when (vo.questType) {
            ReviewProfileQuestType.SIMPLE -> bindSimpleQuest(vo)
            ReviewProfileQuestType.NORMAL -> bindNormalQuest(vo)
            ReviewProfileQuestType.EMPTY -> {
                binding.simpleQuestLayout.setGone()
                binding.normalQuestLayout.setGone()
            }
        }
    }

    private fun bindSimpleQuest(vo: ReviewProfileQuestVO) {
        binding.simpleQuestLayout.setVisible()
        binding.normalQuestLayout.setGone()

        binding.simpleQuestProgress.bindQuest(vo, 300)
        val complete = vo.questCompleteReviewCount ?: 0
        val today = vo.todayReviewCount ?: 0
        // The displayed count is capped at the target, and null counts become 0. For example,
        // complete 3 with today 5 shows "3 / 3", while today 2 shows "2 / 3".
        val currentCount = if(today >= complete) complete else today

        binding.simpleQuestReviewCount.text =
            currentCount.toString()
        binding.simpleQuestCompleteCount.text =
            complete.toString()

        val contents = vo.bottomContents

        // Null contents return early and leave the message views as they were. Any size other than
        // 1 or 2 matches no branch, so nothing changes.
        when {
            contents == null -> return
            contents.size == 1 -> {
                binding.simpleQuestContents1.setVisible()
                binding.simpleQuestContents2.setGone()

                binding.simpleQuestLegoContents1.bindWidget(contents.first())


            }
            // 문구 2개: 첫번째 문구 표시 후 슬라이드
            contents.size == 2 -> {
                // Both messages are bound before the swap, so the second already has its content
                // when it slides in.
                binding.simpleQuestLegoContents1.bindWidget(contents[0])
                binding.simpleQuestContents2.bindWidget(contents[1])

                binding.simpleQuestContents1.setVisible()
                binding.simpleQuestContents2.setGone()

                handler.postDelayed({
                    // 문구 1 -> 2로 슬라이드 애니메이션 시작
                    binding.simpleQuestContents1.slideToNext(binding.simpleQuestContents2)
                }, 900)
            }
        }
    }

    /**
     * Mirrors bindSimpleQuest for the normal layout, but sets no count texts.
     */
    private fun bindNormalQuest(vo: ReviewProfileQuestVO) {
        binding.normalQuestLayout.setVisible()
        binding.simpleQuestLayout.setGone()

        binding.normalQuestProgress.bindQuest(vo, 300)

        val contents = vo.bottomContents

        when {
            contents == null -> return
            contents.size == 1 -> {
                binding.normalQuestContents1.setVisible()
                binding.normalQuestContents2.setGone()

                binding.normalQuestContents1.bindWidget(contents.first())
            }
            contents.size == 2 -> {
                binding.normalQuestContents1.bindWidget(contents[0])
                binding.normalQuestContents2.bindWidget(contents[1])

                binding.normalQuestContents1.setVisible()
                binding.normalQuestContents2.setGone()

                handler.postDelayed({
                    binding.normalQuestContents1.slideToNext(binding.normalQuestContents2)
                }, 900)
            }
        }
    }

    /**
     * Runs from post in showAnimated, so height is measured by then. The view starts one full
     * height below its place and rises to 0 over 300 ms.
     */
    private fun showAnimated(vo: ReviewProfileQuestVO) {
        translationY = height.toFloat()
        visibility = VISIBLE

        animate()
            .translationY(0f)
            .setDuration(300)
            .setInterpolator(AccelerateInterpolator())
            .start()
        applyCornerRadius()

        // Sets the hide delay: 1500 ms for one message, and 3000 ms for two, none or null. The
        // 3000 ms leaves room for the 900 ms wait and the 500 ms slide.
        val scheduleDelay =
            when (vo.bottomContents?.size) {
                1 -> 1500L
                else -> 3000L
            }

        scheduleHide(scheduleDelay)
    }

    /**
     * The current view moves up by its own height while nextView starts that same distance below
     * and moves to 0. Both animations are linear and last 500 ms.
     */
    private fun View.slideToNext(nextView: View) {
        val translationY = height.toFloat()
        nextView.translationY = translationY
        nextView.setVisible()

        val interpolator = LinearInterpolator()

        animate()
            .translationY(-translationY)
            .setDuration(500)
            .setInterpolator(interpolator)
            .withEndAction {
                // Hides the outgoing view and resets its offset, so it shows in place when bound
                // again.
                visibility = GONE
                this.translationY = 0f
            }
            .start()

        nextView.animate()
            .translationY(0f)
            .setDuration(500)
            .setInterpolator(interpolator)
            .start()
    }

    /**
     * Order matters here: cancel the old hide, then bind, then animate after layout.
     */
    fun showQuest(vo: ReviewProfileQuestVO) {
        cancelScheduledHide()
        bindQuestByType(vo)
        post { showAnimated(vo) }
        // Tags each exposure schema in place before the logs are sent.
        vo.logging?.loggingBypass?.exposureSchemas?.forEach {
            it.mandatory["widgetType"] = "bottom_widget"
        }
        ComponentLogFacade.sendExposureLogs(vo.logging)
    }

    /**
     * Cancels the hide so the task does not animate a view that has left the window.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        cancelScheduledHide()
    }

    companion object

}
