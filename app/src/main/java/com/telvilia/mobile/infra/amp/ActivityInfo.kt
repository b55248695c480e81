/*
 * Describes one tracked activity: class name, launching intent and foreground flag.
 */
package com.telvilia.mobile.infra.amp

import android.content.Intent

data class ActivityInfo(
    val name: String,
    val intent: Intent,
    val foreground: Boolean
)
