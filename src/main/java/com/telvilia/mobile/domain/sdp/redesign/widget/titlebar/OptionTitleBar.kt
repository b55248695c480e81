/*
 * A white horizontal title bar that inflates a back button and a title view into itself and fixes
 * its own width, height, left padding and background on construction. Callers attach a back
 * listener and pass navigation data, which decides whether the whole bar shows.
 */
package com.telvilia.mobile.domain.sdp.redesign.widget.titlebar

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import com.telvilia.mobile.domain.sdp.R
import com.telvilia.mobile.domain.sdp.common.util.SdpTextUtil
import com.telvilia.mobile.domain.sdp.databinding.ProductDetailViewOptionTitleBarBinding
import com.telvilia.mobile.domain.sdp.redesign.dto.NavigationItemDTO
import com.telvilia.mobile.foundation.util.view.dpToPx
import com.telvilia.mobile.rds.parts.util.dimenPx
import com.telvilia.mobile.rds.parts.util.colorDrawable

class OptionTitleBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    /**
     * Inflating with this view as parent attaches the layout's children directly into the bar.
     */
    private val binding = ProductDetailViewOptionTitleBarBinding.inflate(LayoutInflater.from(context), this)

    init {
        orientation = HORIZONTAL
        val layoutParams = LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            context.dimenPx(R.dimen.sdp_titlebar_height_flat)
        )
        // Only the left edge is padded (12 dp), so content starts inset while the other edges stay
        // flush.
        setPadding(dpToPx(12, context), 0, 0, 0)
        this.layoutParams = layoutParams
        background = context.colorDrawable(R.color.rds_white)
    }

    fun setBackButtonListener(onClickListener: OnClickListener) {
        binding.imageButton.setOnClickListener(onClickListener)
    }

    /**
     * A non-null item passes its title to SdpTextUtil.y and sets the bar VISIBLE, so a bar hidden
     * by an earlier null call reappears.
     */
    fun setData(navigationItemDTO: NavigationItemDTO?) {
        navigationItemDTO?.let { item ->
            SdpTextUtil.y(binding.titleTextView, item.title)
            visibility = View.VISIBLE
        }

        // Null hides the bar with GONE, so it also takes no layout space.
        if (navigationItemDTO == null) {
            visibility = View.GONE
        }
    }

}
