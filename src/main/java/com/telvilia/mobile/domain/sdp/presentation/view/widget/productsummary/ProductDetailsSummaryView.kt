/*
 * Renders an AI-generated product summary as a list row, picking a layout from the response
 * format: text (rich text, HTML, markdown or plain), a flexbox card, a plain flexbox, or a tab row
 * over a ViewPager2 of flexbox pages. setData resets expansion and hides the row for loading or
 * empty data. It then configures text limits, binds feedback clicks and hands off to
 * renderResponse. renderResponse fills each visible container and a hidden dummy twin whose
 * measured height becomes the animation target. Assigning isExpanded drives expandSummary or
 * collapseSummary through its observable delegate. proxy and logger stay null, and their calls are
 * skipped, until bindScopedModuleStore runs; attach and detach start and stop the feedback-state
 * subscription.
 */
package com.telvilia.mobile.domain.sdp.presentation.view.widget.productsummary

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.LayerDrawable
import android.os.Looper
import android.text.TextUtils
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.core.view.doOnLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.MarginPageTransformer
import androidx.viewpager2.widget.ViewPager2
import com.telvilia.mobile.annotation.common.CommonViewTypeInList
import com.telvilia.mobile.common.clickhook.ClickHookDispatcher
import com.telvilia.mobile.common.dto.coupanggpt.CoupangGPTResponse
import com.telvilia.mobile.common.dto.coupanggpt.CoupangGPTResponseFormat
import com.telvilia.mobile.common.dto.coupanggpt.SelectedUserFeedback
import com.telvilia.mobile.common.dto.coupanggpt.TabResultData
import com.telvilia.mobile.common.logger.facade.ComponentLogFacade
import com.telvilia.mobile.common.logger.facade.ErrorCollectorFacadeObject
import com.telvilia.mobile.commonui.widget.WidgetUtil
import com.telvilia.mobile.commonui.widget.commonlist.template.binder.DependenciesProviderImpl
import com.telvilia.mobile.commonui.widget.commonlist.template.dynamicviewbinder.bindContainerView
import com.telvilia.mobile.commonui.widget.commonlist.template.dynamicviewbinder.bindFlexLayoutSized
import com.telvilia.mobile.commonui.widget.list.viewholder.IViewHolder
import com.telvilia.mobile.domain.sdp.R
import com.telvilia.mobile.domain.sdp.abtest.SdpABTest
import com.telvilia.mobile.domain.sdp.abtest.SdpABTestMap
import com.telvilia.mobile.domain.sdp.databinding.ViewProductDetailSummaryBinding
import com.telvilia.mobile.domain.sdp.dto.ProductDetailsSummaryEntity
import com.telvilia.mobile.domain.sdp.interfaces.model.dto.ScrollSectionVO
import com.telvilia.mobile.domain.sdp.monitoring.latency.ProductDetailInstanceManager
import com.telvilia.mobile.domain.sdp.monitoring.log.logger.ProductDetailSummaryLogger
import com.telvilia.mobile.domain.sdp.presentation.event.activity.BodyEvent
import com.telvilia.mobile.domain.sdp.presentation.event.annotation.ProductDetailEvent
import com.telvilia.mobile.domain.sdp.presentation.scopedmodule.ProductDetailScopedModuleStore
import com.telvilia.mobile.domain.sdp.presentation.scopedmodule.ProductDetailScopedModuleStoreBinder
import com.telvilia.mobile.domain.sdp.presentation.view.util.LiveDataBus
import com.telvilia.mobile.domain.sdp.presentation.view.widget.productsummary.formatter.HtmlSummaryFormatter
import com.telvilia.mobile.domain.sdp.presentation.view.widget.productsummary.formatter.PlainTextV2SummaryFormatter
import com.telvilia.mobile.domain.sdp.presentation.view.widget.scrolling.ScrollImpressionLoggable
import com.telvilia.mobile.domain.sdp.util.ContextEventHelper
import com.telvilia.mobile.foundation.util.L
import com.telvilia.mobile.foundation.util.view.Dp
import com.telvilia.mobile.foundation.util.view.Sp
import com.telvilia.mobile.foundation.util.view.dpToPixels
import com.telvilia.mobile.platform.rds.openplatform.component.buttonv2.ButtonAnatomy
import com.telvilia.mobile.platform.rds.openplatform.component.buttonv2.ButtonState
import com.telvilia.mobile.platform.rds.openplatform.component.foundation.ComponentStyle
import com.telvilia.mobile.platform.rds.openplatform.component.foundation.LocalImage
import com.telvilia.mobile.platform.rds.openplatform.component.foundation.convention.Size
import com.telvilia.mobile.rds.extension.HeaderUtil
import com.telvilia.mobile.rds.extension.TextViewUtil
import com.telvilia.mobile.rds.extension.dynamiclayout.applyDataModel
import com.telvilia.mobile.rds.extension.util.renderRichTextWithFlag
import com.telvilia.mobile.rds.parts.util.doOnExpose
import com.telvilia.mobile.rds.parts.util.setGone
import com.telvilia.mobile.rds.parts.util.setInvisible
import com.telvilia.mobile.rds.parts.util.setVisible
import com.google.android.flexbox.FlexboxLayout
import io.reactivex.rxjava3.disposables.Disposable
import kotlin.properties.Delegates
import kotlin.reflect.KCallable

/**
 * The annotation tags this view with the list type string shown, and JvmOverloads produces both
 * the one- and two-argument constructors so the view can be built in code or inflated.
 */
@CommonViewTypeInList(type = "TYPE_PRODUCT_DETAILS_SUMMARY_INFO")
class ProductDetailsSummaryView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ConstraintLayout(context, attrs),
    IViewHolder<ProductDetailsSummaryEntity>,
    ProductDetailScopedModuleStoreBinder,
    ContextEventHelper,
    ScrollImpressionLoggable {

    /**
     * Inflated with attachToParent true, so every child view already belongs to this
     * ConstraintLayout when the property initializers and init block below touch binding.
     */
    private val binding = ViewProductDetailSummaryBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * Set only by bindScopedModuleStore; feedback changes are reported to it, and
     * onAttachedToWindow subscribes to its feedback stream.
     */
    private var proxy: ProductDetailSummaryProxy? = null

    /**
     * Set only by bindScopedModuleStore; every logging call goes through it with a safe call, so
     * nothing is logged while it is null.
     */
    private var logger: ProductDetailSummaryLogger? = null
    /**
     * Holds the feedback-state subscription made in onAttachedToWindow; disposing before
     * resubscribing keeps at most one live subscription.
     */
    private var subscription: Disposable? = null

    /**
     * Assigned in setData only after the model passes the loading and empty checks, so a hidden
     * row keeps its previous value; click, feedback and label logic read this one.
     */
    private var entity: ProductDetailsSummaryEntity? = null
    /**
     * Assigned on every setData, including null, loading and empty models, so impression and ghost
     * logs always describe the latest model passed in.
     */
    private var lastEntity: ProductDetailsSummaryEntity? = null

    // 펼침 상태가 바뀌면 해당 상태로 요약 영역을 전환
    private var isExpanded: Boolean by Delegates.observable(false) { _, _, expanded ->
        if (expanded) {
            expandSummary()
        } else {
            collapseSummary()
        }
    }

    /**
     * Created lazily by showTabFlexBoxFormat the first time a tab response is shown, then reused
     * by later binds in whichever container first received it.
     */
    private var pager: ViewPager2? = null
    /**
     * True from the start to the end of animateSummaryHeight's animation.
     */
    private var animating = false
    /**
     * Target height for animateViewHeight. collapseSummary loads it with the collapsed dummy
     * height, and each animation start swaps in the height it began from, so the next opposite
     * animation returns there.
     */
    private var dummyHeight = 0
    /**
     * Kept so the tab pager callback can be unregistered on the next tab bind and on detach while
     * the bugfix flag is on.
     */
    private var pageCallback: ViewPager2.OnPageChangeCallback? = null

    /**
     * Must stay declared above seeMoreState and collapseState, because property initializers run
     * top to bottom and createButtonState reads this list.
     */
    private val buttonStyles = listOf(
        ComponentStyle.PaddingTop(com.telvilia.mobile.platform.rds.openplatform.component.foundation.convention.Dp(16f)),
        ComponentStyle.PaddingStart(com.telvilia.mobile.platform.rds.openplatform.component.foundation.convention.Dp(16f)),
        ComponentStyle.PaddingEnd(com.telvilia.mobile.platform.rds.openplatform.component.foundation.convention.Dp(16f))
    )

    /**
     * Built once; updateToggleLabel later copies whichever state is current and replaces only its
     * label text, so these two states supply icon, size and padding.
     */
    private val seeMoreState = createButtonState(
        R.string.product_detail_summary_see_more,
        R.drawable.rds_ic_arrow_down_outline
    )

    private val collapseState = createButtonState(
        R.string.product_detail_summary_collapse,
        R.drawable.rds_ic_arrow_up_outline
    )

    /**
     * Latest feedback received from the proxy stream; applyUserFeedbackLog compares a click
     * against it to tell the logger whether the selection changed.
     */
    private var userFeedback = SelectedUserFeedback.NONE

    /**
     * Tab data from the last non-empty tab response; index i matches the i-th tab TextView and the
     * i-th pager page.
     */
    private var tabResults: List<TabResultData> = emptyList()

    init {
        // Full width and wrap-content height, applied at construction; a parent list may replace
        // these params when it adds the row.
        layoutParams = ConstraintLayout.LayoutParams(
            ConstraintLayout.LayoutParams.MATCH_PARENT,
            ConstraintLayout.LayoutParams.WRAP_CONTENT
        )

        // 토글 버튼 초기 상태 세팅 (펼쳐보기)
        binding.summaryToggleButton.component.setState(seeMoreState)
        // The text-format toggle flips isExpanded first, so the delegate animates and
        // logExpandToggle sees the new state. On collapse it also posts scrollSection, with 0 and
        // 300L, for this row's section.
        ClickHookDispatcher.setOnClickListener(binding.summaryToggleButton) {
            isExpanded = if (isExpanded) { false } else { true }
            logExpandToggle()
            if (!readExpanded()) {
                val scrollEvent = ScrollSectionVO(entity?.section, 0, 300L)
                postBodyEvent(BodyEvent::scrollSection, scrollEvent)
            }
        }
        // Posts this view itself on the updatePdpTosPrice channel during construction;
        // postBodyEvent delivers nothing if the context hash is 0.
        postBodyEvent(BodyEvent::updatePdpTosPrice, this)
    }

    /**
     * Builds a large blue text-appearance button from a string resource and local icon, with both
     * trailing flags false, then attaches the 16dp top/start/end paddings from buttonStyles.
     */
    private fun createButtonState(title: Int, icon: Int): ButtonState {
        return ButtonAnatomy.buildButton2(
            context,
            ButtonAnatomy.Appearance.TEXT,
            Size.LARGE,
            ButtonAnatomy.Color.BLUE,
            context.getString(title),
            null,
            LocalImage(icon),
            false,
            false
        ).copyWithStyles(buttonStyles)
    }

    /**
     * Puts the toggle back to the see-more state, updates the card's toggle and label, then
     * shrinks by format. Text formats animate the text view to a 10-line dummy. Flexbox formats
     * animate to the dummy flexbox height. Tab and unknown formats change only the button.
     */
    private fun collapseSummary() {
        binding.summaryToggleButton.component.setState(seeMoreState)
        binding.summaryContentCard.updateToggle(false, entity)
        updateToggleLabel(false)
        when (entity?.entity?.data?.responseFormat) {
            CoupangGPTResponseFormat.RDS_RICH_TEXT,
            CoupangGPTResponseFormat.HTML,
            CoupangGPTResponseFormat.MARKDOWN,
            CoupangGPTResponseFormat.PLAINTEXT,
            CoupangGPTResponseFormat.PLAINTEXT_V2 -> {
                // Limiting the dummy to 10 lines changes its height, and post defers the animation
                // so it reads the dummy height after that change is laid out.
                binding.dummyContent.dummySummaryContent.maxLines = 10
                binding.dummyContent.dummySummaryContent.post { animateSummaryHeight(false) }
            }
            CoupangGPTResponseFormat.RDS_FLEXBOX_V2 -> {
                // doOnLayout runs at once if the dummy flexbox is already laid out and clean,
                // otherwise after its next layout, so dummyHeight is never read before a
                // measurement.
                binding.dummySummaryContentFlexboxContainer.doOnLayout {
                    dummyHeight = binding.dummySummaryContentFlexboxContainer.height
                    animateViewHeight(false, binding.summaryContentCard.getScrollContentFlexbox())
                }
            }
            CoupangGPTResponseFormat.RDS_FLEXBOX -> {
                binding.dummySummaryContentFlexboxContainer.doOnLayout {
                    dummyHeight = binding.dummySummaryContentFlexboxContainer.height
                    // showFlexBoxFormat hides one of the two containers, so whichever is still
                    // visible is the one holding the expanded content to shrink.
                    if (binding.sduiSummaryContentFlexboxContainer.visibility == View.VISIBLE) {
                        animateViewHeight(false, binding.sduiSummaryContentFlexboxContainer)
                    } else {
                        animateViewHeight(false, binding.summaryContentFlexboxContainer)
                    }
                }
            }
            else -> {}
        }
    }

    /**
     * Mirrors collapseSummary. Text formats lift the dummy's line limit, so its full height is the
     * target. Flexbox formats grow toward dummyHeight, which the previous collapse animation set
     * to its starting height.
     */
    private fun expandSummary() {
        binding.summaryToggleButton.component.setState(collapseState)
        binding.summaryContentCard.updateToggle(true, entity)
        updateToggleLabel(true)
        when (entity?.entity?.data?.responseFormat) {
            CoupangGPTResponseFormat.RDS_RICH_TEXT,
            CoupangGPTResponseFormat.HTML,
            CoupangGPTResponseFormat.MARKDOWN,
            CoupangGPTResponseFormat.PLAINTEXT,
            CoupangGPTResponseFormat.PLAINTEXT_V2 -> {
                binding.dummyContent.dummySummaryContent.maxLines = Int.MAX_VALUE
                binding.dummyContent.dummySummaryContent.post { animateSummaryHeight(true) }
            }
            CoupangGPTResponseFormat.RDS_FLEXBOX_V2 -> {
                binding.dummySummaryContentFlexboxContainer.doOnLayout {
                    // dummyHeight is not re-read here; expansion depends on the value stored by
                    // the preceding collapse animation's onAnimationStart.
                    animateViewHeight(true, binding.summaryContentCard.getScrollContentFlexbox())
                }
            }
            CoupangGPTResponseFormat.RDS_FLEXBOX -> {
                binding.dummySummaryContentFlexboxContainer.doOnLayout {
                    if (binding.sduiSummaryContentFlexboxContainer.visibility == View.VISIBLE) {
                        animateViewHeight(true, binding.sduiSummaryContentFlexboxContainer)
                    } else {
                        animateViewHeight(true, binding.summaryContentFlexboxContainer)
                    }
                }
            }
            else -> {}
        }
    }

    /**
     * Builds an unstyled, centered tab label: wrap-content size, 12dp horizontal padding, 11dp top
     * and 10dp bottom padding, 14sp text and no font padding. styleTabView supplies its text and
     * background later.
     */
    private fun createTabView(): TextView {
        return TextView(context).apply {
            layoutParams = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
            )
            gravity = Gravity.CENTER
            setPadding(
                12.dpToPixels(context),
                11.dpToPixels(context),
                12.dpToPixels(context),
                10.dpToPixels(context)
            )
            textSize = 14f
            includeFontPadding = false
        }
    }

    /**
     * Animates the visible text view from its current height to the dummy's height; for example,
     * from 240px at 10 lines to 600px when the unlimited dummy is taller. At the end, WRAP_CONTENT
     * is restored so later text changes resize the view normally.
     */
    private fun animateSummaryHeight(isSummaryExpand: Boolean) {
        val start = binding.summaryContent.height
        val end = binding.dummyContent.dummySummaryContent.height
        ValueAnimator.ofInt(start, end).apply {
            addUpdateListener { animation ->
                val value = animation.animatedValue as Int
                // Reassigning layoutParams on each frame requests a new layout, which is what
                // makes the height change visible.
                binding.summaryContent.layoutParams = binding.summaryContent.layoutParams.apply {
                    height = value
                }
            }
            addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationStart(animation: Animator) {
                    animating = true
                    // The line limit is set at the start rather than the end, so when expanding,
                    // the extra lines already exist and are revealed as the height grows.
                    binding.summaryContent.maxLines = if (isSummaryExpand) { Int.MAX_VALUE } else { 10 }
                }

                override fun onAnimationEnd(animation: Animator) {
                    animating = false
                    binding.summaryContent.layoutParams?.let { params ->
                        params.height = ViewGroup.LayoutParams.WRAP_CONTENT
                        binding.summaryContent.layoutParams = params
                    }
                }
            })

            start()
        }
    }

    /**
     * Animates a flexbox container from its measured height to dummyHeight. Example: expanded
     * 400px with a collapsed dummy of 120px gives 400→120, then dummyHeight becomes 400 so the
     * next expand runs 120→400.
     */
    private fun animateViewHeight(isExpandAnimation: Boolean, view: View) {
        val startHeight = view.measuredHeight
        ValueAnimator.ofInt(startHeight, dummyHeight).apply {
            addUpdateListener { animation ->
                val value = animation.animatedValue as Int
                // Frames are skipped while the view has no layout params.
                view.layoutParams?.let { params ->
                    params.height = value
                    view.layoutParams = params
                }
            }

            addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationStart(animation: Animator) {
                    // Swaps the start height into dummyHeight, so the following animation in the
                    // other direction targets the height this one left from.
                    dummyHeight = startHeight
                }
                // An expanded view returns to WRAP_CONTENT to fit its content. A collapsed view is
                // pinned to the dummy container's current height so it stays clipped.
                override fun onAnimationEnd(animation: Animator) {
                    view.layoutParams?.let { params ->
                        params.height = if (isExpandAnimation) {
                            ViewGroup.LayoutParams.WRAP_CONTENT
                        } else {
                            binding.dummySummaryContentFlexboxContainer.height
                        }
                        view.layoutParams = params
                    }
                }
            })

            start()
        }
    }

    /**
     * Verifies whether the CoupangGPT AI response contains no renderable content.
     *
     * This function validates if the response has empty content based on the responseFormat type:
     * - RDS_RICH_TEXT: Checks if resultData is null or empty
     * - HTML/MARKDOWN/PLAINTEXT/PLAINTEXT_V2: Checks if result text is null or empty
     * - RDS_FLEXBOX_V2/RDS_FLEXBOX: Checks if both flexBox and sduiFlexBox are null
     * - TAB_FLEXBOX: Checks if tabResultData is null
     * - any other or missing format counts as empty
     *
     * @param response The CoupangGPT response object to verify for empty content
     * @return true if the response contains no renderable content, false otherwise
     */
    private fun isContentEmpty(response: CoupangGPTResponse): Boolean {
        return when (response.responseFormat) {
            CoupangGPTResponseFormat.RDS_RICH_TEXT -> response.resultData.isNullOrEmpty()
            CoupangGPTResponseFormat.HTML,
            CoupangGPTResponseFormat.MARKDOWN,
            CoupangGPTResponseFormat.PLAINTEXT,
            CoupangGPTResponseFormat.PLAINTEXT_V2 -> response.result.isNullOrEmpty()
            CoupangGPTResponseFormat.RDS_FLEXBOX_V2, CoupangGPTResponseFormat.RDS_FLEXBOX -> {
                // Only the expanded data is checked for these two formats; the collapsed data does
                // not affect emptiness.
                response.expandedResultData?.flexBox == null && response.expandedResultData?.sduiFlexBox == null
            }
            // An empty tab list passes this check; showTabFlexBoxFormat then hides the text
            // content and returns without building tabs.
            CoupangGPTResponseFormat.TAB_FLEXBOX -> response.tabResultData == null
            else -> true
        }
    }

    private fun readExpanded(): Boolean = isExpanded

    private fun isTextEllipsized(): Boolean {
        val layout = binding.summaryContent.layout ?: return false
        if (layout.lineCount <= 0) return false
        return layout.getEllipsisCount(layout.lineCount - 1) > 0
    }

    /**
     * An index past the tab list, or a tab without logging data, sends nothing.
     */
    private fun logTabClick(index: Int) {
        tabResults.getOrNull(index)?.logging?.let { logging ->
            ComponentLogFacade.sendClickLogs(logging)
        }
    }

    /**
     * Logs the clicked icon, flagged as changed when it differs from the current feedback.
     * userFeedback itself is not updated here; it changes only when the proxy's stream emits back
     * through applyUserFeedback. The proxy receives both old and new values, and only when a
     * response is bound.
     */
    private fun applyUserFeedbackLog(feedback: SelectedUserFeedback) {
        logger?.logFeedbackIconsClick(entity, feedback, feedback != userFeedback)

        val response = entity?.entity?.data
        if (response != null) {
            proxy?.onChangeInUserFeedback(userFeedback, feedback, response)
        }
    }

    /**
     * Called after isExpanded has flipped: true means the user just expanded, so see-more is
     * logged, otherwise collapse.
     */
    private fun logExpandToggle() {
        if (readExpanded()) {
            logger?.logSeeMoreClick(entity)
        } else {
            logger?.logCollapseClick(entity)
        }
    }

    /**
     * The tab container mixes tab TextViews with plain spacer Views, so tabs are counted
     * separately from child indexes. With children [T0, S, T1, S, T2] and selectedIndex 1, child 2
     * is styled as selected and T0 and T2 as unselected.
     */
    private fun updateTabStyles(selectedIndex: Int) {
        val tabCount = binding.summaryTabContainer.childCount
        var tabIndex = 0
        for (i in 0 until tabCount) {
            val child = binding.summaryTabContainer.getChildAt(i)
            if (child is TextView) {
                val isSelected = tabIndex == selectedIndex
                tabResults.getOrNull(tabIndex)?.let { tabResult ->
                    styleTabView(child, tabResult, isSelected)
                }
                tabIndex++
            }
        }
    }

    /**
     * Re-set on every setData; both feedback components are reset so a recycled row does not keep
     * the previous item's feedback display.
     */
    private fun bindFeedbackListeners() {
        ClickHookDispatcher.setOnClickListener(binding.thumbsUpIcon) {
            applyUserFeedbackLog(SelectedUserFeedback.UP)
        }
        ClickHookDispatcher.setOnClickListener(binding.thumbsDownIcon) {
            applyUserFeedbackLog(SelectedUserFeedback.DOWN)
        }
        binding.summaryFeedbackContainer.reset()
        binding.summaryFeedbackFooter.reset()
    }

    /**
     * Card variant for RDS_FLEXBOX_V2. The card owns the content, the toggle and the scroll area,
     * and this row's text and own toggle are hidden. The dummy flexbox is handed to the card so
     * its collapsed height can size the card's scroll content.
     */
    private fun showFlexBoxCardViewFormat(response: CoupangGPTResponse) {
        // Hide original content
        binding.summaryContentContainer.setGone()
        binding.dummyContent.dummyContentContainer.setGone()
        binding.summaryToggleButton.setGone()

        // Show blur overlay
        binding.blurView.setVisible()

        // Bind card view format
        binding.summaryContentCard.bindSummary(response, binding.dummySummaryContentFlexboxContainer)

        // Set up toggle button with expand/collapse logic
        binding.summaryContentCard.updateToggle(false, entity)

        // Set up toggle button tap handling
        ClickHookDispatcher.setOnClickListener(binding.summaryContentCard.getToggleButton()) {
            // Flipping isExpanded makes collapseSummary or expandSummary animate the card's scroll
            // flexbox through the RDS_FLEXBOX_V2 branch, as the text toggle does for text.
            isExpanded = !readExpanded()
            logExpandToggle()
            if (!readExpanded()) {
                postBodyEvent(BodyEvent::scrollSection, ScrollSectionVO(entity?.section, 0, 300L))
            }
        }

        // Among the formats here, only the card variant posts logContentLoaded.
        postBodyEvent(BodyEvent::logContentLoaded, this)

        // Handle feedback icons from response
        if (response.icons?.title.isNullOrEmpty().not()) {
            if (response.icons?.info != null) {
                // Show footer, hide header RDS component
                binding.summaryFeedbackContainer.visibility = View.GONE

                // Show RDS card footer
                binding.summaryFeedbackFooter.apply {
                    visibility = View.VISIBLE
                    bindModules(proxy, logger)
                    setData(entity)
                    setDividerVisibility(View.GONE)

                    // Place the footer right below the card
                    (layoutParams as? ConstraintLayout.LayoutParams)?.let { params ->
                        params.topToBottom = binding.summaryContentCard.id
                        params.topMargin = 4.dpToPixels(context)
                        layoutParams = params
                    }
                }
            } else {
                // Hide footer, show header RDS component
                binding.summaryFeedbackFooter.visibility = View.GONE
                binding.summaryFeedbackContainer.apply {
                    visibility = View.VISIBLE
                    bindModules(proxy, logger)
                    setData(entity)
                }
            }
        } else {
            binding.summaryFeedbackContainer.visibility = View.GONE
            binding.summaryFeedbackFooter.visibility = View.GONE
        }

        // Set up scroll height calculation after layout
        binding.dummySummaryContentFlexboxContainer.apply {
            // If the dummy is already laid out and clean, its height is used now; otherwise a
            // listener that removes itself on first call applies it once after the next layout.
            if (isLaidOut && !isLayoutRequested) {
                binding.summaryContentCard.setScrollContentHeight(binding.dummySummaryContentFlexboxContainer.height)
            } else {
                addOnLayoutChangeListener(object : OnLayoutChangeListener {
                    override fun onLayoutChange(
                        v: View,
                        left: Int,
                        top: Int,
                        right: Int,
                        bottom: Int,
                        oldLeft: Int,
                        oldTop: Int,
                        oldRight: Int,
                        oldBottom: Int
                    ) {
                        v.removeOnLayoutChangeListener(this)
                        binding.summaryContentCard.setScrollContentHeight(binding.dummySummaryContentFlexboxContainer.height)
                    }
                })
            }
        }
    }

    /**
     * Plain flexbox format. Expanded content goes into the SDUI or the classic container, and the
     * collapsed version goes into the dummy as a height reference. Both containers are then pinned
     * to the dummy's height so the row starts collapsed.
     */
    private fun showFlexBoxFormat(response: CoupangGPTResponse) {
        // Hide original content
        binding.summaryContentContainer.setGone()
        binding.dummyContent.dummyContentContainer.setGone()

        // Render SDUI or FlexBox template into visible container
        val sduiFlexBox = response.expandedResultData?.sduiFlexBox

        // When both SDUI and classic expanded data exist, SDUI wins and the classic container is
        // hidden.
        if (sduiFlexBox != null) {
            binding.sduiSummaryContentFlexboxContainer.bindContainerView(
                sduiFlexBox,
                DependenciesProviderImpl.createCommonProvider(context)
            )
            binding.summaryContentFlexboxContainer.setGone()
        } else {
            binding.sduiSummaryContentFlexboxContainer.setGone()
            binding.summaryContentFlexboxContainer.applyDataModel(response.expandedResultData?.flexBox)
        }

        // Measure collapsed content height using dummy container
        val collapsedSduiFlexBox = response.collapsedResultData?.sduiFlexBox
        // The SDUI collapsed layout is bound with the arguments -1, null and true as given;
        // otherwise the classic collapsed model is applied.
        if (collapsedSduiFlexBox != null) {
            binding.dummySummaryContentFlexboxContainer.bindFlexLayoutSized(
                collapsedSduiFlexBox,
                DependenciesProviderImpl.createCommonProvider(context),
                -1,
                null,
                true
            )
        } else {
            binding.dummySummaryContentFlexboxContainer.applyDataModel(response.collapsedResultData?.flexBox)
        }

        // Setup toggle button: show toggle only if collapsed content exists
        val hasActualContent = response.collapsedResultData?.flexBox != null ||
                response.collapsedResultData?.sduiFlexBox != null

        if (hasActualContent) {
            // INVISIBLE rather than GONE keeps the dummy in layout, so it still gets a real height
            // to measure.
            binding.dummySummaryContentFlexboxContainer.setInvisible()
        }
        binding.summaryToggleButton.visibility = if (hasActualContent) View.VISIBLE else View.GONE

        // Ensure toggle button has correct initial label (reset from any previous tab state)
        binding.summaryToggleButton.component.setState(seeMoreState)

        // Update toggle label based on expansion state
        updateToggleLabel(isExpanded = false)

        // Position toggle button below whichever container is active
        binding.summaryToggleButton.apply {
            (layoutParams as? ConstraintLayout.LayoutParams)?.let { params ->
                params.topToBottom = if (binding.sduiSummaryContentFlexboxContainer.visibility == View.VISIBLE) {
                    binding.sduiSummaryContentFlexboxContainer.id
                } else {
                    binding.summaryContentFlexboxContainer.id
                }
                params.bottomMargin = 0
                params.topMargin = 2.dpToPixels(context)
                layoutParams = params
            }
        }

        // Handle feedback icons
        if (response.icons?.title.isNullOrEmpty().not()) {
            if (response.icons?.info != null) {
                // Footer case
                binding.summaryFeedbackContainer.visibility = View.GONE
                binding.summaryFeedbackFooter.apply {
                    visibility = View.VISIBLE
                    bindModules(proxy, logger)
                    setData(entity)
                }
            } else {
                // Header case
                binding.summaryFeedbackFooter.visibility = View.GONE
                binding.summaryFeedbackContainer.apply {
                    visibility = View.VISIBLE
                    bindModules(proxy, logger)
                    setData(entity)
                }
            }
        } else {
            binding.summaryFeedbackContainer.visibility = View.GONE
            binding.summaryFeedbackFooter.visibility = View.GONE
        }

        // Layout observer: sync container heights with the measured collapsed height
        binding.dummySummaryContentFlexboxContainer.apply {
            // Both containers get the dummy's collapsed height, so the visible one starts clipped
            // to the collapsed size. For example, a 180px dummy makes the expanded content show
            // only its first 180px.
            if (isLaidOut && !isLayoutRequested) {
                // Sync heights between SDUI and FlexBox containers
                binding.sduiSummaryContentFlexboxContainer.layoutParams?.let { params ->
                    params.height = binding.dummySummaryContentFlexboxContainer.height
                    binding.sduiSummaryContentFlexboxContainer.layoutParams = params
                }
                binding.summaryContentFlexboxContainer.layoutParams?.let { params ->
                    params.height = binding.dummySummaryContentFlexboxContainer.height
                    binding.summaryContentFlexboxContainer.layoutParams = params
                }
            } else {
                addOnLayoutChangeListener(object : OnLayoutChangeListener {
                    override fun onLayoutChange(
                        v: View,
                        left: Int,
                        top: Int,
                        right: Int,
                        bottom: Int,
                        oldLeft: Int,
                        oldTop: Int,
                        oldRight: Int,
                        oldBottom: Int
                    ) {
                        v.removeOnLayoutChangeListener(this)

                        // Sync heights between SDUI and FlexBox containers
                        binding.sduiSummaryContentFlexboxContainer.layoutParams?.let { params ->
                            params.height = binding.dummySummaryContentFlexboxContainer.height
                            binding.sduiSummaryContentFlexboxContainer.layoutParams = params
                        }
                        binding.summaryContentFlexboxContainer.layoutParams?.let { params ->
                            params.height = binding.dummySummaryContentFlexboxContainer.height
                            binding.summaryContentFlexboxContainer.layoutParams = params
                        }
                    }
                })
            }
        }
    }

    /**
     * Text formats put the same content into the visible view and the dummy, so the dummy's height
     * under a line limit can serve as the animation target. The three flexbox formats return early
     * and skip the post-layout step that shows the toggle.
     */
    private fun renderResponse(response: CoupangGPTResponse) {
        binding.summaryContent.visibility = View.VISIBLE
        val format = response.responseFormat
        // A null result becomes an empty string, so text formats render blank rather than failing.
        val text = response.result ?: ""
        when (format) {
            CoupangGPTResponseFormat.RDS_RICH_TEXT -> {
                // Only the first rich-text item is used. Its maxLines is set to 10 on the data
                // object before binding, so both text views start limited to 10 lines.
                val rdsData = response.resultData?.firstOrNull()?.data
                rdsData?.maxLines = 10
                TextViewUtil.bindTextViewDefaults(binding.summaryContent, rdsData)
                TextViewUtil.bindTextViewDefaults(binding.dummyContent.dummySummaryContent, rdsData)
                if (rdsData != null) {
                    // The spacing value is treated as dp and added as extra pixels with a
                    // multiplier of 1; zero or negative values leave the default spacing.
                    rdsData.lineSpacing.takeIf { it.toFloat() > 0 }?.let { lineSpacing ->
                        val lineSpacingPixel = Dp.toFloatPixels(lineSpacing.toFloat(), context)
                        binding.summaryContent.setLineSpacing(lineSpacingPixel, 1f)
                        binding.dummyContent.dummySummaryContent.setLineSpacing(lineSpacingPixel, 1f)
                    }
                }
            }
            CoupangGPTResponseFormat.HTML -> {
                binding.summaryContent.text = HtmlSummaryFormatter.format(text)
                binding.dummyContent.dummySummaryContent.text = HtmlSummaryFormatter.format(text)
            }
            CoupangGPTResponseFormat.PLAINTEXT_V2 -> {
                // A new formatter is built for each view; both views receive equal output from the
                // same input.
                binding.summaryContent.text = PlainTextV2SummaryFormatter(context).format(text)
                binding.dummyContent.dummySummaryContent.text = PlainTextV2SummaryFormatter(context).format(text)
            }
            CoupangGPTResponseFormat.RDS_FLEXBOX_V2 -> {
                showFlexBoxCardViewFormat(response)
                return
            }
            CoupangGPTResponseFormat.RDS_FLEXBOX -> {
                showFlexBoxFormat(response)
                return
            }
            CoupangGPTResponseFormat.TAB_FLEXBOX -> {
                showTabFlexBoxFormat(response)
                return
            }
            else -> {
                binding.summaryContent.text = text
                binding.dummyContent.dummySummaryContent.text = text
            }
        }
        // Toggle visibility depends on whether the text was truncated, which is known only after
        // layout, hence the post.
        binding.summaryContent.post { updateSummaryLayout() }
        // Kept INVISIBLE rather than GONE so the dummy still lays out and yields a height for
        // animateSummaryHeight.
        binding.dummyContent.dummySummaryContent.setInvisible()
    }

    /**
     * Shows the toggle when the text is truncated or already expanded; short text that fits in 10
     * lines hides it. The feedback icons become visible, and the content container gets 7dp right
     * and bottom padding.
     */
    private fun updateSummaryLayout() {
        val isEllipsized = isTextEllipsized()
        // 말줄임되었거나 펼친 상태일 때만 토글 버튼 노출
        binding.summaryToggleButton.visibility =
            if (!isEllipsized && !readExpanded()) View.GONE else View.VISIBLE
        binding.feedbackIconsContainer.visibility = View.VISIBLE
        WidgetUtil.setBottomPadding(binding.summaryContentContainer, 7.dpToPixels(context))
        WidgetUtil.setRightPadding(binding.summaryContentContainer, 7.dpToPixels(context))
    }

    /**
     * Tab format: a row of pill tabs above a ViewPager2 whose pages are flexbox layouts. Tab
     * clicks and page swipes keep the tab styles in sync, and the pager height is refitted to the
     * current page after each change.
     */
    private fun showTabFlexBoxFormat(response: CoupangGPTResponse) {
        // Hide original content
        binding.summaryContentContainer.setGone()
        binding.dummyContent.dummyContentContainer.setGone()
        binding.summaryToggleButton.setGone()

        val tabChildren = response.tabResultData
        // Null or empty tab data returns after hiding the text content, leaving any tab row and
        // pager from an earlier bind as they were.
        if (tabChildren.isNullOrEmpty()) { return }

        // Stored before tabs are built, because updateTabStyles, logTabClick and the adapter all
        // read tabResults by index.
        tabResults = tabChildren
        binding.summaryTabScrollView.setVisible()
        // Old tab labels and spacers are dropped; the pager itself is reused.
        binding.summaryTabContainer.removeAllViews()

        // Reposition content container to sit below tab scroll view
        if (binding.sduiSummaryContentFlexboxContainer.visibility == View.VISIBLE) {
            binding.sduiSummaryContentFlexboxContainer.apply {
                (layoutParams as? ConstraintLayout.LayoutParams)?.let { params ->
                    params.topToBottom = binding.summaryTabScrollView.id
                    params.topMargin = 12.dpToPixels(context)
                    layoutParams = params
                }
            }
        } else {
            binding.summaryContentFlexboxContainer.apply {
                (layoutParams as? ConstraintLayout.LayoutParams)?.let { params ->
                    params.topToBottom = binding.summaryTabScrollView.id
                    params.topMargin = 12.dpToPixels(context)
                    layoutParams = params
                }
            }
        }

        // Show blur view aligned with the top of the content
        binding.blurView.setVisible()
        // The blur overlay's top is aligned with the top of whichever container holds the pager.
        binding.blurView.apply {
            (layoutParams as? ConstraintLayout.LayoutParams)?.let { params ->
                params.topToTop = if (binding.sduiSummaryContentFlexboxContainer.visibility == View.VISIBLE) {
                    binding.sduiSummaryContentFlexboxContainer.id
                } else {
                    binding.summaryContentFlexboxContainer.id
                }
                layoutParams = params
            }
        }

        // Create ViewPager2 once and reuse on subsequent calls
        if (pager == null) {
            val newPager = ViewPager2(context).apply {
                layoutParams = FlexboxLayout.LayoutParams(
                    FlexboxLayout.LayoutParams.MATCH_PARENT,
                    FlexboxLayout.LayoutParams.WRAP_CONTENT
                )
                orientation = ViewPager2.ORIENTATION_HORIZONTAL
                setPageTransformer(MarginPageTransformer(16.dpToPixels(context)))
                // MarginPageTransformer adds a 16dp gap between pages while swiping; one offscreen
                // page is kept on each side.
                offscreenPageLimit = 1
            }
            pager = newPager

            // Add to correct container based on visibility
            if (binding.sduiSummaryContentFlexboxContainer.visibility == View.VISIBLE) {
                // removeAllViews clears any content an earlier RDS_FLEXBOX bind put into this
                // container before the pager is added.
                binding.sduiSummaryContentFlexboxContainer.removeAllViews()
                binding.sduiSummaryContentFlexboxContainer.addView(newPager)
            } else {
                binding.summaryContentFlexboxContainer.removeAllViews()
                binding.summaryContentFlexboxContainer.addView(newPager)
            }
        }

        // Height 0 with a bottom constraint to the parent makes the blur stretch from the content
        // top to the bottom of the row. setData restores the fixed 160dp under the same flag on
        // the next bind.
        if (SdpABTest.isTcAiProductSummaryBugfix()) {
            // 블러뷰를 부모 하단까지 늘림
            val blurViewLayoutParams = binding.blurView.layoutParams
            if (blurViewLayoutParams is ConstraintLayout.LayoutParams) {
                blurViewLayoutParams.height = 0
                blurViewLayoutParams.bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID
                binding.blurView.layoutParams = blurViewLayoutParams
            }
        }

        // 마지막으로 로깅한 탭 위치 (같은 탭 중복 로깅 방지)
        var selectedIndex = 0
        if (SdpABTest.isTcAiProductSummaryBugfix()) {
            // Unregistering the previous bind's callback keeps one callback per pager across
            // rebinds.
            pageCallback?.let { cb -> pager?.unregisterOnPageChangeCallback(cb) }
            val callback = object : ViewPager2.OnPageChangeCallback() {
                override fun onPageSelected(position: Int) {
                    super.onPageSelected(position)
                    updateTabStyles(position)
                    // post lets the newly selected page lay out first, so remeasureCurrentPage
                    // fits the pager height to that page.
                    pager?.post { remeasureCurrentPage() }
                    if (selectedIndex != position) {
                        logTabClick(position)
                        selectedIndex = position
                    }
                }
            }
            pager?.registerOnPageChangeCallback(callback)
            pageCallback = callback
        } else {
            // Without the flag, a new callback is registered on each call and swipes restyle tabs
            // without logging; only tab clicks send logs.
            pager?.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                override fun onPageSelected(position: Int) {
                    super.onPageSelected(position)
                    updateTabStyles(position)
                    pager?.post { remeasureCurrentPage() }
                }
            })
        }

        // Create tab labels with click hooks to sync ViewPager2 selection
        tabChildren.forEachIndexed { index, child ->
            val tabView = createTabView()
            // A tab click logs, restyles the tabs at once and smooth-scrolls the pager to that
            // page.
            ClickHookDispatcher.setOnClickListener(tabView) {
                if (SdpABTest.isTcAiProductSummaryBugfix()) {
                    selectedIndex = index
                    logTabClick(index)
                } else {
                    child.logging?.let { logging ->
                        ComponentLogFacade.sendClickLogs(logging)
                    }
                }
                updateTabStyles(index)
                pager?.setCurrentItem(index, true)
            }
            binding.summaryTabContainer.addView(tabView)
            // Add spacing only between tabs, not after last tab
            if (index < tabChildren.size - 1) {
                val spacing = View(context).apply {
                    layoutParams = LinearLayout.LayoutParams(8.dpToPixels(context), LinearLayout.LayoutParams.MATCH_PARENT)
                }
                binding.summaryTabContainer.addView(spacing)
            }
        }

        // Handle feedback icons
        if (response.icons?.title.isNullOrEmpty().not()) {
            if (response.icons?.info != null) {
                // Footer case
                binding.summaryFeedbackContainer.visibility = View.GONE
                binding.summaryFeedbackFooter.apply {
                    visibility = View.VISIBLE
                    bindModules(proxy, logger)
                    setData(entity)
                    setDividerVisibility(View.GONE)

                    (layoutParams as? ConstraintLayout.LayoutParams)?.let { params ->
                        params.topMargin = 0
                        layoutParams = params
                    }
                }
            } else {
                // Header case
                binding.summaryFeedbackFooter.visibility = View.GONE
                binding.summaryFeedbackContainer.apply {
                    visibility = View.VISIBLE
                    bindModules(proxy, logger)
                    setData(entity)

                    (layoutParams as? ConstraintLayout.LayoutParams)?.let { params ->
                        params.topMargin = 0
                        layoutParams = params
                    }
                }
            }
        } else {
            binding.summaryFeedbackContainer.visibility = View.GONE
            binding.summaryFeedbackFooter.visibility = View.GONE
        }

        // Initialize first tab state before attaching adapter
        updateTabStyles(0)

        // Attach adapter once the pager is attached to the window
        pager?.let { viewPager ->
            if (ViewCompat.isAttachedToWindow(viewPager)) {
                // View is already attached, set adapter immediately
                viewPager.adapter = TabFlexboxPagerAdapter(tabResults, viewPager)
                viewPager.setCurrentItem(0, false)
                viewPager.post { remeasureCurrentPage() }
            } else {
                // View not yet attached, wait for attach callback
                viewPager.addOnAttachStateChangeListener(object : OnAttachStateChangeListener {
                    override fun onViewAttachedToWindow(v: View) {
                        viewPager.removeOnAttachStateChangeListener(this)
                        viewPager.adapter = TabFlexboxPagerAdapter(tabResults, viewPager)
                        viewPager.setCurrentItem(0, false)
                        viewPager.post { remeasureCurrentPage() }
                    }

                    override fun onViewDetachedFromWindow(v: View) {
                        // No-op
                    }
                })
            }
        }
    }

    /**
     * ViewPager2's first child is its internal RecyclerView. The holder at the current position is
     * found, and its flexbox is measured at its exact width with unbounded height. The pager's
     * height is then set to the result, for example 340px. A page that is not bound or measures 0
     * is ignored.
     */
    private fun remeasureCurrentPage() {
        val viewPager = pager ?: return
        val currentItem = viewPager.currentItem
        val recyclerView = viewPager.getChildAt(0) as? RecyclerView ?: return
        val holder = recyclerView.findViewHolderForAdapterPosition(currentItem) as? TabFlexboxPagerAdapter.TabViewHolder
        holder?.let { tabHolder ->
            tabHolder.flexbox.post {
                // Measure current page and fit ViewPager2 height to it
                tabHolder.flexbox.measure(
                    View.MeasureSpec.makeMeasureSpec(tabHolder.flexbox.width, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
                )
                val measuredHeight = tabHolder.flexbox.measuredHeight
                if (measuredHeight > 0) {
                    viewPager.layoutParams?.height = measuredHeight
                    viewPager.requestLayout()
                }
            }
        }
    }

    /**
     * Each page is a FrameLayout wrapping one FlexboxLayout. The pager reference lets a bound page
     * resize the pager when it is the current item.
     */
    private class TabFlexboxPagerAdapter(
        private val tabs: List<TabResultData>,
        private val pager: ViewPager2?
    ) : RecyclerView.Adapter<TabFlexboxPagerAdapter.TabViewHolder>() {

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TabViewHolder {
            val container = FrameLayout(parent.context).apply {
                layoutParams = ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT
                )
            }
            val flexbox = FlexboxLayout(parent.context).apply {
                layoutParams = FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.MATCH_PARENT,
                    FrameLayout.LayoutParams.WRAP_CONTENT
                )
            }
            container.addView(flexbox)
            return TabViewHolder(container, flexbox)
        }

        override fun onBindViewHolder(holder: TabViewHolder, position: Int) {
            // A position past the tab list gives null for both, which leaves the page empty.
            val flexBox = tabs.getOrNull(position)?.flexBox
            val sduiFlexBox = tabs.getOrNull(position)?.sduiFlexBox

            // Recycled holders are cleared first so content from another tab never remains.
            holder.flexbox.removeAllViews()

            if (flexBox != null || sduiFlexBox != null) {
                // Apply flexbox data model content
                if (sduiFlexBox != null) {
                    holder.flexbox.bindFlexLayoutSized(
                        sduiFlexBox,
                        DependenciesProviderImpl.createCommonProvider(holder.flexbox.context),
                        -1,
                        null,
                        true
                    )
                } else {
                    holder.flexbox.applyDataModel(
                        flexBox,
                        paddingModel = true,
                        adjust = true
                    )
                }

                // Defer measurement to after layout pass
                holder.flexbox.post {
                    // Only the current page resizes the pager, so prebinding the neighbouring
                    // offscreen page does not change the height.
                    if (position == (pager?.currentItem ?: -1)) {
                        // Measure only current page and update ViewPager2 height
                        holder.flexbox.measure(
                            View.MeasureSpec.makeMeasureSpec(holder.flexbox.width, View.MeasureSpec.EXACTLY),
                            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
                        )
                        val measuredHeight = holder.flexbox.measuredHeight
                        if (measuredHeight > 0) {
                            pager?.let { viewPager ->
                                viewPager.layoutParams?.height = measuredHeight
                                viewPager.requestLayout()
                            }
                        }
                    }
                }
            }
        }

        override fun getItemCount(): Int = tabs.size

        /**
         * Exposes the flexbox so both the adapter and remeasureCurrentPage can bind and measure
         * it.
         */
        class TabViewHolder(
            container: ViewGroup,
            val flexbox: FlexboxLayout
        ) : RecyclerView.ViewHolder(container)
    }

    /**
     * Text comes from the selected or unselected rich-text title. Both backgrounds use 30dp
     * corners. The selected background is two layers, and the unselected one is a white fill with
     * a 1dp stroke.
     */
    private fun styleTabView(view: TextView, tabResult: TabResultData, isSelected: Boolean) {
        // Apply text bindings
        view.renderRichTextWithFlag(if (isSelected) tabResult.tabTitleSelected else tabResult.tabTitleUnselected)

        // Apply background styling
        if (isSelected) {
            // Selected: 1dp gradient border around a blue_50 fill
            val gradientDrawable = GradientDrawable().apply {
                setColors(intArrayOf(
                    Color.parseColor("#4F9FFF"),
                    Color.parseColor("#347BFF"),
                    Color.parseColor("#9146FF")
                ))
                orientation = GradientDrawable.Orientation.LEFT_RIGHT
                cornerRadius = 30.dpToPixels(context).toFloat()
            }

            // Inner blue_50 fill
            val fillDrawable = GradientDrawable().apply {
                setColor(ContextCompat.getColor(context, R.color.rds_blue_50))
                cornerRadius = 30.dpToPixels(context).toFloat()
            }

            // Inset the fill by 1dp so the gradient shows as a border
            val layerDrawable = LayerDrawable(arrayOf(gradientDrawable, fillDrawable))
            // Layer index 1 is the fill; insetting it 1dp on every side leaves a 1dp ring of the
            // gradient layer visible around it.
            layerDrawable.setLayerInset(1, 1.dpToPixels(context), 1.dpToPixels(context),
                1.dpToPixels(context), 1.dpToPixels(context))

            view.background = layerDrawable
        } else {
            // Unselected: white background with gray_200 stroke border
            view.background = GradientDrawable().apply {
                cornerRadius = 30.dpToPixels(context).toFloat()
                setColor(Color.WHITE)
                setStroke(1.dpToPixels(context), ContextCompat.getColor(context, R.color.rds_gray_200))
            }
        }
    }

    /**
     * Driven by the proxy's feedback stream rather than by clicks. It stores the value, swaps each
     * thumb icon between fill and outline, and forwards the value to both the header and footer
     * feedback components.
     */
    private fun applyUserFeedback(feedback: SelectedUserFeedback) {
        userFeedback = feedback
        when (feedback) {
            SelectedUserFeedback.UP -> {
                binding.thumbsUpIcon.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.thumbs_up_v2_fill))
                binding.thumbsDownIcon.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.thumbs_down_v2_outline))
            }
            SelectedUserFeedback.DOWN -> {
                binding.thumbsUpIcon.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.thumbs_up_v2_outline))
                binding.thumbsDownIcon.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.thumbs_down_v2_fill))
            }
            SelectedUserFeedback.NONE -> {
                binding.thumbsUpIcon.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.thumbs_up_v2_outline))
                binding.thumbsDownIcon.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.thumbs_down_v2_outline))
            }
        }
        binding.summaryFeedbackContainer.updateFeedback(feedback)
        binding.summaryFeedbackFooter.updateFeedback(feedback)
    }

    override fun adjustStyle(productDetails: ProductDetailsSummaryEntity?) {}

    /**
     * Both values are read once from the store; a null store entry leaves the field null, and
     * related calls become no-ops.
     */
    override fun bindScopedModuleStore(scopedModuleStore: ProductDetailScopedModuleStore) {
        proxy = scopedModuleStore.productDetailSummaryProxy?.value
        logger = scopedModuleStore.productDetailSummaryLogger?.value
    }

    /**
     * The previous subscription is disposed before a new one is made. If proxy is still null here,
     * no subscription exists until the next attach after bindScopedModuleStore.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        L.info("ProductDetailsSummaryView", "onAttachedToWindow")
        subscription?.dispose()
        subscription = proxy?.observeUserFeedbackState()?.subscribe { feedback -> applyUserFeedback(feedback) }
    }

    /**
     * The pager and its adapter stay in place across detach; the page callback is dropped here
     * only under the flag and is registered again on the next tab bind.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        L.info("ProductDetailsSummaryView", "onDetachedFromWindow")
        subscription?.dispose()
        subscription = null

        if (SdpABTest.isTcAiProductSummaryBugfix()) {
            pageCallback?.let { cb ->
                pager?.unregisterOnPageChangeCallback(cb)
                pageCallback = null
            }
        }
    }

    override fun provideContext(): Context = context

    /**
     * The ghost log is sent first unless the fix flag is on. The text impression is sent now if
     * the text view is laid out, else once after its next layout. A further impression, with the
     * ellipsis flag false, follows when either flexbox container is visible, so both may be sent.
     */
    override fun sendImpressionLog() {
        // Ghost 로그를 impression 로그보다 먼저 호출
        if (SdpABTest.isTcFixProductSummaryGhostLog().not()) {
            logger?.logProductDetailGhostLog(lastEntity)
        }

        // Impression on summary content
        binding.summaryContent.apply {
            if (isLaidOut && !isLayoutRequested) {
                logger?.logProductDetailSummaryImpression(lastEntity, isTextEllipsized(), readExpanded())
                logger?.logFeedbackIconsImpression(entity, userFeedback)
            } else {
                addOnLayoutChangeListener(object : OnLayoutChangeListener {
                    override fun onLayoutChange(
                        view: View,
                        left: Int,
                        top: Int,
                        right: Int,
                        bottom: Int,
                        oldLeft: Int,
                        oldTop: Int,
                        oldRight: Int,
                        oldBottom: Int
                    ) {
                        view.removeOnLayoutChangeListener(this)
                        logger?.logProductDetailSummaryImpression(lastEntity, isTextEllipsized(), readExpanded())
                        logger?.logFeedbackIconsImpression(entity, userFeedback)
                    }
                })
            }
        }

        // Impression on additional content
        if (binding.summaryContentFlexboxContainer.visibility == View.VISIBLE
            || binding.sduiSummaryContentFlexboxContainer.visibility == View.VISIBLE) {
            logger?.logProductDetailSummaryImpression(lastEntity, false, readExpanded())
            logger?.logFeedbackIconsImpression(entity, userFeedback)
        }
    }

    /**
     * Binds a model: resets expansion, hides the row for loading or empty data, applies text
     * defaults, binds feedback clicks, fixes the blur height under the flag, renders, binds the
     * header and attaches impression hooks.
     */
    override fun setData(model: ProductDetailsSummaryEntity?) {
        // This runs collapseSummary while entity still holds the previous model, before entity is
        // replaced below.
        isExpanded = false
        minHeight = 1
        // A null model, or one with a null or empty request URL, counts as loading.
        val isLoading = model?.entity?.requestUrl.isNullOrEmpty()
        lastEntity = model
        val response = model?.entity?.data
        val ghostLogging = model?.entity?.data?.ghostLogging

        // With ghost logging data present and the feature enabled, the expose hook sends a ghost
        // log only when the data is loading, missing or empty.
        if (ghostLogging != null && SdpABTestMap.isGhostLogEnabled()) {
            binding.root.doOnExpose {
                if (isLoading || response == null || isContentEmpty(response)) {
                    logger?.logProductDetailGhostLog(lastEntity)
                }
            }
            if ((isLoading || response == null || isContentEmpty(response)) && response?.ghostLogging == null) {
                setGone()
                binding.root.visibility = View.GONE
                return
            }
        } else if (isLoading || response == null || isContentEmpty(response)) {
            setGone()
            binding.root.visibility = View.GONE
            return
        }
        if (response == null) return
        setVisible()
        entity = model
        binding.root.visibility = View.VISIBLE

        // Formats other than rich text get fixed 19sp lines, a 10-line limit and end ellipsis on
        // both views; rich text takes these from its own data in renderResponse.
        if (response.responseFormat != CoupangGPTResponseFormat.RDS_RICH_TEXT) {
            binding.summaryContent.lineHeight = Sp.toPixels(19, context)
            binding.summaryContent.maxLines = 10
            binding.summaryContent.ellipsize = TextUtils.TruncateAt.END
            binding.dummyContent.dummySummaryContent.lineHeight = Sp.toPixels(19, context)
            binding.dummyContent.dummySummaryContent.maxLines = 10
            binding.dummyContent.dummySummaryContent.ellipsize = TextUtils.TruncateAt.END
        }

        bindFeedbackListeners()

        // Reset toggle button label with current state
        updateToggleLabel(isExpanded = readExpanded())

        // 블러뷰 높이 160dp 고정
        if (SdpABTest.isTcAiProductSummaryBugfix()) {
            (binding.blurView.layoutParams as? ConstraintLayout.LayoutParams)?.let { params ->
                params.height = 160.dpToPixels(context)
                params.bottomToBottom = ConstraintLayout.LayoutParams.UNSET
                binding.blurView.layoutParams = params
            }
        }

        renderResponse(response)

        // The response's own header takes precedence; the entity-level header is the fallback.
        val header = response.header ?: model?.entity?.header
        HeaderUtil.bindHeader(binding.summaryHeader, header)

        // Each of the four content containers gets an expose hook that logs a summary impression
        // with the feedback state. Only the text view reports its real ellipsis state; the flexbox
        // and card hooks pass false.
        if (SdpABTestMap.isGhostLogEnabled()) {
            binding.summaryContent.doOnExpose {
                logger?.logProductDetailSummaryImpression(lastEntity, isTextEllipsized(), readExpanded())
                logger?.logFeedbackIconsImpression(entity, userFeedback)
            }

            binding.sduiSummaryContentFlexboxContainer.doOnExpose {
                logger?.logProductDetailSummaryImpression(lastEntity, false, readExpanded())
                logger?.logFeedbackIconsImpression(entity, userFeedback)
            }

            binding.summaryContentFlexboxContainer.doOnExpose {
                logger?.logProductDetailSummaryImpression(lastEntity, false, readExpanded())
                logger?.logFeedbackIconsImpression(entity, userFeedback)
            }

            binding.summaryContentCard.doOnExpose {
                logger?.logProductDetailSummaryImpression(lastEntity, false, readExpanded())
                logger?.logFeedbackIconsImpression(entity, userFeedback)
            }
        }
    }

    /**
     * When collapsed, the label is seeMoreTitle, else the collapsed data's buttonTitle. When
     * expanded, it is seeLessTitle, else the expanded data's buttonTitle. A missing or empty label
     * hides the toggle; otherwise only the label text of the current state is replaced.
     */
    private fun updateToggleLabel(isExpanded: Boolean) {
        val data = this.entity?.entity?.data ?: return
        val config = data.seeMore
        val expandedLabel = config?.seeMoreTitle
            ?: data.collapsedResultData?.buttonTitle
        val collapsedLabel = config?.seeLessTitle
            ?: data.expandedResultData?.buttonTitle
        val buttonLabel = (if (isExpanded) collapsedLabel else expandedLabel)

            if (buttonLabel.isNullOrEmpty()) {
                binding.summaryToggleButton.setGone()
                return
            }

            // If the button has no current state, newState is null and null is passed to setState.
            val currentState = binding.summaryToggleButton.component.state as ButtonState?
            val newState = currentState?.let {
                it.copy(labelState = it.labelState?.copy(text = buttonLabel))
            }
            binding.summaryToggleButton.component.setState(newState)
    }

    // BodyEvent 채널로 값을 전달 (메인 스레드가 아니면 postValue 후 에러 수집)
    private fun postBodyEvent(event: KCallable<*>, value: Any) {
        val isMainThread = Looper.getMainLooper() == Looper.myLooper()
        // A context hash of 0 gives no channel, so nothing is posted.
        val liveData: LiveDataBus.BusMutableLiveData<Any>? = if (getContextHash() == 0) {
            L.d("EventHelper", "Invalid context hash")
            null
        } else {
            val instanceId = ProductDetailInstanceManager.getInstanceId(getContextHash())
            var key = BodyEvent::class.java.canonicalName + "/" + event.name + "/" + instanceId
            val annotation = BodyEvent::class.java.getAnnotation(ProductDetailEvent::class.java)
            if (annotation?.scope == "SCOPE_FRAGMENT") {
                key = key + "/" + getContextInfo()
            }
            L.info(
                "EventHelper",
                javaClass.simpleName + " post " + BodyEvent::class.java.simpleName + "::" + event.name + " [" + key + "]"
            )
            // A channel of another type fails the cast and yields null, and the value is then
            // dropped.
            @Suppress("UNCHECKED_CAST")
            LiveDataBus.getInstance().getChannel(key) as? LiveDataBus.BusMutableLiveData<Any>
        }
        // On the main thread the value is set synchronously. Elsewhere postValue hands it to the
        // main thread, and an exception is reported to the error collector even when no channel
        // was found.
        if (isMainThread) {
            liveData?.setValue(value)
        } else {
            liveData?.postValue(value)
            ErrorCollectorFacadeObject.startActionCrashlyticsCollect(Exception("EventHelper.postEvent() not in main Thread!"))
        }
    }

    companion object
}
