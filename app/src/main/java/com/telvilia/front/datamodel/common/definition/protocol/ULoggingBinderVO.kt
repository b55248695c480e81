/*
 * Serializable pair of optional strings for impression and ghost logging, null by default.
 */
package com.telvilia.front.datamodel.common.definition.protocol

import java.io.Serializable

open class ULoggingBinderVO(
    var onImpression: String? = null,
    var onGhostLog: String? = null
) : Serializable
