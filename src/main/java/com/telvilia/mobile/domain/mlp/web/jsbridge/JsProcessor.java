/*
 * Handler for one named bridge method. call receives the raw params string and reports back
 * through a JsCallback.
 */
package com.telvilia.mobile.domain.mlp.web.jsbridge;

import com.google.gson.Gson;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface JsProcessor {
   void call(@Nullable String params, @Nullable JsCallback callback);

   @Nullable
   Gson getGson();

   @NotNull
   String getName();

   void setGson(@Nullable Gson gson);
}
