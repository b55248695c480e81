/*
 * Runs each updater in list order, feeding it the context returned by the previous one, so the
 * last updater's change wins on conflict; an empty list returns the input context unchanged.
 */
package com.telvilia.mobile.common.configuration

import android.content.Context
import javax.inject.Inject

class MultiContextConfigurationsUpdater @Inject constructor(private val contextConfigurationUpdaters: List<ContextConfigurationUpdater>) : ContextConfigurationUpdater {

    override fun update(context: Context): Context {
        var resultContext: Context = context
        for (contextConfigurationUpdater in contextConfigurationUpdaters) {
            resultContext = contextConfigurationUpdater.update(resultContext)
        }
        return resultContext
    }
}
