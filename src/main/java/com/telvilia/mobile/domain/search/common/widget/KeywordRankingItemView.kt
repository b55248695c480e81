/*
 * Binds one LinkVO into a ranking row: subNameAttr fills the number text, nameAttr fills the
 * title, and the resource's iconUrl, when present, is loaded into the icon by ImageLoader. Views
 * are looked up once in init from the inflated layout, so bind can be called repeatedly, as a
 * recycled row needs.
 */
package com.telvilia.mobile.domain.search.common.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import com.telvilia.mobile.common.dto.widget.LinkVO
import com.telvilia.mobile.commonui.widget.spannable.SpannedUtil
import com.telvilia.mobile.domain.search.common.R
import com.telvilia.mobile.domain.search.common.util.KeywordRankingViewItemSource
import com.telvilia.mobile.domain.search.common.widget.adapter.KeywordRankingGridAdapter
import com.telvilia.mobile.image.loader.ImageLoader

/**
 * KeywordRanking > KeywordRankingItemView (LinkVO parsing 구조)
 */
class KeywordRankingItemView @JvmOverloads constructor(context: Context, attr: AttributeSet? = null, defStyle: Int = 0) : RelativeLayout(context, attr, defStyle), KeywordRankingViewItemSource {
    lateinit var numTextView: TextView
    lateinit var titleTextView: TextView
    lateinit var iconImageView: ImageView

    init{
        val view = View.inflate(context, R.layout.search_view_item_keyword_ranking, this)

        numTextView = view.findViewById(R.id.item_number)
        titleTextView = view.findViewById(R.id.item_title)
        iconImageView = view.findViewById(R.id.item_icon)
    }

    fun bind(item: LinkVO, itemClickListener: KeywordRankingGridAdapter.OnItemClickListener?) {
        numTextView.text = SpannedUtil.toSpannedText(item.subNameAttr)

        titleTextView.text = SpannedUtil.toSpannedText(item.nameAttr)

        item.resource?.let {
            // A null resource or empty iconUrl skips loading and leaves the icon view as it was.
            if (!it.iconUrl.isNullOrEmpty()) {
                ImageLoader.create()
                    .setUrl(it.iconUrl, true)
                    .into(iconImageView)
            }
        }
        // Each bind replaces the click listener, so taps report the latest item; a null listener
        // makes taps do nothing.
        this.setOnClickListener { itemClickListener?.onItemClick(it, item) }
    }
}
