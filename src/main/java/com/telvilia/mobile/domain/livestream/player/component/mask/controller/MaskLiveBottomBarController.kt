/*
 * Drives the bottom bar of a live-stream player mask: the product strip, the coupon icon with its
 * badge or tooltip, the announcement and event ticker, and the chat entry. bindViews must run
 * first, since it finds every view, sets up the product RecyclerView and, only for live streams,
 * subscribes to the repository's coupon, explaining-product, announcement and event values. Those
 * observers redraw the views through the refresh helpers. Clicks are logged where needed and
 * passed to the event callback as MaskClickableComponent values. onProductPageLoaded feeds the
 * filtered product list to the shared adapter and updates the count shown in the header.
 */
package com.telvilia.mobile.domain.livestream.player.component.mask.controller

import android.content.Context
import android.graphics.Rect
import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.Gravity
import android.view.View
import android.view.animation.Animation
import android.view.animation.TranslateAnimation
import android.widget.ImageView
import android.widget.TextView
import android.widget.ViewFlipper
import androidx.core.view.ViewCompat
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import com.telvilia.mobile.commonui.widget.WidgetUtil
import com.telvilia.mobile.domain.livestream.R
import com.telvilia.mobile.domain.livestream.liveroom.swipe.RecyclerInViewPager2TouchInterceptor
import com.telvilia.mobile.domain.livestream.log.StreamTracker
import com.telvilia.mobile.domain.livestream.player.component.mask.MaskClickableComponent
import com.telvilia.mobile.domain.livestream.player.component.mask.adapter.ProductPagerAdapter
import com.telvilia.mobile.domain.livestream.player.model.DataRepository
import com.telvilia.mobile.domain.livestream.player.model.Product
import com.telvilia.mobile.domain.livestream.player.model.ProductPage
import com.telvilia.mobile.domain.livestream.store.MemLiveStore
import com.telvilia.mobile.domain.livestream.util.getString
import com.telvilia.mobile.domain.livestream.util.setTextOrGone
import com.telvilia.mobile.domain.livestream.widget.adapter.RecyclerAdapter
import com.telvilia.mobile.foundation.util.view.Dp
import com.telvilia.mobile.foundation.util.view.setVisible
import com.telvilia.mobile.rds.parts.TooltipV2
import com.telvilia.mobile.rds.parts.util.getDrawableCompat
import com.telvilia.mobile.rds.parts.util.hideView
import com.telvilia.mobile.rds.parts.util.showView

/**
 * Handles both whole-item clicks and child-view clicks for the product adapter it builds in
 * initRecyclerView.
 */
class MaskLiveBottomBarController(
    context: Context,
    repo: DataRepository?
) : MaskBottomBarController(context, repo),
    RecyclerAdapter.OnItemClickListener,
    RecyclerAdapter.OnItemChildClickListener {

    /**
     * Every view reference stays null until bindViews finds it, so each use is null-safe.
     */
    private var announcementArea: View? = null
    private var announcementText: TextView? = null
    private var eventText: TextView? = null
    private var announceFlipper: ViewFlipper? = null
    private var couponIcon: ImageView? = null
    private var chatAction: View? = null
    private var productRecycler: RecyclerView? = null
    private var couponCountView: TextView? = null
    private var couponTips: TooltipV2? = null
    private var chatDesc: TextView? = null

    /**
     * Lazy, so the adapter exists on first use, whether that is an observer callback or
     * initRecyclerView binding it.
     */
    private val adapter: ProductPagerAdapter by lazy { ProductPagerAdapter() }

    /**
     * Holds the "all products" header TextView, which createAllProductHeader registers here so
     * bindProductCount can rewrite its text.
     */
    private var productCountView: TextView? = null

    /**
     * Null values are ignored, so the last marked product stays highlighted.
     */
    private val selectedProductObserver = Observer<Product?> { product ->
        product ?: return@Observer
        markExplainingProduct(product)
    }

    /**
     * Only the first item already marked EXPLAINING is reset. If that item is also the target, it
     * ends up EXPLAINING again. If the product is not in the list, the fallback instance is
     * changed, nothing visible changes, and the old item is still reset.
     */
    private fun markExplainingProduct(product: Product) {
        // 어댑터가 가진 인스턴스를 vendorItemId 로 찾아서 상태를 변경한다.
        val neededItem = adapter.getData().firstOrNull {
            it.vendorItemId == product.vendorItemId
        } ?: product

        adapter.getData()
            .firstOrNull { it.status == "EXPLAINING" }
            ?.status = "NORMAL"

        neededItem.status = "EXPLAINING"
        adapter.notifyDataSetChanged()
    }

    /**
     * All three coupon observers ignore their argument and redraw the whole coupon area from the
     * repository state.
     */
    private val couponCountObserver = Observer<Int> { onCouponCountChanged(it) }
    private val couponTitleObserver = Observer<CharSequence?> { onCouponTitleChanged(it) }
    private val couponDescObserver = Observer<CharSequence?> { onCouponDescChanged(it) }
    private val announcementObserver = Observer<CharSequence?> { updateAnnouncementText(it) }
    private val eventObserver = Observer<CharSequence?> { updateEventText(it) }

    private fun onCouponCountChanged(integer: Int?) {
        refreshCouponState()
    }

    private fun onCouponTitleChanged(sequence: CharSequence?) {
        refreshCouponState()
    }

    private fun onCouponDescChanged(sequence: CharSequence?) {
        refreshCouponState()
    }

    private fun updateEventText(sequence: CharSequence?) {
        // The visibility must be updated before updateAnnouncementVisibility, because that method
        // reads the text views' visibility.
        eventText?.run { setTextOrGone(this, sequence) }
        updateAnnouncementVisibility()
    }

    private fun updateAnnouncementText(sequence: CharSequence?) {
        announcementText?.run { setTextOrGone(this, sequence) }
        updateAnnouncementVisibility()
    }

    // 첫번째(0번 인덱스) 상품이 isTopExplaining 이고 목록에 같은 상품이 또 있으면 첫번째 상품은 보여주지 않는다.
    private fun filterProductList(productList: List<Product>?): List<Product> {
        // Works on a copy, so the caller's list is never changed; a null or empty input gives an
        // empty list.
        val list = ArrayList<Product>()
        if (!productList.isNullOrEmpty()) {
            list.addAll(productList)
        }
        val firstOrNull = productList?.firstOrNull()
        if (firstOrNull != null && firstOrNull.isTopExplaining()) {
            // Example: [A(top), B, A] gives an index of 2, so A at index 0 is dropped, leaving [B,
            // A]. [A(top), B] gives 0, so nothing is removed.
            val indexOfLast = list.indexOfLast { it.vendorItemId == firstOrNull.vendorItemId }
            if (indexOfLast > 0) {
                list.removeAt(0)
            }
        }
        return list
    }

    private fun initRecyclerView(rv: RecyclerView) {
        val outerPadding = Dp.toPx(8, getContext())
        val innerPadding = Dp.toPx(4, getContext())
        val header = createAllProductHeader()

        adapter.bindToRecyclerView(rv)
        rv.addItemDecoration(object : RecyclerView.ItemDecoration() {
            // Position 0 gets an 8dp left gap. The last item gets an 8dp right gap and every other
            // item 4dp, so the strip has wider outer edges than the gaps between items.
            override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
                val position = parent.getChildAdapterPosition(view)
                outRect.left = if (position == 0) outerPadding else 0
                val isLast = position + 1 == (parent.adapter?.itemCount ?: 0)
                outRect.right = if (isLast) outerPadding else innerPadding
            }
        })
        // The header takes the first adapter position, which is why other code adds 1 to product
        // indexes and treats an item count of 1 as "header only".
        adapter.addHeaderView(header)
        adapter.setOnItemClickListener(this)
        adapter.setOnItemChildClickListener(this)
        header.setOnClickListener { onHeaderClicked(header, it) }
        // The touch interceptor is added only when swiping is enabled, so the horizontal strip can
        // take its gestures inside the ViewPager2.
        if (MemLiveStore.isSwipeEnabled()) {
            val touchListener = RecyclerInViewPager2TouchInterceptor()
            rv.addOnItemTouchListener(touchListener)
        }
    }

    private fun onHeaderClicked(header: View, v: View) {
        StreamTracker.logAllProductsClick(getRepository())
        getEventCallback()?.onComponentClicked(header, MaskClickableComponent.COMPONENT_BOTTOM_PRODUCT_LIST)
    }

    private fun createAllProductHeader(): View {
        return TextView(getContext()).apply {
            setTextSize(12f)
            gravity = Gravity.CENTER
            setLineSpacing(0f, 1.1f)
            layoutParams = RecyclerView.LayoutParams(Dp.toPx(64, context), Dp.toPx(64, context))
            setText(R.string.live_all_product)
            setBackgroundResource(R.drawable.shape_product_pager_item)
            setTextColor(WidgetUtil.getColor(resources, R.color.rds_bluegray_800))
            // Registers the header as the count view, so a loaded product page replaces this label
            // with the formatted total.
            setProductCountView(this)
        }
    }

    fun setProductCountView(textView: TextView?) {
        this.productCountView = textView
    }

    private fun showCouponTooltip(title: CharSequence, description: CharSequence, count: Int) {
        // Does nothing if no tooltip view was bound.
        val tooltipV2 = this@MaskLiveBottomBarController.couponTips ?: return
        var discountTitle: CharSequence = title
        if (count > 1) {
            val originStr = getString(R.string.coupon_discount_count_template)
            // Example: with a count of 3, the template is filled with the title and 2, the number
            // of other coupons.
            discountTitle = String.format(originStr, title, count - 1)
        }
        showView(tooltipV2)
        // The first line comes from the first argument and the second line from the second. trim
        // removes the stray newline when either is empty.
        val couponInfoText = String.format("%s\n%s", discountTitle, description)

        tooltipV2.setText(couponInfoText.trim())

        // attachTo needs the tooltip's measured size. If it has not been laid out yet, attaching
        // waits for the next layout pass, and the listener removes itself so it attaches only
        // once.
        if(ViewCompat.isLaidOut(tooltipV2) && !tooltipV2.isLayoutRequested) {
            couponIcon?.let {
                tooltipV2.attachTo(it)
            }
        } else {
            tooltipV2.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                override fun onLayoutChange(v: View, left: Int, top: Int, right: Int, bottom: Int, oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int) {
                    v.removeOnLayoutChangeListener(this)
                    couponIcon?.let {
                        tooltipV2.attachTo(it)
                    }

                }
            })
        }

        // The tooltip and the count badge are never shown together; showCouponCount hides the
        // tooltip in turn.
        couponCountView?.let { hideView(it) }
    }

    private fun showCouponCount(count: Int) {
        couponCountView?.let {
            // A count of 0 hides the badge but its text is still set.
            it.setVisible(count > 0)
            it.text = String.format(getString(R.string.coupon_num_template), count)
        }
        couponTips?.let {
            hideView(it)
        }
    }

    private fun refreshCouponState() {
        // Without a repository or coupon state the icon and views are left as they are.
        val couponState = getRepository()?.getCouponState() ?: return
        val count = couponState.getCouponCount().value ?: 0
        val title = couponState.getRemainTime()?.value ?: ""
        val description = couponState.getDiscount().value ?: ""
        val isCouponAvailable = couponState.isShowTips()
        val iconResId = if (count > 0) R.drawable.liveroom_icon_coupon_blue else R.drawable.liveroom_icon_coupon
        // Here the discount text is passed as the tooltip's first line and the remaining time as
        // its second. The tooltip needs a non-blank discount text as well as the show-tips flag;
        // otherwise the badge path runs.
        if (isCouponAvailable && !description.isBlank()) {
            showCouponTooltip(description, title, count)
        } else {
            showCouponCount(count)
        }

        couponIcon?.setImageResource(iconResId)
    }

    private fun dismissCoupon() {
        val couponState = getRepository()?.getCouponState()
        couponState?.let {
            // Clearing the flag before the refresh sends the refresh down the count-badge path, so
            // the tooltip is hidden.
            it.setShowTips(false)
            refreshCouponState()
        }
    }

    private fun onTooltipIconClicked(view: View?) {
        dismissCoupon()
    }

    override fun onProductPageLoaded(productPage: ProductPage) {
        getRepository()?.updateProductPage(productPage)

        // Read before setItems replaces the data; a count of 1 or less means only the header was
        // shown.
        val onlyHotdealOpened = adapter.itemCount <= 1
        val filteredProducts = filterProductList(productPage.getEntityList())
        adapter.setItems(filteredProducts)

        // 헤더만 있던 상태에서 리스트 데이터가 새로 로딩된 경우에는 explaining 상품 칸으로 이동한다.
        if (onlyHotdealOpened && filteredProducts.size > 1) {
            val firstExplainingPosition = filteredProducts.indexOfFirst { it.status == "EXPLAINING" }
            // Index 0 is skipped because it is already at the start. -1, meaning no product is
            // explaining, is also out of range.
            if (firstExplainingPosition in 1 until adapter.itemCount) {
                productRecycler?.let {
                    // Adds 1 for the header. Example: with the explaining product at filtered
                    // index 2, the strip scrolls to adapter position 3.
                    val scrollPosition: Int = firstExplainingPosition + 1
                    it.scrollToPosition(scrollPosition)
                }
            }
        }

        productCountView?.let { bindProductCount(it, productPage.total) }
    }

    private fun bindProductCount(countTextView: TextView, totalCount: Int) {
        val origin = getString(R.string.live_product_count)
        var text: CharSequence = String.format(origin, totalCount)
        // 2줄로 보여질 때 첫째줄과 둘째줄의 스타일을 다르게 처리하기 위해
        val idxNewLine = text.indexOf('\n')
        // Styling is applied only when the newline sits strictly inside the text, so both lines
        // are non-empty.
        if (idxNewLine > 0 && idxNewLine < text.length - 1) {
            val spannable = SpannableString.valueOf(text)
            spannable.setSpan(
                ForegroundColorSpan(WidgetUtil.getColor(countTextView.resources, R.color.rds_blue_600)),
                0,
                idxNewLine,
                Spannable.SPAN_INCLUSIVE_EXCLUSIVE
            )
            // The first line is blue and both lines are bold.
            spannable.setSpan(StyleSpan(Typeface.BOLD), 0, text.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
            text = spannable
        }
        countTextView.text = text
    }

    private fun onCouponTipsClicked(v: View) {
        getEventCallback()?.onComponentClicked(v, MaskClickableComponent.COMPONENT_BOTTOM_COUPON)
        dismissCoupon()
    }

    private fun onChatAreaClicked(v: View) {
        getEventCallback()?.onComponentClicked(v, MaskClickableComponent.COMPONENT_BOTTOM_INPUT_AREA)
    }

    private fun onAnnouncementClicked(v: View) {
        getEventCallback()?.let {
            // The tag is set before dispatch so the receiver can read, as a Boolean, whether the
            // announcement line was showing.
            v.tag = announcementText?.visibility == View.VISIBLE
            it.onComponentClicked(v, MaskClickableComponent.COMPONENT_BOTTOM_ANNOUNCEMENT)
        }
    }

    private fun updateAnnouncementVisibility() {
        announcementArea?.let {
            // The area shows while either line is visible; otherwise it is GONE.
            val hasAnnouncement = announcementText?.visibility == View.VISIBLE
            val hasEventInfo = eventText?.visibility == View.VISIBLE
            val visibility = if (hasAnnouncement || hasEventInfo) View.VISIBLE else View.GONE
            it.visibility = visibility
        }
        if (announcementText?.visibility == View.VISIBLE && eventText?.visibility == View.VISIBLE) {
            // The flipper is started only when both lines are visible. Nothing here stops it.
            announceFlipper?.startFlipping()
        }
    }

    override fun onItemChildClick(adapter: RecyclerAdapter<*, *>, childView: View, position: Int) {
        when (childView.id) {
            R.id.fl_question -> {
                getEventCallback()?.let {
                    // Uses the adapter passed in and the raw position. A null product is still
                    // dispatched.
                    val product = adapter.getItemOrNull(position)
                    MaskClickableComponent.COMPONENT_ASK_PRODUCT_QUESTION.apply {
                        // The product is set on the shared component value right before dispatch,
                        // so the receiver reads it from that value.
                        setData(product)
                        it.onComponentClicked(childView, this)
                    }
                }
            }
        }
    }

    override fun bindViews(container: View) {
        super.bindViews(container)

        couponTips = container.findViewById(R.id.coupon_tips)
        productRecycler = container.findViewById(R.id.player_rv_products)
        couponCountView = container.findViewById(R.id.player_tv_coupon_count)
        announcementText = container.findViewById<TextView>(R.id.player_mask_common_live_bottom_action_announcement)?.apply {
            val drawable = getDrawableCompat(this@MaskLiveBottomBarController.getContext(), R.drawable.rds_ic_notice_color)?.apply {
                // setCompoundDrawables uses the drawable's bounds, so a 16dp square is set
                // explicitly first.
                setBounds(0, 0, Dp.toPx(16, this@MaskLiveBottomBarController.getContext()), Dp.toPx(16, this@MaskLiveBottomBarController.getContext()))
            }
            setCompoundDrawables(drawable, null, null, null)
        }
        eventText = container.findViewById<TextView>(R.id.player_mask_common_live_bottom_action_event)?.apply {
            val drawable = getDrawableCompat(this@MaskLiveBottomBarController.getContext(), R.drawable.rds_ic_gift_color)?.apply {
                setBounds(0, 0, Dp.toPx(16, this@MaskLiveBottomBarController.getContext()), Dp.toPx(16, this@MaskLiveBottomBarController.getContext()))
            }
            setCompoundDrawables(drawable, null, null, null)
        }
        announcementArea = container.findViewById(R.id.announcement_area)
        announceFlipper = container.findViewById<ViewFlipper>(R.id.announce_flipper)?.apply {
            // The outgoing line slides 36dp up and the incoming one rises from 36dp below, each
            // over 500ms, giving a vertical ticker.
            val outAnim = TranslateAnimation(
                Animation.ABSOLUTE, 0f,
                Animation.ABSOLUTE, 0f,
                Animation.ABSOLUTE, 0f,
                Animation.ABSOLUTE, -Dp.toPx(36, this@MaskLiveBottomBarController.getContext()).toFloat()
            )
            outAnim.duration = 500
            outAnimation = outAnim
        }
        announceFlipper?.run {
            val inAnim = TranslateAnimation(
                Animation.ABSOLUTE, 0f,
                Animation.ABSOLUTE, 0f,
                Animation.ABSOLUTE, Dp.toPx(36, this@MaskLiveBottomBarController.getContext()).toFloat(),
                Animation.ABSOLUTE, 0f
            )
            inAnim.duration = 500
            inAnimation = inAnim
        }

        couponIcon = container.findViewById(R.id.player_mask_common_live_bottom_action_coupon)
        chatAction = container.findViewById(R.id.player_mask_common_live_bottom_action_chat)
        chatDesc = container.findViewById(R.id.player_tv_chat_desc)

        productRecycler?.run {
            initRecyclerView(this)
        }

        // Observers are added only for live streams, so replays never receive coupon,
        // explaining-product or announcement updates.
        if (isLive()) {
            getRepository()?.getCouponState()?.run {
                getDiscount().addObserver(couponTitleObserver)
                getRemainTime().addObserver(couponDescObserver)
                getCouponCount().addObserver(couponCountObserver)
            }
            getRepository()?.run {
                getLiveProductState()
                    .getExplainingProduct().observeForever(selectedProductObserver)
                getAnnouncement().observeForever(announcementObserver)
                getEventText().observeForever(eventObserver)
            }
        }

        chatAction?.setVisible(isLive())
        // INVISIBLE rather than GONE keeps the area's space in the layout when not live.
        announcementArea?.visibility = if (!isLive()) View.INVISIBLE else View.VISIBLE
        chatDesc?.setVisible(isLive())
        couponTips?.setOnClickListener(this::onCouponTipsClicked)
        chatAction?.setOnClickListener(this::onChatAreaClicked)
        announcementArea?.setOnClickListener(this::onAnnouncementClicked)
        couponTips?.setEndIconTouchListener(this::onTooltipIconClicked)
    }

    override fun onClick(view: View?) {
        // A tap on the coupon icon acts like a tap on the tooltip: it dispatches the coupon
        // component and then dismisses the tip.
        if (view?.id == R.id.player_mask_common_live_bottom_action_coupon) {
            getEventCallback()?.onComponentClicked(view, MaskClickableComponent.COMPONENT_BOTTOM_COUPON)
            dismissCoupon()
        } else {
            super.onClick(view)
        }
    }

    override fun onItemClick(adapter: RecyclerAdapter<*, *>?, view: View, position: Int) {
        // Looks the item up in this controller's own adapter. The click is dispatched even when no
        // product exists at that position, and then only the logging is skipped.
        this.adapter.getItemOrNull(position)?.run {
            StreamTracker.logProductClick(getRepository(), this)
        }
        getEventCallback()?.onComponentClicked(view, MaskClickableComponent.COMPONENT_BOTTOM_PRODUCT_LIST)
    }
}
