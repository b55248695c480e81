/*
 * Holds three nullable settings as an immutable value with generated equality and copy.
 */
package com.telvilia.mobile.common.dto.serviceinfo

import com.telvilia.mobile.foundation.dto.VO

data class FarawayAddressNotificationsVO(
    val maxLocationDeviation: Int?,
    val notifyOnHome: Boolean?,
    val tooltip: String?
) : VO
