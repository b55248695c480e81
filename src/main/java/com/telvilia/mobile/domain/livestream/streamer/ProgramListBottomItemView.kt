/*
 * Shows an optional notice at the bottom of a program list. The layout binding is inflated into
 * this view the first time binding is read. setNotice hides the text or shows it with the given
 * notice.
 */
package com.telvilia.mobile.domain.livestream.streamer

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import com.telvilia.mobile.domain.livestream.databinding.ViewProgramListBottomItemBinding
import com.telvilia.mobile.domain.livestream.util.LazyViewBindingProperty
import com.telvilia.mobile.foundation.util.view.setVisible

class ProgramListBottomItemView
@JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val bindingProperty = LazyViewBindingProperty { viewGroup: ViewGroup ->
        ViewProgramListBottomItemBinding.inflate(LayoutInflater.from(viewGroup.context), viewGroup).also { binding ->
            // Hands the inflated binding to the host view when it accepts one
            (this@ProgramListBottomItemView as? (ViewProgramListBottomItemBinding) -> Unit)?.invoke(binding)
        }
    }

    private val binding: ViewProgramListBottomItemBinding by bindingProperty

    // A blank notice such as "  " hides the view, while "Live now" shows it with that text.
    fun setNotice(notice: String?) {
        if (notice.isNullOrBlank()) {
            binding.tvNotice.setVisible(false)
        } else {
            binding.tvNotice.setVisible(true)
            binding.tvNotice.text = notice
        }
    }
}
