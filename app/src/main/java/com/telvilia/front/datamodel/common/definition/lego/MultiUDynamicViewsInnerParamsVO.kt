/*
 * Inner parameters holding a default component template plus a string-keyed map of further
 * UTemplateVO templates; both stay null unless set.
 */
package com.telvilia.front.datamodel.common.definition.lego

import com.telvilia.front.datamodel.common.definition.protocol.UTemplateVO
import java.io.Serializable

open class MultiUDynamicViewsInnerParamsVO(
	var defaultComponentTemplate: UTemplateVO? = null,
	var componentTemplates: Map<String, UTemplateVO>? = null,
): LegoInnerParamsVO(), Serializable
