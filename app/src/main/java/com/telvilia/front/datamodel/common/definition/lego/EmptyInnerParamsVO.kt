/*
 * Declares an open, serializable class with no properties, usable as an empty base.
 */
package com.telvilia.front.datamodel.common.definition.lego

import java.io.Serializable

open class EmptyInnerParamsVO : Serializable
