/*
 * Fallback that chooses a scheme URL when it runs, checks it with SchemeUtil and, if valid, calls
 * the redirect extension on a landing config, then pushes MoveToScheme and Finish onto its
 * LiveData. The constructor stores a default scheme and, when landing-config caching is enabled,
 * snapshots MlpContext's landing config for run to prefer later. Observers read these states
 * through getState, and run reports through its return value whether a valid scheme was found.
 */
package com.telvilia.mobile.domain.mlp.main.model;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.telvilia.mobile.common.landing.scheme.SchemeUtil;
import com.telvilia.mobile.domain.mlp.common.MlpConfig;
import com.telvilia.mobile.domain.mlp.common.MlpContext;
import com.telvilia.mobile.domain.mlp.common.MlpPageFallback;
import com.telvilia.mobile.domain.mlp.common.RedirectReason;
import com.telvilia.mobile.domain.mlp.extension.MlpLandingExtensionKt;
import com.telvilia.mobile.domain.mlp.landing.model.MlpLandingConfig;
import com.telvilia.mobile.domain.mlp.main.ui.WidgetListContract;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class MlpPageFallbackWithScheme implements MlpPageFallback {

    @Nullable
    private final String                        schemeUrl;
    /**
     * Created in the constructor and written only by run; getState hands out this same object
     * typed as read-only LiveData.
     */
    private final MutableLiveData<WidgetListContract.ViewState> stateLiveData;
    @Nullable
    private final MlpLandingConfig              landingConfig;

    @Override
    @NotNull
    public LiveData<WidgetListContract.ViewState> getState() {
        return stateLiveData;
    }

    public MlpPageFallbackWithScheme(final @Nullable String schemeUrl) {
        this.schemeUrl      = schemeUrl;
        this.stateLiveData  = new MutableLiveData<>();
        // The snapshot is taken only when caching is on; otherwise the field stays null and run
        // reads MlpContext at call time.
        this.landingConfig  = MlpConfig.INSTANCE.isLandingConfigCacheEnabled() ? MlpContext.INSTANCE.getLandingConfig() : null;
    }

    @Override
    public boolean run(@Nullable final RedirectReason redirectReason, @Nullable final String schemeUrl) {
        // With override enabled, a non-null argument beats the stored value: stored A with
        // argument B gives B, and with argument null gives A. With override disabled, the argument
        // is always ignored.
        final String targetScheme = MlpConfig.INSTANCE.isSchemeOverrideEnabled() ? (schemeUrl == null ? this.schemeUrl : schemeUrl) : this.schemeUrl;
        // A null URL and an invalid URL both become null, which skips every side effect below and
        // makes run return false.
        final String processedScheme = targetScheme == null || !SchemeUtil.isValidSchemeUrl(targetScheme) ? null : targetScheme;

        if (processedScheme != null) {
            if (MlpConfig.INSTANCE.isLandingConfigCacheEnabled()) {
                // Uses the constructor snapshot, or the current MlpContext value when there was no
                // snapshot.
                MlpLandingConfig landingConfig = this.landingConfig != null ? this.landingConfig : MlpContext.INSTANCE.getLandingConfig();
                // With no landing config, only the redirect call is skipped; the two state updates
                // below still run.
                if (landingConfig != null) {
                    RedirectReason redirectReason2 = redirectReason;
                    if (redirectReason2 == null) {
                        // If the caller gave no reason, the default depends on the page API
                        // fallback flag: PAGE_API_FALLBACK when it is on, API_FALLBACK when it is
                        // off.
                        redirectReason2 = MlpConfig.INSTANCE.isPageApiFallbackEnabled() ? RedirectReason.PAGE_API_FALLBACK : RedirectReason.API_FALLBACK;
                    }

                    MlpLandingExtensionKt.redirect(landingConfig, processedScheme, redirectReason2, null, 4, null);
                }
            } else {
                // The uncached branch always reads the current landing config and ignores the
                // field.
                MlpLandingConfig landingConfig = MlpContext.INSTANCE.getLandingConfig();
                if (landingConfig != null) {
                    RedirectReason redirectReason2 = redirectReason;
                    if (redirectReason2 == null) {
                        redirectReason2 = MlpConfig.INSTANCE.isPageApiFallbackEnabled() ? RedirectReason.PAGE_API_FALLBACK : RedirectReason.API_FALLBACK;
                    }

                    MlpLandingExtensionKt.redirect(landingConfig, processedScheme, redirectReason2, null, 4, null);
                }
            }

            // LiveData.setValue must be called on the main thread. Active observers receive
            // MoveToScheme and then Finish, while an observer that is inactive at this moment only
            // receives the latest value, Finish.
            stateLiveData.setValue(new WidgetListContract.ViewState.MoveToScheme(processedScheme));
            stateLiveData.setValue(WidgetListContract.ViewState.Finish.INSTANCE);
        }

        // True whenever a valid scheme was found, even if no landing config was available for the
        // redirect.
        return processedScheme != null;
    }
}
