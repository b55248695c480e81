/*
 * Renders one trending keyword as a chip. bindLink shows the chip only when the link carries an
 * rdsComponent, styles it as a medium green tinted chip, and forwards taps to the listener with
 * the view and the link.
 */
package com.telvilia.mobile.domain.plp.presentation.view.widget

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import com.telvilia.mobile.common.clickhook.ClickHookDispatcher
import com.telvilia.mobile.common.dto.widget.LinkVO
import com.telvilia.mobile.commonui.rds.ChipUtil
import com.telvilia.mobile.domain.plp.R
import com.telvilia.mobile.rds.parts.Chip
import com.telvilia.mobile.rds.parts.RdsComponentSize
import com.telvilia.mobile.rds.parts.Type

class TrendingKeywordListItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private var backgroundDrawable: Drawable? = null

    private var keywordChip: Chip

    init {
        LayoutInflater.from(context).inflate(R.layout.plp_view_item_trending_keyworld, this)
        backgroundDrawable = ContextCompat.getDrawable(context, R.drawable.plp_bg_capsule_white_tint)
        keywordChip = findViewById(R.id.rdsKeywordItem)
    }

    /**
     * Can be called again on a reused view. The gone branch hides the chip but keeps its earlier
     * text and click listener.
     */
    fun bindLink(link: LinkVO, keywordClickListener: KeywordClickListener?) {
        if (link.rdsComponent != null) {
            keywordChip.visibility = VISIBLE
            keywordChip.text = link.name
            // The null check above makes the !! safe here, since the property is read again in the
            // same call.
            ChipUtil.applyStyle(keywordChip, link.rdsComponent!!, Type.TINT, Chip.ColorSet.GREEN, RdsComponentSize.MEDIUM)
            // Registered through ClickHookDispatcher rather than directly. A null listener makes
            // taps do nothing.
            ClickHookDispatcher.setOnClickListener(keywordChip, View.OnClickListener { v: View? ->
                keywordClickListener?.onKeywordClick(v!!, link)
            })
        } else {
            keywordChip.visibility = GONE
        }
    }

    /**
     * Implemented by the owner of the list to receive taps on a keyword together with its LinkVO.
     */
    interface KeywordClickListener {
        fun onKeywordClick(view: View, vo: LinkVO)
    }
}
