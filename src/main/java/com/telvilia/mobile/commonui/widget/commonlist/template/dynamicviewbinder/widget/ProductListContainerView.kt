/*
 * A ConstraintLayout that inflates a progress bar, an error message text, an error layout and a
 * product list section, and shows only some of them at a time. showContent picks a PageState and
 * setUiState stores it and sets each view's visibility for it. showProgressBar(true) shows only
 * the spinner over those views, and showProgressBar(false) goes back to the stored state. The
 * stored state starts as FALLBACK, so hiding the spinner before any showContent call gives the
 * fallback layout.
 */
package com.telvilia.mobile.commonui.widget.commonlist.template.dynamicviewbinder.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.telvilia.front.datamodel.common.definition.rds.misc.RichTextItemVO
import com.telvilia.mobile.commonui.databinding.ProductListContainerViewBinding
import com.telvilia.mobile.rds.extension.util.renderRichTextWithFlag
import com.telvilia.mobile.rds.parts.util.setGone
import com.telvilia.mobile.rds.parts.util.setInvisible
import com.telvilia.mobile.rds.parts.util.setVisible

class ProductListContainerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val binding = ProductListContainerViewBinding.inflate(LayoutInflater.from(context), this)

    val productListSection = binding.productListSection
    /**
     * Last state applied by setUiState. It is kept so that hiding the progress bar can restore
     * what was shown before loading began.
     */
    private var pageState: PageState = PageState.FALLBACK

    fun showProgressBar(show: Boolean) {
        if (show) {
            binding.progressBar.setVisible()
            binding.errorMessage.setGone()
            binding.errorLayout.setGone()
            // INVISIBLE rather than GONE keeps the list's space in the layout while the spinner is
            // up.
            binding.productListSection.setInvisible()
        } else {
            setUiState(pageState)
        }
    }

    fun showContent(isError: Boolean, errorMessage: String? = null, richErrorMessage: List<RichTextItemVO<*>>? = null) {
        binding.errorLayout.setGone()

        if (isError) {
            setUiState(PageState.FALLBACK)

            // rich text 가 있다면 rich text 를 그려준다.
            if (richErrorMessage != null) {
                binding.errorMessage.renderRichTextWithFlag(richErrorMessage)
            } else {
                // A null errorMessage keeps whatever text the view already holds, for example text
                // set by an earlier call.
                binding.errorMessage.text = errorMessage ?: binding.errorMessage.text
            }

            // For example, isError with both messages null and empty existing text moves from
            // FALLBACK to ERROR, so errorLayout is shown instead of a blank message.
            if (binding.errorMessage.text.isNullOrEmpty()) {
                setUiState(PageState.ERROR)
            }
        } else {
            setUiState(PageState.SUCCESS)
        }
    }

    /**
     * Each state makes exactly one of errorMessage, errorLayout and productListSection visible and
     * always hides the progress bar.
     */
    private fun setUiState(pageState: PageState) {
        this.pageState = pageState

        when (pageState) {
            PageState.FALLBACK -> {
                binding.progressBar.setGone()
                binding.errorMessage.setVisible()
                binding.errorLayout.setGone()
                binding.productListSection.setInvisible()
            }

            PageState.ERROR -> {
                binding.progressBar.setGone()
                binding.errorMessage.setGone()
                binding.errorLayout.setVisible()
                binding.productListSection.setInvisible()
            }

            PageState.SUCCESS -> {
                binding.progressBar.setGone()
                binding.errorMessage.setGone()
                binding.errorLayout.setGone()
                binding.productListSection.setVisible()
            }
        }
    }

    enum class PageState {
        FALLBACK,
        ERROR,
        SUCCESS,
    }
}
