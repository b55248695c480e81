package com.telvilia.front.datamodel.common.definition.rds.dynamiclayout

import com.telvilia.front.datamodel.common.definition.rds.dynamicviewitem.DynamicComponentItemVO

import java.io.Serializable

/** DO NOT USE **/
@Deprecated("Flexbox is deprecated. Please consult https://wiki.example/x/PlMTlg for alternative solutions.")
open class FlexBoxChildItemVO(
    var childData: DynamicComponentItemVO<*>? = null,
    var childLayoutParams: FlexBoxChildItemLayoutParamsVO? = null
) : Serializable
