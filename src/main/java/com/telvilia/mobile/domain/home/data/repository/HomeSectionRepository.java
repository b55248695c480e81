/*
 * Contract for home-section state: a login-status check with a reset, a subscription count badge
 * update, an IntentData stream paired with a Completable request call, an init-done signal, and a
 * nullable HomeSectionVO.
 */
package com.telvilia.mobile.domain.home.data.repository;

import com.telvilia.mobile.common.dto.HomeSectionVO;
import com.telvilia.mobile.domain.home.dto.IntentData;
import com.telvilia.mobile.foundation.arch.Repository;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Observable;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface HomeSectionRepository extends Repository {

    boolean isLoginStatusChanged();

    void handleSubscriptionCountBadge(int brandNotification);

    @NotNull
    Observable<IntentData> subscribeIntent();

    @NotNull
    Completable requestIntent(@NotNull IntentData intentData);

    void doneInit();

    void resetLoginStatus();

    @Nullable
    HomeSectionVO getHomeSection();
}
