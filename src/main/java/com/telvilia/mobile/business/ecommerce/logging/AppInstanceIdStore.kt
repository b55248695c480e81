/*
 * Records an app instance id as the additional comment of a feature_tracking event named
 * analytics_get_app_instance_id, sent through FluentLogger.
 */
package com.telvilia.mobile.business.ecommerce.logging

import com.telvilia.mobile.common.abtest.schema.FeatureTracking
import com.telvilia.mobile.common.logger.FluentLogger

class AppInstanceIdStore : AppInstanceIdConsumer {
    override fun accept(appInstanceId: String) {
        val featureTracking = FeatureTracking.Builder()
            .setFeatureName("analytics_get_app_instance_id")
            .setSchemaName("feature_tracking")
            .setAdditionalComment(appInstanceId).build()

        // Each accept call sends one event; repeated ids are not filtered.
        FluentLogger.createEventBuilder()
            .setLogSender(featureTracking)
            .send()
    }
}
