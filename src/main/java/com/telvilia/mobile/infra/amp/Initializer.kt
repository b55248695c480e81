/*
 * Builds one context from the application, configuration and reporter, then passes it to each
 * configured registrar in list order.
 */
package com.telvilia.mobile.infra.amp

import android.app.Application
import com.telvilia.mobile.infra.amp.internal.ContextImpl
import kotlin.jvm.JvmField

object Initializer {
    fun initialize(application: Application, config: Configuration, reporter: Reporter?) {
        // Constructing ContextImpl registers lifecycle callbacks on the application, so every
        // initialize call adds another set.
        val context = ContextImpl(application, config, reporter)
        for (registrar in config.registrars) {
            registrar.register(context)
        }
    }

    /**
     * Exposed as a static field so Java callers can read it directly.
     */
    @JvmField
    val DEFAULT_CONFIG: SimpleConfiguration = SimpleConfiguration(emptyList())
}
