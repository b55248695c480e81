/*
 * Binds a `ProductBannerEntity` into a list cell made of a product image, an optional action icon,
 * recommendation and title texts, and an optional star rating. The layout is inflated in `init`,
 * and the child views are then looked up once as fields. `bindView` does all the per-item work
 * through a `DisplayItemData` wrapper. It finishes by rewriting the text group's vertical
 * constraints, depending on whether a rating exists.
 */
package com.telvilia.mobile.domain.plp.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import com.telvilia.mobile.common.domainmodel.product.DisplayItemData
import com.telvilia.mobile.common.dto.widget.ProductBannerEntity
import com.telvilia.mobile.common.tti.LatencyManager
import com.telvilia.mobile.commonui.R
import com.telvilia.mobile.commonui.widget.commonlist.event.ViewEventSender
import com.telvilia.mobile.commonui.widget.list.viewholder.IViewHolder
import com.telvilia.mobile.commonui.widget.review.RatingStarView
import com.telvilia.mobile.commonui.widget.spannable.SpannedUtil
import com.telvilia.mobile.foundation.util.view.Dp
import com.telvilia.mobile.image.loader.ImageLoader

class ProductBannerView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attributeSet, defStyleAttr), IViewHolder<ProductBannerEntity> {

    // The layout has to be inflated before the views below are looked up
    init {
        inflate(context, R.layout.item_product_banner_b_list, this)
    }

    /**
     * Property initializers run after the `init` block above in declaration order, so each lookup
     * finds the inflated child.
     */
    private val itemLayout: ConstraintLayout = findViewById(R.id.item_layout)
    private val productImage: ImageView = findViewById(R.id.product_image)
    private val adInfoText: TextView = findViewById(R.id.ad_info)
    private val recoText: TextView = findViewById(R.id.reco_text)
    private val titleText: TextView = findViewById(R.id.title_text)
    private val ratingStarView: RatingStarView = findViewById(R.id.review_rating_view)
    private val textGroup: LinearLayout = findViewById(R.id.text_group)
    private val actionImage: ImageView = findViewById(R.id.action_image)

    override fun setItem(item: ProductBannerEntity?) {

    }

    override fun bindView(entity: ProductBannerEntity?, sender: ViewEventSender?) {
        // A null entity returns at once, so a reused cell keeps the previous item's content.
        entity ?: return

        val item = DisplayItemData(entity)

        recoText.text = SpannedUtil.toSpanned(entity.titleAttr)

        val res = R.drawable.list_loadingimage_hc
        // The latency listener is keyed by `FILE_TAG` and the same image URL that is loaded.
        ImageLoader.getInstance().load(item.getProductImageUrl())
            .placeholder(res)
            .into(productImage, LatencyManager.getInstance().createImageLatencyListener(FILE_TAG, item.getProductImageUrl(), productImage))

        // Sizes fall back to 34dp when the image has none
        item.getImgBackgroundText()?.image?.also { imageVO ->
            val w = imageVO.width.takeIf { it > 0 } ?: 34
            val h = imageVO.height.takeIf { it > 0 } ?: 34
            // Visibility is set in both branches so a reused cell never shows the previous item's
            // action icon. A width of 0 or -1 becomes 34 and is converted from dp to px before
            // resizing.
            actionImage.visibility = View.VISIBLE
            ImageLoader.getInstance().load(imageVO.url)
                .placeholder(res)
                .resize(Dp.toPx(this, w), Dp.toPx(this, h))
                .display(actionImage)
        } ?: run { actionImage.visibility = View.GONE }

        titleText.text = SpannedUtil.toSpanned(item.getDisplayTitle())

        // The set is cloned from the layout's current state, so it includes whatever earlier binds
        // applied. Edits take effect only at `applyTo`.
        val cSet = ConstraintSet().apply { clone(itemLayout) }

        // The rating star view is shown and the text group is pinned to the parent top only when a
        // rating average is present.
        if(item.hasValue("ratingAverage", false)) {
            ratingStarView.visibility = View.VISIBLE
            ratingStarView.setRatingType(RatingStarView.RatingType.RATING_18DP)
                .setRating(item.getRatingAverage())
                .setSize(20)
                .render()
            // The text group's top is tied to the parent top with a 13dp margin, leaving room for
            // the rating row.
            cSet.connect(textGroup.id, ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP, Dp.toPx(this, 13))
        } else {
            // Without a rating the text group is centered vertically in the parent
            ratingStarView.visibility = View.GONE
            // The old top constraint is cleared before reconnecting. Top and bottom are then both
            // tied to the parent with no margin.
            cSet.clear(textGroup.id, ConstraintSet.TOP)
            cSet.connect(textGroup.id, ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP)
            cSet.connect(textGroup.id, ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM)
        }
        // Nothing changes on screen until this call, so it must follow every `connect` and `clear`
        // above.
        cSet.applyTo(itemLayout)
    }

    companion object {
        /**
         * This tag is passed only to the image latency listener.
         */
        private const val FILE_TAG = "image_productADBannerCell"
    }
}
