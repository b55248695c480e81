/*
 * Reports the first locale of the system configuration as a language tag, such as "en-US".
 */
package com.telvilia.mobile.domain.mycoupang.util

import android.content.res.Resources
import androidx.core.os.ConfigurationCompat

public class DeviceLanguageProviderImpl : DeviceLanguageProvider {
    public override fun getDeviceLanguage(): String {
        val locale = ConfigurationCompat.getLocales(Resources.getSystem().getConfiguration()).get(0)
        // An empty locale list yields an empty string.
        if (locale == null) {
            return ""
        }

        return locale.toLanguageTag()
    }
}
