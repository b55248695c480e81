/*
 * HTTP callback for a deal-list response that reports a preset boolean through a Kotlin function
 * when the response succeeds.
 */
package com.telvilia.mobile.domain.search.data.datasource.wish;

import androidx.annotation.VisibleForTesting;

import com.telvilia.mobile.common.dto.product.JsonDealList;
import com.telvilia.mobile.network.core.callback.HttpResponseCallback;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

@VisibleForTesting(
      otherwise = 2
   )
public final class SearchWishResultCallback extends HttpResponseCallback<JsonDealList> {
      private boolean resultFlag;
      private Function1<Boolean, Unit> callback;

      @Override
      public void onResponse(JsonDealList response) {
         // A null or unsuccessful response invokes nothing, so this method never signals failure
         // to the callback.
         if (response != null && response.isSuccess()) {
            this.callback.invoke(this.resultFlag);
         }

      }
   }
