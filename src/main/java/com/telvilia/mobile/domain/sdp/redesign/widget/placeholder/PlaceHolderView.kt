/*
 * Shows a full-width list row for PlaceHolderEntity items that stays hidden. The constructor
 * inflates the layout, then hides both the inner placeholder and the view itself. Both IViewHolder
 * callbacks are empty, so binding data never makes the row visible.
 */
package com.telvilia.mobile.domain.sdp.redesign.widget.placeholder

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.telvilia.mobile.commonui.widget.commonlist.event.ViewEventSender
import com.telvilia.mobile.commonui.widget.list.viewholder.IViewHolder
import com.telvilia.mobile.domain.sdp.databinding.ProductDetailViewPlaceHolderBinding
import com.telvilia.mobile.domain.sdp.redesign.dto.PlaceHolderEntity

class PlaceHolderView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0,
) : FrameLayout(context, attrs, defStyle), IViewHolder<PlaceHolderEntity> {

    private val binding = ProductDetailViewPlaceHolderBinding.inflate(LayoutInflater.from(context), this)

    init {
        this.layoutParams = LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)

        binding.placeHolder.visibility = View.GONE

        this.visibility = View.GONE
    }

    /**
     * Left empty, so the GONE state set in init stays for every item, including null.
     */
    override fun bindView(item: PlaceHolderEntity?, viewEventSender: ViewEventSender?) {
    }

    override fun initView(item: PlaceHolderEntity?) {
    }
}
