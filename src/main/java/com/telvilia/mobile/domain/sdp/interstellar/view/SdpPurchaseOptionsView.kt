/*
 * A radio group that lets the user choose between a normal purchase and a home-fitting purchase,
 * built from a list of option items. setPurchaseOptions binds whichever of the two types the list
 * contains and hides the rest, passing one callback that reports the newly checked type. The
 * home-fitting option also loads up to two badge images in the background, fills a message, a
 * learn-more section and extra info, and shows the learn-more layout and extra info only while it
 * is checked. setPurchaseOption changes the checked state from outside, which also fires any
 * listeners already bound.
 */
package com.telvilia.mobile.domain.sdp.interstellar.view

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.RadioGroup
import com.telvilia.mobile.common.landing.SchemeHandler
import com.telvilia.mobile.common.logger.facade.ComponentLogFacade
import com.telvilia.mobile.common.module.CommonModule
import com.telvilia.mobile.common.module.ModuleManager
import com.telvilia.mobile.commonui.widget.spannable.SpannedUtil
import com.telvilia.mobile.domain.sdp.common.model.dto.SdpPurchaseOptionItemVO
import com.telvilia.mobile.domain.sdp.common.model.dto.SdpPurchaseOptionType
import com.telvilia.mobile.domain.sdp.common.util.SdpTextUtil
import com.telvilia.mobile.domain.sdp.databinding.SdpViewPurchaseOptionsBinding
import com.telvilia.mobile.foundation.util.view.Dp
import com.telvilia.mobile.foundation.util.view.dpToPx
import com.telvilia.mobile.image.loader.ImageDownLoadBitmapListener
import com.telvilia.mobile.image.loader.ImageLoader
import com.telvilia.mobile.rds.parts.util.hide
import com.telvilia.mobile.rds.parts.util.show

class SdpPurchaseOptionsView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : RadioGroup(context, attrs) {

    /**
     * Inflating with this as the parent adds the layout's views to this group, so the binding's
     * radio buttons are its children.
     */
    private val binding = SdpViewPurchaseOptionsBinding.inflate(LayoutInflater.from(context), this)

    init {
        // Checked before any listener is attached, so this default selection never reaches the
        // callback.
        binding.normalPurchaseOption.isChecked = true
    }

    fun setPurchaseOptions(
        purchaseOptions: List<SdpPurchaseOptionItemVO>?,
        onPurchaseOptionChanged: (purchaseOption: SdpPurchaseOptionType) -> Unit
    ) {
        // A null or empty list hides the whole group and leaves the earlier bindings untouched.
        if (purchaseOptions.isNullOrEmpty()) {
            hide(this)
            return
        } else {
            show(this)
        }

        // Only the first item of each type is used; later duplicates of the same type are ignored.
        purchaseOptions.find { it.type == SdpPurchaseOptionType.WOW_HOME_FITTING }?.let {
            updateWowHomeFittingOption(it, onPurchaseOptionChanged)
        } ?: run {
            // With no home-fitting item, the option and every view that belongs only to it are
            // hidden together.
            hide(binding.wowHomeFittingOption)
            hide(binding.wowHomeFittingMessage)
            hide(binding.learnMoreLayout)
            hide(binding.additionalInfo)
        }

        purchaseOptions.find { it.type == SdpPurchaseOptionType.NORMAL_PURCHASE }?.let {
            bindNormalPurchaseOption(it, onPurchaseOptionChanged)
        } ?: run {
            hide(binding.normalPurchaseOption)
        }
    }

    private fun bindNormalPurchaseOption(
        purchaseOption: SdpPurchaseOptionItemVO, onPurchaseOptionChanged: (purchaseOption: SdpPurchaseOptionType) -> Unit
    ) {
        show(binding.normalPurchaseOption)
        binding.normalPurchaseOption.isEnabled = purchaseOption.enabled
        binding.normalPurchaseOption.text = SdpTextUtil.buildText(purchaseOption.text)
        // The callback fires only on the checked transition, so a switch between options reports
        // the new type once and not the unchecked one.
        binding.normalPurchaseOption.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                onPurchaseOptionChanged(SdpPurchaseOptionType.NORMAL_PURCHASE)
            }
        }
    }

    private fun updateWowHomeFittingOption(
        purchaseOption: SdpPurchaseOptionItemVO, onPurchaseOptionChanged: (purchaseOption: SdpPurchaseOptionType) -> Unit
    ) {
        show(binding.wowHomeFittingOption)
        binding.wowHomeFittingOption.isEnabled = purchaseOption.enabled
        // A disabled option is also drawn at 40% opacity, on top of being unclickable.
        binding.wowHomeFittingOption.alpha = if (purchaseOption.enabled) 1.0f else 0.4f
        binding.wowHomeFittingOption.text = SdpTextUtil.buildText(purchaseOption.text)

        // Both callbacks below share these two variables, so whichever image arrives later
        // rebuilds the text with both badges. For example, if badge 2 loads first, the text shows
        // only badge 2; when badge 1 arrives, the text is rebuilt with both.
        var badge1: Drawable? = null
        var badge2: Drawable? = null

        // The first two badge images are drawn beside the option text
        purchaseOption.badge?.getOrNull(0)?.let { imageVO ->
            imageVO.url?.let {
                ImageLoader.with(context)
                    .load(it)
                    .resize(imageVO.width.dpToPx(context), imageVO.height.dpToPx(context))
                    .loadBitmap(object : ImageDownLoadBitmapListener {
                        override fun onBitmapDownloaded(bitmap: Bitmap?) {
                            bitmap?.let { loadedBitmap ->
                                BitmapDrawable(resources, loadedBitmap).apply {
                                    // The bounds must be set before the drawable goes into the
                                    // text, or it has no size to draw at.
                                    setBounds(0, 0, intrinsicWidth, intrinsicHeight)
                                    badge1 = this
                                    // Until a download succeeds, the plain text set above stays. A
                                    // null bitmap leaves the text as it was.
                                    binding.wowHomeFittingOption.setText(
                                        SdpTextUtil.buildTextWithDrawables(
                                            purchaseOption.text,
                                            true,
                                            Dp.toPx(2, context),
                                            badge1,
                                            badge2
                                        )
                                    )
                                }
                            }
                        }
                    })
            }
        }

        purchaseOption.badge?.getOrNull(1)?.let { imageVO ->
            imageVO.url?.let {
                ImageLoader.with(context)
                    .load(it)
                    .resize(imageVO.width.dpToPx(context), imageVO.height.dpToPx(context))
                    .loadBitmap(object : ImageDownLoadBitmapListener {
                        override fun onBitmapDownloaded(bitmap: Bitmap?) {
                            bitmap?.let { loadedBitmap ->
                                BitmapDrawable(resources, loadedBitmap).apply {
                                    setBounds(0, 0, intrinsicWidth, intrinsicHeight)
                                    badge2 = this
                                    binding.wowHomeFittingOption.setText(
                                        SdpTextUtil.buildTextWithDrawables(
                                            purchaseOption.text,
                                            true,
                                            Dp.toPx(2, context),
                                            badge1,
                                            badge2
                                        )
                                    )
                                }
                            }
                        }
                    })
            }
        }

        SdpTextUtil.setTextAttributes(binding.wowHomeFittingMessage, purchaseOption.message)

        // The description is set even when there is no button.
        SdpTextUtil.setTextAttributes(binding.learnMoreDescription, purchaseOption.learnMore?.description)
        // The let runs only when both learnMore and its button exist. When either is null the
        // expression is null, so the comparison is true and the button is hidden.
        val hasLearnMore = purchaseOption.learnMore?.button?.let {
            show(binding.learnMoreButton)
            binding.learnMoreButton.text = SpannedUtil.toSpanned(it.text)
            if (!it.link.isNullOrEmpty()) {
                // No click listener is set when the link is null or empty, so the button shows but
                // does nothing.
                binding.learnMoreButton.setOnClickListener { _ ->
                    val schemeHandler = ModuleManager.get(CommonModule.SCHEME_HANDLER) as SchemeHandler
                    schemeHandler.handle(context, it.link)
                    ComponentLogFacade.logClick(it.logging)
                }
            }
            ComponentLogFacade.logImpression(it.logging)
        } == null
        if (hasLearnMore) {
            hide(binding.learnMoreButton)
        }

        binding.additionalInfo.text = SdpTextUtil.buildText(purchaseOption.additionalInfo)

        // The learn-more layout and extra info follow the check state, so they disappear when the
        // user switches to normal purchase. A click is logged only on checking.
        binding.wowHomeFittingOption.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                onPurchaseOptionChanged(SdpPurchaseOptionType.WOW_HOME_FITTING)
                show(binding.learnMoreLayout)
                show(binding.additionalInfo)
                ComponentLogFacade.logClick(purchaseOption.logging)
            } else {
                hide(binding.learnMoreLayout)
                hide(binding.additionalInfo)
            }
        }
        // The impression is logged on every bind, whether or not the option is enabled.
        ComponentLogFacade.logImpression(purchaseOption.logging)
    }

    /**
     * Both buttons are set explicitly instead of relying on the group to uncheck the other.
     * Listeners already bound fire, so the callback and the learn-more visibility update as if the
     * user had tapped.
     */
    fun setPurchaseOption(purchaseOptionType: SdpPurchaseOptionType) {
        when (purchaseOptionType) {
            SdpPurchaseOptionType.WOW_HOME_FITTING -> {
                binding.wowHomeFittingOption.isChecked = true
                binding.normalPurchaseOption.isChecked = false
            }

            SdpPurchaseOptionType.NORMAL_PURCHASE -> {
                binding.wowHomeFittingOption.isChecked = false
                binding.normalPurchaseOption.isChecked = true
            }

            else -> { }
        }
    }
}
