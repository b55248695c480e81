/*
 * Lets an outside HTTP client supply a base URL and post data, answering through a callback.
 */
package com.telvilia.mobile.signature.network;

public interface FpNetworkClientInterface {
  String getBaseApiUrl();
  <T> void postData(String url, Object requestData, Callback callback);
  interface Callback
  {
    void onError(Throwable throwable);
    void onSuccess(String result);
  }
}
