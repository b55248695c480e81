/*
 * JSON response carrying a wish count; the payload getter returns it boxed as an Integer, zero
 * when unset.
 */
package com.telvilia.mobile.domain.wish.common.dto;

import com.telvilia.mobile.common.network.data.extractor.json.JsonResponse;
import com.telvilia.mobile.foundation.dto.DTO;

public class WishCountVO extends JsonResponse implements DTO {
   public int count;

   public Object getRdata() {
      return this.count;
   }
}
