/*
 * Contract shared by every dispatcher in ProductListIntentDispatcher's map: given the current
 * activity, an optional action and an optional extra, start whatever navigation fits.
 */
package com.telvilia.mobile.common.domainmodel.product.dispatch;

import android.app.Activity;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.telvilia.mobile.common.domainmodel.product.dispatch.extra.Extra;
import com.telvilia.mobile.common.dto.product.EntityType;

public interface IntentDispatcher {

    void dispatch(@NonNull Activity context, @Nullable EntityType.EntityAction actionType, @Nullable Extra extra);
}
