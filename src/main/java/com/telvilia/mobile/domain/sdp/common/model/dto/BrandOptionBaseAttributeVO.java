/*
 * Carries an option type's base data: typeId, type name, friend URL, display type and a dummy
 * flag. createDummy returns an instance flagged dummy, with the class's own DUMMY_TYPE_ID and
 * every other field null.
 */
package com.telvilia.mobile.domain.sdp.common.model.dto;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.telvilia.mobile.domain.sdp.common.model.enums.OptionDisplayType;
import com.telvilia.mobile.foundation.dto.DTO;

public class BrandOptionBaseAttributeVO implements DTO {

    /**
     * Has the same text as BrandAttributeListDTO.DUMMY_TYPE_ID but is declared separately, so
     * editing one leaves the other unchanged.
     */
    private static final String DUMMY_TYPE_ID = "DUMMY_TYPE_ID";

    @Nullable private String typeId;
    @Nullable private String friendUrl;
    @Nullable private OptionDisplayType displayType;
    @Nullable private String typeName;

    /**
     * Package-private, so code in this package can write it without going through setDummy.
     */
    boolean isDummy;

    @NonNull
    public static BrandOptionBaseAttributeVO createDummy() {
        BrandOptionBaseAttributeVO attr = new BrandOptionBaseAttributeVO();
        attr.setDummy(true);
        attr.setTypeId(DUMMY_TYPE_ID);
        return attr;
    }

    @Nullable
    public OptionDisplayType getDisplayType() {
        return displayType;
    }

    @Nullable
    public String getFriendUrl() {
        return friendUrl;
    }

    @NonNull
    public String getTypeId() {
        if (typeId == null) {
            return "";
        }

        return typeId;
    }

    /**
     * Unlike getTypeId, the name is returned as stored, possibly null.
     */
    @Nullable
    public String getTypeName() {
        return typeName;
    }

    public boolean isDummy() {
        return isDummy;
    }

    public void setDisplayType(@Nullable final OptionDisplayType displayType) {
        this.displayType = displayType;
    }

    public void setDummy(final boolean dummy) {
        isDummy = dummy;
    }

    public void setFriendUrl(@Nullable final String friendUrl) {
        this.friendUrl = friendUrl;
    }

    public void setTypeId(@Nullable final String typeId) {
        this.typeId = typeId;
    }

    public void setTypeName(@Nullable final String typeName) {
        this.typeName = typeName;
    }

}
