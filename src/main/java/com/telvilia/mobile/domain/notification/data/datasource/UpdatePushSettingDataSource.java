/*
 * Declares an asynchronous update of one push setting, chosen by its purpose and switched on or
 * off by isChecked, whose Single emits an Integer.
 */
package com.telvilia.mobile.domain.notification.data.datasource;

import com.telvilia.mobile.domain.notification.interfaces.model.PushPurpose;

import io.reactivex.rxjava3.core.Single;

import org.jetbrains.annotations.NotNull;

public interface UpdatePushSettingDataSource {
   @NotNull
   Single<Integer> updatePushSetting(@NotNull PushPurpose pushPurpose, boolean isChecked);
}
