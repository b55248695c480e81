/*
 * Gson-mapped snack bar content: the text to show and its logging data, either of which may be
 * absent.
 */
package com.telvilia.mobile.domain.home.dto.productreview

import com.telvilia.mobile.common.dto.logging.LoggingVO
import com.telvilia.mobile.foundation.dto.VO
import com.google.gson.annotations.SerializedName

data class SnackBarMessageResponse(
    @SerializedName("message")
    val message: String?,
    @SerializedName("logging")
    val logging: LoggingVO?
) : VO
