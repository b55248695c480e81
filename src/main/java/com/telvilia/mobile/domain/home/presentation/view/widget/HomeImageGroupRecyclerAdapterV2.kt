/*
 * Feeds a ViewPager2 carousel from a link group. bindLinkGroup swaps in the links, style, resource
 * and view type together and redraws. Every adapter position is folded onto a real link index with
 * rem, so the inherited infinite paging can repeat the list. onCreateViewHolder builds either an
 * IntuitiveBannerView or an ImageGroupItemView from the view type and hands each the shared scheme
 * handler and lazy collaborators, and ViewHolder.bind dispatches on that view class.
 * attachViewPager must run before binding for the image download listener to reach the views, and
 * release drops it again.
 */
package com.telvilia.mobile.domain.home.presentation.view.widget

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.telvilia.mobile.common.dto.product.ResourceVO
import com.telvilia.mobile.common.dto.widget.CommonViewType
import com.telvilia.mobile.common.dto.widget.LinkGroupEntity
import com.telvilia.mobile.common.dto.widget.LinkVO
import com.telvilia.mobile.common.dto.widget.StyleVO
import com.telvilia.mobile.common.landing.SchemeHandler
import com.telvilia.mobile.common.wrapper.CrashlyticsWrapper
import com.telvilia.mobile.commonui.widget.IntuitiveBannerView
import com.telvilia.mobile.commonui.widget.WidgetUtil
import com.telvilia.mobile.commonui.widget.commonlist.handler.InjectedImageLoadRequesterProxy
import com.telvilia.mobile.commonui.widget.commonlist.handler.ListItemEntityNavigator
import com.telvilia.mobile.commonui.widget.commonlist.handler.TrackingLogger
import com.telvilia.mobile.commonui.widget.viewpager.C1ItemViewType
import com.telvilia.mobile.commonui.widget.viewpager.InfiniteRecyclerViewPagerAdapter
import com.telvilia.mobile.foundation.util.CollectionUtil
import com.telvilia.mobile.image.loader.ImageDownLoadListener

/**
 * The image-load proxy, tracking logger and navigator are copied into each item view when it is
 * created, so assigning them later only reaches views created afterwards.
 */
class HomeImageGroupRecyclerAdapterV2(
    private val schemeHandler: SchemeHandler,
    private val crashlyticsWrapper: CrashlyticsWrapper,
    var lazyImageLoadRequesterProxy: Lazy<InjectedImageLoadRequesterProxy>?
) : InfiniteRecyclerViewPagerAdapter<HomeImageGroupRecyclerAdapterV2.ViewHolder>() {
    /**
     * Starts empty and is replaced as a whole by updateData, never edited in place; getRealCount
     * reads its size.
     */
    private var entityList: List<LinkVO> = mutableListOf()
    private var groupStyle: StyleVO? = null
    private var resource: ResourceVO? = null
    private var commonViewType: CommonViewType? = null
    var lazyListItemEntityNavigator: Lazy<ListItemEntityNavigator>? = null
    private var viewPager: ViewPager2? = null
    private var imageDownLoadListener: ImageDownLoadListener? = null
    var lazyTrackingLogger: Lazy<TrackingLogger>? = null

    /**
     * Maps the link at the folded index to a C1ItemViewType id by its viewType name; for example,
     * with 3 links, position 7 reads link 1. onCreateViewHolder receives this id to pick the view
     * class.
     */
    override fun getItemViewType(position: Int): Int {
        return C1ItemViewType.findByName(
            entityList.elementAtOrNull(position.rem(getRealCount()))?.viewType
        ).id
    }

    override fun getRealCount(): Int = CollectionUtil.size(entityList)

    /**
     * Returns early when no link exists at the folded index, skipping spacing and binding.
     * Otherwise margins come from the group style, and then the holder binds the link with its
     * real index rather than the adapter position.
     */
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val linkItemData = entityList.elementAtOrNull(position.rem(getRealCount())) ?: return
        WidgetUtil.applyStyleSpacingOrMargin(
            holder.itemView,
            groupStyle,
            true
        )
        holder.bind(
            linkItemData,
            position.rem(getRealCount()),
            groupStyle,
            resource,
            commonViewType,
            imageDownLoadListener
        )
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val context = parent.context
        val itemView: View
        // Only INTUITIVE_C1 gets a banner view; every other id falls back to ImageGroupItemView.
        if (viewType == C1ItemViewType.INTUITIVE_C1.id) {
            itemView = IntuitiveBannerView(context).also {
                it.lazyImageLoadRequesterProxy = lazyImageLoadRequesterProxy
                it.lazyTrackingLogger = lazyTrackingLogger
                it.lazyListItemEntityNavigator = lazyListItemEntityNavigator
                it.schemeHandler = schemeHandler
            }
        } else {
            itemView = ImageGroupItemView(context).also {
                it.lazyImageLoadRequesterProxy = lazyImageLoadRequesterProxy
                it.lazyTrackingLogger = lazyTrackingLogger
                it.lazyListItemEntityNavigator = lazyListItemEntityNavigator
                it.schemeHandler = schemeHandler
            }
        }
        return ViewHolder(itemView)
    }

    /**
     * Stores the listener that onBindViewHolder passes to each bound view; before this runs, or
     * after release, views receive null.
     */
    fun attachViewPager(viewPager: ViewPager2, imageDownLoadListener: ImageDownLoadListener) {
        this.viewPager = viewPager
        this.imageDownLoadListener = imageDownLoadListener
    }

    fun bindLinkGroup(item: LinkGroupEntity) {
        updateData(
            item.entityList as List<LinkVO>,
            item.groupStyle,
            item.resourceVO,
            item.commonViewType
        )
    }

    fun release() {
        viewPager = null
        imageDownLoadListener = null
    }

    /**
     * All four values are set before notifyDataSetChanged, so every rebind sees one consistent
     * group; the full refresh also redraws repeated positions that fold onto the same link.
     */
    private fun updateData(
        entityList: List<LinkVO>,
        groupStyle: StyleVO?,
        resource: ResourceVO?,
        commonViewType: CommonViewType?
    ) {
        this.entityList = entityList
        this.groupStyle = groupStyle
        this.resource = resource
        this.commonViewType = commonViewType
        notifyDataSetChanged()
    }

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        fun bind(
            linkItemData: LinkVO,
            position: Int,
            groupStyle: StyleVO?,
            resource: ResourceVO?,
            commonViewType: CommonViewType?,
            imageDownLoadListener: ImageDownLoadListener?
        ) {
            // The branch matches the class chosen in onCreateViewHolder; banner views get no
            // resource, and any other view class is left unbound.
            when (val view = itemView) {
                is ImageGroupItemView -> view.bind(
                    linkItemData,
                    groupStyle,
                    resource,
                    position,
                    commonViewType,
                    imageDownLoadListener
                )
                is IntuitiveBannerView -> view.bindBanner(
                    linkItemData,
                    groupStyle,
                    commonViewType,
                    position,
                    imageDownLoadListener
                )
                else -> {
                    /* No Process */
                }
            }
        }
    }
}
