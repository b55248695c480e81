/*
 * Shows a review nudge card with a star rating, a rating label, a rating-dependent sub
 * description, a due date and an optional write-review button, all filled from one
 * OneClickNudgeReviewVO. setData fills the card in a fixed order and ends with updateVisibility,
 * which picks between the content block and the sub-description block by whether a modify button
 * is present. Star taps and setStarRate both refresh the label and sub description from the
 * current rating. The sub-description texts and the two callbacks are stored in fields, so they
 * can be set before or after setData.
 */
package com.telvilia.mobile.domain.review.presentation.view.widget

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.telvilia.front.datamodel.common.definition.action.ActionVO
import com.telvilia.front.datamodel.common.definition.rds.misc.ComponentVO
import com.telvilia.front.datamodel.common.definition.rds.misc.RichTextItemVO
import com.telvilia.front.datamodel.common.definition.rds.parts.ButtonVO
import com.telvilia.mobile.common.dto.widget.StyleVO
import com.telvilia.mobile.common.logger.facade.ComponentLogFacade
import com.telvilia.mobile.commonui.widget.WidgetUtil
import com.telvilia.mobile.domain.review.R
import com.telvilia.mobile.domain.review.common.model.dto.OneClickNudgeReviewVO
import com.telvilia.mobile.domain.review.common.model.dto.SubmitButtonVO
import com.telvilia.mobile.domain.review.databinding.ItemReviewNudgeViewBinding
import com.telvilia.mobile.foundation.util.view.Dp
import com.telvilia.mobile.foundation.util.view.dpToPixels
import com.telvilia.mobile.rds.extension.dynamiclayout.applyFlexChildren
import com.telvilia.mobile.rds.extension.util.renderRichTextWithFlag
import com.telvilia.mobile.rds.openplatform.adapter.ButtonUtil
import com.telvilia.mobile.rds.parts.util.setGone
import com.telvilia.mobile.rds.parts.util.setVisible
import kotlin.math.roundToInt

class OneClickReviewNudgeView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {
    /**
     * Inflated with attachToParent set to true, so the layout's views become children of this
     * ConstraintLayout.
     */
    private val binding = ItemReviewNudgeViewBinding.inflate(LayoutInflater.from(context), this, true)
    /**
     * The label array is read from resources once, on first use, and reused after that.
     */
    private val reviewLabelsLazy = lazy { loadReviewLabels(context) }

    /**
     * Labels are indexed by the rating itself, so index 0 is never shown: rating 3 needs at least
     * 4 labels. When the check fails, the label keeps its previous text and visibility.
     */
    private fun showRatingLabel(rating: Int) {
        if (rating > 0 && getReviewLabels().size > rating) {
            binding.ratingLabel.text = getReviewLabels()[rating]
            binding.ratingLabel.setVisible()
        }
    }

    /**
     * A null style leaves background, padding, margins and the star drawable unchanged.
     */
    private fun applyStyle(style: StyleVO?) {
        style?.let {
            binding.root.setBackgroundResource(0)
            val shape = GradientDrawable()
            shape.shape = GradientDrawable.RECTANGLE
            it.background?.let { background -> shape.setColor(WidgetUtil.parseColor(background)) }
            // A missing border gives a radius of 0, which means square corners.
            shape.cornerRadius = Dp.toFloatPixels(it.border?.radius ?: 0, context).toFloat()
            setBackground(shape)
        }
        style?.padding?.let {
            setPadding(
                    it.left.dpToPixels(context),
                    it.top.dpToPixels(context),
                    it.right.dpToPixels(context),
                    it.bottom.dpToPixels(context)
            )
        }
        // The margin is applied only when layoutParams is already a MarginLayoutParams, which
        // normally means the view has been added to a parent.
        style?.margin?.let {
            (layoutParams as? MarginLayoutParams)?.let { layout ->
                layout.setMargins(
                        it.left.dpToPixels(context),
                        it.top.dpToPixels(context),
                        it.right.dpToPixels(context),
                        it.bottom.dpToPixels(context)
                )
                // Reassigning layoutParams makes the view apply the changed margins.
                layoutParams = layout
            }
        }
        // Any non-null style also sets the content's bottom margin to 12dp and swaps the stars to
        // the outline drawable.
        style?.let {
            binding.contentLayout.run {
                (layoutParams as? MarginLayoutParams)?.let { layoutParams ->
                    layoutParams.bottomMargin = 12.dpToPixels(context)
                    this.layoutParams = layoutParams
                }
            }
            binding.simpleRatingStarView.setStarDrawable(R.drawable.selector_first_review_nudge_ratingbar_star_outline)
        }
    }

    /**
     * 리뷰 수정 버튼 데이터를 생성한다.
     */
    private fun buildWriteReviewButton(
        buttonInfo: SubmitButtonVO
    ): ButtonVO {
        // Only the "OUTLINE_BLUE_L" style gets a blue, large component. Every other value gets a
        // default ComponentVO, and both cases use the OUTLINED appearance.
        val (component, appearance) = when (buttonInfo.style) {
            "OUTLINE_BLUE_L" -> ComponentVO().apply {
                color = "BLUE"
                size = "LARGE"
            } to "OUTLINED"

            else -> ComponentVO() to "OUTLINED"
        }

        return ButtonVO().apply {
            this.component = component
            this.appearance = appearance
            backgroundColor = "#FFFFFF"
            text = buttonInfo.enableText
        }
    }

    private fun getReviewLabels(): Array<String> {
        return reviewLabelsLazy.value
    }

    private fun loadReviewLabels(context: Context) = context.resources.getStringArray(R.array.review_rating_label_text)

    private fun onStarSelected(
        onSelected: (rating: Int) -> Unit,
        view: OneClickReviewNudgeView,
        rating: Float,
    ) {
        // The float rating is rounded before use, so 3.6 becomes 4. The caller's callback runs
        // before the label and sub description are refreshed.
        onSelected.invoke(rating.roundToInt())
        view.showRatingLabel(rating = rating.roundToInt())
        view.updateSubDescription()
    }

    /**
     * Stays null until setSubDescription is called. Until then updateSubDescription does nothing.
     */
    private var subDescriptions: List<String>? = null

    private fun updateSubDescription() {
        val descriptions = subDescriptions ?: return
        // Ratings are grouped into three buckets: 1–2 gives index 0, 3 gives index 1, and 4–5
        // gives index 2. Any other rating, including 0, gives no index.
        val index = when (binding.simpleRatingStarView.rating) {
            in 1..2 -> 0
            3 -> 1
            in 4..5 -> 2
            else -> null
        }
        // getOrNull returns null for a short list: rating 5 with only two texts asks for index 2
        // and gets null, so the view is hidden.
        val text = index?.let(descriptions::getOrNull)

        if (text != null) {
            // This branch only sets the text. Visibility is turned on elsewhere, by
            // showRatingSubDescription.
            binding.ratingSubDescription.text = text
        } else {
            binding.ratingSubDescription.setGone()
        }
    }

    private var onWriteReviewButtonClickListener: (() -> Unit)? = null

    private fun onWriteReviewClicked(
        clickedView: View,
        action: ActionVO?,
    ): Boolean {
        // The listener is read at click time, so setOnWriteReviewButtonClick can be called before
        // or after the button is configured. The method always returns true.
        onWriteReviewButtonClickListener?.invoke()
        return true
    }

    private fun setDueDate(richTextVOs: List<RichTextItemVO<*>>?) {
        binding.dueDateText.renderRichTextWithFlag(richTextVOs)
    }

    private fun setRating(rating: Int) {
        binding.simpleRatingStarView.rating = rating
    }

    private fun setWriteReviewButton(buttonVO: SubmitButtonVO?) {
        // A null button hides the button view.
        if (buttonVO == null) {
            binding.writeReviewButton.setGone()
            return
        }

        binding.writeReviewButton.setVisible()

        ButtonUtil.applyButtonConfig(
            view = binding.writeReviewButton,
            model = buildWriteReviewButton(
                buttonInfo = buttonVO
            ),
            onClick = ::onWriteReviewClicked
        )
    }

    /**
     * ContentLayout 과 별점에 대한 SubDescription 변경
     */
    fun updateVisibility(hasModifyButton: Boolean, nudgeModifyButtonVisible: Boolean) {
        // With a modify button, the content and due date are hidden and the sub description is
        // shown. Without one, the content and due date are shown, and neither the sub description
        // nor the button is changed here.
        if (hasModifyButton) {
            showRatingSubDescription()
            binding.dueDateText.setGone()
            binding.writeReviewButton.visibility = if (nudgeModifyButtonVisible) View.VISIBLE else View.GONE
        } else {
            binding.contentLayout.setVisible()
            binding.dueDateText.setVisible()
        }
    }

    /**
     * 별점에 대한 Sub 설명
     */
    fun showRatingSubDescription() {
        // Hides the content block and shows the sub description in its place.
        binding.contentLayout.setGone()
        binding.ratingSubDescription.setVisible()
    }

    /**
     * Margin 조정
     */
    fun adjustMargins() {
        binding.ratingSubDescription.run {
            (layoutParams as? MarginLayoutParams)?.let { layoutParams ->
                layoutParams.topMargin = 20.dpToPixels(context)
                this.layoutParams = layoutParams
            }
        }
        binding.contentLayout.run {
            (layoutParams as? MarginLayoutParams)?.let { layoutParams ->
                layoutParams.bottomMargin = 20.dpToPixels(context)
                this.layoutParams = layoutParams
            }
        }

        binding.simpleRatingStarView.run {
            (layoutParams as? ConstraintLayout.LayoutParams)?.let { layoutParams ->
                layoutParams.goneTopMargin = 12.dpToPixels(context)
                this.layoutParams = layoutParams
            }
        }
    }

    fun setData(onClickReviewNudgeReviewVO: OneClickNudgeReviewVO) {
        // The steps run in this order: content, exposure log, button, due date, rating, style, and
        // updateVisibility last. Because updateVisibility runs last, it decides the final
        // visibility of the content, due date and button. Exposure logs are sent on every setData
        // call.
        binding.contentLayout.applyFlexChildren(onClickReviewNudgeReviewVO.contents)
        ComponentLogFacade.sendExposureLogs(onClickReviewNudgeReviewVO.logging)
        setWriteReviewButton(onClickReviewNudgeReviewVO.modifyButton)
        setDueDate(onClickReviewNudgeReviewVO.dueDate)
        // setRating only moves the stars; unlike setStarRate, it does not refresh the label or the
        // sub description.
        setRating(onClickReviewNudgeReviewVO.rating)
        applyStyle(onClickReviewNudgeReviewVO.style)
        updateVisibility(
            hasModifyButton = onClickReviewNudgeReviewVO.modifyButton != null,
            nudgeModifyButtonVisible = true
        )
    }

    fun setOnStarSelect(onStarSelect: (rating: Int) -> Unit) {
        // Replaces any earlier star listener, so only the most recently passed callback receives
        // taps.
        binding.simpleRatingStarView.setOnStarSelectedListener { rating ->
            onStarSelected(
                onSelected = onStarSelect,
                view = this,
                rating = rating
            )
        }
    }

    fun setOnWriteReviewButtonClick(listener: () -> Unit) {
        onWriteReviewButtonClickListener = listener
    }

    /**
     * Programmatic update: it refreshes the label and sub description but does not call the
     * onStarSelect callback.
     */
    fun setStarRate(rate: Int) {
        binding.simpleRatingStarView.rating = rate
        showRatingLabel(rate)
        updateSubDescription()
    }

    fun setSubDescription(subDescription: List<String>) {
        // Stores the texts and immediately applies the entry for the current rating.
        subDescriptions = subDescription
        updateSubDescription()
    }
}
