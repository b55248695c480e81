/*
 * Dagger-generated factory for AppLinkRuleParserPages: get() delegates to the static
 * newInstance(), which calls the no-argument constructor every time, so each request yields a new
 * parser. InstanceHolder keeps one shared factory.
 */
package com.telvilia.mobile.domain.home.business.applink;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class AppLinkRuleParserPages_Factory implements Factory<AppLinkRuleParserPages> {
  @Override
  public AppLinkRuleParserPages get() {
    return newInstance();
  }

  public static AppLinkRuleParserPages newInstance() {
    return new AppLinkRuleParserPages();
  }

  private static final class InstanceHolder {
    static final AppLinkRuleParserPages_Factory INSTANCE = new AppLinkRuleParserPages_Factory();
  }
}
