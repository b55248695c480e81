/*
 * Single shared revisit event named "MLP_REVISIT", created once in the static initializer.
 */
package com.telvilia.mobile.domain.mlp.model.event;

import org.jetbrains.annotations.NotNull;

public final class MlpEventRevisit extends MlpBaseEvent {
   @NotNull
   public static final MlpEventRevisit INSTANCE;

   private MlpEventRevisit() {
      super("MLP_REVISIT");
   }

   static {
      MlpEventRevisit instance = new MlpEventRevisit();
      INSTANCE = instance;
   }
}
