/*
 * Maps carousel item type names to integer view-type codes and back, and ties each type to the
 * item view object that creates and binds its holder. fromWrapper matches a wrapper's
 * sellerViewType string against the enum names, toCode turns that match into the ordinal plus
 * BASE_INDEX, and fromOrdinalCode reverses the mapping. Any lookup that finds no match resolves to
 * NONE.
 */
package com.telvilia.mobile.domain.seller.kotlin.presentation.widget.collection.carousel.item

import androidx.recyclerview.widget.RecyclerView
import com.telvilia.mobile.domain.seller.kotlin.model.dto.SellerCarouselListItemWrapper
import com.telvilia.mobile.domain.seller.kotlin.model.dto.SellerCollectionEntity

// Item views are stored under the common wrapper and view holder types
enum class SellerCarouselListItemType(val clazz: Class<out SellerCarouselListItemWrapper>?,
                                      val itemView: SellerListItemViewHolder<SellerCarouselListItemWrapper, RecyclerView.ViewHolder>) {
    SELLER_COLLECTION_CAROUSEL_IMAGE(SellerCollectionEntity::class.java,
        SellerCarouselImageView() as SellerListItemViewHolder<SellerCarouselListItemWrapper, RecyclerView.ViewHolder>),
    SELLER_COLLECTION_CAROUSEL_ITEM(SellerCollectionEntity::class.java,
        SellerCarouselItemView() as SellerListItemViewHolder<SellerCarouselListItemWrapper, RecyclerView.ViewHolder>),
    SELLER_COLLECTION_CAROUSEL_WIDE_IMAGE(SellerCollectionEntity::class.java,
        SellerCarouselImageView() as SellerListItemViewHolder<SellerCarouselListItemWrapper, RecyclerView.ViewHolder>),
    SELLER_COLLECTION_CAROUSEL_WIDE_ITEM(SellerCollectionEntity::class.java,
        SellerCarouselItemView() as SellerListItemViewHolder<SellerCarouselListItemWrapper, RecyclerView.ViewHolder>),
    /**
     * NONE has no wrapper class and is rendered by the image view, which gives it the wide layout.
     */
    NONE(null, SellerCarouselImageView() as SellerListItemViewHolder<SellerCarouselListItemWrapper, RecyclerView.ViewHolder>);

    companion object {
        /**
         * Codes run from 1000 for SELLER_COLLECTION_CAROUSEL_IMAGE to 1004 for NONE, so reordering
         * the entries changes every code.
         */
        private const val BASE_INDEX = 1000

        fun fromWrapper(itemWrapper: SellerCarouselListItemWrapper): SellerCarouselListItemType {
            for (value in values()) {
                // The match is exact and case-sensitive, so a null sellerViewType or a different
                // spelling yields NONE.
                if (value.name == itemWrapper.sellerViewType) {
                    return value
                }
            }
            return NONE
        }

        fun fromOrdinalCode(viewType: Int): SellerCarouselListItemType {
            for (value in values()) {
                if (value.ordinal + BASE_INDEX == viewType) {
                    return value
                }
            }
            return NONE
        }

        fun toCode(itemWrapper: SellerCarouselListItemWrapper): Int {
            return fromWrapper(itemWrapper).ordinal + BASE_INDEX
        }
    }
}
