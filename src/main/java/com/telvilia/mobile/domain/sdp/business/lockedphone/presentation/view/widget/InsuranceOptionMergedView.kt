/*
 * Renders a title, an optional rich-text subtitle and one card per option from an SdpAttributeVO.
 * Only the selected card expands to show its description and product buttons. Selection lives in
 * the isSelected flags of the data objects, not in the view. A card or product click changes those
 * flags, calls updateView to rebuild every card from the data, then reports the choice through
 * BundleAttributeGroupCallback.onDetailAttributeChanged.
 */
package com.telvilia.mobile.domain.sdp.business.lockedphone.presentation.view.widget

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.telvilia.mobile.common.clickhook.ClickHookDispatcher
import com.telvilia.mobile.domain.sdp.R
import com.telvilia.mobile.domain.sdp.interfaces.model.dto.SdpAttributeDetailVO
import com.telvilia.mobile.domain.sdp.interfaces.model.dto.SdpAttributeVO
import com.telvilia.mobile.foundation.util.view.Dp
import com.telvilia.mobile.foundation.util.view.setVisible
import com.telvilia.mobile.rds.extension.util.renderRichTextWithFlag
import kotlin.jvm.functions.Function2

/**
 * 보험 옵션 카드 목록과, 선택된 옵션의 상품 버튼을 표시하는 뷰
 */
class InsuranceOptionMergedView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr), CustomAttributeView {

    private val titleView: TextView
    private val subtitleView: TextView
    private val optionsContainer: LinearLayout

    init {
        // Attaching to root makes the layout's children children of this LinearLayout, which the
        // findViewById calls below rely on.
        LayoutInflater.from(context).inflate(R.layout.sdp_view_insurance_option_merged, this, true)
        layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)

        titleView = findViewById(R.id.insurance_title)
        subtitleView = findViewById(R.id.insurance_subtitle)
        optionsContainer = findViewById(R.id.insurance_options_container)
    }

    override fun updateView(
        data: SdpAttributeVO?,
        listener: Function2<*, *, *>?,
        bundleAttributeGroupCallback: BundleAttributeGroupCallback?
    ) {
        // Null data hides the whole view and binds nothing, so earlier cards stay in the container
        // while hidden.
        if (data == null) {
            visibility = View.GONE
            return
        }
        visibility = View.VISIBLE

        titleView.text = data.name

        if (!data.subNameRichText.isNullOrEmpty()) {
            subtitleView setVisible true
            subtitleView.renderRichTextWithFlag(data.subNameRichText)
        } else {
            subtitleView setVisible false
        }

        // updateView runs again after every click, so old cards are removed first; without this
        // each selection would append a second copy of the list.
        optionsContainer.removeAllViews()

        // Cards follow the order of data.attributes; an empty list leaves only the title and
        // subtitle visible.
        data.attributes.forEach { option ->
            val optionView = createOptionCard(option, data, bundleAttributeGroupCallback)
            optionsContainer.addView(optionView)
        }
    }

    private fun createOptionCard(
        option: SdpAttributeDetailVO,
        parentData: SdpAttributeVO,
        callback: BundleAttributeGroupCallback?
    ): View {
        // Passing the container as parent with attachToRoot false gives the card LinearLayout
        // params from its XML root; updateView adds it afterwards.
        val cardView = LayoutInflater.from(context).inflate(R.layout.sdp_view_insurance_option_card, optionsContainer, false)

        val cardContainer = cardView.findViewById<LinearLayout>(R.id.insurance_card_container)
        val optionName = cardView.findViewById<TextView>(R.id.insurance_option_name)
        val descriptionView = cardView.findViewById<TextView>(R.id.insurance_description)
        val productsContainer = cardView.findViewById<LinearLayout>(R.id.insurance_products_container)
        val productsLayout = cardView.findViewById<LinearLayout>(R.id.insurance_products)

        bindCardName(option, cardContainer, optionName)
        bindCardClick(option, parentData, cardContainer, callback)
        bindSelectedState(option, parentData, descriptionView, productsContainer, productsLayout, callback)

        return cardView
    }

    private fun bindCardName(option: SdpAttributeDetailVO, cardContainer: LinearLayout, optionName: TextView) {
        optionName.text = option.name
        // The selected flag on the container and the text color both follow option.isSelected, so
        // they change only after a rebuild.
        cardContainer.isSelected = option.isSelected
        val textColorRes = if (option.isSelected) R.color.rds_blue_600 else R.color.rds_bluegray_900
        optionName.setTextColor(ContextCompat.getColor(context, textColorRes))
    }

    private fun bindCardClick(
        option: SdpAttributeDetailVO,
        parentData: SdpAttributeVO,
        cardContainer: LinearLayout,
        callback: BundleAttributeGroupCallback?
    ) {
        ClickHookDispatcher.setOnClickListener(cardContainer) {
            onCardSelected(option, parentData, callback)
        }
    }

    private fun onCardSelected(
        option: SdpAttributeDetailVO,
        parentData: SdpAttributeVO,
        callback: BundleAttributeGroupCallback?
    ) {
        // Tapping the card that is already selected does nothing: no rebuild and no callback.
        if (option.isSelected) return

        // Read before the flags are cleared below. For example, if card A with vendorItemId 10 is
        // selected and card B is tapped, previousVid is 10; it is 0 when no card was selected.
        val previousVid = parentData.attributes.firstOrNull { it.isSelected }?.vendorItemId ?: 0L

        // Clearing every flag before setting one keeps at most one selected card. The rebuild then
        // expands the newly selected card.
        parentData.attributes.forEach { it.isSelected = false }
        option.isSelected = true
        updateView(parentData, null, callback)

        // 선택된 상품이 있으면 카드의 그룹 정보를 옮겨 그 상품을 전달
        val selectedProduct = option.extendedData?.firstOrNull { it.isSelected }
        selectedProduct?.apply {
            groupName = option.groupName
            typeId = option.typeId
        }
        // Falls back to the card itself when extendedData is null or none of its products is
        // selected.
        val reportItem = selectedProduct ?: option

        callback?.onDetailAttributeChanged(
            previousVid,
            reportItem,
            null,
            -1,
            parentData.isUseRequestDiscountApi
        )
    }

    private fun bindSelectedState(
        option: SdpAttributeDetailVO,
        parentData: SdpAttributeVO,
        descriptionView: TextView,
        productsContainer: LinearLayout,
        productsLayout: LinearLayout,
        callback: BundleAttributeGroupCallback?
    ) {
        // Unselected cards hide both the description and the products, so only the selected card
        // expands.
        if (!option.isSelected) {
            descriptionView setVisible false
            productsContainer setVisible false
            return
        }

        bindDescriptionRichText(option, descriptionView)
        bindProducts(option, parentData, productsContainer, productsLayout, callback)
    }

    private fun bindDescriptionRichText(option: SdpAttributeDetailVO, descriptionView: TextView) {
        if (!option.descriptionRichText.isNullOrEmpty()) {
            descriptionView setVisible true
            descriptionView.renderRichTextWithFlag(option.descriptionRichText)
        } else {
            descriptionView setVisible false
        }
    }

    private fun bindProducts(
        option: SdpAttributeDetailVO,
        parentData: SdpAttributeVO,
        productsContainer: LinearLayout,
        productsLayout: LinearLayout,
        callback: BundleAttributeGroupCallback?
    ) {
        val products = option.extendedData
        // A selected card with null or empty extendedData shows no product area.
        if (products.isNullOrEmpty()) {
            productsContainer setVisible false
            return
        }

        productsContainer setVisible true
        productsLayout.removeAllViews()

        // The index is passed on so that only buttons after the first get a top margin.
        products.forEachIndexed { index, product ->
            val productView = createProductButton(product, products, parentData, index, callback)
            productsLayout.addView(productView)
        }
    }

    private fun createProductButton(
        product: SdpAttributeDetailVO,
        allProducts: List<SdpAttributeDetailVO>,
        parentData: SdpAttributeVO,
        index: Int,
        callback: BundleAttributeGroupCallback?
    ): View {
        // With a null parent the XML root's layout params are not applied, so applyTopMargin sets
        // them in code.
        val productView = LayoutInflater.from(context).inflate(R.layout.sdp_view_insurance_product_button, null, false)

        val productContainer = productView.findViewById<LinearLayout>(R.id.insurance_product_container)
        val productName = productView.findViewById<TextView>(R.id.insurance_product_name)
        val productPrice = productView.findViewById<TextView>(R.id.insurance_product_price)

        bindProductText(product, productName, productPrice, productContainer)
        bindProductClick(product, allProducts, parentData, productContainer, callback)
        applyTopMargin(productView, index)

        return productView
    }

    private fun bindProductText(
        product: SdpAttributeDetailVO,
        productName: TextView,
        productPrice: TextView,
        productContainer: LinearLayout
    ) {
        productName.text = product.name
        productContainer.isSelected = product.isSelected
        val textColorRes = if (product.isSelected) R.color.rds_blue_600 else R.color.rds_bluegray_900
        productName.setTextColor(ContextCompat.getColor(context, textColorRes))
        bindDescription(product, productPrice)
    }

    private fun bindDescription(
        product: SdpAttributeDetailVO,
        productPrice: TextView
    ) {
        // Only the first entry of the description list is shown, and an entry with null text shows
        // an empty string.
        val firstDesc = product.description
        if (!firstDesc.isNullOrEmpty()) {
            productPrice setVisible true
            productPrice.text = firstDesc.firstOrNull()?.text ?: ""
            // The selected product's price is bold in the selected color; the others use normal
            // weight and a gray color.
            if (product.isSelected) {
                productPrice.setTextColor(ContextCompat.getColor(context, R.color.rds_blue_600))
                productPrice.setTypeface(null, Typeface.BOLD)
            } else {
                productPrice.setTextColor(ContextCompat.getColor(context, R.color.rds_bluegray_700))
                productPrice.setTypeface(null, Typeface.NORMAL)
            }
        } else {
            productPrice setVisible false
        }
    }

    private fun bindProductClick(
        product: SdpAttributeDetailVO,
        allProducts: List<SdpAttributeDetailVO>,
        parentData: SdpAttributeVO,
        productContainer: LinearLayout,
        callback: BundleAttributeGroupCallback?
    ) {
        ClickHookDispatcher.setOnClickListener(productContainer) {
            onProductSelected(product, allProducts, parentData, callback)
        }
    }

    private fun onProductSelected(
        product: SdpAttributeDetailVO,
        allProducts: List<SdpAttributeDetailVO>,
        parentData: SdpAttributeVO,
        callback: BundleAttributeGroupCallback?
    ) {
        // Tapping the product that is already selected is ignored.
        if (product.isSelected) return

        // Only this card's products are cleared, so products under other cards keep their flags.
        allProducts.forEach { it.isSelected = false }
        product.isSelected = true
        updateView(parentData, null, callback)

        // The clicked product is in allProducts, so this yields its own vendorItemId. Unlike the
        // card path, the first callback argument here is the new item's id, not the previous one.
        val currentVid = allProducts.firstOrNull { it.vendorItemId == product.vendorItemId }?.vendorItemId ?: 0L

        // Products are shown only under the selected card, so this copies the owning card's
        // groupName and typeId onto the product before it is reported. This happens after the
        // rebuild.
        parentData.attributes.find { it.isSelected }?.let {
            product.groupName = it.groupName
            product.typeId = it.typeId
        }

        callback?.onDetailAttributeChanged(
            currentVid,
            product,
            null,
            -1,
            parentData.isUseRequestDiscountApi
        )
    }

    private fun applyTopMargin(productView: View, index: Int) {
        val layoutParams = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.MATCH_PARENT,
            LinearLayout.LayoutParams.WRAP_CONTENT
        )
        // The first button has no top margin; each later one gets 8 dp converted to pixels,
        // leaving an 8 dp gap between buttons.
        if (index > 0) {
            layoutParams.topMargin = Dp.toPixels(8, context)
        }
        productView.layoutParams = layoutParams
    }
}
