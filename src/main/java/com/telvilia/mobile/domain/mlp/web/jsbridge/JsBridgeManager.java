/*
 * Contract for the bridge between page JavaScript and native code. It takes JS requests with a
 * callback id, native events and responses, and named events passed on to one listener, and it
 * holds the Gson it exposes.
 */
package com.telvilia.mobile.domain.mlp.web.jsbridge;

import com.google.gson.Gson;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface JsBridgeManager {
   @NotNull
   Gson getGson();

   void onEvent(@NotNull String eventName, @Nullable String data);

   void onJsRequest(@Nullable String method, @Nullable String params, @Nullable String callbackId, @Nullable String routingData);

   void onNativeEvent(@NotNull NativeEventVO event);

   void onNativeResponse(@NotNull String callbackId, @Nullable String response);

   /**
    * Returns a JsBridgeManager, so registrations can be chained.
    */
   @NotNull
   JsBridgeManager registerProcessor(@NotNull JsProcessor processor);

   void setEventListener(@NotNull JsEventListener listener);
}
