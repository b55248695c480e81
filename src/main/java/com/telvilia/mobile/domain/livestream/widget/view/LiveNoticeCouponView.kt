/*
 * Shows a horizontal list of notice coupons for a live stream and reports the viewer's first swipe
 * through it. init inflates the layout and finds the RecyclerView, then attaches the adapter, edge
 * spacing and a scroll listener, in that order. showCoupons passes the proxy to the adapter and
 * toggles this view by whether the list is empty. It fills the adapter only while the adapter has
 * no items.
 */
package com.telvilia.mobile.domain.livestream.widget.view

import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.telvilia.mobile.domain.livestream.R
import com.telvilia.mobile.domain.livestream.detail.adapter.LiveCouponAdapter
import com.telvilia.mobile.domain.livestream.dto.CouponListEntity
import com.telvilia.mobile.domain.livestream.scopedmodule.LiveStreamProxy
import com.telvilia.mobile.foundation.util.view.Dp
import com.telvilia.mobile.foundation.util.view.setVisible

class LiveNoticeCouponView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private var recyclerView: RecyclerView? = null
    private val couponAdapter: LiveCouponAdapter by lazy {
        LiveCouponAdapter()
    }

    private var liveStreamProxy: Lazy<LiveStreamProxy>? = null
    var lazyLiveStreamProxy: Lazy<LiveStreamProxy>?
        get() = liveStreamProxy
        set(value) {
            liveStreamProxy = value
        }

    init {
        // The layout must be inflated before initView looks up the RecyclerView, and
        // setupRecyclerView must follow initView, because apply on a null recyclerView would skip
        // all setup.
        LayoutInflater.from(context).inflate(R.layout.view_live_coupon, this)
        isClickable = false
        initView()
        setupRecyclerView()
    }

    /**
     * Set on the first drag so swipeNoticeCoupons is reported at most once per view instance.
     */
    private var hasScrolled = false

    private fun setupRecyclerView() {
        recyclerView?.apply {
            couponAdapter.attachRecyclerView(this)
            addItemDecoration(CouponItemDecoration(this@LiveNoticeCouponView.context))
            addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    super.onScrollStateChanged(recyclerView, newState)
                    if (newState == RecyclerView.SCROLL_STATE_DRAGGING && !hasScrolled) {
                        hasScrolled = true
                        liveStreamProxy?.value?.swipeNoticeCoupons()
                    }
                }
            })
        }
    }

    fun showCoupons(entity: CouponListEntity?) {
        couponAdapter.setLazyLiveStreamProxy(liveStreamProxy)
        if (entity?.coupons.isNullOrEmpty()) {
            setVisible(false)
        } else {
            setVisible(true)
            // Items are set only while the adapter holds none, so later calls with a different
            // non-empty list keep the first list shown.
            if (couponAdapter.getItems().isEmpty()) {
                couponAdapter.setItems(entity?.coupons?.toMutableList())
            }
        }
    }

    fun initView() {
        recyclerView = findViewById(R.id.rv_coupon_items)
    }

    class CouponItemDecoration(
            private val context: Context
    ) : RecyclerView.ItemDecoration() {

        /**
         * Adds 8dp before the first item and after the last. With three items, position 0 gets
         * left spacing and position 2 gets right spacing. With a single item, position 0 matches
         * the first branch only, so it gets just the left spacing.
         */
        override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
            val headTailSpacing = 8
            when (parent.getChildPosition(view)) {
                0 -> {
                    outRect.left = Dp.toPixels(headTailSpacing, context)
                }
                (parent.adapter?.itemCount ?: 0) - 1 -> {
                    outRect.right = Dp.toPixels(headTailSpacing, context)
                }
            }
        }
    }
}
