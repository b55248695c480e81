/*
 * Gives AmpInfoCollector an AmpSharedPreference built on the application whenever register runs.
 */
package com.telvilia.mobile.monitoring.crash

import com.telvilia.mobile.infra.amp.Context
import com.telvilia.mobile.infra.amp.Registrar
import com.telvilia.mobile.monitoring.storage.AmpSharedPreference

internal class SharedPreferenceRegistrar : Registrar {
    override fun register(context: Context) {
        AmpInfoCollector.setPreference(AmpSharedPreference(context.application))
    }
}
