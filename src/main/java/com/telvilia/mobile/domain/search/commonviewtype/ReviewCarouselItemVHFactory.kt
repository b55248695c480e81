/*
 * Builds the card shown for one ProductVitaminEntity in a review carousel. The factory inflates
 * the card's layout and wraps it in VH, which fills it with image, title, rating, prices, delivery
 * badge and up to two reviews. Binding first converts the entity's displayItem into
 * DisplayItemData and passes that to each bind helper in turn. A layout-change listener registered
 * once per holder makes the item at least as tall as the review container's bottom edge. A tap on
 * the card sends a LANDING view event.
 */
package com.telvilia.mobile.domain.search.commonviewtype

import android.graphics.Paint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.telvilia.mobile.common.domainmodel.product.DisplayItemData
import com.telvilia.mobile.common.dto.product.ProductVitaminEntity
import com.telvilia.mobile.commonui.widget.commonlist.event.ViewEvent
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.CommonViewHolder
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.CommonViewHolderFactory
import com.telvilia.mobile.domain.search.databinding.SearchViewReviewCarouselBinding
import com.telvilia.mobile.foundation.util.view.Dp
import com.telvilia.mobile.foundation.util.view.relayout
import com.telvilia.mobile.foundation.util.view.setVisible
import com.telvilia.mobile.image.loader.ImageLoader

class ReviewCarouselItemVHFactory : CommonViewHolderFactory<ProductVitaminEntity> {
    override fun createViewHolder(parent: ViewGroup): CommonViewHolder<ProductVitaminEntity> {
        // Inflated with attachToParent false, because the RecyclerView attaches the returned
        // holder's view itself.
        val binding = SearchViewReviewCarouselBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
        )

        return VH(binding)
    }

    class VH(private val binding: SearchViewReviewCarouselBinding) : CommonViewHolder<ProductVitaminEntity>(binding.root) {
        init {
            // Runs on every layout pass of the item, including the passes that follow each bind.
            itemView.addOnLayoutChangeListener { view: View, left: Int, top: Int, right: Int, bottom: Int, _, _, _, _ ->
                onLayoutChange(view, left, top, right, bottom)
            }
        }

        private fun onLandingClick(entity: ProductVitaminEntity, view: View) {
            sendViewEvent(ViewEvent.Action.LANDING, view, entity)
        }

        // Grows the item so that the review container is not clipped.
        private fun onLayoutChange(itemView: View, left: Int, top: Int, right: Int, bottom: Int) {
            // Example: the item is laid out from top 0 to bottom 300 and reviewContainer.bottom is
            // 340, so the height becomes 340 and a relayout is requested. On the next pass 340 is
            // not below 340, so the listener does not grow the item again.
            val newHeight = bottom - top
            if (newHeight < binding.reviewContainer.bottom) {
                itemView.layoutParams.height = binding.reviewContainer.bottom
                itemView.relayout()
            }
        }

        private fun bindPrices(data: DisplayItemData) {
            binding.pricingLabel.text = data.salesPricePrefix
            binding.pricingLabel.setVisible(data.salesPricePrefix.isNotEmpty())

            binding.discount.text = data.discountRate
            binding.discount.setVisible(data.discountRate.isNotEmpty())

            // Both parts of originalPrice must exist before any text is built; getOrNull keeps a
            // list with fewer than two entries from throwing.
            val priceAreaVisible = data.originalPrice.getOrNull(0) != null && data.originalPrice.getOrNull(1) != null
            binding.originalPrice.setVisible(priceAreaVisible)
            if (priceAreaVisible) {
                binding.originalPrice.text = String.format("%s%s", data.originalPrice[0], data.originalPrice[1])
                // The OR keeps the view's other paint flags and only adds strike-through.
                binding.originalPrice.paintFlags = binding.originalPrice.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
            }
        }

        private fun bindPriceAndImage(data: DisplayItemData) {
            // Unlike the original price, salesPrice is indexed directly, so it must have at least
            // two entries or this throws.
            binding.price.text = String.format("%s%s", data.salesPrice[0], data.salesPrice[1])

            binding.unitPrice.setVisible(data.unitPrice.isNotEmpty())
            binding.unitPrice.text = data.unitPrice

            val deliveryBadgeVO = data.deliveryBadgeImage
            // A null badge object or one with a null or empty url falls back to
            // deliveryBadgeImageUrl at the view's existing size. Otherwise the view is sized from
            // the badge's dp width and height, for example 40 dp at density 3 becomes 120 px.
            if (deliveryBadgeVO?.url.isNullOrEmpty()) {
                ImageLoader.with(binding.deliveryBadge.context)
                        .load(data.deliveryBadgeImageUrl)
                        .into(binding.deliveryBadge)
            } else if (deliveryBadgeVO != null) {
                binding.deliveryBadge.layoutParams.also {
                    it.width = Dp.toPx(deliveryBadgeVO.width, binding.root.context)
                    it.height = Dp.toPx(deliveryBadgeVO.height, binding.root.context)
                }

                ImageLoader.with(binding.deliveryBadge.context)
                        .load(deliveryBadgeVO.url)
                        .into(binding.deliveryBadge)
            }
        }

        private fun bindRatingInfo(data: DisplayItemData) {
            ImageLoader.with(binding.productImage.context)
                    .load(data.productImageUrl)
                    .into(binding.productImage)

            binding.productName.text = data.title

            binding.productRating.setRating(data.ratingAverage)
            binding.productRating.setEndText(data.ratingCount)
        }

        private fun bindReviews(data: DisplayItemData) {
            // Without sdwReview, neither review view is touched.
            data.sdwReview?.let { review ->
                review.items.getOrNull(0)?.let { binding.reviewTop.bind(it, review.style) }

                // The bottom review is shown only when a second review exists; onBind hid it
                // beforehand.
                review.items.getOrNull(1)?.let {
                    binding.reviewBottom.bind(it, review.style)

                    binding.reviewBottom.visibility = View.VISIBLE
                }
            }
        }

        override fun onBind(item: ProductVitaminEntity?) {
            // Reset before binding, so a recycled holder does not keep the previous entity's
            // second review visible.
            binding.reviewBottom.visibility = View.GONE

            // A null item or displayItem leaves the views and click listener from the previous
            // bind unchanged.
            item?.displayItem?.let {
                val data = DisplayItemData(it)

                binding.root.setOnClickListener { view -> onLandingClick(item, view) }

                bindRatingInfo(data)
                bindPrices(data)
                bindPriceAndImage(data)
                bindReviews(data)
            }
        }
    }
}
