/*
 * MLP response whose rData payload is exposed as an AddToCartResponse through the overridden
 * getRdata, which may return null.
 */
package com.telvilia.mobile.domain.mlp.web.dto;

import org.jetbrains.annotations.Nullable;

public class AddToCartJsonResponseV0 extends MlpJsonResponse {
   @Nullable
   private AddToCartResponse rData;

   @Override
   @Nullable
   public AddToCartResponse getRdata() {
      return this.rData;
   }
}
