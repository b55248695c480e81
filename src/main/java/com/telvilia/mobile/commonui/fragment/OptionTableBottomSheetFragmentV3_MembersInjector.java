/*
 * Fills the V3 option table fragment's logger: injectMembers takes one logger from loggerProvider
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
public final class OptionTableBottomSheetFragmentV3_MembersInjector implements MembersInjector<OptionTableBottomSheetFragmentV3> {
    private Provider<CommonBottomSheetLogger> loggerProvider;

    /**
     * Static, so it works without an injector; unlike V2 it writes the field named logger, which
     * must stay visible within this package.
     */
    public static void setLogger(OptionTableBottomSheetFragmentV3 instance, CommonBottomSheetLogger logger) {
        instance.logger = logger;
    }

    @Override
    public void injectMembers(OptionTableBottomSheetFragmentV3 instance) {
        setLogger(instance, (CommonBottomSheetLogger)this.loggerProvider.get());
    }
}
