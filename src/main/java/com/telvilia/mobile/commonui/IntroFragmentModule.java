/*
 * Hilt module installed in the fragment component that binds two logging interfaces to their
 * implementations. Each binding is fragment-scoped, so all injection points within one fragment's
 * component share a single implementation instance.
 */
package com.telvilia.mobile.commonui;

import com.telvilia.mobile.commonui.widget.feedbacksheet.AISummaryLogger;
import com.telvilia.mobile.commonui.widget.feedbacksheet.AISummaryLoggerImpl;
import com.telvilia.mobile.commonui.widget.reco.RecoLoggingHelper;
import com.telvilia.mobile.commonui.widget.reco.impl.RecoLoggingHelperImpl;

import dagger.Binds;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.scopes.FragmentScoped;

import org.jetbrains.annotations.NotNull;

@dagger.Module
@InstallIn({FragmentComponent.class})
public interface IntroFragmentModule {
    // Any request for RecoLoggingHelper resolves to RecoLoggingHelperImpl, which Dagger must
    // itself be able to provide.
    @FragmentScoped
    @NotNull
    @Binds
    RecoLoggingHelper bindRecoLoggingHelper(@NotNull RecoLoggingHelperImpl recoLoggingHelperImpl);

    // AISummaryLogger requests resolve to AISummaryLoggerImpl, with one instance per fragment
    // component.
    @FragmentScoped
    @NotNull
    @Binds
    AISummaryLogger bindAISummaryLogger(@NotNull AISummaryLoggerImpl aiSummaryLoggerImpl);
}
