/*
 * Dagger factory that assembles SdpValidationEntry from five dependencies: a validation logger,
 * three rules and a URL refiner. get pulls one value from each provider in argument order and
 * hands them to newInstance, which calls the constructor. Each get builds a new entry.
 */
package com.telvilia.mobile.domain.sdp.monitoring.malfunction;

import com.telvilia.mobile.common.malfunction.ValidationLogger;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class SdpValidationEntry_Factory implements Factory<SdpValidationEntry> {
  private Provider<ValidationLogger> loggerProvider;

  private Provider<SdpProductDetailRule> productDetailRuleProvider;

  private Provider<SdpProductDetailPageRule> productDetailPageRuleProvider;

  private Provider<SdpAdd2CartRule> add2CartRuleProvider;

  private Provider<SdpUrlRefiner> urlRefinerProvider;

  @Override
  public SdpValidationEntry get() {
    return newInstance(loggerProvider.get(), productDetailRuleProvider.get(), productDetailPageRuleProvider.get(), add2CartRuleProvider.get(), urlRefinerProvider.get());
  }

  // Each parameter has a different type, so passing two rules in the wrong order does not compile.
  // The order must stay the same as the constructor's.
  public static SdpValidationEntry newInstance(ValidationLogger logger,
      SdpProductDetailRule productDetailRule, SdpProductDetailPageRule productDetailPageRule,
      SdpAdd2CartRule add2CartRule, SdpUrlRefiner urlRefiner) {
    return new SdpValidationEntry(logger, productDetailRule, productDetailPageRule, add2CartRule, urlRefiner);
  }
}
