/*
 * Gives registrars the application, configuration, optional current activity and optional
 * reporter.
 */
package com.telvilia.mobile.infra.amp

import android.app.Application

interface Context {
    val application: Application

    val configuration: Configuration

    val activityInfo: ActivityInfo?

    val reporter: Reporter?
}
