/*
 * Serializable wrapper around an optional list of widget records, null when absent.
 */
package com.telvilia.front.datamodel.common.definition.protocol

import java.io.Serializable

open class MultiUWidgetVO(
    var list: List<UWidgetVO>? = null
) : Serializable
