/*
 * Renders one advertised product banner: the constructor inflates the item layout into this
 * FrameLayout and caches its child views once, and setData fills them from a ProductBannerEntity.
 * Binding wraps the entity in DisplayItemData and sets the recommendation and title text as
 * spannables. It then loads the product image and an optional action image. Last, it rearranges
 * the text group's constraints depending on whether a rating is shown. Because the cached views
 * are only ever reassigned, each bind has to set every property it touches, visibility included,
 * or an earlier banner's state stays visible.
 */
package com.telvilia.mobile.domain.plp.presentation.view.widget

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
import com.telvilia.mobile.commonui.widget.list.viewholder.IViewHolder
import com.telvilia.mobile.commonui.widget.review.RatingStarView
import com.telvilia.mobile.commonui.widget.spannable.SpannedUtil
import com.telvilia.mobile.foundation.util.view.Dp
import com.telvilia.mobile.image.loader.ImageLoader

class ProductBannerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr), IViewHolder<ProductBannerEntity> {

    private val itemLayout: ConstraintLayout
    private val productImage: ImageView
    private val adInfoText: TextView
    private val recoText: TextView
    private val titleText: TextView
    private val ratingView: RatingStarView
    private val textGroup: LinearLayout
    private val actionImage: ImageView

    /**
     * Inflating with this as root attaches the layout's views as children, so the findViewById
     * lookups below resolve inside the inflated layout and must run after it.
     */
    init {
        View.inflate(context, R.layout.item_product_banner_b_list, this)
        itemLayout = findViewById(R.id.item_layout)
        productImage = findViewById(R.id.product_image)
        adInfoText = findViewById(R.id.ad_info)
        recoText = findViewById(R.id.reco_text)
        titleText = findViewById(R.id.title_text)
        ratingView = findViewById(R.id.review_rating_view)
        textGroup = findViewById(R.id.text_group)
        actionImage = findViewById(R.id.action_image)
    }

    override fun adjustStyle(entity: ProductBannerEntity) {

    }

    override fun setData(item: ProductBannerEntity?) {
        // A null item is ignored entirely, so the views keep whatever the previous bind left in
        // them.
        if (item != null) {
            val entity = DisplayItemData(item)
            recoText.text = SpannedUtil.buildSpannableList(context, item.titleAttr)

            // The listener wrapper gets a fixed key plus the image URL, which ties this load to
            // latency tracking for the product image.
            ImageLoader.newRequester()
                .load(entity.iconLabel)
                .placeholder(R.drawable.list_loadingimage_hc)
                .into(productImage, LatencyManager.create().wrapListenerForImage("image_productADBannerCell", entity.iconLabel, productImage))

            entity.backgroundTextTop?.image?.let {
                // Non-positive sizes fall back to 34 before conversion, e.g. an image reporting
                // width 0 and height 50 is requested at 34 by 50, each converted with
                // Dp.viewToPixels.
                val width = if (it.width > 0) it.width else 34
                val height = if (it.height > 0) it.height else 34
                actionImage.visibility = View.VISIBLE
                ImageLoader.newRequester()
                    .load(it.url)
                    .placeholder(R.drawable.list_loadingimage_hc)
                    .size(Dp.viewToPixels(this, width), Dp.viewToPixels(this, height))
                    .into(actionImage)
            } ?: run {
                // Hiding the action image when none is given keeps a reused view from showing an
                // earlier banner's image.
                actionImage.visibility = View.GONE
            }

            titleText.text = SpannedUtil.buildSpannableList(context, entity.highlightList)

            val set = ConstraintSet()
            // Cloning copies the layout's current constraints, so only the text group's vertical
            // constraints are changed before applying.
            set.clone(itemLayout)
            if (entity.isListedOrDefault("ratingAverage", false)) {
                ratingView.visibility = View.VISIBLE
                ratingView.setRatingType(RatingStarView.RatingType.RATING_18DP)
                    .setRating(entity.rating)
                    .setStarSize(20)
                    .refresh()
                // With a rating shown, the text group is tied to the parent's top
                // (ConstraintSet.PARENT_ID is 0) with a margin of 13 converted by Dp.viewToPixels.
                set.connect(textGroup.id, ConstraintSet.TOP, 0, ConstraintSet.TOP, Dp.viewToPixels(this, 13))
            } else {
                ratingView.visibility = View.GONE
                // Without a rating, the top constraint is cleared and the group is tied to both
                // parent edges, which centers it vertically.
                set.clear(textGroup.id, ConstraintSet.TOP)
                set.connect(textGroup.id, ConstraintSet.TOP, 0, ConstraintSet.TOP)
                set.connect(textGroup.id, ConstraintSet.BOTTOM, 0, ConstraintSet.BOTTOM)
            }
            // Nothing changes on screen until the edited set is applied back to the same layout.
            set.applyTo(itemLayout)
        }
    }
}
