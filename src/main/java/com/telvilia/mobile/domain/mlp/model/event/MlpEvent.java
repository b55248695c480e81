/*
 * Event contract with a required name and an optional payload; DefaultImpls supplies a null
 * payload by default.
 */
package com.telvilia.mobile.domain.mlp.model.event;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface MlpEvent {
   @NotNull
   String getName();

   @Nullable
   Object getData();

   public static final class DefaultImpls {
      public static Object getData(MlpEvent event) {
         return null;
      }
   }
}
