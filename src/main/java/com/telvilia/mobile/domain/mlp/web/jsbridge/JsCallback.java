/*
 * Callback through which a JsProcessor reports a request's outcome: either an error code with a
 * message, or a response whose data is a string or a Gson JsonObject.
 */
package com.telvilia.mobile.domain.mlp.web.jsbridge;

import com.google.gson.JsonObject;

import org.jetbrains.annotations.Nullable;

public interface JsCallback {
   void onError(@Nullable String code, @Nullable String message);

   void onResponse(@Nullable String data, @Nullable String message, @Nullable String callbackId);

   void onResponse(@Nullable JsonObject data, @Nullable String message, @Nullable String callbackId);

   /**
    * Static helpers that stand in for Kotlin default arguments; the int mask selects which
    * trailing arguments were left out.
    */
   public static final class DefaultImpls {
      // Bits 2 and 4 of the mask mark the second and third arguments as omitted.
      public static void onResponseWithDefaults(JsCallback callback, JsonObject data, String message, String callbackId, int mask, Object superMarker) {
         // A non-null marker signals a super call, which these helpers cannot serve, so they
         // throw.
         if (superMarker != null) {
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: onResponse");
         }
         // Example: mask 6 sets bits 2 and 4, so onResponse gets the data with a null message and
         // a null callbackId, while mask 0 passes all three through.
         callback.onResponse(data, (mask & 2) != 0 ? null : message, (mask & 4) != 0 ? null : callbackId);
      }

      /**
       * Same mask handling as the JsonObject overload, applied to string data.
       */
      public static void onResponseWithDefaults(JsCallback callback, String data, String message, String callbackId, int mask, Object superMarker) {
         if (superMarker != null) {
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: onResponse");
         }
         callback.onResponse(data, (mask & 2) != 0 ? null : message, (mask & 4) != 0 ? null : callbackId);
      }
   }
}
