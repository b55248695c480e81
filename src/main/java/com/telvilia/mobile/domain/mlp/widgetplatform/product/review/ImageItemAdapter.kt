/*
 * Shows review images in a RecyclerView, each cell holding an image and a rich-text mask label
 * drawn over a parsed background color. updateReviews replaces the whole item list and the UI
 * controller provider, then redraws every row. onBindViewHolder reads the item at the given
 * position and wires a click only when that item carries an action. A click converts the action
 * and hands it, with the item's logging data, to the provider's navigator; with no provider set,
 * the click does nothing.
 */
package com.telvilia.mobile.domain.mlp.widgetplatform.product.review

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.telvilia.front.datamodel.common.definition.action.ActionVO
import com.telvilia.mobile.common.clickhook.ClickHookDispatcher
import com.telvilia.mobile.commonui.widget.WidgetUtil
import com.telvilia.mobile.domain.mlp.R
import com.telvilia.mobile.domain.mlp.entity.local.CommonActionEntity
import com.telvilia.mobile.domain.mlp.entity.local.ReviewInfoVO
import com.telvilia.mobile.domain.mlp.extension.loadImage
import com.telvilia.mobile.domain.mlp.extension.toCoupangSchemeAction
import com.telvilia.mobile.domain.mlp.interfaces.widget.UIControllerProvider
import com.telvilia.mobile.rds.extension.util.renderRichTextWithFlag

class ImageItemAdapter(
    private val context: Context,
) : RecyclerView.Adapter<ImageItemAdapter.ImageViewHolder>() {

    /**
     * Replaced on each updateReviews call; while null, item clicks are dropped.
     */
    private var uiControllerProvider: UIControllerProvider? = null
    /**
     * Holds its own copy of the elements passed to updateReviews, so later changes to the caller's
     * list don't reach the rows until the next update.
     */
    private val reviewItems: MutableList<ReviewInfoVO> = ArrayList<ReviewInfoVO>()

    override fun onBindViewHolder(
        holder: ImageViewHolder,
        position: Int,
    ) {
        val vo = reviewItems[position]

        with(holder.maskTextView) {
            renderRichTextWithFlag(vo.maskExpression)
            setBackgroundColor(WidgetUtil.parseColor(vo.maskColor, 0))
        }

        holder.imageView.loadImage(vo.imageUrl)
        // Holders are recycled and may still carry a listener from an earlier item, so the else
        // branch clears it and turns clickability off; without it, a row lacking an action could
        // fire the previous row's action.
        vo.action?.let { action ->
            holder.itemView.isClickable = true
            ClickHookDispatcher.setOnClickListener(holder.itemView) { view ->
                onReviewItemClick(action, vo, view)
            }
        } ?: run {
            ClickHookDispatcher.setOnClickListener(holder.itemView, null)
            holder.itemView.isClickable = false
        }
    }

    private fun onReviewItemClick(
        action: ActionVO,
        reviewInfo: ReviewInfoVO,
        view: View,
    ) {
        // A missing provider or navigator short-circuits the safe-call chain, so the click
        // silently does nothing.
        uiControllerProvider?.navigator?.landing(CommonActionEntity(
            action = action.toCoupangSchemeAction(),
            logPixelEntity = reviewInfo.logging,
        ), view)
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): ImageViewHolder {
        // The parent is passed so the layout params come from it, while attachToRoot stays false
        // because RecyclerView attaches the view itself.
        val viewHolder = LayoutInflater.from(context).inflate(
            R.layout.product_review_item,
            parent,
            false)

        return ImageViewHolder(viewHolder)
    }

    fun updateReviews(
        reviewList: List<ReviewInfoVO>,
        provider: UIControllerProvider?,
    ) {
        uiControllerProvider = provider
        reviewItems.clear()
        reviewItems.addAll(reviewList)
        // Full refresh with no diffing; every visible row is rebound, including its click
        // listener.
        notifyDataSetChanged()
    }

    class ImageViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val imageView: ImageView = itemView.findViewById(R.id.review_image)
        val maskTextView: TextView = itemView.findViewById(R.id.review_mask_text)
    }

    override fun getItemCount(): Int {
        return reviewItems.size
    }


}
