/*
 * Shows a header, a wrapping row of selectable keyword chips and a feedback area, hiding itself
 * whenever there is nothing to show. bind picks the server-driven header when present, then
 * renderKeywords rebuilds every chip and binds the feedback area. Each chip stores its on/off
 * state in a view tag. A tap flips that state, sends an on/off click log, toggles the feedback
 * description and reports the new keyword id (or null) together with the sticky flag;
 * selectedItemView and selectedFeedbackItem remember the last selected chip so it can be reverted
 * when another is picked. Two alpha animators fade the whole view in and out, and visibleLock
 * blocks fading in.
 */
package com.telvilia.mobile.domain.review.presentation.view.widget

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ObjectAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import com.telvilia.mobile.common.clickhook.ClickHookDispatcher
import com.telvilia.mobile.common.dto.logging.LoggingVO
import com.telvilia.mobile.common.logger.facade.ComponentLogFacade
import com.telvilia.mobile.commonui.widget.commonlist.template.binder.DependenciesProviderImpl
import com.telvilia.mobile.commonui.widget.commonlist.template.dynamicviewbinder.bindContainerView
import com.telvilia.mobile.commonui.widget.commonlist.template.dynamicviewbinder.bindFlexLayout
import com.telvilia.mobile.domain.review.R
import com.telvilia.mobile.domain.review.common.model.dto.FeedbackItemsVO
import com.telvilia.mobile.domain.review.common.model.dto.LLMKeywordVO
import com.telvilia.mobile.domain.review.common.model.dto.isContentEmpty
import com.telvilia.mobile.domain.review.common.view.widget.StickyViewAnchorView
import com.telvilia.mobile.domain.review.databinding.ReviewLlmKeywordViewBinding
import com.telvilia.mobile.foundation.util.view.dpToPixels
import com.telvilia.mobile.rds.extension.dynamiclayout.applyFlexBox
import com.telvilia.mobile.rds.parts.util.gone
import com.telvilia.mobile.rds.parts.util.visible

class LLMKeywordView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attributeSet, defStyleAttr), StickyViewAnchorView {

    private val binding = ReviewLlmKeywordViewBinding.inflate(LayoutInflater.from(context), this)
    /**
     * When true, setVisibleWithAnimation never fades the view in; hiding is not affected.
     */
    var visibleLock: Boolean = false
    /**
     * Sent with every selection change to onKeywordSelectionUpdated; set by setSticky and forced
     * to true by showHeaderAndFeedback.
     */
    private var sticky: Boolean = false

    init {
        layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        orientation = VERTICAL
        setBackgroundColor(context.getColor(R.color.rds_white))
        isClickable = true
    }

    /**
     * These two are always changed together: render sets them for a chip whose data is
     * preselected, tapping an unselected chip replaces them, and tapping the selected chip clears
     * them.
     */
    private var selectedItemView: LLMKeywordItemView? = null
    private var selectedFeedbackItem: FeedbackItemsVO? = null

    fun setSticky(sticky: Boolean) {
        this.sticky = sticky
    }

    fun bind(
        data: LLMKeywordVO,
        lLMFeedbackAreaAction: Lazy<LLMFeedbackAreaAction>,
        lLMKeywordAction: Lazy<LLMKeywordAction?>
    ) {
        // For empty content the view is hidden and collapsed to zero height, but the exposure log
        // is still sent before returning, and the header, chips and feedback area are left
        // untouched.
        if (isContentEmpty(data)) {
            gone()
            layoutParams = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                0
            )
            ComponentLogFacade.sendExposureLogs(data.logging)
            return
        }

        // Restores visibility and wrap-content height, undoing the collapsed state that an earlier
        // empty bind may have left.
        visible()
        layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )

        // The server-driven header takes precedence, and the plain llmReviewHeader is used only
        // when it is null.
        val sduiHeader = data.sduiLlmReviewHeader
        if (sduiHeader != null) {
            binding.title.bindFlexLayout(
                vo = sduiHeader,
                dependencies = DependenciesProviderImpl.createCommonProvider(context),
                width = ViewGroup.LayoutParams.MATCH_PARENT,
                useLayoutWrap = true
            )
        } else {
            binding.title.applyFlexBox(data.llmReviewHeader)
        }

        renderKeywords(data.feedbackItems, lLMKeywordAction)

        binding.feedbackArea.bindFeedback(data.feedbackArea, lLMFeedbackAreaAction)

        ComponentLogFacade.sendExposureLogs(data.logging)
        // No chips are added when feedbackItems is null or empty, so the view is hidden even
        // though its content was judged non-empty and its exposure log was already sent.
        if (binding.keywordContainer.childCount == 0) {
            gone()
        }
    }

    private fun renderKeywords(
        list: List<FeedbackItemsVO>?,
        lLMKeywordAction: Lazy<LLMKeywordAction?>
    ) {
        // Every bind rebuilds the chips from scratch, dropping the old chip views together with
        // their click listeners.
        binding.keywordContainer.removeAllViews()
        list?.forEach { vo ->
            val itemView = LLMKeywordItemView(context).apply {
                // Each chip gets 6dp of end margin and 8dp of bottom margin as spacing inside the
                // keyword container.
                layoutParams = LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                ).also {
                    it.marginEnd = 6.dpToPixels(context)
                    it.bottomMargin = 8.dpToPixels(context)
                }
            }
            // This defaults to the plain click area and switches to the server-driven one when a
            // server-driven layout is used; the listener below attaches only to whichever area is
            // chosen here.
            var clickableArea: View = itemView.clickableArea

            // Only an explicit true counts as selected, so a null isSelected renders the chip as
            // unselected.
            if (vo.isSelected == true) {
                val sduiSelected = vo.sduiSelectedFlexbox
                if (sduiSelected != null) {
                    itemView.sduiView.visible()
                    clickableArea = itemView.sduiClickableArea.also { it.visible() }
                    itemView.clickableArea.gone()

                    itemView.flexboxLayout.gone()

                    itemView.sduiView.bindContainerView(
                        sduiSelected,
                        DependenciesProviderImpl.createCommonProvider(itemView.context)
                    )
                } else {
                    itemView.sduiView.gone()
                    itemView.flexboxLayout.visible()
                    itemView.flexboxLayout.applyFlexBox(vo.selectedFlexbox)
                }
                // The state is kept in the view tag so the click listener reads the chip's current
                // state, not the initial vo.isSelected.
                itemView.setTag(R.id.llm_keyword_selected, true)
                selectedItemView = itemView
                selectedFeedbackItem = vo
            } else {
                val sduiUnSelected = vo.sduiUnselectedFlexbox
                if (sduiUnSelected != null) {
                    itemView.sduiView.visible()
                    clickableArea = itemView.sduiClickableArea.also { it.visible() }
                    itemView.clickableArea.gone()

                    itemView.flexboxLayout.gone()

                    itemView.sduiView.bindContainerView(
                        sduiUnSelected,
                        DependenciesProviderImpl.createCommonProvider(itemView.context)
                    )
                } else {
                    itemView.sduiView.gone()
                    itemView.flexboxLayout.visible()
                    itemView.flexboxLayout.applyFlexBox(vo.unselectedFlexbox)
                }
                itemView.setTag(R.id.llm_keyword_selected, false)
            }

            // Example: chip A is selected and the user taps chip B. B turns selected, logs "on",
            // shows the description and reports B's id. Then A is redrawn unselected with its tag
            // set to false, and B becomes the tracked selection. Tapping B again reverts it, logs
            // "off", hides the description, reports null and clears the tracking.
            ClickHookDispatcher.setOnClickListener(clickableArea) {
                // A missing or non-Boolean tag is treated as unselected.
                val selected = itemView.getTag(R.id.llm_keyword_selected) as? Boolean
                if (selected == true) {
                    itemView.setTag(R.id.llm_keyword_selected, false)
                    val sduiUnSelected = vo.sduiUnselectedFlexbox
                    if (sduiUnSelected != null) {
                        itemView.sduiView.visible()
                        itemView.flexboxLayout.gone()
                        itemView.sduiView.bindContainerView(
                            sduiUnSelected,
                            DependenciesProviderImpl.createCommonProvider(itemView.context)
                        )
                    } else {
                        itemView.sduiView.gone()
                        itemView.flexboxLayout.visible()
                        itemView.flexboxLayout.applyFlexBox(vo.unselectedFlexbox)
                    }
                    applyLoggingOnOff(vo.logging, "off")
                    binding.feedbackArea.setDescription(false)
                    // The Lazy is read only when a tap happens; if it yields null, no callback is
                    // made.
                    lLMKeywordAction.value?.onKeywordSelectionUpdated(null, sticky)

                    selectedItemView = null
                    selectedFeedbackItem = null
                } else {
                    itemView.setTag(R.id.llm_keyword_selected, true)
                    val sduiSelected = vo.sduiSelectedFlexbox
                    if (sduiSelected != null) {
                        itemView.sduiView.visible()
                        itemView.flexboxLayout.gone()
                        itemView.sduiView.bindContainerView(
                            sduiSelected,
                            DependenciesProviderImpl.createCommonProvider(itemView.context)
                        )
                    } else {
                        itemView.sduiView.gone()
                        itemView.flexboxLayout.visible()
                        itemView.flexboxLayout.applyFlexBox(vo.selectedFlexbox)
                    }
                    applyLoggingOnOff(vo.logging, "on")
                    binding.feedbackArea.setDescription(true)
                    lLMKeywordAction.value?.onKeywordSelectionUpdated(vo.id, sticky)

                    // Reset the previously selected keyword to its unselected look
                    val previousSduiUnSelected = selectedFeedbackItem?.sduiUnselectedFlexbox
                    // If no chip was selected before, selectedFeedbackItem is null, so the else
                    // branch runs and its null-safe calls on a null selectedItemView do nothing.
                    if (previousSduiUnSelected != null) {
                        selectedItemView?.sduiView?.visible()
                        selectedItemView?.flexboxLayout?.gone()

                        selectedItemView?.sduiView?.bindContainerView(
                            previousSduiUnSelected,
                            DependenciesProviderImpl.createCommonProvider(itemView.context)
                        )
                    } else {
                        selectedItemView?.sduiView?.gone()
                        selectedItemView?.flexboxLayout?.visible()
                        selectedItemView?.flexboxLayout?.applyFlexBox(selectedFeedbackItem?.unselectedFlexbox)
                    }
                    // The previous chip's tag is cleared before tracking moves to the tapped chip.
                    selectedItemView?.setTag(R.id.llm_keyword_selected, false)
                    selectedItemView = itemView
                    selectedFeedbackItem = vo
                }
                // Swapping between the flexbox and the server-driven content can change a chip's
                // size, so a new layout pass is requested.
                requestLayout()
            }

            binding.keywordContainer.addView(itemView)
        }
    }

    /**
     * Writes onOffType into the mandatory map of the first click schema when that chain exists,
     * then sends the click log anyway. The value is written into the item's own logging data, so
     * it stays set until the next toggle overwrites it.
     */
    private fun applyLoggingOnOff(loggingVO: LoggingVO?, onOffType: String) {
        loggingVO?.loggingBypass?.clickSchemas?.getOrNull(0)?.mandatory?.let {
            it["onOffType"] = onOffType
        }
        ComponentLogFacade.sendClickLogs(loggingVO)
    }

    /**
     * Marks the view as sticky and hides the header and feedback area, so only the keyword chips
     * remain visible.
     */
    fun showHeaderAndFeedback() {
        sticky = true
        binding.headerLayout.gone()
        binding.feedbackArea.gone()
    }

    /**
     * Both fades take 300 ms and animate this view's alpha.
     */
    private val showAnimator =
        ObjectAnimator.ofFloat(this, View.ALPHA, 0f, 1f).apply { duration = 300 }

    private val hideAnimator =
        ObjectAnimator.ofFloat(this, View.ALPHA, 1f, 0f).apply {
            duration = 300
            addListener(object : AnimatorListenerAdapter() {
                // The view becomes GONE only when the fade-out ends, so it keeps its layout space
                // while fading.
                override fun onAnimationEnd(animation: Animator) {
                    gone()
                }
            })
        }

    fun setVisibleWithAnimation(visibility: Boolean) {
        // The view fades in only from GONE, only when it is not already fading in, and only when
        // unlocked. During a fade-out the visibility is still VISIBLE, so a show request at that
        // moment is ignored.
        if (visibility && this.visibility == GONE && !showAnimator.isRunning && visibleLock != true) {
            visible()
            hideAnimator.cancel()
            showAnimator.start()
        } else if (!visibility && this.visibility == VISIBLE && !hideAnimator.isRunning) {
            showAnimator.cancel()
            hideAnimator.start()
        }
    }
}
