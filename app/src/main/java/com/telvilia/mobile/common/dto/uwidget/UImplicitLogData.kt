/*
 * Serializable holder pairing a component's name and id with its implicit logging data, which
 * stays mutable after construction.
 */
package com.telvilia.mobile.common.dto.uwidget

import com.telvilia.mobile.implicitlogging.ImplicitLogData
import com.telvilia.mobile.implicitlogging.util.DTO
import java.io.Serializable

data class UImplicitLogData(
    val componentName: String? = null,
    val componentId: String? = null,
    var implicitLogData: ImplicitLogData? = null,
) : DTO, Serializable
