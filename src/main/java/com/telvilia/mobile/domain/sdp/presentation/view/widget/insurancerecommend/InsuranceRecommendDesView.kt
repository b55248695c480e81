/*
 * Displays an insurance recommendation description block with a title, a subtitle, an optional
 * icon and a help icon, as a list item registered under the annotation's type key. setData unwraps
 * the inner item and binds it to the views. adjustStyle sets full width, content height and 18 dp
 * side margins without reading the entity.
 */
package com.telvilia.mobile.domain.sdp.presentation.view.widget.insurancerecommend

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.constraintlayout.widget.ConstraintLayout

import com.telvilia.mobile.annotation.common.CommonViewTypeInList
import com.telvilia.mobile.commonui.widget.list.viewholder.IViewHolder
import com.telvilia.mobile.domain.sdp.databinding.ProductDetailViewInsuranceRecommendDecBinding
import com.telvilia.mobile.domain.sdp.dto.InsuranceRecommendDesEntity
import com.telvilia.mobile.domain.sdp.dto.InsuranceRecommendDesItemDTO
import com.telvilia.mobile.domain.sdp.presentation.view.util.ProductDetailUtil
import com.telvilia.mobile.domain.sdp.presentation.view.util.SdpImageUtil
import com.telvilia.mobile.domain.sdp.presentation.view.util.SdpTextUtil
import com.telvilia.mobile.domain.sdp.util.ContextEventHelper
import com.telvilia.mobile.foundation.util.view.dpToPixels

@CommonViewTypeInList(type = "PRODUCT_DETAIL_INSURANCE_RECOMMEND_INSURANCE_DES")
class InsuranceRecommendDesView @JvmOverloads constructor(
        context: Context,
        set: AttributeSet? = null,
        defStyle: Int = 0)
    : ConstraintLayout(context, set, defStyle), ContextEventHelper, IViewHolder<InsuranceRecommendDesEntity> {

    private val binding = ProductDetailViewInsuranceRecommendDecBinding.inflate(LayoutInflater.from(context), this)

    override fun setData(entity: InsuranceRecommendDesEntity?) {
        // A null entity or a null inner item binds nothing, so the views keep whatever they showed
        // before.
        entity?.entity?.let { bindData(it) }
    }

    private fun bindData(insuranceRecommendDesItem: InsuranceRecommendDesItemDTO) {
        with(binding) {
            SdpTextUtil.setPlainText(title, insuranceRecommendDesItem.title)
            SdpTextUtil.setPlainText(subtitle, insuranceRecommendDesItem.subTitle)
            // Without an icon the icon view is left untouched; with one, its width and height are
            // passed along with the URL.
            insuranceRecommendDesItem.icon?.let {
                SdpImageUtil.loadThumbnail(icon, it.url, it.width, it.height, false)
            }
            ProductDetailUtil.bindImageIcon(ivHelp, insuranceRecommendDesItem.helpIcon, true, "helpIcon")
        }
    }

    override fun adjustStyle(entity: InsuranceRecommendDesEntity) {
        // The entity is not read here, so every item gets the same full-width layout with 18 dp on
        // each side.
        val lp = ConstraintLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT).apply {
            val margin = 18.dpToPixels(context)
            setMargins(margin, 0, margin, 0)
        }
        layoutParams = lp
    }
}
