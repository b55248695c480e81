/*
 * Models a member benefit's content items as a closed set of variants. Each variant wraps an
 * optional entity and gives a plain-text reading of it through text.
 */
package com.telvilia.mobile.common.dto.widget

import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO
import com.telvilia.mobile.foundation.dto.VO
import java.io.Serializable

/**
 * The variants shown call the no-argument constructor, so type and padding start null. Padding is
 * mutable and can be set afterwards.
 */
sealed class WowMemberBenefitContentVO(val type: String? = null, var padding: StyleVO? = null) : Serializable, VO {
    companion object {
        const val TEXT = "TEXT"
        const val IMAGE = "IMAGE"
        const val TEXT_BADGE = "TEXT_BADGE"
        const val MULTI_TEXT_BADGE = "MULTI_TEXT_BADGE"
    }

    /**
     * Never null: every variant falls back to an empty string when its entity or the entity's text
     * is missing.
     */
    abstract val text: String

    data class WowMemberBenefitContentTextVO(
            val entity: TextAttributeVO? = null) : WowMemberBenefitContentVO() {
        override val text: String
            get() = entity?.text?.trim() ?: ""
    }

    data class WowMemberBenefitContentImageVO(
            val entity: ImageVO?) : WowMemberBenefitContentVO() {
        override val text: String
            get() = entity?.text?.trim() ?: ""
    }

    /**
     * For example, items with texts " a" and null give "a". An empty item list gives an empty
     * string.
     */
    data class WowMemberBenefitContentTextBadgeVO(
            val entity: BadgeVO?) : WowMemberBenefitContentVO() {
        // Items without text are skipped before joining.
        override val text: String
            get() = entity?.text?.mapNotNull { it?.text?.trim() }?.joinToString(" ") ?: ""
    }

    data class WowMemberBenefitContentMultiTextBadgeVO(
            val entity: BadgeVO?) : WowMemberBenefitContentVO() {
        // Items without text are skipped before joining.
        override val text: String
            get() = entity?.text?.mapNotNull { it?.text?.trim() }?.joinToString(" ") ?: ""
    }
}
