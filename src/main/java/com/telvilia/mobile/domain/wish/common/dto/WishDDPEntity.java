/*
 * Wish list row for a DDP product, tying its product and resource payloads to the base entity and
 * fixing its type to DDP in the constructor. Identity is the product's packageId, used for the
 * serial, the wish item id DTO and matching against a WishUnitVO.
 */
package com.telvilia.mobile.domain.wish.common.dto;

import androidx.annotation.Nullable;

import com.telvilia.mobile.common.dto.ListItemEntity;
import com.telvilia.mobile.common.dto.logging.LoggingVO;
import com.telvilia.mobile.foundation.dto.DTO;

public class WishDDPEntity extends WishEntityBaseEntity implements DTO {
   private transient ListItemEntity.ItemEventListener itemEventListener;
   public DDPProduct product;
   public DDPResource resource;

   public WishDDPEntity() {
      this.type = WishProductType.DDP;
   }

   public long getCoupangSrl() {
      // product must be set before this is called, or a NullPointerException is thrown.
      return this.product.packageId;
   }

   public String getGroupType() {
      return "";
   }

   public ListItemEntity.ItemEventListener getItemEventListener() {
      return this.itemEventListener;
   }

   public LoggingVO getLoggingVO() {
      return null;
   }

   public WishItemIdDTO getWishItemIdDTO() {
      WishItemIdDTO dto = new WishItemIdDTO();
      dto.setItemType(this.type);
      dto.setProductId(this.product.packageId);
      return dto;
   }

   /**
    * Matches on type and packageId only; productId, itemId and vendorItemId of vo are not
    * compared, and vo must be non-null.
    */
   public boolean isSameItem(WishUnitVO vo) {
      if (vo.type != this.type) {
         return false;
      } else {
         boolean same;
         if (vo.packageId == this.product.packageId) {
            same = true;
         } else {
            same = false;
         }

         return same;
      }
   }

   public void setItemEventListener(@Nullable ListItemEntity.ItemEventListener itemEventListener) {
      this.itemEventListener = itemEventListener;
   }
}
