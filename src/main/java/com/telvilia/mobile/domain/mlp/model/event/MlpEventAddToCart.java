/*
 * Single shared add-to-cart event whose name is "MLP_ATC", built once in the static initializer.
 */
package com.telvilia.mobile.domain.mlp.model.event;

import org.jetbrains.annotations.NotNull;

public final class MlpEventAddToCart extends MlpBaseEvent {
   @NotNull
   public static final MlpEventAddToCart INSTANCE;

   private MlpEventAddToCart() {
      super("MLP_ATC");
   }

   static {
      MlpEventAddToCart instance = new MlpEventAddToCart();
      INSTANCE = instance;
   }
}
