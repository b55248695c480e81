/*
 * Reports whether a wish entry exists; the payload getter boxes the flag as a Boolean.
 */
package com.telvilia.mobile.domain.wish.common.dto;

public class WishCheckVO extends WishUnitVO {
   public boolean exist;

   public Object getRdata() {
      return this.exist;
   }
}
