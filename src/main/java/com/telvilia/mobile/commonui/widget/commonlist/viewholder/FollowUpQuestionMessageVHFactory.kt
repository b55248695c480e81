/*
 * Builds the list row for a follow-up question message: a title plus one inflated row per
 * question, each either a tap-to-submit question or a collapsible group of option chips with an
 * optional submit button. Taps become submissions sent to the injected AIChatBottomSheetProxy.
 * Expansion state and chip choices are written back into the question objects, so a rebind of the
 * same objects restores them. Exposure is reported for every bind. When the logging carries an
 * interactionId, the holder also drives a viewing timer that starts when the row is fully on
 * screen and ends when it no longer is, re-checked on scroll events and on lifecycle resume, pause
 * and stop.
 */
package com.telvilia.mobile.commonui.widget.commonlist.viewholder

import android.graphics.Rect
import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import com.telvilia.mobile.common.clickhook.ClickHookDispatcher
import com.telvilia.mobile.common.dto.aichat.FollowUpQuestionMessageEntity
import com.telvilia.mobile.common.dto.logging.LoggingVO
import com.telvilia.mobile.common.dto.widget.TextAttributeVO
import com.telvilia.mobile.common.logger.fluent.newlog.EventModel
import com.telvilia.mobile.common.module.di.lazyInject
import com.telvilia.mobile.commonui.R
import com.telvilia.mobile.commonui.databinding.ItemFollowUpQuestionBinding
import com.telvilia.mobile.commonui.databinding.LayoutCustomChipOptionBinding
import com.telvilia.mobile.commonui.databinding.LayoutFollowUpQuestionMessageBinding
import com.telvilia.mobile.commonui.fragment.aichatbottomsheet.AIChatBottomSheetProxy
import com.telvilia.mobile.commonui.rds.mvvm.getOrCreateLifecycleOwner
import com.telvilia.mobile.foundation.util.view.itemContext
import com.telvilia.mobile.rds.extension.service.RDS_SERVICE_LOGGING
import com.telvilia.mobile.rds.extension.service.RdsLoggingService
import com.telvilia.mobile.rds.extension.util.renderRichTextWithFlag
import kotlin.collections.emptyList

class FollowUpQuestionMessageVHFactory : CommonViewHolderFactory<FollowUpQuestionMessageEntity> {
    /**
     * Inflates with attachToParent false, so the list that owns parent attaches the root itself.
     */
    override fun createViewHolder(parent: ViewGroup): CommonViewHolder<FollowUpQuestionMessageEntity> {
        return VH(
            LayoutFollowUpQuestionMessageBinding.inflate(LayoutInflater.from(parent.context), parent, false),
        )
    }

    private class VH(
        private val binding: LayoutFollowUpQuestionMessageBinding,
    ) : CommonViewHolder<FollowUpQuestionMessageEntity>(binding.root) {
        /**
         * Latest bound message; click lambdas, chip styling and submissions read it at tap time
         * rather than capturing the data passed to bindItem.
         */
        private var entity: FollowUpQuestionMessageEntity? = null
        /**
         * Edge flag for the viewing timer, so the proxy gets one start per visible stretch and one
         * end per hidden stretch instead of a call per check.
         */
        private var timerRunning = false
        /**
         * Resolved lazily; every proxy call goes through value?, so with no proxy, submissions,
         * scrolling and timing silently do nothing.
         */
        private val proxyLazy by lazyInject<AIChatBottomSheetProxy>()
        /**
         * Kept so observeScrollEvents can detach this holder's previous observer before attaching
         * a new one, leaving at most one per holder.
         */
        private var scrollObserver: androidx.lifecycle.Observer<Int>? = null

        /**
         * The title is rendered only while no question is selected. Question rows are appended to
         * questionList, so recycle's removeAllViews is what keeps a rebind from stacking rows.
         * Exposure is tracked before the interactionId check; duration logging, scroll and
         * lifecycle observation run only when an interactionId is found.
         */
        override fun bindItem(data: FollowUpQuestionMessageEntity?) {
            entity = data
            binding.questionList.visibility = View.VISIBLE
            binding.questionList.dividerDrawable = ContextCompat.getDrawable(itemContext, R.drawable.ai_followup_question_divider)
            binding.questionList.showDividers = LinearLayout.SHOW_DIVIDER_MIDDLE
            if (data?.selectedQuestion == null) {
                binding.title.renderRichTextWithFlag(data?.title)
            }

            renderQuestions(data)

            val loggingService: RdsLoggingService? =
                proxyLazy.value?.rdsExtensionServiceProvider?.get(RDS_SERVICE_LOGGING)
            loggingService?.doExposureTracking(data?.logging)
            val interactionId = findInteractionId(data?.logging) ?: return

            logDuration(interactionId, data?.logging)
            observeScrollEvents()
            observeLifecycle(interactionId)
        }

        /**
         * A null message or null question list renders no rows; the list stays visible but empty.
         */
        private fun renderQuestions(data: FollowUpQuestionMessageEntity?) {
            if (data == null) {
                return
            }

            data.questions?.forEach { question ->
                renderQuestion(question, data.submitButtonLabel)
            }
        }

        /**
         * Three row shapes. With no options, tapping the text submits it with an empty option
         * list. With options, chips are added and the row toggles open and closed. With
         * multi-selection, the submit button is also labelled and wired. The row is inflated
         * before the null check, but a question with null text is dropped without being added.
         */
        private fun renderQuestion(
            question: FollowUpQuestionMessageEntity.FollowupQuestion,
            submitButtonLabel: List<TextAttributeVO>?,
        ) {
            val itemBinding = ItemFollowUpQuestionBinding.inflate(LayoutInflater.from(itemContext))
            val title = question.question ?: return

            itemBinding.question.text = question.question
            itemBinding.startIcon.visibility = View.VISIBLE
            itemBinding.arrowIcon.visibility = View.GONE

            // Question-only row: no chips or arrow, and a tap submits at once through
            // submitSingleSelection.
            if (question.options.isNullOrEmpty()) {
                itemBinding.optionsContainer.visibility = View.GONE
                itemBinding.arrowIcon.visibility = View.GONE
                ClickHookDispatcher.setOnClickListener(itemBinding.question) {
                    submitSingleSelection(title)
                }
            } else {
                itemBinding.optionsContainer.visibility = View.GONE

                itemBinding.arrowIcon.visibility = View.VISIBLE
                itemBinding.arrowIcon.background = null
                question.options?.forEach { option ->
                    val optionBinding = createOptionChip(option, question, itemBinding)
                    itemBinding.optionsContainer.addView(optionBinding.root)
                }
                // Calls scrollToBottom while the row is still being built, once for each
                // multi-selection question, before this row is added to the list.
                if (question.allowMultipleSelection) {
                    proxyLazy.value?.scrollToBottom()
                    itemBinding.submitButton.renderRichTextWithFlag(submitButtonLabel)
                    ClickHookDispatcher.setOnClickListener(itemBinding.submitButton) {
                        submitMultiSelection(title, question)
                    }
                }

                //템플릿 반영
                if (question.isExpanded) {
                    // isExpanded lives on the question model, so this branch restores the open or
                    // closed state on rebinding the same object.
                    itemBinding.optionsContainer.visibility = View.VISIBLE
                    itemBinding.question.typeface = Typeface.DEFAULT_BOLD
                    itemBinding.arrowIcon.setImageResource(R.drawable.chevron_up)
                } else {
                    itemBinding.optionsContainer.visibility = View.GONE
                    itemBinding.question.typeface = Typeface.DEFAULT
                    itemBinding.arrowIcon.setImageResource(R.drawable.chevron_down)
                }

                ClickHookDispatcher.setOnClickListener(itemBinding.question) {
                    toggleExpanded(question, itemBinding)
                }

                ClickHookDispatcher.setOnClickListener(itemBinding.arrowIcon) {
                    toggleExpanded(question, itemBinding)
                }

            }
            // Tags the row root with its question model.
            itemBinding.root.tag = question
            if (question.allowMultipleSelection) {
                // Shown only while something is picked. For example, selectedOptions [] gives
                // GONE, and [A] gives VISIBLE.
                itemBinding.submitButton.visibility = if (question.selectedOptions.isNotEmpty()) {
                    View.VISIBLE
                } else {
                    View.GONE
                }
            } else {
                itemBinding.submitButton.visibility = View.GONE
            }

            // Compared with ==. For the message's selected question the start icon is hidden and
            // the chips are forced open, overriding the collapsed state set above without changing
            // isExpanded.
            if (question == entity?.selectedQuestion) {
                itemBinding.startIcon.visibility = View.GONE
                itemBinding.optionsContainer.visibility = View.VISIBLE
            }

            binding.questionList.addView(itemBinding.root)
        }

        /**
         * Sends the message's submissionSchema with the tapped text and no options.
         */
        private fun submitSingleSelection(question: String) {
            proxyLazy.value?.onFollowupQuestionSubmit(
                entity?.submissionSchema,
                question,
                emptyList(),
            )
        }

        /**
         * Copies the current selections with toList, so the proxy gets a snapshot that later chip
         * taps do not alter.
         */
        private fun submitMultiSelection(
            questionText: String,
            question: FollowUpQuestionMessageEntity.FollowupQuestion,
        ) {
            proxyLazy.value?.onFollowupQuestionSubmit(
                entity?.submissionSchema,
                questionText,
                question.selectedOptions.toList(),
            )
        }

        /**
         * Flips isExpanded and, together with it, the typeface, the chevron and the animated chips
         * container, so the model and the view stay in step for the next bind.
         */
        private fun toggleExpanded(
            question: FollowUpQuestionMessageEntity.FollowupQuestion,
            itemBinding: ItemFollowUpQuestionBinding,
        ) {
            if (!question.isExpanded) {
                itemBinding.question.typeface = Typeface.DEFAULT_BOLD
                animateVisibility(itemBinding.optionsContainer, true)
                question.isExpanded = true
                itemBinding.arrowIcon.setImageResource(R.drawable.chevron_up)

                /**
                 * post 를 사용하여 현재까지 완료한 레이아웃 렌더를 완료 된 후
                 * 실행
                 */
                itemBinding.question.post {
                    proxyLazy.value?.scrollToBottom()
                }
            } else {
                itemBinding.question.typeface = Typeface.DEFAULT
                animateVisibility(itemBinding.optionsContainer, false)
                question.isExpanded = false
                itemBinding.arrowIcon.setImageResource(R.drawable.chevron_down)
            }
        }

        /**
         * Each chip click toggles its option in question.selectedOptions. Multi-selection then
         * only updates the submit button's visibility. Single selection submits immediately with
         * the selections collected so far. For example, with nothing picked, tapping A submits
         * (schema, title, [A]).
         */
        private fun createOptionChip(
            option: String,
            question: FollowUpQuestionMessageEntity.FollowupQuestion,
            itemBinding: ItemFollowUpQuestionBinding
        ): LayoutCustomChipOptionBinding {
            val optionBinding = LayoutCustomChipOptionBinding.inflate(LayoutInflater.from(itemContext))
            optionBinding.optionName.text = option

            ClickHookDispatcher.setOnClickListener(optionBinding.container) {
                if (question.selectedOptions.contains(option)) {
                    question.selectedOptions.remove(option)
                } else {
                    question.selectedOptions.add(option)
                }
                updateChipStyle(optionBinding, option)

                if (question.allowMultipleSelection) {
                    itemBinding.submitButton.visibility = if (question.selectedOptions.isNotEmpty()) {
                        View.VISIBLE
                    } else {
                        View.GONE
                    }
                } else {
                    // The title was non-null when the row was rendered, because renderQuestion
                    // returns early otherwise; this throws only if it has become null since.
                    val title = question.question
                        ?: throw IllegalArgumentException("Required value was null.")
                    proxyLazy.value?.onFollowupQuestionSubmit(
                        entity?.submissionSchema,
                        title,
                        question.selectedOptions.toList()
                    )
                }
            }

            // 🔽 스타일 설정
            updateChipStyle(optionBinding, option)



            // Runs once per chip and yields the same result as the check in renderQuestion, since
            // it reads the same selectedOptions.
            if (question.allowMultipleSelection) {
                itemBinding.submitButton.visibility = if (question.selectedOptions.isNotEmpty()) {
                    View.VISIBLE
                } else {
                    View.GONE
                }
            }

            return optionBinding
        }

        /**
         * The highlight is decided by entity.selectedQuestion's selectedOptions, not by the
         * question the chip belongs to. A chip looks selected only when that question holds an
         * equal option string, and with no selected question every chip looks unselected.
         */
        private fun updateChipStyle(binding: LayoutCustomChipOptionBinding, option: String) {
            val isSelected = entity
                ?.selectedQuestion
                ?.selectedOptions
                ?.contains(option) == true

            if (isSelected) {
                val selectedDrawable = ContextCompat.getDrawable(itemContext, R.drawable.bg_selectable_option_chip_selected)
                binding.container.background = selectedDrawable
                binding.optionName.setTextColor(ContextCompat.getColor(itemContext, R.color.rds_blue_600))
            } else {
                val unselectedDrawable = ContextCompat.getDrawable(itemContext, R.drawable.bg_selectable_option_chip_unselected)
                binding.container.background = unselectedDrawable
                binding.optionName.setTextColor(ContextCompat.getColor(itemContext, R.color.rds_bluegray_900))
            }
        }

        /**
         * The current visibility, not alpha, decides whether there is work to do. Showing starts
         * from alpha 0 and fades in over 250 ms. Hiding fades out over 180 ms and only then sets
         * GONE, so the view stays VISIBLE during the fade.
         */
        private fun animateVisibility(view: View, visible: Boolean) {
            val isVisible = view.visibility == View.VISIBLE
            if (isVisible == visible) return

            if (visible) {
                view.alpha = 0f
                view.visibility = View.VISIBLE
                view.animate()
                    .alpha(1f)
                    .setDuration(250)
                    .setListener(null)
            } else {
                view.animate()
                    .alpha(0f)
                    .setDuration(180)
                    .withEndAction {
                        hideView(view)
                    }
            }
        }

        private fun hideView(view: View) {
            view.visibility = View.GONE
        }

        /**
         * Gathers the exposureSchemas list first and then the single exposureSchema, and returns
         * the first String interactionId among them. For example, schemas [no id, "x"] plus a
         * schema with "y" gives "x". Null logging or a null loggingBypass gives null.
         */
        private fun findInteractionId(recommendationLog: LoggingVO?): String? {
            if (recommendationLog == null) {
                return null
            }
            val exposureModel = recommendationLog.loggingBypass ?: return null
            val allEvents = mutableListOf<EventModel>()

            exposureModel.exposureSchemas?.let { schemas ->
                allEvents.addAll(schemas)
            }

            exposureModel.exposureSchema?.let { schema ->
                allEvents.add(schema)
            }

            allEvents.forEach { event ->
                val id = event.mandatory["interactionId"] as? String
                if (id != null) {
                    return id
                }
            }

            return null
        }

        /**
         * Clears the rows, the list visibility and the title so the holder can be rebound.
         */
        override fun recycle() {
            super.recycle()
            binding.questionList.removeAllViews()
            binding.questionList.visibility = View.GONE
            binding.title.text = null
        }

        /**
         * Divides the on-screen height by the full height. For example, a 400 px row with a 300 px
         * tall global visible rect gives 0.75. A view that is not VISIBLE, not yet laid out
         * (height 0) or fully off screen gives 0.
         */
        private fun getVisibleRatio(view: View): Double {
            if (view.visibility != View.VISIBLE) return 0.0
            val h = view.height
            if (h <= 0) return 0.0
            val rect = Rect()
            val isVisible = view.getGlobalVisibleRect(rect)
            if (!isVisible) return 0.0
            val visibleHeight = rect.bottom - rect.top
            return visibleHeight.toDouble() / h.toDouble()
        }

        /**
         * Only a ratio of at least 1.0, meaning the whole height is on screen, counts as fully
         * visible.
         */
        private fun isFullyVisible(view: View): Boolean {
            return getVisibleRatio(view) >= 1.0
        }

        private fun logDuration(interactionId: String, recommendationLog: LoggingVO?) {
            recommendationLog ?: return
            proxyLazy.value?.addFollowupQuestionDurationLog(interactionId, recommendationLog)
        }

        /**
         * Looks the interactionId up again from entity instead of taking it as a parameter, and
         * returns without observing when the proxy or the id is missing.
         */
        private fun observeScrollEvents() {
            val uxLog = proxyLazy.value ?: return
            val interactionId = findInteractionId(entity?.logging) ?: return

            scrollObserver?.let {
                uxLog.scrollEventLiveData.removeObserver(it)
            }

            scrollObserver = androidx.lifecycle.Observer {
                updateTimerState(it, interactionId)
            }
            scrollObserver?.let {
                // Observes with a lifecycle owner obtained from the root view, so delivery follows
                // that owner's state.
                uxLog.scrollEventLiveData.observe(binding.root.getOrCreateLifecycleOwner(), it)
            }
        }

        /**
         * Resume posts a start check, and pause or stop posts a stop check. Posting runs the check
         * after the work already queued on the view, such as pending layout, so the visibility
         * measurement sees the settled row.
         */
        private fun observeLifecycle(interactionId: String) {
            binding.root.getOrCreateLifecycleOwner().lifecycle.addObserver(
                LifecycleEventObserver { _, event ->
                    when (event) {
                        Lifecycle.Event.ON_RESUME -> {
                            binding.root.post { startTimerDeferred(interactionId) }
                        }

                        Lifecycle.Event.ON_STOP, Lifecycle.Event.ON_PAUSE -> {
                            binding.root.post { stopTimerDeferred(interactionId) }
                        }

                        else -> Unit
                    }
                }
            )
        }

        /**
         * Both deferred helpers call updateTimerState with -1, so whether the timer starts or ends
         * is decided by visibility at that moment, not by which lifecycle event fired.
         */
        private fun startTimerDeferred(interactionId: String) {
            updateTimerState(-1, interactionId)
        }

        private fun stopTimerDeferred(interactionId: String) {
            updateTimerState(-1, interactionId)
        }

        /**
         * position is not read; only current full visibility matters. For example, while stopped,
         * a check at ratio 1.0 starts the timer; later checks at 1.0 do nothing; a check at 0.6
         * ends it with the current time.
         */
        private fun updateTimerState(position: Int, interactionId: String) {
            if (isFullyVisible(binding.root)) {
                if (!timerRunning) {
                    val now = System.currentTimeMillis()
                    proxyLazy.value?.onFollowupQuestionTimerStarted(interactionId, now)
                    timerRunning = true
                }
            } else {
                if (timerRunning) {
                    val now = System.currentTimeMillis()
                    proxyLazy.value?.onFollowupQuestionTimerEnded(interactionId, now)
                    timerRunning = false
                }
            }
        }

        companion object
    }
}
