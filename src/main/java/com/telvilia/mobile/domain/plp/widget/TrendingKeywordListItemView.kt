/*
 * Shows one trending keyword as a chip, styled through ChipUtil with the green color set, tint
 * type and medium size. The chip is visible only when the link carries an rdsComponent; otherwise
 * it is hidden. Clicks on the chip are passed to the given KeywordClickListener together with the
 * bound link.
 */
package com.telvilia.mobile.domain.plp.widget

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout

import androidx.core.content.ContextCompat

import com.telvilia.mobile.common.dto.widget.LinkVO
import com.telvilia.mobile.commonui.rds.ChipUtil
import com.telvilia.mobile.domain.plp.R
import com.telvilia.mobile.rds.parts.Chip
import com.telvilia.mobile.rds.parts.RdsComponentSize
import com.telvilia.mobile.rds.parts.Type

class TrendingKeywordListItemView  @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0): FrameLayout(context, attrs, defStyleAttr) {
    init {
        val inflater = LayoutInflater.from(context)
        // With this view as root and no attach flag, the inflated layout is attached to this
        // FrameLayout.
        inflater.inflate(R.layout.plp_view_item_trending_keyworld, this)
    }

    private val capsuleBackground: Drawable? = ContextCompat.getDrawable(context, R.drawable.plp_bg_capsule_white_tint)

    private val keywordChip: Chip =  findViewById(R.id.rdsKeywordItem)

    /**
     * Each bind sets a new click listener that captures the current link, so a recycled view
     * reports the item it now shows. A null listener makes clicks do nothing.
     */
    fun bind(link: LinkVO, listener : KeywordClickListener?) {
        val rdsCompo =  link.rdsComponent

        val colorSetType = Chip.ColorSet.GREEN
        rdsCompo?.let { component ->
            keywordChip.visibility = View.VISIBLE

            keywordChip.text = link.name
            ChipUtil.applyStyle(keywordChip, component, Type.TINT, colorSetType, RdsComponentSize.MEDIUM)
            keywordChip.setOnClickListener {
                listener?.onClick(it, link)
            }
        } ?: run {
            keywordChip.visibility = View.GONE
        }

    }

    /**
     * The caller receives the clicked view and the LinkVO bound at the time of the click.
     */
    interface KeywordClickListener {
        fun onClick(itemView: View, linkVO: LinkVO)
    }

}
