/*
 * Renders one row of a text banner: an optional left icon, the styled text, and an optional right
 * icon. bindData fills each part. Icons get their size and margins converted from dp, and a
 * missing icon is hidden. The row's align value then sets the horizontal bias of the left icon's
 * layout params, which places the row's content at the start or in the centre. The row fills the
 * parent's width and wraps its height.
 */
package com.telvilia.mobile.platform.member.positionedbanner.view.textlist

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import com.bumptech.glide.Glide
import com.telvilia.mobile.foundation.util.view.Dp
import com.telvilia.mobile.platform.member.databinding.MemberItemViewPositionedTextBannerBinding
import com.telvilia.mobile.platform.member.dto.ui.ImageVO
import com.telvilia.mobile.platform.member.dto.ui.PositionedTextBannerAlign
import com.telvilia.mobile.platform.member.dto.ui.PositionedTextBannerVO
import com.telvilia.mobile.platform.member.log.MemberLoggerRequestListener
import com.telvilia.mobile.platform.member.util.SpannedUtil
import com.telvilia.mobile.rds.parts.util.setGone
import com.telvilia.mobile.rds.parts.util.setVisible

class PositionedTextBannerItemView @JvmOverloads constructor(
    context: Context, set: AttributeSet? = null, defStyle: Int = 0
) : ConstraintLayout(context, set, defStyle) {
    /**
     * Inflating with this as the parent attaches the layout's children directly to this
     * ConstraintLayout.
     */
    private val binding = MemberItemViewPositionedTextBannerBinding.inflate(LayoutInflater.from(context), this)

    init {
        // Set here so that a row added by an adapter fills the list's width; a row without params
        // would fall back to RecyclerView's defaults.
        layoutParams = ConstraintLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    /**
     * A bias of 0.5 on a packed chain centres the whole group in the free space.
     */
    private fun alignIconCenter() {
        val leftIcon = binding.leftIcon
        (leftIcon.layoutParams as? ConstraintLayout.LayoutParams)?.let { params ->
            params.horizontalBias = 0.5f
            // Reassigning layoutParams makes the view request a new layout, so the changed bias
            // takes effect.
            params.horizontalChainStyle = ConstraintSet.CHAIN_PACKED
            leftIcon.layoutParams = params
        }
    }

    /**
     * A bias of 0.0 on a packed chain pushes the group to the start edge.
     */
    private fun alignIconLeft() {
        val leftIcon = binding.leftIcon
        (leftIcon.layoutParams as? ConstraintLayout.LayoutParams)?.let { params ->
            params.horizontalBias = 0.0f
            params.horizontalChainStyle = ConstraintSet.CHAIN_PACKED
            leftIcon.layoutParams = params
        }
    }

    private fun bindImage(vo: ImageVO?, view: ImageView) {
        // With no icon data the view is hidden and nothing is loaded.
        vo ?: run {
            view.setGone()
            return
        }
        view.setVisible()

        (view.layoutParams as? ViewGroup.MarginLayoutParams)?.let { params ->
            params.width = Dp.toPixels(vo.width, context)
            params.height = Dp.toPixels(vo.height, context)
            // Each margin side that is missing counts as 0. For example, an imageMargin with only
            // right = 4 gives margins of 0, 0, 4dp, 0.
            val l = vo.imageMargin?.left?.let{Dp.toPixels(it,context)} ?: 0
            val t = vo.imageMargin?.top?.let{Dp.toPixels(it,context)} ?: 0
            val r = vo.imageMargin?.right?.let{Dp.toPixels(it,context)} ?: 0
            val b = vo.imageMargin?.bottom?.let{Dp.toPixels(it,context)} ?: 0
            params.setMargins(l, t, r, b)
            view.layoutParams = params
        }

        // The load is tied to this row's lifecycle, and results go to the logging listener along
        // with the URL.
        Glide.with(this).load(vo.url).listener(MemberLoggerRequestListener(vo.url, context)).into(view)
    }

    /**
     * Both icons are bound before alignment, so the alignment change works on params that already
     * hold the new size and margins.
     */
    fun bindData(data: PositionedTextBannerVO) {
        bindImage(data.leftIcon, binding.leftIcon)

        // The content is turned into styled text by SpannedUtil rather than set as plain text.
        binding.content.text = SpannedUtil.createSpannableString(context, data.content)
        bindImage(data.rightIcon, binding.rightIcon)

        // Only LEFT and CENTER are handled. Each one changes just the left icon's params.
        when (data.align) {
            PositionedTextBannerAlign.LEFT -> alignIconLeft()
            PositionedTextBannerAlign.CENTER -> alignIconCenter()
        }
    }
}
