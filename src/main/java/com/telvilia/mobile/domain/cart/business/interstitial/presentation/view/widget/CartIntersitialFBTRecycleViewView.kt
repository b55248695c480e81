/*
 * Shows a cart interstitial product group as a vertical list with dividers, plus replaceable
 * header and custom top slots. Construction inflates the layout and wires the list adapter, layout
 * manager and divider once. setData then pushes the group's products into that adapter and shows
 * or hides the list. Behind an A/B flag, setData also records on the group how many items count as
 * visible, for impression logging. The inner RecyclerView is exposed through
 * InterstitialRecyclerViewProvider.
 */
package com.telvilia.mobile.domain.cart.business.interstitial.presentation.view.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.telvilia.mobile.common.dto.product.HorizontalImpressionable
import com.telvilia.mobile.commonui.CommonUiModuleEntryPoint
import com.telvilia.mobile.commonui.widget.commonlist.CommonListAdapter
import com.telvilia.mobile.domain.cart.R
import com.telvilia.mobile.domain.cart.abtest.CartABTest
import com.telvilia.mobile.domain.cart.business.interstitial.dto.CartInterstitialGroupEntity
import com.telvilia.mobile.domain.cart.business.interstitial.mornitoring.logger.InterstitialRecyclerViewProvider
import com.telvilia.mobile.domain.cart.databinding.CartIntersitialFbtRecycleViewBinding
import dagger.hilt.android.EntryPointAccessors

class CartIntersitialFBTRecycleViewView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RelativeLayout(context, attrs, defStyleAttr), InterstitialRecyclerViewProvider {
    
    private val binding: CartIntersitialFbtRecycleViewBinding =
        CartIntersitialFbtRecycleViewBinding.inflate(LayoutInflater.from(context), this, true)
    private val recyclerView: RecyclerView = binding.fbtRecycleView
    private val headerContainer: ViewGroup = binding.headerContainer

    private val adapter: CommonListAdapter = EntryPointAccessors.fromApplication(context, CommonUiModuleEntryPoint::class.java).getCommonListAdapterFactory().create()
    private val itemDecoration: DividerItemDecoration = DividerItemDecoration(context, DividerItemDecoration.VERTICAL)

    init {
        setUpRecyclerView()
    }

    private fun setUpRecyclerView() {
        recyclerView.adapter = adapter
        recyclerView.layoutManager = LinearLayoutManager(recyclerView.context, RecyclerView.VERTICAL, false)
        val divider = ContextCompat.getDrawable(recyclerView.context,
            R.drawable.cart_interstitial_fbt_divider
        )
        // The divider is only added when the drawable resolves, so a null drawable leaves the list
        // with no decoration at all.
        if (divider != null) {
            itemDecoration.setDrawable(divider)
            recyclerView.addItemDecoration(itemDecoration)
        }
    }

    /**
     * Raises numVisibleItems to min(product count, 2) and never lowers it. For example, 5 products
     * with 0 recorded gives 2, 1 product gives 1, and a recorded 3 stays 3. Groups that are not
     * HorizontalImpressionable, or that have no product list, are left unchanged.
     */
    private fun applyVisibleItemLimit(entity: CartInterstitialGroupEntity) {
        val horizontalImpressionEntity = entity as? HorizontalImpressionable ?: return
        val productEntityList = entity.productEntities ?: return
        val maxVisibleItems = minOf(productEntityList.size, 2)
        if (horizontalImpressionEntity.numVisibleItems < maxVisibleItems) {
            horizontalImpressionEntity.numVisibleItems = maxVisibleItems
        }
    }

    fun setHeaderView(view: View?) {
        // A null view keeps the current header instead of clearing it, unlike setCustomTopView.
        view ?: return
        headerContainer.removeAllViews()
        headerContainer.addView(view)
        // Width is set after addView because addView gives default layout params to a view that
        // has none, so layoutParams is non-null here.
        view.layoutParams.width = LayoutParams.MATCH_PARENT
    }

    /**
     * Does nothing when the root's layout params are not margin params.
     */
    fun setBottomMargin(bottomMargin: Int) {
        (binding.root.layoutParams as? ViewGroup.MarginLayoutParams)?.apply {
            this.bottomMargin = bottomMargin
        }
    }

    override fun getRecyclerView(): RecyclerView {
        return recyclerView
    }

    fun setCustomTopView(view: View?) {
        binding.customTopContainer.removeAllViews()
        if (view != null) {
            binding.customTopContainer.addView(view)
        }
    }

    /**
     * A null product list hides the list but leaves the adapter's previous items in place. A
     * present list replaces them and rebinds every row.
     */
    fun setData(data: CartInterstitialGroupEntity) {
        data.productEntities?.let {
            recyclerView.visibility = View.VISIBLE
            adapter.setItemList(it)
            adapter.notifyDataSetChanged()
        } ?: run {
            recyclerView.visibility = View.GONE
        }
        // Runs whether or not products were present, because the limit helper itself returns early
        // on a null list.
        if (CartABTest.isFixLoggingFeedWidgetImpressionOnInterstitial()) {
            applyVisibleItemLimit(data)
        }
    }
}
