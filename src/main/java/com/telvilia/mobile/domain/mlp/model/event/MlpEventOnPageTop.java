/*
 * Single shared page-top event named "MLP_ON_PAGE_TOP" that takes its state class from
 * MlpPositionState.INSTANCE.
 */
package com.telvilia.mobile.domain.mlp.model.event;

import org.jetbrains.annotations.NotNull;

public final class MlpEventOnPageTop extends MlpBaseEvent implements MlpEventState {
   @NotNull
   public static final MlpEventOnPageTop INSTANCE;
   @NotNull
   private static final MlpPositionState positionState;

   private MlpEventOnPageTop() {
      super("MLP_ON_PAGE_TOP");
   }

   @Override
   @NotNull
   public Class getGetStateClass() {
      return positionState.getGetStateClass();
   }

   static {
      MlpEventOnPageTop instance = new MlpEventOnPageTop();
      INSTANCE = instance;
      // Assigned after INSTANCE is built; calling getGetStateClass during construction would see
      // null.
      positionState = MlpPositionState.INSTANCE;
   }
}
