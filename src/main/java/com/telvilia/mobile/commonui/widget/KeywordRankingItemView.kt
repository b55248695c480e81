/*
 * Implements KeywordRankingViewItemSource by inflating the layout into itself and exposing its
 * number, title and icon views. bindItem fills those views from a LinkVO and sends clicks to the
 * adapter's listener. The properties are assigned in init, so they are usable as soon as
 * construction finishes.
 */
package com.telvilia.mobile.commonui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import com.telvilia.mobile.common.clickhook.ClickHookDispatcher
import com.telvilia.mobile.common.dto.widget.LinkVO
import com.telvilia.mobile.commonui.R
import com.telvilia.mobile.commonui.widget.adapter.KeywordRankingGridAdapter
import com.telvilia.mobile.commonui.widget.spannable.SpannedUtil
import com.telvilia.mobile.domain.search.common.util.KeywordRankingViewItemSource
import com.telvilia.mobile.image.loader.ImageLoader

/**
 * Item view of the keyword ranking grid.
 */
class KeywordRankingItemView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : RelativeLayout(context, attrs, defStyleAttr), KeywordRankingViewItemSource {

    override var numTextView: TextView
    override var titleTextView: TextView
    override var iconImageView: ImageView

    init {
        // This view is the inflation root, so the children are attached directly and can be found
        // through the returned view.
        val view = View.inflate(context, R.layout.search_view_item_keyword_ranking, this)
        numTextView = view.findViewById(R.id.item_number)
        titleTextView = view.findViewById(R.id.item_title)
        iconImageView = view.findViewById(R.id.item_icon)
    }

    fun bindItem(link: LinkVO, listener: KeywordRankingGridAdapter.OnItemClickListener?) {
        // The number and title are built as spannable text from the link's attribute lists, not
        // from plain strings.
        numTextView.text = SpannedUtil.buildSpannableList(context, link.subNameAttr)
        titleTextView.text = SpannedUtil.buildSpannableList(context, link.nameAttr)

        val resource = link.resource
        // When there is no resource or its icon URL is null or empty, no load request is made and
        // iconImageView is left as it was.
        if (resource != null && !resource.iconUrl.isNullOrEmpty()) {
            ImageLoader.newRequester().load(resource.iconUrl, true).into(iconImageView)
        }

        // A new click handler replaces the previous one on each bind, so clicks always report the
        // most recently bound link.
        ClickHookDispatcher.setOnClickListener(this) { handleItemClick(listener, link, it) }
    }

    companion object {
        private fun handleItemClick(
            listener: KeywordRankingGridAdapter.OnItemClickListener?,
            link: LinkVO,
            v: View
        ) {
            // With a null listener, the click reaches this method but has no effect.
            listener?.onClick(v, link)
        }
    }
}
