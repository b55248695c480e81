/*
 * Groups nullable keys, event binders and a logging binder for one state binding.
 */
package com.telvilia.front.datamodel.common.definition.protocol

import java.io.Serializable

/**
 * Every field defaults to null and stays mutable after construction.
 */
open class UStateBindingVO(
    var dataKey: String? = null,
    var onEvent: UEventBinderVO? = null,
    var innerEvents: Map<String, UEventBinderVO>? = null,
    var onLogging: ULoggingBinderVO? = null,
    var metadataKey: String? = null
) : Serializable
