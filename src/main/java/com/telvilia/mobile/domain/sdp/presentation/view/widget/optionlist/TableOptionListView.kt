/*
 * Renders a product-detail option table: a RecyclerView of option rows with an optional title, a
 * foldable header, a see-more control that reveals rows step by step or all at once, and a see-all
 * button that routes elsewhere. setData is the single entry point. It applies the theme, seeds
 * per-table state and configures the adapter. It then calls bindOptions, which picks the rows to
 * show and sets button visibility, and finally setupFold. Expansion state lives in two maps keyed
 * by tableId, so it survives repeated setData calls for the same table on this view instance.
 */
package com.telvilia.mobile.domain.sdp.presentation.view.widget.optionlist

import android.content.Context
import android.graphics.Rect
import android.os.Looper
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.TextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.core.content.ContextCompat
import com.telvilia.front.datamodel.common.definition.rds.parts.TextButtonVO
import com.telvilia.mobile.common.clickhook.ClickHookDispatcher
import com.telvilia.mobile.common.dto.widget.DividerType
import com.telvilia.mobile.common.dto.widget.DividerVO
import com.telvilia.mobile.common.logger.facade.ComponentLogFacade
import com.telvilia.mobile.common.logger.facade.ErrorCollectorFacadeObject
import com.telvilia.mobile.common.module.FeatureControl
import com.telvilia.mobile.common.util.FontScaleInfoProvider
import com.telvilia.mobile.commonui.widget.WidgetUtil
import com.telvilia.mobile.domain.sdp.R
import com.telvilia.mobile.domain.sdp.databinding.ProductDetailViewItemOptionTableListViewBinding
import com.telvilia.mobile.domain.sdp.dto.OptionItemInfo
import com.telvilia.mobile.domain.sdp.dto.OptionTableListViewDTO
import com.telvilia.mobile.domain.sdp.dto.OptionTableListViewEntity
import com.telvilia.mobile.domain.sdp.dto.action.SdpCommonActionVO
import com.telvilia.mobile.domain.sdp.interfaces.model.dto.ActionInfo
import com.telvilia.mobile.domain.sdp.monitoring.latency.ProductDetailInstanceManager
import com.telvilia.mobile.domain.sdp.presentation.event.activity.ActivityEvent
import com.telvilia.mobile.domain.sdp.presentation.event.activity.BodyEvent
import com.telvilia.mobile.domain.sdp.presentation.event.annotation.ProductDetailEvent
import com.telvilia.mobile.domain.sdp.presentation.navigation.landing.eventrouter.EventRouter
import com.telvilia.mobile.domain.sdp.presentation.view.util.LiveDataBus
import com.telvilia.mobile.domain.sdp.presentation.view.util.ProductDetailUtil
import com.telvilia.mobile.domain.sdp.presentation.view.util.SdpCommonActionHandler
import com.telvilia.mobile.domain.sdp.util.ContextEventHelper
import com.telvilia.mobile.foundation.util.L
import com.telvilia.mobile.foundation.util.view.dpToPixels
import com.telvilia.mobile.implicitlogging.logImplicitClick
import com.telvilia.mobile.platform.rds.theme.Theme
import com.telvilia.mobile.rds.extension.bindContainerButton
import com.telvilia.mobile.rds.extension.bindTextButtonWithOptions
import com.telvilia.mobile.rds.extension.util.parseThemeSafely
import com.telvilia.mobile.rds.extension.util.renderRichText
import com.telvilia.mobile.rds.openplatform.adapter.applyButtonConfigDefaults
import com.telvilia.mobile.rds.openplatform.adapter.bindLabelText
import com.telvilia.mobile.rds.parts.Divider
import com.telvilia.mobile.rds.parts.util.dpToPxRounded
import com.telvilia.mobile.rds.parts.util.gone
import com.telvilia.mobile.rds.parts.util.visible
import com.google.android.flexbox.FlexboxLayout
import kotlin.reflect.KCallable

class TableOptionListView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayoutCompat(context, attrs, defStyleAttr), ContextEventHelper {

    // Button states
    object ButtonState {
        /**
         * ORIGINAL means see-more has not yet expanded the table; isSeeMoreAvailable returns false
         * only for a tracked table in this state.
         */
        const val ORIGINAL = 0
        /**
         * EXPAND is set by a see-more click when seeMoreSize is absent, or by setupSeeMoreButton
         * when the table has no see-more button at all.
         */
        const val EXPAND = 1
    }

    /**
     * Per-table expansion state keyed by tableId. setData adds ORIGINAL only for ids not yet
     * present, so a later setData for the same table keeps an earlier expansion.
     */
    private val tableStates = mutableMapOf<String, Int>()
    /**
     * Count up to which paged see-more still shows only defaultShow rows. It is replaced by
     * dto.defaultShowSize when given and otherwise kept from the previous setData.
     */
    private var defaultShowSize = 4
    /**
     * Rows revealed so far per tableId in paged mode (seeMoreSize > 0). A missing entry reads as 0
     * in getVisibleOptions but as defaultShowSize in isAllOptionsShown.
     */
    private val tableShownCounts = mutableMapOf<String?, Int>()

    /**
     * Inflated with this view as parent, so the layout's children live directly in this
     * LinearLayoutCompat.
     */
    private val binding = ProductDetailViewItemOptionTableListViewBinding.inflate(LayoutInflater.from(context), this)
    private val optionAdapter = TableOptionListViewAdapter()
    /**
     * Current fold state. It is reset from foldData.folded (true when absent) on every setupFold
     * and toggled by taps on the collapse image.
     */
    private var isFolded = true
    /**
     * Chooses between the two sets of disclaimer views (the New ones or the older ones) for both
     * see-more and see-all.
     */
    private val useNewLayout = FontScaleInfoProvider.isFontScaleAvailable(context)

    init {
        orientation = VERTICAL
        layoutParams = LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        binding.run {
            optionListView.adapter = optionAdapter
            // Nested scrolling is off, so the option list moves with the enclosing page instead of
            // scrolling on its own.
            optionListView.isNestedScrollingEnabled = false
            // Registration on the scroll widget channel happens only inside the block handed to
            // FeatureControl.createFeature.
            FeatureControl.createFeature("ECFS-86898") { postScrollWidgetEvent(this@TableOptionListView) }
        }
    }

    private fun postScrollWidgetEvent(view: TableOptionListView) {
        // Passes this view itself as the value on the BodyEvent::registerScrollWidget channel.
        view.postEvent<BodyEvent, View>(BodyEvent::registerScrollWidget, view)
    }

    // Posts the value to the bus channel keyed by event class, callable name and product detail instance
    private inline fun <reified E : Any, T> postEvent(event: KCallable<*>, value: T) {
        val eventClass = E::class.java
        // A contextHash of 0 yields no channel, so the value is dropped after a warning.
        val liveData: LiveDataBus.BusMutableLiveData<T>? = if (contextHash == 0) {
            L.warn("EventHelper", "Invalid context hash")
            null
        } else {
            val instanceId = ProductDetailInstanceManager.getInstanceId(contextHash)
            // The key joins the event class's canonical name, the callable name and the instance
            // id with slashes. Events whose ProductDetailEvent annotation has scope SCOPE_FRAGMENT
            // also get contextInfo appended, giving each fragment its own channel.
            var key = "${eventClass.canonicalName}/${event.name}/$instanceId"
            if (eventClass.getAnnotation(ProductDetailEvent::class.java)?.scope == "SCOPE_FRAGMENT") {
                key = "$key/$contextInfo"
            }
            L.debug("EventHelper", "${javaClass.simpleName} post ${eventClass.simpleName}::${event.name} [$key]")
            // A channel that is not a BusMutableLiveData becomes null through the safe cast, and
            // the post is skipped.
            LiveDataBus.getInstance().getChannel<T>(key) as? LiveDataBus.BusMutableLiveData<T>
        }
        // On the main thread, setValue delivers at once. Elsewhere, postValue hands delivery to
        // the main thread, and the off-thread call is reported to the crash collector as an
        // exception.
        if (Looper.getMainLooper() == Looper.myLooper()) {
            liveData?.setValue(value)
        } else {
            liveData?.postValue(value)
            ErrorCollectorFacadeObject.startActionCrashlyticsCollect(Exception("EventHelper.postEvent() not in main Thread!"))
        }
    }

    /**
     * Returns the first adapter position whose price_container WidgetUtil.isViewInScreen reports
     * as off screen, or childCount when every checked row passes. The loop index is used as an
     * adapter position, and positions without a bound holder are skipped. For example, with five
     * children and row 3's price off screen, the result is 3.
     */
    fun getRecyclerViewLastVisibleIndex(): Int {
        for (i in 0 until binding.optionListView.childCount) {
            val itemView = binding.optionListView.findViewHolderForAdapterPosition(i)?.itemView
            if (itemView != null) {
                if (!WidgetUtil.isViewInScreen(
                        binding.optionListView,
                        itemView.findViewById<FlexboxLayout>(R.id.price_container), false
                    )
                ) {
                    return i
                }
            }
        }

        return binding.optionListView.childCount
    }

    /**
     * Chooses the rows handed to the adapter and triggers one exposure log for them. Paged mode
     * goes to getVisibleOptions. Otherwise, an expanded table or one without see-more buttons gets
     * the full list, and a table still in ORIGINAL state gets only rows flagged defaultShow.
     */
    private fun getDisplayOptionList(dto: OptionTableListViewDTO): List<OptionItemInfo?>? {
        if (dto.seeMoreSize != null && dto.seeMoreSize > 0) {
            return getVisibleOptions(dto)
        }

        return if (isSeeMoreAvailable(dto)) {
            // The exposure target prefers the handlebar button's logging, then the plain see-more
            // button's. It falls back to the table logging when the chosen button has none.
            val exposureTarget = when {
                dto.seeMoreButtonInHandleBar != null -> dto.seeMoreButtonInHandleBar.logging
                dto.seeMoreButton != null -> dto.seeMoreButton.logging
                else -> null
            } ?: dto.logging
            exposureTarget.doExposureTrack()
            dto.optionList
        } else {
            dto.logging.doExposureTrack()
            dto.optionList?.filter { optionItem -> optionItem?.defaultShow == true }
        }
    }

    /**
     * Until the revealed count exceeds defaultShowSize, only defaultShow rows appear. Example with
     * defaultShowSize 4, seeMoreSize 3 and 10 rows: after one click the count is 3, still the
     * defaultShow rows. After two clicks it is 6, giving rows 0 to 5, and a fourth click caps the
     * count at 10.
     */
    private fun getVisibleOptions(dto: OptionTableListViewDTO): List<OptionItemInfo?>? {
        val shownCount = tableShownCounts[dto.tableId] ?: 0

        if (shownCount <= defaultShowSize) {
            dto.logging.doExposureTrack()
            return dto.optionList?.filter { optionItem -> optionItem?.defaultShow == true }
        }
        // The lower bound changes nothing here because shownCount already exceeds defaultShowSize;
        // the upper cap keeps subList within the list size.
        val expandedCount = shownCount.coerceAtLeast(defaultShowSize)
        val newDisplayCount = expandedCount.coerceAtMost(dto.optionList?.size ?: 0)
        return dto.optionList?.subList(0, newDisplayCount)?.also { subList ->
            trackOptionExposure(subList, dto)
        }
    }

    /**
     * Logs exposure with the last visible row's action logging when it carries an exposure schema,
     * otherwise with the table's logging.
     */
    private fun trackOptionExposure(subList: List<OptionItemInfo?>, dto: OptionTableListViewDTO) {
        val loggingVO = subList.lastOrNull()?.action?.logging
        if (loggingVO?.exposureSchema != null) {
            loggingVO.doExposureTrack()
        } else {
            dto.logging.doExposureTrack()
        }
    }

    // hide / display See all button
    private fun setupSeeAllVisibility(dto: OptionTableListViewDTO) {
        // See-all shows only when a seeAllButton exists and no see-more step is pending, that is,
        // after expansion or when the table has no see-more button. With a disclaimer, the
        // disclaimer row matching useNewLayout holds the button and the plain seeAllButton is
        // hidden.
        if (dto.seeAllButton!= null && isSeeMoreAvailable(dto)) {
            binding.apply {
                if (dto.disclaimerButton != null) {
                    seeAllButton.gone()
                    if (useNewLayout) {
                        seeAllDisclaimerLayoutNew.visible()
                        seeAllButtonWithDisclaimerNew.visible()
                        seeAllDisclaimerLayout.gone()
                        seeAllButtonWithDisclaimer.gone()
                    } else {
                        seeAllDisclaimerLayout.visible()
                        seeAllButtonWithDisclaimer.visible()
                        seeAllDisclaimerLayoutNew.gone()
                        seeAllButtonWithDisclaimerNew.gone()
                    }
                } else {
                    seeAllDisclaimerLayoutNew.gone()
                    seeAllDisclaimerLayout.gone()
                    seeAllButton.visible()
                }
            }
        } else {
            // Any other case hides every see-all container, including those bound earlier by
            // setupSeeAllButton.
            binding.apply {
                seeAllDisclaimerLayout.gone()
                seeAllDisclaimerLayoutNew.gone()
                seeAllButton.gone()
            }
        }
    }

    // hide / display see more button
    private fun setupSeeMoreButton(dto: OptionTableListViewDTO) {
        // Both disclaimer layouts start hidden on every call, so a rebind never leaves a stale one
        // showing; the branch below re-shows only the one it uses.
        binding.seeMoreDisclaimerLayout.gone()
        binding.seeMoreDisclaimerLayoutNew.gone()

        // With neither see-more button, the table is marked EXPAND and both button slots are
        // hidden; isSeeMoreAvailable already returns true in that case.
        if (dto.seeMoreButtonInHandleBar == null && dto.seeMoreButton == null) {
            dto.tableId?.let { id ->
                tableStates[id] = ButtonState.EXPAND
            }
            binding.seeMoreButtonInHandlebarLayout.gone()
            binding.seeMoreButton.gone()
            return
        }

        // see more button
        val showSeeMoreButton = !isSeeMoreAvailable(dto) && !isAllOptionsShown(dto)
        // The button is shown only while the table is still ORIGINAL and not every row is
        // revealed. Paged clicks never leave ORIGINAL, so in that mode the button disappears once
        // isAllOptionsShown becomes true.
        if (!showSeeMoreButton) {
            binding.seeMoreButtonInHandlebarLayout.gone()
            binding.seeMoreButton.gone()
            return
        }

        val logging = if (dto.seeMoreButtonInHandleBar != null) dto.seeMoreButtonInHandleBar.logging else dto.seeMoreButton?.logging

        // A click first advances the state, then rebinds everything. That recomputes the rows and
        // re-runs this method, so the button hides itself once expansion is complete.
        val onSeeMoreClick = com.telvilia.mobile.rds.extension.OnClickListener { view, _ ->
            updateExpandedCount(dto)
            bindOptions(dto)
            ComponentLogFacade.sendClickLogsForObject(logging)
            view.logImplicitClick(logType = "SEE_MORE")
            true
        }

        // Placement order: the handlebar button wins, then the disclaimer row, then the plain
        // seeMoreButton. Each branch evaluates to the view made visible on the last line.
        val targetView = when {
            dto.seeMoreButtonInHandleBar != null -> {
                binding.seeMoreButtonInHandlebarLayout.visible()
                binding.seeMoreButtonInHandlebar.apply {
                    applyButtonConfigDefaults(dto.seeMoreButtonInHandleBar, onClickListener = onSeeMoreClick, isFullWidth = false)
                }
            }
            dto.disclaimerButton != null -> {
                if (useNewLayout) {
                    binding.seeMoreDisclaimerLayoutNew.visible()
                    binding.seeMoreButton.gone()
                    binding.seeMoreButtonWithDisclaimerNew.apply {
                        binding.seeMoreDisclaimerButtonNew.bindDisclaimerButton(dto.disclaimerButton)
                        // The see-more data is rebuilt field by field into a TextButtonVO for
                        // bindTextButtonWithOptions. Nothing is bound when seeMoreButton is null,
                        // though the disclaimer row is still shown.
                        if (dto.seeMoreButton != null) bindTextButtonWithOptions(
                            TextButtonVO(
                                dto.seeMoreButton.component, dto.seeMoreButton.completed, dto.seeMoreButton.disabled,
                                dto.seeMoreButton.text, dto.seeMoreButton.textExpression, dto.seeMoreButton.startImage,
                                dto.seeMoreButton.endImage, dto.seeMoreButton.action, dto.seeMoreButton.logging,
                                dto.seeMoreButton.theme
                            ), onClickListener = onSeeMoreClick
                        )
                    }
                } else {
                    binding.seeMoreDisclaimerLayout.visible()
                    binding.seeMoreButton.gone()
                    binding.seeMoreButtonWithDisclaimer.apply {
                        binding.seeMoreDisclaimerButton.bindDisclaimerButton(dto.disclaimerButton)
                        if (dto.seeMoreButton != null) bindTextButtonWithOptions(
                            TextButtonVO(
                                dto.seeMoreButton.component, dto.seeMoreButton.completed, dto.seeMoreButton.disabled,
                                dto.seeMoreButton.text, dto.seeMoreButton.textExpression, dto.seeMoreButton.startImage,
                                dto.seeMoreButton.endImage, dto.seeMoreButton.action, dto.seeMoreButton.logging,
                                dto.seeMoreButton.theme
                            ), onClickListener = onSeeMoreClick
                        )
                    }
                }
            }
            else -> {
                binding.seeMoreButton.visible()
                binding.seeMoreButton.apply {
                    bindContainerButton(dto.seeMoreButton, onClickListener = onSeeMoreClick, withIcon = false, isFullWidth = false)
                }
            }
        }
        targetView.visible()
    }

    /**
     * Skipped for a null or empty tableId, so a click then only rebinds with unchanged state.
     * Paged mode adds seeMoreSize to the revealed count, capped at the list size (for example, 4 +
     * 4 with 6 rows gives 6). Otherwise the table jumps straight to EXPAND.
     */
    private fun updateExpandedCount(dto: OptionTableListViewDTO) {
        // check condition for tableId
        if (dto.tableId.isNullOrEmpty()) {
            return
        }

        if (dto.seeMoreSize != null && dto.seeMoreSize > 0) {
            val currentShownCount = tableShownCounts[dto.tableId] ?: 0
            tableShownCounts[dto.tableId] = (currentShownCount + dto.seeMoreSize).coerceAtMost(dto.optionList?.size ?: 0)
        } else {
            tableStates[dto.tableId] = ButtonState.EXPAND
        }
    }

    /**
     * A table with no stored count is measured against defaultShowSize. With the default of 4, a
     * 3-row table counts as fully shown and gets no see-more button. A null list compares against
     * 0 and also counts as fully shown.
     */
    private fun isAllOptionsShown(dto: OptionTableListViewDTO): Boolean {
        val shownCount = tableShownCounts[dto.tableId] ?: defaultShowSize
        return shownCount >= dto.optionList?.size ?: 0
    }

    // true when there is no see more button or the table is no longer in its original state
    private fun isSeeMoreAvailable(dto: OptionTableListViewDTO): Boolean {
        if (dto.seeMoreButton == null && dto.seeMoreButtonInHandleBar == null) {
            return true
        }
        // With buttons but no tableId, the table is treated as never expanded. An id missing from
        // tableStates reads as null, which is not ORIGINAL, so it counts as expanded; setData
        // seeds ORIGINAL for new ids before any binding.
        val tableId = dto.tableId ?: return false
        return tableStates[tableId] != ButtonState.ORIGINAL
    }

    /**
     * Renders the current state in order: adapter style and flags, then rows, title and fold
     * texts, then see-more and see-all visibility. It is also called from the see-more click, so
     * it must stay repeatable on the same dto.
     */
    private fun bindOptions(dto: OptionTableListViewDTO) {
        optionAdapter.updateStyle(dto.style)
        optionAdapter.isNonBlockUI = dto.nonBlockUI == true
        // Row-level see-more is hidden in the adapter when the table has no see-more or see-all
        // button at all, or when an RLUX-themed table is still in its ORIGINAL state.
        optionAdapter.isSeeMoreHidden = (dto.seeAllButton == null && dto.seeMoreButton == null && dto.seeMoreButtonInHandleBar == null) || (dto.theme == "RLUX" && !isSeeMoreAvailable(dto))
        optionAdapter.setOptions(getDisplayOptionList(dto))
        optionAdapter.setNameWidth(dto.nameWidth)
        if(dto.title.isNullOrEmpty()){
            binding.title.gone()
        } else {
            binding.title.bindLabelText(dto.title, goneIfEmpty = true)
        }
        // Fold texts are rendered here too, but on setData, setFoldData later overwrites the
        // collapse title and description to match the fold state.
        dto.foldData?.run {
            binding.collapseTitle.renderRichText(title)
            binding.collapseDescription.renderRichText(description)
        }
        // Runs after setOptions; setupSeeMoreButton can change tableStates before
        // setupSeeAllVisibility reads it.
        setupSeeMoreButton(dto)
        setupSeeAllVisibility(dto)
    }

    /**
     * Binds the see-all text and click handler into either the disclaimer row or the plain button;
     * bindOptions then adjusts visibility through setupSeeAllVisibility. A click routes the
     * SdpCommonActionVO's data as ActionInfo through EventRouter, then sends click logs and an
     * implicit SEE_ALL log.
     */
    private fun setupSeeAllButton(dto: OptionTableListViewDTO) {
        if (useNewLayout) {
            val seeAllBtn = if (dto.disclaimerButton != null) {
                binding.seeAllDisclaimerLayoutNew.visible()
                binding.seeAllDisclaimerButtonNew.bindDisclaimerButton(dto.disclaimerButton)
                binding.seeAllButton.gone()
                binding.seeAllButtonWithDisclaimerNew
            } else {
                binding.seeAllDisclaimerLayoutNew.gone()
                binding.seeAllButton
            }
            if (dto.seeAllButton != null) {
                seeAllBtn.bindTextButtonWithOptions(dto.seeAllButton)
                ClickHookDispatcher.setOnClickListener(seeAllBtn) { view ->
                    (dto.seeAllButton.action as? SdpCommonActionVO)?.let {
                        EventRouter.routeAction(context, it.data as ActionInfo)
                    }
                    ComponentLogFacade.sendClickLogsForObject(dto.seeAllButton.logging)
                    view.logImplicitClick(logType = "SEE_ALL")
                }
            }
        } else {
            // Same flow as above, using the older disclaimer views.
            val seeAllBtn = if (dto.disclaimerButton != null) {
                binding.seeAllDisclaimerLayout.visible()
                binding.seeAllDisclaimerButton.bindDisclaimerButton(dto.disclaimerButton)
                binding.seeAllButton.gone()
                binding.seeAllButtonWithDisclaimer
            } else {
                binding.seeAllDisclaimerLayout.gone()
                binding.seeAllButton
            }
            if (dto.seeAllButton != null) {
                seeAllBtn.bindTextButtonWithOptions(dto.seeAllButton)
                ClickHookDispatcher.setOnClickListener(seeAllBtn) { view ->
                    (dto.seeAllButton.action as? SdpCommonActionVO)?.let {
                        EventRouter.routeAction(context, it.data as ActionInfo)
                    }
                    ComponentLogFacade.sendClickLogsForObject(dto.seeAllButton.logging)
                    view.logImplicitClick(logType = "SEE_ALL")
                }
            }
        }
    }

    /**
     * With foldData, the plain title is cleared and the collapse header takes over. Folded hides
     * the list and shows the fold title, description, bottom divider and fold image. Unfolded
     * shows the list, puts dto.title in the header and uses the unfold image. Each pass posts
     * onCollapseOptionSelector or onExpandOptionSelector with the attributeId.
     */
    private fun setFoldData(dto: OptionTableListViewDTO) {
        val foldData = dto.foldData
        if (foldData != null) {
            binding.title.bindLabelText(null, goneIfEmpty = true)
            binding.collapseLayout.visible()
            if (isFolded) {
                binding.optionListView.gone()
                binding.collapseTitle.renderRichText(foldData.title)
                if (foldData.description == null) {
                    binding.collapseDescription.gone()
                } else {
                    binding.collapseDescription.renderRichText(foldData.description)
                    binding.collapseDescription.visible()
                }
                // setDivider runs before this, so a folded table shows the bottom divider even
                // when setDivider hid it.
                binding.dividerBottom.visible()
                ProductDetailUtil.loadImage(binding.collapseImage, foldData.foldImage, null)
                postEvent<ActivityEvent, String?>(ActivityEvent::onCollapseOptionSelector, dto.attributeId)
            } else {
                binding.optionListView.visible()
                binding.collapseTitle.renderRichText(dto.title)
                binding.collapseDescription.gone()
                binding.dividerBottom.gone()
                ProductDetailUtil.loadImage(binding.collapseImage, foldData.unfoldImage, null)
                postEvent<ActivityEvent, String?>(ActivityEvent::onExpandOptionSelector, dto.attributeId)
            }
        } else {
            binding.title.bindLabelText(dto.title, goneIfEmpty = true)
            binding.collapseLayout.gone()
        }
    }

    /**
     * SMALL and MEDIUM only set a style and do not make the divider visible; any other or missing
     * value hides it.
     */
    private fun setDivider(divider: DividerVO?) {
        when (divider?.bottom) {
            DividerType.SMALL -> {
                binding.dividerBottom.style = Divider.Style.HORIZONTAL_SMALL
            }
            DividerType.MEDIUM -> {
                binding.dividerBottom.style = Divider.Style.HORIZONTAL_MEDIUM
            }
            else -> {
                binding.dividerBottom.gone()
            }
        }
    }

    /**
     * Fold state restarts from foldData.folded on each setData, so a manual toggle is not kept
     * across rebinds.
     */
    private fun setupFold(dto: OptionTableListViewDTO) {
        isFolded = dto.foldData?.folded ?: true
        setDivider(dto.divider)
        setFoldData(dto)
        // The listener is set even without foldData. The collapse layout is then hidden, yet a tap
        // would still toggle isFolded and re-run setFoldData.
        ClickHookDispatcher.setOnClickListener(binding.collapseImage) {
            isFolded = !isFolded
            setFoldData(dto)
            // Writes collapse or expand into the first click schema's mandatory map before
            // sending, so the dto's logging object keeps the latest value.
            dto.foldData?.logging?.clickSchemas?.getOrNull(0)?.also { it.mandatory?.put("clickValue", if (isFolded) "collapse" else "expand") }
            ComponentLogFacade.sendClickLogs(dto.foldData?.logging)
        }
    }

    private fun setMarginWithStyle(dto: OptionTableListViewDTO) {
        // Only this style gets 16dp margins on every side and the rounded border background. Other
        // styles leave margins and background as they were.
        if (dto.style == "LABEL_WITH_ROUND_BORDER") {
            val margin = dpToPixels(16, context)
            WidgetUtil.setMargins(this, margin, margin, margin, margin)
            background = ContextCompat.getDrawable(context, R.drawable.bg_rectangle_bluegray_300_stroke_corner_4)
        }
    }

    /**
     * Renders the disclaimer text. On click, a non-null action goes to SdpCommonActionHandler and
     * an INFO implicit click is logged; a null action makes the tap do nothing.
     */
    private fun TextView.bindDisclaimerButton(dto: TextButtonVO) {
        renderRichText(dto.textExpression)
        ClickHookDispatcher.setOnClickListener(this) { view ->
            val action = dto.action
            if (action != null) {
                SdpCommonActionHandler.handleAction(this@TableOptionListView.context, action)
                view.logImplicitClick(logType = "INFO")
            }
        }
    }

    /**
     * Only the RLUX theme changes anything: 32dp bottom padding when any see-more or see-all
     * button exists, a 12dp top margin on seeMoreButton, and the RLUX theme on the adapter.
     * Nothing is undone for other themes.
     */
    private fun applyTheme(theme: String?, hasSeeAllActions: Boolean) {
        val rluxTheme = theme.parseThemeSafely()
        rluxTheme?.let { nonNullTheme ->
            if (nonNullTheme == Theme.RLUX) {
                if (hasSeeAllActions) {
                    binding.root.setPadding(0, 0, 0, context.dpToPxRounded(32))
                }
                (binding.seeMoreButton.layoutParams as? ViewGroup.MarginLayoutParams)?.let { params ->
                    params.topMargin = context.dpToPxRounded(12)
                    binding.seeMoreButton.layoutParams = params
                }
                optionAdapter.updateTheme(Theme.RLUX)
            }
        }
    }

    // Sends the exposure log once this view is drawn on screen
    private fun Any?.doExposureTrack() {
        // The receiver is the logging object sent once the view is drawn while visible. Each call
        // registers a new listener, so every bindOptions pass can produce another exposure log.
        val exposureTrack = object : ViewTreeObserver.OnPreDrawListener {
            // With a ratio of 0, the required height is 0, so any non-zero visible area is enough.
            private val exposureRatio = 0.0f

            override fun onPreDraw(): Boolean {
                val visibleRect = Rect()
                val isVisible = this@TableOptionListView.getGlobalVisibleRect(visibleRect)
                val visibleArea = visibleRect.width() * visibleRect.height()
                val requiredHeight = (this@TableOptionListView.measuredHeight * exposureRatio).toInt()

                if (this@TableOptionListView.isShown &&
                    this@TableOptionListView.visibility == VISIBLE &&
                    isVisible &&
                    visibleArea > 0 &&
                    visibleRect.height() >= requiredHeight
                ) {
                    ComponentLogFacade.sendExposureLogsForObject(this@doExposureTrack)
                    // Removing itself after the first send limits each listener to one log;
                    // returning true lets every draw go ahead.
                    viewTreeObserver?.removeOnPreDrawListener(this)
                }
                return true
            }
        }

        viewTreeObserver?.addOnPreDrawListener(exposureTrack)
        // Detaching from the window drops a listener that has not fired yet, so a view that was
        // never shown sends nothing from it.
        viewTreeObserver?.addOnWindowAttachListener(object : ViewTreeObserver.OnWindowAttachListener {
            override fun onWindowAttached() {}
            override fun onWindowDetached() {
                viewTreeObserver?.removeOnPreDrawListener(exposureTrack)
            }
        })
    }

    /**
     * A null entity or null inner dto leaves the view unchanged. Order matters: defaultShowSize
     * and tableStates must be set before bindOptions reads them, and setupFold runs last so its
     * title and divider visibility win over bindOptions.
     */
    fun setData(entity: OptionTableListViewEntity?) {
        val dto = entity?.entity ?: return
        applyTheme(dto.theme, dto.seeMoreButtonInHandleBar != null || dto.seeMoreButton != null || dto.seeAllButton != null)

        defaultShowSize = dto.defaultShowSize ?: defaultShowSize
        // ORIGINAL is stored only for an unseen tableId, so rebinding the same table keeps EXPAND
        // from an earlier click.
        dto.tableId?.takeIf { !tableStates.containsKey(it) }?.let { id ->
            tableStates[id] = ButtonState.ORIGINAL
        }
        optionAdapter.setStyleAndOptions(context, dto.style, dto.nameWidth, dto.optionList)
        optionAdapter.setOptionsOnly(context, dto.optionList)
        optionAdapter.setEntity(context, dto)
        // Called before bindOptions, whose setupSeeAllVisibility then decides which see-all
        // container stays visible.
        setupSeeAllButton(dto)
        bindOptions(dto)
        setMarginWithStyle(dto)
        setupFold(dto)
    }

}
