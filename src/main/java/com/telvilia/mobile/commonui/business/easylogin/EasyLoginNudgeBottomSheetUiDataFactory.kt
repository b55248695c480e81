/*
 * Builds the text and icon data for an easy-login nudge bottom sheet by resolving string resources
 * through the caller's Context. Every public function returns fixed three-part lists, and all of
 * them pass through the private createRichTextItem helper, so its defaults set the color, size and
 * type wherever a caller omits them. Strings are read when a function is called, so the result
 * follows that Context's current locale.
 */
package com.telvilia.mobile.commonui.business.easylogin

import android.content.Context

import com.telvilia.front.datamodel.common.definition.rds.elements.TextVO
import com.telvilia.front.datamodel.common.definition.rds.misc.RdsTextRichTextItemVO
import com.telvilia.mobile.commonui.R

/**
 * Returns three tooltips in a fixed order, each pairing a drawable with a three-part sentence
 * whose middle part is bold; all parts keep the helper's default color and size 13.
 */
internal fun createNudgeTooltips(context: Context): List<SimpleTooltipData> = listOf(
    SimpleTooltipData(
        R.drawable.ic_fast_timer_1sec,
        listOf(
            createRichTextItem(context, R.string.easy_login_nudge_description1_part1),
            createRichTextItem(context, R.string.easy_login_nudge_description1_part2, fontStyle = "BOLD"),
            createRichTextItem(context, R.string.easy_login_nudge_description1_part3)
        )
    ),
    SimpleTooltipData(
        R.drawable.ic_blue_user,
        listOf(
            createRichTextItem(context, R.string.easy_login_nudge_description2_part1),
            createRichTextItem(context, R.string.easy_login_nudge_description2_part2, fontStyle = "BOLD"),
            createRichTextItem(context, R.string.easy_login_nudge_description2_part3)
        )
    ),
    SimpleTooltipData(
        R.drawable.ic_trashcan_checkmark,
        listOf(
            createRichTextItem(context, R.string.easy_login_nudge_description3_part1),
            createRichTextItem(context, R.string.easy_login_nudge_description3_part2, fontStyle = "BOLD"),
            createRichTextItem(context, R.string.easy_login_nudge_description3_part3)
        )
    )
)

/**
 * Copies the resolved string into the item rather than keeping the resource id, and gives every
 * item the fixed type "RDS_TEXT"; a null fontStyle leaves the style unset.
 */
private fun createRichTextItem(
    context: Context,
    textRes: Int,
    fontStyle: String? = null,
    color: String = "#212B36",
    textSize: Int = 13
): RdsTextRichTextItemVO =
    RdsTextRichTextItemVO(
        type = "RDS_TEXT",
        text = TextVO(
            text = context.getString(textRes),
            textColor = color,
            textSize = textSize,
            fontStyle = fontStyle
        )
    )

/**
 * The two outer parts are bold and the middle part is plain, all at size 16; passing color
 * "#212B36" gives the same result as the default.
 */
internal fun createSubTitleDescription1Items(context: Context): List<RdsTextRichTextItemVO> =
    listOf(
        createRichTextItem(context, R.string.easy_login_nudge_v4_c_sub_title_description1_part1, fontStyle = "BOLD", color = "#212B36", textSize = 16),
        createRichTextItem(context, R.string.easy_login_nudge_v4_c_sub_title_description1_part2, textSize = 16),
        createRichTextItem(context, R.string.easy_login_nudge_v4_c_sub_title_description1_part3, fontStyle = "BOLD", color = "#212B36", textSize = 16)
    )

/**
 * Uses the same layout as createSubTitleDescription1Items, with the second description's strings.
 */
internal fun createSubTitleDescription2Items(context: Context): List<RdsTextRichTextItemVO> =
    listOf(
        createRichTextItem(context, R.string.easy_login_nudge_v4_c_sub_title_description2_part1, fontStyle = "BOLD", color = "#212B36", textSize = 16),
        createRichTextItem(context, R.string.easy_login_nudge_v4_c_sub_title_description2_part2, textSize = 16),
        createRichTextItem(context, R.string.easy_login_nudge_v4_c_sub_title_description2_part3, fontStyle = "BOLD", color = "#212B36", textSize = 16)
    )

/**
 * Only the middle part is bold and uses color "#00A7F6". textSize applies to all three parts, so
 * createSubTitleItems(context, 16) yields three items at size 16.
 */
internal fun createSubTitleItems(context: Context, textSize: Int = 14): List<RdsTextRichTextItemVO> =
    listOf(
        createRichTextItem(context, R.string.easy_login_nudge_sub_title_part1, textSize = textSize),
        createRichTextItem(context, R.string.easy_login_nudge_sub_title_part2, fontStyle = "BOLD", color = "#00A7F6", textSize = textSize),
        createRichTextItem(context, R.string.easy_login_nudge_sub_title_part3, textSize = textSize)
    )
