/*
 * Carries display settings for a cart cut-off date: colors, an image for the impending state,
 * countdown flags and times, and logging data.
 */
package com.telvilia.mobile.common.dto.cart

import com.telvilia.front.datamodel.common.definition.rds.elements.ImageVO
import com.telvilia.mobile.common.dto.logging.LoggingVO
import com.telvilia.mobile.foundation.dto.VO
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Implements Serializable as well as VO. Gson's SerializedName maps the JSON key alwaysShow to
 * isAlwaysShow. The two Long fields default to 0, and the flags default to false.
 */
data class CartCutOffDateVO(
        val color: String? = null,
        val impendingColor: String? = null,
        val cutOffImpendingColor: String? = null,
        val cutOffImpendingImage: ImageVO? = null,
        val hideCountDown: Boolean = false,
        val countDownTime: Long = 0,
        val cutOffThreshold: Long = 0,
        @SerializedName("alwaysShow")
        val isAlwaysShow: Boolean = false,
        val logging: LoggingVO? = null
) : Serializable, VO
