/*
 * Holds an optional map from string keys to per-image load results.
 */
package com.telvilia.mobile.domain.notification.push.custom.model

data class CustomNotificationBitmapModel(
    val imageResultMap: Map<String, CustomNotificationImageResult>?
)
