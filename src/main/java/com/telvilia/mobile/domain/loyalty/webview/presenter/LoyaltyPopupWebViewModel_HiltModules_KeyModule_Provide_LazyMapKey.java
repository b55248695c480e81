/*
 * Holds the popup view model's fully qualified class name as the string key for the key module's
 * lazy map entry; it is the same string as the binds module's key.
 */
package com.telvilia.mobile.domain.loyalty.webview.presenter;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;

@IdentifierNameString
@DaggerGenerated
public final class LoyaltyPopupWebViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "com.telvilia.mobile.domain.loyalty.webview.presenter.LoyaltyPopupWebViewModel";
}
