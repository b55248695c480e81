/*
 * Bottom-sheet dialog that asks each question in the popup data and lets the user pick one answer
 * per question. Selection lives in the answers' selected flags inside attributePopupVO. The option
 * adapter displays those flags, and onOptionClick and clearSelections change them. After each
 * change the list is rebound and both buttons are recomputed. The binding is inflated in init, but
 * the views are wired only in onCreate, after setContentView.
 */
package com.telvilia.mobile.domain.sdp.interstellar.widget

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import com.telvilia.mobile.commonui.widget.spannable.SpannedUtil
import com.telvilia.mobile.domain.sdp.databinding.DialogAttributeFilterPopupBinding
import com.telvilia.mobile.domain.sdp.interstellar.vo.AttributeRecommendationAttributeVO
import com.telvilia.mobile.domain.sdp.interstellar.vo.AttributeRecommendationAttributesVO
import com.telvilia.mobile.domain.sdp.interstellar.vo.AttributeRecommendationPopupVO
import com.telvilia.mobile.rds.units.bottomsheet.BaseBottomSheetDialog

class AttributeSelectionPopup(context: Context, private val attributePopupVO: AttributeRecommendationPopupVO) :
    BaseBottomSheetDialog(context), AttributeFilterOptionAdapter.OnOptionItemClickListener {
    private val binding: DialogAttributeFilterPopupBinding

    /**
     * Receives the map from collectSelections when Apply is tapped. Nothing happens if it is null.
     */
    var onConfirm: ((Map<String, String>) -> Unit)? = null

    var onDismiss: (() -> Unit)? = null

    private val optionAdapter: AttributeFilterOptionAdapter


    init {
        this.binding = DialogAttributeFilterPopupBinding.inflate(LayoutInflater.from(context))
        this.optionAdapter = AttributeFilterOptionAdapter(this)
        setShowTitleBar(true)
        setShowCloseButton(true)
        setDraggable(true)
        setFullScreen(false)
    }

    protected override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.getRoot())
        setupViews()
    }

    private fun setupViews() {
        setTitle(SpannedUtil.toSpanned(attributePopupVO.title))
        // This listener does not dismiss the dialog itself.
        binding.bottomApplyButton.setOnClickListener(View.OnClickListener { v: View? ->
            onConfirm?.invoke(collectSelections())
        })
        binding.bottomResetButton.setOnClickListener(View.OnClickListener { v: View? ->
            clearSelections()
            optionAdapter.notifyDataSetChanged()
            updateButtons()
            onDismiss?.invoke()
        })
        binding.recyclerFilterListView.setAdapter(optionAdapter)
        binding.recyclerFilterListView.setItemAnimator(DefaultItemAnimator())
        val layoutManager = LinearLayoutManager(getContext())

        binding.recyclerFilterListView.layoutManager = layoutManager
        binding.recyclerFilterListView.setNestedScrollingEnabled(true)
        optionAdapter.setItems(attributePopupVO.questions)
        updateButtons()
    }

    private fun updateButtons() {
        updateConfirmButton()
        updateDoneButton()
    }

    // Apply is enabled only when every question has a selected answer.
    private fun updateConfirmButton() {
        // For example, two questions with only one answered give false. A null questions list also
        // gives false. An empty list gives true, because all() on an empty list is true.
        binding.bottomApplyButton.setEnabled(attributePopupVO.questions?.all { question: AttributeRecommendationAttributesVO ->
            question.answers?.any { obj: AttributeRecommendationAttributeVO -> obj.selected } ?: false
        } ?: false)
    }

    // Reset is enabled as soon as any question has a selected answer.
    private fun updateDoneButton() {
        // A null questions list, or a question with null answers, counts as nothing selected.
        binding.bottomResetButton.setEnabled(attributePopupVO.questions?.any { question: AttributeRecommendationAttributesVO ->
            question.answers?.any { obj: AttributeRecommendationAttributeVO -> obj.selected } ?: false
        } ?: false)
    }

    private fun clearSelections() {
        attributePopupVO.questions?.forEach { question: AttributeRecommendationAttributesVO ->
            question.answers?.forEach { attributeVO: AttributeRecommendationAttributeVO -> attributeVO.selected = false }
        }
    }

    /**
     * Questions are read in order, so the LinkedHashMap keeps question order. A question without
     * an id, or with no selected answer, is left out. If several answers are selected, only the
     * first one counts. For example, q1 with a2 selected and q2 with nothing selected give
     * {q1=a2}.
     */
    private fun collectSelections(): MutableMap<String, String> {
        val selections: MutableMap<String, String> = LinkedHashMap<String, String>()
        attributePopupVO.questions?.forEach { question: AttributeRecommendationAttributesVO ->
            val questionId = question.id
            val selectedAnswer = question.answers?.firstOrNull { obj: AttributeRecommendationAttributeVO -> obj.selected }
            val answerId = selectedAnswer?.id
            if (questionId != null && answerId != null) {
                selections.put(questionId, answerId)
            }
        }
        return selections
    }

    /**
     * Keeps one answer per question by clearing every answer of the question whose id equals key.
     * item is selected after that loop, so tapping an already selected answer keeps it selected.
     * If no question matches, item is still selected.
     */
    override fun onOptionClick(key: String, item: AttributeRecommendationAttributeVO) {
        attributePopupVO.questions?.find { question: AttributeRecommendationAttributesVO -> question.id == key }?.answers?.forEach {
            it.selected = false
        }

        item.selected = true
        optionAdapter.notifyDataSetChanged()
        updateButtons()
    }
}
