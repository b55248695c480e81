/*
 * One insurance option row in a list shows a title, a price, two icons and an optional background
 * colour, all taken from the nested item info of a HandlebarInsuranceEntity. The row is built once
 * at full width with side padding and then filled through setData.
 */
package com.telvilia.mobile.domain.sdp.presentation.view.widget.handlebar

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ShapeDrawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.RelativeLayout
import com.telvilia.mobile.annotation.common.CommonViewTypeInList
import com.telvilia.mobile.commonui.widget.WidgetUtil
import com.telvilia.mobile.commonui.widget.list.viewholder.IViewHolder
import com.telvilia.mobile.domain.sdp.databinding.ProductDetailViewInsuranceOptionBinding
import com.telvilia.mobile.domain.sdp.dto.HandlebarInsuranceEntity
import com.telvilia.mobile.domain.sdp.presentation.view.util.ProductDetailUtil
import com.telvilia.mobile.domain.sdp.presentation.view.util.SdpTextUtil
import com.telvilia.mobile.domain.sdp.util.ContextEventHelper
import com.telvilia.mobile.foundation.util.view.dpToPixels

/**
 * 핸들바 보험 정보 영역 뷰
 */
@CommonViewTypeInList(type = "PRODUCT_DETAIL_HANDLEBAR_INSURANCE_INFO")
class HandleBarInsuranceView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RelativeLayout(context, attrs, defStyleAttr),
    ContextEventHelper, IViewHolder<HandlebarInsuranceEntity> {

    /**
     * Public, so code holding this view can reach its child views directly.
     */
    val binding = ProductDetailViewInsuranceOptionBinding.inflate(LayoutInflater.from(context), this)

    init {
        // 16dp is converted to pixels for the screen density and applied to the left and right
        // only; top and bottom stay 0.
        val padding = dpToPixels(16, context)
        setPadding(padding, 0, padding, 0)
        layoutParams = LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    /**
     * IViewHolder 구현, 현재 사용 안함
     */
    override fun adjustStyle(data: HandlebarInsuranceEntity?) {
        // no-op
    }

    /**
     * HandlebarInsuranceEntity 데이터 바인딩
     */
    override fun setData(data: HandlebarInsuranceEntity?) {
        // If data, its entity or the item info is null, nothing is bound and the views keep their
        // earlier content.
        data?.entity?.itemInfo?.apply {
            SdpTextUtil.setPlainText(binding.title, this.title)
            SdpTextUtil.setPlainText(binding.price, this.price)
            ProductDetailUtil.loadImage(binding.prefixIcon, this.prefixIcon, null)
            ProductDetailUtil.loadImage(binding.icon, this.icon, null)

            // 스타일 배경색 적용
            style?.background?.let {
                // The colour is changed in place only when the string is not blank and the
                // content's current background is a ShapeDrawable; any other background is left as
                // it is. Color.GRAY is passed as the default for a string that cannot be parsed.
                if (it.isNotBlank() && binding.bundleOptionContent.background is ShapeDrawable) {
                    (binding.bundleOptionContent.background as ShapeDrawable).paint?.color =
                        WidgetUtil.parseColorOrDefault(
                            style?.background,
                            Color.GRAY
                        )
                }
            }
        }
    }
}
