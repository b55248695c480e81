/*
 * Dagger factory for ILinkParser. The static proxy calls the module's provideLinkParser and passes
 * the result through Preconditions.d. With empty scope metadata the binding is unscoped, so each
 * injection runs the module method again.
 */
package com.telvilia.mobile.platform.member.di;

import com.telvilia.mobile.platform.member.init.configuration.ILinkParser;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class MemberSingletonProvidingModule_ProvidesLinkParserFactory implements Factory<ILinkParser> {
  private MemberSingletonProvidingModule module;

  @Override
  public ILinkParser get() {
    return proxyProvidesLinkParser(module);
  }

  public static ILinkParser proxyProvidesLinkParser(MemberSingletonProvidingModule instance) {
    return Preconditions.d(instance.provideLinkParser());
  }
}
