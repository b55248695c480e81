/*
 * Maps a link group's data-type string to DataType. Only an exact match of the name
 * SELLER_STORE_CATEGORY yields that value; any other string, or null, yields NONE.
 */
package com.telvilia.mobile.domain.brandshop.widget.subcategory;

import com.telvilia.mobile.common.dto.widget.LinkGroupEntity;

public class SubCategoryGroupType {
    public enum DataType {
        NONE,
        SELLER_STORE_CATEGORY,
    }

    public static DataType resolveDataType(LinkGroupEntity linkGroupEntity) {
        DataType dataType = DataType.NONE;
        if (DataType.SELLER_STORE_CATEGORY.name().equals(linkGroupEntity.getDataType())) {
            dataType = DataType.SELLER_STORE_CATEGORY;
        }

        return dataType;
    }
}
