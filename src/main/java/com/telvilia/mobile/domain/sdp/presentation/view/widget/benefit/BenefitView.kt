/*
 * Renders a product-detail benefit block inside a vertical LinearLayout. setData rebuilds four
 * areas from a BenefitEntity: the plain benefit list, the grouped benefits with aligned labels and
 * optional flexbox content, the highlighted-benefit box, and the WOW card banner and promotion
 * nudge. adjustStyle sets margins, divider visibility, the border colour and the RLUX theme from
 * the same entity. An item is added only when exposurePresenter.evaluateVo accepts its exposure
 * strategy, and an area that ends up with no items is hidden. Banner presence, logging data and
 * title visibility come from setData and are read later by adjustStyle, the group builders and the
 * scroll handler, so they reflect the last setData call; scroll and visibility events travel
 * through LiveDataBus entries built in findBodyEventLiveData.
 */
package com.telvilia.mobile.domain.sdp.presentation.view.widget.benefit

import android.content.Context
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.os.Looper
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.Space
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Observer
import com.telvilia.front.datamodel.common.definition.rds.misc.RichTextItemVO
import com.telvilia.mobile.annotation.common.CommonViewTypeInList
import com.telvilia.mobile.common.di.module.CommonModuleEntryPoint
import com.telvilia.mobile.common.dto.logging.LoggingVO
import com.telvilia.mobile.common.dto.widget.MarginVO
import com.telvilia.mobile.common.logger.facade.ComponentLogFacade
import com.telvilia.mobile.common.logger.facade.ErrorCollectorFacadeObject
import com.telvilia.mobile.common.module.CommonABTest
import com.telvilia.mobile.commonui.CommonUiModuleEntryPoint
import com.telvilia.mobile.commonui.widget.WidgetUtil
import com.telvilia.mobile.commonui.widget.commonlist.template.binder.DependenciesProviderImpl
import com.telvilia.mobile.commonui.widget.commonlist.template.binder.Protocol
import com.telvilia.mobile.commonui.widget.commonlist.template.dynamicviewbinder.bindFlexLayoutSized
import com.telvilia.mobile.commonui.widget.list.viewholder.IViewHolder
import com.telvilia.mobile.domain.sdp.R
import com.telvilia.mobile.domain.sdp.databinding.ProductDetailBenefitViewBinding
import com.telvilia.mobile.domain.sdp.dto.BenefitEntity
import com.telvilia.mobile.domain.sdp.dto.BenefitItemDTO
import com.telvilia.mobile.domain.sdp.dto.BenefitItemInfo
import com.telvilia.mobile.domain.sdp.dto.HighlightedBenefitVO
import com.telvilia.mobile.domain.sdp.dto.WowCardBannerFlexBoxDTO
import com.telvilia.mobile.domain.sdp.monitoring.latency.ProductDetailInstanceManager
import com.telvilia.mobile.domain.sdp.presentation.event.activity.BodyEvent
import com.telvilia.mobile.domain.sdp.presentation.event.annotation.ProductDetailEvent
import com.telvilia.mobile.domain.sdp.presentation.view.util.LiveDataBus
import com.telvilia.mobile.domain.sdp.presentation.view.util.applyMargin
import com.telvilia.mobile.domain.sdp.presentation.view.util.loadProductDetailImage
import com.telvilia.mobile.domain.sdp.util.ContextEventHelper
import com.telvilia.mobile.foundation.util.L
import com.telvilia.mobile.foundation.util.view.Dp
import com.telvilia.mobile.foundation.util.view.dpToPixels
import com.telvilia.mobile.implicitlogging.ImplicitLogData
import com.telvilia.mobile.implicitlogging.ImplicitLogDataProvider
import com.telvilia.mobile.implicitlogging.logImplicitClick
import com.telvilia.mobile.platform.rds.openplatform.component.foundation.drawable.RectShapeDrawable
import com.telvilia.mobile.platform.rds.theme.Theme
import com.telvilia.mobile.rds.extension.TextViewUtil
import com.telvilia.mobile.rds.extension.dynamiclayout.applyDataModel
import com.telvilia.mobile.rds.extension.util.parseThemeSafely
import com.telvilia.mobile.rds.extension.util.renderRichTextWithFlag
import com.telvilia.mobile.rds.parts.Divider
import com.telvilia.mobile.rds.parts.util.dpToPxRounded
import com.telvilia.mobile.rds.parts.util.getDimensionPixelSizeSafely
import com.telvilia.mobile.rds.parts.util.getDrawableSafely
import com.telvilia.mobile.rds.parts.util.isFullyVisible
import com.telvilia.mobile.rds.parts.util.setGone
import com.telvilia.mobile.rds.parts.util.setVisible
import com.google.android.flexbox.FlexboxLayout
import dagger.hilt.android.EntryPointAccessors
import kotlin.reflect.KCallable

@CommonViewTypeInList(type = "PRODUCT_DETAIL_BENEFIT_INFO")
class BenefitView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr), IViewHolder<BenefitEntity>, ContextEventHelper {

    /**
     * Inflates the generated layout with this view as its parent, so the binding's views become
     * children of this LinearLayout.
     */
    val binding: ProductDetailBenefitViewBinding =
        ProductDetailBenefitViewBinding.inflate(LayoutInflater.from(context), this)
    /**
     * Resolved once per view from the application-level Hilt entry point; its evaluateVo result
     * decides, for each benefit item, whether the item is added at all.
     */
    private val exposurePresenter =
        EntryPointAccessors.fromApplication(context, CommonModuleEntryPoint::class.java).exposurePresenter
    /**
     * Replaced at the end of every setData; sendLogIfVisible sends exposure logs only when it is
     * non-null and not yet marked sent.
     */
    private var loggingVO: LoggingVO? = null
    /**
     * Last full-visibility state seen by onScrolled, so events are posted only when the state
     * changes rather than on every scroll tick.
     */
    private var wasVisible: Boolean = false
    /**
     * Toggled by the title arrow; while true, contentContainer is gone and the expand image is
     * shown. It is not reset on rebinding, so a toggled state carries over to the next item.
     */
    private var expanded: Boolean = false
    /**
     * Holds the return value of the banner view's bind in setData; adjustStyle reads it to give
     * contentLayout a 15dp top margin.
     */
    private var hasWowCardBanner: Boolean = false
    /**
     * True only when the last bound promotion nudge carried logging, so the nudge is asked to log
     * when this view becomes visible.
     */
    private var hasWowCardPromotionLogging: Boolean = false

    init {
        // Replaces any inflated params so the view always fills the parent's width and wraps its
        // content height.
        layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
        orientation = VERTICAL

        // 일반 혜택 영역에 대한 셋팅을 진행합니다.
        binding.contentLayout.run {
            // Gives 1dp between the background's edge and the child rows, and SHOW_DIVIDER_MIDDLE
            // draws the divider drawable only between rows, never before the first or after the
            // last.
            setPadding(1.dpToPixels(context),
                    1.dpToPixels(context),
                    1.dpToPixels(context),
                    1.dpToPixels(context))
            showDividers = SHOW_DIVIDER_MIDDLE
            // This default background is later replaced by createBackground in setData and by the
            // RLUX drawable in applyTheme.
            background = context.getDrawableSafely(R.drawable.product_detail_bg_benefit_info)
            dividerDrawable = context.getDrawableSafely(R.drawable.product_detail_divider_benefit_info)
        }

        // 하이라이트 혜택 영역에 대한 셋팅을 진행합니다.
        binding.highlightedBenefitContentLayout.run {
            // Horizontal 2dp inset only, with no vertical padding, so highlighted rows touch the
            // top and bottom of the box.
            setPadding(2.dpToPixels(context), 0, 2.dpToPixels(context), 0)
            showDividers = SHOW_DIVIDER_MIDDLE
            // adjustStyle draws the border on this background only if it is a GradientDrawable;
            // with any other drawable type the border step is skipped.
            background = context.getDrawableSafely(R.drawable.product_detail_bg_highlighted_benefit_info)
            dividerDrawable = context.getDrawableSafely(R.drawable.product_detail_divider_benefit_info)
        }

        // 스크롤 이벤트를 구독하여 노출 여부를 갱신합니다.
        val scrollEvent: KCallable<*> = BodyEvent::onScrolled
        // If no lifecycle owner is available at construction, nothing is subscribed, so onScrolled
        // never runs and scrolling never triggers visibility events or exposure logs.
        val lifecycleOwner = getLifecycleOwner()
        if (lifecycleOwner != null) {
            // findBodyEventLiveData returns null when the context hash is zero, and the safe call
            // then skips observing.
            findBodyEventLiveData<Int>(scrollEvent, "observe")
                ?.observe(lifecycleOwner, Observer { onScrolled() })
        }
    }

    /**
     * Reads state that setData leaves behind (hasWowCardBanner and the highlighted layout's
     * visibility through applyTheme), so its result depends on setData having bound the same item
     * first.
     */
    override fun adjustStyle(item: BenefitEntity?) {
        // True only for a benefit list of exactly one item whose style is shippingPromotion. A
        // null list, an empty list, two items, or one item with another style all give false.
        val wowCardPromotion =
            item?.entity?.benefitList?.takeIf { it.size == 1 }?.let { info ->
                info.getOrNull(0)?.style == STYLE_SHIPPING_PROMOTION
            } ?: false

        // The top divider is hidden for that single shipping-promotion case or when the entity
        // sets hideDivider; in every other case, including a null item, it is shown.
        binding.topDivider.visibility = if (wowCardPromotion) {
            View.GONE
        } else if (item?.entity?.hideDivider == true) {
            View.GONE
        } else {
            View.VISIBLE
        }

        val horizontalPADDING = 16.dpToPixels(context)
        // The bottom gap is 10dp for the single shipping promotion and 16dp otherwise.
        val defaultBottomPadding = (if (wowCardPromotion) 10 else 16).dpToPixels(context)
        // Example: with no exposable highlighted item and no promotion, the value is 16dp. With
        // any exposable highlighted item it is 0. A bound WOW card banner overrides both with 15dp
        // in the top-margin slot.
        val bottomMargin = if (hasExposableBenefit(item)) 0 else defaultBottomPadding
        val updateTopMargin = if (hasWowCardBanner) 15.dpToPixels(context) else bottomMargin
        // The margins are applied only when the params are MarginLayoutParams; any other params
        // type leaves the layout unchanged.
        binding.contentLayout.layoutParams.let {
            when (it) {
                is ViewGroup.MarginLayoutParams -> it.setMargins(horizontalPADDING, updateTopMargin, horizontalPADDING, 0)
                else -> {
                }
            }
        }

        // The value goes into the bottom-margin slot of the highlighted box below: 10dp when at
        // least one highlighted item passes exposure, else 0.
        val topMargin = when {
            hasExposableBenefit(item) -> 10.dpToPixels(context)
            else -> 0
        }
        binding.highlightedBenefitContentLayout.layoutParams.let {
            when (it) {
                is ViewGroup.MarginLayoutParams -> it.setMargins(horizontalPADDING, horizontalPADDING, horizontalPADDING, topMargin)
                else -> {
                }
            }
        }

        // 하이라이트 테두리 색상 바인딩
        val borderColor = WidgetUtil.parseColor(item?.entity?.highlightedBenefit?.border?.color)
        binding.highlightedBenefitContentLayout.background.let {
            when (it) {
                is GradientDrawable -> it.setStroke(1.dpToPixels(binding.highlightedBenefitContentLayout.context), borderColor)
                else -> {
                }
            }
        }

        // Runs last because the RLUX branch reads the margins and visibility that the steps above
        // have just set.
        applyTheme(item?.entity?.theme)
    }

    /**
     * Rebuilds every area on each call; every container is cleared before it is filled, so
     * rebinding a recycled view does not stack old rows.
     */
    override fun setData(item: BenefitEntity?) {
        // 일반 혜택 데이터 바인딩합니다.
        binding.contentLayout.removeAllViews()

        // 일반 혜택 타이틀
        bindTitle(item?.entity?.title, item?.entity?.implicitLog)

        val benefitList = item?.entity?.benefitList
        if (item != null && benefitList != null) {
            // 일반 혜택 리스트를 바인딩합니다.
            binding.contentLayout.setVisible()
            // Counts only items accepted by evaluateVo, while index stays the position in the full
            // list. Example: in a list of three where the second is filtered out, rows are logged
            // with indexes 0 and 2 and itemsCount ends at 2.
            var itemsCount = 0
            benefitList.forEachIndexed { index, info ->
                if (exposurePresenter.evaluateVo(info?.exposureStrategy)) {
                    itemsCount++
                    val view: IBenefitItemView
                    val benefitItemView: ConstraintLayout
                    // The style string selects the row class: shippingPromotion,
                    // consolidateCashback, or the normal row for every other value, including
                    // null.
                    when (info?.style) {
                        STYLE_SHIPPING_PROMOTION -> {
                            val shippingView = ShippingBenefitItemView(context)
                            view = shippingView
                            benefitItemView = shippingView
                        }
                        STYLE_CONSOLIDATE_CASHBACK -> {
                            val consolidateView = ConsolidateBenefitItemView(context)
                            view = consolidateView
                            benefitItemView = consolidateView
                        }
                        else -> {
                            val normalView = NormalBenefitItemView(context)
                            view = normalView
                            benefitItemView = normalView
                        }
                    }
                    // implicit 로그 기능 (위치 파악용)
                    view.setImplicitLogInfo(index, NO_LOG_POSITION, NORMAL_BENEFIT_LIST)
                    // 1. 인터페이스로 바인딩 로직을 통합합니다.
                    view.setData(info)
                    // Each concrete row is both an IBenefitItemView (for binding) and a
                    // ConstraintLayout (for adding), so two references to the same object are
                    // kept.
                    binding.contentLayout.addView(benefitItemView)
                }
            }
            // If every item is filtered out, the area is hidden even though the list was non-null.
            if (itemsCount == 0) {
                binding.contentLayout.setGone()
            } else {
                // The colour is taken from the first entry of the full list, even if that entry
                // was filtered out. The default drawable is used when createBackground yields
                // null.
                binding.contentLayout.background =
                        createBackground(item.entity?.benefitList) ?: context.getDrawableSafely(R.drawable.product_detail_bg_benefit_info)
            }
        } else {
            binding.contentLayout.setGone()
        }
        // 혜택 그룹 데이터 바인딩
        val benefitGroups = item?.entity?.benefitsGroupsList
        // Parsed from a possibly null theme string; the result is passed to the group builders,
        // which compare it only against Theme.RLUX.
        val theme = item?.entity?.theme.parseThemeSafely()
        bindBenefitGroups(benefitGroups, theme)

        // 하이라이트 혜택 바인딩
        val highlightedBenefit = item?.entity?.highlightedBenefit
        bindHighlightedBenefit(highlightedBenefit)

        // WOW 카드 혜택 바인딩
        bindWowCardBanner(item?.entity?.wowCardBanner)
        // WOW 카드 프로모션 넛지 바인딩
        if (item?.entity?.wowCardPromotion != null) {
            bindWowCardPromotion(item.entity?.wowCardPromotion)
            hasWowCardPromotionLogging = item.entity?.wowCardPromotion?.logging != null
        } else if (CommonABTest.isWowCardPromotionNudgeTest()) {
            binding.wowCardPromotionNudgeView.setGone()
        }

        // The flag on this object decides whether sendLogIfVisible sends anything, and a new item
        // replaces the previous object.
        loggingVO = item?.loggingVO
    }

    private fun bindBenefitGroups(
        benefitGroups: List<BenefitItemDTO.BenefitGroup>?,
        theme: Theme?
    ) {
        binding.groupLayout.removeAllViews()
        // Works on a copy, so the size and index checks below use one fixed snapshot of the
        // groups.
        val benefitGroupList = benefitGroups?.toList()
        if (benefitGroupList == null || benefitGroupList.isEmpty()) {
            binding.groupLayout.setGone()
        } else {
            binding.groupLayout.setVisible()
            // One width is shared by every group so that all label columns line up, capped by a
            // dimension resource in measureLabelWidth.
            val labelWidth = measureLabelWidth(benefitGroupList.map { it.label })
            benefitGroupList.forEachIndexed { index, it ->
                val isLast = index == benefitGroupList.size - 1
                binding.groupLayout.addView(createGroupView(it, labelWidth, isLast, index, theme))
                // A divider goes between groups unless the preceding group sets hideDivider; none
                // is added after the last group.
                if (!isLast && !it.hideDivider) {
                    val divider = Divider.create(context, Divider.Style.HORIZONTAL_SMALL)
                    // Horizontal margins of 16 on both sides, zero vertical, through applyMargin.
                    divider.applyMargin(MarginVO(16, 0, 16, 0))
                    binding.groupLayout.addView(divider)
                }
            }
        }
    }

    /**
     * A null benefit hides the box. Otherwise its rows are rebuilt from the exposed items, and a
     * null or fully filtered list also ends hidden.
     */
    private fun bindHighlightedBenefit(benefit: HighlightedBenefitVO?) {
        if (benefit == null) {
            binding.highlightedBenefitContentLayout.setGone()
        } else {
            binding.highlightedBenefitContentLayout.setVisible()
            binding.highlightedBenefitContentLayout.removeAllViews()
            var exposedItemCount = 0
            benefit.benefitList?.forEachIndexed { index, info ->
                if (exposurePresenter.evaluateVo(info?.exposureStrategy)) {
                    exposedItemCount++
                    NormalBenefitItemView(binding.highlightedBenefitContentLayout.context).also {
                        // Rows are tagged with the highlightedBenefit area name and their index in
                        // the full highlighted list.
                        it.setImplicitLogInfo(index, NO_LOG_POSITION, HIGHLIGHTED_BENEFIT)
                        it.setData(info)
                        // The arguments are left, top, right, bottom: 2dp top and 6dp right around
                        // each row's badge.
                        it.setBadgeMargins(
                            0,
                            2.dpToPixels(it.context),
                            6.dpToPixels(it.context),
                            0
                        )
                        binding.highlightedBenefitContentLayout.addView(it)
                    }

                }
            }
            // Covers both a null benefitList and a list whose items are all rejected by
            // evaluateVo.
            if (exposedItemCount == 0) {
                binding.highlightedBenefitContentLayout.setGone()
            }
        }
    }

    private fun bindTitle(info: BenefitItemInfo?, implicitLoggingData: ImplicitLogData?) {
        if (info != null) {
            binding.titleContainer.setVisible()
            binding.titleTextView.renderRichTextWithFlag(info.descriptionRichText)
            // Each throttled click flips expanded. The click log comes from the collapse button's
            // action and is sent only on the change from not expanded to expanded.
            WidgetUtil.throttledClickListener(binding.titleRightArrow) {
                if (!expanded) {
                    ComponentLogFacade.sendClickLogs(info.collapseImageButton?.action?.logging)
                }
                expanded = !expanded
                updateTitleArrow(info)
                // Sends an implicit click under the LOGGING_AREA key, supplying the implicit log
                // data captured when the title was bound.
                logImplicitClick(
                    key = LOGGING_AREA,
                    dataProvider = object : ImplicitLogDataProvider {
                        override fun provideImplicitLog(): ImplicitLogData? = implicitLoggingData
                    }
                )
            }
            // Applies the current expanded state at bind time; because expanded is not reset, a
            // previous toggle decides the initial arrow and content visibility.
            updateTitleArrow(info)
        } else {
            binding.titleContainer.setGone()
        }
    }

    private fun bindWowCardBanner(it: WowCardBannerFlexBoxDTO?) {
        // The banner view's bind returns whether a banner was bound, and adjustStyle uses that
        // value for the content margin.
        hasWowCardBanner = binding.wowCardBannerView.bind(it)
    }

    private fun bindWowCardPromotion(it: BenefitItemDTO.WowCardPromotionNudgeDTO?) {
        binding.wowCardPromotionNudgeView.bind(it)
    }

    /**
     * expanded true hides contentContainer and shows the expand image; false shows the content and
     * the collapse image.
     */
    private fun updateTitleArrow(info: BenefitItemInfo) {
        if (expanded) {
            binding.contentContainer.setGone()
            binding.titleRightArrow.loadProductDetailImage(info.expandImageButton?.image)
        } else {
            binding.contentContainer.setVisible()
            binding.titleRightArrow.loadProductDetailImage(info.collapseImageButton?.image)
        }
    }

    /**
     * Builds one horizontal row: a fixed-width label column (or a 16dp inset when there is no
     * label), a spacer, a vertical column of item views, and then at most one flexbox.
     */
    private fun createGroupView(
        group: BenefitItemDTO.BenefitGroup,
        componentWidth: Int,
        isLastItem: Boolean,
        index: Int,
        theme: Theme?
    ): View {
        val benefitGroupPadding = 16.dpToPixels(context)
        val benefitGroupItemPadding = 8.dpToPixels(context)
        val groupLayout = LinearLayout(context)
        groupLayout.layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
        groupLayout.orientation = HORIZONTAL
        val label = group.label
        if (label != null) {
            val labelView = TextView(context)
            // Every label column is 16dp plus the shared measured width. Example: with a 3.0
            // density and a labelWidth of 80px, the column is 48 + 80 = 128px wide.
            labelView.layoutParams = LayoutParams(benefitGroupPadding + componentWidth, LayoutParams.WRAP_CONTENT)
            // RLUX always keeps the bottom label padding; other themes drop it on the last group.
            if (theme == Theme.RLUX) {
                TextViewUtil.disableFontPadding(labelView)
                labelView.setPadding(benefitGroupPadding, benefitGroupPadding, 0, benefitGroupPadding)
            } else {
                labelView.setPadding(
                    benefitGroupPadding,
                    benefitGroupPadding,
                    0,
                    if (isLastItem) 0 else benefitGroupPadding
                )
            }
            labelView.renderRichTextWithFlag(label)
            // Depends on bindTitle having already set the title container's visibility for this
            // item.
            if (isTitleVisible()) labelView.includeFontPadding = false
            groupLayout.addView(labelView)
            // 라벨에 텍스트 항목이 있으면 넓은 간격을 둡니다.
            val hasTextLabel = label.any { it?.type == TYPE_RDS_TEXT }
            groupLayout.addSpace(width = if (hasTextLabel) benefitGroupPadding else benefitGroupItemPadding)
        } else {
            groupLayout.addSpace(width = benefitGroupPadding)
        }
        val benefitList = group.benefitList
        if (benefitList != null) {
            val benefitListContainer = LinearLayout(context)
            benefitListContainer.layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
            benefitListContainer.orientation = VERTICAL
            // Spacing: 8dp before the first item. RLUX adds 8dp after every item; other themes add
            // it only after the last item of a group that is not the last group. Example: two
            // items in a middle group under the default theme give space, item, item, space.
            benefitList.toList().forEachIndexed { itemIndex, it ->
                if (itemIndex == 0) {
                    benefitListContainer.addSpace(height = benefitGroupItemPadding)
                }
                val isLast = (itemIndex == benefitList.size - 1)
                // Only the final item of the final group is treated as last, which removes its
                // bottom padding in non-RLUX themes.
                benefitListContainer.addView(createItemView(it, isLast && isLastItem, itemIndex, index, theme))
                if (theme == Theme.RLUX) {
                    benefitListContainer.addSpace(height = benefitGroupItemPadding)
                } else if (isLast && !isLastItem) {
                    benefitListContainer.addSpace(height = benefitGroupItemPadding)
                }
            }
            groupLayout.addView(benefitListContainer)
        }
        // A server-driven flexbox takes precedence; benefitFlexBox is used only when
        // sduiBenefitFlexBox is null, so at most one flexbox is added per group.
        val sduiBenefitFlexBox = group.sduiBenefitFlexBox
        if (sduiBenefitFlexBox != null) {
            FlexboxLayout(context).also {
                it.layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
                // The Gson provider is looked up from the application entry point each time a
                // group has a server-driven flexbox.
                val commonGsonProvider = EntryPointAccessors
                    .fromApplication(it.context, CommonUiModuleEntryPoint::class.java)
                    .commonGsonProvider
                it.bindFlexLayoutSized(
                    data = sduiBenefitFlexBox,
                    dependenciesProvider = DependenciesProviderImpl(
                        commonGsonProvider = commonGsonProvider,
                        protocol = Protocol.UNIFIED_PROTOCOL,
                        enableLineSpacingFix = theme != Theme.RLUX,
                    )
                )
                // Every flexbox gets the coupon tag, but only the group with id
                // benefitCouponFlexBox is posted as a scroll widget.
                registerFlexItem(group.id, it)
                groupLayout.addView(it)
            }
        } else {
            val benefitFlexBox = group.benefitFlexBox
            if (benefitFlexBox != null) {
                FlexboxLayout(context).also {
                    it.applyDataModel(data = benefitFlexBox, isRLuxVersion = theme == Theme.RLUX)
                    registerFlexItem(group.id, it)
                    groupLayout.addView(it)
                }
            }
        }
        return groupLayout
    }

    private fun createItemView(
        benefitInfo: BenefitItemInfo,
        isLast: Boolean,
        itemIndex: Int,
        groupIndex: Int,
        theme: Theme?
    ): View {
        val isNotRlux = theme != Theme.RLUX
        val benefitItemView: ConstraintLayout
        val view: IBenefitItemView
        // defaultExpended from the data sets the initial expanded state of the cashback row.
        if (benefitInfo.style == STYLE_CONSOLIDATE_CASHBACK) {
            val consolidateView = SimplifyConsolidateBenefitItemView(
                context,
                null,
                0,
                (isLast && isNotRlux),
                theme
            )
            benefitItemView = consolidateView
            view = consolidateView
            consolidateView.setExpanded(benefitInfo.defaultExpended)
        } else {
            val normalView = SimplifyNormalBenefitItemView(
                context, null, 0, theme
            )
            benefitItemView = normalView
            view = normalView
            // The normal row receives whether the section title is currently visible.
            normalView.withTitle = isTitleVisible()
            val p = 8.dpToPixels(benefitItemView.context)
            val content = normalView.content
            // Example: the last item of the last group in a non-RLUX theme gets 8dp top and 0
            // bottom padding; every other item gets 8dp on both sides.
            content.setPadding(content.paddingLeft, p, content.paddingRight, if (isLast && isNotRlux) 0 else p)
            // The condition is the negation of isLast && isNotRlux, so the right button loses its
            // bottom padding in exactly the same case as the content above.
            normalView.setRightButtonPadding(p, if (!isLast || !isNotRlux) p else 0)
        }
        // implicit 로그 기능 (위치 파악용)
        view.setImplicitLogInfo(itemIndex, groupIndex, BENEFIT_GROUPS_LIST)
        // 1. 인터페이스로 바인딩 로직을 통합합니다.
        view.setData(benefitInfo)
        return benefitItemView
    }

    /**
     * Returns a rectangle with 4dp corners filled with the first item's colour. A null list, an
     * empty list, a null first item or a missing colour gives null.
     */
    private fun createBackground(list: List<BenefitItemInfo?>?): Drawable? {
        return list
            ?.firstOrNull()
            ?.backgroundColor
            ?.let { color ->

                RectShapeDrawable().apply {
                    cornerRadius = Dp.toFloatPixels(4, context)
                    fillColor = WidgetUtil.parseColor(color)
                }
            }
    }

    /**
     * Renders each label into a throwaway TextView measured with UNSPECIFIED specs, so the result
     * is its natural single-pass width. A null label is still measured, and an empty list gives 0.
     */
    private fun measureLabelWidth(labelList: List<MutableList<RichTextItemVO>?>): Int {
        var maxWidth = 0
        labelList.toList().forEach {
            TextView(context).also { textView ->
                textView.renderRichTextWithFlag(it)
                textView.measure(
                    View.MeasureSpec.makeMeasureSpec(
                        0, View.MeasureSpec.UNSPECIFIED
                    ), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
                )
                maxWidth = maxOf(maxWidth, textView.measuredWidth)
            }
        }
        val maxLabelWidth = context.getDimensionPixelSizeSafely(
            R.dimen.product_detail_benefit_group_item_label_max_width
        )
        // Example: measured widths of 120px and 200px with a cap of 160px return 160px.
        return minOf(maxWidth, maxLabelWidth)
    }

    /**
     * Adds a fixed-size Space with LinearLayout params, so it is meant for the LinearLayout
     * containers built above.
     */
    private fun ViewGroup.addSpace(width: Int = 0, height: Int = 0) {
        Space(context).let {
            it.layoutParams = LinearLayout.LayoutParams(width, height)
            addView(it)
        }
    }

    /**
     * True when at least one highlighted item passes evaluateVo. A null at any step gives an empty
     * result and therefore false. adjustStyle calls this twice, so each item is evaluated twice
     * per styling pass.
     */
    private fun hasExposableBenefit(item: BenefitEntity?): Boolean {
        return item?.entity?.highlightedBenefit?.benefitList?.filter {
            exposurePresenter.evaluateVo(it?.exposureStrategy)
        }.isNullOrEmpty().not()
    }

    private fun onScrolled() {
        val isVisible = isFullyVisible()
        if (isVisible != wasVisible) {
            wasVisible = isVisible
            // Posts isBenefitViewShow on every change in either direction, but triggers logging
            // only on the change to fully visible.
            postBodyEvent(BodyEvent::isBenefitViewShow, isVisible)
            if (isVisible) {
                sendLogIfVisible()
            }
        }
    }

    private fun sendLogIfVisible() {
        // Requires a non-null logging object whose isLogSent is false; a null flag skips the send.
        // Visibility is checked again before sending.
        if (loggingVO?.isLogSent?.not() == true && isFullyVisible()) {
            ComponentLogFacade.sendExposureLogs(loggingVO)
        }
        if (hasWowCardPromotionLogging) {
            // The nudge view is asked to send its own logging whenever it has logging data and
            // this view becomes visible.
            binding.wowCardPromotionNudgeView.sendLoggingIfNotSent()
        }
    }

    private fun isTitleVisible() = binding.titleContainer.visibility == View.VISIBLE

    private fun applyTheme(themeName: String?) {
        // Only RLUX changes anything. A null or other theme leaves the current divider and
        // background, including RLUX styling applied for an earlier item.
        if (themeName == null) return
        if (themeName.parseThemeSafely() == Theme.RLUX) {
            binding.topDivider.apply {
                val defaultTopMargin = context.dpToPxRounded(16)
                val contentTopMargin =
                    if (binding.highlightedBenefitContentLayout.visibility == View.VISIBLE)
                        (binding.highlightedBenefitContentLayout.layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin ?: 0
                    else
                        (binding.contentLayout.layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin ?: 0
                // Subtracts the margin already above the content from 16dp. Example: when the
                // highlighted box is visible, adjustStyle gave it a 16dp top margin, so this is
                // about 0. When it is hidden and a banner gave contentLayout 15dp, this is about
                // 1dp.
                val rluxDividerBottomMargin = defaultTopMargin - contentTopMargin
                style = Divider.Style.HORIZONTAL_SMALL
                setBackgroundColor(context.getColor(R.color.rds_bluegray_1000))
                (layoutParams as? ViewGroup.MarginLayoutParams)?.let {
                    it.setMargins(0, 0, 0, rluxDividerBottomMargin)
                    // The divider is resized to 1dp with no top margin.
                    it.height = context.dpToPxRounded(1)
                    // Assigning the params back through setLayoutParams makes the view request a
                    // new layout with the changed margins.
                    layoutParams = it
                }
            }
            binding.contentLayout.background = context.getDrawableSafely(R.drawable.product_detail_bg_benefit_info_rlux)
        }
    }

    /**
     * Tags every flexbox passed in, but posts registerScrollWidget only for the coupon group id; a
     * null view is ignored.
     */
    private fun registerFlexItem(resourceId: String?, view: View?) {
        if (view == null) return
        view.setTag(R.id.benefit_coupon_flexbox_tag, BENEFIT_COUPON_FLEXBOX_TAG)
        if (!resourceId.isNullOrBlank() && resourceId == BENEFIT_COUPON_FLEXBOX) {
            postBodyEvent(BodyEvent::registerScrollWidget, view)
        }
    }

    // 메인 스레드가 아니면 postValue 로 전달하고 오류를 수집합니다.
    private fun <T> postBodyEvent(event: KCallable<*>, value: T) {
        // On the main thread setValue hands the value to active observers right away; postValue
        // delivers it later on the main thread.
        if (Looper.getMainLooper() == Looper.myLooper()) {
            findBodyEventLiveData<T>(event, "post")?.value = value
        } else {
            findBodyEventLiveData<T>(event, "post")?.postValue(value)
            ErrorCollectorFacadeObject.startActionCrashlyticsCollect(
                Exception("EventHelper.postEvent() not in main Thread!")
            )
        }
    }

    // 이벤트 키는 "이벤트 클래스/이벤트 이름/인스턴스 번호" 형태이며, 프래그먼트 범위이면 컨텍스트 정보가 붙습니다.
    private fun <T> findBodyEventLiveData(event: KCallable<*>, action: String): LiveDataBus.BusMutableLiveData<T>? {
        // A zero context hash returns null, so every caller skips posting or observing.
        if (getContextHash() == 0) {
            L.warn(EVENT_HELPER_TAG, "Invalid context hash")
            return null
        }
        // The instance id is looked up from the same context hash checked above and is one part of
        // the key.
        val instanceId = ProductDetailInstanceManager.getInstanceId(getContextHash())
        var key = BodyEvent::class.java.canonicalName + "/" + event.name + "/" + instanceId
        val annotation = BodyEvent::class.java.getAnnotation(ProductDetailEvent::class.java)
        // The scope is read from the ProductDetailEvent annotation on the BodyEvent class, so the
        // extra context segment depends only on that class, not on the event.
        if (annotation?.scope == SCOPE_FRAGMENT) {
            key = key + "/" + getContextInfo()
        }
        L.debug(
            EVENT_HELPER_TAG,
            javaClass.simpleName + " " + action + " " + BodyEvent::class.java.simpleName + "::" +
                event.name + " [" + key + "]"
        )
        // The as? cast checks only that the entry is a BusMutableLiveData; because of type
        // erasure, T itself is not checked at runtime.
        @Suppress("UNCHECKED_CAST")
        return LiveDataBus.getInstance().with(key) as? LiveDataBus.BusMutableLiveData<T>
    }

    companion object {

        /**
         * Key for the implicit click logged when the title arrow is tapped.
         */
        private const val LOGGING_AREA = "sdp_cb_original_expand_all"

        /**
         * These three names tell the logs which list a row came from and are passed to
         * setImplicitLogInfo.
         */
        private const val NORMAL_BENEFIT_LIST = "benefitList"
        private const val HIGHLIGHTED_BENEFIT = "highlightedBenefit"
        private const val BENEFIT_GROUPS_LIST = "benefitsGroupsList"
        private const val BENEFIT_COUPON_FLEXBOX_TAG = "BENEFIT_COUPON_FLEXBOX_TAG"
        private const val BENEFIT_COUPON_FLEXBOX = "benefitCouponFlexBox"
        private const val STYLE_SHIPPING_PROMOTION = "shippingPromotion"
        private const val STYLE_CONSOLIDATE_CASHBACK = "consolidateCashback"
        private const val TYPE_RDS_TEXT = "RDS_TEXT"
        /**
         * Used as the group index for rows that are not inside a benefit group.
         */
        private const val NO_LOG_POSITION = -1
        private const val EVENT_HELPER_TAG = "EventHelper"
        private const val SCOPE_FRAGMENT = "SCOPE_FRAGMENT"
    }

}
