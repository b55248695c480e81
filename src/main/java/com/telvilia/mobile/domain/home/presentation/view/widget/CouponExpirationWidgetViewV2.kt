/*
 * Shows a horizontal coupon carousel with a header, an expiration timer banner and a footer
 * button, all on one view that can be bound more than once. bindEntity loads the product list and
 * an optional "see more" end cell. It also records in the entity how many items show after layout
 * and the furthest count reached once scrolling stops. ScrollPositionKeeper writes each scroll
 * position into the ScrollPositionData that restoreScrollPosition receives, so the caller's object
 * keeps the latest position. Link clicks from the end cell and from the bottom button both go
 * through SchemeHandler and then send click logs.
 */
package com.telvilia.mobile.domain.home.presentation.view.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Rect
import android.graphics.drawable.ColorDrawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.telvilia.front.datamodel.common.definition.action.ActionVO
import com.telvilia.front.datamodel.common.definition.rds.carousel.SeeMoreItemVO
import com.telvilia.mobile.common.clickhook.ClickHookDispatcher
import com.telvilia.mobile.common.dto.product.HeaderVO
import com.telvilia.mobile.common.dto.product.MixedProductGroupEntity
import com.telvilia.mobile.common.dto.search.LinkUrlVO
import com.telvilia.mobile.common.dto.widget.BannerTimerVO
import com.telvilia.mobile.common.landing.SchemeHandler
import com.telvilia.mobile.common.logger.facade.ComponentLogFacade
import com.telvilia.mobile.commonui.rds.openplatform.image.CoupangImageOptionBuilder
import com.telvilia.mobile.commonui.rds.openplatform.image.CoupangRemoteImage
import com.telvilia.mobile.commonui.rds.openplatform.image.applyImageStateOrDefault
import com.telvilia.mobile.commonui.widget.commonlist.CommonListAdapter
import com.telvilia.mobile.commonui.widget.commonlist.CommonListAdapterFactory
import com.telvilia.mobile.commonui.widget.commonlist.handler.TrackingLogger
import com.telvilia.mobile.commonui.widget.commonlist.log.ViewEventLogHelper
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.CommonViewHolderFactory
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.RdsDefaultSeeMoreVHFactory
import com.telvilia.mobile.commonui.widget.spannable.SpannedUtil
import com.telvilia.mobile.domain.home.R
import com.telvilia.mobile.domain.home.databinding.ViewCouponExpirationWidgetV2Binding
import com.telvilia.mobile.foundation.util.view.Dp
import com.telvilia.mobile.foundation.util.view.dpToPixels
import com.telvilia.mobile.rds.openplatform.adapter.setSpannedText
import com.telvilia.mobile.rds.parts.Divider
import com.telvilia.mobile.rds.parts.util.setVisible
import com.telvilia.mobile.rds.units.carousel.ScrollPositionData
import com.telvilia.mobile.rds.units.carousel.ScrollPositionKeeper
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class CouponExpirationWidgetViewV2 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    @Inject
    lateinit var commonListAdapterFactory: CommonListAdapterFactory

    @Inject
    lateinit var schemeHandler: SchemeHandler

    /**
     * The layout is inflated with this view as its parent, so its children become children of this
     * ConstraintLayout.
     */
    private val binding = ViewCouponExpirationWidgetV2Binding.inflate(LayoutInflater.from(context), this)
    private val listAdapter: CommonListAdapter = commonListAdapterFactory.create()
    private lateinit var scrollPositionKeeper: ScrollPositionKeeper
    /**
     * Only bindEntity sets this, and the idle-scroll callback reads it; that callback is attached
     * only inside bindEntity, so the value is set before it runs.
     */
    private lateinit var entity: MixedProductGroupEntity
    /**
     * Held by reference rather than copied, so the keeper's scroll callback updates the caller's
     * object. While this is null, scroll positions are not stored.
     */
    private var scrollPositionData: ScrollPositionData? = null

    init {
        layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
        setBackgroundColor(ContextCompat.getColor(context, R.color.rds_white))
        binding.couponExpirationWidgetCarousel.adapter = listAdapter
        // The decoration converts its dp spacings using the carousel's own context.
        binding.couponExpirationWidgetCarousel.addItemDecoration(CouponExpirationWidgetDecoration(binding.couponExpirationWidgetCarousel.context))
        initScrollPositionKeeper()
    }

    private fun initScrollPositionKeeper() {
        scrollPositionKeeper = ScrollPositionKeeper(binding.couponExpirationWidgetCarousel)
        scrollPositionKeeper.setScrollListener { position: Int -> scrollPositionData?.scrollPosition = position }
    }

    fun bindEntity(entity: MixedProductGroupEntity, logger: TrackingLogger?) {
        this.entity = entity
        listAdapter.itemList = entity.productEntities
        // The end cell factory is set only when the entity has a listFooter.
        entity.listFooter?.let {
            listAdapter.setFooterViewFactory(createSeeMoreFactory(it))
        }
        binding.couponExpirationWidgetCarousel.apply {
            // Removing before adding keeps exactly one copy of the listener when the same view is
            // bound again.
            removeOnScrollListener(scrollListener)
            addOnScrollListener(scrollListener)
            // Posting waits until the new list has been laid out. Example: if positions 0 to 2 are
            // on screen, the last visible position is 2, so numVisibleItems becomes 3.
            post {
                updateNumVisibleItems(this, entity)
            }
        }

        // Impression logging runs on every bind, after the list and listeners are set up.
        ViewEventLogHelper.logImpressionMarking(logger, this, entity)
    }

    fun restoreScrollPosition(positionData: ScrollPositionData?, listener: ScrollPositionKeeper.OnRestorePositionListener?) {
        scrollPositionData = positionData
        // With no saved data, the carousel goes back to position 0.
        scrollPositionKeeper.restorePosition(positionData?.scrollPosition ?: 0, listener)
    }

    private fun updateNumVisibleItems(view: RecyclerView, entity: MixedProductGroupEntity) {
        // findLastVisibleItemPosition returns -1 when nothing is visible, which makes
        // numVisibleItems 0. With no LinearLayoutManager, the field is left unchanged.
        val lastVisiblePosition = (view.layoutManager as? LinearLayoutManager)?.findLastVisibleItemPosition()
        lastVisiblePosition?.let {
            entity.numVisibleItems = (it + 1)
        }
    }

    /**
     * This is initialized after the init block, which does not use it; only bindEntity attaches
     * it.
     */
    private val scrollListener: RecyclerView.OnScrollListener = object : RecyclerView.OnScrollListener() {
        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            super.onScrollStateChanged(recyclerView, newState)
            // Counting only when the scroll settles records one value per gesture, not one per
            // frame.
            if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                binding.couponExpirationWidgetCarousel.let {
                    updateNumScrolledToItems(it)
                }
            }
        }
    }

    private fun updateNumScrolledToItems(view: RecyclerView) {
        // Keeps a high-water mark that only grows. Example: after 5 items have been reached,
        // scrolling back to show only 3 leaves it at 5.
        val numScrolledToItems = entity.numScrolledToItems
        val visibleItems = calculateVisibleItemCount(view)
        if (numScrolledToItems < visibleItems) {
            entity.numScrolledToItems = visibleItems
        }
    }

    private fun calculateVisibleItemCount(view: RecyclerView): Int {
        val layoutManager = view.layoutManager as? LinearLayoutManager
        // With no items visible, -1 plus 1 gives 0; with no LinearLayoutManager, it is also 0.
        val viewSeen = layoutManager?.findLastVisibleItemPosition()?.plus(1) ?: 0
        val itemCount = view.adapter?.itemCount ?: 0
        // The result is capped at the adapter's item count.
        return minOf(itemCount, viewSeen)
    }

    /**
     * Unlike setTimer, which only sets colours, this makes the banner visible and starts it from
     * the given server time.
     */
    fun showBannerTimer(serverTime: Long, dayUnit: String) {
        binding.couponExpirationWidgetBannerTimer.setVisible()
        binding.couponExpirationWidgetBannerTimer.setTimer(serverTime, dayUnit)
    }

    /**
     * Adds 16dp outer margins and 8dp inner gaps around carousel items, and draws a divider line
     * between items.
     */
    private class CouponExpirationWidgetDecoration(context: Context) : RecyclerView.ItemDecoration() {
        private val divider: Divider
        private val dividerDrawable: ColorDrawable
        private val edgeSpacing: Int
        private val itemSpacing: Int

        init {
            divider = Divider.create(context, Divider.Style.VERTICAL_SMALL)
            dividerDrawable = ColorDrawable()
            edgeSpacing = Dp.toPixels(16, context)
            itemSpacing = Dp.toPixels(8, context)
        }

        /**
         * Example with 4 items: position 0 gets 16 left and 8 right, positions 1 and 2 get 8 on
         * each side, and position 3 gets 8 left and 16 right. A single item gets 16 on both sides.
         */
        override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
            val itemCount = parent.adapter?.itemCount ?: 0
            val itemPosition = parent.getChildAdapterPosition(view)
            val isLast = itemPosition == itemCount - 1
            outRect.left = if (itemPosition == 0) edgeSpacing else itemSpacing
            outRect.right = if (isLast) edgeSpacing else itemSpacing
        }

        // Draws a divider to the right of each item, stopping at the item before the last one
        override fun onDrawOver(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
            val childCount = parent.childCount
            val itemCount = parent.adapter?.itemCount ?: 0

            // Children are walked in on-screen order. The last attached child is never given a
            // divider.
            for (i in 0 until childCount - 1) {
                val childView = parent.getChildAt(i)
                val itemPosition = parent.getChildAdapterPosition(childView)
                // Example with 5 items all attached: the loop breaks at position 3, so dividers
                // are drawn after positions 0, 1 and 2.
                val isPreLastItem = itemPosition == itemCount - 2
                if (isPreLastItem) {
                    break
                }
                // Two neighbouring items are separated by 8dp on each side, so starting one
                // itemSpacing past the child's right edge puts the line in the middle of the gap.
                val left = childView.right + itemSpacing
                val top = childView.top
                val right = left + dividerDrawable.intrinsicWidth
                val bottom = childView.bottom
                dividerDrawable.setBounds(left, top, right, bottom)
                // The colour is read from the Divider on every draw.
                dividerDrawable.color = divider.getDividerColor()
                dividerDrawable.draw(canvas)
            }
        }
    }

    private fun createSeeMoreFactory(vo: HeaderVO): CommonViewHolderFactory {
        val factory = RdsDefaultSeeMoreVHFactory(createSeeMoreItem(vo))
        // Clicks on the end cell go to handleLinkAction with that cell's ActionVO.
        factory.setClickListener { view, vo -> handleLinkAction(view, vo) }
        return factory
    }

    /**
     * Always returns true, even when the action data is missing or is not a LinkUrlVO and nothing
     * is done.
     */
    private fun handleLinkAction(view: View, vo: ActionVO<*>?): Boolean {
        (vo?.data as? LinkUrlVO)?.let { linkVO ->
            schemeHandler.handleUrl(context, linkVO.url)
            ComponentLogFacade.sendClickLogs(linkVO.getLoggingVO())
        }
        return true
    }

    private fun createSeeMoreItem(vo: HeaderVO): SeeMoreItemVO {
        val seeMoreVO = SeeMoreItemVO()
        // The text is null when the header has no moreLink.
        seeMoreVO.text = vo.moreLink?.styledTitle?.text?.toString()
        // The click handler acts only when this data is a LinkUrlVO.
        seeMoreVO.action = ActionVO("moreLink", vo.moreLink)
        return seeMoreVO
    }

    /**
     * When moreLink is null, the button's earlier text and click handler are left as they were.
     */
    fun setFooter(footer: HeaderVO) {
        footer.moreLink?.let { moreLink ->
            binding.bottomButton.text = moreLink.title
            // The click first opens the link URL, then sends the click logs.
            ClickHookDispatcher.setOnClickListener(binding.bottomButton) {
                schemeHandler.handleUrl(context, moreLink.url)
                ComponentLogFacade.sendClickLogs(moreLink.getLoggingVO())
            }
        }
    }

    fun setHeader(header: HeaderVO) {
        // Title and description are both built from the header's styled attributes.
        binding.title.setSpannedText(SpannedUtil.getSpannedText(context, header.nameAttr))
        binding.description.setSpannedText(SpannedUtil.getSpannedText(context, header.subNameAttr))

        // With no image, the method stops here, so the image view keeps whatever it showed before.
        val image = header.image ?: return
        // The image is cropped and sized in pixels converted from the dp width and height in the
        // header.
        val option = CoupangImageOptionBuilder()
            .setImageUrlAndCropFlag(image.url, true)
            .setSize(
                dpToPixels(image.width, context),
                dpToPixels(image.height, context)
            ).build()

        val imageState = CoupangRemoteImage(option)
        binding.image.applyImageStateOrDefault(imageState)
    }

    /**
     * Each colour is applied only when present; a missing colour leaves the timer's current
     * styling in place.
     */
    fun setTimer(bannerTimer: BannerTimerVO ) {
        bannerTimer.backgroundColor?.let {
            binding.couponExpirationWidgetBannerTimer.setTimerBackgroundColor(it)
        }
        bannerTimer.textColor?.let {
            binding.couponExpirationWidgetBannerTimer.setTimerTextColor(it)
        }
        bannerTimer.separatorColor?.let {
            binding.couponExpirationWidgetBannerTimer.setSeparatorColor(it)
        }
    }
}
