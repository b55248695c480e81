package com.telvilia.mobile.domain.checkout.presentation.view.widget

import android.content.Context
import android.text.TextPaint
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.telvilia.mobile.common.clickhook.ClickHookDispatcher
import com.telvilia.mobile.common.logger.FluentLogger
import com.telvilia.mobile.common.logger.facade.ComponentLogFacade
import com.telvilia.mobile.commonui.architecture.activity.ActivityUtil
import com.telvilia.mobile.commonui.rds.VOUtil
import com.telvilia.mobile.commonui.widget.WidgetUtil
import com.telvilia.mobile.commonui.widget.spannable.SpannedUtil
import com.telvilia.mobile.commonui.widget.util.applyRoundedBackground
import com.telvilia.mobile.domain.checkout.R
import com.telvilia.mobile.domain.checkout.databinding.CheckoutViewItemMultiMergeDeliveryBinding
import com.telvilia.mobile.domain.checkout.dto.CheckoutCommonButton
import com.telvilia.mobile.domain.checkout.dto.CheckoutHeaderWithIcon
import com.telvilia.mobile.domain.checkout.dto.CheckoutRadioBtn
import com.telvilia.mobile.domain.checkout.dto.CheckoutUpdateParamVO
import com.telvilia.mobile.domain.checkout.dto.DeliveryVendorItemListStyleVO
import com.telvilia.mobile.domain.checkout.dto.MergedOrderItemInfo
import com.telvilia.mobile.domain.checkout.dto.MultiMergeDeliveryInfo
import com.telvilia.mobile.domain.checkout.dto.OrderedItemInfo
import com.telvilia.mobile.domain.checkout.presentation.event.CheckoutBizEvent
import com.telvilia.mobile.domain.checkout.presentation.view.adapter.ListDelegatingRecylerViewAdapter
import com.telvilia.mobile.domain.checkout.presentation.view.adapter.delegate.CheckoutDelegatesManager
import com.telvilia.mobile.domain.checkout.presentation.view.adapter.delegate.registerCheckoutDelegates
import com.telvilia.mobile.domain.checkout.presentation.view.widget.util.CheckoutUIUtils
import com.telvilia.mobile.domain.checkout.util.CheckoutUtils
import com.telvilia.mobile.domain.checkout.util.LiveDataBus
import com.telvilia.mobile.domain.order.view.util.cache.ICacheableView
import com.telvilia.mobile.foundation.util.view.Dp
import com.telvilia.mobile.foundation.util.view.dpToPixels
import com.telvilia.mobile.foundation.util.view.spToPixels
import com.telvilia.mobile.platform.rds.theme.Theme
import com.telvilia.mobile.rds.extension.util.renderRichTextWithFlag
import com.telvilia.mobile.rds.parts.RdsCheckBoxV2
import com.telvilia.mobile.rds.parts.RdsRadioButtonV2
import com.telvilia.mobile.rds.parts.TooltipV2
import com.telvilia.mobile.rds.parts.util.getColorSafely
import com.telvilia.mobile.rds.parts.util.getDrawableSafely
import com.telvilia.mobile.rds.parts.util.setGone
import com.telvilia.mobile.rds.parts.util.setVisible

class MultiMergeDeliveryView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr), ICacheableView<String> {

    /**
     * Inflates the layout with this view as the parent, so the binding's children become this
     * LinearLayout's own children at construction time.
     */
    private val binding: CheckoutViewItemMultiMergeDeliveryBinding =
        CheckoutViewItemMultiMergeDeliveryBinding.inflate(LayoutInflater.from(context), this)

    /**
     * One adapter serves the detail item list for the life of the view; bindDetailItems swaps its
     * data on every bind instead of creating a new adapter.
     */
    private val adapter =
        ListDelegatingRecylerViewAdapter(
            registerCheckoutDelegates(
                CheckoutDelegatesManager(),
                context
            )
        )

    /**
     * Shared by bindExpandButton and its click listener. It is not reset in bind, so a rebound
     * view keeps the last toggled state. Because it starts true, updateExpandIcon first shows the
     * down arrow and hides the detail list.
     */
    private var expanded: Boolean = true
    /**
     * Written at the start of bind and read by every helper that picks margins, styles or child
     * view types, so it must be set before those helpers run.
     */
    var theme: Theme = Theme.COUPANG

    /**
     * Default layout: full width, wrap height and a 10dp top margin. For RLUX, applyTheme later
     * replaces these margins with 16dp sides and a 0 top.
     */
    init {
        layoutParams = MarginLayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT).apply {
            topMargin = 10.dpToPixels(context)
        }
        orientation = VERTICAL
        // The adapter and a vertical, non-reversed layout manager are attached once here, so bind
        // only has to supply data.
        binding.detailItemList.adapter = adapter
        binding.detailItemList.layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)

    }

    /**
     * Every instance returns the same constant, so all views of this kind share one cache key.
     */
    override fun key(): String {
        return "CHECKOUT_MULTI_MERGE_DELIVERY"
    }

    /**
     * Nothing is released on caching and nothing is restored on reuse; a reused view keeps
     * whatever the last bind left, including the expanded flag.
     */
    override fun onCache() {

    }

    override fun onReuse() {

    }

    /**
     * Runs at the end of bind, after all content is bound, so RLUX colours and margins override
     * values set during binding, such as the header colour from bindHeader. Themes other than RLUX
     * change nothing here.
     */
    fun applyTheme(theme: Theme, info: MultiMergeDeliveryInfo?) {
        when (theme) {
            // RLUX: 16dp side margins with no top or bottom margin. The params are reassigned so
            // the new margins are applied to the view.
            Theme.RLUX -> {
                (this.layoutParams as? MarginLayoutParams)?.let { params ->
                    params.setMargins(Dp.viewToPixels(this, 16), 0, Dp.viewToPixels(this, 16), 0)
                    this.layoutParams = params
                }
                // This replaces the background drawable that bind just chose from the gamification
                // flag, so in RLUX that drawable is not shown.
                setBackgroundColor(ContextCompat.getColor(context, R.color.rds_white))

                // The header gets a fixed blue-gray background with 14dp horizontal and 10dp
                // vertical padding, replacing the colour parsed from the server.
                binding.header.apply {
                    setBackgroundColor(ContextCompat.getColor(context, R.color.rds_bluegray_100))
                    setPadding(Dp.viewToPixels(this, 14), Dp.viewToPixels(this, 10), Dp.viewToPixels(this, 14), Dp.viewToPixels(this, 10))
                }

                binding.detailTopDivider.apply {
                    setBackgroundColor(ContextCompat.getColor(context, R.color.rds_bluegray_200))
                }

                // The expand button is stretched to full width with a fixed 50dp height.
                binding.expandButton.apply {
                    setBackgroundColor(ContextCompat.getColor(context, R.color.rds_white))
                    (layoutParams as? MarginLayoutParams)?.let { params ->
                        params.width = MarginLayoutParams.MATCH_PARENT
                        params.height = Dp.viewToPixels(this, 50)
                        layoutParams = params
                    }
                }

                // In RLUX the bottom divider is hidden here. For other themes,
                // setDetailItemListStyle decides its visibility.
                binding.detailBottomDivider.setGone()

                // Clears every margin of the detail list, including the start and end margins.
                // Those are set separately because relative margins can take precedence over left
                // and right.
                binding.detailItemList.apply {
                    (layoutParams as? MarginLayoutParams)?.let { params ->
                        params.setMargins(0, 0, 0, 0)
                        params.marginStart = 0
                        params.marginEnd = 0
                        layoutParams = params
                    }
                }
                // Bundle-specific margins are applied last, so for a MERGEDELIVERYBUNDLE they
                // override the 16dp-side RLUX margins and header padding set above.
                applyBundleMargins(info)
            }
            else -> {

            }
        }
    }

    /**
     * Only reached from the RLUX branch of applyTheme. A null info, or a type matching neither
     * string, leaves the layout unchanged.
     */
    private fun applyBundleMargins(info: MultiMergeDeliveryInfo?) {
        // Both the bundle card and the header change. The outer margins become 16, 0, 16, 16dp,
        // and the header padding grows to 16dp on all sides.
        if (info?.type == "MERGEDELIVERYBUNDLE") {
            // MERGEDELIVERYBUNDLE: rounded card with border, 16dp side and bottom margins
            binding.root.apply {
                applyRoundedBackground(
                    ContextCompat.getColor(context, R.color.rds_white),
                    ContextCompat.getColor(context, R.color.rds_bluegray_200),
                    Dp.viewToPixels(this, 1),
                    0f
                )
                (layoutParams as? MarginLayoutParams)?.let { params ->
                    params.setMargins(Dp.viewToPixels(this, 16), 0, Dp.viewToPixels(this, 16), Dp.viewToPixels(this, 16))
                    layoutParams = params
                }
            }
            binding.header.apply {
                setBackgroundColor(ContextCompat.getColor(context, R.color.rds_bluegray_100))
                setPadding(Dp.viewToPixels(this, 16), Dp.viewToPixels(this, 16), Dp.viewToPixels(this, 16), Dp.viewToPixels(this, 16))
            }
        } else if (info?.type == "SINGLEMERGEDELIVERYBUNDLE") {
            // SINGLEMERGEDELIVERYBUNDLE: radio group and detail list without horizontal margins
            binding.radioGroup.apply {
                (layoutParams as? MarginLayoutParams)?.let { params ->
                    params.setMargins(0, params.topMargin, 0, params.bottomMargin)
                    layoutParams = params
                }
            }
            binding.detailItemList.apply {
                (layoutParams as? MarginLayoutParams)?.let { params ->
                    params.setMargins(0, 0, 0, Dp.viewToPixels(this, 16))
                    params.marginStart = 0
                    params.marginEnd = 0
                    layoutParams = params
                }
            }
        }
    }

    /**
     * Left inset, in dp, for the merged-order view under an option: 30 for an RLUX single-merge
     * bundle, otherwise 38. The same 38 is used as a fixed value by the subtitle, checkbox and
     * tooltip.
     */
    private fun getItemLeftMargin(isSingleMergeBundle: Boolean): Int {
        return if (theme == Theme.RLUX && isSingleMergeBundle) 30 else 38
    }

    /**
     * Right inset, in dp. RLUX single-merge bundles get 0, other RLUX cases get 8, and all other
     * themes get 10. For example, a non-RLUX single bundle gets 10dp.
     */
    private fun getItemRightMargin(isSingleMergeBundle: Boolean): Int {
        return when {
            theme == Theme.RLUX && isSingleMergeBundle -> 0
            theme == Theme.RLUX -> 8
            else -> 10
        }
    }

    /**
     * Entry point. A null info hides the whole view, but applyTheme still runs with null; in that
     * case only the RLUX colours and margins change, and no bundle margins are applied.
     */
    fun bind(info: MultiMergeDeliveryInfo?, theme: Theme) {
        // Stored first because bindOptions, bindDetailItems and addOrderedItems read this.theme
        // while building child views.
        this.theme = theme

        // The four binders run in layout order and each one rebuilds or hides its own section. The
        // view is made visible again in case an earlier bind with null info hid it.
        if (info != null) {
            setVisible()

            bindHeader(info)
            bindMergedOrderItems(info)
            bindOptions(info)
            bindDetailItems(info)

            // 로깅 정보가 있다면 전송
            info.logging?.let {
                FluentLogger.createEventBuilder()
                    .withEventModel(it)
                    .send()
            }

            // 게이미피케이션 유무에 따른 배경 처리
            background = if (info.gamification == true) {
                // The background drawable is chosen only from the gamification flag, and a null
                // flag counts as false.
                context.getDrawableSafely(R.drawable.checkout_bg_multi_merge_delivery_gamification)
            } else {
                context.getDrawableSafely(R.drawable.checkout_bg_multi_merge_delivery)
            }
        } else {
            // Only the root is hidden. Child views and adapter data from the previous bind stay in
            // place.
            setGone()
        }
        // Runs for both the null and non-null paths so the theme styling is always applied last.
        applyTheme(theme, info)
    }

    /**
     * A missing header hides the header row through the elvis branch. When a header exists, its
     * row is shown again so a rebind can undo an earlier hide.
     */
    private fun bindHeader(info: MultiMergeDeliveryInfo) {
        info.header?.let { header ->
            binding.header.setVisible()

            // Missing icon or arrow data passes a null url and zero sizes to the loader.
            CheckoutUIUtils.loadImage(
                binding.icon,
                header.icon?.url,
                header.icon?.width ?: 0,
                header.icon?.height ?: 0,
                null
            )

            CheckoutUIUtils.loadImage(
                binding.arrow,
                header.arrow?.url,
                header.arrow?.width ?: 0,
                header.arrow?.height ?: 0,
                null
            )

            // An unparsable or missing colour falls back to transparent.
            binding.header.setBackgroundColor(
                WidgetUtil.parseColorOrDefault(header.backgroundColor, context.getColorSafely(R.color.rds_transparent))
            )

            CheckoutUIUtils.setTextAttributes(binding.title, header.title)
            CheckoutUIUtils.setTextAttributes(binding.subTitle, header.subTitle)

            // A tap only navigates when a link is present. The link is posted to the checkout
            // event bus keyed by the activity's hash code, and the click log is sent afterwards.
            ClickHookDispatcher.setOnClickListener(binding.header) {
                val clickableInfo = header.clickableInfo
                if (clickableInfo != null && clickableInfo.link != null) {
                    LiveDataBus.getInstance()
                        .getEvent(CheckoutBizEvent::class.java, ActivityUtil.getActivityHashCode(context))
                        .handleNavigate().postValue(clickableInfo.link)
                    CheckoutUtils.logEventModel(clickableInfo.logging)
                }
            }
        } ?: binding.header.setGone()
    }

    /**
     * The strip of merged order items is hidden when the info is null. Otherwise the items are
     * rebuilt and the "see more" row is bound before the strip is shown.
     */
    private fun bindMergedOrderItems(info: MultiMergeDeliveryInfo) {
        if (info.mergedOrderedItemInfo == null) {
            binding.mergedOrderItemInfos.setGone()
        } else {
            addOrderedItems(info.mergedOrderedItemInfo)
            bindSeeMore(info.mergedOrderedItemInfo)
            binding.mergedOrderItemInfos.setVisible()
        }
    }

    /**
     * The divider above "see more" shows only for a non-empty link. The click listener is attached
     * regardless, and it does nothing unless bottom sheet info exists.
     */
    private fun bindSeeMore(info: MergedOrderItemInfo) {
        CheckoutUIUtils.setTextAttributes(binding.seeMore, info.seeMoreLink)
        binding.orderedItemInfoDivider.visibility = if (!info.seeMoreLink.isNullOrEmpty()) VISIBLE else GONE

        ClickHookDispatcher.setOnClickListener(binding.seeMore) {
            showBottomSheet(info)
        }
    }

    /**
     * Opens a new popup on each tap, bound with the current theme. The tap is logged only when
     * bottom sheet info is present.
     */
    private fun showBottomSheet(info: MergedOrderItemInfo) {
        info.bottomSheetInfo?.let { bottomSheetInfo ->
            info.seeMoreClickLogging?.let { clickLog -> ComponentLogFacade.logEvent(clickLog) }
            MultiOrderedItemsPopup(context).apply {
                bind(bottomSheetInfo, this@MultiMergeDeliveryView.theme)
                show()
            }
        }
    }

    /**
     * Views are cleared first so a rebind does not stack duplicate options.
     */
    private fun bindOptions(info: MultiMergeDeliveryInfo) {
        binding.radioGroup.removeAllViews()

        // Null options are skipped, but the index still counts them. That way the index sent on
        // click matches the option's position in the server list.
        info.options?.forEachIndexed { index, radio ->
            if (radio != null) {
                // The view type is picked by priority: SDUI title data first, then a title flex
                // box, then a plain radio button. The first two bind themselves and expose a
                // radioButton used for the checked state, while the whole layout is the click
                // target.
                val radioView = when {
                    radio.sduiTitleExpression != null || radio.sduiTitleFlexBox != null -> {
                        SduiMultiMergeDeliveryRadioButton(context).apply {
                            bind(radio, theme, info.type == "SINGLEMERGEDELIVERYBUNDLE")
                            setRadioClickListener(this, radioButton, info, index, radio)
                        }
                    }
                    radio.titleFlexBox != null -> {
                        MultiMergeDeliveryRadioButtonLayout(context).apply {
                            bind(radio, theme, info.type == "SINGLEMERGEDELIVERYBUNDLE")
                            setRadioClickListener(this, radioButton, info, index, radio)
                        }
                    }
                    else -> {
                        RdsRadioButtonV2(context).apply {
                            bindRadioButton(this, radio, info, index, isSingleMergeBundle = info.type == "SINGLEMERGEDELIVERYBUNDLE")
                            applyTheme(theme)
                        }
                    }
                }

                // Each option contributes, in order: the radio view, an optional subtitle, an
                // optional merged-order view, an optional tooltip and an optional checkbox.
                addOption(info, radioView, radio, index)
            }
        }

        (binding.radioGroup.layoutParams as? MarginLayoutParams)?.apply {
            // Sets 8dp on every side of the radio group. The params object is changed in place and
            // not reassigned.
            topMargin = 8.dpToPixels(context)
            rightMargin = 8.dpToPixels(context)
            leftMargin = 8.dpToPixels(context)
            bottomMargin = 8.dpToPixels(context)
        }
    }

    /**
     * Every child is appended to the same radio group. Because of this, the tooltip's and
     * subtitle's negative top margins pull them up under the view added just before them.
     */
    private fun addOption(info: MultiMergeDeliveryInfo, radioView: View, radio: CheckoutRadioBtn, radioIndex: Int) {
        binding.radioGroup.addView(radioView)
        addSubTitleView(radio, binding.radioGroup)
        addMergedOrderedView(radio, binding.radioGroup, isSingleMergeBundle = info.type == "SINGLEMERGEDELIVERYBUNDLE")

        // A tooltip is added only when its text has non-whitespace content, and a checkbox only
        // when checking info exists.
        if (!radio.tooltipText.isNullOrBlank()) {
            addTooltip(radio, binding.radioGroup)
        }
        if (radio.checkingInfo != null) {
            addCheckBox(info, radio, radioIndex, binding.radioGroup)
        }
    }

    /**
     * Styles the plain radio button fallback and wires its click. The button is both the checked
     * control and the click target.
     */
    private fun bindRadioButton(
        radioButton: RdsRadioButtonV2,
        radio: CheckoutRadioBtn,
        info: MultiMergeDeliveryInfo,
        radioIndex: Int,
        isSingleMergeBundle: Boolean
    ) {
        with(radioButton) {
            // Inside the params apply block, setPadding and compoundDrawablePadding resolve to the
            // radio button, because the margin params have no such members; only leftMargin lands
            // on the params.
            layoutParams = MarginLayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT).apply {
                // For example, RLUX with a single-merge bundle gets 0 left padding and 8dp top
                // padding, while other themes get 8dp left and 4dp top. Every case gets 8dp bottom
                // padding.
                val horizontalSmallPadding = if (theme == Theme.RLUX && isSingleMergeBundle) {
                    0 // RLUX single merge bundle: no left padding
                } else {
                    8
                }
                setPadding(
                    horizontalSmallPadding.dpToPixels(context),
                    if (theme == Theme.RLUX) 8.dpToPixels(context) else 4.dpToPixels(context),
                    0,
                    8.dpToPixels(context)
                )
                compoundDrawablePadding = 6.dpToPixels(context)
                leftMargin = 0
            }
            // Gravity.CENTER_VERTICAL | Gravity.AXIS_PULL_BEFORE
            gravity = 18
            // RLUX uses the medium radio button style
            style = if (theme == Theme.RLUX) {
                RdsRadioButtonV2.Style.MEDIUM
            } else {
                RdsRadioButtonV2.Style.SMALL
            }
            isEnabled = true
            isClickable = true
            isChecked = radio.isSelected
            // A rich title expression takes precedence over the plain title list.
            if (radio.titleExpression != null) {
                radioButton.renderRichTextWithFlag(radio.titleExpression)
            } else {
                text = SpannedUtil.buildSpannableList(radioButton.context, radio.title)
            }
            // The checked state is sent to the server on click rather than toggled locally.
            setRadioClickListener(this, radioButton, info, radioIndex, radio)
        }
    }

    /**
     * Adds nothing when the option has no merged-order info. Insets come from getItemLeftMargin
     * and getItemRightMargin.
     */
    private fun addMergedOrderedView(radio: CheckoutRadioBtn, container: ViewGroup, isSingleMergeBundle: Boolean) {
        radio.mergedOrderedItemInfo?.let {
            container.addView(
                MultiDeliveryOrderedView(context).apply {
                    layoutParams = MarginLayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT).apply {
                        leftMargin = getItemLeftMargin(isSingleMergeBundle).dpToPixels(context)
                        rightMargin = getItemRightMargin(isSingleMergeBundle).dpToPixels(context)
                        // takeIf gives 0 when a checkbox or tooltip follows the view, and 8dp
                        // otherwise. For example, an option with only merged items gets an 8dp
                        // bottom margin.
                        bottomMargin = 0.takeIf { radio.checkingInfo != null || !radio.tooltipText.isNullOrBlank() } ?: 8.dpToPixels(context)
                    }
                    bind(radio.mergedOrderedItemInfo, theme)
                }
            )
        }
    }

    /**
     * The server items are changed in place before the adapter receives them. In RLUX each item is
     * flagged to drop its horizontal margin.
     */
    private fun bindDetailItems(info: MultiMergeDeliveryInfo) {
        if (theme == Theme.RLUX) {
            info.detailItems?.forEach { data ->
                data.forceNoHorizontalMargin = true
            }
        }
        // Null detail items leave the adapter's previous data in place.
        setAdapterItems(info.detailItems)

        // Only the first CheckoutHeaderWithIcon among the items is checked.
        val header = info.detailItems?.filterIsInstance<CheckoutHeaderWithIcon>()?.firstOrNull()
        // When that header has vendor thumbnails, the list is always shown and the expand button
        // is hidden. When there is no header, or its thumbnails are empty, the expand button path
        // is used instead.
        if (!header?.deliveryVendorItemThumbnails.isNullOrEmpty()) {
            binding.detailButtonContainer.setGone()
            binding.detailListContainer.setVisible()

            setDetailItemListStyle(header?.deliveryVendorItemListStyle)
        } else {
            bindExpandButton(info.expandBtn)
        }
    }

    /**
     * Replaces the entire data set and refreshes the whole list. A null list does nothing.
     */
    private fun setAdapterItems(item: List<Any>?) {
        item?.let {
            adapter.setData(it)
            adapter.notifyDataSetChanged()
        }
    }

    /**
     * Clears all detail list margins and shows the bottom divider unless the collapsed style asks
     * to hide the border.
     */
    private fun setDetailItemListStyle(itemVO: DeliveryVendorItemListStyleVO?) {
        (binding.detailItemList.layoutParams as? MarginLayoutParams)?.let { params ->
            params.setMargins(0, 0, 0, 0)
            params.marginStart = 0
            params.marginEnd = 0
            binding.detailItemList.layoutParams = params
        }

        binding.detailBottomDivider.visibility = if (itemVO?.collapsed?.hideBorder == true) GONE else VISIBLE
    }

    /**
     * A null button leaves the button container's visibility as it was. Otherwise the icon and
     * list visibility are synced to the current expanded flag before the click handler is
     * attached.
     */
    private fun bindExpandButton(expandBtn: CheckoutCommonButton?) {
        expandBtn?.let { btn ->
            binding.expandButton.text = SpannedUtil.buildSpannableList(context, btn.title)
            binding.detailButtonContainer.visibility = VISIBLE

            updateExpandIcon(expanded)

            ClickHookDispatcher.setOnClickListener(binding.expandButton) {
                // Each tap flips the flag, updates the icon and list visibility, and logs the
                // button's click model.
                expanded = !expanded

                updateExpandIcon(expanded)

                CheckoutUtils.logEventModel(btn.clickableInfo.logging)
            }
        }
    }

    /**
     * When isExpand is true, the down arrow is shown and the detail list is hidden. When it is
     * false, the up arrow is shown and the list is visible.
     */
    private fun updateExpandIcon(isExpand: Boolean) {
        if (isExpand) {
            binding.expandButton.endIconResource = com.telvilia.mobile.rds.elements.R.drawable.rds_ic_arrow_down_outline
            binding.detailListContainer.visibility = GONE
        } else {
            binding.expandButton.endIconResource = com.telvilia.mobile.rds.elements.R.drawable.rds_ic_arrow_up_outline
            binding.detailListContainer.visibility = VISIBLE
        }
    }

    private fun addOrderedItems(info: MergedOrderItemInfo) {
        // Old item views are cleared so a rebind starts from an empty strip.
        binding.orderedItemInfos.removeAllViews()

        // Between items, each item has 24dp of space on each side of the divider, and the outer
        // edges get no margin. For example, three items lay out as item, divider, item, divider,
        // item.
        info.orderedItemInfos?.forEachIndexed { index, itemInfo ->
            itemInfo?.let { item ->
                val itemView = createOrderedItemView(item)

                binding.orderedItemInfos.addView(itemView)

                // The margin is changed only when the params added by addView are margin params.
                // Otherwise the cast fails and the margin is skipped.
                if (index < info.orderedItemInfos.size - 1) {
                    (itemView.layoutParams as? MarginLayoutParams)?.apply {
                        rightMargin = 24.dpToPixels(context)
                    }
                }

                if (index > 0) {
                    (itemView.layoutParams as? MarginLayoutParams)?.apply {
                        leftMargin = 24.dpToPixels(context)
                    }
                }

                // A divider follows every item except the last: a 1dp by match-parent line when
                // divider is true, otherwise a 20dp by 20dp plus icon. A null divider flag counts
                // as false.
                if (index < info.orderedItemInfos.size - 1) {
                    val divider = ImageView(context)

                    divider.background =
                        context.getDrawableSafely(
                            when (info.divider == true) {
                                true -> R.drawable.checkout_bg_multi_merge_delivery_divider_line
                                false -> R.drawable.rds_ic_plus_outline
                            }
                        )
                    divider.setVisible()

                    binding.orderedItemInfos.addView(
                        divider,
                        LayoutParams(
                            when (info.divider == true) {
                                true -> 1
                                false -> 20
                            }.dpToPixels(context),
                            when (info.divider == true) {
                                true -> LayoutParams.MATCH_PARENT
                                false -> 20.dpToPixels(context)
                            }
                        )
                    )
                }
            }
        }
    }

    /**
     * RLUX uses its own item view class, and all other themes share one. Both receive the same
     * data.
     */
    private fun createOrderedItemView(orderedItem: OrderedItemInfo): View {
        return when (theme) {
            Theme.RLUX -> RluxMultiDeliveryOrderedItemView(context).apply {
                setData(orderedItem)
            }
            else -> MultiDeliveryOrderedItemView(context).apply {
                setData(orderedItem)
            }
        }
    }

    /**
     * Added only when the subtitle is not empty. A -8dp top margin pulls it up under the radio
     * view, and the left inset is 38dp.
     */
    private fun addSubTitleView(radio: CheckoutRadioBtn, container: ViewGroup) {
        if (!VOUtil.isEmpty(radio.subTitle)) {
            container.addView(
                TextView(context).apply {
                    layoutParams = MarginLayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT).apply {
                        topMargin = (-8).dpToPixels(context)
                        leftMargin = 38.dpToPixels(context)
                    }
                }.also { textView ->
                    CheckoutUIUtils.setTextAttributes(textView, radio.subTitle)
                }
            )
        }
    }

    /**
     * The checkbox starts in the server's checked state, with a null flag treated as unchecked.
     * Its click sends the checkbox's current state together with the option index.
     */
    private fun addCheckBox(
        info: MultiMergeDeliveryInfo,
        radio: CheckoutRadioBtn,
        radioIndex: Int,
        container: ViewGroup
    ) {
        RdsCheckBoxV2(context).let { checkBox ->
            checkBox.apply {
                style = RdsCheckBoxV2.Style.SMALL
                setCompoundDrawablePadding(8.dpToPixels(context))
                layoutParams = MarginLayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT).apply {
                    leftMargin = 38.dpToPixels(context)
                    rightMargin = 10.dpToPixels(context)
                    // RLUX spaces the checkbox 16dp above and 8dp below, while other themes use
                    // 10dp on both sides.
                    topMargin = (if (theme == Theme.RLUX) 16 else 10).dpToPixels(context)
                    bottomMargin = (if (theme == Theme.RLUX) 8 else 10).dpToPixels(context)
                }
                isChecked = radio.checkingInfo?.checked == true
                text = SpannedUtil.buildSpannableList(context, radio.checkingInfo?.title)
                ClickHookDispatcher.setOnClickListener(this) {
                    onCheckBoxClick(
                        checkBox,
                        radio,
                        info,
                        radioIndex
                    )
                }
                applyTheme(theme)
            }.also(container::addView)
        }
    }

    /**
     * The tooltip's -10dp top margin tucks it under the view before it, with the arrow at the top.
     */
    private fun addTooltip(radioButton: CheckoutRadioBtn, container: ViewGroup) {
        val tooltip = TooltipV2(context)
        tooltip.apply {
            layoutParams = MarginLayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT).apply {
                leftMargin = 38.dpToPixels(context)
                topMargin = (-10).dpToPixels(context)
                bottomMargin = (if (theme == Theme.RLUX) 12 else 4).dpToPixels(context)
            }
            style = TooltipV2.Style.SMALL
            text = radioButton.tooltipText
            arrowPosition = TooltipV2.ArrowPosition.TOP
            applyTheme(theme)
        }.also(container::addView)

        if (theme != Theme.RLUX) {
            // Posted so the offset is computed after the tooltip has been added and has had a
            // chance to be measured; measuredWidth is 0 before a measure pass. RLUX keeps the
            // default arrow position.
            tooltip.post {
                applyArrowOffset(tooltip, this@MultiMergeDeliveryView, radioButton)
            }
        }
    }

    /**
     * Estimates the arrow shift from the tooltip's width and the width of the first title
     * segment's trimmed text. The text size comes from that segment's size, or 14sp when there is
     * none.
     */
    private fun measureArrowOffset(radioButton: CheckoutRadioBtn, tooltip: TooltipV2): Float {
        val paint = TextPaint().apply {
            textSize = (radioButton.title.getOrNull(index = 0)?.size ?: 14.spToPixels(context)).toFloat()
        }
        val trimText = SpannedUtil.makeSpannableString(context, radioButton.title.getOrNull(0)).trim().toString()
        // The width halving uses integer division before the float subtraction. For example, a
        // 200px tooltip and an 80px text give 100 - 40 = 60, returned as -60.
        val half = tooltip.measuredWidth / 2 - paint.measureText(trimText) / 2
        return -(half)
    }

    /**
     * Both the custom radio layouts and the plain button go through here, so every option sends
     * the same update payload.
     */
    private fun setRadioClickListener(clickTarget: View, radioButton: RdsRadioButtonV2, info: MultiMergeDeliveryInfo, radioIndex: Int, radio: CheckoutRadioBtn) {
        ClickHookDispatcher.setOnClickListener(clickTarget) {
            onRadioClick(
                radioButton,
                clickTarget,
                radio,
                info,
                radioIndex
            )
        }
    }

    /**
     * The click handlers sit in the companion object and receive every view and model they need as
     * arguments.
     */
    companion object {
        private fun onRadioClick(
            radioButton: RdsRadioButtonV2,
            clickTarget: View,
            radio: CheckoutRadioBtn,
            info: MultiMergeDeliveryInfo,
            radioIndex: Int
        ) {
            // The tapped button is marked checked immediately. The server update that follows
            // carries the selection to the checkout screen.
            radioButton.isChecked = true

            CheckoutUpdateParamVO().also { updateParam ->
                updateParam.type = info.type
                // The payload holds the option's index in the server list and the bundle id, with
                // a missing id sent as an empty string.
                updateParam.data = HashMap<String, Any>().apply {
                    put("mergeDeliveryIndex", radioIndex)
                    put("mergeBundleId", info.mergeBundleId ?: "")
                }
                LiveDataBus.getInstance()
                    .getEvent(CheckoutBizEvent::class.java, ActivityUtil.getActivityHashCode(clickTarget.context))
                    .setCheckoutLandingUpdateData().postValue(updateParam)

                radio.logging?.let {
                    FluentLogger.createEventBuilder()
                        .withEventModel(it)
                        .send()
                }
            }
        }

        private fun onCheckBoxClick(
            checkBox: RdsCheckBoxV2,
            radio: CheckoutRadioBtn,
            info: MultiMergeDeliveryInfo,
            radioIndex: Int
        ) {
            // Uses the same payload as a radio click plus the opt-out flag. The update is posted
            // to the checkout bus for the hosting activity.
            CheckoutUpdateParamVO().also { updateParam ->
                updateParam.type = info.type

                updateParam.data = HashMap<String, Any>().apply {
                    put("mergeDeliveryIndex", radioIndex)
                    put("mergeBundleId", info.mergeBundleId ?: "")
                    // Reads the checkbox state at the moment the click handler runs.
                    put("alwaysOptOutDeliveryMerge", checkBox.isChecked)
                }
                LiveDataBus.getInstance()
                    .getEvent(CheckoutBizEvent::class.java, ActivityUtil.getActivityHashCode(checkBox.context))
                    .setCheckoutLandingUpdateData().postValue(updateParam)

                radio.checkingInfo?.logging?.let {
                    ComponentLogFacade.logEvent(it)
                }
            }
        }

        /**
         * With the example above at a density of 2, the 20dp addition is 40px, so the final offset
         * is -60 + 40 = -20px.
         */
        private fun applyArrowOffset(
            tooltip: TooltipV2,
            multiMergeDeliveryView: MultiMergeDeliveryView,
            radioButton: CheckoutRadioBtn
        ) {
            tooltip.apply {
                arrowOffset = multiMergeDeliveryView.measureArrowOffset(radioButton, tooltip).toInt() + 20.dpToPixels(multiMergeDeliveryView.context)
            }
        }
    }
}
