/*
 * Card variant that adds a creator name and a like count to the shared binding. bindData first
 * runs the parent's full binding, then sets the streamer name and the like row. Subclasses supply
 * the three extra views.
 */
package com.telvilia.mobile.domain.livestream.widget.view

import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView
import android.widget.TextView

import com.telvilia.mobile.domain.livestream.dto.LiveWidgetEntity
import com.telvilia.mobile.domain.livestream.util.NumberFormatter
import com.telvilia.mobile.domain.livestream.util.bindTextAttributes
import com.telvilia.mobile.rds.parts.util.gone
import com.telvilia.mobile.rds.parts.util.visible

abstract class LiveWidgetCardViewV0 @JvmOverloads
constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) : LiveWidgetCardView(context, attrs, defStyle) {

    protected abstract val liveLikeTextView: TextView
    protected abstract val liveLikeIconView: ImageView
    protected abstract val creatorNameView: TextView

    private fun bindLikeCount(data: LiveWidgetEntity) {
        // A null likeNum hides both the count and its icon; any other value, including 0, shows
        // them with the formatted count.
        if (data.likeNum != null) {
            liveLikeTextView.text = NumberFormatter.formatCount(data.likeNum)
            liveLikeTextView.visible()
            liveLikeIconView.visible()
        } else {
            liveLikeTextView.gone()
            liveLikeIconView.gone()
        }
    }

    override fun bindData(data: LiveWidgetEntity, position: Int) {
        super.bindData(data, position)
        creatorNameView.bindTextAttributes(data.streamerUserName)
        bindLikeCount(data)
    }

}
