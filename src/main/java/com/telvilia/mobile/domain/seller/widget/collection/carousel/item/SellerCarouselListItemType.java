/*
 * Maps each seller carousel item to a RecyclerView view type id and back, and supplies the view
 * holder that creates and binds rows of that type. A wrapper's getSellerViewType() string is
 * matched against the constant names, and the matched constant's ordinal plus 1000 becomes the
 * view type id. fromViewTypeId reverses that so getViewHolder can be reached from an id. Each
 * constant keeps one holder instance, shared by every row of that type.
 */
package com.telvilia.mobile.domain.seller.widget.collection.carousel.item;

import com.telvilia.mobile.domain.seller.dto.SellerCarouselListItemWrapper;
import com.telvilia.mobile.domain.seller.dto.SellerCollectionEntity;
import com.telvilia.mobile.foundation.util.L;

public enum SellerCarouselListItemType {
    SELLER_COLLECTION_CAROUSEL_IMAGE(SellerCollectionEntity.class, new SellerCarouselImageView()),
    SELLER_COLLECTION_CAROUSEL_ITEM(SellerCollectionEntity.class, new SellerCarouselItemView()),
    SELLER_COLLECTION_CAROUSEL_WIDE_IMAGE(SellerCollectionEntity.class, new SellerCarouselImageView()),
    SELLER_COLLECTION_CAROUSEL_WIDE_ITEM(SellerCollectionEntity.class, new SellerCarouselItemView()),
    NONE(null, new SellerCarouselImageView());

    private final Class<? extends SellerCarouselListItemWrapper> wrapperClass;
    /**
     * Created once per constant: IMAGE and WIDE_IMAGE each have their own SellerCarouselImageView,
     * and NONE also gets one, so getViewHolder never returns null.
     */
    private final SellerListItemViewHolder viewHolder;

    SellerCarouselListItemType(final Class<? extends SellerCarouselListItemWrapper> wrapperClass, final SellerListItemViewHolder viewHolder) {
        this.wrapperClass = wrapperClass;
        this.viewHolder = viewHolder;
    }

    public SellerListItemViewHolder getViewHolder() {
        return viewHolder;
    }

    // View type ids are the enum ordinal offset by 1000
    public static int toViewTypeId(final SellerCarouselListItemWrapper wrapper) {
        try {
            int id = fromWrapper(wrapper).ordinal();
            id = id + 1000;

            return id;
        } catch (Exception e) {
            L.e(SellerCarouselListItemType.class.getSimpleName(), e);
        }
        return -1;
    }

    public static SellerCarouselListItemType fromViewTypeId(final int viewTypeId) {
        try {
            for (SellerCarouselListItemType type : SellerCarouselListItemType.values()) {
                // Must use the same 1000 offset as toViewTypeId; an id matching no constant, such
                // as 5, returns NONE.
                if ((type.ordinal() + 1000) == viewTypeId) {
                    return type;
                }
            }
        } catch (Exception e) {
            L.e(SellerCarouselListItemType.class.getSimpleName(), e);
        }

        return NONE;
    }

    public static SellerCarouselListItemType fromWrapper(final SellerCarouselListItemWrapper wrapper) {
        try {
            for (SellerCarouselListItemType type : SellerCarouselListItemType.values()) {
                // Matching is by exact, case-sensitive name; a null wrapper throws here, is caught
                // below and yields NONE.
                if (type.name().equals(wrapper.getSellerViewType())) {
                    return type;
                }
            }
        } catch (Exception e) {
            L.e(SellerCarouselListItemType.class.getSimpleName(), e);
        }

        return NONE;

    }

}
