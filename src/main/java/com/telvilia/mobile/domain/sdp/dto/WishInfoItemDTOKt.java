/*
 * Null-safe static emptiness check for WishInfoItemDTO.
 */
package com.telvilia.mobile.domain.sdp.dto;

public final class WishInfoItemDTOKt {

    /**
     * Returns true for a null argument, or when title, wish button type, select info and unselect
     * info are all null. Any one non-null field returns false.
     */
    public static final boolean isEmpty(final WishInfoItemDTO wishInfoItemDTO) {
        if (wishInfoItemDTO == null) {
            return true;
        }

        if ((wishInfoItemDTO.getTitle() == null)
                && (wishInfoItemDTO.getWishButtonType() == null)
                && (wishInfoItemDTO.getSelectInfo() == null)
                && (wishInfoItemDTO.getUnSelectInfo() == null)) {
            return true;
        }

        return false;
    }
}
