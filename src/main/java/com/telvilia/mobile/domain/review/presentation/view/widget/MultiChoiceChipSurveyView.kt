/*
 * Shows one review survey question as a title above a wrapping row of chips, one chip per answer,
 * where a tap makes that chip the selected answer. setView builds ChipItems from the answer set,
 * and setSurveyItem and createChip turn them into chips registered in chipButtonMap by answer
 * value. A click goes through showSummary, which restyles every registered chip so only the one
 * whose key matches is selected, then reports that chip's answer id to the listener. initViews
 * must run before setView or showSummary, because both use its lateinit views and map.
 */
package com.telvilia.mobile.domain.review.presentation.view.widget

import android.content.Context
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import com.telvilia.mobile.common.clickhook.ClickHookDispatcher
import com.telvilia.mobile.commonui.rds.productunit.DividerDrawable
import com.telvilia.mobile.commonui.widget.spannable.SpannedUtil
import com.telvilia.mobile.domain.review.R
import com.telvilia.mobile.domain.review.common.model.ReviewSurveyType
import com.telvilia.mobile.domain.review.common.model.dto.ReviewSurveyAnswerSetVO
import com.telvilia.mobile.domain.review.common.model.dto.ReviewSurveyQuestionListVO
import com.telvilia.mobile.foundation.util.StringUtil
import com.telvilia.mobile.foundation.util.view.Dp
import com.telvilia.mobile.rds.parts.Chip
import com.telvilia.mobile.rds.parts.util.dpToPxRounded
import com.google.android.flexbox.FlexboxLayout

class MultiChoiceChipSurveyView (
    context: Context,
    val surveyQuestion: ReviewSurveyQuestionListVO?
) : ReviewWriteSurveyView(context, surveyQuestion) {

    /**
     * value is the chipButtonMap key compared in showSummary, displayedText is only shown on the
     * chip, and answerId is what the listener receives.
     */
    data class ChipItem (val answerId: String, val value: String, val displayedText: String, var isSelected: Boolean = false)

    private lateinit var surveyTitle: TextView
    private lateinit var flexboxLayout: FlexboxLayout
    /**
     * If two answers share a value, the later chip replaces the earlier one here, so showSummary
     * restyles only the later one.
     */
    private lateinit var chipButtonMap: MutableMap<String, Chip>

    private fun chipStyleFor(selected: Boolean) =
        if (selected) Chip.Style.OUTLINE_BLUE_MEDIUM
        else Chip.Style.OUTLINE_BLUEGRAY_MEDIUM

    override fun initViews() {
        View.inflate(context, R.layout.review_multi_choice_chip_survey_view, this).apply {
            surveyTitle = findViewById(R.id.survey_chip_choice_title)
            flexboxLayout = findViewById(R.id.survey_chip_choice_content)
            chipButtonMap = mutableMapOf()

            // Sets the spacing drawable drawn between wrapped chip rows, built from 8 dp and 12 dp
            // rounded to pixels.
            flexboxLayout.dividerDrawableVertical =
                DividerDrawable(context.dpToPxRounded(8), context.dpToPxRounded(12))

        }
    }

    override fun showSummary(answerText: String) {
        // For keys A, B and C with answerText "B", only B gets the blue outline and A and C get
        // bluegray; a text matching no key deselects all chips and reports nothing.
        chipButtonMap.forEach { (chipValue: String, chip: Chip) ->
            chip.isSelected = chipValue == answerText
            chip.setStyle(chipStyleFor(chip.isSelected))

            // 값이 설정되었을때만 key, value 전달
            if (chip.isSelected) {
                // The question id falls back to 0 when there is no question, and the answer id is
                // null if the tag is not a ChipItem.
                listener?.onSurveyAnswerInput(
                    ReviewSurveyType.MULTIPLE_CHOICE,
                    surveyQuestion?.reviewSurveyQuestionId ?: 0,
                    (chip.tag as? ChipItem)?.answerId
                )
            }

        }
    }

    private fun createChip(item: ChipItem): Chip =
        Chip.create(context, chipStyleFor(item.isSelected)).apply {
            text = item.displayedText
            tag = item

            isSelected = item.isSelected

            ClickHookDispatcher.setOnClickListener(this) {
                // Tapping a chip that is already selected does nothing, so an answer cannot be
                // cleared by tapping it again.
                if (isSelected.not()) {
                    isSelected = isSelected.not()

                    setStyle(chipStyleFor(isSelected))

                    item.isSelected = isSelected

                    // This deselects the other chips and notifies the listener.
                    showSummary(item.value)
                }
            }

            chipButtonMap[item.value] = this
        }

    private fun setAlign(align: String?) {
        // Only "CENTER" changes the layout; any other value or null keeps the inflated layout
        // params.
        if (StringUtil.isEqual(align, "CENTER")) {
            (surveyTitle.layoutParams as LinearLayout.LayoutParams).apply {
                width = LinearLayout.LayoutParams.WRAP_CONTENT
                gravity = Gravity.CENTER_HORIZONTAL
            }

            (flexboxLayout.layoutParams as LinearLayout.LayoutParams).apply {
                width = LinearLayout.LayoutParams.WRAP_CONTENT
                gravity = Gravity.CENTER_HORIZONTAL
            }
        }
    }

    private fun setSurveyItem(surveyAnswerList: List<ChipItem>) {
        // one layout params instance is shared by all chips
        val chipParam = FlexboxLayout.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT)
        // Leaves an 8 dp gap to the right of every chip.
        chipParam.rightMargin = Dp.viewToPixels(this, 8)

        surveyAnswerList.forEach { answer ->
            val chip = createChip(answer)

            flexboxLayout.addView(chip, chipParam)
        }
    }

    override fun setView(surveyQuestion: ReviewSurveyQuestionListVO) {
        var title: CharSequence? = null

        // With required text present, the description is sized and colored and the required text
        // is appended after it; otherwise the plain description is used.
        if (surveyQuestion.requiredText.isNullOrEmpty().not()) {
             title = SpannedUtil.SpannableBuilder(context)
                .appendSizedText(surveyQuestion.descriptionMobile, "#212b36", false, 14)
                .appendList(surveyQuestion.requiredText)
                .build()
        } else {
            title = surveyQuestion.descriptionMobile
        }

        surveyTitle.text = title

        // 답변 목록 설정
        val items: MutableList<ChipItem> = mutableListOf()
        surveyQuestion.reviewSurveyAnswerSetList.forEach { vo: ReviewSurveyAnswerSetVO ->
            val displayedText = vo.displayAnswerSet ?: vo.answerSet

            items += ChipItem(vo.reviewSurveyAnswerSetId.toString(), vo.answerSet, displayedText)
        }

        setSurveyItem(items)

        setAlign(surveyQuestion.align)
    }

}
