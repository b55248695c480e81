/*
 * Shows one horizontal, vertically centered row with a brand name, an optional logo and an
 * optional trailing arrow. It accepts two input shapes: a typed BrandInfoVO reached through
 * DisplayItemVO, or an untyped map taken from ProductUnitDisplayItemVO. Both paths apply the same
 * steps in the same order: set the name text, show or hide the logo, then set the arrow from
 * whether a link image is present. The compact binding runs the typed path and then removes the
 * arrow.
 */
package com.telvilia.mobile.commonui.rds.productunit.dynamicgroup

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import com.telvilia.mobile.common.domainmodel.product.DisplayItemExtractUtil
import com.telvilia.mobile.common.dto.product.DisplayItemVO
import com.telvilia.mobile.common.dto.product.displayitem.BrandInfoVO
import com.telvilia.mobile.common.dto.rds.ProductUnitDisplayItemVO
import com.telvilia.mobile.commonui.R
import com.telvilia.mobile.commonui.databinding.ProductUnitGroupBrandLinkBinding
import com.telvilia.mobile.commonui.widget.spannable.SpannedUtil
import com.telvilia.mobile.design.util.extension.resolveDrawable
import com.telvilia.mobile.image.loader.ImageLoader

class BrandLinkView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {
    /**
     * Inflated with this view as parent, so the row's text and image views live inside this
     * LinearLayout.
     */
    private val binding: ProductUnitGroupBrandLinkBinding =
        ProductUnitGroupBrandLinkBinding.inflate(LayoutInflater.from(context), this)

    init {
        gravity = Gravity.CENTER_VERTICAL
        orientation = HORIZONTAL
    }

    private fun bindBrandInfo(
        vo: BrandInfoVO,         // 브랜드 정보
        showLogo: Boolean        // 로고 표시 여부
    ) {
        // A null or empty name leaves whatever text is already shown.
        vo.brandName?.let { brandName ->
            if (brandName.isNotEmpty()) {
                // toString() drops any spans, so only the plain text is displayed.
                binding.brandInfoText.text = SpannedUtil.buildSpannableList(context, brandName).toString()
            }
        }

        // 로고 표시 설정
        if (showLogo) {
            loadBrandLogo(vo)
        } else {
            binding.brandInfoImage.visibility = View.GONE
        }

        // 동적으로 화살표 표시/숨김
        binding.brandInfoText.endIcon =
            takeIf { vo.linkImage != null }?.run { context.resolveDrawable(R.drawable.rds_ic_arrow_right_outline) }
    }

    private fun bindBrandInfoStyled(
        vo: BrandInfoVO,         // 브랜드 정보
        showLogo: Boolean,       // 로고 표시 여부
        showEndIcon: Boolean     // 화살표 아이콘 표시 여부
    ) {
        bindBrandInfo(vo, showLogo)

        // bindBrandInfo의 화살표 결정 로직을 덮어씀
        if (!showEndIcon) {
            binding.brandInfoText.endIcon = null
        }
    }

    /**
     * ProductUnitDisplayItemVO 기반 바인딩 (Map 타입)
     * @param data ProductUnitDisplayItemVO
     * @param showLogo 로고 표시 여부 (기본 true)
     */
    fun bindProductUnitDisplayItem(
        data: ProductUnitDisplayItemVO,
        showLogo: Boolean = true
    ) {
        bindBrandInfoMap(data.brandInfo, showLogo)
    }

    /**
     * Map 기반 브랜드 정보 바인딩
     */
    private fun bindBrandInfoMap(brandInfo: Map<*, *>, showLogo: Boolean) {
        // An empty map returns before any view is touched, so text, logo and arrow keep their
        // previous state.
        if (brandInfo.isEmpty()) return

        // brandName is converted to a text attribute list; a null or empty result keeps the
        // current text.
        val brandNameList = DisplayItemExtractUtil.toTextAttributeList(brandInfo["brandName"])
        brandNameList?.let { nameList ->
            if (nameList.isNotEmpty()) {
                binding.brandInfoText.text = SpannedUtil.buildSpannableList(context, nameList).toString()
            }
        }

        // 로고 표시 설정
        if (showLogo) {
            loadBrandLogoFromMap(brandInfo)
        } else {
            binding.brandInfoImage.visibility = View.GONE
        }

        // 동적으로 화살표 표시/숨김
        val linkImage = DisplayItemExtractUtil.toImage(brandInfo["linkImage"])
        binding.brandInfoText.endIcon =
            takeIf { linkImage != null }?.run { context.resolveDrawable(R.drawable.rds_ic_arrow_right_outline) }
    }

    private fun loadBrandLogo(vo: BrandInfoVO) {
        // A null logo becomes an empty string, so null, empty and whitespace-only values such as "
        // " all hide the image.
        val brandLogoUrl = vo.brandLogo ?: ""
        if (!brandLogoUrl.isBlank()) {
            ImageLoader.newRequester().load(brandLogoUrl).into(binding.brandInfoImage)
            binding.brandInfoImage.visibility = View.VISIBLE
        } else {
            binding.brandInfoImage.visibility = View.GONE
        }
    }

    private fun loadBrandLogoFromMap(brandInfo: Map<*, *>) {
        // A missing brandLogo key falls back to an empty string, which hides the logo.
        val brandLogoUrl = DisplayItemExtractUtil.getStringValue(brandInfo, "brandLogo", "")
        if (!brandLogoUrl.isBlank()) {
            ImageLoader.newRequester().load(brandLogoUrl).into(binding.brandInfoImage)
            binding.brandInfoImage.visibility = View.VISIBLE
        } else {
            binding.brandInfoImage.visibility = View.GONE
        }
    }

    /**
     * DisplayItemVO 기반 바인딩
     * @param vo DisplayItemVO
     * @param showLogo 로고 표시 여부 (기본 true)
     */
    fun bindDisplayItem(vo: DisplayItemVO?, showLogo: Boolean = true) {
        // A null vo or null brandInfo leaves the view unchanged.
        vo?.brandInfo?.let {
            bindBrandInfo(it, showLogo)
        }
    }

    /**
     * V4 확장용 compact 바인딩
     * 로고/화살표를 숨기고 brandName만 설정
     */
    fun bindCompactBrandInfo(vo: DisplayItemVO?) {
        vo?.brandInfo?.let {
            // Shows only the brand name: the logo is hidden and the arrow is cleared even when
            // linkImage is present.
            bindBrandInfoStyled(it, showLogo = false, showEndIcon = false)
        }
    }
}
