/*
 * Inner parameters with a default item template given as a string and a string-keyed map of
 * UTemplateVO templates, both null by default.
 */
package com.telvilia.front.datamodel.common.definition.lego

import com.telvilia.front.datamodel.common.definition.protocol.UTemplateVO
import java.io.Serializable

open class MultiUWidgetInnerParamsVO(
	var defaultItemTemplate: String? = null,
	var template: Map<String, UTemplateVO>? = null,
): LegoInnerParamsVO(), Serializable
