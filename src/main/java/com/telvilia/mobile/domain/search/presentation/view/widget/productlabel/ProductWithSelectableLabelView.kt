/*
 * Shows a horizontal product carousel whose items are narrowed by a row of selectable labels,
 * drawn either as tabs or as pills inside a view switcher. setLabels picks the label widget from
 * the entity's rendering style and sets margins, while setProducts stores the entity and binds its
 * filtered products. When the active label widget reports a selection, onSelectionChanged logs
 * that label, refilters the stored entity and rebinds the list. Filtering reads the selected bit
 * from whichever label widget is active, so setLabels must run before setProducts or any selection
 * callback, or the lateinit widget is read before it is set.
 */
package com.telvilia.mobile.domain.search.presentation.view.widget.productlabel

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
import com.telvilia.mobile.commonui.R
import com.telvilia.mobile.commonui.widget.commonlist.horizontallist.BaseHorizontalSectionView
import com.telvilia.mobile.commonui.widget.commonlist.log.ViewEventLogHelper
import com.telvilia.mobile.commonui.widget.list.HorizontalItemType
import com.telvilia.mobile.domain.search.presentation.view.widget.labellist.LabelList
import com.telvilia.mobile.domain.search.presentation.view.widget.labellist.LabelTabs
import com.telvilia.mobile.foundation.util.CollectionUtil
import com.telvilia.mobile.foundation.util.view.CompatUtils
import com.telvilia.mobile.foundation.util.view.Dp
import com.telvilia.mobile.rds.parts.util.getDimensionPixelSizeSafely
import com.google.android.material.tabs.TabLayout

class ProductWithSelectableLabelView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : BaseHorizontalSectionView(context, attrs, defStyleAttr), LabelSelectionListener {

    private var footerTextView: TextView? = null
    private var backgroundImage: ImageView? = null

    private val containerView: ViewGroup
    private val headerContainer: ViewGroup
    private val recyclerView: RecyclerView
    private val labelsContainer: ViewSwitcher

    /**
     * Chooses which widget labelSelectionState reads, so it must match the widget built last.
     */
    var labelAsTabs: Boolean = false
    private lateinit var labelTabs: LabelTabs
    private lateinit var labelList: LabelList
    var mixedProductGroupEntity: MixedProductGroupEntity? = null
    /**
     * At position 0 the deferred default top margin is skipped.
     */
    var adapterPosition: Int = 0

    init {
        val rootView = LayoutInflater.from(context).inflate(com.telvilia.mobile.domain.search.R.layout.search_view_horizontal_products_with_selectable_label, this, true)
        containerView = rootView.findViewById(com.telvilia.mobile.domain.search.R.id.horizontal_section_view)
        headerContainer = rootView.findViewById(com.telvilia.mobile.domain.search.R.id.header_container)
        recyclerView = rootView.findViewById(com.telvilia.mobile.domain.search.R.id.horizontal_recyclerView)
        labelsContainer = rootView.findViewById(com.telvilia.mobile.domain.search.R.id.labels_container)
        initializeViews()
    }

    private fun applyDefaultTopMarginOnLayout() {
        // The listener removes itself on the first layout pass, so the margin check runs once per
        // call.
        viewTreeObserver.addOnGlobalLayoutListener(
                object : ViewTreeObserver.OnGlobalLayoutListener {
                    override fun onGlobalLayout() {
                        CompatUtils.removeLayoutListener(this@ProductWithSelectableLabelView, this)
                        if (adapterPosition == 0) {
                            return
                        }

                        val layoutParams = layoutParams
                        // Only a zero margin is replaced; a margin already set elsewhere is kept.
                        if (layoutParams is MarginLayoutParams && layoutParams.topMargin == 0) {
                            layoutParams.topMargin = resources.getDimensionPixelSize(R.dimen.horizontal_bottom_margin)
                        }
                    }
                })
    }

    /**
     * Rebuilds productEntities in place from the master list, keeping each ProductVitaminEntity
     * whose selectionMask shares a bit with the selected bit, and returns the same mutated entity.
     * For example, mask 6 with selected bit 4 gives 4 and is kept, while selected bit 1 gives 0
     * and is dropped. A null resource counts as mask 0, so it is dropped, and a null master list
     * leaves the list empty.
     */
    private fun filterProductEntitiesBySelection(entity: MixedProductGroupEntity): MixedProductGroupEntity {
        val labelSelectionState = labelSelectionState

        val productEntities = entity.productEntities
        productEntities.clear()
        entity.productEntitiesMasterList?.forEach {
            // The infix and binds tighter than !=, so the masked value is compared with zero.
            if (it is ProductVitaminEntity && (it.resource?.selectionMask ?: 0) and labelSelectionState != 0) {
                productEntities.add(it)
            }
        }

        return entity
    }

    private fun updateLabelsContainerMargin(entity: MixedProductGroupEntity) {
        val layoutParams = labelsContainer.layoutParams
        if (layoutParams is MarginLayoutParams) {
            // Headers of the RDS_CAROUSEL type get no top gap above the labels; every other header
            // type, including a null one, gets the dimension.
            layoutParams.topMargin = if (HorizontalItemType.HeaderType.RDS_CAROUSEL.toString() != entity.header?.viewType) context.getDimensionPixelSizeSafely(com.telvilia.mobile.domain.search.R.dimen.selectable_label_view_top_margin) else 0
        }
    }

    private val labelSelectionState: Int
        get() = if (labelAsTabs) {
            labelTabs.selectedBit
        } else {
            labelList.selectedBit
        }

    private fun setLabelsAsPills(entity: MixedProductGroupEntity) {
        labelAsTabs = false

        // Child 0 of the switcher holds the pill list and child 1 holds the tab layout.
        labelsContainer.displayedChild = 0
        // RDS_CHIPS pills get a 38dp row and all other pill styles get 36dp.
        labelsContainer.layoutParams.height =
                if ("RDS_CHIPS" == entity.labelData.styles?.renderingStyle) {
                    Dp.viewToPixels(this, 38)
                } else {
                    Dp.viewToPixels(this, 36)
                }

        val listView = findViewById<RecyclerView>(com.telvilia.mobile.domain.search.R.id.label_list)
        // A new LabelList is built on each call, with this view as its selection listener.
        labelList = LabelList(listView, this)
        labelList.bind(entity)
    }

    private fun setLabelsAsTabs(entity: MixedProductGroupEntity) {
        labelsContainer.displayedChild = 1

        labelsContainer.layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT

        // Set before LabelTabs is built, in case its constructor reports an initial selection that
        // reads labelSelectionState.
        labelAsTabs = true
        val tabLayout = findViewById<TabLayout>(com.telvilia.mobile.domain.search.R.id.label_tab_layout)
        labelTabs = LabelTabs(tabLayout, this, entity)
    }

    override fun getBackgroundImage(): ImageView? {
        return backgroundImage
    }

    override fun getContainerView(): ViewGroup {
        return containerView
    }

    override fun getFooterTextView(): TextView? {
        return footerTextView
    }

    override fun getHeaderContainer(): ViewGroup? {
        return headerContainer
    }

    override fun getRecyclerView(): RecyclerView {
        return recyclerView
    }

    override fun onSelectionChanged(position: Int) {
        // Guards the get below, so an out-of-range position skips logging but still refilters.
        if (CollectionUtil.hasIndex(mixedProductGroupEntity?.labelData?.labelList, position)) {
            ViewEventLogHelper.logImpressionWithParams(
                lazyTrackingLogger?.value,
                this,
                mixedProductGroupEntity?.labelData?.labelList?.get(position)?.logging
            )
        }

        mixedProductGroupEntity?.let {
            bindEntity(filterProductEntitiesBySelection(it))
            recyclerView.scrollToPosition(0)
            // A fresh horizontal layout manager replaces the old one after the scroll reset on
            // each selection.
            recyclerView.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            refreshView()
        }
    }

    fun setLabels(mixedProductGroupEntity: MixedProductGroupEntity) {
        // Only "TABS" gives tabs; every other style, null included, falls back to pills.
        when (mixedProductGroupEntity.labelData.styles?.renderingStyle) {
            "TABS" -> setLabelsAsTabs(mixedProductGroupEntity)
            "PILLS" -> setLabelsAsPills(mixedProductGroupEntity)
            "RDS_CHIPS" -> setLabelsAsPills(mixedProductGroupEntity)
            else -> setLabelsAsPills(mixedProductGroupEntity)
        }
        updateLabelsContainerMargin(mixedProductGroupEntity)
        // Without a divider the default top margin is applied after layout; with one the top
        // margin is cleared at once.
        if ((mixedProductGroupEntity.dividerVO == null)) {
            applyDefaultTopMarginOnLayout()
        } else if (layoutParams is MarginLayoutParams) {
            (layoutParams as MarginLayoutParams).topMargin = 0
        }
    }

    fun setProducts(mixedProductGroupEntity: MixedProductGroupEntity) {
        // Stored so onSelectionChanged can refilter the same entity later.
        this.mixedProductGroupEntity = mixedProductGroupEntity

        bindEntity(filterProductEntitiesBySelection(mixedProductGroupEntity))
        refreshView()
    }
}
