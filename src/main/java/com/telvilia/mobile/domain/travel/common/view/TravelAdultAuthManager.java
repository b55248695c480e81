/*
 * Contract for starting adult verification or adult login from an activity, and for routing the
 * later activity result, with its request and result codes, to a result view.
 */
package com.telvilia.mobile.domain.travel.common.view;

import android.app.Activity;

import org.jetbrains.annotations.Nullable;

public interface TravelAdultAuthManager {
    void goToAdultAuth(@Nullable Activity activity);

    void goToAdultLogin(@Nullable Activity activity);

    boolean onActivityResult(@Nullable Activity activity, @Nullable TravelAdultAuthResultView view, int requestCode, int resultCode);
}
