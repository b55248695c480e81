/*
 * Base for wish list rows that supplies the state, product type and wish item id fields, a
 * LIST_WISH view type by default and fixed blank group id and name. Each subclass must provide a
 * serial, a wish item id DTO and a match test against a WishUnitVO.
 */
package com.telvilia.mobile.domain.wish.common.dto;

import androidx.annotation.NonNull;

import com.telvilia.mobile.common.dto.ListItemEntity;
import com.telvilia.mobile.common.dto.widget.CommonViewType;
import com.telvilia.mobile.foundation.dto.DTO;

public abstract class WishEntityBaseEntity implements ListItemEntity, DTO {
   public String state;
   public WishProductType type;
   public long wishItemId;

   @NonNull
   public CommonViewType getCommonViewType() {
      return CommonViewType.LIST_WISH;
   }

   public String getGroupId() {
      return "";
   }

   public String getGroupName() {
      return "";
   }

   public abstract long getCoupangSrl();

   public abstract WishItemIdDTO getWishItemIdDTO();

   public abstract boolean isSameItem(WishUnitVO vo);
}
