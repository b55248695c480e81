/*
 * Groups the roulette screen's MVP roles: View receives save, run, landing and push results plus
 * loading state, Presenter exposes the user actions, and Interactor performs run and save
 * requests, reporting each outcome to a ViewCallback as success or failure.
 */
package com.telvilia.mobile.domain.livestream.livehome.roulette;

import com.telvilia.mobile.domain.livestream.livehome.model.RouletteDto;
import com.telvilia.mobile.domain.livestream.livehome.model.SubscribeManualDto;
import com.telvilia.mobile.domain.livestream.livehome.model.SubscriptionDto;
import com.telvilia.mobile.foundation.mvp.MvpPresenter;
import com.telvilia.mobile.foundation.mvp.MvpView;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface RouletteContract {
    interface View extends MvpView {
        void showToastMessage(@Nullable String str, boolean z);

        void saveSuccess(@NotNull final RouletteDto rouletteDto);
        void runSuccess(final int i, final int i2,final int i3);
        void subscribeManualPushSuccess(@NotNull final SubscribeManualDto subscribeManualDto);
        void landingSuccess(@NotNull SubscriptionDto subscriptionDto);
        void marketingPushOpened();
        void showLoading(boolean show);

        final class DefaultImpls {
            /**
             * Applies default arguments: bit 2 of i marks z as omitted, so i = 2 forces z to false
             * while i = 0 keeps the caller's z; any non-null obj throws.
             */
            public static void showToastMessage2(View view, String str, boolean z, int i, Object obj) {
                if (obj != null) {
                    throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: showToastMessage");
                }
                if ((i & 2) != 0) {
                    z = false;
                }
                view.showToastMessage(str, z);
            }
        }
    }

    interface Interactor {
        void  cancel();
        void tryRun(@NotNull final String landingURI, @NotNull ViewCallback callback);
        void saveResult(final int index, @NotNull final String landingURI, @NotNull ViewCallback callback);
    }

    interface Presenter<V extends MvpView> extends MvpPresenter<V> {
        void tryRun(@NotNull final String landingURI);
        int getRealIndex(int i);
        void saveResult(final int i,@NotNull final String landingURI);
        void landing(@Nullable String landingURL);
        void subscribeManualPush(boolean eventOff, @NotNull String data);
        void openMarketingPushSwitch();
    }

    /**
     * Each outcome comes as a pair, a success method and a failure method taking an untyped error
     * object: run, save and landing.
     */
    interface ViewCallback {
        void onLandingError(@Nullable Object obj);

        void landingSuccess();
        void saveSuccess(@NotNull final RouletteDto rouletteDto);

        void runFailed(@Nullable Object obj);

        void saveResultFailed(@Nullable Object obj);
        void runSuccess(@NotNull final RouletteDto rouletteDto);
    }
}
