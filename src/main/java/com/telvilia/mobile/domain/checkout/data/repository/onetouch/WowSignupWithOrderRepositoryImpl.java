/*
 * Keeps the signup-with-order progress in memory as one enum value plus a cancel flag. Each
 * transition method overwrites the state without checking the prior one. Only request() clears the
 * cancel flag, so a cancel stays visible across every later transition until the next request.
 */
package com.telvilia.mobile.domain.checkout.data.repository.onetouch;

import org.jetbrains.annotations.NotNull;

public final class WowSignupWithOrderRepositoryImpl implements WowSignupWithOrderRepository {
   private boolean requestCancel = false;
   private WowSignupWithOrderState state;

   public WowSignupWithOrderRepositoryImpl() {
      // Starts in REQUEST with the flag false, the same as right after a call to request().
      state = WowSignupWithOrderState.REQUEST;
   }

   @Override
   public void cancel() {
      // Only sets the flag; the state is left unchanged, so callers must check getRequestCancel
      // separately.
      requestCancel = true;
   }

   @Override
   public boolean getRequestCancel() {
      return requestCancel;
   }

   @NotNull
   @Override
   public WowSignupWithOrderState getState() {
      return state;
   }

   @Override
   public void request() {
      state = WowSignupWithOrderState.REQUEST;
      // Clears a cancel made before this request, so getRequestCancel reports false again until
      // cancel() is called.
      requestCancel = false;
   }

   @Override
   public void orderSuccess() {
      state = WowSignupWithOrderState.COMPLETE_ORDER;
   }

   @Override
   public void reLandingSuccess() {
      state = WowSignupWithOrderState.COMPLETE_RELANDING;
   }

   @Override
   public void fail() {
      state = WowSignupWithOrderState.FAIL;
   }

   @Override
   public void wowSignupSuccess() {
      state = WowSignupWithOrderState.COMPLETE_WOW_SIGNUP;
   }
}
