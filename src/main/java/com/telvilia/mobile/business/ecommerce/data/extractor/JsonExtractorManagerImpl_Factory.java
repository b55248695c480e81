/*
 * Lets Dagger build JsonExtractorManagerImpl. On each get it resolves a map, a Crashlytics wrapper
 * and a Gson provider from their providers and passes them, in that order, to the constructor,
 * which yields a new instance per call.
 */
package com.telvilia.mobile.business.ecommerce.data.extractor;

import com.telvilia.mobile.common.network.data.extractor.json.gsonbuilder.CommonGsonProvider;
import com.telvilia.mobile.common.wrapper.CrashlyticsWrapper;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import java.util.Map;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
  "unchecked",
  "rawtypes"
})
public final class JsonExtractorManagerImpl_Factory implements Factory<JsonExtractorManagerImpl> {
  // Raw Map with no key or value types, so nothing here checks what the map holds.
  private Provider<Map> mapProvider;

  private Provider<CrashlyticsWrapper> crashlyticsWrapperProvider;

  private Provider<CommonGsonProvider> commonGsonProvider;

  @Override
  public JsonExtractorManagerImpl get() {
    return newInstance(mapProvider.get(), crashlyticsWrapperProvider.get(), commonGsonProvider.get());
  }

  public static JsonExtractorManagerImpl newInstance(Map map,
      CrashlyticsWrapper crashlyticsWrapper, CommonGsonProvider commonGsonProvider) {
    return new JsonExtractorManagerImpl(map, crashlyticsWrapper, commonGsonProvider);
  }
}
