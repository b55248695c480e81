/*
 * Dagger members injector for the application class. injectMembers pulls one value from each of
 * four providers and passes it to a static setter that writes the matching field. The static
 * setters also let a caller set a single field with its own value.
 */
package com.telvilia.mobile;

import androidx.hilt.work.HiltWorkerFactory;

import com.telvilia.mobile.common.logger.StartupTrace;
import com.telvilia.mobile.common.util.FontScaleInfoProvider;
import com.telvilia.mobile.domain.advertising.view.widget.DcoFontScaleInfoProvider;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class CoupangAPP_MembersInjector implements MembersInjector<CoupangAPP> {
    private Provider<DcoFontScaleInfoProvider> dcoFontScaleInfoProviderProvider;

    private Provider<FontScaleInfoProvider> fontScaleInfoProviderProvider;

    private Provider<HiltWorkerFactory> hiltWorkerFactoryProvider;

    private Provider<StartupTrace> startupTraceProvider;

    @Override
    public void injectMembers(CoupangAPP instance) {
        // Fields are set in a fixed order: worker factory, startup trace, font-scale provider,
        // then Dco provider. A provider that throws leaves the fields after it unset.
        injectHiltWorkerFactory(instance, hiltWorkerFactoryProvider.get());
        injectStartupTrace(instance, startupTraceProvider.get());
        injectFontScaleInfoProvider(instance, fontScaleInfoProviderProvider.get());
        injectDcoFontScaleInfoProvider(instance, dcoFontScaleInfoProviderProvider.get());
    }

    public static void injectDcoFontScaleInfoProvider(CoupangAPP instance,
            DcoFontScaleInfoProvider dcoFontScaleInfoProvider) {
        instance.dcoFontScaleInfoProvider = dcoFontScaleInfoProvider;
    }

    public static void injectFontScaleInfoProvider(CoupangAPP instance,
            FontScaleInfoProvider fontScaleInfoProvider) {
        instance.fontScaleInfoProvider = fontScaleInfoProvider;
    }

    public static void injectStartupTrace(CoupangAPP instance, StartupTrace startupTrace) {
        instance.startupTrace = startupTrace;
    }

    /**
     * Writes the field named workerFactory, so the setter's name and the field's name differ here.
     */
    public static void injectHiltWorkerFactory(CoupangAPP instance, HiltWorkerFactory workerFactory) {
        instance.workerFactory = workerFactory;
    }
}
