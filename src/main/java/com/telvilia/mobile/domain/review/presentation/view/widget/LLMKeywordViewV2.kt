/*
 * Shows a vertical keyword section built from an LLMKeywordVO: a title, a row of keyword chips the
 * user can toggle, and a feedback area. The view hides itself when no chips were added. bind
 * stores the action holders, binds the header, rebuilds every chip through renderKeywords, binds
 * the feedback area and passes the logging data to ComponentLogFacade.scanLog. Each chip keeps its
 * own selected state in a view tag, while selectedItemView and selectedFeedbackItem remember one
 * chip marked selected so that selecting another chip can redraw it as unselected. Chip clicks go
 * to onKeywordClicked, which flips the tag, redraws the chip, logs, updates the feedback area and
 * notifies the scroll and keyword actions.
 */
package com.telvilia.mobile.domain.review.presentation.view.widget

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
import com.telvilia.mobile.commonui.widget.commonlist.template.dynamicviewbinder.bindFlexLayoutSized
import com.telvilia.mobile.domain.review.R
import com.telvilia.mobile.domain.review.common.model.dto.FeedbackItemsVO
import com.telvilia.mobile.domain.review.common.model.dto.LLMKeywordVO
import com.telvilia.mobile.domain.review.common.view.widget.StickyViewAnchorView
import com.telvilia.mobile.domain.review.databinding.ReviewLlmKeywordViewV2Binding
import com.telvilia.mobile.foundation.util.view.dpToPixels
import com.telvilia.mobile.rds.extension.dynamiclayout.applyDataModel
import com.telvilia.mobile.rds.parts.util.setGone
import com.telvilia.mobile.rds.parts.util.setVisible

/**
 * LLM 키워드 뷰 V2
 * removeAllViews + 재구성 방식
 * 선택 시 sduiSelectedFlexbox, 해제 시 sduiUnselectedFlexbox 기반으로 뷰 교체
 */
class LLMKeywordViewV2 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr), StickyViewAnchorView {

    /**
     * The layout is inflated with this view as its parent, so the title, keywordContainer and
     * feedbackArea it exposes are drawn inside this LinearLayout.
     */
    private val binding: ReviewLlmKeywordViewV2Binding =
        ReviewLlmKeywordViewV2Binding.inflate(LayoutInflater.from(context), this)

    /**
     * Lazy holders: the action is only resolved when .value is read, and the resolved action may
     * itself be null.
     */
    private var keywordAction: Lazy<LLMKeywordAction?>? = null
    /**
     * Read by onKeywordClicked through the view instance to request scrolling after a toggle;
     * while null (before any bind), those scroll calls are skipped.
     */
    private var scrollAction: Lazy<LLMKeywordScrollAction?>? = null
    /**
     * Set in renderKeywords for an item that arrives with isSelected true; if several do, the last
     * one wins. Both fields are cleared when a chip is deselected.
     */
    private var selectedFeedbackItem: FeedbackItemsVO? = null  // 현재 선택된 피드백 아이템
    /**
     * onKeywordClicked reads this to redraw the earlier chip as unselected when a different chip
     * is selected.
     */
    private var selectedItemView: LLMKeywordItemView? = null  // 현재 선택된 뷰

    /**
     * Full width, wrap-content height and vertical orientation, so the inflated sections stack top
     * to bottom at their own heights.
     */
    init {
        layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        orientation = VERTICAL
    }

    /**
     * LLM 키워드 바인딩 (FeedbackItemsVO 기반)
     */
    fun bind(
        data: LLMKeywordVO,
        lLMFeedbackAreaAction: Lazy<LLMFeedbackAreaAction>,
        lLMKeywordAction: Lazy<LLMKeywordAction?>,
        lLMKeywordScrollAction: Lazy<LLMKeywordScrollAction?>
    ) {
        // Stored before the chips are rendered, so clicks that read scrollAction from this view
        // see the holders from the latest bind.
        this.keywordAction = lLMKeywordAction
        this.scrollAction = lLMKeywordScrollAction

        // 제목 바인딩
        val sduiLlmReviewHeader = data.sduiLlmReviewHeader
        // The server-driven header takes precedence; the plain llmReviewHeader model is used only
        // when sduiLlmReviewHeader is null.
        if (sduiLlmReviewHeader != null) {
            binding.title.bindFlexLayoutSized(
                data = sduiLlmReviewHeader,
                dependenciesProvider = DependenciesProviderImpl.createCommonProvider(
                    context = context
                ),
                viewWidth = ViewGroup.LayoutParams.MATCH_PARENT,
                shouldSetSpanCount = true
            )
        } else {
            binding.title.applyDataModel(data.llmReviewHeader)
        }

        // 키워드 아이템들 바인딩
        renderKeywords(data.feedbackItems, lLMKeywordAction)

        // 하단 결과 설명 바인딩
        binding.feedbackArea.bindFeedback(data.feedbackArea, lLMFeedbackAreaAction)

        // 로깅
        ComponentLogFacade.scanLog(data.logging)

        // This check runs after renderKeywords, so a null or empty feedbackItems list leaves the
        // container empty and hides the whole section, title and feedback area included.
        if (binding.keywordContainer.childCount == 0) {
            setGone()
        }
    }

    /**
     * 키워드 아이템들을 렌더링
     */
    private fun renderKeywords(
        feedbackItems: List<FeedbackItemsVO>?,
        lLMKeywordAction: Lazy<LLMKeywordAction?>
    ) {
        // Clears the chips from an earlier bind so rebinding does not duplicate them; their tags
        // and click listeners are dropped with them.
        binding.keywordContainer.removeAllViews()

        // A null list renders nothing, and the view then goes through the empty check in bind.
        feedbackItems?.forEach { item ->
            val itemView = LLMKeywordItemView(context).apply {
                layoutParams = LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                ).apply {
                    // 6dp end and bottom margins leave a gap after each chip and below each line
                    // of chips, converted with this context's density.
                    marginEnd = dpToPixels(6, context)
                    bottomMargin = dpToPixels(6, context)
                }
            }

            // 초기 상태 설정
            val isSelected = item.isSelected == true

            // The tag under R.id.llm_keyword_selected is what onKeywordClicked reads as the chip's
            // state. Only isSelected == true counts as selected, so a null value starts the chip
            // unselected.
            if (isSelected) {
                itemView.setTag(R.id.llm_keyword_selected, true)
                selectedItemView = itemView
                selectedFeedbackItem = item
            } else {
                // 해제 상태로 시작해서
                itemView.setTag(R.id.llm_keyword_selected, false)
            }

            // Picks the variant to draw and the view that receives clicks. A server-driven
            // flexbox, when present, is bound into sduiView and the click target is
            // sduiClickableArea; otherwise the plain model goes to flexboxLayout and the click
            // target is clickableArea. Example: a selected item whose sduiSelectedFlexbox is null
            // gets sduiView gone, flexboxLayout showing selectedFlexbox, and the listener on
            // clickableArea.
            val clickableArea =
                if (isSelected) {
                    item.sduiSelectedFlexbox?.let {
                        itemView.sduiView.setVisible()
                        itemView.sduiClickableArea.setVisible()
                        itemView.clickableArea.setGone()
                        itemView.flexboxLayout.setGone()
                        itemView.sduiView.bindContainerView(
                            data = it,
                            dependenciesProvider = DependenciesProviderImpl.createCommonProvider(
                                itemView.context
                            )
                        )
                        itemView.sduiClickableArea
                    } ?: run {
                        itemView.sduiView.setGone()
                        itemView.flexboxLayout.setVisible()
                        itemView.flexboxLayout.applyDataModel(item.selectedFlexbox)
                        itemView.clickableArea
                    }
                } else {
                    item.sduiUnselectedFlexbox?.let {
                        itemView.sduiView.setVisible()
                        itemView.sduiClickableArea.setVisible()
                        itemView.clickableArea.setGone()
                        itemView.flexboxLayout.setGone()
                        itemView.sduiView.bindContainerView(
                            data = it,
                            dependenciesProvider = DependenciesProviderImpl.createCommonProvider(
                                itemView.context
                            )
                        )
                        itemView.sduiClickableArea
                    } ?: run {
                        itemView.sduiView.setGone()
                        itemView.flexboxLayout.setVisible()
                        itemView.flexboxLayout.applyDataModel(item.unselectedFlexbox)
                        itemView.clickableArea
                    }
                }
            // The lambda captures this itemView and item, so each click toggles this chip with its
            // own data and the action holder passed to this bind.
            ClickHookDispatcher.setOnClickListener(clickableArea) { view ->
                onKeywordClicked(itemView, item, this@LLMKeywordViewV2, lLMKeywordAction, view)
            }

            binding.keywordContainer.addView(itemView)
        }
    }

    /**
     * 로깅
     */
    private fun logKeywordToggle(logging: LoggingVO?, onOffType: String) {
        // Writes onOffType into the mandatory map of the first click schema, changing the item's
        // logging object in place. If any link in that chain is null or the list is empty, nothing
        // is written, but sendClickLogs still receives the logging object.
        logging?.loggingBypass?.clickSchemas?.getOrNull(0)?.mandatory?.put("onOffType", onOffType)
        ComponentLogFacade.sendClickLogs(logging)
    }

    /**
     * onKeywordClicked takes the view as v so it can reach its private binding, fields and
     * logKeywordToggle.
     */
    companion object {
        /**
         * 키워드 클릭 처리
         */
        @JvmStatic
        private fun onKeywordClicked(
            itemView: LLMKeywordItemView,
            item: FeedbackItemsVO,
            v: LLMKeywordViewV2,
            lLMKeywordAction: Lazy<LLMKeywordAction?>,
            clickView: View
        ) {

            // A missing or non-Boolean tag counts as unselected, so that click takes the select
            // path.
            val isSelected = (itemView.getTag(R.id.llm_keyword_selected) as? Boolean) == true
            if (isSelected) {
                // 해제 상태로 변경
                itemView.setTag(R.id.llm_keyword_selected, false)

                // Only the visibility of sduiView and flexboxLayout changes here; the view that
                // got the click listener in renderKeywords stays the same.
                item.sduiUnselectedFlexbox?.let {
                    itemView.sduiView.setVisible()
                    itemView.flexboxLayout.setGone()
                    itemView.sduiView.bindContainerView(
                        data = it,
                        dependenciesProvider = DependenciesProviderImpl.createCommonProvider(
                            itemView.context
                        )
                    )
                } ?: run {
                    itemView.sduiView.setGone()
                    itemView.flexboxLayout.setVisible()
                    itemView.flexboxLayout.applyDataModel(item.unselectedFlexbox)
                }

                // 로깅 (해제 상태)
                v.logKeywordToggle(item.logging, "off")

                // Order after the redraw: log "off", pass false to the feedback area, request a
                // scroll, then notify keywordAction with a null keyword number and
                // shouldRequestEffect false.
                v.binding.feedbackArea.setDescription(false)

                v.scrollAction?.value?.requestScrollAfterLoad()

                // effect 파라미터를 외부로 전달 (상태 변경 직후 호출)
                lLMKeywordAction.value?.onKeywordSelectionUpdatedV2(
                    changeKeywordNo = null,
                    shouldRequestEffect = false
                )

                // Cleared last, so a following selection finds no earlier chip to redraw.
                v.selectedItemView = null
                v.selectedFeedbackItem = null
            } else {
                // 선택 상태로 변경
                itemView.setTag(R.id.llm_keyword_selected, true)

                // Uses the same precedence as the deselect path, but with the selected variants.
                item.sduiSelectedFlexbox?.let {
                    itemView.sduiView.setVisible()
                    itemView.flexboxLayout.setGone()
                    itemView.sduiView.bindContainerView(
                        data = it,
                        dependenciesProvider = DependenciesProviderImpl.createCommonProvider(
                            itemView.context
                        )
                    )
                } ?: run {
                    itemView.sduiView.setGone()
                    itemView.flexboxLayout.setVisible()
                    itemView.flexboxLayout.applyDataModel(item.selectedFlexbox)
                }

                // 로깅 (선택 상태)
                v.logKeywordToggle(item.logging, "on")

                // Order after the redraw: log "on", pass true to the feedback area, request a
                // scroll, then notify keywordAction with this item's id.
                v.binding.feedbackArea.setDescription(true)

                v.scrollAction?.value?.requestScrollAfterLoad()

                // effect 파라미터를 외부로 전달 (상태 변경 직후 호출)
                lLMKeywordAction.value?.onKeywordSelectionUpdatedV2(
                    changeKeywordNo = item.id,
                    shouldRequestEffect = false
                )

                // Redraws the remembered chip using its item's unselected variant, chosen by
                // whether that item has an sduiUnselectedFlexbox. Example: after a deselect both
                // fields are null, so this falls to the else branch and every ?. call does
                // nothing.
                if (v.selectedFeedbackItem?.sduiUnselectedFlexbox != null) {
                    // 새로운 키워드를 선택할 경우 이전에 선택한 키워드를 비활성화 처리
                    v.selectedItemView?.sduiView?.setVisible()
                    v.selectedItemView?.flexboxLayout?.setGone()
                    v.selectedFeedbackItem?.sduiUnselectedFlexbox?.let {
                        v.selectedItemView?.flexboxLayout?.bindFlexLayoutSized(
                            data = it,
                            dependenciesProvider = DependenciesProviderImpl.createCommonProvider(
                                itemView.context
                            )
                        )
                    }
                } else {
                    // 새로운 키워드를 선택할 경우 이전에 선택한 키워드를 비활성화 처리
                    v.selectedItemView?.sduiView?.setGone()
                    v.selectedItemView?.flexboxLayout?.setVisible()
                    v.selectedItemView?.flexboxLayout?.applyDataModel(
                        v.selectedFeedbackItem?.unselectedFlexbox
                    )
                }
            }

            // Both paths end here: a relayout, because the swapped variant can change the chip's
            // size, followed by scrollToTop(true).
            v.requestLayout()
            v.scrollAction?.value?.scrollToTop(true)
        }
    }
}
