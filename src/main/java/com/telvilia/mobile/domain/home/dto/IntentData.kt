/*
 * Pairs a nullable Android Intent with an isOrigin flag; neither field has a default, so both must
 * be passed.
 */
package com.telvilia.mobile.domain.home.dto

import android.content.Intent

data class IntentData(
    val intent: Intent?,
    val isOrigin: Boolean
)
