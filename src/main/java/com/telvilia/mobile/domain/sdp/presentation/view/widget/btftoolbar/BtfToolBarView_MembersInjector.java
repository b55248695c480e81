/*
 * Dagger members injector that sets the themeProvider field of BtfToolBarView. injectMembers pulls
 * one ApplicationThemeProvider from the provider and hands it to the static helper. The helper
 * assigns the field directly, so the field must be visible within this package.
 */
package com.telvilia.mobile.domain.sdp.presentation.view.widget.btftoolbar;

import com.telvilia.mobile.common.module.provider.ApplicationThemeProvider;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

@DaggerGenerated
@QualifierMetadata
public final class BtfToolBarView_MembersInjector implements MembersInjector<com.telvilia.mobile.domain.sdp.presentation.view.widget.btftoolbar.BtfToolBarView> {

    private Provider<ApplicationThemeProvider> applicationThemeProvider;

    public static void injectApplicationThemeProvider(
            BtfToolBarView instance,
            ApplicationThemeProvider applicationThemeProvider
    ) {
        instance.themeProvider = applicationThemeProvider;
    }

    @Override
    public void injectMembers(BtfToolBarView instance) {
        injectApplicationThemeProvider(instance, applicationThemeProvider.get());
    }
}
