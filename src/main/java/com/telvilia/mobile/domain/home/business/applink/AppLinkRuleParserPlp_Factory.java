/*
 * Dagger-generated factory for AppLinkRuleParserPlp. get() forwards to the static newInstance(),
 * which builds a fresh parser with the no-argument constructor on every call. The nested
 * InstanceHolder holds a single factory object.
 */
package com.telvilia.mobile.domain.home.business.applink;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class AppLinkRuleParserPlp_Factory implements Factory<AppLinkRuleParserPlp> {
  @Override
  public AppLinkRuleParserPlp get() {
    return newInstance();
  }

  public static AppLinkRuleParserPlp newInstance() {
    return new AppLinkRuleParserPlp();
  }

  private static final class InstanceHolder {
    static final AppLinkRuleParserPlp_Factory INSTANCE = new AppLinkRuleParserPlp_Factory();
  }
}
