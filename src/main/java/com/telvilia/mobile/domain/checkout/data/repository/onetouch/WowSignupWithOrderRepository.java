/*
 * Declares a state holder for signing up with an order. Each transition method moves it to one
 * WowSignupWithOrderState, getState reads the current state, and cancel raises a flag that
 * getRequestCancel reports.
 */
package com.telvilia.mobile.domain.checkout.data.repository.onetouch;

import com.telvilia.mobile.foundation.arch.Repository;

import org.jetbrains.annotations.NotNull;

public interface WowSignupWithOrderRepository extends Repository {

   @NotNull
   WowSignupWithOrderState getState();

   void request();               //REQUEST

   void orderSuccess();          //COMPLETE_ORDER

   void wowSignupSuccess();      //COMPLETE_WOW_SIGNUP

   void reLandingSuccess();      //COMPLETE_RELANDING

   void fail();                  //FAIL

   boolean getRequestCancel();

   void cancel();
}
