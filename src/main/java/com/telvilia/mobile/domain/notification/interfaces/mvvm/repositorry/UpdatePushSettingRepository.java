/*
 * Turns one push purpose's notifications on or off and emits an Integer result through an RxJava
 * Single.
 */
package com.telvilia.mobile.domain.notification.interfaces.mvvm.repositorry;

import com.telvilia.mobile.domain.notification.interfaces.model.PushPurpose;

import io.reactivex.rxjava3.core.Single;

import org.jetbrains.annotations.NotNull;

public interface UpdatePushSettingRepository {
    @NotNull
    Single<Integer> updatePushSetting(
            @NotNull PushPurpose pushPurpose,
            boolean isEnabled
    );
}
