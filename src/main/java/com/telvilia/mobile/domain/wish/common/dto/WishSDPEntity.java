/*
 * Wish list row for an SDP product, setting its type to SDP on construction. The serial is the
 * product's itemProductId, the wish item id DTO carries item id, product id and type, and matching
 * also requires the same vendorItemId.
 */
package com.telvilia.mobile.domain.wish.common.dto;

import androidx.annotation.Nullable;

import com.telvilia.mobile.common.dto.ListItemEntity;
import com.telvilia.mobile.common.dto.logging.LoggingVO;
import com.telvilia.mobile.foundation.dto.DTO;

public class WishSDPEntity extends WishEntityBaseEntity implements DTO {
   private transient ListItemEntity.ItemEventListener itemEventListener;
   public SDPProduct product;
   public SDPResource resource;

   public WishSDPEntity() {
      this.type = WishProductType.SDP;
   }

   public long getCoupangSrl() {
      return this.product.itemProductId;
   }

   public String getGroupType() {
      return null;
   }

   public ListItemEntity.ItemEventListener getItemEventListener() {
      return this.itemEventListener;
   }

   public LoggingVO getLoggingVO() {
      return null;
   }

   public WishItemIdDTO getWishItemIdDTO() {
      WishItemIdDTO dto = new WishItemIdDTO();
      dto.setItemId(this.product.itemId);
      dto.setProductId(this.product.itemProductId);
      dto.setItemType(this.type);
      return dto;
   }

   /**
    * True only when type, productId against itemProductId, itemId and vendorItemId all agree; for
    * example vo with productId 5, itemId 7, vendorItemId 9 matches a product 5/7/9 but not 5/7/8.
    * packageId is not compared.
    */
   public boolean isSameItem(WishUnitVO vo) {
      if (vo.type != this.type) {
         return false;
      } else {
         long productId = vo.productId;
         SDPProduct product = this.product;
         if (productId != product.itemProductId) {
            return false;
         } else if (vo.itemId != product.itemId) {
            return false;
         } else {
            if (vo.vendorItemId == product.vendorItemId) {
               return true;
            }

            return false;
         }
      }
   }

   public void setItemEventListener(@Nullable ListItemEntity.ItemEventListener itemEventListener) {
      this.itemEventListener = itemEventListener;
   }
}
