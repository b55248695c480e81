/*
 * Serializable style record with one cardGroup flag, which is false unless set.
 */
package com.telvilia.front.datamodel.common.definition.protocol

import java.io.Serializable

open class UPageNodeStyleVO(
    var cardGroup: Boolean = false
) : Serializable
