/*
 * Declares the one-touch purchase landing contract. It pairs four Single-returning network calls
 * (landing, reco operation, purchase API and reco widget list) with mutable session state. That
 * state includes request URLs, one-touch and checkout post data, reco update parameters, the
 * landing VO, quantity, vendor item id, extra headers and the purchase API object. The get/set
 * pairs let the network results and the inputs for later requests be stored and read through one
 * shared instance.
 */
package com.telvilia.mobile.domain.checkout.data.repository.onetouch;

import com.telvilia.mobile.domain.checkout.common.dto.CheckoutLandingPostDataDTO;
import com.telvilia.mobile.domain.checkout.domain.usecase.onetouch.OneTouchRecoWidgetListResponse;
import com.telvilia.mobile.domain.checkout.dto.CheckoutUpdateParamVO;
import com.telvilia.mobile.domain.checkout.dto.Data;
import com.telvilia.mobile.domain.checkout.dto.OrederRequestData;
import com.telvilia.mobile.domain.checkout.dto.onetouch.JsonOneTouchPurchaseApiDTO;
import com.telvilia.mobile.domain.checkout.dto.onetouch.JsonOneTouchPurchaseDTO;
import com.telvilia.mobile.domain.checkout.dto.onetouch.OneTouchPurchaseApiV0;
import com.telvilia.mobile.domain.checkout.dto.onetouch.OneTouchPurchaseIntentDTO;
import com.telvilia.mobile.domain.checkout.dto.onetouch.OneTouchPurchaseLandingVO;
import com.telvilia.mobile.domain.checkout.dto.onetouch.OneTouchPurchaseOrderItemVO;
import com.telvilia.mobile.foundation.arch.Repository;
import com.telvilia.mobile.network.core.callback.Interceptor;

import io.reactivex.rxjava3.core.Single;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface OneTouchLandingRepository extends Repository {
   /**
    * Takes no arguments and returns nothing, so whatever it sets up acts only on data the
    * repository already holds.
    */
   void initOneTouchPurchaseData();

   @NotNull
   Single<JsonOneTouchPurchaseDTO> requestOneClickPurchaseLanding(@NotNull String jsonApiPath, @Nullable Map<String, ? extends Object> postData, @NotNull List<? extends Interceptor<Object>>interceptors);

   /**
    * Returns the same JsonOneTouchPurchaseDTO type as the landing request, so a reco operation
    * result can be handled like a landing response.
    */
   @NotNull
   Single<JsonOneTouchPurchaseDTO> requestOneClickPurchaseRecoOperate(@NotNull String jsonApiPath, @Nullable Map<String, ? extends Object> postData);

   /**
    * Extra headers use the same nullable HashMap type as getExtraHeaders/setExtraHeaders, so the
    * stored value can be passed straight in.
    */
   @NotNull
   Single<JsonOneTouchPurchaseApiDTO> requestOneClickPurchaseApi(@NotNull String jsonApiPath, @Nullable Map<String, ? extends Object> postData, @Nullable HashMap<String, String> extraHeaders);

   /**
    * Takes only a path, with no post data or headers.
    */
   @NotNull
   Single<OneTouchRecoWidgetListResponse> requestRecoWidgetList(@NotNull String jsonApiPath);

   /**
    * Takes no input, so the update it makes works only from state already stored in the
    * repository.
    */
   void updateOneTouchPurchaseDataAfterRecoOperation();

   /**
    * Accepts null, so callers may pass an absent intent.
    */
   void initIntentDto(@Nullable OneTouchPurchaseIntentDTO oneTouchPurchaseIntentDTO);

   @Nullable
   OneTouchPurchaseOrderItemVO getPurchaseOrderItemVO();

   @Nullable
   String getCheckoutRequestUrl();

   void setCheckoutRequestUrl(@Nullable String checkoutRequestUrl);

   @Nullable
   String getOneClickPurchaseRequestUrl();

   void setOneClickPurchaseRequestUrl(@Nullable String oneClickPurchaseRequestUrl);

   @Nullable
   OrederRequestData getStore();

   @Nullable
   String getPayType();

   /**
    * Never null; keys are strings and each value is a list of Data widgets.
    */
   @NotNull
   Map<String, List<Data>> getDataMap();

   @NotNull
   List<Data> getDataList();

   void setDataList(@NotNull List<Data> dataList);

   @Nullable
   List<Data> getPriceWidget();

   @Nullable
   List<Data> getRecommendWidget();

   @NotNull
   List<Data> getFixedDataList();

   @Nullable
   OneTouchPurchaseLandingVO getLandingVO();

   void setLandingVO(@Nullable OneTouchPurchaseLandingVO oneTouchPurchaseLandingVO);

   @Nullable
   String getPopupLoyaltyScheme();

   void setPopupLoyaltyScheme(@Nullable String popupLoyaltyScheme);

   @Nullable
   CheckoutLandingPostDataDTO getOneTouchPostData();

   void setOneTouchPostData(@Nullable CheckoutLandingPostDataDTO oneTouchPostData);

   @Nullable
   CheckoutLandingPostDataDTO getCheckoutPostData();

   void setCheckoutPostData(@Nullable CheckoutLandingPostDataDTO checkoutPostData);

   @Nullable
   CheckoutUpdateParamVO getRecoUpdatePostData();

   void setRecoUpdatePostData(@Nullable CheckoutUpdateParamVO recoUpdatePostData);

   @Nullable
   String getSource();

   void setSource(@Nullable String source);

   @Nullable
   String getFailureAppScheme();

   int getQuantity();

   void setQuantity(int quantity);

   /**
    * Vendor item id is a long while quantity is an int, so the two must not be mixed.
    */
   long getVendorItemId();

   void setVendorItemId(long vendorItemId);

   @Nullable
   HashMap<String, String> getExtraHeaders();

   void setExtraHeaders(@Nullable HashMap<String, String> extraHeaders);

   @Nullable
   OneTouchPurchaseApiV0 getPurchaseApiV0();

   void setPurchaseApiV0(@Nullable OneTouchPurchaseApiV0 purchaseApiV0);
}
