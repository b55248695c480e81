/*
 * Contract for business modules: configuration, termination, and the system memory and
 * configuration callbacks.
 */
package com.telvilia.mobile.common.module

import android.content.ComponentCallbacks2
import com.telvilia.mobile.common.configuration.LibraryConfigurator

interface BusinessModule : ComponentCallbacks2 {

    fun onConfigure(configType: LibraryConfigurator.ConfigType)

    fun onTerminate()
}
