/*
 * Contract for recording app-launch timing and context: startup stages, initializer durations, A/B
 * results, wait and relaunch times, and page start types. appendStartupPoint, collectNode and
 * appendParams return the logger so calls can be chained before submit or submitWithSourceTag.
 * setup takes the Application.
 */
package com.telvilia.mobile.common.logger;

import android.app.Application;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface AppLaunchLogger {
    void setup(@NotNull Application application);

    void setIsAdSplash(boolean isAdSplash, @NotNull SplashType type);

    void setIsJumpBeforeHome(boolean isJumpBeforeHome);

    @NotNull
    AppLaunchLogger appendStartupPoint(@NotNull String point);

    @NotNull
    AppLaunchLogger collectNode(@NotNull String key);

    void trace(@NotNull StartupStage stage);

    @NotNull
    AppLaunchLogger appendParams(@NotNull String key, @Nullable Object param);

    void submitWithSourceTag(@NotNull String sourceTag);

    void traceInitializer(@NotNull String name, long pastTime);

    void traceABResult(@NotNull String name, boolean isA);

    void traceStartupWaitTime(long time);

    void traceApplicationWaitTime(long time);

    void traceActivityRelaunchTime(long time);

    long getRecordTime(@NotNull StartupStage stage);

    void traceActivityLifecycle(@NotNull ActivityLifecycleStage stage, long time);

    void addPageStartType(@NotNull String pageStartType);

    void submit();

    /**
     * Static helper that forwards to the given logger, filling in the default for appendParams.
     */
    public final static class DefaultImpls {
        /**
         * When bit 2 of mask is set, param is replaced with an empty string, so mask 2 with a null
         * param sends "". A non-null marker throws instead of forwarding.
         */
        public static AppLaunchLogger a(AppLaunchLogger logger, String key, Object param, int mask, Object marker) {
            if (marker != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: appendParams");
            } else {
                if ((mask & 2) != 0) {
                    param = "";
                }
                return logger.appendParams(key, param);
            }
        }
    }
}
