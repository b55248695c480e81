/*
 * Shows a horizontal product carousel whose items are narrowed by selectable labels, drawn as
 * pills or chips or as tabs inside a ViewSwitcher. setLabels picks the label style and margins.
 * setProducts stores the group and shows its filtered products. onLabelSelected, given this view
 * as listener by the label widgets, sends a click event and refilters. Filtering ANDs the label
 * selection bitmask with each product's selectionMask and rewrites the group's productEntities in
 * place. setLabels must run before setProducts, because filtering reads the label widget that
 * setLabels creates.
 */
package com.telvilia.mobile.domain.search.commonviewtype.item

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.ImageView
import android.widget.TextView
import android.widget.ViewSwitcher

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.telvilia.mobile.common.dto.product.MixedProductGroupEntity
import com.telvilia.mobile.common.dto.product.ProductVitaminEntity
import com.telvilia.mobile.commonui.widget.commonlist.event.ViewEvent
import com.telvilia.mobile.commonui.widget.commonlist.event.ViewEventSender
import com.telvilia.mobile.commonui.widget.commonlist.horizontallist.BaseHorizontalSectionView
import com.telvilia.mobile.commonui.widget.commonlist.log.ViewEventLogHelper
import com.telvilia.mobile.commonui.widget.list.HorizontalItemType
import com.telvilia.mobile.domain.search.R
import com.telvilia.mobile.foundation.util.CollectionUtil
import com.telvilia.mobile.foundation.util.view.CompatUtils
import com.telvilia.mobile.foundation.util.view.Dp
import com.telvilia.mobile.rds.parts.util.dimensionPixelSize
import com.google.android.material.tabs.TabLayout

/**
 * 선택한 라벨에 따라 상품을 필터링하는 가로 상품 목록 뷰
 */

const val RENDERING_STYLE_PILLS = "PILLS"
/**
 * RDS_CHIPS still uses the pill list, but with a 38dp height instead of 36dp.
 */
const val RENDERING_STYLE_RDS_CHIPS = "RDS_CHIPS"
/**
 * Only this value selects tabs. PILLS, RDS_CHIPS, any other value and missing styles all lead to
 * the pill list.
 */
const val RENDERING_STYLE_TABS = "TABS"

class ProductWithSelectableLabelView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) :
    BaseHorizontalSectionView(context, attrs, defStyleAttr), LabelSelectionListener {

    private val containerView: ViewGroup
    private val headerContainer: ViewGroup?
    private val recyclerView: RecyclerView
    private val backgroundImage: ImageView? = null
    private val footerTextView: TextView? = null
    private val labelsContainer: ViewSwitcher
    /**
     * setLabels creates only one of labelList and labelTabs. labelAsTabs decides which one
     * getLabelSelectionState reads, so the flag must match the widget that was actually created.
     */
    private lateinit var labelList: LabelList
    private lateinit var labelTabs: LabelTabs
    private var labelAsTabs: Boolean = false
    /**
     * Holds the group currently shown. onLabelSelected refilters it and skips refiltering while it
     * is null.
     */
    var mixedProductGroupEntity: MixedProductGroupEntity? = null
    var eventSender: ViewEventSender? = null

    /**
     * Set by the owner. Position 0 is left alone by applyDefaultTopMargin.
     */
    var adapterPosition: Int = 0

    private fun updateTopMargin(mixedProductGroupEntity: MixedProductGroupEntity) {
        (labelsContainer.layoutParams as? ViewGroup.MarginLayoutParams)?.apply {
            // A null header counts as not RDS_CAROUSEL and gets the dimension margin; only an
            // RDS_CAROUSEL header gets 0. If the container's params are not margin params, nothing
            // changes.
            topMargin = if (mixedProductGroupEntity.header?.viewType != HorizontalItemType.HeaderType.RDS_CAROUSEL.toString()) {
                getContext().dimensionPixelSize(R.dimen.selectable_label_view_top_margin)
            } else {
                0
            }
        }
    }


    init {
        LayoutInflater.from(context).inflate(R.layout.search_view_horizontal_products_with_selectable_label, this, true)
        containerView = findViewById(R.id.horizontal_section_view)
        headerContainer = findViewById(R.id.header_container)
        recyclerView = findViewById(R.id.horizontal_recyclerView)
        labelsContainer = findViewById(R.id.labels_container)
        initView()
    }

    private fun applyDefaultTopMargin() {
        val viewTreeObserver: ViewTreeObserver = this.viewTreeObserver
        // The listener removes itself on its first callback, so the margin check runs once per
        // call, after the next layout pass. It replaces only a top margin of 0, so a margin set
        // elsewhere is kept.
        viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                CompatUtils.removeOnGlobalLayoutListener(this@ProductWithSelectableLabelView, this)
                if (adapterPosition == 0) return

                val params: ViewGroup.MarginLayoutParams = this@ProductWithSelectableLabelView.layoutParams as?
                        ViewGroup.MarginLayoutParams ?: return
                if (params.topMargin == 0) {
                    params.topMargin = this@ProductWithSelectableLabelView.resources
                        .getDimensionPixelSize(com.telvilia.mobile.commonui.R.dimen.horizontal_bottom_margin)
                }
            }
        })
    }

    private fun filterProducts(mixedProductGroupEntity: MixedProductGroupEntity): MixedProductGroupEntity {
        val labelSelectionState = getLabelSelectionState()
        // productEntitiesMasterList is only read, so every refilter starts again from all
        // products. Example: with a selection state of 0b0101, a mask of 0b0100 gives 0b0100 and
        // the product is kept, while a mask of 0b0010 gives 0 and it is dropped. A missing
        // resource counts as mask 0 and is dropped, as is any entry that is not a
        // ProductVitaminEntity. A null master list leaves the list empty.
        mixedProductGroupEntity.productEntities.clear()
        mixedProductGroupEntity.productEntitiesMasterList
            ?.filterIsInstance<ProductVitaminEntity>()
            ?.filter { labelSelectionState and (it.resource?.selectionMask ?: 0) != 0 }
            ?.forEach { mixedProductGroupEntity.productEntities.add(it) }
        return mixedProductGroupEntity
    }

    private fun getLabelSelectionState(): Int {
        // Reading the lateinit property for the current labelAsTabs value throws if setLabels
        // never created that widget.
        return if (labelAsTabs) {
            labelTabs.selectionBit3
        } else {
            labelList.selectionBit
        }
    }

    private fun setLabelsAsPills(mixedProductGroupEntity: MixedProductGroupEntity) {
        labelAsTabs = false
        // Child 0 of the switcher holds the pill list and child 1 holds the tab layout.
        labelsContainer.displayedChild = 0

        labelsContainer.layoutParams.height = if (mixedProductGroupEntity.labelData.styles?.renderingStyle == RENDERING_STYLE_RDS_CHIPS) {
            Dp.toPx(this, 38)
        } else {
            Dp.toPx(this, 36)
        }

        // A new LabelList is built on every call, with this view as its selection listener.
        labelList = LabelList(findViewById(R.id.label_list), this)
        labelList.bindLabelData(mixedProductGroupEntity)
    }

    private fun setLabelsAsTabs(mixedProductGroupEntity: MixedProductGroupEntity) {
        labelsContainer.displayedChild = 1

        // Tabs wrap their height, while pills use the fixed dp heights above.
        labelsContainer.layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT

        labelAsTabs = true

        // Tabs receive the whole entity when constructed, while pills bind it after construction.
        labelTabs = LabelTabs(findViewById<TabLayout>(R.id.label_tab_layout), this, mixedProductGroupEntity)
    }

    override fun getBackgroundImage(): ImageView? {
        return this.backgroundImage
    }

    override fun getContainerView(): ViewGroup {
        return this.containerView
    }

    override fun getFooterTextView(): TextView? {
        return this.footerTextView
    }

    override fun getHeaderContainer(): ViewGroup? {
        return this.headerContainer
    }

    /**
     * 스크롤 동작에서 같이 움직이는 부분의 View
     * */
    override fun getRecyclerView(): RecyclerView {
        return this.recyclerView
    }

    override fun onLabelSelected(position: Int) {
        // The event and click log are sent only when an eventSender is set and position indexes
        // labelData.labelList. The refilter below runs in either case.
        eventSender?.let { sender ->
            if (CollectionUtil.isValidIndex(mixedProductGroupEntity?.labelData?.labelList, position)) {
                sender.send(ViewEvent(ViewEvent.Action.CUSTOM, this, mixedProductGroupEntity, position))
                ViewEventLogHelper.logClickEvent(
                    sender,
                    this,
                    mixedProductGroupEntity?.labelData?.labelList?.get(position)?.logging
                )
            }
        }

        mixedProductGroupEntity?.let {
            setItemData(filterProducts(it))
            // Scrolling back to 0 shows the start of the newly filtered list instead of keeping
            // the old scroll offset.
            getRecyclerView().scrollToPosition(0)
            recyclerView.layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
            updateView()
        }
    }

    /**
     * This only sets the flag and creates no widget. Setting true before setLabelsAsTabs has run
     * makes the next filter read an uninitialized labelTabs.
     */
    fun setLabelAsTabs(labelAsTabs: Boolean) {
        this.labelAsTabs = labelAsTabs
    }

    fun setLabels(mixedProductGroupEntity: MixedProductGroupEntity) {
        if (mixedProductGroupEntity.labelData.styles?.renderingStyle == RENDERING_STYLE_TABS) {
            setLabelsAsTabs(mixedProductGroupEntity)
        } else {
            setLabelsAsPills(mixedProductGroupEntity)
        }
        // The label container's margin is set after the style branch, whichever style was chosen.
        updateTopMargin(mixedProductGroupEntity)

        // 구분선이 없으면 레이아웃 후 기본 상단 마진을 적용하고, 있으면 상단 마진을 없앤다
        if (mixedProductGroupEntity.dividerVO == null) {
            applyDefaultTopMargin()
        } else if (this.layoutParams is ViewGroup.MarginLayoutParams) {
            (this.layoutParams as ViewGroup.MarginLayoutParams).topMargin = 0
        }
    }

    fun setProducts(mixedProductGroupEntity: MixedProductGroupEntity) {
        // The group is stored before filtering so that later label selections have a group to
        // refilter.
        this.mixedProductGroupEntity = mixedProductGroupEntity
        setItemData(filterProducts(mixedProductGroupEntity))
        updateView()
    }
}
