/*
 * Horizontal, paged product section that also owns a countdown timer for promotions. The base
 * section view reaches its containers through the overridden getters, all backed by one inflated
 * binding. On top of that, this class adds a page indicator kept in step by a pager snap helper, a
 * one-shot layout guard and a timer sized to the longest promotion countdown in a group. The timer
 * is cancelled on detach or when the window is hidden, and resumed when the window becomes visible
 * again.
 */
package com.telvilia.mobile.domain.cart.business.interstitial.presentation.view.widget

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.telvilia.mobile.common.dto.CommonListEntity
import com.telvilia.mobile.commonui.databinding.CommonViewItemHorizontalSectionBinding
import com.telvilia.mobile.commonui.widget.commonlist.horizontallist.BaseHorizontalSectionView
import com.telvilia.mobile.commonui.widget.gravitysnap.GravityPagerSnapHelper
import com.telvilia.mobile.commonui.widget.gravitysnap.GravitySnapHelper
import com.telvilia.mobile.design.presentation.view.pagination.PageIndicator
import com.telvilia.mobile.domain.cart.business.interstitial.dto.CartInterstitialDisplayItem
import com.telvilia.mobile.domain.cart.business.interstitial.dto.CartInterstitialGroupEntity
import com.telvilia.mobile.domain.cart.business.interstitial.dto.CartInterstitialProductEntity
import com.telvilia.mobile.domain.cart.util.CartTimerImpl
import com.telvilia.mobile.domain.cart.util.CountDownMediator
import com.telvilia.mobile.domain.cart.util.CountDownTimerStore
import com.telvilia.mobile.foundation.util.view.setVisible

class CartCommonHorizontalSectionView : BaseHorizontalSectionView, CountDownTimerStore {

    private val binding = CommonViewItemHorizontalSectionBinding.inflate(LayoutInflater.from(context), this, true)

    @JvmOverloads
    constructor(
        context: Context,
        attr: AttributeSet? = null,
        defStyleAttr: Int = 0
    ) : super(context, attr, defStyleAttr) {
        // Property initializers, binding and countDownTimer included, have already run at this
        // point, so initView can use the overridden getters.
        initView()
    }

    override val containerView: ViewGroup
        get() = binding.horizontalSectionView
    override val headerContainer: ViewGroup
        get() = binding.headerContainer
    override val recyclerView: RecyclerView
        get() = binding.horizontalRecyclerView

    override val footerTextView: TextView
        get() = binding.footerText

    override val backgroundImage: ImageView
        get() = binding.backgroundImage

    private val pageIndicator: PageIndicator
        get() = binding.indicator

    private val countDownTimer: CartTimerImpl = CartTimerImpl()

    override val timer: CountDownMediator
        get() = countDownTimer

    /**
     * True until the first applyLayout call, so the base layout is applied only once per view
     * instance.
     */
    private var pendingLayout: Boolean = true

    /**
     * Largest countdown across the group's entities, or 0 for a null group or an empty list. For
     * example, products at 5000 ms, without a timer, and at 12000 ms give 12000.
     */
    private fun findMaxCountDownMillis(data: CartInterstitialGroupEntity?) =
        data?.productEntities?.map { it.getCountDownMillis() }?.maxOrNull() ?: 0L

    /**
     * Only product entities can carry a promotion countdown. Any other entity, or a product
     * without a promotion timer, counts as 0.
     */
    private fun CommonListEntity.getCountDownMillis() = when (this) {
        is CartInterstitialProductEntity -> CartInterstitialDisplayItem.obtain(this).promotionTimer?.countDownMillis
            ?: 0L
        else -> 0L
    }

    private val currentPosition: Int
        get() {
            // Falls back to 0 when the layout manager is not a LinearLayoutManager or when no item
            // is completely visible (NO_POSITION).
            return (recyclerView.layoutManager as? LinearLayoutManager)
                ?.findFirstCompletelyVisibleItemPosition()
                ?.let {
                    if (it == RecyclerView.NO_POSITION) 0 else it
                } ?: 0
        }

    override fun applyLayout() {
        if (pendingLayout) {
            super.applyLayout()
            pendingLayout = false
        }
    }

    fun clearHeader() {
        headerContainer.removeAllViews()
    }

    fun setIndicatorMargins(topMargin: Int? = null, bottomMargin: Int? = null) {
        (pageIndicator.layoutParams as? ViewGroup.MarginLayoutParams)?.let {
            topMargin?.apply {
                it.topMargin = this
                pageIndicator.layoutParams = it
            }
            bottomMargin?.apply {
                it.bottomMargin = this
                pageIndicator.layoutParams = it
            }
        }
    }

    fun attachSnapHelper() {
        val snapListener = object : GravitySnapHelper.SnapListener {
            override fun onSelected(selectedPosition: Int) {
                pageIndicator.currentPage = selectedPosition
            }

            override fun onScrollStateChanged(scrollState: Int) {
            }

            override fun onSnap(position: Int) {
            }
        }

        // A SnapHelper refuses to attach while the RecyclerView already has a fling listener.
        // Clearing it first lets this method run again with a fresh helper.
        recyclerView.onFlingListener = null
        GravityPagerSnapHelper(
            Gravity.START,
            false,
            snapListener
        ).attachToRecyclerView(recyclerView)

        // Read from the adapter, so the adapter must be set first. With no adapter the count is 0,
        // and the indicator is hidden both then and when there is a single item.
        val pageCount = recyclerView.adapter?.itemCount ?: 0
        pageIndicator.pageCount = pageCount
        pageIndicator.refresh()
        pageIndicator.currentPage = currentPosition
        pageIndicator.setVisible(pageCount > 1)
    }

    fun startTimer(mixedProductGroupEntity: CartInterstitialGroupEntity) {
        // Set before start so the timer runs for the longest promotion in this group.
        countDownTimer.maxTimeMillis = findMaxCountDownMillis(mixedProductGroupEntity)
        countDownTimer.start()
    }

    override fun onDetachedFromWindow() {
        countDownTimer.cancel()
        super.onDetachedFromWindow()
    }

    override fun onWindowVisibilityChanged(visibility: Int) {
        super.onWindowVisibilityChanged(visibility)
        if (visibility == VISIBLE) countDownTimer.resume() else countDownTimer.cancel()
    }

    fun setCustomTopView(view: View?) {
        // Removes any earlier custom view first, so a null view just empties the container. A view
        // that already has a parent would make addView throw.
        binding.customTopContainer.removeAllViews()
        view?.also {
            binding.customTopContainer.addView(it)
        }
    }
}
