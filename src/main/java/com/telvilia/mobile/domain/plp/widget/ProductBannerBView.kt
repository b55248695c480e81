/*
 * Binds a product banner list cell with a caption, a product image, an optional action image, a
 * title and an optional star rating. The bind method wraps the entity in DisplayItemData and loads
 * both images through ImageLoader. It then edits the text group's vertical constraints in a
 * ConstraintSet cloned from the live layout. When stars are shown, the text sits 13dp below the
 * top; when they are hidden, it is centered vertically.
 */
package com.telvilia.mobile.domain.plp.widget

import android.content.Context
import android.support.constraint.ConstraintLayout
import android.support.constraint.ConstraintSet
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import com.telvilia.mobile.common.domainmodel.product.DisplayItemData
import com.telvilia.mobile.common.dto.widget.ProductBannerEntity
import com.telvilia.mobile.common.tti.LatencyManager
import com.telvilia.mobile.common.widget.review.RatingStarView
import com.telvilia.mobile.commonui.R
import com.telvilia.mobile.commonui.widget.WidgetUtil
import com.telvilia.mobile.commonui.widget.commonlist.event.ViewEventSender
import com.telvilia.mobile.commonui.widget.list.viewholder.IViewHolder
import com.telvilia.mobile.commonui.widget.spannable.SpannedUtil
import com.telvilia.mobile.image.loader.ImageLoader

class ProductBannerBView @JvmOverloads constructor(
        context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr), IViewHolder<ProductBannerEntity> {
    private val itemLayout: ConstraintLayout
    private val productImage: ImageView
    private val adInfo: TextView
    private val recoText: TextView
    private val titleText: TextView
    private val reviewRatingView: RatingStarView
    private val textGroup: LinearLayout
    private val actionImage: ImageView

    init {
        // Inflating into this attaches the layout as a child, so the lookups below find it
        // directly on this view.
        inflate(context, R.layout.item_product_banner_b_list, this)
        itemLayout = findViewById(R.id.item_layout)
        productImage = findViewById(R.id.product_image)
        adInfo = findViewById(R.id.ad_info)
        recoText = findViewById(R.id.reco_text)
        titleText = findViewById(R.id.title_text)
        reviewRatingView = findViewById(R.id.review_rating_view)
        textGroup = findViewById(R.id.text_group)
        actionImage = findViewById(R.id.action_image)
    }

    override fun bind(item: ProductBannerEntity?, sender: ViewEventSender?) {
        item?.let {
            val displayItemData = DisplayItemData(item)

            // 타이틀
            recoText.text = SpannedUtil.toSpanned(item.titleAttr)

            // 상품 이미지
            ImageLoader.getInstance()
                    .load(displayItemData.productImageUrl())
                    .placeholder(R.drawable.list_loadingimage)
                    .into(productImage, LatencyManager.getInstance().createImageLoadListener("image_productADBannerCell", displayItemData.productImageUrl(), productImage))

            // 액션 이미지 처리
            var hasActionImage = false
            // A null imgBackgroundText or a null image skips the block, leaving hasActionImage
            // false so the view is hidden below.
            val image = displayItemData.imgBackgroundText()?.image
            image?.let {
                // Non-positive sizes fall back to 34dp; for example, width 0 and height 20 resize
                // to dpToPx(34) by dpToPx(20).
                val actionImageWidth = if (it.width > 0) it.width else 34
                val actionImageHeight = if (it.height > 0) it.height else 34
                actionImage.visibility = View.VISIBLE
                ImageLoader.getInstance()
                        .load(it.url)
                        .placeholder(R.drawable.list_loadingimage)
                        .resize(WidgetUtil.dpToPx(actionImageWidth), WidgetUtil.dpToPx(actionImageHeight))
                        .into(actionImage)
                hasActionImage = true
            }
            // Hiding the view explicitly keeps a recycled cell from showing the previous item's
            // action image.
            if (!hasActionImage) {
                actionImage.visibility = View.GONE
            }

            //타이틀
            titleText.text = SpannedUtil.toSpanned(displayItemData.productTitleAttributes())

            // The set is cloned from the live layout, edited for the rating state, and takes
            // effect only once applyTo runs at the end.
            val constraintSet = ConstraintSet()
            constraintSet.clone(itemLayout)

            // 리뷰 관련
            if (displayItemData.isEnabled("ratingAverage", false)) {
                reviewRatingView.run {
                    visibility = View.VISIBLE
                    setType(RatingStarView.RatingType.RATING_18DP)
                            .setFill(displayItemData.ratingAverage())
                            .setSize(20)
                            .update()
                }
                // Target 0 is ConstraintSet.PARENT_ID, so the text group's top is pinned to the
                // parent's top with a 13dp margin.
                constraintSet.connect(textGroup.id, ConstraintSet.TOP, 0, ConstraintSet.TOP,
                        WidgetUtil.dpToPx(13))
            } else {
                reviewRatingView.visibility = View.GONE
                // The old top anchor is cleared, then top and bottom are both tied to the parent,
                // which centers the text group vertically.
                constraintSet.clear(textGroup.id, ConstraintSet.TOP)
                constraintSet.connect(textGroup.id, ConstraintSet.TOP, 0, ConstraintSet.TOP)
                constraintSet.connect(textGroup.id, ConstraintSet.BOTTOM, 0, ConstraintSet.BOTTOM)
            }
            constraintSet.applyTo(itemLayout)
        }
    }

    override fun bind(item: ProductBannerEntity?) {
    }
}
