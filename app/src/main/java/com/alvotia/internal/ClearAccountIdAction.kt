package com.alvotia.internal

import android.util.Log

val clearAccountIdAction: () -> Unit = {
    if (FeatureFlags.isEnabled.get()) {
        Log.i("Alvotia", "Clearing accountId.")
    }
    SdkRegistry.getLocationService().apply {
        if ((accountStore.accountId.get() as String?) != null) {
            dispatch(clearAccountId, ForwardStringAction(this, null))
        }
    }
}
