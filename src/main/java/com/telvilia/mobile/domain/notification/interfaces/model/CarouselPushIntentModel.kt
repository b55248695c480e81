/*
 * Holds the four pending intents a carousel push needs: landing from the shrunk and expanded
 * views, plus the previous and next actions.
 */
package com.telvilia.mobile.domain.notification.interfaces.model

import android.app.PendingIntent

class CarouselPushIntentModel(
        val shrunkLandPendingIntent: PendingIntent,
        val expandLandPendingIntent: PendingIntent,
        val preActionPendingIntent: PendingIntent,
        val nextActionPendingIntent: PendingIntent
)
