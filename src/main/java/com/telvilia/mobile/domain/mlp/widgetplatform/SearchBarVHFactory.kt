/*
 * Builds and binds the search bar row of a common list from a LinkEntity. The factory always
 * inflates quick_search_bar_item and wraps it in QuickSearchBarViewHolder. Each bind does four
 * things: it logs an impression, applies the link's style to the row, sets the bar's text from the
 * link's name attributes, and sends taps on either the bar or its edit text to the navigator. The
 * logger and the navigator are injected lazily, so each is resolved on its first use inside
 * bindItem.
 */
package com.telvilia.mobile.domain.mlp.widgetplatform

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.telvilia.mobile.common.clickhook.ClickHookDispatcher
import com.telvilia.mobile.common.dto.widget.LinkEntity
import com.telvilia.mobile.common.dto.widget.StyleVO
import com.telvilia.mobile.common.module.di.lazyInject
import com.telvilia.mobile.commonui.R
import com.telvilia.mobile.commonui.widget.WidgetUtil
import com.telvilia.mobile.commonui.widget.commonlist.handler.TrackingLogger
import com.telvilia.mobile.commonui.widget.commonlist.log.ViewEventLogHelper
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.CommonViewHolder
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.CommonViewHolderFactory
import com.telvilia.mobile.commonui.widget.spannable.SpannedUtil
import com.telvilia.mobile.domain.mlp.interfaces.widget.CommonListEntityNavigator
import com.telvilia.mobile.foundation.util.view.Dp
import com.telvilia.mobile.rds.units.search.SearchBar

open class SearchBarVHFactory : CommonViewHolderFactory<LinkEntity> {

    override fun createViewHolder(parent: ViewGroup): CommonViewHolder<LinkEntity> {
        // attachToRoot is false because the RecyclerView attaches the view itself.
        val itemView = LayoutInflater.from(parent.context)
            .inflate(R.layout.quick_search_bar_item, parent, false)
        return QuickSearchBarViewHolder(itemView)
    }

    class QuickSearchBarViewHolder(itemView: View) : CommonViewHolder<LinkEntity>(itemView) {
        private val trackingLogger by lazyInject<TrackingLogger>()
        /**
         * navigator.value may be null, and a tap then does nothing.
         */
        private val navigator by lazyInject<CommonListEntityNavigator>()

        /**
         * Looked up once per holder, and the holder is reused for many items.
         */
        private val searchBar: SearchBar = itemView.findViewById(R.id.search_bar_button)

        override fun bindItem(entity: LinkEntity?) {
            // Runs on every bind, including when entity is null.
            ViewEventLogHelper.logImpressionMarking(trackingLogger.value, itemView, entity)

            applyStyle(entity?.link?.style)

            searchBar?.let {
                // A null or empty nameAttr list passes null as the text. Otherwise the attributes
                // are merged into one spannable.
                it.setTextWithNotify(entity?.link?.nameAttr?.takeIf { textList -> textList.isNotEmpty() }?.let { textList ->
                    SpannedUtil.buildSpannableList(
                        itemView.context,
                        textList
                    )
                }, false)
            }
            // The entity is captured when bindItem runs. The same listener is set on both the edit
            // text and the bar, so a tap on either lands on the same entity.
            val listener = View.OnClickListener { navigator.value?.landing(entity, itemView) }
            ClickHookDispatcher.setOnClickListener(searchBar.editText, listener)
            ClickHookDispatcher.setOnClickListener(searchBar, listener)
        }

        private fun applyStyle(backgroundStyle: StyleVO?) {
            backgroundStyle?.let {
                // Only a positive height replaces the background view's layout height, which is
                // converted from dp. Zero or a negative value keeps the inflated height.
                if (it.height > 0) {
                    searchBar.findViewById<View>(R.id.background_view).layoutParams.height =
                        Dp.convertToPixels(itemView.context, it.height)
                }
                itemView.setPadding(
                    Dp.convertToPixels(itemView.context, it.paddingLeft),
                    Dp.convertToPixels(itemView.context, it.paddingTop),
                    Dp.convertToPixels(itemView.context, it.paddingRight),
                    Dp.convertToPixels(itemView.context, it.paddingBottom)
                )
                // The row background comes from the style, with Color.WHITE as the default.
                itemView.setBackgroundColor(WidgetUtil.parseColorOrDefault(it.background, Color.WHITE))
                // The bar itself is forced to white with no padding, so the visible spacing and
                // colour around it come from itemView.
                searchBar.setBackgroundColor(Color.WHITE)
                searchBar.setPadding(0, 0, 0, 0)
            }
        }
    }

}
