/*
 * Holds the API host URL for one network service entry.
 */
package com.telvilia.mobile.domain.intro.common.entrance.model

import androidx.annotation.Keep

@Keep
data class EntranceServiceUrlData(
    val apiHostUrl: String
)
