/*
 * Dagger factory for GeolocationJavaScriptInterface. get reads a Fragment and a LocationRequester
 * from its two providers and passes them to the static method, which calls the module companion's
 * provideGeolocationJavaScriptInterface and hands that result through Preconditions.d before
 * returning it.
 */
package com.telvilia.mobile.domain.webview.common;

import androidx.fragment.app.Fragment;

import com.telvilia.mobile.domain.address.common.location.LocationRequester;
import com.telvilia.mobile.domain.webview.common.location.GeolocationJavaScriptInterface;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@DaggerGenerated
@QualifierMetadata
public final class WebViewFragmentModule_Companion_ProvideGeolocationJavaScriptInterfaceFactory implements Factory<GeolocationJavaScriptInterface> {
   private Provider<Fragment> fragmentProvider;
   private Provider<LocationRequester> locationRequesterProvider;

   public static GeolocationJavaScriptInterface provideGeolocationJavaScriptInterface(Fragment fragment, LocationRequester locationRequester) {return Preconditions.d(WebViewFragmentModule.Companion.provideGeolocationJavaScriptInterface(fragment, locationRequester));}

   /**
    * The providers are read again on each get call, so each call builds from whatever they return
    * at that moment.
    */
   @Override
   public GeolocationJavaScriptInterface get() {return provideGeolocationJavaScriptInterface((Fragment)this.fragmentProvider.get(), (LocationRequester)this.locationRequesterProvider.get());}
}
