/*
 * Inner parameters with no properties, built by a constructor that takes no arguments.
 */
package com.telvilia.front.datamodel.common.definition.lego

import java.io.Serializable

open class PreMeasureInnerParamsVO constructor() : LegoInnerParamsVO(), Serializable
