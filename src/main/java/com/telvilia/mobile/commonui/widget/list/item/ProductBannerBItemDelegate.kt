/*
 * Builds or reuses the row view for one banner item, deciding reuse through the ViewHolder kept in
 * the view's tag, and binds it from the entity and a DisplayItemData wrapper. bindViewData fills
 * the recommendation and title text and the product image. It also sets an optional action image,
 * sized from the item with a default. The star rating is shown only when the ratingAverage check
 * passes.
 */
package com.telvilia.mobile.commonui.widget.list.item

import android.content.Context
import android.support.constraint.ConstraintLayout
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import com.telvilia.mobile.common.domainmodel.product.DisplayItemData
import com.telvilia.mobile.common.dto.ListItemEntity
import com.telvilia.mobile.common.dto.widget.ProductBannerEntity
import com.telvilia.mobile.common.dto.widget.SubViewType
import com.telvilia.mobile.common.tti.LatencyManager
import com.telvilia.mobile.common.widget.review.RatingStarView
import com.telvilia.mobile.commonui.R
import com.telvilia.mobile.commonui.widget.WidgetUtil
import com.telvilia.mobile.commonui.widget.list.viewtype.ListItemDelegate
import com.telvilia.mobile.commonui.widget.spannable.SpannedUtil
import com.telvilia.mobile.image.loader.ImageLoader

/**
 * 지면제공 쿠뷰 B 소재
 */
class ProductBannerBItemDelegate(subViewType: SubViewType) : ListItemDelegate(subViewType) {

    override fun createView(context: Context, categoryType: String, position: Int, parentView: ViewGroup,
                            view: View?, itemList: List<ListItemEntity>, isNewList: Boolean): View {
        val data: ListItemEntity = itemList[position]
        var resultView: View
        val viewHolder: ViewHolder

        // Reuse needs a tagged ViewHolder whose subViewType equals this delegate's; otherwise
        // item_product_banner_b_list is inflated and a new holder is made.
        if (view != null && isSameViewType(view)) {
            resultView = view
            viewHolder = view.tag as ViewHolder
        } else {
            resultView = inflateView(context, parentView)
            viewHolder = ViewHolder(resultView, data.subViewType)
        }

        if (data is ProductBannerEntity) {
            bindViewData(viewHolder, data)
        }
        // Storing the holder after binding lets the next call for this view reuse it.
        resultView.tag = viewHolder
        return resultView
    }

    private fun isSameViewType(view: View?) = (view?.tag as? ViewHolder)?.subViewType == subViewType

    private fun inflateView(context: Context, parentLayout: ViewGroup): View {
        return LayoutInflater.from(context).inflate(R.layout.item_product_banner_b_list, parentLayout, false)
    }

    private fun bindViewData(holder: ViewHolder, data: ProductBannerEntity) {
        val itemData = DisplayItemData(data)

        // Unlike the title below, this text comes straight from the entity's titleAttr and not
        // from itemData.
        holder.recoText.text = SpannedUtil.a(data.titleAttr)

        ImageLoader.b().a(itemData.M()).b(R.drawable.list_loadingimage)
                .a(holder.productImage, LatencyManager.a()
                        .a("image_productADBannerCell", itemData.M(), holder.productImage))

        // The elvis branch hides actionImage when aT() is null, and also when its image is null,
        // because the inner let then yields null to the outer one.
        itemData.aT()?.let { itemAction ->
            itemAction.image?.let { image ->
                val internalSize = 34 // 기본 34
                // Each non-positive size falls back to 34 on its own; for example, width 0 and
                // height 50 give 34 and 50, which pass through WidgetUtil.a before loading.
                val width = if (image.width > 0) image.width else internalSize
                val height = if (image.height > 0) image.height else internalSize

                holder.actionImage.run {
                    // The image is made visible on each bind because a previous item may have
                    // hidden this recycled view.
                    visibility = View.VISIBLE
                    ImageLoader.b().a(image.url)
                            .b(R.drawable.list_loadingimage)
                            .c(WidgetUtil.a(width), WidgetUtil.a(height))
                            .a(this)
                }
            }
        } ?: kotlin.run {
            holder.actionImage.visibility = View.GONE
        }

        holder.titleText.text = SpannedUtil.a(itemData.aM())

        // Here the stars use the 18dp type with size 20; when the check fails the view is hidden,
        // so a recycled row drops the previous rating.
        if (itemData.a("ratingAverage", false)) {
            holder.ratingView.apply {
                visibility = View.VISIBLE
                this.setType(RatingStarView.RatingType.RATING_18DP)
                        .setFill(itemData.O())
                        .setSize(20).update()
            }
        } else {
            holder.ratingView.visibility = View.GONE
        }
    }

    /**
     * Keeps the child views found once when the layout is inflated, and the subViewType used by
     * isSameViewType.
     */
    class ViewHolder(view: View, val subViewType: SubViewType) {
        val constraintLayout: ConstraintLayout = view.findViewById(R.id.item_layout)
        val productImage: ImageView = constraintLayout.findViewById(R.id.product_image)
        val recoText: TextView = constraintLayout.findViewById(R.id.reco_text)
        val titleText: TextView = constraintLayout.findViewById(R.id.title_text)
        val ratingView: RatingStarView = constraintLayout.findViewById(R.id.review_rating_view)
        val textGroup: LinearLayout = constraintLayout.findViewById(R.id.text_group)
        val actionImage: ImageView = constraintLayout.findViewById(R.id.action_image)
    }

}
