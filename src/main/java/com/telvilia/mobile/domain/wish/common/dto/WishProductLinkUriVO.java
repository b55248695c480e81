/*
 * JSON response giving the link URI for a wish product, with boxed nullable ids; the payload
 * getter returns only linkUri.
 */
package com.telvilia.mobile.domain.wish.common.dto;

import com.telvilia.mobile.common.network.data.extractor.json.JsonResponse;
import com.telvilia.mobile.foundation.dto.DTO;

public class WishProductLinkUriVO extends JsonResponse implements DTO {
   public Long itemId;
   public String linkUri;
   public Long packageId;
   public Long productId;
   public WishProductType type;
   public Long vendorItemId;

   public Object getRdata() {
      return this.linkUri;
   }
}
