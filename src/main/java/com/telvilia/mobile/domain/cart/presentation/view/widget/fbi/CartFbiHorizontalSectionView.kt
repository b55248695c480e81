/*
 * Supplies a horizontal product section layout to BaseFbiHorizontalSectionView: it inflates its
 * binding and hands the base class the container, header, recycler, footer text and background
 * image through the overridden getters, then calls setupRecyclerView during init. Callers can
 * clear the header and swap a single custom top view, and the page indicator is internal so
 * SetupIndicatorListener can move it.
 */
package com.telvilia.mobile.domain.cart.presentation.view.widget.fbi

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.telvilia.mobile.design.presentation.view.pagination.PageIndicator
import com.telvilia.mobile.domain.cart.databinding.CartViewFbiItemHorizontalSectionBinding

class CartFbiHorizontalSectionView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : BaseFbiHorizontalSectionView(
    context,
    attrs,
    defStyleAttr
) {
    /**
     * Declared above the init block, so all view fields are assigned before setupRecyclerView
     * runs.
     */
    private val binding: CartViewFbiItemHorizontalSectionBinding =
        CartViewFbiItemHorizontalSectionBinding.inflate(LayoutInflater.from(context), this, true)
    private val containerView: ViewGroup = binding.horizontalSectionView
    private val headerView: ViewGroup = binding.headerContainer
    private val recycler: RecyclerView = binding.horizontalRecyclerView
    private val footerText: TextView = binding.footerText
    private val backgroundView: ImageView = binding.backgroundImage
    private val sponsoredBadge: View = binding.sponsoredBadgeLayout
    internal val indicator: PageIndicator = binding.indicator

    init {
        setupRecyclerView()
    }

    fun clearHeader() {
        getHeaderContainer().removeAllViews()
    }

    /**
     * Returns the first completely visible item index. It falls back to 0 when the layout manager
     * is not a LinearLayoutManager or no item is fully visible, for example in mid-scroll, where
     * -1 becomes 0.
     */
    private fun getCurrentPosition(): Int {
        var position = -1
        val layoutManager = getRecyclerView().layoutManager
        if (layoutManager is LinearLayoutManager) {
            position =
                layoutManager.findFirstCompletelyVisibleItemPosition()
        }
        return if (position == -1) 0 else position
    }

    /**
     * The container holds at most one custom view; null just empties it.
     */
    fun setCustomTopView(customView: View?) {
        binding.customTopContainer.removeAllViews()
        if (customView != null) {
            binding.customTopContainer.addView(customView)
        }
    }

    override fun getContainerView(): ViewGroup {
        return containerView
    }

    override fun getHeaderContainer(): ViewGroup {
        return headerView
    }

    override fun getRecyclerView(): RecyclerView {
        return recycler
    }

    override fun getFooterTextView(): TextView {
        return footerText
    }

    override fun getBackgroundImage(): ImageView {
        return backgroundView
    }
}
