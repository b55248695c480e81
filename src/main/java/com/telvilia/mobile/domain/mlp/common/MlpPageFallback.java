/*
 * Defines a fallback for an MLP page that also supplies view state: run takes an optional reason
 * and message and returns a boolean.
 */
package com.telvilia.mobile.domain.mlp.common;

import com.telvilia.mobile.domain.mlp.main.model.ViewStateProvider;

import org.jetbrains.annotations.Nullable;

public interface MlpPageFallback extends ViewStateProvider {
   boolean run(@Nullable RedirectReason reason, @Nullable String message);

   public static final class DefaultImpls {
      public static boolean run$default(MlpPageFallback fallback, RedirectReason reason, String message, int mask, Object handler) {
         if (handler != null) {
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: run");
         } else {
            // Each set mask bit swaps one argument for null before run is called: bit 1 clears
            // reason and bit 2 clears message, so mask 3 calls run(null, null) and mask 2 keeps
            // the given reason.
            if ((mask & 1) != 0) {
               reason = null;
            }

            if ((mask & 2) != 0) {
               message = null;
            }

            return fallback.run(reason, message);
         }
      }
   }
}
