package com.alvotia.internal

import android.util.Log

val clearAccountIdAction: () -> Unit = {
    if (FeatureFlags.enabled.get()) {
        Log.i("Alvotia", "Clearing accountId.")
    }
    SdkRegistry.getLocationService().apply {
        if (cachedValueProvider.valueRef.get() != null) {
            dispatch(clearAccountId, ForwardStringAction(this, null))
        }
    }
}
