/*
 * Returns the MediaDrm device unique ID property bytes as text produced by Base642.encodeToString.
 */
package com.alvotia.internal

import android.annotation.SuppressLint
import android.media.MediaDrm

internal object DeviceUniqueIdReader : (MediaDrm) -> String {

    @SuppressLint("HardwareIds")
    override fun invoke(value: MediaDrm): String {
        return Base642.encodeToString(
            2,
            value.getPropertyByteArray(MediaDrm.PROPERTY_DEVICE_UNIQUE_ID)
        )
    }

}
