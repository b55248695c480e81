/*
 * Renders a vertical block with an optional header, an optional fill tab bar, a product list for
 * the selected tab and a footer that belongs to that tab. bindData sets the padding and header,
 * binds the tabs and shows the content for the stored or default tab position. Selecting a tab
 * writes its position into the entity's state and rebinds the list and footer, so binding the same
 * entity again restores that tab. bindTabContent switches the RecyclerView between two adapter
 * types depending on which product list the tab item carries. After each bindData, a posted task
 * writes the number of visible rows back into the entity.
 */
package com.telvilia.mobile.domain.plp.presentation.view.widget.rlux.list

import android.content.Context
import android.graphics.Color
import android.graphics.Rect
import android.graphics.drawable.ColorDrawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.telvilia.front.datamodel.common.definition.protocol.UDynamicLayoutVO
import com.telvilia.front.datamodel.common.definition.rds.dynamiclayout.FlexBoxVO
import com.telvilia.front.datamodel.common.definition.rds.units.FillTabItemVO
import com.telvilia.mobile.common.dto.StateKey
import com.telvilia.mobile.common.dto.widget.ProductsWithTabEntity
import com.telvilia.mobile.common.dto.widget.TabContentVO
import com.telvilia.mobile.commonui.widget.commonlist.template.binder.DependenciesProviderImpl
import com.telvilia.mobile.commonui.widget.commonlist.template.dynamicviewbinder.bindFlexLayoutSized
import com.telvilia.mobile.domain.plp.databinding.WidgetProductsWithTabBinding
import com.telvilia.mobile.domain.plp.presentation.view.widget.rlux.RluxWidget
import com.telvilia.mobile.foundation.util.view.Dp
import com.telvilia.mobile.rds.extension.OnFillTabSelectedListener
import com.telvilia.mobile.rds.extension.bindFillTabWithOptions
import com.telvilia.mobile.rds.extension.dynamiclayout.applyDataModel
import com.telvilia.mobile.rds.parts.util.gone
import com.telvilia.mobile.rds.parts.util.visible
import com.google.android.material.tabs.TabLayout

class ProductsWithTabView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0,
) : LinearLayout(context, attrs, defStyle), RluxWidget<ProductsWithTabEntity> {

    private val binding: WidgetProductsWithTabBinding = WidgetProductsWithTabBinding.inflate(
        LayoutInflater.from(context),
        this
    )

    companion object {
        const val paddingBottom = 32
        const val paddingTop = 16
    }

    init {
        orientation = VERTICAL
        background = ColorDrawable(Color.WHITE)
        layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)

        // The list starts with a FlexboxItemAdapter so it has an adapter before any tab is bound,
        // and bindTabContent may replace it later. Nested scrolling and overscroll are turned off.
        binding.recyclerView.apply {
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
            adapter = FlexboxItemAdapter() // adapter 기본으로 셋팅
            isNestedScrollingEnabled = false
            overScrollMode = View.OVER_SCROLL_NEVER
            // 24 dp spacing gives 12 dp above the first row and 24 dp below every row.
            addItemDecoration(SpacesItemDecoration(24))
        }
    }

    override fun bindData(entity: ProductsWithTabEntity?) {
        // A null entity leaves whatever was bound before on screen.
        if (entity == null) return

        // Without a style the current padding is kept. Otherwise topSpace and bottomSpace are
        // converted from dp to pixels, and the left and right padding stay unchanged.
        entity.style?.let {
            setPadding(paddingLeft, Dp.dpToPixel(this, it.topSpace), paddingRight, Dp.dpToPixel(this, it.bottomSpace))
        }
        // sduiHeader wins over header. header is used only when sduiHeader is null, and the header
        // view is hidden when both are null.
        entity.sduiHeader?.let { header ->
            binding.headerFlexbox.visible()
            binding.headerFlexbox.bindFlexLayoutSized(
                header,
                DependenciesProviderImpl.getInstance(context),
                LayoutParams.MATCH_PARENT,
                LayoutParams.WRAP_CONTENT,
                true
            )
        } ?: entity.header?.let {
            binding.headerFlexbox.visible()
            binding.headerFlexbox.applyDataModel(
                it,
                width = LayoutParams.MATCH_PARENT,
                height = LayoutParams.WRAP_CONTENT
            )
        } ?: binding.headerFlexbox.gone()

        entity.tab?.let {
            binding.fillTab.visible()
            // The stored position is written into the tab model before binding, so the bar opens
            // on the tab the user picked last.
            it.selectedTabPosition = entity.getState(StateKey.SELECTED_TAB_POSITION) ?: it.selectedTabPosition
            binding.fillTab.bindFillTabWithOptions(it, true,
                onFillTabSelectedListener = object : OnFillTabSelectedListener {
                    override fun onTabSelected(tab: TabLayout.Tab, position: Int, fillTabItemVO: FillTabItemVO?): Boolean {
                        // The position is saved in the entity's state so that a later bindData of
                        // the same entity restores it. Then the list and footer are rebound for
                        // that tab.
                        entity.addState(StateKey.SELECTED_TAB_POSITION, position)
                        bindTabContent(position, entity.tabContent)
                        return true
                    }

                    override fun onTabUnselected(tab: TabLayout.Tab, position: Int, fillTabItemVO: FillTabItemVO?) {
                    }

                    override fun onTabReselected(
                        tab: TabLayout.Tab,
                        position: Int,
                        fillTabItemVO: FillTabItemVO?
                    ): Boolean = true
                })
            // Fills the list for the initial position, which is either the restored position or
            // the model's default.
            bindTabContent(it.selectedTabPosition, entity.tabContent)
        } ?: binding.fillTab.gone()

        // recyclerView 현재 화면에서 보여지는 아이템 개수 체크하는 로직입니다.
        scheduleVisibleItemCount(entity)
    }

    private fun bindTabContent(position: Int, items: List<TabContentVO>?) {
        // A null or empty content list leaves the adapter, rows and footer exactly as they were.
        if (items.isNullOrEmpty()) return
        // If the position is out of range, item is null and no adapter switch happens. The current
        // adapter is then cleared and notified, but the footer is left untouched.
        val item = items.getOrNull(position)
        val sduiProducts = item?.sduiProducts
        val producsts = item?.products

        // 초기화 이후 adapter 교체를 위한 처리 추가
        if (sduiProducts != null && binding.recyclerView.adapter !is LightWeightSDUIItemAdapter) {
            binding.recyclerView.adapter = LightWeightSDUIItemAdapter()
        } else if(producsts != null && binding.recyclerView.adapter !is FlexboxItemAdapter){
            binding.recyclerView.adapter = FlexboxItemAdapter()
        }

        // change data
        when (val adapter = binding.recyclerView.adapter) {
            is LightWeightSDUIItemAdapter -> {
                adapter.items.clear()
                items.getOrNull(position)?.let {
                    bindSduiFooter(it.sduiFooter)
                    // Null entries are dropped before they are added, so the adapter only holds
                    // non-null products.
                    it.sduiProducts?.filterNotNull()?.let { products -> adapter.items.addAll(products) } }
                adapter.notifyDataSetChanged()
            }
            is FlexboxItemAdapter -> {
                adapter.items.clear()
                items.getOrNull(position)?.let {
                    // The footer is rebound on every tab change. A tab without a footer hides the
                    // shared footer view.
                    bindFooter(it.footer)
                    it.products?.filterNotNull()?.let { products -> adapter.items.addAll(products) } }
                adapter.notifyDataSetChanged()
            }
        }
    }

    /**
     * Shares footerFlexbox with bindSduiFooter, so the last call decides what is shown.
     */
    private fun bindFooter(footer: FlexBoxVO?) {
        if (footer == null) {
            binding.footerFlexbox.gone()
        } else {
            binding.footerFlexbox.visible()
            binding.footerFlexbox.applyDataModel(
                footer,
                width = LayoutParams.MATCH_PARENT,
                height = LayoutParams.WRAP_CONTENT
            )
        }
    }

    private fun bindSduiFooter(footer: UDynamicLayoutVO?) {
        if (footer == null) {
            binding.footerFlexbox.gone()
        } else {
            binding.footerFlexbox.visible()
            binding.footerFlexbox.bindFlexLayoutSized(
                footer,
                DependenciesProviderImpl.getInstance(context),
                LayoutParams.MATCH_PARENT,
                LayoutParams.WRAP_CONTENT,
                true
            )
        }
    }

    override val view: View
        get() = binding.root

    // recyclerView 현재 화면에서 보여지는 아이템 개수 체크하는 로직입니다.
    private fun scheduleVisibleItemCount(entity: ProductsWithTabEntity) {
        val recyclerView = binding.recyclerView
        // Posted to the view's queue so the layout manager can lay out the new rows before they
        // are counted. The count is taken only from bindData, not after a tab change.
        recyclerView.post {
            updateVisibleItemCount(recyclerView, entity)
        }
    }

    private fun updateVisibleItemCount(recyclerView: RecyclerView, entity: ProductsWithTabEntity) {
        val lm = recyclerView.layoutManager as? LinearLayoutManager ?: return
        // For example, if rows 0 to 3 are visible the count is 4. With no rows,
        // findLastVisibleItemPosition returns -1, which gives 0.
        entity.numVisibleItems = lm.findLastVisibleItemPosition() + 1
    }

    /**
     * spacing is in dp. The first row gets half of it on top, using integer division, so 24 gives
     * 12 and 25 also gives 12. Every row gets the full amount below it.
     */
    inner class SpacesItemDecoration constructor(private val spacing: Int) :
        RecyclerView.ItemDecoration() {
        override fun getItemOffsets(
            outRect: Rect,
            view: View,
            parent: RecyclerView,
            state: RecyclerView.State
        ) {
            if (parent.getChildAdapterPosition(view) == 0) {
                outRect.top = Dp.dpToPixel(view, this@SpacesItemDecoration.spacing / 2)
            }
            outRect.bottom = Dp.dpToPixel(view, this@SpacesItemDecoration.spacing)
        }
    }
}
