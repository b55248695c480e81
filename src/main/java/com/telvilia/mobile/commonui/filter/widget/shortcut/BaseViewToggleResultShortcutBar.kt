/*
 * Shows a row of view-type toggle buttons where only one button is visible at a time: the one for
 * the view type after the current one. setProductListDataSet is the entry point. It stores the
 * list data and has updateToggles either rebuild the buttons in layoutToggle or hide that
 * container. It also hides the whole bar when the span count is not positive. Tapping the visible
 * button calls showNextViewType with that button's type, writes the type back into the stored list
 * data, and reports it to the controller. shortcutViews mirrors the children of layoutToggle and
 * is rebuilt together with them.
 */
package com.telvilia.mobile.commonui.filter.widget.shortcut

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout

import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat

import com.telvilia.mobile.common.clickhook.ClickHookDispatcher
import com.telvilia.mobile.common.domainmodel.search.FilterContract
import com.telvilia.mobile.common.dto.search.ProductListData
import com.telvilia.mobile.common.dto.widget.CommonViewType
import com.telvilia.mobile.common.dto.widget.ViewToggleVO
import com.telvilia.mobile.design.R
import com.telvilia.mobile.foundation.util.view.Dp

abstract class BaseViewToggleResultShortcutBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RelativeLayout(context, attrs, defStyleAttr), FilterContract.View {

    /**
     * Holds the same buttons in the same order as they were added to layoutToggle, and
     * showNextViewType cycles through this order.
     */
    private val shortcutViews: MutableList<ImageView> = mutableListOf()
    private var productListData: ProductListData? = null

    abstract val layoutToggle: ViewGroup
    abstract var controller: FilterContract.ViewController?

    private fun addToggleButton(@DrawableRes id: Int, commonViewType: CommonViewType) {
        val button = buildButton(context, id)
        // showNextViewType matches this tag against the selected type to find the button's
        // position.
        button.tag = commonViewType
        ClickHookDispatcher.setOnClickListener(button) {
            // Tapping selects the button's own type, so the button after it in the list becomes
            // the visible one.
            showNextViewType(commonViewType)
            productListData?.viewType = commonViewType
            controller?.notifyViewTypeChanged(commonViewType)
            controller?.logViewTypeChanged(commonViewType)
        }

        layoutToggle.addView(button)
        shortcutViews.add(button)
    }

    /**
     * When highlighted, the toggle container is hidden and the existing buttons are left
     * untouched.
     */
    private fun updateToggles(viewToggles: List<ViewToggleVO?>?, viewType: CommonViewType, highlighted: Boolean) {
        if (highlighted) {
            layoutToggle.visibility = View.GONE
            return
        }
        layoutToggle.visibility = View.VISIBLE
        // Both the list and the layout are cleared so that their indexes stay aligned.
        shortcutViews.clear()
        layoutToggle.removeAllViews()

        // When no toggles are given, a list button and a double-grid button are added as defaults.
        if (viewToggles.isNullOrEmpty()) {
            addToggleButton(R.drawable.dc_iconbtn_view_list_black, CommonViewType.LIST_DEFAULT)
            addToggleButton(R.drawable.dc_iconbtn_view_module_black, CommonViewType.DOUBLE_GRID)
        } else {
            viewToggles.forEach {
                val toggleType = CommonViewType.findCommonViewType(it?.type)
                // Entries that are neither a default type nor a grid type add no button.
                if (CommonViewType.isDefaultType(toggleType)) {
                    addToggleButton(R.drawable.dc_iconbtn_view_list_black, toggleType)
                } else if (CommonViewType.isGridType(toggleType)) {
                    addToggleButton(R.drawable.dc_iconbtn_view_module_black, toggleType)
                }
            }
        }

        showNextViewType(viewType)
    }

    /**
     * With buttons [LIST_DEFAULT, DOUBLE_GRID] and LIST_DEFAULT selected, index 0 gives (0 + 1)
     * rem 2 = 1, so only the grid button shows. Selecting DOUBLE_GRID wraps to index 0. If no
     * button carries the selected type, every button stays hidden.
     */
    protected fun showNextViewType(selectViewType: CommonViewType) {
        if (shortcutViews.isEmpty()) {
            return
        }

        shortcutViews.forEach { it.visibility = View.GONE }

        shortcutViews.indexOfFirst { it.tag == selectViewType }
            .takeIf { it >= 0 }
            ?.let { (it + 1).rem(shortcutViews.size) }
            ?.let { shortcutViews.getOrNull(it) }
            ?.visibility = View.VISIBLE
    }

    override fun setProductListDataSet(listData: ProductListData) {
        this.productListData = listData
        updateToggles(listData.products, listData.viewType, listData.isHighlighted)
        // The bar is shown only when the span count is above zero, whatever the highlighted state
        // of layoutToggle.
        visibility = if (listData.spanCount > 0) View.VISIBLE else View.GONE
    }

    companion object {
        /**
         * Builds a 52 by 42 dp button with its image centred and the drawable's alpha set to 178
         * on the 0 to 255 scale.
         */
        private fun buildButton(context: Context, @DrawableRes drawableId: Int): ImageView {
            val params = LinearLayout.LayoutParams(Dp.toPixels(52, context), Dp.toPixels(42, context))
            val button = ImageView(context)
            button.setBackgroundResource(com.telvilia.mobile.commonui.R.drawable.common_selector_search_white)
            button.layoutParams = params
            button.setImageDrawable(
                ContextCompat.getDrawable(context, drawableId)?.apply {
                    alpha = 178
                }
            )
            button.scaleType = ImageView.ScaleType.CENTER
            return button
        }
    }
}
