/*
 * Runs requests described by INetworkRequestSteps. createRequest builds the request value,
 * createRequestFactory turns it into an IRequest with a callback, and the pair is tracked in a
 * concurrent map until the callback fires. A successful reply reaches onResponse and then
 * onComplete, and every other outcome goes to onError. cancelAll cancels and forgets everything
 * still tracked.
 */
package com.telvilia.mobile.domain.vfp;

import android.util.Log;

import com.telvilia.mobile.common.module.CommonModule;
import com.telvilia.mobile.common.module.ModuleManager;
import com.telvilia.mobile.common.network.json.JsonBase;
import com.telvilia.mobile.common.network.json.JsonResponse;
import com.telvilia.mobile.common.network.step.INetworkRequestSteps;
import com.telvilia.mobile.network.HttpRequestVO;
import com.telvilia.mobile.network.core.IRequest;
import com.telvilia.mobile.network.core.callback.HttpResponseCallback;
import com.telvilia.mobile.network.core.error.HttpNetworkError;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class MultitaskingNetworkHelper {

   /**
    * Keyed by the request value object, so a request equal to one still pending is rejected by
    * executeRequest.
    */
   private final Map<HttpRequestVO, IRequest> pendingRequests = new ConcurrentHashMap<>();

   public MultitaskingNetworkHelper() {
   }

   public void execute(INetworkRequestSteps requestSteps) {
      if (requestSteps == null) {
         return;
      }

      final HttpRequestVO requestVO = requestSteps.createRequest();

      if (requestVO == null) {
         return;
      }
      executeRequest(requestSteps, requestVO);
   }

   protected void executeRequest(INetworkRequestSteps requestSteps, HttpRequestVO requestVO) {
      // A null request or a duplicate of a pending one is logged with its URL and dropped, and no
      // callback is invoked.
      if (requestVO == null || pendingRequests.containsKey(requestVO)) {
         Log.e("NetworkHelper", "httpRequestVO: " + (requestVO == null ? null : requestVO.getUrl()));
         return;
      }

      IRequest request = requestSteps.createRequestFactory()
            .newRequest(
                  requestVO,
                  new HttpNetworkCallback(requestSteps, requestVO)
            );

      // The entry is stored before execute, so a callback that fires right away still finds and
      // removes it.
      pendingRequests.put(requestVO, request);
      request.execute(); // start request!
   }

   /**
    * Already-cancelled requests are skipped, and the map is then emptied, so later callbacks find
    * nothing to remove.
    */
   public void cancelAll() {
      for (IRequest request : pendingRequests.values()) {
         if (request != null && !request.isCanceled()) {
            request.cancel();
         }
      }

      pendingRequests.clear();
   }

   private class HttpNetworkCallback extends HttpResponseCallback {

      private HttpRequestVO requestVO;
      private INetworkRequestSteps requestSteps;

      public HttpNetworkCallback(INetworkRequestSteps requestSteps, HttpRequestVO requestVO) {
         this.requestVO = requestVO;
         this.requestSteps = requestSteps;
      }

      /**
       * Accepts three reply shapes. A successful JsonResponse passes only its rdata, and a
       * JsonBase with code "RET0000" passes the whole object. Anything else is reported as
       * ERROR_0000 with the app's network error message.
       */
      @Override
      public void onSuccess(Object responseObject) {

         if (pendingRequests.containsKey(requestVO)) {
            pendingRequests.remove(requestVO);
         }

         if (responseObject instanceof JsonResponse) {
            JsonResponse jsonResponse = (JsonResponse) responseObject;
            if (jsonResponse.isSuccess()) {
               requestSteps.onResponse(jsonResponse.getRdata(), requestVO);
               requestSteps.onComplete(requestVO);
            } else {
               handleError(jsonResponse.getrCode(), jsonResponse.getrMessage());
            }

         } else if (responseObject instanceof JsonBase) {
            JsonBase jsonBase = (JsonBase) responseObject;
            if ("RET0000".equals(jsonBase.getrCode())) {
               requestSteps.onResponse(jsonBase, requestVO);
               requestSteps.onComplete(requestVO);
            } else {
               handleError(jsonBase.getrCode(), jsonBase.getrMessage());
            }
         } else {
            handleError("ERROR_0000",
                  ModuleManager.get(CommonModule.APPLICATION_CONTEXT)
                        .getString(com.telvilia.mobile.commonui.R.string.msg_network_status_error));
         }
      }

      @Override
      public void onFailure(HttpNetworkError e) {
         if (pendingRequests.containsKey(requestVO)) {
            pendingRequests.remove(requestVO);
         }

         // A null error is reported with code and message "Unknown"; otherwise the HTTP status
         // code becomes the code string.
         String errorCode = "Unknown";
         String errorMessage = "Unknown";
         if (e != null) {
            errorCode = String.valueOf(e.getStatusCode());
            errorMessage = e.getMessage();
         }

         handleError(errorCode, errorMessage);
      }

      /**
       * Code EXCEPTION_0000 is swallowed; every other code is reported to onError with the
       * application context.
       */
      public void handleError(String code, String message) {
         if (!"EXCEPTION_0000".equals(code)) {
            requestSteps.onError(ModuleManager.get(CommonModule.APPLICATION_CONTEXT), code, message);
         }
      }
   }
}
