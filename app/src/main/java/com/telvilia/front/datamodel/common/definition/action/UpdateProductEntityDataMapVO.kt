/*
 * Payload describing map edits: a list of keys to delete and a map of keys to
 * DynamicComponentItemVO additions, both nullable.
 */
package com.telvilia.front.datamodel.common.definition.action

import com.telvilia.front.datamodel.common.definition.rds.dynamicviewitem.DynamicComponentItemVO
import java.io.Serializable

open class UpdateProductEntityDataMapVO(
    var deleteKeys: List<String>? = null,
    var additions: Map<String, DynamicComponentItemVO<*>>? = null,
) : Serializable
