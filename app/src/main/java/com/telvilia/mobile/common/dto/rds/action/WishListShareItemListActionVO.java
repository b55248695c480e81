/*
 * Action value object whose type is always "WISH_LIST_SHARE_ITEM_LIST"; the caller supplies only
 * the WishListShareItemListActionDataVO payload, which may be null.
 */
package com.telvilia.mobile.common.dto.rds.action;

import com.telvilia.front.datamodel.common.definition.action.ActionVO;
import com.telvilia.mobile.foundation.dto.VO;

import org.jetbrains.annotations.Nullable;

public final class WishListShareItemListActionVO extends ActionVO<WishListShareItemListActionDataVO> implements VO {
    public WishListShareItemListActionVO(@Nullable WishListShareItemListActionDataVO data) {
        super("WISH_LIST_SHARE_ITEM_LIST", data);
    }
}
