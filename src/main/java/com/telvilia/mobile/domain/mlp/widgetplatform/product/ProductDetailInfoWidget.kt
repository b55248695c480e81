/*
 * A widget that lists a product's attributes as name and description rows inside an item
 * container. bindData rebuilds the rows from the entity's ui.baseInfo list on each call, inflating
 * one attribute layout per entry and rendering both texts as rich text. When that list is null,
 * the widget itself is hidden and the container is left untouched.
 */
package com.telvilia.mobile.domain.mlp.widgetplatform.product

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.telvilia.mobile.domain.mlp.databinding.ProductAttributeBinding
import com.telvilia.mobile.domain.mlp.databinding.ProductDetailInfoBinding
import com.telvilia.mobile.domain.mlp.entity.local.MlpProductDetailInfoEntity
import com.telvilia.mobile.domain.mlp.entity.local.ProductAttributeInfoVO
import com.telvilia.mobile.domain.mlp.interfaces.widget.UIControllerProvider
import com.telvilia.mobile.domain.mlp.widgetplatform.MlpWidgetViewV3
import com.telvilia.mobile.foundation.util.view.Dp
import com.telvilia.mobile.rds.extension.util.renderRichTextWithFlag
import com.telvilia.mobile.rds.parts.util.setGone

class ProductDetailInfoWidget @JvmOverloads constructor(context: Context, set: AttributeSet? = null, defStyleAttr: Int = 0)
    : FrameLayout(context, set, defStyleAttr), MlpWidgetViewV3<MlpProductDetailInfoEntity> {

    companion object {
        const val TAG = "ProductGridWidgetView"
        /**
         * Gap in dp placed above every row except the first.
         */
        const val ITEM_TOP_MARGIN = 10
    }

    /**
     * Inflated at construction and attached to this view.
     */
    private val binding: ProductDetailInfoBinding = ProductDetailInfoBinding.inflate(LayoutInflater.from(context), this, true)

    override val view: View
        get() = this

    /**
     * Inflated with no parent, so the caller supplies the layout params at addView; a null entry
     * passes null expressions to both text views.
     */
    private fun createAttributeView(attributeInfo: ProductAttributeInfoVO?): View {
        val itemBinding = ProductAttributeBinding.inflate(LayoutInflater.from(context))
        itemBinding.textName.renderRichTextWithFlag(attributeInfo?.nameTextExpression)
        itemBinding.textDesc.renderRichTextWithFlag(attributeInfo?.descTextExpression)
        return itemBinding.root
    }

    override fun bindData(model: MlpProductDetailInfoEntity?, controller: UIControllerProvider) {
        val baseInfo = model?.ui?.baseInfo
        // An empty list clears the container but does not hide the widget.
        if (baseInfo != null) {
            // Removing the old rows first keeps a rebind from stacking duplicates.
            binding.itemContainer.removeAllViews()
            for (index in baseInfo.indices) {
                val view = createAttributeView(baseInfo[index])
                val layoutParams = FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                // The first row gets no top margin, so three rows get 0, 10 and 10 dp.
                if (index > 0) {
                    layoutParams.topMargin = Dp.toPx(ITEM_TOP_MARGIN, context)
                }
                binding.itemContainer.addView(view, layoutParams);
            }
        } else {
            setGone()
        }
    }
}
