package com.telvilia.mobile.platform.rds.openplatform.component.foundation.system

import android.os.Build

/**
 * True on a device whose maker is Samsung, compared without regard to case.
 */
fun isSamsungRom(): Boolean {
    return Build.MANUFACTURER.equals("samsung", ignoreCase = true)
}
