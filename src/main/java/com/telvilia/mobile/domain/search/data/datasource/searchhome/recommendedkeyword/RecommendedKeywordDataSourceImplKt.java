/*
 * Adds a parameter to a Network only when the value has text, and returns that same Network so
 * calls can be chained.
 */
package com.telvilia.mobile.domain.search.data.datasource.searchhome.recommendedkeyword;

import com.telvilia.mobile.network.Network;

import kotlin.text.StringsKt;

public final class RecommendedKeywordDataSourceImplKt {
   public static final Network withOptionalParam(Network network, String key, String value) {
      return setParamIfNotBlank(network, key, value);
   }

   private static final Network setParamIfNotBlank(Network network, String key, String value) {
      // Null, empty and whitespace-only values add nothing, while "abc" calls param(key, "abc").
      if (value != null && !StringsKt.isBlank(value)) {
         network.param(key, value);
      }

      return network;
   }
}
