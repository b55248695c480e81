/*
 * Holds a dialog row of bullet texts and optional side paddings, each defaulting to null.
 */
package com.telvilia.mobile.domain.checkout.dto

import com.telvilia.mobile.annotation.common.SubData
import com.telvilia.mobile.foundation.dto.VO

@SubData(type = "TEXT_WITH_BULLET")
data class DialogBulletListVO(
    val bulletListText: List<BulletListTextVO>? = null,
    val topPadding: Int? = null,
    val bottomPadding: Int? = null,
    val leftPadding: Int? = null,
    val rightPadding: Int? = null
) : DialogBaseData(), VO {
    /**
     * Reports TEXT_WITH_BULLET, the same name given in the SubData annotation on the class.
     */
    override fun getType(): RowType {
        return RowType.TEXT_WITH_BULLET
    }
}
