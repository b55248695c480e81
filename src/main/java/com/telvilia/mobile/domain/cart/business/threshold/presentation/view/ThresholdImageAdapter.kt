/*
 * Shows a list of images in a RecyclerView, each row inflated from one layout that holds an image
 * and a mask view. setItemList replaces the whole list and redraws every row. setDimmed only
 * stores a flag and does not notify the adapter, so the new state shows at the next bind. A row is
 * dimmed only when both its own isDimmed and the adapter flag are true. A dimmed row shows the
 * mask and draws the image at alpha 0.6.
 */
package com.telvilia.mobile.domain.cart.business.threshold.presentation.view

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.telvilia.mobile.common.dto.widget.ImageVO
import com.telvilia.mobile.domain.cart.R
import com.telvilia.mobile.domain.cart.presentation.view.util.CartUtil

class ThresholdImageAdapter(
    private val context: Context
) : RecyclerView.Adapter<ThresholdImageAdapter.ViewHolder>() {

    private var items: List<ImageVO>? = null
    private var dimmed = false

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(context)
            .inflate(R.layout.cart_checkout_threshold_image_item, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // With no list set, the row binds nothing. getItemCount reports 0 in that state anyway.
        val current = items?.get(position) ?: return
        CartUtil.bindImageWithTintListener(holder.imageView, current, null)

        // Example: an item with isDimmed true while the adapter flag is false gives shouldDim
        // false, so the mask is gone and alpha stays 1.
        val shouldDim = current.isDimmed && dimmed
        if (shouldDim) {
            holder.maskView.visibility = View.VISIBLE
        } else {
            holder.maskView.visibility = View.GONE
        }

        // 실제 alpha는 dimmed가 true 일 때만 alpha 0.6으로 설정한다.
        applyDimAlpha(holder.imageView, shouldDim)
    }

    fun setDimmed(dimmed: Boolean) {
        this.dimmed = dimmed
    }

    override fun getItemCount(): Int {
        return items?.size ?: 0
    }

    fun setItemList(imageList: List<ImageVO>) {
        items = imageList
        notifyDataSetChanged()
    }

    private fun applyDimAlpha(view: View, dim: Boolean) {
        // Alpha is set back to 1 when not dimmed because a recycled holder could still carry 0.6
        // from an earlier bind.
        val alpha = if (dim) 0.6f else 1f
        view.alpha = alpha
    }

    inner class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val imageView: ImageView = view.findViewById(R.id.image)
        val maskView: View = view.findViewById(R.id.mask)
    }
}
