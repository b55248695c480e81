/*
 * Declares store-follow list operations that return nothing. Each one reports through the
 * StoreFollowListContract.Callback it is given: first and next pages, unsubscribing, the push
 * switch and cancelling loads.
 */
package com.telvilia.mobile.domain.wish.interactor;

import com.telvilia.mobile.domain.wish.interfaces.StoreFollowListContract;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface StoreFollowListInteractor {

    void loadContents(@NotNull StoreFollowListContract.Callback callback);

    void loadNextContents(@Nullable String url, @NotNull StoreFollowListContract.Callback callback);

    void unsubscribe(final long id, final @NotNull String url, @NotNull StoreFollowListContract.Callback callback);

    void requestPushSwitch(final long id, @NotNull final String type, @NotNull StoreFollowListContract.Callback callback);

    void cancelLoadData();

}
