/*
 * Shows an AI summary text through a small state machine: SummaryLoading renders placeholder
 * loading text, ContentLoading types the summary out one character at a time, ContentCollapsed
 * clips it to minLines with an expand control, and ContentExpanded shows up to 75 lines with an
 * optional collapse control. bind stores the model and providers, then picks a starting state.
 * Every change of currentState goes through setCurrentState, which calls render. The guard
 * functions expandContent, collapseContent, showContentLoading and showSummaryLoading accept only
 * certain earlier states. Along the way the view writes loadingStartTime, isExpandable,
 * visibleClickables and feedbackOptions into each map of clientDataForLogging, and handles thumbs
 * up/down feedback with click logs and optional bottom sheets.
 */
package com.telvilia.mobile.commonui.widget

import android.content.Context
import android.text.Spanned
import android.text.style.ClickableSpan
import android.text.style.URLSpan
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import com.telvilia.front.datamodel.common.definition.action.ActionVO
import com.telvilia.front.datamodel.common.definition.business.AISummaryFeedbackVO
import com.telvilia.front.datamodel.common.definition.business.AnimatedAISummaryVO
import com.telvilia.front.datamodel.common.definition.rds.misc.RichTextItemVO
import com.telvilia.front.datamodel.common.definition.rds.units.SnackbarVO
import com.telvilia.mobile.common.clickhook.ClickHookDispatcher
import com.telvilia.mobile.common.dto.coupanggpt.SelectedUserFeedback
import com.telvilia.mobile.common.dto.logging.LoggingVO
import com.telvilia.mobile.common.logger.facade.ComponentLogFacade
import com.telvilia.mobile.common.logger.util.parseLoggingVo
import com.telvilia.mobile.commonui.R
import com.telvilia.mobile.commonui.databinding.LayoutBusinessAiSummaryViewBinding
import com.telvilia.mobile.commonui.rds.mvvm.getOrCreateLifecycleOwner
import com.telvilia.mobile.commonui.widget.SummaryViewState.ContentCollapsed
import com.telvilia.mobile.commonui.widget.SummaryViewState.ContentExpanded
import com.telvilia.mobile.commonui.widget.SummaryViewState.ContentLoading
import com.telvilia.mobile.commonui.widget.SummaryViewState.SummaryLoading
import com.telvilia.mobile.commonui.widget.commonlist.template.binder.DependenciesProvider
import com.telvilia.mobile.commonui.widget.commonlist.template.binder.setBackgroundStyle
import com.telvilia.mobile.commonui.widget.util.TruncatingRichTextContainerAdapter
import com.telvilia.mobile.foundation.util.view.toSpPixels
import com.telvilia.mobile.rds.extension.dynamiclayout.applyDataModel
import com.telvilia.mobile.rds.extension.service.ActionHandleService
import com.telvilia.mobile.rds.extension.service.RDS_SERVICE_ACTION_HANDLE
import com.telvilia.mobile.rds.extension.service.RDS_SERVICE_LOGGER
import com.telvilia.mobile.rds.extension.service.RDS_SERVICE_LOGGING
import com.telvilia.mobile.rds.extension.service.RdsExtensionServiceProvider
import com.telvilia.mobile.rds.extension.service.Service
import com.telvilia.mobile.rds.extension.util.renderRichTextWithFlag
import com.telvilia.mobile.rds.openplatform.adapter.buildRichText
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import java.io.Serializable

class BusinessAISummaryView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Inflated at construction, so every bound view exists before bind or any render runs.
     */
    private val binding = LayoutBusinessAiSummaryViewBinding.inflate(LayoutInflater.from(context), this)
    private var dependenciesProvider: DependenciesProvider? = null
    /**
     * Starts as the global singleton and is replaced by the provider passed to bind.
     */
    private var serviceProvider: RdsExtensionServiceProvider = RdsExtensionServiceProvider.getInstance()
    /**
     * render writes isExpanded back into this model, so binding the same object again reopens it
     * expanded through the first check in bind.
     */
    private var aiSummaryData: AnimatedAISummaryVO? = null
    /**
     * The running typing coroutine, cancelled before a new one starts and when the view detaches
     * during ContentLoading.
     */
    private var typingJob: Job? = null
    /**
     * Null until bind picks a first state; every guard treats null as allowing its transition.
     */
    private var currentState: SummaryViewState? = null
    /**
     * Last thumb selection; bind does not clear it, so icons keep it across rebinds of this view.
     */
    private var userFeedback: SelectedUserFeedback? = null
    /**
     * Each assignment fills the new maps in place with the derived fields already known:
     * isExpandable, loadingStartTime and, in collapsed or expanded state, visibleClickables.
     */
    var clientDataForLogging: List<MutableMap<String, Serializable>>? = null
        set(value) {
            field = value
            updateExpandableFlags()
            applyLoadingStartTime()
            updateClickableSpanData(currentState)
        }
    /**
     * Set when summary loading starts and copied into every logging map as loadingStartTime.
     */
    var asyncLoadingStartTimestamp: Long? = null

    /**
     * Given to the toggle flexbox so its COLLAPSE_AI_SUMMARY and EXPAND_AI_SUMMARY actions return
     * here; each logs the matching button's click before changing state, and any other action type
     * goes to the current serviceProvider's action handler.
     */
    private val actionHandlerService = object : ActionHandleService {
        override fun handleAction(context: Context?, actionVO: ActionVO<*>) {
            when (actionVO.type) {
                "COLLAPSE_AI_SUMMARY" -> {
                    serviceProvider.get(RDS_SERVICE_LOGGING)
                        .doClickTracking(aiSummaryData?.seeMoreToggleButton?.collapseButton?.logging)
                    collapseContent(isDetached = false)
                }

                "EXPAND_AI_SUMMARY" -> {
                    serviceProvider.get(RDS_SERVICE_LOGGING)
                        .doClickTracking(aiSummaryData?.seeMoreToggleButton?.expandButton?.logging)
                    expandContent()
                }

                else -> serviceProvider.get(RDS_SERVICE_ACTION_HANDLE).handleAction(context, actionVO)
            }
        }
    }

    /**
     * Only null or ContentCollapsed can expand; while either loading state is showing this does
     * nothing, so the typing animation cannot be skipped by an expand action.
     */
    private fun expandContent() {
        if (currentState == null || currentState is ContentCollapsed) {
            setCurrentState(ContentExpanded)
        }
    }

    /**
     * Accepted from null, ContentLoading (end of typing or detach) and ContentExpanded; ignored
     * during SummaryLoading and when already collapsed. isDetached marks a detach-driven collapse,
     * which makes updateExpandableFlags and scheduleFlexboxUpdate skip their work.
     */
    private fun collapseContent(isDetached: Boolean) {
        if (currentState == null || currentState is ContentLoading || currentState is ContentExpanded) {
            setCurrentState(ContentCollapsed(isDetached))
        }
    }

    /**
     * Typing can start only as a first state or right after summary loading.
     */
    private fun showContentLoading() {
        if (currentState == null || currentState is SummaryLoading) {
            setCurrentState(ContentLoading)
        }
    }

    /**
     * The timestamp is restamped whenever the state is not already SummaryLoading, but the state
     * only switches when it is null, so later calls can update the logged start time without
     * changing what is shown.
     */
    private fun showSummaryLoading() {
        if (currentState != SummaryLoading) {
            asyncLoadingStartTimestamp = System.currentTimeMillis()
            applyLoadingStartTime()
        }

        if (currentState == null) {
            setCurrentState(SummaryLoading)
        }
    }

    /**
     * Null hides both icons and clears their listeners. Otherwise icons are refreshed from
     * userFeedback, and the click lambdas read the userFeedback property at tap time, so the
     * previous selection they pass is always current.
     */
    private fun bindFeedbackButtons(feedbackData: AISummaryFeedbackVO?) {
        if (feedbackData == null) {
            binding.thumbsUpIcon.visibility = GONE
            ClickHookDispatcher.setOnClickListener(binding.thumbsUpIcon, null)
            binding.thumbsDownIcon.visibility = GONE
            ClickHookDispatcher.setOnClickListener(binding.thumbsDownIcon, null)
            return
        }
        updateFeedbackIcons(userFeedback)

        binding.thumbsUpIcon.visibility = VISIBLE
        ClickHookDispatcher.setOnClickListener(binding.thumbsUpIcon) {
            handleFeedbackSelected(feedbackData, userFeedback, selectedUserFeedback = SelectedUserFeedback.UP)
        }

        binding.thumbsDownIcon.visibility = VISIBLE
        ClickHookDispatcher.setOnClickListener(binding.thumbsDownIcon) {
            handleFeedbackSelected(feedbackData, userFeedback, selectedUserFeedback = SelectedUserFeedback.DOWN)
        }

        scheduleFlexboxUpdate()
    }

    /**
     * Posted so the check sees the layout of the text just rendered. Collapsed state passes true,
     * hiding the flexbox while text is truncated; expanded passes false, so it is always shown and
     * filled from flexboxBelowSummary.
     */
    private fun postFlexboxVisibility(shouldHideFlexboxBelowAiSummary: Boolean) {
        binding.aiSummary.post {
            if (shouldHideFlexboxBelowAiSummary && isTextTruncated(binding.aiSummary)) {
                binding.flexboxBelowAiSummary.visibility = GONE
            } else {
                binding.flexboxBelowAiSummary.visibility = VISIBLE
                binding.flexboxBelowAiSummary.applyDataModel(
                    aiSummaryData?.flexboxBelowSummary, extensionServiceProvider = serviceProvider
                )
            }
        }
    }

    /**
     * Does nothing until a start time exists; when it does, it overwrites loadingStartTime in
     * every map.
     */
    private fun applyLoadingStartTime() {
        asyncLoadingStartTimestamp?.let { startTime ->
            clientDataForLogging?.forEach { map ->
                map["loadingStartTime"] = startTime
            }
        }
    }

    /**
     * A server-provided toggle button is preferred and rendered into seeMoreToggleFlexbox; without
     * one the chevron icon is used with its own listener and logging. HIDDEN uses INVISIBLE, so
     * the chevron keeps its layout space, and the flexbox branches leave the chevron's visibility
     * as it was.
     */
    private fun updateSeeMoreButton(state: SeeMoreButtonState) {
        when (state) {
            SeeMoreButtonState.HIDDEN -> {
                binding.seeMore.visibility = INVISIBLE
                ClickHookDispatcher.setOnClickListener(binding.seeMore, null)
            }

            SeeMoreButtonState.COLLAPSED -> {
                if (aiSummaryData?.seeMoreToggleButton?.expandButton != null) {
                    binding.seeMoreToggleFlexbox.applyDataModel(
                        flexBox = aiSummaryData?.seeMoreToggleButton?.expandButton,
                        // Action handling goes to this view; other services come from the default provider
                        extensionServiceProvider = object : RdsExtensionServiceProvider {
                            // Only the action-handle service is replaced; any other class, or a
                            // failed cast, comes from the global singleton rather than from the
                            // provider passed to bind.
                            override fun <T : Service> get(serviceClass: Class<out T>): T {
                                return when (serviceClass) {
                                    RDS_SERVICE_ACTION_HANDLE -> actionHandlerService as? T
                                    else -> null
                                } ?: RdsExtensionServiceProvider.getInstance().get(serviceClass)
                            }
                        },
                    )
                } else {
                    binding.seeMore.visibility = VISIBLE
                    binding.seeMore.setImageResource(R.drawable.chevron_down)
                    ClickHookDispatcher.setOnClickListener(binding.seeMore) {
                        serviceProvider.get(RDS_SERVICE_LOGGING).doClickTracking(aiSummaryData?.seeMoreButtonLogging)
                        expandContent()
                    }
                }
            }

            SeeMoreButtonState.EXPANDED -> {
                if (aiSummaryData?.seeMoreToggleButton?.collapseButton != null) {
                    binding.seeMoreToggleFlexbox.applyDataModel(
                        flexBox = aiSummaryData?.seeMoreToggleButton?.collapseButton,
                        // Action handling goes to this view; other services come from the default provider
                        extensionServiceProvider = object : RdsExtensionServiceProvider {
                            override fun <T : Service> get(serviceClass: Class<out T>): T {
                                return when (serviceClass) {
                                    RDS_SERVICE_ACTION_HANDLE -> actionHandlerService as? T
                                    else -> null
                                } ?: RdsExtensionServiceProvider.getInstance().get(serviceClass)
                            }
                        },
                    )
                } else {
                    binding.seeMore.visibility = VISIBLE
                    binding.seeMore.setImageResource(R.drawable.chevron_up)
                    ClickHookDispatcher.setOnClickListener(binding.seeMore) {
                        serviceProvider.get(RDS_SERVICE_LOGGING).doClickTracking(aiSummaryData?.collapseAISummaryLog)
                        collapseContent(isDetached = false)
                    }
                }
            }
        }
        // Runs after every button change so isExpandable sees the chevron visibility just set.
        updateExpandableFlags()
    }

    /**
     * The selected thumb gets the filled icon and the other the outline; NONE or null gives two
     * outlines.
     */
    private fun updateFeedbackIcons(selectedUserFeedback: SelectedUserFeedback?) {
        val thumbsUpIconRes = when (selectedUserFeedback) {
            SelectedUserFeedback.UP -> R.drawable.thumbs_up_v2_fill
            else -> R.drawable.thumbs_up_v2_outline
        }
        val thumbsDownIconRes = when (selectedUserFeedback) {
            SelectedUserFeedback.DOWN -> R.drawable.thumbs_down_v2_fill
            else -> R.drawable.thumbs_down_v2_outline
        }
        binding.thumbsUpIcon.setImageDrawable(ContextCompat.getDrawable(context, thumbsUpIconRes))
        binding.thumbsDownIcon.setImageDrawable(ContextCompat.getDrawable(context, thumbsDownIconRes))
    }

    private fun render() {
        when (currentState) {
            is SummaryLoading -> {
                // The loading placeholder uses the animated text processor; flexbox, see-more and
                // feedback are all hidden while waiting for text.
                binding.aiSummary.renderRichTextWithFlag(
                    richTextItems = aiSummaryData?.loadingTextExpression,
                    customRichTextItemProcessorManager = AnimatedAISummaryTextProcessorManager.INSTANCE
                )
                binding.flexboxBelowAiSummary.visibility = GONE
                updateSeeMoreButton(SeeMoreButtonState.HIDDEN)
                bindFeedbackButtons(null)
            }

            is ContentLoading -> {
                // Falls back to a typing delay of 0 ms and 3 lines when the model leaves them
                // null.
                showTypingAnimation(
                    aiSummaryData?.textExpression,
                    aiSummaryData?.typingSpeed ?: 0L,
                    aiSummaryData?.minLines ?: 3
                )
                binding.flexboxBelowAiSummary.visibility = GONE
                updateSeeMoreButton(SeeMoreButtonState.HIDDEN)
                bindFeedbackButtons(null)
            }

            is ContentCollapsed -> {
                // The clip height is set before rendering, defaulting to 3 lines.
                binding.aiSummary.maxLines = aiSummaryData?.minLines ?: 3
                binding.aiSummary.renderRichTextWithFlag(
                    richTextItems = aiSummaryData?.textExpression,
                    extensionServiceProvider = serviceProvider,
                ) { TruncatingRichTextContainerAdapter(binding.aiSummary, it) }

                // Posted to wait for layout: truncated text gets the expand control and no
                // feedback, while text that fits gets feedback and no see-more.
                binding.aiSummary.post {
                    if (isTextTruncated(binding.aiSummary)) {
                        updateSeeMoreButton(SeeMoreButtonState.COLLAPSED)
                        bindFeedbackButtons(null)
                    } else {
                        updateSeeMoreButton(SeeMoreButtonState.HIDDEN)
                        bindFeedbackButtons(aiSummaryData?.feedbackData)
                    }
                }

                aiSummaryData?.isExpanded = false
                postFlexboxVisibility(true)
            }

            is ContentExpanded -> {
                binding.aiSummary.renderRichTextWithFlag(
                    richTextItems = aiSummaryData?.textExpression,
                    extensionServiceProvider = serviceProvider,
                )
                postFlexboxVisibility(false)
                // Expanded text is capped at 75 lines.
                binding.aiSummary.maxLines = 75
                aiSummaryData?.isExpanded = true
                // Either canCollapse flag enables the collapse control; with neither, the summary
                // stays expanded with no toggle.
                val seeMoreButtonState = when {
                    aiSummaryData?.canCollapse == true -> SeeMoreButtonState.EXPANDED
                    aiSummaryData?.seeMoreToggleButton?.canCollapse == true -> SeeMoreButtonState.EXPANDED
                    else -> SeeMoreButtonState.HIDDEN
                }
                updateSeeMoreButton(seeMoreButtonState)
                bindFeedbackButtons(aiSummaryData?.feedbackData)
            }

            null -> {}
        }
        updateClickableSpanData(currentState)
    }

    /**
     * Runs only when the state reports collapsed or expanded. A collapsed state writes
     * visibleClickables only when the key is missing, while expanded always overwrites: collapsed
     * writes "A,B", expanding writes "A,B,C", and collapsing again keeps "A,B,C".
     */
    private fun updateClickableSpanData(state: SummaryViewState?) {
        if (state?.isCollapsedOrExpanded() != true) return
        clientDataForLogging?.forEach { map ->
            val visibleSpans = binding.aiSummary.getClickableSpans()
            val visibleClickablesText = visibleSpans.joinToString(",") { it.text }
            if (!map.containsKey("visibleClickables") || state is ContentExpanded) {
                map["visibleClickables"] = visibleClickablesText
            }
        }
    }

    /**
     * Non-Spanned text gives an empty list. URLSpans are collected first, and since URLSpan is
     * also a ClickableSpan, the second pass excludes it so no span is counted twice; both passes
     * keep only spans starting in visible text.
     */
    private fun TextView.getClickableSpans(): List<SpanInfo> {
        val clickableSpans = mutableListOf<SpanInfo>()
        val spannable = text as? Spanned ?: return clickableSpans

        val urlSpans = spannable
            .getSpans(0, spannable.length, URLSpan::class.java)
            .map { span ->
                val start = spannable.getSpanStart(span)
                val end = spannable.getSpanEnd(span)
                SpanInfo(spannable.subSequence(start, end).toString(), start, end)
            }
            .filter { isSpanVisible(it.start) }

        clickableSpans.addAll(urlSpans)

        val clickableSpansList = spannable
            .getSpans(0, spannable.length, ClickableSpan::class.java)
            .filter { it !is URLSpan }
            .map { span ->
                val start = spannable.getSpanStart(span)
                val end = spannable.getSpanEnd(span)
                SpanInfo(spannable.subSequence(start, end).toString(), start, end)
            }
            .filter { isSpanVisible(it.start) }

        clickableSpans.addAll(clickableSpansList)

        // Sorting merges the two passes into text order, and is only needed with two or more
        // entries.
        if (clickableSpans.size > 1) {
            clickableSpans.sortBy { it.start }
        }
        return clickableSpans
    }

    /**
     * True when textExpression holds at least one non-null item; a null list or one of only nulls
     * counts as no text.
     */
    private fun hasTextExpression(): Boolean {
        return aiSummaryData?.textExpression?.filterNotNull().isNullOrEmpty().not()
    }

    /**
     * With no layout yet nothing counts as visible, and with no line limit or all lines fitting
     * everything does. Otherwise the cutoff is the end of the last visible line minus its
     * ellipsized characters: maxLines 3, line index 2 ending at 120 with 10 ellipsized, so spans
     * starting before 110 are visible.
     */
    private fun TextView.isSpanVisible(spanStart: Int): Boolean {
        val layout = layout ?: return false
        val maxLines = maxLines
        if (maxLines <= 0) return true

        val visibleLines = minOf(layout.lineCount, maxLines)
        if (visibleLines >= layout.lineCount) {
            return true
        }

        val lastVisibleLine = visibleLines - 1
        val visibleEnd = layout.getLineEnd(lastVisibleLine) - layout.getEllipsisCount(lastVisibleLine)
        return spanStart < visibleEnd
    }

    /**
     * The only place currentState changes, and every change re-renders.
     */
    private fun setCurrentState(newState: SummaryViewState) {
        currentState = newState
        render()
    }

    private fun setCurrentUserFeedbackState(newFeedbackState: SelectedUserFeedback?) {
        userFeedback = newFeedbackState
        updateFeedbackIcons(userFeedback)
    }

    /**
     * Falls back to 6 lines when minLines is null, while render falls back to 3. Text counts as
     * truncated when it has more lines than that, or when its last line is ellipsized; zero lines
     * means not truncated.
     */
    private fun isTextTruncated(textView: TextView): Boolean {
        val minTruncatingLine = aiSummaryData?.minLines ?: 6
        return when {
            textView.lineCount <= 0 -> false
            textView.lineCount > minTruncatingLine -> true
            else -> textView.layout.getEllipsisCount(textView.lineCount - 1) > 0
        }
    }

    /**
     * Tapping the selected thumb again resets it to NONE; tapping another selects it and opens its
     * bottom sheet if one is defined.
     */
    private fun handleFeedbackSelected(
        feedbackData: AISummaryFeedbackVO,
        oldFeedback: SelectedUserFeedback?,
        selectedUserFeedback: SelectedUserFeedback,
    ) {
        if (oldFeedback == selectedUserFeedback) {
            setCurrentUserFeedbackState(SelectedUserFeedback.NONE)
        } else {
            setCurrentUserFeedbackState(selectedUserFeedback)
            when (userFeedback) {
                SelectedUserFeedback.UP -> {
                    if (feedbackData.upBottomSheet != null) {
                        openFeedbackSheet(isPositive = true)
                    }
                }

                SelectedUserFeedback.DOWN -> {
                    if (feedbackData.downBottomSheet != null) {
                        openFeedbackSheet(isPositive = false)
                    }
                }

                else -> {}
            }
        }

        // The log records the tapped button, not the resulting state: with UP selected, tapping UP
        // again logs state "UP" and isHighlighted false.
        val logging = aiSummaryData?.feedbackData?.entryLogging
        // entryLogging is parsed only when it is a Map; otherwise null is passed to sendClickLogs.
        val loggingVo: LoggingVO? = (logging as? Map<String, Any>)?.parseLoggingVo()
        val userFeedback = selectedUserFeedback.name
        val isHighlighted = oldFeedback != selectedUserFeedback

        loggingVo?.loggingBypass?.clickSchemas?.forEach { schema ->
            schema.mandatory["state"] = userFeedback
            schema.mandatory["isHighlighted"] = isHighlighted
        }

        ComponentLogFacade.sendClickLogs(loggingVo)
    }

    /**
     * Nothing opens when the chosen sheet is null or there is no dependencies provider or feedback
     * proxy.
     */
    private fun openFeedbackSheet(isPositive: Boolean) {
        val feedbackBottomSheet = if (isPositive) {
            aiSummaryData?.feedbackData?.upBottomSheet
        } else {
            aiSummaryData?.feedbackData?.downBottomSheet
        }
        val snackbarData: SnackbarVO? = aiSummaryData?.feedbackData?.snackbar

        if (feedbackBottomSheet != null) {
            dependenciesProvider?.aiSummaryFeedbackProxy?.openFeedbackSheetFragment(
                feedbackBottomSheet, snackbarData
            )
        }
    }

    private fun showTypingAnimation(
        richTextItems: List<RichTextItemVO<*>>?,
        typingSpeedInMillis: Long,
        minLines: Int,
    ) {
        if (richTextItems == null) return

        // The full rich text is built once; the loop then reveals prefixes of it.
        val buildRichText = buildRichText(richTextItems, context, serviceProvider) ?: return
        if (buildRichText.isEmpty()) return

        // The line limit is applied before typing so each tick's truncation check sees overflow.
        binding.aiSummary.maxLines = minLines

        typingJob?.cancel()
        // The handler sends stack traces of failures to the logger service; a cancelled coroutine
        // is not reported to a CoroutineExceptionHandler.
        typingJob = binding.run {
            val exceptionHandler = object : CoroutineExceptionHandler,
                AbstractCoroutineContextElement(CoroutineExceptionHandler) {
                override fun handleException(context: CoroutineContext, exception: Throwable) {
                    serviceProvider.get(RDS_SERVICE_LOGGER).log(
                        BusinessAISummaryView::class.java.simpleName, exception.stackTraceToString()
                    )
                }
            }

            getOrCreateLifecycleOwner().lifecycleScope.launch(exceptionHandler) {
                // Reveal one more character per tick until the text is fully shown or gets truncated
                for (index in buildRichText.indices) {
                    // Each tick shows the first index + 1 characters, so 200 characters at 20 ms
                    // take at most about 4 seconds.
                    aiSummary.text = buildRichText.subSequence(0, index + 1)
                    delay(typingSpeedInMillis)

                    if (isTextTruncated(aiSummary)) break
                }

                // Reached when the text is fully typed or the loop breaks on truncation; a
                // cancelled job throws out of delay and never gets here.
                collapseContent(false)
            }
        }
    }

    /**
     * Skipped after a detach-driven collapse; otherwise posted so feedbackOptions is computed
     * after layout.
     */
    private fun scheduleFlexboxUpdate() {
        if ((currentState as? ContentCollapsed)?.isViewDetached == true) {
            return
        }

        binding.aiSummary.post { updateFeedbackOptions() }
    }

    /**
     * Only ever sets isExpandable to true, so once a map is marked expandable it stays marked.
     */
    private fun updateExpandableFlags() {
        if ((currentState as? ContentCollapsed)?.isViewDetached == true) {
            return
        }
        val list = clientDataForLogging ?: return
        list.forEach { map ->
            val isExpandable = map["isExpandable"] == true || binding.seeMore.isVisible
            if (isExpandable) {
                map["isExpandable"] = true
            }
        }
    }

    /**
     * Writes feedbackOptions only when feedback would be shown: expanded, or collapsed without
     * truncation (&& binds tighter than ||). Values are "positive" and "negative" joined by
     * commas, or an empty string when neither sheet exists.
     */
    private fun updateFeedbackOptions() {
        if (currentState is ContentExpanded || currentState is ContentCollapsed && !isTextTruncated(binding.aiSummary)) {
            val availableOptions = mutableListOf<String>()
            aiSummaryData?.feedbackData?.let { feedbackData ->
                if (feedbackData.upBottomSheet != null) {
                    availableOptions.add("positive")
                }
                if (feedbackData.downBottomSheet != null) {
                    availableOptions.add("negative")
                }
            }

            clientDataForLogging?.forEach { map ->
                map["feedbackOptions"] = availableOptions.joinToString(",")
            }
        }
    }

    /**
     * A detach mid-typing cancels the job and jumps to collapsed with isDetached true, which
     * renders the full text clipped to minLines instead of a partial prefix.
     */
    override fun onDetachedFromWindow() {
        if (currentState is ContentLoading) {
            typingJob?.cancel()
            collapseContent(true)
        }
        super.onDetachedFromWindow()
    }

    /**
     * Because the guards depend on currentState, a rebind may leave the shown state unchanged: a
     * view in ContentCollapsed bound with new text and a typing speed stays collapsed, since
     * showContentLoading only accepts null or SummaryLoading.
     */
    fun bind(
        data: AnimatedAISummaryVO?,
        extensionServiceProvider: RdsExtensionServiceProvider,
        dependenciesProvider: DependenciesProvider,
    ) {
        aiSummaryData = data
        serviceProvider = extensionServiceProvider
        this.dependenciesProvider = dependenciesProvider

        // aiSummaryContainer 배경 설정
        binding.aiSummaryContainer.setBackgroundStyle(data?.style?.background)

        // AI Summary TextView 라인 높이 설정
        data?.lineHeight?.toInt()?.takeIf { it > 0 }?.let { lineHeightSp ->
            binding.aiSummary.lineHeight = lineHeightSp.toSpPixels(context)
        }

        // Checks run in order: isExpanded, then missing text, then typing speed. A null
        // typingSpeed is not 0L, so it starts ContentLoading, and render then types with a 0 ms
        // delay.
        if (data?.isExpanded == true) {
            expandContent()
        } else if (hasTextExpression().not()) {
            showSummaryLoading()
        } else {
            if (data?.typingSpeed != 0L) {
                showContentLoading()
            } else {
                collapseContent(isDetached = false)
            }
        }
    }
}
