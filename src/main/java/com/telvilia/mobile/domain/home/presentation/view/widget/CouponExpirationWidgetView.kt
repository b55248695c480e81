/*
 * Shows a horizontal product carousel with a header, an optional countdown banner and a bottom
 * link button, and records how much of the carousel the user has seen. bindEntity loads the
 * entity's products and optional see-more footer into the adapter, re-attaches the scroll listener
 * and, once layout has run, stores the visible-item count in the entity. Each time scrolling
 * settles, the listener raises the entity's scrolled-to count, so the entity is mutable state that
 * this view writes into. restoreScrollPosition keeps the caller's ScrollPositionData, and the
 * keeper's scroll callback writes new positions back into that same object.
 */
package com.telvilia.mobile.domain.home.presentation.view.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Rect
import android.graphics.drawable.ColorDrawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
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
import com.telvilia.mobile.commonui.widget.commonlist.CommonListAdapter
import com.telvilia.mobile.commonui.widget.commonlist.CommonListAdapterFactory
import com.telvilia.mobile.commonui.widget.commonlist.handler.TrackingLogger
import com.telvilia.mobile.commonui.widget.commonlist.log.ViewEventLogHelper
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.CommonViewHolderFactory
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.RdsDefaultSeeMoreVHFactory
import com.telvilia.mobile.commonui.widget.spannable.SpannedUtil
import com.telvilia.mobile.domain.home.R
import com.telvilia.mobile.domain.home.databinding.ViewCouponExpirationWidgetBinding
import com.telvilia.mobile.foundation.util.view.Dp
import com.telvilia.mobile.foundation.util.view.dpToPixels
import com.telvilia.mobile.image.loader.ImageLoader
import com.telvilia.mobile.rds.parts.Divider
import com.telvilia.mobile.rds.parts.util.show
import com.telvilia.mobile.rds.units.carousel.ScrollPositionData
import com.telvilia.mobile.rds.units.carousel.ScrollPositionKeeper
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

/**
 * Hilt injects schemeHandler and commonListAdapterFactory, and listAdapter's initializer reads the
 * factory, so injection must be done before the property initializers run.
 */
@AndroidEntryPoint
class CouponExpirationWidgetView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : BaseCompoundView(context, attrs, defStyleAttr) {

    /**
     * Only set by bindEntity; updateNumScrolledToItems reads it, which is safe because the scroll
     * listener is only attached after the assignment.
     */
    private lateinit var entity: MixedProductGroupEntity
    /**
     * Inflating with this view as parent attaches the layout's views directly to this view.
     */
    private val binding = ViewCouponExpirationWidgetBinding.inflate(LayoutInflater.from(context), this)
    private lateinit var scrollPositionKeeper: ScrollPositionKeeper
    /**
     * Null until restoreScrollPosition supplies one; while null, scroll callbacks record nothing.
     */
    private var scrollPositionData: ScrollPositionData? = null

    @Inject
    lateinit var schemeHandler: SchemeHandler

    @Inject
    lateinit var commonListAdapterFactory: CommonListAdapterFactory

    private val listAdapter: CommonListAdapter = commonListAdapterFactory.create()

    init {
        // The width fills the parent and the height wraps the header, carousel and button.
        layoutParams = ConstraintLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        setBackgroundColor(ContextCompat.getColor(context, R.color.rds_white))

        binding.couponExpirationWidgetCarousel.adapter = listAdapter
        binding.couponExpirationWidgetCarousel.addItemDecoration(
            CouponExpirationWidgetDecoration(binding.couponExpirationWidgetCarousel.context)
        )
        // The carousel's adapter and decoration are already in place when the keeper is created
        // around it.
        initScrollPositionKeeper()
    }

    fun bindEntity(
        entity: MixedProductGroupEntity,
        trackingLogger: TrackingLogger?
    ) {
        this.entity = entity
        listAdapter.setItemList(entity.productEntities)

        entity.listFooter?.let {
            val factory = createFooterViewHolderFactory(it)
            listAdapter.setFooterViewFactory(factory)
        }

        binding.couponExpirationWidgetCarousel.apply {
            // Removing the listener before adding it keeps a single registration when the same
            // view is bound again, so settle events are not handled twice.
            removeOnScrollListener(listOnScrollListener)
            addOnScrollListener(listOnScrollListener)

            // Posted because the last visible position is only known after layout. Before layout
            // it is -1, which would store 0.
            updateNumVisibleItemsLater(this, entity)
        }

        // Sends impression marking for this view and entity through the given logger, which may be
        // null.
        ViewEventLogHelper.logImpressionMarking(trackingLogger, this, entity)
    }

    private fun createFooterViewHolderFactory(vo: HeaderVO): CommonViewHolderFactory {
        val seeMoreItem = createSeeMoreItem(vo)
        return RdsDefaultSeeMoreVHFactory(seeMoreItem).apply {
            // Non-link actions are ignored but still answered with true, the same as link actions.
            setClickListener { _, actionVO ->
                val linkUrlVO = actionVO?.data as? LinkUrlVO
                if (linkUrlVO != null) {
                    schemeHandler.handleUrl(context, linkUrlVO.url)
                    ComponentLogFacade.sendClickLogs(linkUrlVO.loggingVO)
                }
                true
            }
        }
    }

    fun restoreScrollPosition(
        scrollPositionData: ScrollPositionData?,
        listener: ScrollPositionKeeper.OnRestorePositionListener?
    ) {
        this.scrollPositionData = scrollPositionData
        // With no saved data the carousel goes back to position 0.
        scrollPositionKeeper.restorePosition(scrollPositionData?.scrollPosition ?: 0, listener)
    }

    fun showBannerTimer(time: Long, dayUnit: String) {
        binding.couponExpirationWidgetBannerTimer.show()
        binding.couponExpirationWidgetBannerTimer.setTimer(time, dayUnit)
    }

    fun setFooter(footer: HeaderVO) {
        // Without a moreLink, the button's text and click handler are left as they were.
        footer.moreLink?.also { moreLink ->
            binding.bottomButton.text = moreLink.title
            ClickHookDispatcher.setOnClickListener(binding.bottomButton) {
                schemeHandler.handleUrl(context, moreLink.url)
                ComponentLogFacade.sendClickLogs(moreLink.loggingVO)
            }
        }
    }

    fun setHeader(header: HeaderVO) {
        binding.title.text = SpannedUtil.buildSpannableList(context, header.nameAttr)
        binding.description.text = SpannedUtil.buildSpannableList(context, header.subNameAttr)
        // The image's width and height are in dp and are converted to pixels before loading.
        header.image?.let {
            ImageLoader.requesterFromContext(context)
                .load(it.url)
                .size(
                    it.width.dpToPixels(context),
                    it.height.dpToPixels(context)
                )
                .into(binding.image)
        }
    }

    fun setTimer(bannerTimer: BannerTimerVO) {
        // Only the colours that are present are applied; a null colour keeps the timer's current
        // one.
        bannerTimer.backgroundColor?.let(binding.couponExpirationWidgetBannerTimer::setTimerBackgroundColor)
        bannerTimer.textColor?.let(binding.couponExpirationWidgetBannerTimer::setTimerTextColor)
        bannerTimer.separatorColor?.let(binding.couponExpirationWidgetBannerTimer::setSeparatorColor)
    }

    private val listOnScrollListener = object : RecyclerView.OnScrollListener() {
        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            super.onScrollStateChanged(recyclerView, newState)

            // Counting only when scrolling comes to rest avoids recomputing on every scroll frame.
            if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                updateNumScrolledToItems(binding.couponExpirationWidgetCarousel)
            }
        }
    }

    /**
     * Caps the last visible index plus one at the adapter's item count. For example, 10 items with
     * index 2 last visible gives 3. With no LinearLayoutManager the result is 0.
     */
    private fun computeVisibleItemCount(view: RecyclerView): Int {
        val layoutManager = view.layoutManager as? LinearLayoutManager
        return kotlin.math.min(
            view.adapter?.itemCount ?: 0,
            layoutManager?.let { it.findLastVisibleItemPosition() + 1 } ?: 0
        )
    }

    private fun initScrollPositionKeeper() {
        scrollPositionKeeper = ScrollPositionKeeper(binding.couponExpirationWidgetCarousel).apply {
            // Writes each reported position into the held data object, so the caller's copy stays
            // current.
            setScrollCallback { scrollPositionData?.apply { scrollPosition = it } }
        }
    }

    private fun updateNumScrolledToItems(view: RecyclerView) {
        val numVisibleItems = computeVisibleItemCount(view)
        // Acts as a high-water mark: scrolling back to the start never lowers the recorded count.
        if (entity.numScrolledToItems < numVisibleItems) {
            entity.numScrolledToItems = numVisibleItems
        }
    }

    private fun createSeeMoreItem(vo: HeaderVO): SeeMoreItemVO {
        return SeeMoreItemVO().also {
            it.text = vo.moreLink?.styledTitle?.text
            // The whole moreLink travels as the action's data; the footer click handler casts it
            // back to LinkUrlVO.
            it.action = ActionVO("moreLink", vo.moreLink)
        }
    }

    /**
     * Adds horizontal spacing around carousel items and draws dividers between them.
     */
    private class CouponExpirationWidgetDecoration(context: Context) : RecyclerView.ItemDecoration() {
        /**
         * Only its colour is used, to tint the dividers drawn in onDrawOver.
         */
        private val divider = Divider.create(context, Divider.Style.VERTICAL_SMALL)
        private val backgroundDrawable = ColorDrawable()
        /**
         * The outer edges get 16dp. Between two items the gap is 8dp from each side, also 16dp in
         * total.
         */
        private val offsetStart = Dp.toPixels(16, context)
        private val offsetEnd = Dp.toPixels(8, context)

        override fun getItemOffsets(
            outRect: Rect,
            view: View,
            parent: RecyclerView,
            state: RecyclerView.State
        ) {
            val itemCount = parent.adapter?.itemCount ?: 0
            val position = parent.getChildAdapterPosition(view)
            val lastItem = position == itemCount - 1

            // With 3 items: item 0 gets 16 left and 8 right, item 1 gets 8 on both sides, item 2
            // gets 8 left and 16 right. A single item gets 16 on both sides.
            outRect.left = if (position == 0) offsetStart else offsetEnd
            outRect.right = if (lastItem) offsetStart else offsetEnd
        }

        override fun onDrawOver(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
            val childCount = parent.childCount
            val itemCount = parent.adapter?.itemCount ?: 0
            // The last attached child never gets a divider after it.
            for (index in 0 until childCount - 1) {
                val child = parent.getChildAt(index)
                val position = parent.getChildAdapterPosition(child)
                // Stops at the second-to-last adapter item, so no divider is drawn between the
                // last two items. With 5 items all attached, dividers follow items 0, 1 and 2.
                val secondItem = position == itemCount - 2
                if (secondItem) {
                    break
                }
                // Starts the divider 8dp past the child's right edge, which is the middle of the
                // 16dp gap.
                val left = child.right + offsetEnd
                val right = left + backgroundDrawable.intrinsicWidth
                backgroundDrawable.setBounds(left, child.top, right, child.bottom)
                backgroundDrawable.color = divider.dividerColor
                backgroundDrawable.draw(canvas)
            }
        }
    }

    private fun updateNumVisibleItemsLater(view: RecyclerView, entity: MixedProductGroupEntity) {
        // Runs after the pending layout pass, when visible positions are available.
        view.post { updateNumVisibleItems(view, entity) }
    }

    private fun updateNumVisibleItems(view: RecyclerView, entity: MixedProductGroupEntity) {
        val layoutManager = view.layoutManager as? LinearLayoutManager
        layoutManager?.let {
            // Unlike computeVisibleItemCount, this value is not capped by the item count. It also
            // overwrites the previous value instead of keeping the larger one.
            val numVisibleItems = it.findLastVisibleItemPosition() + 1
            entity.numVisibleItems = numVisibleItems
        }
    }
}
