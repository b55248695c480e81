/*
 * Shows one survey question as a title above a wrapping row of chips, one chip per answer, with at
 * most one chip selected at a time. setView builds the title, turns the question's answer set into
 * ChipItems, adds a chip for each and applies alignment. Tapping an unselected chip goes through
 * setAnswerText, which reselects every chip by value and reports the chosen answer id to
 * answerListener. initView must run before setView or setAnswerText, because both read the
 * lateinit fields it assigns.
 */
package com.telvilia.mobile.domain.review.widget

import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.TextView
import com.telvilia.mobile.commonui.rds.productunit.DividerDrawable
import com.telvilia.mobile.commonui.widget.spannable.SpannedUtil
import com.telvilia.mobile.domain.review.R
import com.telvilia.mobile.domain.review.common.model.ReviewSurveyType
import com.telvilia.mobile.domain.review.common.model.dto.ReviewSurveyQuestionListVO
import com.telvilia.mobile.foundation.util.StringUtil
import com.telvilia.mobile.foundation.util.view.Dp
import com.telvilia.mobile.rds.parts.Chip
import com.telvilia.mobile.rds.parts.util.dpToPx
import com.google.android.flexbox.FlexboxLayout
import kotlin.jvm.JvmOverloads

class MultiChoiceChipSurveyView @JvmOverloads constructor(
    context: Context, val surveyQuestion: ReviewSurveyQuestionListVO?
) : ReviewWriteSurveyView(context, surveyQuestion) {
    private lateinit var surveyTitle: TextView
    private lateinit var flexboxLayout: FlexboxLayout
    /**
     * Keyed by ChipItem.value, so two answers with the same value leave only the later chip here,
     * and setAnswerText updates only that chip.
     */
    private lateinit var chipButtonMap: MutableMap<String, Chip>

    override fun initView() {
        LayoutInflater.from(context).inflate(R.layout.review_multi_choice_chip_survey_view, this, true)
        surveyTitle = findViewById(R.id.survey_chip_choice_title)
        flexboxLayout = findViewById(R.id.survey_chip_choice_content)
        chipButtonMap = LinkedHashMap()
        flexboxLayout.dividerDrawableVertical = DividerDrawable(dpToPx(context, 8), dpToPx(context, 12))
    }

    /**
     * Each chip is selected only if its value equals answerText. The listener fires for the match,
     * with question id 0 when surveyQuestion is null. If nothing matches, all chips are cleared
     * and nothing is reported.
     */
    override fun setAnswerText(answerText: String) {
        chipButtonMap.forEach { (value, chip) ->
            chip.isSelected = value == answerText
            chip.setStyle(chipStyle(chip.isSelected))

            if (chip.isSelected) {
                answerListener?.onSurveyAnswered(
                    ReviewSurveyType.MULTIPLE_CHOICE, surveyQuestion?.reviewSurveyQuestionId ?: 0,
                    (chip.tag as? ChipItem)?.answerId
                )
            }
        }
    }

    override fun setView(surveyQuestion: ReviewSurveyQuestionListVO) {
        val requiredText = surveyQuestion.requiredText
        // Without required text the title is the plain description. Otherwise the description is
        // styled with a fixed colour and size 14, and the required text is appended.
        surveyTitle.text = if (requiredText.isNullOrEmpty()) {
            surveyQuestion.descriptionMobile
        } else {
            SpannedUtil.SpannableBuilder().appendText(
                surveyQuestion.descriptionMobile, "#212b36", false, 14
            ).appendTextList(surveyQuestion.requiredText).build()
        }

        setSurveyItem(surveyQuestion.reviewSurveyAnswerSetList.map {
            // The chip shows displayAnswerSet when it is present, else answerSet. answerSet is
            // also the match key, and the answer set id becomes the reported answerId.
            val displayedText = it.displayAnswerSet ?: it.answerSet
            ChipItem(it.reviewSurveyAnswerSetId.toString(), it.answerSet, displayedText)
        })

        setAlign(surveyQuestion.align)
    }

    private fun setSurveyItem(list: List<ChipItem>) {
        // -2 is WRAP_CONTENT in both directions, and this one params object with an 8dp right
        // margin is passed to every chip.
        FlexboxLayout.LayoutParams(-2, -2).apply {
            rightMargin = Dp.toPx(this@MultiChoiceChipSurveyView, 8)
        }.also { param ->
            list.forEach {
                flexboxLayout.addView(createChip(it), param)
            }
        }
    }

    private fun createChip(item: ChipItem): Chip {
        return Chip.createChip(context, chipStyle(item.isSelected)).apply {
            text = item.displayedText
            tag = item
            isSelected = item.isSelected

            setOnClickListener {
                // A tap on a chip that is already selected is ignored, so a choice can move to
                // another chip but cannot be cleared by tapping.
                if (!isSelected) {
                    isSelected = !isSelected
                    setStyle(chipStyle(isSelected))
                    item.isSelected = isSelected
                    // The tapped chip is already selected here, and setAnswerText clears the
                    // others and notifies the listener.
                    this@MultiChoiceChipSurveyView.setAnswerText(item.value)
                }
            }
            chipButtonMap[item.value] = this
        }
    }

    private fun chipStyle(isSelected: Boolean): Chip.Style {
        return if (isSelected) Chip.Style.OUTLINE_BLUE_MEDIUM else Chip.Style.OUTLINE_BLUEGRAY_MEDIUM
    }

    /**
     * Only an exact "CENTER" changes layout; any other value, or null, keeps the inflated layout.
     * Both casts expect LinearLayout parent params.
     */
    private fun setAlign(align: String?) {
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

    /**
     * answerId is what gets reported, value is the match key, displayedText is the chip label, and
     * isSelected changes only when the chip is tapped.
     */
    data class ChipItem(
        val answerId: String,
        val value: String,
        val displayedText: String,
        var isSelected: Boolean = false
    )
}
