/*
 * Builds one ad-style product banner row for a list. createView reuses a recycled row only when
 * its tagged ViewHolder carries this delegate's sub view type; otherwise it inflates a new layout
 * and builds a holder. It then binds data only when the entity is a ProductBannerEntity. Binding
 * wraps the entity in DisplayItemData, fills the image, title and ad text, and shows or hides the
 * discount, delivery, rating, review count and shipping badges according to their field visibility
 * flags. Finally it wires the row's click to the entity's event listener.
 */
package com.telvilia.mobile.commonui.widget.list.item

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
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
import com.telvilia.mobile.commonui.widget.list.adapter.AdapterHelper
import com.telvilia.mobile.commonui.widget.list.viewtype.ListItemDelegate
import com.telvilia.mobile.commonui.widget.spannable.SpannedUtil
import com.telvilia.mobile.foundation.util.StringUtil
import com.telvilia.mobile.image.loader.ImageDownLoadBitmapListener
import com.telvilia.mobile.image.loader.ImageLoader

class ProductBannerAD1ItemDelegate(subViewType: SubViewType) : ListItemDelegate(subViewType) {

    override fun createView(context: Context, categoryType: String,
                            position: Int, parentView: ViewGroup,
                            convertView: View?, itemList: List<ListItemEntity>,
                            isNewDesignOnlyOneColumn: Boolean): View {
        val entity = itemList[position]
        val view: View
        val holder: ViewHolder
        // A null convertView, or a row tagged by another delegate or sub view type, gets a fresh
        // layout and holder, so the holder's views always come from this layout.
        if (convertView == null || !matchesSubViewType(convertView)) {
            view = inflateView(context, parentView)
            holder = ViewHolder(view, entity.subViewType)
        } else {
            holder = convertView.tag as ViewHolder
            view = convertView
        }

        // An entity of another type still gets a view, but that view keeps whatever its holder
        // showed before.
        if (entity is ProductBannerEntity) {
            setViewData(holder, entity)
        }

        // The tag is rewritten on every call so that matchesSubViewType and the cast on the reuse
        // path find the holder next time.
        view.tag = holder
        return view
    }

    private fun matchesSubViewType(convertView: View?): Boolean {
        // The as? cast yields null for an untagged view or a foreign tag, so the comparison is
        // false instead of throwing.
        return (convertView?.tag as? ViewHolder)?.subViewType == subViewType
    }

    private fun inflateView(context: Context, parent: ViewGroup): View {
        // Passing false for attachToRoot uses the parent only for layout params and leaves
        // attaching to the list.
        return LayoutInflater.from(context).inflate(R.layout.item_product_banner_ad1, parent, false)
    }

    private fun setViewData(holder: ViewHolder, entity: ProductBannerEntity) {
        val displayItemData = DisplayItemData(entity)

        // The placeholder shows until the download finishes, and the latency listener is keyed by
        // the cell name and image URL.
        ImageLoader.getInstance().load(displayItemData.imageUrl).placeholder(R.drawable.list_loadingimage).into(holder.productImage, LatencyManager.getInstance().createImageLoadListener("image_productADBannerCell", displayItemData.imageUrl, holder.productImage))

        holder.titleText.text = SpannedUtil.buildSpanned(displayItemData.titleAttributes)
        holder.titleText.maxLines = displayItemData.titleMaxLines
        holder.adInfo.text = displayItemData.adInfoText

        // A badge attribute with non-empty text wins over the plain discountRate string, and with
        // neither present the view is hidden.
        if (displayItemData.isFieldVisible("discountRate", false)) {
            val discountRateView = holder.discountRate
            val attributeVO = displayItemData.discountRateBadge
            if (attributeVO != null) {
                val text = attributeVO.text
                if (text != null && text.isNotEmpty()) {
                    discountRateView.visibility = View.VISIBLE
                    discountRateView.text = SpannedUtil.buildSpanned(attributeVO.text)
                    val image = attributeVO.image
                    if (image != null) {
                        // The bitmap arrives asynchronously and becomes the discount view's
                        // background when the download completes.
                        ImageLoader.getInstance().load(image.url).download(object : ImageDownLoadBitmapListener {
                            override fun onDownloadCompleted(bitmap: Bitmap?) {
                                holder.discountRate.setBackgroundDrawable(BitmapDrawable(bitmap))
                            }
                        })

                        // The size is applied only when both dimensions are positive, converted
                        // from dp to px, and padding is cleared so the background image sets the
                        // view's bounds.
                        if (image.width > 0 && image.height > 0) {
                            val imagelayoutParams = discountRateView.layoutParams
                            if (imagelayoutParams != null) {
                                imagelayoutParams.width = WidgetUtil.dpToPx(image.width)
                                imagelayoutParams.height = WidgetUtil.dpToPx(image.height)
                            }
                            discountRateView.layoutParams = imagelayoutParams
                            WidgetUtil.setPadding(discountRateView, 0, 0, 0, 0)
                        }
                    }
                } else if (!displayItemData.discountRate.isNullOrEmpty()) {
                    discountRateView.text = displayItemData.discountRate
                    discountRateView.visibility = View.VISIBLE
                } else {
                    discountRateView.visibility = View.GONE
                }
            }
        } else {
            holder.discountRate.visibility = View.GONE
        }

        if (!displayItemData.deliveryBadgeIconUrl.isNullOrEmpty() && displayItemData.isFieldVisible("deliveryBadgeIconUrl", false)) {
            val badgeView = holder.wowBadge
            // Clearing the old image first keeps a recycled row from showing a previous badge
            // while the new one loads.
            badgeView.setImageResource(0)
            badgeView.visibility = View.VISIBLE
            AdapterHelper.loadBadgeImage(badgeView.context, displayItemData.deliveryBadgeIconUrl, badgeView, 0)
        } else {
            holder.wowBadge.visibility = View.GONE
        }

        if (displayItemData.isFieldVisible("ratingAverage", false)) {
            holder.ratingStarView.visibility = View.VISIBLE
            // The star view is set to the 14dp type and filled with the average rating before
            // update redraws it.
            holder.ratingStarView.setType(RatingStarView.RatingType.RATING_14DP).setFill(displayItemData.ratingAverage).update()
            holder.ratingGroup.visibility = View.VISIBLE
        } else {
            holder.ratingStarView.visibility = View.GONE
            holder.ratingGroup.visibility = View.GONE
        }

        // This else branch also hides the star view, so stars stay visible only when both the
        // rating and count checks pass.
        if (displayItemData.isFieldVisible("ratingCount", false) && !displayItemData.ratingCountText.isNullOrEmpty()) {
            holder.reviewCountText.text = displayItemData.ratingCountText
            holder.reviewCountText.visibility = View.VISIBLE
        } else {
            holder.ratingStarView.visibility = View.GONE
            holder.reviewCountText.visibility = View.GONE
        }

        val isShippingBadge = displayItemData.isFieldVisible("shippingBadge", false)
        // shippingBadge is read as a map; its "text" entry is cast to a nullable String and is
        // null when the key is absent.
        val shippingText = displayItemData.shippingBadge["text"] as String?
        if (isShippingBadge && StringUtil.isNotEmpty(shippingText)) {
            holder.shippingBadgeText.visibility = View.VISIBLE
            holder.shippingBadgeText.text = shippingText
        } else {
            holder.shippingBadgeText.visibility = View.GONE
        }

        //Click Listener
        holder.constraintLayout.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View?) {
                entity.itemEventListener?.onEvent(ListItemEntity.ItemEvent.CLICK, view, entity)
            }
        })
    }

    /**
     * Caches this layout's child views so that rebinding skips repeated findViewById calls, and
     * records the sub view type that matchesSubViewType checks.
     */
    class ViewHolder(view: View, val subViewType: SubViewType) {

        /**
         * Every other view is looked up inside ad_layout, which is also the click target.
         */
        val constraintLayout: ConstraintLayout = view.findViewById(R.id.ad_layout)
        val productImage: ImageView = constraintLayout.findViewById(R.id.product_img)
        val adInfo: TextView = constraintLayout.findViewById(R.id.ad_info)
        val titleText: TextView = constraintLayout.findViewById(R.id.title_text)
        val ratingStarView: RatingStarView = constraintLayout.findViewById(R.id.review_rating_view)
        private val textGroup: LinearLayout = constraintLayout.findViewById(R.id.text_group)
        val discountRate: TextView = constraintLayout.findViewById(R.id.discount_rate)
        val reviewCountText: TextView = constraintLayout.findViewById(R.id.review_count_text)
        val wowBadge: ImageView = constraintLayout.findViewById(R.id.default_wow_badge)
        val shippingBadgeText: TextView = constraintLayout.findViewById(R.id.shipping_badge_text)
        val ratingGroup: LinearLayout = constraintLayout.findViewById(R.id.rating_group)
    }
}
