/*
 * Base for wish-list entries shown in lists. It holds state, wish item id and product type as
 * public fields, reports an empty group id and name, and fixes the sub view type to LIST_WISH,
 * from which the common view type is derived.
 */
package com.telvilia.mobile.domain.wish.common.dto;

import com.telvilia.mobile.common.dto.ListItemEntity;
import com.telvilia.mobile.common.dto.widget.CommonViewType;
import com.telvilia.mobile.common.dto.widget.SubViewType;
import com.telvilia.mobile.foundation.dto.DTO;

public abstract class WishEntityBase implements ListItemEntity, DTO {
    public String  state;
    public long wishItemId;
    public WishProductType type;

    /**
     * Each subclass defines its own rule for matching against a WishUnitVO.
     */
    public abstract boolean isSameItem(WishUnitVO otherUnitData);

    @Override
    public String getGroupId() {
        return "";
    }

    @Override
    public String getGroupName() {
        return "";
    }

    @Override
    public SubViewType getSubViewType() {
        return SubViewType.LIST_WISH;
    }

    @Override
    public CommonViewType getCommonViewType() {
        return CommonViewType.asCommonViewType(getSubViewType());
    }

    public abstract long getCoupangSrl();

    public abstract WishItemIdDTO getWishItemIdDTO();
}
