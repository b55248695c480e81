/*
 * Single shared leave-top event named "MLP_ON_LEAVE_TOP" that answers getGetStateClass by
 * delegating to MlpPositionState.INSTANCE.
 */
package com.telvilia.mobile.domain.mlp.model.event;

import org.jetbrains.annotations.NotNull;

public final class MlpEventOnLeaveTop extends MlpBaseEvent implements MlpEventState {
   @NotNull
   public static final MlpEventOnLeaveTop INSTANCE;
   @NotNull
   private static final MlpPositionState positionState;

   private MlpEventOnLeaveTop() {
      super("MLP_ON_LEAVE_TOP");
   }

   @Override
   @NotNull
   public Class getGetStateClass() {
      return positionState.getGetStateClass();
   }

   static {
      MlpEventOnLeaveTop instance = new MlpEventOnLeaveTop();
      INSTANCE = instance;
      // positionState is set after INSTANCE, so getGetStateClass must not be reached from the
      // constructor.
      positionState = MlpPositionState.INSTANCE;
   }
}
