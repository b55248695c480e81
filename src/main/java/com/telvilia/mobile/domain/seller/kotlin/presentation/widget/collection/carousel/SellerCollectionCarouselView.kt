/*
 * Renders one seller collection group as a horizontal carousel. setData hides the content when the
 * group is null or has no entities; otherwise setChildViews wires, in order, the snap mode,
 * header, items and see-more footer, then the scroll position, dot indicator, style and listeners.
 * Item clicks and swipe stops go to a listener or proxy when isLoggingOutside is set, and straight
 * to ComponentLogFacade otherwise. currentPosition is shared state: the swipe handler writes it
 * when scrolling stops, and updatePager reads it on the next bind.
 */
package com.telvilia.mobile.domain.seller.kotlin.presentation.widget.collection.carousel

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SnapHelper
import com.telvilia.mobile.common.clickhook.ClickHookDispatcher
import com.telvilia.mobile.common.dto.ListItemEntity
import com.telvilia.mobile.common.dto.ListItemEntity.ItemEvent
import com.telvilia.mobile.common.dto.product.HeaderVO
import com.telvilia.mobile.common.dto.widget.DividerVO
import com.telvilia.mobile.common.dto.widget.StyleVO
import com.telvilia.mobile.common.landing.SchemeHandler
import com.telvilia.mobile.common.logger.facade.ComponentLogFacade
import com.telvilia.mobile.commonui.widget.WidgetUtil
import com.telvilia.mobile.commonui.widget.commonlist.handler.InjectedImageLoadRequesterProxy
import com.telvilia.mobile.commonui.widget.commonlist.header.CommonHeaderViewFactory
import com.telvilia.mobile.commonui.widget.list.HorizontalItemType
import com.telvilia.mobile.commonui.widget.list.viewholder.IViewHolder
import com.telvilia.mobile.commonui.widget.scrollcontrol.ScrollPositionKeeper
import com.telvilia.mobile.commonui.widget.spannable.SpannedUtil
import com.telvilia.mobile.domain.seller.databinding.ItemSellerCollectionCarouselBinding
import com.telvilia.mobile.domain.seller.kotlin.model.dto.OnSellerAdapterEventListener
import com.telvilia.mobile.domain.seller.kotlin.model.dto.SellerCollectionEntity
import com.telvilia.mobile.domain.seller.kotlin.model.dto.SellerCollectionGroupEntity
import com.telvilia.mobile.domain.seller.kotlin.presentation.widget.list.SellerViewInnerItemListener
import com.telvilia.mobile.domain.seller.scopedmodule.SellerCollectionListItemProxy
import com.telvilia.mobile.foundation.util.CollectionUtil
import com.telvilia.mobile.foundation.util.view.Dp
import com.telvilia.mobile.image.loader.ImageLoader
import dagger.hilt.android.AndroidEntryPoint
import kotlin.Lazy
import kotlin.math.max
import kotlin.math.min

@AndroidEntryPoint
class SellerCollectionCarouselView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0,
) : Hilt_SellerCollectionCarouselView(context, attrs, defStyle), IViewHolder<SellerCollectionGroupEntity> {

    /**
     * Inflated with attachToRoot true, so the layout becomes this view's child at construction; it
     * is declared above init because initializers run in declaration order and initViews already
     * reads it.
     */
    private val binding = ItemSellerCollectionCarouselBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * Stays null until createScrollKeeper is called, and the safe call in setChildViews then skips
     * restoring.
     */
    private var scrollPositionKeeper: ScrollPositionKeeper? = null
    /**
     * Holds the first fully visible index from the last idle scroll, which can be -1 when no item
     * is completely visible; updatePager reads it on the next bind.
     */
    private var currentPosition = 0
    /**
     * One instance is reused across binds; attaching it to null detaches it from the list.
     */
    private val pagerSnapHelper: SnapHelper = PagerSnapHelper()

    /**
     * Both are assigned in setupRecyclerView during init, so they are ready before any setData
     * call.
     */
    lateinit var adapter: SellerCarouselRecyclerViewAdapter
    lateinit var layoutManager: LinearLayoutManager

    /**
     * All three link-click handlers read this; reading it before it is assigned throws
     * UninitializedPropertyAccessException.
     */
    lateinit var schemeHandler: SchemeHandler

    /**
     * Used only when isLoggingOutside is set and no listener was given; if this is null, the click
     * or swipe is dropped.
     */
    var lazySellerCollectionListItemProxy: Lazy<SellerCollectionListItemProxy>? = null

    /**
     * Handed to the adapter's registerViewHolderFactory on every bind.
     */
    var lazyImageLoadRequesterProxy: Lazy<InjectedImageLoadRequesterProxy>? = null

    init {
        initViews()
    }

    /**
     * Uses a horizontal, non-reversed layout with fixed size; clearOnScrollListeners removes any
     * listeners already on the list at setup.
     */
    private fun setupRecyclerView() {
        layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        adapter = SellerCarouselRecyclerViewAdapter()

        with(binding.recyclerView) {
            setHasFixedSize(true)
            setLayoutManager(this@SellerCollectionCarouselView.layoutManager)
            setAdapter(this@SellerCollectionCarouselView.adapter)
            clearOnScrollListeners()
        }
    }

    private fun initViews() {
        setupRecyclerView() // RecyclerView 세팅
    }

    private fun isRdsCarouselHeader(header: HeaderVO?): Boolean{
        return HorizontalItemType.HeaderType.RDS_CAROUSEL == HorizontalItemType.resolveHeaderType(header)
    }

    /**
     * A null group counts as empty, so contentLayout is gone and nothing else is rebound.
     */
    override fun setData(vo: SellerCollectionGroupEntity?) {
        val isVisible = !vo?.entityList.isNullOrEmpty()
        WidgetUtil.setVisibleOrGone(binding.contentLayout, isVisible)
        if (!isVisible) return

        vo?.let {
            setChildViews(it)
        }
    }

    private fun setChildViews(vo: SellerCollectionGroupEntity) {
        // In pager mode the snap helper settles each fling on a single item; otherwise it is
        // detached for free scrolling.
        if (vo.isNotPager) {
            pagerSnapHelper.attachToRecyclerView(null)
        } else {
            pagerSnapHelper.attachToRecyclerView(binding.recyclerView)
        }

        // adjustStyle later applies the same style's background and divider through WidgetUtil.
        vo.style?.let { style ->
            binding.contentLayout.setBackgroundColor(WidgetUtil.parseColor(style.background))
        }

        bindHeader(vo)

        // Only whether these images exist is checked here; nothing is loaded into them.
        WidgetUtil.setVisibleOrGone(binding.shadowImage, vo.shadowImage != null)
        WidgetUtil.setVisibleOrGone(binding.frontTagImage, vo.frontTagImage != null)

        adapter.registerViewHolderFactory(lazyImageLoadRequesterProxy) // ViewFactory 등록

        // 아이템 세팅
        adapter.setItemList(vo.entityList)

        // More Link 존재 시
        if (vo.hasSeeMore) {
            // A new footer view is built on each bind; its click opens the group's moreLink.
            val view = SellerCollectionSeeMoreView(context)
            ClickHookDispatcher.setOnClickListener(view) { onMoreLinkClick(vo, this@SellerCollectionCarouselView, it) }
            adapter.setFooterView(view)
        }
        // A full refresh after both the items and the footer are set.
        adapter.notifyDataSetChanged()

        // isMoveFirstEntity forces a reset to the start; otherwise the keeper, if one exists,
        // restores the saved offset.
        if (vo.isMoveFirstEntity) {
            layoutManager.scrollToPosition(0)
        } else {
            scrollPositionKeeper?.restorePosition(null)
        }

        WidgetUtil.applyStyleSpacingOrMargin(binding.recyclerView, vo.listStyle, true)
        // Uses the position recorded by the last idle scroll, so the indicator survives a rebind.
        updatePager(vo, currentPosition)
        adjustStyle(vo)
        // Passing a null listener means outside-logged events go to the injected proxy.
        bindEventListeners(null, vo)

        // An exposure log is sent on every bind that reaches this point.
        vo.loggingVO?.let { ComponentLogFacade.sendExposureLogs(it) }
    }

    private fun bindHeader(vo: SellerCollectionGroupEntity) {
        // The RDS header and the plain title layout are mutually exclusive; exactly one of them is
        // made visible.
        if (isRdsCarouselHeader(vo.header)) {
            binding.rdsTitleLayout.visibility = View.VISIBLE
            binding.titleLayout.visibility = View.GONE

            val factory = CommonHeaderViewFactory()
            val headerView = factory.createdHeaderView(context, vo.header) {
                onHeaderLinkClick(this, vo, it)
            }
            // Removing the old header first stops repeated binds from stacking header views.
            binding.rdsTitleLayout.removeAllViews()
            binding.rdsTitleLayout.addView(headerView)
        } else {
            bindHeaderContent(vo)
        }
    }

    /**
     * A null moreLink URL becomes an empty string. When logging is outside, the group entity is
     * reported as a CLICK through its own itemEventListener; otherwise the moreLink click log is
     * sent here.
     */
    private fun onHeaderLinkClick(view: SellerCollectionCarouselView, vo: SellerCollectionGroupEntity, targetView: View) {
        view.schemeHandler.handleUrl(targetView.context, vo.header?.moreLink?.url ?: "")
        if (vo.isLoggingOutside)
            vo.itemEventListener?.onEvent(ItemEvent.CLICK, targetView, vo)
        else
            ComponentLogFacade.sendClickLogs(vo.header?.moreLink?.loggingVO)
    }

    private fun bindHeaderContent(vo: SellerCollectionGroupEntity) {
        binding.rdsTitleLayout.visibility = View.GONE
        binding.titleLayout.visibility = View.VISIBLE

        // The icon is shown and loaded only for a non-blank URL, without animation.
        val isShowIconImage = !vo.header?.iconUrl.isNullOrBlank()
        WidgetUtil.setVisibleOrGone(binding.iconImage, isShowIconImage)
        if (isShowIconImage) {
            ImageLoader.newRequester()
                .load(vo.header?.iconUrl)
                .dontAnimate()
                .into(binding.iconImage)
        }

        val isShowTitleText = !vo.header?.nameAttr.isNullOrEmpty()
        if (isShowTitleText) {
            val builder = SpannedUtil.buildSpannableList(context, vo.header?.nameAttr)
            binding.titleText.text = builder
        }

        val hasMoreTitle = !vo.header?.moreLink?.title.isNullOrBlank()
        val hasMoreUrl = !vo.header?.moreLink?.url.isNullOrBlank()
        // The arrow button needs both a title and a URL; either one alone keeps it hidden.
        val isHasForMoreTitle = hasMoreTitle && hasMoreUrl
        WidgetUtil.setVisibleOrGone(binding.moreInfoArrowButton, isHasForMoreTitle)
        if (isHasForMoreTitle) {
            val moreTitle = vo.header?.moreLink?.title ?: ""
            binding.moreInfoArrowButton.text = moreTitle

            // A styled title, when present, replaces the plain title just set.
            vo.header?.moreLink?.styledTitle?.let { styledTitle ->
                binding.moreInfoArrowButton.text = SpannedUtil.toSpannableFromAttribute(context, styledTitle)
            }
            ClickHookDispatcher.setOnClickListener(binding.moreInfoArrowButton) {
                onHeaderTitleClick(this, vo, it)
            }
        }

        // The whole title row is hidden when none of the icon, title or more-button parts shows.
        val isVisibleHeader = isShowIconImage || isShowTitleText || isHasForMoreTitle
        WidgetUtil.setVisibleOrGone(binding.titleLayout, isVisibleHeader)
    }

    /**
     * Uses the same routing as onHeaderLinkClick, for the plain-header arrow button.
     */
    private fun onHeaderTitleClick(view: SellerCollectionCarouselView, vo: SellerCollectionGroupEntity, targetView: View) {
        view.schemeHandler.handleUrl(targetView.context, vo.header?.moreLink?.url ?: "")
        if (vo.isLoggingOutside)
            vo.itemEventListener?.onEvent(ItemEvent.CLICK, targetView, vo)
        else
            ComponentLogFacade.sendClickLogs(vo.header?.moreLink?.loggingVO)
    }

    /**
     * A null style skips both the divider spacing and the background color.
     */
    fun applyStyleAndDivider(vo: StyleVO?, dividerVO: DividerVO?) {
        vo?.let {
            WidgetUtil.applyDividerSpacing(binding.contentLayout, it, dividerVO)
            WidgetUtil.applyBackgroundColor(binding.contentLayout, it)
        }
    }

    override fun adjustStyle(vo: SellerCollectionGroupEntity?) {
        // A default StyleVO is used when the group has none, so the divider is still applied.
        val style = vo?.style ?: StyleVO()
        applyStyleAndDivider(style, vo?.dividerVO)

        // An RDS header gets 10dp of horizontal padding, converted to pixels; this code does not
        // reset it for other headers.
        if (isRdsCarouselHeader(vo?.header)) {
            binding.recyclerView.setPadding(
                Dp.toPixels(10, context), 0, Dp.toPixels(10, context), 0
            )
        }
    }

    /**
     * Returns with no log when moreLink is null; navigation needs a non-null target view, but the
     * click log is sent either way.
     */
    private fun onMoreLinkClick(vo: SellerCollectionGroupEntity, view: SellerCollectionCarouselView, targetView: View?) {
        if (vo.moreLink == null) return
        targetView?.let { view.schemeHandler.handleUrl(it.context, vo.moreLink?.url) }
        ComponentLogFacade.sendClickLogs(vo.moreLink?.loggingVO)
    }

    /**
     * This must be called before setData for the scroll offset to be restored.
     */
    fun createScrollKeeper() {
        scrollPositionKeeper = ScrollPositionKeeper(binding.recyclerView)
    }

    fun bindEventListeners(listener: SellerViewInnerItemListener?, entity: SellerCollectionGroupEntity) {
        // The list and the flag are captured at bind time, so the listeners act on this group's
        // data.
        val entityList = entity.entityList
        val isLoggingOutside = entity.isLoggingOutside

        adapter.setEventListener(object : OnSellerAdapterEventListener<ListItemEntity> {
            override fun onAdapterEvent(adapterEvent: ItemEvent, view: View, listItemWrapper: ListItemEntity, position: Int, payload: Any?) {
                handleItemClick(adapterEvent, isLoggingOutside, listener, listItemWrapper, view)
            }
        })

        binding.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                handleItemSwipe(newState, entityList, isLoggingOutside, listener)
            }
        })
    }

    /**
     * The indicator shows only in pager mode with hasDotIndicator set and a non-empty list; every
     * other case hides it.
     */
    private fun updatePager(vo: SellerCollectionGroupEntity?, currentPosition: Int) {
        if (vo == null || vo.isNotPager || !vo.hasDotIndicator || vo.entityList.isEmpty()) {
            binding.carouselDotPageIndicator.visibility = View.GONE
            return
        }

        // Page count equals the entity count; the indicator is initialized before the current page
        // is set.
        binding.carouselDotPageIndicator.setPageCount(CollectionUtil.size(vo.entityList))
        binding.carouselDotPageIndicator.initIndicator()
        binding.carouselDotPageIndicator.setCurrentPage(currentPosition)
    }

    private fun handleItemClick(
        event: ItemEvent,
        isLoggingOutside: Boolean,
        listener: SellerViewInnerItemListener?,
        listItemWrapper: ListItemEntity,
        targetView: View
    ) {
        // Only CLICK events are handled; a listener wins over the proxy, and without outside
        // logging only SellerCollectionEntity items are logged.
        if(event == ItemEvent.CLICK) {
            if (isLoggingOutside && listener != null)
                listener.onInnerItemClick(listItemWrapper, targetView)
            else if (isLoggingOutside)
                lazySellerCollectionListItemProxy?.value?.actionClick(listItemWrapper, targetView)
            else if (listItemWrapper is SellerCollectionEntity)
                ComponentLogFacade.sendClickLogs(listItemWrapper.logging)
        }
    }

    private fun handleItemSwipe(
        newState: Int,
        entityList: List<*>,
        isLoggingOutside: Boolean,
        listener: SellerViewInnerItemListener?
    ) {
        // Acts only when scrolling settles, so each swipe is handled once rather than on every
        // drag or settle state.
        if (newState != RecyclerView.SCROLL_STATE_IDLE) return

        // Snapping in pager mode leaves one item fully in view; without a snap helper this can
        // return -1.
        val itemPosition: Int = layoutManager.findFirstCompletelyVisibleItemPosition()
        currentPosition = itemPosition
        // Clamped to the indicator's children, for example position 7 with 5 dots shows page 4,
        // and -1 shows page 0; the stored currentPosition stays unclamped.
        binding.carouselDotPageIndicator.setCurrentPage(max(0, min((binding.carouselDotPageIndicator.childCount - 1), currentPosition)))

        // getOrNull yields null for -1 or an out-of-range index, so the listener or proxy may
        // receive a null entity.
        val entity = entityList.getOrNull(itemPosition) as SellerCollectionEntity?
        if (isLoggingOutside && listener != null)
            listener.onInnerItemSwipe(entity, itemPosition)
        else if (isLoggingOutside)
            lazySellerCollectionListItemProxy?.value?.actionSwipe(entity, itemPosition)
        else if (entity != null) {
            entity.logging?.let { logging ->
                logging.loggingBypass?.exposureSchema?.mandatory?.put("searchIndex", entity.index)
                ComponentLogFacade.sendExposureLogs(logging)
            }
        }
    }
}
