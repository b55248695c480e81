/*
 * Declares the one-touch payment order contract. It combines an asynchronous payment request with
 * held state for the payment VO, a flag marking whether the swipe log was sent, and a fallback
 * retry count.
 */
package com.telvilia.mobile.domain.checkout.data.repository.onetouch;

import com.telvilia.mobile.domain.checkout.dto.JsonOneTouchPurchasePaymentResponseDTO;
import com.telvilia.mobile.domain.checkout.dto.OneTouchPurchasePaymentVO;
import com.telvilia.mobile.foundation.arch.Repository;

import io.reactivex.rxjava3.core.Single;

import java.util.Map;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface OneTouchOrderRepository extends Repository {
   void setFallBackRetryTime(int count);

   @Nullable
   OneTouchPurchasePaymentVO getOneTouchPurchasePayment();

   void setOneTouchPurchasePayment(@Nullable OneTouchPurchasePaymentVO oneTouchPurchasePayment);

   boolean isSwipeLogSend();

   void setSwipeLogSend(boolean swipeLogSend);

   int getFallBackRetryTime();

   /**
    * Takes a custom URL path plus nullable post data, and emits the payment response DTO once.
    */
   @NotNull
   Single<JsonOneTouchPurchasePaymentResponseDTO> requestOneClickPurchasePayment(@NotNull String urlCustomPath, @Nullable Map<String, ? extends Object> postData);
}
