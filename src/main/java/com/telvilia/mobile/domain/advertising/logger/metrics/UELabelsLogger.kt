/*
 * Sends one log event made of the launch id and a label string. The label string joins the app
 * version label and the A/B test assignment label.
 */
package com.telvilia.mobile.domain.advertising.logger.metrics

import android.content.Context

import com.telvilia.mobile.common.logger.FluentLogger
import com.telvilia.mobile.common.util.AppVersionUtil
import com.telvilia.mobile.domain.advertising.common.abtest.AdvertisingABTest
import com.telvilia.mobile.domain.advertising.logger.UENumberCreator
import com.telvilia.mobile.domain.advertising.logger.scheme.UeLabels

internal class UELabelsLogger(private val context: Context, private val advertisingABTest: AdvertisingABTest) {

    companion object {
        const val DELIMITER = "_"
    }

    fun log() {
        FluentLogger
            .createEventBuilder()
            .setSchema(buildUeLabels())
            .send()
    }

    fun buildUeLabels() = UeLabels.Builder(UENumberCreator.getLaunchId(), joinLabels()).build()

    /**
     * Empty labels are dropped before the comma join. For example, version 1.2.3 with no
     * assignments gives "app_version_1_2_3" and no trailing comma.
     */
    fun joinLabels() = listOf(getAppVersionLabel(), getAbTestLabel()).filter { it.isNotEmpty() }.joinToString(",")

    fun getAppVersionLabel() = "app_version${DELIMITER}" + AppVersionUtil.getAppVersion(context).replace(".", "_")

    /**
     * Colons become underscores, so an assignment such as "exp:A" is logged as "exp_A".
     */
    fun getAbTestLabel() = advertisingABTest.getABAssignments().replace(":", "_")
}
