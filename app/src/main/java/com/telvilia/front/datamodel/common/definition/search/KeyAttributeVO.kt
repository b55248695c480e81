/*
 * Models one key attribute: name, value and separator as rich text items, a tag style for the
 * value, and a line-break flag.
 */
package com.telvilia.front.datamodel.common.definition.search

import com.telvilia.front.datamodel.common.definition.rds.misc.ComponentVO
import com.telvilia.front.datamodel.common.definition.rds.misc.RdsTextRichTextItemVO
import java.io.Serializable

open class KeyAttributeVO(
    var name: RdsTextRichTextItemVO? = null,
    var value: RdsTextRichTextItemVO? = null,
    var separator: RdsTextRichTextItemVO? = null,
    var valueTagStyle: ComponentVO? = null,
    var linebreak: Boolean = false
) : Serializable {

}
