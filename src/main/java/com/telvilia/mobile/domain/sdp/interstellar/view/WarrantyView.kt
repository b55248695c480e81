/*
 * Renders a warranty widget made of an optional header, a warranty block and an insurance block,
 * plus checkbox rows for bundle options aimed at the warranty view. bindWidget shows the whole
 * view and binds each section, hiding any section whose data is null. Styles from the payload
 * become dp-converted spacing and, for insurance, a background drawable. The presenter, keyed by
 * the context's hash code, drives showBundleOptions and resetBundleOptionChecks. Checkbox
 * selections and help taps travel back to it through the listener callbacks this view implements.
 */
package com.telvilia.mobile.domain.sdp.interstellar.view

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import com.telvilia.mobile.common.dto.product.HeaderVO
import com.telvilia.mobile.common.dto.widget.ImageVO
import com.telvilia.mobile.common.dto.widget.StyleVO
import com.telvilia.mobile.commonui.rds.HeaderUnitUtil
import com.telvilia.mobile.commonui.widget.WidgetUtil
import com.telvilia.mobile.commonui.widget.spannable.SpannedUtil
import com.telvilia.mobile.domain.sdp.R
import com.telvilia.mobile.domain.sdp.common.model.dto.AdditionalBundleOptionItemVO
import com.telvilia.mobile.domain.sdp.common.model.dto.AdditionalBundleOptionVO
import com.telvilia.mobile.domain.sdp.common.model.dto.BundleOptionVO
import com.telvilia.mobile.domain.sdp.common.model.dto.TargetViewType
import com.telvilia.mobile.domain.sdp.common.model.dto.WarrantyInfoVO
import com.telvilia.mobile.domain.sdp.common.model.dto.WarrantyWidgetVO
import com.telvilia.mobile.domain.sdp.common.util.SdpImageUtil
import com.telvilia.mobile.domain.sdp.databinding.SdpAtfWarrantyViewBinding
import com.telvilia.mobile.domain.sdp.interstellar.presenter.WarrantyViewPresenter
import com.telvilia.mobile.foundation.mvp.MvpLinearLayout
import com.telvilia.mobile.foundation.util.view.Dp
import com.telvilia.mobile.rds.parts.util.setHorizontalMargins

class WarrantyView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : MvpLinearLayout<WarrantyViewInterface, WarrantyViewPresenter>(context, attrs, defStyleAttr),
    WarrantyViewInterface, AdditionalBundleOptionCheckBoxView.OnBundleOptionClickListener {

    val binding: SdpAtfWarrantyViewBinding = SdpAtfWarrantyViewBinding.inflate(LayoutInflater.from(context), this)

    @Override
    override fun createPresenter(): WarrantyViewPresenter {
        return WarrantyViewPresenter(context.hashCode())
    }

    private fun bindHeader(header: HeaderVO?) {
        if (header != null) {
            binding.header.visibility = VISIBLE
            HeaderUnitUtil.bind(binding.header, header, null)
        } else {
            binding.header.visibility = GONE
        }
    }

    private fun bindInsurance(insuranceInfo: WarrantyInfoVO?) {
        // The icon is still hidden and the title still bound when the info is null.
        binding.insuranceContainer.visibility = if (insuranceInfo == null) GONE else VISIBLE
        bindIcon(binding.insuranceIcon, insuranceInfo?.startIcon)

        WidgetUtil.bindText(binding.insuranceTitle, SpannedUtil.fromTextAttributes(insuranceInfo?.title))

        // Only the insurance block gets a background; both blocks convert style spacing from dp to
        // pixels.
        insuranceInfo?.style?.let { style ->
            WidgetUtil.setBackground(
                binding.insuranceContainer,
                createBackgroundDrawable(style)
            )
            WidgetUtil.setSpacing(
                binding.insuranceContainer,
                Dp.toPx(this, style.leftSpace),
                Dp.toPx(this, style.topSpace),
                Dp.toPx(this, style.rightSpace),
                Dp.toPx(this, style.bottomSpace)
            )
        }
    }

    private fun bindWarranty(warrantyInfo: WarrantyInfoVO?) {
        binding.warrantyContainer.visibility = if (warrantyInfo == null) GONE else VISIBLE
        bindIcon(binding.warrantyIcon, warrantyInfo?.startIcon)
        WidgetUtil.bindText(binding.warrantyTitle, SpannedUtil.fromTextAttributes(warrantyInfo?.title))
        WidgetUtil.bindText(binding.warrantyContent, SpannedUtil.fromTextAttributes(warrantyInfo?.content))
        warrantyInfo?.style?.let { style ->
            WidgetUtil.setSpacing(
                binding.warrantyContainer,
                Dp.toPx(this, style.leftSpace),
                Dp.toPx(this, style.topSpace),
                Dp.toPx(this, style.rightSpace),
                Dp.toPx(this, style.bottomSpace)
            )
        }
        // apply returns the divider itself, so the run branch hides the divider only when the
        // payload has none. A present divider is shown with its left and right spacing as margins.
        warrantyInfo?.divider
            ?.apply {
                binding.divider.visibility = VISIBLE
                binding.divider.layoutParams.setHorizontalMargins(
                    Dp.toPx(this@WarrantyView, leftSpace),
                    Dp.toPx(this@WarrantyView, rightSpace)
                )
            }
            ?: kotlin.run { binding.divider.visibility = GONE }
    }

    /**
     * Fills with the style's background color. Stroke and corner radius are set only when a border
     * exists, so a borderless style gets square corners. toInt drops any fractional part of the
     * border width, so 1.5 becomes 1 dp before conversion.
     */
    private fun createBackgroundDrawable(style: StyleVO): GradientDrawable {
        val bgDrawable = GradientDrawable()
        bgDrawable.setColor(WidgetUtil.parseColor(style.background))
        style.border?.apply {
            bgDrawable.setStroke(
                Dp.toPx(this@WarrantyView, width.toInt()),
                WidgetUtil.parseColor(color)
            )
            bgDrawable.cornerRadius = Dp.toPx(this@WarrantyView, radius).toFloat()
        }
        return bgDrawable
    }

    /**
     * A null image hides the view; otherwise the view is shown and the image is loaded at the
     * payload's width and height.
     */
    private fun bindIcon(imageView: ImageView, image: ImageVO?) {
        if (image != null) {
            imageView.visibility = VISIBLE
            SdpImageUtil.loadImage(
                imageView, image.url,
                image.width, image.height, false
            )
        } else {
            imageView.visibility = GONE
        }
    }

    override fun bindWidget(warrantyWidget: WarrantyWidgetVO) {
        // Shown first so that a view hidden earlier through setVisible(false) reappears on rebind.
        setVisible(true)
        orientation = VERTICAL
        bindHeader(warrantyWidget.header)
        bindWarranty(warrantyWidget.warrantyInfo)
        bindInsurance(warrantyWidget.insuranceInfo)
    }

    private fun bindBundleOptions(bundleOption: BundleOptionVO) {
        // Clearing first keeps repeated calls from stacking duplicate rows.
        binding.additionalBundleOptionContainer.removeAllViews()
        // Only options whose target is WARRANTY_VIEW get a row, so options [WARRANTY_VIEW, other]
        // add one checkbox row. Each row reports back to this view as its listener.
        bundleOption.options?.filter {
            it.targetViewType == TargetViewType.WARRANTY_VIEW
        }?.forEach {
            binding.additionalBundleOptionContainer.addView(
                AdditionalBundleOptionCheckBoxView(
                    context, R.layout.sdp_view_bundle_option_in_warranty
                ).apply {
                    data = it
                    listener = this@WarrantyView
                },
                LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT
                )
            )
        }
        // When no row was added, including when options is null, the insurance container is
        // hidden.
        if (binding.additionalBundleOptionContainer.childCount == 0) {
            setInsuranceContainerVisible(false)
        }
    }

    @Override
    override fun onItemSelected(option: AdditionalBundleOptionVO, item: AdditionalBundleOptionItemVO, useSelector: Boolean) {
        // Forwards the selection unchanged to the presenter.
        presenter.onBundleOptionItemSelected(option, item, useSelector)
    }

    @Override
    override fun showBundleOptions(bundleOption: BundleOptionVO) {
        bindBundleOptions(bundleOption)
    }

    @Override
    override fun setVisible(visible: Boolean) {
        // Uses GONE rather than INVISIBLE, so a hidden widget takes no layout space.
        visibility = if (visible) VISIBLE else GONE
    }

    @Override
    override fun setInsuranceContainerVisible(visible: Boolean) {
        binding.insuranceContainer.visibility = if (visible) VISIBLE else GONE
    }

    @Override
    override fun resetBundleOptionChecks() {
        // Refreshes every checkbox row and skips other children. With childCount 2 the loop visits
        // index 0, then 1, and returns when the next index reaches 2. An empty container skips the
        // loop.
        val childCount: Int = binding.additionalBundleOptionContainer.childCount
        if (childCount > 0) {
            var i = 0
            while (true) {
                val child: View = binding.additionalBundleOptionContainer.getChildAt(i)
                if (child is AdditionalBundleOptionCheckBoxView) {
                    (child as AdditionalBundleOptionCheckBoxView).refresh()
                }
                val i2: Int = i + 1
                if (i2 >= childCount) {
                    return
                }
                i = i2
            }
        }
    }

    @Override
    override fun onHelpClicked(option: AdditionalBundleOptionVO, scheme: String?) {
        // Forwards the help tap and its scheme, which may be null, to the presenter.
        presenter.onBundleOptionHelpClicked(option, scheme)
    }
}
