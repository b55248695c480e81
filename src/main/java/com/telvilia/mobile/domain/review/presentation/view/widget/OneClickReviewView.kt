/*
 * Shows a one-click review prompt with guide texts, a star rating with a text label, and a submit
 * button. Two rating bars are kept in sync: a normal one and an RLUX one. applyTheme swaps which
 * of the two layouts is visible. Each bar's change listener updates its own label, and only user
 * changes reach ratingClickListener. The rating property writes to both bars but reads from the
 * normal one.
 */
package com.telvilia.mobile.domain.review.presentation.view.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.RatingBar
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import com.telvilia.mobile.common.clickhook.ClickHookDispatcher
import com.telvilia.mobile.commonui.widget.spannable.SpannedUtil
import com.telvilia.mobile.domain.review.R
import com.telvilia.mobile.domain.review.common.model.dto.OneClickReviewVO
import com.telvilia.mobile.domain.review.common.model.dto.SubmitButtonVO
import com.telvilia.mobile.domain.review.databinding.ItemOneClickReviewBinding
import com.telvilia.mobile.foundation.util.view.Dp
import com.telvilia.mobile.platform.rds.theme.Theme
import com.telvilia.mobile.rds.parts.ContainerButton
import com.telvilia.mobile.rds.parts.util.setGone
import com.telvilia.mobile.rds.parts.util.setVisible

class OneClickReviewView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    var ratingClickListener: ((Int) -> Unit)? = null
    var submitButtonClickListener: (() -> Unit)? = null
    private val reviewLabelsLazy = lazy { loadReviewLabels(context) }
    private val binding = ItemOneClickReviewBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * Both listeners are installed at construction, so later rating writes already update the
     * labels.
     */
    init {
        binding.ratingBar.onRatingBarChangeListener =
                RatingBar.OnRatingBarChangeListener { _, rating, fromUser ->
                    val ratingInt = if (fromUser && rating <= 0f) 1 else rating.toInt()
                    // A rating at or past the label count gives null, which clears the text.
                    val text = if (ratingInt < getReviewLabels().size) getReviewLabels()[ratingInt] else null
                    binding.ratingBarText.text = text
                    // Programmatic changes, such as the rating setter, update the text but do not
                    // notify ratingClickListener.
                    if (fromUser) {
                        ratingClickListener?.invoke(ratingInt)
                    }
                }
        binding.ratingBar.setLayerType(View.LAYER_TYPE_SOFTWARE, null)
        binding.rluxRatingBar.onRatingBarChangeListener =
            RatingBar.OnRatingBarChangeListener { _, rating, fromUser ->
                val ratingInt = if (fromUser && rating <= 0f) 1 else rating.toInt()
                val text =
                    if (ratingInt < getReviewLabels().size) getReviewLabels()[ratingInt] else null
                binding.rluxRatingBarText.text = text
                if (fromUser) {
                    ratingClickListener?.invoke(ratingInt)
                }
            }
        binding.rluxRatingBar.setLayerType(View.LAYER_TYPE_SOFTWARE, null)
    }

    private fun loadReviewLabels(context: Context) = context.resources.getStringArray(R.array.review_rating_label)

    private fun getReviewLabels(): Array<String> {
        return reviewLabelsLazy.value
    }

    var guide: CharSequence?
        get() = binding.guideText.text
        set(value) {
            binding.guideText.text = value
        }

    var subGuide: CharSequence?
        get() = binding.subGuideText.text
        set(value) {
            binding.subGuideText.text = value
        }

    /**
     * The setter writes to both bars, so the visible layout shows the value whichever theme is
     * active. Both listeners then refresh their labels with fromUser false.
     */
    var rating: Float
        get() = binding.ratingBar.rating
        set(value) {
            binding.ratingBar.rating = value
            binding.rluxRatingBar.rating = value
        }

    fun setBannerVisible(visible: Boolean) {
        binding.topBar.isVisible = visible
    }

    fun applyTheme(theme: Theme?) {
        // Only Theme.RLUX changes anything. Other themes, and null, leave the current look as it
        // is, and an earlier RLUX setup is not undone.
        if (theme == Theme.RLUX) {
            binding.topBar.setBackgroundColor(ContextCompat.getColor(context, R.color.rds_bluegray_1000))
            binding.contentLayout.setPadding(Dp.toPixels(this, 16), Dp.toPixels(this, 32), Dp.toPixels(this, 16), Dp.toPixels(this, 32))
            (binding.subGuideText.layoutParams as? MarginLayoutParams)?.let {
                it.topMargin = Dp.toPixels(this, 4)
                binding.subGuideText.layoutParams = it
            }
            (binding.writeReviewButton.layoutParams as? MarginLayoutParams)?.let {
                it.topMargin = Dp.toPixels(binding.writeReviewButton, 20)
                binding.writeReviewButton.layoutParams = it
            }
            binding.writeReviewButton.apply {
                setStyle(ContainerButton.Style.OUTLINE_BLUE_GRAY_MEDIUM)
                applyTheme(theme)
            }

            binding.normalRatingLayout.setGone()
            binding.rluxRatingLayout.setVisible()
        }
    }

    fun setOneClickReviewVO(oneClickReviewVO: OneClickReviewVO) {
        // A null message leaves the guide text as it was.
        oneClickReviewVO.reviewGuideMessage?.let {
            guide = SpannedUtil.buildSpannableList(context, it.message)
        }
        oneClickReviewVO.reviewSubGuideMessage?.let {
            subGuide = SpannedUtil.buildSpannableList(context, it.message)
        }
        rating = oneClickReviewVO.rating

        setSubmitButton(oneClickReviewVO.modifyButton)
    }

    fun setSubmitButton(buttonInfo: SubmitButtonVO?) {
        // A non-null button is shown with enableText as its label; null hides it.
        buttonInfo?.let {
            binding.writeReviewButton.apply {
                visibility = VISIBLE
                text = it.enableText
                // Goes through ClickHookDispatcher. submitButtonClickListener is read at click
                // time, so it can be assigned after this call.
                ClickHookDispatcher.setOnClickListener(this) { view ->
                    onSubmitClicked(this@OneClickReviewView, view)
                }
            }
        } ?: binding.writeReviewButton.apply {
            visibility = GONE
        }
    }

    private fun onSubmitClicked(view: OneClickReviewView, clickedView: View) {
        view.submitButtonClickListener?.invoke()
    }
}
