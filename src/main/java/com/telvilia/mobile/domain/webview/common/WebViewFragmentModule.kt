/*
 * Hilt module, installed in the fragment component, that builds a GeolocationJavaScriptInterface
 * from the current Fragment and an injected LocationRequester.
 */
package com.telvilia.mobile.domain.webview.common

import androidx.fragment.app.Fragment
import com.telvilia.mobile.domain.address.common.location.LocationRequester
import com.telvilia.mobile.domain.webview.common.location.GeolocationJavaScriptInterface
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.components.FragmentComponent

@Module
@InstallIn(FragmentComponent::class)
interface WebViewFragmentModule {
    /**
     * The provider sits in a companion object because the module is an interface. It has no scope
     * annotation, so each injection gets a new instance.
     */
    companion object {
        /**
         * LocationRequester에 의존하는 GeolocationJavaScriptInterface 제공
         *
         * Fragment 생명주기에 연결되어 생성됩니다.
         */
        @Provides
        fun provideGeolocationJavaScriptInterface(
            fragment: Fragment,
            locationRequester: LocationRequester,
        ): GeolocationJavaScriptInterface = GeolocationJavaScriptInterface(fragment, locationRequester)
    }
}
