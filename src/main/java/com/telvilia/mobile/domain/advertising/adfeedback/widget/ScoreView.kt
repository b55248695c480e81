/*
 * Shows a five-button score picker in which at most one score is selected at a time. Tapping a
 * button toggles it, clears any other selection and reports the score to the registered listener.
 * Each score is read from the number shown on its button, and NONE stands for no selection.
 * setScoreItems fills the button texts, accessibility descriptions and the low, middle and high
 * labels from a list of answers.
 */
package com.telvilia.mobile.domain.advertising.adfeedback.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.telvilia.mobile.domain.advertising.adfeedback.dialog.network.AnswerVO
import com.telvilia.mobile.domain.advertising.common.R
import com.telvilia.mobile.domain.advertising.common.databinding.AdvertisingCommonViewScoreBinding

class ScoreView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : ConstraintLayout(context, attrs, defStyleAttr) {
    private var selectionListener: ScoreSelectionChanged? = null
    private val binding: AdvertisingCommonViewScoreBinding
    /**
     * The order in this list matches the answer indexes 0 to 4 used by setScoreItems.
     */
    private val scoreViews: List<View>

    init {
        binding = AdvertisingCommonViewScoreBinding.bind(LayoutInflater.from(context).inflate(R.layout.advertising_common_view_score, this, true))
        scoreViews = listOf<View>(binding.scoreOne, binding.scoreTwo, binding.scoreThree, binding.scoreFour, binding.scoreFive)
        for (scoreBtn in scoreViews) {
            scoreBtn.setOnClickListener { v -> onScoreClicked(v) }
        }
    }

    private fun parseScore(view: View): Int {
        // For example, "4" gives 4, while empty or non-numeric text, or a view that is not a
        // TextView, gives NONE (-1).
        return (view as? TextView)?.text?.toString()?.toIntOrNull() ?: NONE
    }

    private fun readContentDescription(view: View): String {
        return (view as? TextView)?.contentDescription?.toString() ?: ""
    }

    // toggles the clicked score; only one score can be selected at a time
    private fun onScoreClicked(v: View) {
        if (v.isSelected) {
            v.isSelected = false
        } else {
            // Clearing the others first keeps at most one button selected.
            clearSelection()
            v.isSelected = true
        }
        // The score is reported even when the button was just deselected, with selected set to
        // false. For example, tapping 3 twice sends (3, true) and then (3, false).
        val score: Int = parseScore(v)
        selectionListener?.onScoreSelectionChanged(this, score, v.isSelected)
    }

    private fun clearSelection() {
        for (scoreBtn in scoreViews) {
            scoreBtn.isSelected = false
        }
    }

    fun hasSelection(): Boolean {
        // A selected button whose text is not numeric also counts as no selection here.
        return getSelectedScore() != NONE
    }

    fun getSelectedScore(): Int {
        // Taking the first selected button is enough because onScoreClicked never leaves more than
        // one selected.
        return scoreViews.firstOrNull { it.isSelected }?.let { parseScore(it) } ?: NONE
    }

    fun getSelectedScoreDescription(): String {
        return scoreViews.firstOrNull { it.isSelected }?.let { readContentDescription(it) } ?: ""
    }

    fun setScoreItems(answers: List<AnswerVO>) {
        // Only the first five answers are used. A missing answer leaves that button's old text,
        // and only answers 0, 2 and 4 set the low, middle and high labels.
        var i: AnswerVO? = answers.getOrNull(0)
        if (i != null) {
            binding.scoreOne.text = i.feedback.toString()
            // The description is the text of the first selectedTitle entry, or empty when there is
            // none.
            binding.scoreOne.setContentDescription(i.selectedTitle?.getOrNull(0)?.text ?: "")
            binding.descLow.text = i.title
        }
        i = answers.getOrNull(1)
        if (i != null) {
            binding.scoreTwo.text = i.feedback.toString()
            binding.scoreTwo.setContentDescription(i.selectedTitle?.getOrNull(0)?.text ?: "")
        }
        i = answers.getOrNull(2)
        if (i != null) {
            binding.scoreThree.text = i.feedback.toString()
            binding.scoreThree.setContentDescription(i.selectedTitle?.getOrNull(0)?.text ?: "")
            binding.descMid.text = i.title
        }
        i = answers.getOrNull(3)
        if (i != null) {
            binding.scoreFour.text = i.feedback.toString()
            binding.scoreFour.setContentDescription(i.selectedTitle?.getOrNull(0)?.text ?: "")
        }
        i = answers.getOrNull(4)
        if (i != null) {
            binding.scoreFive.text = i.feedback.toString()
            binding.scoreFive.setContentDescription(i.selectedTitle?.getOrNull(0)?.text ?: "")
            binding.descHigh.text = i.title
        }
    }

    interface ScoreSelectionChanged {
        /**
         * When selected is false, score is the value that was just deselected, and no score stays
         * chosen.
         */
        fun onScoreSelectionChanged(scoreView: ScoreView, score: Int, selected: Boolean)
    }

    fun setScoreSelectionChangeListener(listener: ScoreSelectionChanged) {
        this.selectionListener = listener
    }

    fun setScoreTitle(scoreTitle: String) {
        binding.title.text = scoreTitle
    }

    companion object {
        /**
         * This value is returned both when nothing is selected and when a button's text cannot be
         * read as a number.
         */
        const val NONE: Int = -1
    }
}
