/*
 * Groups the parts of an option-table bottom sheet: header, footer, rich-text title, selected
 * option, content and container.
 */
package com.telvilia.front.datamodel.common.definition.action

import com.telvilia.front.datamodel.common.definition.rds.dynamicviewitem.DynamicComponentItemVO
import com.telvilia.front.datamodel.common.definition.rds.misc.RichTextItemVO
import com.telvilia.front.datamodel.common.definition.search.ContentVO
import com.telvilia.front.datamodel.common.definition.search.DefaultBottomSheetContainerVO
import java.io.Serializable

open class OptionTableBottomSheetVO(
    var header: OptionTableHeaderInfoVO? = null,
    var footer: DynamicComponentItemVO<*>? = null,
    var title: List<RichTextItemVO<*>>? = null,
    var selectedOption: OptionTableOptionItemVO? = null,
    var content: ContentVO<*>? = null,
    var container: DefaultBottomSheetContainerVO? = null
) : Serializable
