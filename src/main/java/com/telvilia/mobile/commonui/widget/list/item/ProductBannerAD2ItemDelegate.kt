/*
 * Builds or reuses the row view for one banner item and fills it from a DisplayItemData wrapper
 * around a ProductBannerEntity. createView decides whether to reuse a view by checking the
 * ViewHolder kept in the view's tag, and it inflates item_product_banner_ad2 when it can't reuse
 * one. It then hands the holder to bindViewData and stores the holder back in the tag.
 * bindViewData sets the children from the item on each call. It shows or hides the discount,
 * badge, rating, review count and shipping text through keyed checks on itemData.a, and it
 * replaces the click listener.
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

/**
 * 지면제공 쿠뷰 AD 소재2
 */
class ProductBannerAD2ItemDelegate(subViewType: SubViewType) : ListItemDelegate(subViewType) {

    override fun createView(context: Context, categoryType: String, position: Int, parentView: ViewGroup,
                            view: View?, itemList: List<ListItemEntity>, isNewList: Boolean): View {
        val data: ListItemEntity = itemList[position]
        var resultView: View
        val viewHolder: ViewHolder

        // A recycled view is reused only when its tag holds a ViewHolder whose subViewType equals
        // this delegate's; any other view is dropped and a fresh layout is inflated.
        if (view != null && isSameViewType(view)) {
            resultView = view
            viewHolder = view.tag as ViewHolder
        } else {
            resultView = inflateView(context, parentView)
            // The new holder takes the item's own subViewType, and isSameViewType later compares
            // it with the delegate's, so reuse on the next call depends on the two matching.
            viewHolder = ViewHolder(resultView, data.subViewType)
        }

        // Items that are not a ProductBannerEntity are returned without binding.
        if (data is ProductBannerEntity) {
            bindViewData(viewHolder, data)
        }
        // The tag is written after binding so the next createView call for this view finds the
        // holder again.
        resultView.tag = viewHolder
        return resultView
    }

    private fun isSameViewType(view: View?) = (view?.tag as? ViewHolder)?.subViewType == subViewType

    private fun inflateView(context: Context, parentLayout: ViewGroup): View {
        // With attachToRoot false, the parent only supplies layout params and the list adds the
        // returned view itself.
        return LayoutInflater.from(context).inflate(R.layout.item_product_banner_ad2, parentLayout, false)
    }

    private fun bindViewData(holder: ViewHolder, data: ProductBannerEntity) {
        val itemData = DisplayItemData(data)

        ImageLoader.b().a(itemData.M()).b(R.drawable.list_loadingimage)
                .a(holder.productImage, LatencyManager.a()
                        .a("image_productADBannerCell", itemData.M(), holder.productImage))

        holder.titleText.text = SpannedUtil.a(itemData.aM())

        // 최대 라인 설정
        holder.titleText.maxLines = itemData.b()

        holder.adInfo.text = itemData.az()

        // Most optional blocks below set visibility in both branches, because the view may be
        // recycled from another item and still show that item's state.
        if (itemData.a("discountRate", false)) {
            // The discountView label names the TextView, because inside the nested apply the
            // receiver is the object from aS(), so plain text refers to that object's text and not
            // the view's.
            holder.discountRate.apply discountView@{
                itemData.aS()?.apply {
                    // When the text from aS() is empty, the view falls back to itemData.o(): it is
                    // shown when that is non-empty and hidden otherwise.
                    if (text.isNullOrEmpty()) {
                        if (!itemData.o().isNullOrEmpty()) {
                            this@discountView.text = itemData.o()
                            this@discountView.visibility = View.VISIBLE
                        } else {
                            this@discountView.visibility = View.GONE
                        }
                    } else {
                        this@discountView.visibility = View.VISIBLE
                        this@discountView.text = SpannedUtil.a(this.text)

                        this.image?.let { image ->
                            ImageLoader.b()
                                    .a(image.url)
                                    .a(object : ImageDownLoadBitmapListener {
                                        // The bitmap arrives once the download finishes, so the
                                        // background is set after binding has returned.
                                        override fun onDownloadCompleted(bitmap: Bitmap) {
                                            holder.discountRate.setBackgroundDrawable(BitmapDrawable(bitmap))
                                        }
                                    })

                            // apply size
                            if (image.width > 0 && image.height > 0) {
                                holder.discountRate.layoutParams = holder.discountRate.layoutParams?.apply {
                                    width = WidgetUtil.a(image.width)
                                    height = WidgetUtil.a(image.height)
                                }
                                WidgetUtil.b(holder.discountRate, 0, 0, 0, 0)
                            }
                        }
                    }
                }
            }
        } else {
            holder.discountRate.visibility = View.GONE
        }

        // The badge needs both a non-empty itemData.q() and a passing deliveryBadgeIconUrl check.
        if (!itemData.q().isNullOrEmpty() && itemData.a("deliveryBadgeIconUrl", false)) {
            with(holder.wowBadge) {
                // Clearing the image first keeps a recycled view from showing the previous item's
                // badge until the new one loads.
                this.setImageResource(0)
                setVisibility(View.VISIBLE)
                AdapterHelper.loadBadgeImage(context, itemData.q(), this, 0)
            }
        } else {
            holder.wowBadge.visibility = View.GONE
        }

        // ratingAverage controls both the stars and ratingGroup, but the ratingCount block that
        // follows runs later and can hide ratingView again.
        if (itemData.a("ratingAverage", false)) {
            holder.ratingView.apply {
                visibility = View.VISIBLE
                this.setType(RatingStarView.RatingType.RATING_14DP).setFill(itemData.O()).update()
            }

            holder.ratingGroup.visibility = View.VISIBLE
        } else {
            holder.ratingView.visibility = View.GONE
            holder.ratingGroup.visibility = View.GONE
        }

        // The stars stay visible only when ratingAverage and ratingCount both pass and N() is
        // non-empty; for example, ratingAverage true with ratingCount false leaves ratingGroup
        // visible but hides ratingView and reviewCountText.
        if (itemData.a("ratingCount", false)) {
            if (!itemData.N().isNullOrEmpty()) {
                holder.reviewCountText.apply {
                    text = itemData.N()
                    visibility = View.VISIBLE
                }
            } else {
                holder.ratingView.visibility = View.GONE
                holder.reviewCountText.visibility = View.GONE
            }
        } else {
            holder.ratingView.visibility = View.GONE
            holder.reviewCountText.visibility = View.GONE
        }

        val isShippingBadge = itemData.a("shippingBadge", false)
        // The as String? cast turns a missing key into null, but a non-String value under "text"
        // throws ClassCastException.
        val shippingBadgeText = itemData.S()["text"] as String?

        if (isShippingBadge && StringUtil.d(shippingBadgeText)) {
            holder.shippingBadgeText.apply {
                visibility = View.VISIBLE
                text = shippingBadgeText
            }
        } else {
            holder.shippingBadgeText.visibility = View.GONE
        }

        // The listener is replaced on every bind and captures this call's data, so a recycled view
        // reports the item it now shows; a null event listener makes the click do nothing.
        holder.constraintLayout.setOnClickListener {
            data.getItemEventListener()?.onEvent(ListItemEntity.ItemEvent.CLICK, it, data)
        }
    }

    /**
     * Holds the child views found once at creation, plus the subViewType that isSameViewType
     * compares on reuse.
     */
    class ViewHolder(view: View, val subViewType: SubViewType) {
        val constraintLayout: ConstraintLayout = view.findViewById(R.id.ad_layout)
        /**
         * Each child is searched only inside ad_layout; an id that isn't found gives null, which
         * fails the non-null property type at construction.
         */
        val productImage: ImageView = constraintLayout.findViewById(R.id.product_img)
        val adInfo: TextView = constraintLayout.findViewById(R.id.ad_info)
        val titleText: TextView = constraintLayout.findViewById(R.id.title_text)
        val ratingView: RatingStarView = constraintLayout.findViewById(R.id.review_rating_view)
        val textGroup: LinearLayout = constraintLayout.findViewById(R.id.text_group)

        val discountRate: TextView = constraintLayout.findViewById(R.id.discount_rate)
        val reviewCountText: TextView = constraintLayout.findViewById(R.id.review_count_text)
        val wowBadge: ImageView = constraintLayout.findViewById(R.id.default_wow_badge)
        val shippingBadgeText: TextView = constraintLayout.findViewById(R.id.shipping_badge_text)
        val ratingGroup: LinearLayout = constraintLayout.findViewById(R.id.rating_group)
    }

}
