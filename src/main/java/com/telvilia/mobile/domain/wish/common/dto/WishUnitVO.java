/*
 * JSON response describing one wish unit by type, ids, fill tab, source type and wish item id;
 * isSameItem compares the type, all four ids and the fill tab.
 */
package com.telvilia.mobile.domain.wish.common.dto;

import androidx.annotation.Nullable;

import com.telvilia.front.datamodel.common.definition.rds.units.FillTabVO;
import com.telvilia.mobile.common.network.data.extractor.json.JsonResponse;
import com.telvilia.mobile.foundation.dto.DTO;

public class WishUnitVO extends JsonResponse implements DTO {
   @Nullable
   public FillTabVO fillTab;
   @Nullable
   public long itemId;
   @Nullable
   public long packageId;
   @Nullable
   public long productId;
   @Nullable
   public String sourceType;
   @Nullable
   public WishProductType type;
   @Nullable
   public long vendorItemId;
   @Nullable
   public String wishItemId;

   @Nullable
   public Object getRdata() {
      return this.type;
   }

   public boolean isSameItem(@Nullable WishUnitVO vo) {
      boolean same = false;
      if (vo == null) {
         return false;
      } else if (this.type != vo.type) {
         return false;
      } else if (this.packageId != vo.packageId) {
         return false;
      } else if (this.productId != vo.productId) {
         return false;
      } else if (this.itemId != vo.itemId) {
         return false;
      } else if (this.vendorItemId != vo.vendorItemId) {
         return false;
      } else {
         // fillTab is compared by reference, so two equal but distinct FillTabVO objects do not
         // match, while two null tabs do.
         if (this.fillTab == vo.fillTab) {
            same = true;
         }

         return same;
      }
   }
}
