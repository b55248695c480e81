/*
 * Dagger-generated factory for AppLinkRuleParserSDP: each get() goes through the static
 * newInstance() and returns a newly constructed parser, never a cached one. InstanceHolder keeps
 * one factory, created when that nested class is first used.
 */
package com.telvilia.mobile.domain.home.business.applink;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class AppLinkRuleParserSDP_Factory implements Factory<AppLinkRuleParserSDP> {
  @Override
  public AppLinkRuleParserSDP get() {
    return newInstance();
  }

  public static AppLinkRuleParserSDP newInstance() {
    return new AppLinkRuleParserSDP();
  }

  private static final class InstanceHolder {
    static final AppLinkRuleParserSDP_Factory INSTANCE = new AppLinkRuleParserSDP_Factory();
  }
}
