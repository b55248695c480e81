/*
 * Lays out one option group: a title, an optional help icon and help link, and a list of option
 * chips rebuilt on each bindInfo call. The group's position in the parent list is handed to every
 * chip it creates, so all chips of one group share that position.
 */
package com.telvilia.mobile.domain.sdp.presentation.view.widget.optionpicker

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.telvilia.mobile.domain.sdp.databinding.ProductDetailViewItemOptionsBinding
import com.telvilia.mobile.domain.sdp.dto.OptionPickerItemInfo
import com.telvilia.mobile.domain.sdp.presentation.view.util.ProductDetailUtil
import com.telvilia.mobile.domain.sdp.presentation.view.util.SdpTextUtil

class OptionPickerItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val binding =
        ProductDetailViewItemOptionsBinding
            .inflate(LayoutInflater.from(context), this)

    init {
        layoutParams = LayoutParams(
            LayoutParams.WRAP_CONTENT,
            LayoutParams.WRAP_CONTENT
        )
    }

    /**
     * A null info leaves every child as it was.
     */
    fun bindInfo(info: OptionPickerItemInfo?, position: Int) {
        info?.let {
            SdpTextUtil.setPlainText(binding.title, info.title)

            ProductDetailUtil.bindImageButtonInfo(
                binding.helpIcon,
                info.helpIcon,
                true,
                "helpIcon"
            )

            ProductDetailUtil.bindTextButtonInfo(
                binding.helpLink,
                info.helpLink,
                true,
                "helpLink"
            )

            // The option list is cleared only when items is non-null, so a null items keeps the
            // chips from an earlier bind.
            info.items?.let { options ->
                binding.optionList.removeAllViews()
                for (option in options) {
                    option?.let {
                        // Any non-null image picks the image chip, otherwise the text chip is
                        // used, so one group can mix both kinds. Null entries are skipped without
                        // creating a view.
                        val optionView = if (option.image != null) {
                            ImageOptionView(context, this)
                        } else {
                            TextOptionView(context, this)
                        }
                        optionView.bind(option, position)
                        binding.optionList.addView(optionView.view)
                    }
                }
            }
        }
    }
}
