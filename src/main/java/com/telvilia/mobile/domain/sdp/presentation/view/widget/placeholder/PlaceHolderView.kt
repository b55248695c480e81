/*
 * Acts as a list item that starts hidden and shows itself only when its entity carries logging
 * data. In that case it becomes a visible strip one pixel high. For a null entity, or one without
 * logging data, it restores wrap-content height and hides again.
 */
package com.telvilia.mobile.domain.sdp.presentation.view.widget.placeholder

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import com.telvilia.mobile.annotation.common.CommonViewTypeInList
import com.telvilia.mobile.commonui.widget.list.viewholder.IViewHolder
import com.telvilia.mobile.domain.sdp.databinding.ProductDetailViewPlaceHolderBinding
import com.telvilia.mobile.domain.sdp.dto.PlaceHolderEntity
import com.telvilia.mobile.rds.parts.util.gone
import com.telvilia.mobile.rds.parts.util.visible

/**
 * 빈 컨테이너의 높이를 잡아주기 위한 container 입니다.
 */
@CommonViewTypeInList(type = "PRODUCT_DETAIL_PLACEHOLDER")
class PlaceHolderView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    FrameLayout(context, attrs, defStyleAttr), IViewHolder<PlaceHolderEntity?> {

    /**
     * The inflated layout is attached to this frame as its parent, so the binding's views are
     * children of this view.
     */
    private val binding: ProductDetailViewPlaceHolderBinding = ProductDetailViewPlaceHolderBinding.inflate(LayoutInflater.from(context), this)

    init {
        // Gives the view layout params from the start so that setData has params to change before
        // a parent assigns its own.
        this.layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
        binding.hint.visibility = View.GONE
        visibility = View.GONE
    }

    override fun adjustStyle(entity: PlaceHolderEntity?) {
        // nothing
    }

    override fun setData(entity: PlaceHolderEntity?) {
        val layoutParam = this.layoutParams
        // A non-null loggingVO makes the view visible at a height of 1 pixel. The layout params
        // are reassigned rather than only mutated, because the reassignment makes the new height
        // take effect.
        if (entity?.loggingVO != null) {
            this.visible()
            layoutParam?.let {
                it.height = 1
                this.layoutParams = layoutParam
            }

        } else {
            // Height goes back to WRAP_CONTENT before hiding, so a reused view does not keep the
            // earlier 1-pixel height.
            layoutParam?.let {
                it.height = LayoutParams.WRAP_CONTENT
                this.layoutParams = layoutParam
            }
            this.gone()
        }

    }

}
