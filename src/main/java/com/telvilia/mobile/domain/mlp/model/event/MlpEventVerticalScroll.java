/*
 * Single shared vertical-scroll event named "MLP_VERTICAL_SCROLL", created once in the static
 * initializer and reused.
 */
package com.telvilia.mobile.domain.mlp.model.event;

import org.jetbrains.annotations.NotNull;

public final class MlpEventVerticalScroll extends MlpBaseEvent {
   @NotNull
   public static final MlpEventVerticalScroll INSTANCE;

   private MlpEventVerticalScroll() {
      super("MLP_VERTICAL_SCROLL");
   }

   static {
      MlpEventVerticalScroll instance = new MlpEventVerticalScroll();
      INSTANCE = instance;
   }
}
