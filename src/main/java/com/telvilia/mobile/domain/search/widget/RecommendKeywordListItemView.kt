/*
 * Shows one recommended keyword as a capsule button. bind sets its styled text, tints the capsule
 * when the link gives a background colour, and passes clicks to an optional listener.
 */
package com.telvilia.mobile.domain.search.widget

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import androidx.core.view.ViewCompat
import com.telvilia.mobile.common.dto.widget.LinkVO
import com.telvilia.mobile.commonui.widget.WidgetUtil
import com.telvilia.mobile.commonui.widget.spannable.SpannedUtil
import com.telvilia.mobile.design.button.ButtonWithIcon
import com.telvilia.mobile.domain.search.R

class RecommendKeywordListItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Loaded once in init and reused by every bind, so the same drawable is wrapped and tinted
     * each time.
     */
    private var capsuleBackground: Drawable?
    private var keywordItem: ButtonWithIcon

    init {
        LayoutInflater.from(context).inflate(R.layout.search_view_item_recommend_keyword, this)
        keywordItem = findViewById(R.id.keyword_item)
        capsuleBackground = ContextCompat.getDrawable(context, R.drawable.search_bg_capsule_white_tint)
    }

    fun bind(linkVO: LinkVO, listener: KeywordClickListener?) {
        keywordItem.text = SpannedUtil.fromTextAttributes(linkVO.nameAttr)
        // Without a background in the link's style, the button keeps whatever background it
        // already has.
        linkVO.style?.background?.let { backgroundBluePrint ->
            capsuleBackground?.let { backgroundDrawable ->
                val wrappedDrawable = DrawableCompat.wrap(backgroundDrawable)
                DrawableCompat.setTint(
                    wrappedDrawable,
                    WidgetUtil.parseColorOrDefault(backgroundBluePrint, 15465451)
                )
                ViewCompat.setBackground(keywordItem, wrappedDrawable)
            }
        }

        // When listener is null, clicks are taken by the button but do nothing.
        keywordItem.setOnClickListener { view ->
            listener?.onItemClick(view, linkVO)
        }
    }

    interface KeywordClickListener {
        fun onItemClick(itemView: View, linkVO: LinkVO)
    }
}
