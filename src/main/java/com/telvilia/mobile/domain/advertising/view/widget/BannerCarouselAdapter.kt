/*
 * Feeds a horizontal banner list. setItems stores the links, a view type and a logger.
 * onCreateViewHolder then picks one of three item views, and onBindViewHolder sizes, fills and
 * wires each one. Sizing depends on the item count, so a lone banner gets the wide size and
 * several banners get the narrow one. Each bind logs an impression and sets a click handler that
 * opens the link and logs the click. The stored items also back getListItemEntity.
 */
package com.telvilia.mobile.domain.advertising.view.widget

import android.annotation.SuppressLint
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.telvilia.mobile.common.clickhook.ClickHookDispatcher
import com.telvilia.mobile.common.di.module.CommonModuleEntryPoint
import com.telvilia.mobile.common.dto.widget.LinkVO
import com.telvilia.mobile.commonui.widget.commonlist.handler.TrackingLogger
import com.telvilia.mobile.commonui.widget.commonlist.log.ViewEventLogHelper
import com.telvilia.mobile.domain.advertising.logger.viewable.ListItemEntityProvider
import dagger.hilt.android.EntryPointAccessors

class BannerCarouselAdapter : RecyclerView.Adapter<BannerCarouselItemViewHolder>(), ListItemEntityProvider {
    /**
     * Values setItems accepts for choosing the item view; any other value falls back to the
     * default BannerCarouselItemView.
     */
    companion object {
        const val typeDefault = 0
        const val typeSquareStroke = 1
        const val typeSquareRound = 2
    }

    /**
     * Written only by setItems and read by onCreateViewHolder, so setItems must run before holders
     * are created.
     */
    private var viewType = 0
    private val items = ArrayList<LinkVO>()
    private var loggerProvider: Lazy<TrackingLogger>? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BannerCarouselItemViewHolder {
        // The choice reads the field set by setItems, not the viewType argument, so every holder
        // in one list uses the same view class.
        return when (this.viewType) {
            typeSquareStroke -> BannerCarouselItemViewHolder(BannerSquareStrokeView(parent.context))
            typeSquareRound -> BannerCarouselItemViewHolder(BannerSquareRoundView(parent.context))
            else -> BannerCarouselItemViewHolder(BannerCarouselItemView(parent.context))
        }
    }

    override fun onBindViewHolder(viewHolder: BannerCarouselItemViewHolder, position: Int) {
        val view = viewHolder.itemView as CarouselItemView
        // One item takes the wide bind() size; two or more take the narrower unbind() size.
        if (itemCount == 1) {
            view.bind()
        } else {
            view.unbind()
        }
        val context = view.context
        val userSubComponent = EntryPointAccessors.fromApplication(context, CommonModuleEntryPoint::class.java)

        val schemeHandler = userSubComponent.schemeHandler
        val vo = items[position]
        view.setImage(vo.image?.url)
        // vo is captured at each bind, so a recycled view opens and logs the link it currently
        // shows, not the one it showed before.
        ClickHookDispatcher.setOnClickListener(view) { clickedView ->
            schemeHandler.handleUrl(view.context, vo.requestUri)
            ViewEventLogHelper.logClickAction(loggerProvider?.value, clickedView, vo.loggingVO)
        }
        // Runs on every bind, so scrolling a view back into place logs another impression.
        ViewEventLogHelper.logImpressionInstant(loggerProvider?.value, view, vo.loggingVO)
    }

    @SuppressLint("NotifyDataSetChanged")
    fun setItems(viewType: Int, links: List<LinkVO>?, loggerProviderLazy: Lazy<TrackingLogger>?) {
        this.viewType = viewType
        // Null or empty input keeps the old items and logger, but viewType is still overwritten.
        if (!links.isNullOrEmpty()) {
            items.clear()
            items.addAll(links)

            loggerProvider = loggerProviderLazy
            notifyDataSetChanged()
        }
    }

    override fun getItemCount() = items.size

    override fun getListItemEntity(position: Int): Any? {
        // Positions out of range give null rather than throwing.
        return items.getOrNull(position)
    }
}
