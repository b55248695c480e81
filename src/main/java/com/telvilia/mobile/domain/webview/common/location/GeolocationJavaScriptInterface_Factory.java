/*
 * Dagger factory that builds a GeolocationJavaScriptInterface from a fragment and a location
 * requester. get() pulls one value from each provider and passes them to newInstance, so each call
 * yields a new object. newInstance builds the object directly from values the caller supplies,
 * without going through providers.
 */
package com.telvilia.mobile.domain.webview.common.location;

import androidx.fragment.app.Fragment;

import com.telvilia.mobile.domain.address.common.location.LocationRequester;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class GeolocationJavaScriptInterface_Factory implements Factory<GeolocationJavaScriptInterface> {
  private Provider<Fragment> fragmentProvider;

  private Provider<LocationRequester> requesterProvider;

  @Override
  public GeolocationJavaScriptInterface get() {
    return newInstance(fragmentProvider.get(), requesterProvider.get());
  }

  public static GeolocationJavaScriptInterface newInstance(Fragment fragment,
      LocationRequester requester) {
    return new GeolocationJavaScriptInterface(fragment, requester);
  }
}
