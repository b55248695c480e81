/*
 * Maps each rich text item type name to its value-object class and to the span processor that
 * renders it. Each constant holds one processor instance, created when the enum is initialized.
 * Every item of a given type is therefore handled by that same shared object. String lookup goes
 * through the companion, which returns null instead of throwing for unknown names.
 */
package com.telvilia.mobile.rds.extension.richtext

import com.telvilia.front.datamodel.common.definition.rds.misc.BadgeRichTextItemVO
import com.telvilia.front.datamodel.common.definition.rds.misc.BulletParagraphRichTextItemVO
import com.telvilia.front.datamodel.common.definition.rds.misc.CompositeRichTextItemVO
import com.telvilia.front.datamodel.common.definition.rds.misc.DiscountRateRichTextItemVO
import com.telvilia.front.datamodel.common.definition.rds.misc.FlagBadgeRichTextItemVO
import com.telvilia.front.datamodel.common.definition.rds.misc.ParagraphStyleRichTextItemVO
import com.telvilia.front.datamodel.common.definition.rds.misc.RdsImageRichTextItemVO
import com.telvilia.front.datamodel.common.definition.rds.misc.RdsTextRichTextItemVO
import com.telvilia.front.datamodel.common.definition.rds.misc.RichTextItemVO
import com.telvilia.front.datamodel.common.definition.rds.misc.SpacingRichTextItemVO
import com.telvilia.front.datamodel.common.definition.rds.misc.TagRichTextItemVO
import com.telvilia.mobile.rds.extension.richtext.business.BusinessFlagBadgeRichTextItemVO
import com.telvilia.mobile.rds.extension.richtext.business.BusinessFlagBadgeSmallRichTextItemVO
import com.telvilia.mobile.rds.extension.richtext.business.BusinessFlagBadgeSmallSpanProcessor
import com.telvilia.mobile.rds.extension.richtext.business.BusinessFlagBadgeSpanProcessor

/**
 * RichTextItemVO.type 에 대응되는 ENUM
 */
enum class RichTextItemType(
    val typeString: String,
    val clazz: Class<out RichTextItemVO<*>>,
    val processor: SpanProcessor<*>
) {
    /**
     * Each typeString here equals its constant name. Lookup uses valueOf, which matches the
     * constant name rather than typeString, so renaming a constant changes which strings parse
     * even if typeString stays the same.
     */
    RDS_TEXT("RDS_TEXT", RdsTextRichTextItemVO::class.java, RdsTextSpanProcessor()),
    RDS_IMAGE("RDS_IMAGE", RdsImageRichTextItemVO::class.java, RdsImageSpanProcessor()),
    RDS_BADGE("RDS_BADGE", BadgeRichTextItemVO::class.java, BadgeSpanProcessor()),
    RDS_TAG("RDS_TAG", TagRichTextItemVO::class.java, TagSpanProcessor()),
    RDS_SPACING("RDS_SPACING", SpacingRichTextItemVO::class.java, SpacingSpanProcessor()),
    RDS_COMPOSITE("RDS_COMPOSITE", CompositeRichTextItemVO::class.java, CompositeSpanProcessor()),
    RDS_BULLET("RDS_BULLET", BulletParagraphRichTextItemVO::class.java, RdsBulletParagraphSpanProcessor()),
    RDS_PARAGRAPH("RDS_PARAGRAPH", ParagraphStyleRichTextItemVO::class.java, RdsParagraphStyleSpanProcessor()),
    RDS_FLAG_BADGE("RDS_FLAG_BADGE", FlagBadgeRichTextItemVO::class.java, FlagBadgeSpanProcessor()),
    /**
     * The business flag badge entries take their value-object and processor classes from the
     * business package rather than the shared datamodel.
     */
    BUSINESS_FLAG_BADGE("BUSINESS_FLAG_BADGE", BusinessFlagBadgeRichTextItemVO::class.java, BusinessFlagBadgeSpanProcessor()),
    BUSINESS_FLAG_BADGE_SMALL("BUSINESS_FLAG_BADGE_SMALL", BusinessFlagBadgeSmallRichTextItemVO::class.java, BusinessFlagBadgeSmallSpanProcessor()),
    RDS_DISCOUNT_RATE("RDS_DISCOUNT_RATE", DiscountRateRichTextItemVO::class.java, DiscountRateSpanProcessor());

    companion object {
        @JvmStatic
        fun parseString(value: String): RichTextItemType? {
            return parseType(value)
        }

        fun parseType(type: String): RichTextItemType? {
            // Matching is exact and case-sensitive. An unknown name or an empty string makes
            // valueOf throw IllegalArgumentException, which becomes null. For example, "rds_text"
            // gives null while "RDS_TEXT" gives RDS_TEXT.
            return try {
                RichTextItemType.valueOf(type)
            } catch (e: IllegalArgumentException) {
                null
            }
        }
    }
}
