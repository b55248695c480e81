package com.alvotia.internal

import android.app.AppOpsManager
import android.content.Context

class MockLocationDetector(
    private val context: Context,
    private val secureSettings: SettingsReader
) {

    fun isMockLocationEnabled(): Boolean {
        if (DeviceInfo.isApiLevelInRange(23)) {
            val appOps = this.context
                .getSystemService("appops") as AppOpsManager
            val status = appOps.checkOpNoThrow(
                AppOpsManager.OPSTR_MOCK_LOCATION,
                android.os.Process.myUid(),
                this.context.packageName
            )
            return status == 0
        }
        return this.secureSettings.getSecureSetting("mock_location") != "0"
    }
}
