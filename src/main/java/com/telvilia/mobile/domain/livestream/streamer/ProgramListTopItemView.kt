/*
 * Header image view that binds an ImageVO and sizes it to the full screen width. The height keeps
 * the image's aspect ratio whenever both of its dimensions are non-zero.
 */
package com.telvilia.mobile.domain.livestream.streamer

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import com.telvilia.mobile.common.dto.widget.ImageVO
import com.telvilia.mobile.domain.livestream.databinding.ViewProgramListTopItemBinding
import com.telvilia.mobile.domain.livestream.util.DisplayUtil
import com.telvilia.mobile.domain.livestream.util.LazyViewBindingProperty
import com.telvilia.mobile.domain.livestream.util.bindImageVo

class ProgramListTopItemView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val binding: ViewProgramListTopItemBinding by LazyViewBindingProperty { viewGroup: ViewGroup ->
        val inflated = ViewProgramListTopItemBinding.inflate(LayoutInflater.from(viewGroup.context), viewGroup)
        // Hands the inflated binding to the view when it accepts one
        @Suppress("UNCHECKED_CAST")
        (this as? (ViewProgramListTopItemBinding) -> Unit)?.invoke(inflated)
        inflated
    }

    fun setImage(image: ImageVO?) {
        binding.ivIcon.bindImageVo(image)

        // A null image is still passed to bindImageVo, but the layout params are left unchanged.
        image?.let {
            val layoutParams = binding.ivIcon.layoutParams

            val screenWidth = DisplayUtil.getScreenWidth(context)
            layoutParams.width = screenWidth
            // If either dimension is zero, only the width is set and the previous height stays,
            // which also avoids dividing by zero.
            if (it.width != 0 && it.height != 0) {
                // With a 1080-pixel screen and a 750x500 image, the height is 1080 × (500 / 750) =
                // 720; the float division keeps the fraction, and toInt truncates the result.
                layoutParams.height = (screenWidth * (image.height.toFloat() / image.width)).toInt()
            }
            // Assigning the layout params back is what triggers the new layout.
            binding.ivIcon.layoutParams = layoutParams
        }
    }
}
