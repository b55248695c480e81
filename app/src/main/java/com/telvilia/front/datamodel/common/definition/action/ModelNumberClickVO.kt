/*
 * Holds one nullable modelNumber string for the matching click action.
 */
package com.telvilia.front.datamodel.common.definition.action

import java.io.Serializable

open class ModelNumberClickVO (
    var modelNumber:String? = null,
        ) : Serializable
