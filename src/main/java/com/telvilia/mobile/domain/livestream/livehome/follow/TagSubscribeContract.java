/*
 * Pairs an interactor that checks or changes a tag's subscription with the callback it reports to.
 * In each request the hashCode string identifies the tag.
 */
package com.telvilia.mobile.domain.livestream.livehome.follow;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface TagSubscribeContract
{
    interface Interactor {
        void checkSubscribeStatus(@NotNull String hashCode, @NotNull Callback callback);
        void subscribeTag(@NotNull String hashCode, boolean subscribeMe, @NotNull Callback callback);
        void cancel();
    }

    interface Callback
    {
        /**
         * The status is a nullable Boolean, so an unknown status must be told apart from false.
         */
        void onCheckTagSubscribeStatus(@Nullable Boolean subscribeMe);
        void onSubscribeSuccess( boolean subscribeMe );
        /**
         * The failed tag's hashCode is passed back so the receiver knows which request failed.
         */
        void onSubscribeFailed(@NotNull String hashCode );
    }
}
