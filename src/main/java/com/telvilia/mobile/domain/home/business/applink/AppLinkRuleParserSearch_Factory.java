/*
 * Dagger-generated factory for AppLinkRuleParserSearch. get() and the static newInstance() both
 * end in the no-argument constructor, so every call produces a separate parser. InstanceHolder
 * stores a single factory instance.
 */
package com.telvilia.mobile.domain.home.business.applink;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class AppLinkRuleParserSearch_Factory implements Factory<AppLinkRuleParserSearch> {
  @Override
  public AppLinkRuleParserSearch get() {
    return newInstance();
  }

  public static AppLinkRuleParserSearch newInstance() {
    return new AppLinkRuleParserSearch();
  }

  private static final class InstanceHolder {
    static final AppLinkRuleParserSearch_Factory INSTANCE = new AppLinkRuleParserSearch_Factory();
  }
}
