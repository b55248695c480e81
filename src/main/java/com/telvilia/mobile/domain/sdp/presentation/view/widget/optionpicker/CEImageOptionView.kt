/*
 * Renders one selectable option as a fixed-width card with an image, a title, a description and a
 * help icon, and greys it out when the option is sold out or invalid. The constructor calls
 * setupView and then sizes and pads whatever requireOptionView returns. createOptionView is the
 * only place that assigns binding, so every bind method depends on it having run first. bindItem
 * always runs bindImage, then takes one of two paths: plain text followed by setStatus, or
 * attributed description text with its own background and image alpha rules.
 */
package com.telvilia.mobile.domain.sdp.presentation.view.widget.optionpicker

import android.content.Context
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import com.telvilia.mobile.common.util.DisplayMetricsProvider
import com.telvilia.mobile.commonui.widget.WidgetUtil
import com.telvilia.mobile.domain.sdp.R
import com.telvilia.mobile.domain.sdp.databinding.ProductDetailViewItemCeImageOptionBinding
import com.telvilia.mobile.domain.sdp.dto.OptionPickerItem
import com.telvilia.mobile.domain.sdp.presentation.view.util.ProductDetailUtil
import com.telvilia.mobile.domain.sdp.presentation.view.util.SdpTextUtil
import com.telvilia.mobile.foundation.util.view.dpToPixels
import com.telvilia.mobile.rds.parts.util.getColorStateListSafely

class CEImageOptionView(context: Context, parent: ViewGroup) : AbstractOptionView<ConstraintLayout>() {

    /**
     * Assigned only in createOptionView; being lateinit, reading it before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: ProductDetailViewItemCeImageOptionBinding

    init {
        setupView(context, parent)
        // Half of the screen width without 40dp of horizontal space, minus 1dp
        val imageOptionItemSize = (DisplayMetricsProvider.getScreenWidth(context) - 40.dpToPixels(context)) / 2 - 1.dpToPixels(context)
        // The width is fixed in pixels and the height wraps its content. For example, a 1080px
        // screen at density 3 gives (1080 - 120) / 2 - 3 = 477px, with integer division dropping
        // any odd pixel.
        requireOptionView().layoutParams = ConstraintLayout.LayoutParams(imageOptionItemSize, ViewGroup.LayoutParams.WRAP_CONTENT)
        // At density 3 this gives 24px on the left, top and right, and 48px (16dp) at the bottom.
        8.dpToPixels(context).also { padding ->
            requireOptionView().setPadding(padding, padding, padding, 16.dpToPixels(context))
        }
    }

    /**
     * With a non-blank description, the title shows valueName and the description shows at 12sp.
     * Otherwise valueName moves into the description slot at 14sp and the title is hidden. For
     * example, valueName "Red" with a null description gives a hidden title and "Red" at 14sp. In
     * both branches the description's visibility depends on valueName, not on the description.
     */
    private fun bindTextOptions(item: OptionPickerItem) {

        val description = item.description
        // A null description and a whitespace-only one both take the else branch.
        val isDescriptionValid = description != null && description.isNotBlank()
        if (isDescriptionValid) {
            binding.title.text = item.valueName
            binding.title.visibility = if (!item.valueName.isNullOrBlank()) View.VISIBLE else View.GONE
            binding.description.text = item.description
            binding.description.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12f)
            binding.description.visibility = if (!item.valueName.isNullOrBlank()) View.VISIBLE else View.GONE
        } else {
            binding.title.visibility = View.GONE
            binding.description.text = item.valueName
            binding.description.visibility = if (!item.valueName.isNullOrBlank()) View.VISIBLE else View.GONE
            binding.description.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f)
        }
    }

    private fun bindImage(item: OptionPickerItem) {
        val imageView = binding.image
        val imageAttributeVO = item.image
        // A null image or a null or blank url hides the image and returns before any load is
        // attempted.
        imageAttributeVO?.url.takeIf { !it.isNullOrBlank() } ?: run {
            imageView.visibility = View.GONE
            return
        }
        ProductDetailUtil.loadImage(imageView, item.image, null)
    }

    /**
     * Used instead of bindTextOptions and setStatus when descriptionAttribute is present. Here
     * only the image is dimmed, and only when the option is both selected and sold out or invalid.
     */
    private fun bindDescriptionOption(item: OptionPickerItem) {
        requireOptionView().minHeight = 112.dpToPixels(requireContext())

        SdpTextUtil.setSpannableText(binding.description, item.descriptionAttribute, null, false, true)
        // A null selected falls to else and is styled like an unselected option.
        when (item.selected) {
            true -> {
                when (item.soldOut == true || item.invalid == true) {
                    true -> {
                        requireOptionView().setBackgroundResource(R.drawable.product_detail_selector_option_item_invalid)
                        binding.image.alpha = 0.41f
                    }
                    false -> {
                        requireOptionView().setBackgroundResource(R.drawable.product_detail_selector_option_item_valid)
                        binding.image.alpha = 1f
                    }
                }
            }
            else -> {
                requireOptionView().setBackgroundResource(R.drawable.product_detail_selector_option_item_valid)
                binding.image.alpha = 1f
            }
        }
    }

    /**
     * A null item leaves the view untouched.
     */
    override fun bindItem(item: OptionPickerItem?) {
        item ?: return
        bindImage(item)
        if (item.descriptionAttribute.isNullOrEmpty()) {
            bindTextOptions(item)
            // Only this path calls setStatus, so only here are the whole-view alpha and the text
            // colours changed.
            setStatus(item.soldOut == true || item.invalid == true)
        } else {
            bindDescriptionOption(item)
        }
        // A null selected counts as not selected.
        view.isSelected = item.selected == true
        ProductDetailUtil.bindHelpInfo(binding.rightIcon, item.helpInfo)
    }

    override fun createOptionView(context: Context, parent: ViewGroup): ConstraintLayout {
        // attachToRoot is false, so the root stays unattached and its parent is left to whoever
        // adds the returned view.
        binding = ProductDetailViewItemCeImageOptionBinding.inflate(LayoutInflater.from(context), parent, false)
        return binding.root
    }

    override fun setStatus(isDisabled: Boolean) {
        when (isDisabled) {
            true -> {
                requireOptionView().setBackgroundResource(R.drawable.product_detail_selector_option_item_invalid)
                // Dims the whole card, not just the image as bindDescriptionOption does.
                requireOptionView().alpha = 0.41f

                val disableTextColor = WidgetUtil.parseColor("#bbbbbb")
                binding.title.setTextColor(disableTextColor)
                binding.description.setTextColor(disableTextColor)
            }
            false -> {
                requireOptionView().setBackgroundResource(R.drawable.product_detail_selector_option_item_valid)
                requireOptionView().alpha = 1f

                // The enabled state takes its colours from a colour state list, while the disabled
                // state uses one fixed hex colour.
                val enableTextColor = requireContext().getColorStateListSafely(R.color.fashion_text_option)
                binding.title.setTextColor(enableTextColor)
                binding.description.setTextColor(enableTextColor)
            }
        }
    }
}
