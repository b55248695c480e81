/*
 * Lets Dagger build WebViewBehaviorImpl: get pulls a MemberManager from its provider and passes it
 * to newInstance, which creates a new object on every call, so this factory caches nothing.
 */
package com.telvilia.mobile.business.ecommerce;

import com.telvilia.mobile.common.module.MemberManager;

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
  "rawtypes"
})
public final class WebViewBehaviorImpl_Factory implements Factory<WebViewBehaviorImpl> {
  private Provider<MemberManager> memberManagerProvider;

  @Override
  public WebViewBehaviorImpl get() {
    return newInstance(memberManagerProvider.get());
  }

  public static WebViewBehaviorImpl newInstance(MemberManager memberManager) {
    return new WebViewBehaviorImpl(memberManager);
  }
}
