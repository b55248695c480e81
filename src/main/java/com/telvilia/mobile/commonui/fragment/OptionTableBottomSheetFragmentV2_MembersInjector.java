/*
 * Fills the V2 option table fragment's logger: injectMembers takes one logger from loggerProvider
 * on each call and passes it to setLogger.
 */
package com.telvilia.mobile.commonui.fragment;

import com.telvilia.mobile.commonui.logger.CommonBottomSheetLogger;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

@DaggerGenerated
@QualifierMetadata
public final class OptionTableBottomSheetFragmentV2_MembersInjector implements MembersInjector<OptionTableBottomSheetFragmentV2> {
    private Provider<CommonBottomSheetLogger> loggerProvider;

    /**
     * Static, so it can be called without an injector; writes commonBottomSheetLogger directly, so
     * that field must stay visible within this package.
     */
    public static void setLogger(OptionTableBottomSheetFragmentV2 instance, CommonBottomSheetLogger logger) {
        instance.commonBottomSheetLogger = logger;
    }

    @Override
    public void injectMembers(OptionTableBottomSheetFragmentV2 instance) {
        setLogger(instance, (CommonBottomSheetLogger)this.loggerProvider.get());
    }
}
