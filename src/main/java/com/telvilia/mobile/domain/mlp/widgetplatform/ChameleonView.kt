/*
 * A horizontal section view that inflates its own layout, binds a list entity to a RecyclerView,
 * and can show a row of selectable labels, a footer area and a relayout panel. For a mixed product
 * group, setProducts binds the labels, stores the group and filters its products by the selected
 * label's bit. Later tab changes arrive through onSelectionChanged, which refilters that same
 * stored group and rebuilds the "more" footer. When local widgets are enabled, the carousel entity
 * stored by setProducts is what onSelectedItem and updateWidget copy with one item replaced.
 */
package com.telvilia.mobile.domain.mlp.widgetplatform

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.children
import androidx.recyclerview.widget.RecyclerView
import com.telvilia.mobile.common.dto.CommonListEntity
import com.telvilia.mobile.common.dto.UpdatableItem
import com.telvilia.mobile.common.dto.product.GroupBase
import com.telvilia.mobile.common.dto.product.LabelVO
import com.telvilia.mobile.common.dto.product.MixedProductGroupEntity
import com.telvilia.mobile.common.dto.product.ProductVitaminEntity
import com.telvilia.mobile.common.dto.widget.CouponGroupEntity
import com.telvilia.mobile.common.dto.widget.StyleVO
import com.telvilia.mobile.common.landing.scheme.SchemeUtil
import com.telvilia.mobile.common.mornitoring.referrer.ContributionContext
import com.telvilia.mobile.commonui.widget.commonlist.CommonListAdapter
import com.telvilia.mobile.commonui.widget.commonlist.horizontallist.BaseHorizontalSectionView
import com.telvilia.mobile.commonui.widget.commonlist.log.ViewEventLogHelper
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.CommonHorizontalFooterVHFactory
import com.telvilia.mobile.commonui.widget.spannable.SpannedUtil
import com.telvilia.mobile.commonui.widget.tooltip.redesign.TooltipManager
import com.telvilia.mobile.domain.mlp.R
import com.telvilia.mobile.domain.mlp.common.MlpConfig
import com.telvilia.mobile.domain.mlp.common.MlpEntryPoint
import com.telvilia.mobile.domain.mlp.common.MlpWidgetContainer
import com.telvilia.mobile.domain.mlp.entity.local.MlpCarouseDataV2Entity
import com.telvilia.mobile.domain.mlp.entity.local.MlpCarouselEntity
import com.telvilia.mobile.domain.mlp.entity.local.RelayoutItem
import com.telvilia.mobile.domain.mlp.entity.local.RelayoutUiData
import com.telvilia.mobile.domain.mlp.extension.extCopy
import com.telvilia.mobile.domain.mlp.extension.toBackgroundDrawable
import com.telvilia.mobile.domain.mlp.widgetplatform.carousel.RelayoutView
import com.telvilia.mobile.domain.mlp.widgetplatform.local.MlpLocalViewTypeManager
import com.telvilia.mobile.foundation.util.view.ActivityUtil
import com.telvilia.mobile.foundation.util.view.Dp
import dagger.hilt.android.EntryPointAccessors

class ChameleonView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : BaseHorizontalSectionView(context, attrs, defStyleAttr), TabSelectionListener, SelectedTab,
    MlpWidgetContainer {

    companion object {
        /**
         * Used when no label is selected; the product filter treats a zero bit as "keep every
         * product".
         */
        const val DEFAULT_SELECTION_BIT = 0
    }

    /**
     * This block sits above the property declarations because Kotlin runs initializers in
     * declaration order, so the layout must exist before the findViewById calls below run.
     */
    init {
        LayoutInflater.from(context).inflate(R.layout.chameleon_with_relayout, this, true)
    }


    override val containerView: ViewGroup = findViewById(R.id.chameleon_section_view)
    override val headerContainer: ViewGroup? = findViewById(R.id.chameleon_header_container)
    override val recyclerView: RecyclerView = findViewById(R.id.chameleon_recyclerView)
    private val labelList: RecyclerView = findViewById(R.id.chameleon_label_list)
    override val backgroundImage: ImageView? = null
    private val footerContainer: FrameLayout = findViewById(R.id.chameleon_footer_container)
    override val footerTextView: TextView? get() = footerText

    private var relayoutView: RelayoutView? = findViewById(R.id.relayout_view)
    private var footerText: TextView? = null

    /**
     * Runs after recyclerView is assigned above; the later init block reads recyclerView.adapter
     * and skips the setup through the safe cast if no CommonListAdapter is set.
     */
    init {
        initRecyclerView()
    }

    /**
     * Created after labelList is assigned, and given this view so that tab changes call back into
     * onSelectionChanged.
     */
    private val sectionTab = ChameleonSectionTab(labelList, this)

    /**
     * Holds the group passed to setProducts; filtering refills its product list from the master
     * list, so it can be refiltered for any later tab.
     */
    private var currentGroup: MixedProductGroupEntity? = null
    override val selectedTab: LabelVO? get() = sectionTab.getSelectedLabel()

    private var carouselData: MlpCarouseDataV2Entity? = null

    init {
        if(MlpConfig.isScrollListenerEnabled()) {
            recyclerView.addOnScrollListener(ChameleonScrollListener())
        }
        if(MlpConfig.isLocalWidgetEnabled()) {
            (recyclerView.adapter as? CommonListAdapter)?.apply {
                setLocalViewTypeStore(MlpLocalViewTypeManager.getInstance())
            }
        }
    }

    /**
     * The tabIndex argument is not read; the filter asks sectionTab for the selected label
     * instead, then rebinds, scrolls back to the first item, rebuilds the footer and logs the
     * click.
     */
    override fun onSelectionChanged(tabIndex: Int) {
        currentGroup?.let {
            val filtered: MixedProductGroupEntity = filterProductsBySelection(it)

            setGroup(filtered)
            recyclerView.scrollToPosition(0)
            updateListFooter(filtered)
            refresh()

            ViewEventLogHelper.sendClickLog(
                lazyTrackingLogger?.value,
                this@ChameleonView,
                sectionTab.getSelectedLabel()?.logging
            )
        }
    }

    /**
     * A footer already supplied by the entity wins, and no "more" footer is built.
     */
    private fun updateListFooter(entity: MixedProductGroupEntity) {
        if (entity.listFooter != null) return

        // Finds the selected label's position, e.g. labels [A, B selected, C] give index 1 and
        // label B.
        val selectedIndex = entity.labelData?.labelList?.indexOfFirst { it.selected } ?: -1
        val label = entity.labelData?.labelList?.get(selectedIndex)

        // The listener is null when there is no label or its moreLink has no url, and then the
        // footer is dropped.
        val listener = createMoreClickListener(label)
        if (listener != null) {
            setListFooterVHFactory(CommonHorizontalFooterVHFactory(listener))
        } else {
            removeListFooter() // footer 제거
        }
    }

    private fun createMoreClickListener(label: LabelVO?): OnClickListener? {
        if (label == null) return null

        val loggingVO = label.moreLink?.loggingVO
        val linkUrl = label.moreLink?.url ?: return null

        return OnClickListener { view ->
            val activity = ActivityUtil.findActivity(context)
            if(activity != null ){
                ViewEventLogHelper.sendClickLog(lazyTrackingLogger?.value, this, loggingVO)
                // Any earlier contribution is cleared before the label's logging is set as the new
                // one.
                if (activity is ContributionContext) {
                    activity.clearContribution()
                    activity.setContribution(loggingVO)
                }
                // Scheme URLs go to the app's scheme handler; any other URL opens a recommendation
                // screen built from the URL, the feed id and a title.
                if(SchemeUtil.isSchemeUrl(linkUrl)){

                    val entryPoint: MlpEntryPoint = EntryPointAccessors.fromApplication(
                        context,
                        MlpEntryPoint::class.java
                    )
                    entryPoint.getSchemeHandler().handleUrl(activity, linkUrl)
                }else{
                    val entryPoint: MlpEntryPoint = EntryPointAccessors.fromApplication(
                        context,
                        MlpEntryPoint::class.java
                    )
                    entryPoint.recommendationRemoteIntentBuilderProvider.get()
                        .setRequestUrl(linkUrl)
                        .setFeedId(label.moreLink?.feedId)
                        .apply {
                            // A non-empty attributed title is turned into spans and used instead
                            // of the plain title.
                            if (label.moreLink?.attributedTitle.isNullOrEmpty()) {
                                setTitle(label.moreLink?.title)
                            } else {
                                this.setAttributedTitle(
                                    SpannedUtil.buildSpannableList(
                                        context ,
                                        label.moreLink?.attributedTitle
                                    )
                                )
                            }
                        }
                        .start(activity)
                }
            }
        }
    }

    // Keeps only products whose selection mask matches the selected label; a zero bit keeps all.
    private fun filterProductsBySelection(entity: MixedProductGroupEntity): MixedProductGroupEntity {
        val selectedLabel = sectionTab.getSelectedLabel()
        val selectionBit = selectedLabel?.selectionBit ?: DEFAULT_SELECTION_BIT

        val products = entity.productEntities
        // The entity's own product list is cleared and refilled, so the entity is changed in place
        // and returned; the master list is only read, which is why later calls with other bits
        // still see every product.
        products.clear()

        entity.productEntitiesMasterList?.forEach {
            // Master-list items that are not ProductVitaminEntity are never added back.
            if (it is ProductVitaminEntity) {
                val mask = it.resource?.selectionMask ?: 0
                // Example: mask 6 with bit 2 gives 6 and 2 = 2, so the product is kept; with bit 8
                // it gives 0, so it is dropped. A product with no resource counts as mask 0 and is
                // kept only when the bit is 0.
                if (mask and selectionBit != 0 || selectionBit == 0) {
                    products.add(it)
                }
            }
        }
        return entity
    }

    /**
     * Passes the flag to the base view's own setting and to the label row, so both scroll the same
     * way as this view.
     */
    override fun setNestedScrollingEnabled(enabled: Boolean) {
        super.setNestedScrollingEnabled(enabled)
        setNestedScrollEnabled(enabled)
        labelList.isNestedScrollingEnabled = enabled
    }

    fun setOnSelectListener(listener: (Int, Boolean, RelayoutItem?) -> Boolean) {
        relayoutView?.setOnSelectListener(listener)
    }

    fun setProducts(groupEntity: CommonListEntity) {
        // Labels are bound first because the filter below reads the selected label from
        // sectionTab.
        setLabel(groupEntity)
        if (groupEntity is MixedProductGroupEntity) {
            val filtered: MixedProductGroupEntity = filterProductsBySelection(groupEntity)
            currentGroup = groupEntity
            setGroup(filtered)
            updateListFooter(groupEntity)
        } else if (groupEntity is CouponGroupEntity) {
            setGroup(groupEntity)
        } else if (groupEntity is GroupBase) {
            setGroup(groupEntity)
        }

        // Mixed groups and carousel entities get no bottom margin, and every other entity gets
        // 12dp. The change applies only when the layout params support margins.
        if (MlpConfig.isBottomMarginEnabled()) {
            if (groupEntity is MlpCarouselEntity || groupEntity is MixedProductGroupEntity) {
                (containerView.layoutParams as? ViewGroup.MarginLayoutParams)?.let {
                    it.bottomMargin = 0
                }
            } else {
                (containerView.layoutParams as? ViewGroup.MarginLayoutParams)?.let {
                    it.bottomMargin = Dp.toPixels(12, context)
                }
            }
        }
        if(MlpConfig.isLocalWidgetEnabled()) {
            // Any entity of another type sets this to null, after which onSelectedItem and
            // updateWidget return null.
            carouselData = (groupEntity as? MlpCarouseDataV2Entity)
        }
    }

    private fun setLabel(entity: CommonListEntity) {
        // Only mixed groups bind labels, and the row shows only when their label list is
        // non-empty.
        val hasLabelList = if (entity is MixedProductGroupEntity) {
            sectionTab.bindLabels(entity)
            entity.labelData?.labelList?.isNotEmpty() ?: false
        } else
            false

        labelList.visibility = if (hasLabelList) View.VISIBLE else View.GONE
    }

    /**
     * Shows the footer area as well; the default index 0 puts the new view in front of any views
     * already added.
     */
    fun addFooterView(view: View, index: Int = 0) {
        setFooterVisible(true)
        footerContainer.addView(view, index)
    }

    fun applyStyleBackground(styleVO: StyleVO?) {
        // One drawable instance is shared by the list, the container and every header child; a
        // null style falls back to plain white.
        val drawable = styleVO?.toBackgroundDrawable(context, Color.WHITE, true) ?: ColorDrawable(Color.WHITE)
        recyclerView.background = drawable
        containerView.background = drawable
        headerContainer?.children?.forEach { child ->
            child.background = drawable
        }
    }

    private fun setFooterVisible(visible: Boolean) {
        footerContainer.visibility = if (visible) View.VISIBLE else View.GONE
    }

    /**
     * Removes every added footer view and hides the area, undoing addFooterView.
     */
    fun clearFooter() {
        footerContainer.removeAllViews()
        setFooterVisible(false)
    }

    /**
     * Null data hides the relayout panel; otherwise the panel is bound first and then shown.
     */
    fun updateRelayout(data: RelayoutUiData?, tooltipManager: TooltipManager?) {
        if (data != null) {
            relayoutView?.bind(data, tooltipManager)
            relayoutView?.visibility = View.VISIBLE
        } else {
            relayoutView?.visibility = View.GONE
        }
    }

    /**
     * Example: originItems [a, b, c] and a widget that matches b give index 1, so the copy gets
     * originItems [a, widget, c], selectedIndex 1 and isDirty true. A new ArrayList is built, so
     * the stored carousel's list itself is not modified.
     */
    override fun onSelectedItem(
        widget: CommonListEntity
    ): CommonListEntity? {
        if (widget is UpdatableItem == false) {
            return null
        }
        val data = carouselData?.originItems?.takeIf { it.isNotEmpty() } ?: return null

        val selectedIndex = data.indexOfFirst { (widget as UpdatableItem).isItemSameWith(it) }
        if (selectedIndex < 0) return null
        return carouselData?.extCopy()?.apply {
            originItems = ArrayList(data).apply { set(selectedIndex, widget) }
            isDirty = true
            this.selectedIndex = selectedIndex
        }
    }

    /**
     * Same lookup as onSelectedItem, but it also replaces every matching entry in items and leaves
     * selectedIndex as the copy has it.
     */
    override fun updateWidget(widget: CommonListEntity, view: View
    ): CommonListEntity? {
        if (widget is UpdatableItem == false) {
            return null
        }
        val data = carouselData?.originItems?.takeIf { it.isNotEmpty() } ?: return null
        val selectedIndex = data.indexOfFirst { (widget as UpdatableItem).isItemSameWith(it) }
        if (selectedIndex < 0) return null
        return (carouselData?.extCopy()?: return null).apply {
            originItems = ArrayList(data).apply { set(selectedIndex, widget) }
            items = carouselData?.items?.map { item ->
                if ((widget as UpdatableItem).isItemSameWith(item)) {
                    widget
                } else {
                    item
                }
            }
            isDirty = true
        }
    }
}
