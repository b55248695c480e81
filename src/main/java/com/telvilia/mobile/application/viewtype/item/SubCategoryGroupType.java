/*
 * Maps a link group's data-type string to the DataType enum.
 */
package com.telvilia.mobile.application.viewtype.item;

import com.telvilia.mobile.common.dto.widget.LinkGroupEntity;

public class SubCategoryGroupType {

    public static enum DataType {
        NONE,
        SELLER_STORE_CATEGORY
    }

    /**
     * Only an exact, case-sensitive match of SELLER_STORE_CATEGORY selects that type; null or any
     * other string gives NONE.
     */
    public static DataType resolveDataType(LinkGroupEntity linkGroupEntity) {
        DataType type = DataType.NONE;
        String dataType = linkGroupEntity.getDataType();
        if (DataType.SELLER_STORE_CATEGORY.name().equals(dataType)) {
            type = DataType.SELLER_STORE_CATEGORY;
        }
        return type;
    }

}
