/*
 * Narrows the request callbacks for subclasses: onResponse hands only the payload to onResult,
 * onError becomes a no-argument onFailure, and onComplete does nothing. All three are final, so
 * subclasses override only onResult and onFailure.
 */
package com.telvilia.mobile.domain.vfp;

import android.content.Context;

import com.telvilia.mobile.common.network.step.CommonNetworkRequestSteps;
import com.telvilia.mobile.network.HttpRequestVO;

public abstract class MultitaskingNetworkRequestSteps extends CommonNetworkRequestSteps {

   @Override
   public final void onResponse(Object response, HttpRequestVO requestVO) {
      onResult(response);
   }

   public abstract void onResult(Object userObject);

   @Override
   public final void onError(Context errorView, String code, String message) {
      onFailure();
   }

   /**
    * Does nothing by default; the error code and message are not passed on.
    */
   public void onFailure() {};

   @Override
   public final void onComplete(HttpRequestVO requestVO) {
   }
}
