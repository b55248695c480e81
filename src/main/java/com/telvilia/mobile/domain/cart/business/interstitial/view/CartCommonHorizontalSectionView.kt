/*
 * Shows a horizontally scrolling product section for the cart interstitial. It inflates a shared
 * layout and hands its views to the base section class. On top of that it adds a sponsored badge
 * in the footer, an optional custom top view, and a page indicator that follows pager snapping. It
 * also owns a countdown timer: updateCountDown seeds it with the longest promotion countdown in a
 * group and restarts it, and window visibility or detachment pause or resume it. Call
 * setupPagerSnap after the adapter is set, because it reads the adapter's item count to size the
 * indicator.
 */
package com.telvilia.mobile.domain.cart.business.interstitial.view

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
import com.telvilia.mobile.common.dto.product.attribute.SponsoredPropertiesVO
import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO
import com.telvilia.mobile.commonui.databinding.CommonViewItemHorizontalSectionBinding
import com.telvilia.mobile.commonui.widget.WidgetUtil
import com.telvilia.mobile.commonui.widget.commonlist.event.ViewEvent
import com.telvilia.mobile.commonui.widget.commonlist.event.ViewEventSender
import com.telvilia.mobile.commonui.widget.commonlist.horizontallist.BaseHorizontalSectionView
import com.telvilia.mobile.commonui.widget.commonlist.log.ViewEventLogHelper
import com.telvilia.mobile.commonui.widget.gravitysnap.GravityPagerSnapHelper
import com.telvilia.mobile.commonui.widget.gravitysnap.GravitySnapHelper
import com.telvilia.mobile.design.pagination.PageIndicator
import com.telvilia.mobile.domain.cart.CartTimerImpl
import com.telvilia.mobile.domain.cart.CountDownTimerStore
import com.telvilia.mobile.domain.cart.business.interstitial.model.CartInterstitialDisplayItem
import com.telvilia.mobile.domain.cart.business.interstitial.model.CartInterstitialGroupEntity
import com.telvilia.mobile.domain.cart.business.interstitial.model.CartInterstitialProductEntity
import com.telvilia.mobile.foundation.util.view.setVisible
import com.telvilia.mobile.image.loader.ImageLoader

/**
 * 장바구니 상품 리스트 컴포넌트
 */
class CartCommonHorizontalSectionView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : BaseHorizontalSectionView(context, attrs, defStyleAttr), CountDownTimerStore {

    /**
     * Inflated with attachToParent set to true, so the layout root becomes a child of this view;
     * the overridden view properties below read from this binding and must stay after it.
     */
    private val binding: CommonViewItemHorizontalSectionBinding =
        CommonViewItemHorizontalSectionBinding.inflate(LayoutInflater.from(context),this,true)

    override val containerView: ViewGroup = binding.horizontalSectionView
    override val headerContainer: ViewGroup = binding.headerContainer
    override val recyclerView: RecyclerView = binding.horizontalRecyclerView
    override val footerTextView: TextView = binding.footerText
    override val backgroundImage: ImageView = binding.backgroundImage
    private val sponsoredBadgeLayout: View = binding.sponsoredBadgeLayout
    private val pageIndicator: PageIndicator = binding.indicator

    override val timer = CartTimerImpl()

    /**
     * Property initializers and init blocks run in declaration order, so every overridden view
     * property is already assigned when initView runs.
     */
    init {
        initView()
    }

    // 상품 중 가장 긴 카운트다운 시간을 구합니다.
    private fun getMaxCountDownMillis(mixedProductGroupEntity: CartInterstitialGroupEntity?): Long {
        // Entries that are not CartInterstitialProductEntity, or that have no promotion timer,
        // rank as 0; for countdowns of 5000, none and 12000 the third entity wins. A null group or
        // empty list yields null here.
        val maxEntity = mixedProductGroupEntity?.productEntities?.maxByOrNull {
            (it as? CartInterstitialProductEntity)?.let { entity ->
                CartInterstitialDisplayItem.from(entity).promotionTimer?.countDownMillis ?: 0L
            } ?: 0L
        }
        // The winning entity's countdown is read again, so a null or empty group falls through to
        // 0.
        return if (maxEntity is CartInterstitialProductEntity) {
            CartInterstitialDisplayItem.from(maxEntity).promotionTimer?.countDownMillis ?: 0L
        } else {
            0L
        }
    }

    private fun getCurrentPosition(): Int {
        // A position of -1 comes back when no item is fully visible or the layout manager is not
        // linear; both cases map to page 0.
        val current = (recyclerView.layoutManager as? LinearLayoutManager)?.findFirstCompletelyVisibleItemPosition() ?: -1
        return if (current == -1) 0 else current
    }

    fun updateCountDown(mixedProductGroupEntity: CartInterstitialGroupEntity) {
        // The remaining time is set before restart so the restarted countdown uses the new
        // maximum.
        timer.setRemainingMillis(getMaxCountDownMillis(mixedProductGroupEntity))
        timer.restart()
    }

    override fun setFooter(footerText: List<TextAttributeVO>?, sponsoredPropertiesVO: SponsoredPropertiesVO?, viewEventSender: ViewEventSender?, item: CommonListEntity?) {
        super.setFooter(footerText, sponsoredPropertiesVO, viewEventSender, item)
        // Only a non-null sponsored object swaps the footer text for the badge; a null one leaves
        // both views as the base class set them.
        if (sponsoredPropertiesVO != null) {
            footerTextView.visibility = View.GONE
            sponsoredBadgeLayout.visibility = View.VISIBLE
            binding.sponsoredBadgeText.text = sponsoredPropertiesVO.titleText
            ImageLoader.getInstance().load(sponsoredPropertiesVO.icon.url).into(binding.sponsoredBadgeIcon)
            WidgetUtil.setOnSingleClickListener(sponsoredBadgeLayout) { _ ->
                onSponsoredBadgeClicked(viewEventSender, item, sponsoredPropertiesVO)
            }
        }
    }

    private fun onSponsoredBadgeClicked(sender: ViewEventSender?, item: CommonListEntity?, vo: SponsoredPropertiesVO) {
        // The event key comes from the badge's tag; without a String tag the click sends neither
        // the event nor the click log.
        val eventKey = sponsoredBadgeLayout.getTag() as? String ?: return
        sender?.send(ViewEvent(eventKey, sponsoredBadgeLayout, item, -1))
        sender?.let { ViewEventLogHelper.sendClickLog(it, sponsoredBadgeLayout, vo.logging) }
    }

    /**
     * [PageIndicator]의 위/아래 마진을 변경합니다.
     */
    fun setIndicatorMargins(marginTop: Int? = null, marginBottom: Int? = null) {
        val params = pageIndicator.layoutParams
        // Margins change only for margin-capable params; assigning layoutParams again requests a
        // new layout.
        if (params is ViewGroup.MarginLayoutParams) {

            marginTop?.let {
                params.topMargin = it
                pageIndicator.layoutParams = params
            }

            marginBottom?.let {
                params.bottomMargin = it
                pageIndicator.layoutParams = params
            }
        }
    }

    fun clearHeader() = headerContainer.removeAllViews()

    override fun onDetachedFromWindow() {
        // The countdown stops while the view is off the window.
        timer.pause()
        super.onDetachedFromWindow()
    }

    override fun onWindowVisibilityChanged(visibility: Int) {
        super.onWindowVisibilityChanged(visibility)
        // INVISIBLE and GONE both pause the timer; only VISIBLE resumes it.
        if (visibility == View.VISIBLE) {
            timer.resume()
        } else {
            timer.pause()
        }
    }

    fun setCustomTopView(view: View?) {
        // Existing children are cleared first, so the container holds at most one custom view, and
        // passing null simply empties it.
        binding.customTopViewContainer.removeAllViews()
        view?.let { binding.customTopViewContainer.addView(it) }
    }

    fun setupPagerSnap() {

        val listener = object : GravitySnapHelper.SnapListener {
            override fun onScrollStateChanged(newState: Int) {}
            override fun onSnapFinished(position: Int) {}
            override fun onSnap(currentPosition: Int) {
                // Each snap moves the indicator to the snapped item's position.
                pageIndicator.currentPage = currentPosition
            }
        }

        // SnapHelper throws if a fling listener is already set, so clearing it lets this method
        // run more than once on the same list.
        recyclerView.onFlingListener = null

        GravityPagerSnapHelper(Gravity.START, false, listener).attachToRecyclerView(recyclerView)

        // With no adapter the indicator gets zero pages.
        val itemCount = recyclerView.adapter?.itemCount ?: 0
        pageIndicator.pageCount = itemCount
        pageIndicator.populateDots()
        pageIndicator.currentPage = getCurrentPosition()

        // The indicator shows only for two or more items; with one item or none it is hidden.
        pageIndicator.setVisible(false || itemCount > 1)
    }
}
