/*
 * Abstract base for MLP JSON responses that adds a nullable rawData string. Its getter and setter
 * are both final, so subclasses cannot change them.
 */
package com.telvilia.mobile.domain.mlp.web.dto;

import com.telvilia.mobile.common.network.data.extractor.json.JsonResponse;

import org.jetbrains.annotations.Nullable;

public abstract class MlpJsonResponse extends JsonResponse {
   @Nullable
   private String rawData;

   @Nullable
   public final String getRawData() {
      return this.rawData;
   }

   public final void setRawData(@Nullable String rawData) {
      this.rawData = rawData;
   }
}
