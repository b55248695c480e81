/*
 * Payload carrying a single url, which stays null when none is supplied.
 */
package com.telvilia.front.datamodel.common.definition.action

import java.io.Serializable

open class ReplaceProductEntityVO(
    var url: String? = null,
) : Serializable
