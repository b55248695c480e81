/*
 * Renders a bordered vertical card with up to two alternative products and an optional see-more
 * button, built from a LinkProductEntity. setData sends each of the first two products to
 * bindProduct and the entity's link to setSeeMoreView. Each product slot is filled from a
 * DisplayItemData built on that product. Taps on a product, its cart button or the see-more button
 * are passed to clickListeners, which the owner sets; while it is null, taps do nothing. The width
 * helpers only change layout params that already exist, so they take effect only after the view
 * has been added to a parent.
 */
package com.telvilia.mobile.domain.plp.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import com.telvilia.mobile.common.domainmodel.product.DisplayItemData
import com.telvilia.mobile.common.dto.product.ProductVitaminEntity
import com.telvilia.mobile.common.dto.search.LinkUrlVO
import com.telvilia.mobile.common.dto.widget.LinkProductEntity
import com.telvilia.mobile.common.dto.widget.LinkVO
import com.telvilia.mobile.commonui.widget.WidgetUtil
import com.telvilia.mobile.commonui.widget.spannable.SpannedUtil
import com.telvilia.mobile.domain.plp.R
import com.telvilia.mobile.domain.plp.databinding.ItemFbiOosAlternativesProductBinding
import com.telvilia.mobile.domain.plp.databinding.ItemFbiOosAlternativesProductGroupBinding
import com.telvilia.mobile.foundation.util.view.Dp
import com.telvilia.mobile.image.loader.ImageLoader
import com.telvilia.mobile.rds.parts.ContainerButton

class FbiOosAlternativesCarouselItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) :
    LinearLayout(context, attrs, defStyleAttr) {
    /**
     * The group layout is inflated with this view as parent, so its views become children of this
     * LinearLayout.
     */
    private val binding =
        ItemFbiOosAlternativesProductGroupBinding.inflate(
            LayoutInflater.from(context),
            this
        )
    /**
     * Read at tap time, not at bind time, so it can be set or replaced after setData has run.
     */
    internal var clickListeners: OnClickListeners? = null

    init {
        orientation = VERTICAL
        // 16dp is converted to pixels for the current density and used on all four sides.
        val padding = Dp.toPx(this, DEFAULT_PADDING_DP)
        setPadding(
            padding,
            padding,
            padding,
            padding
        )
        background = context.getDrawable(R.drawable.background_round_border_rds_blue_gray_200)
    }

    interface OnClickListeners {
        fun onCartClick(
            product: ProductVitaminEntity,
            addToCartButtonLink: LinkUrlVO
        )

        fun onSeeMoreClick(link: LinkVO)
        fun onProductClick(product: ProductVitaminEntity)
    }

    /**
     * Returns unchanged when no layout params are assigned yet; assigning the params back asks for
     * a new layout pass.
     */
    fun applyMatchParentWidth() {
        val layoutParams = layoutParams ?: return
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
        this.layoutParams = layoutParams
    }

    fun applyFixedWidth() {
        val layoutParams = layoutParams ?: return
        // 302dp is converted to pixels for the current display density.
        layoutParams.width = Dp.toPx(this, DEFAULT_WIDTH_DP)
        this.layoutParams = layoutParams
    }

    /**
     * Only indexes 0 and 1 are read. With one product the second slot is hidden, with none both
     * are hidden, and further entries are ignored.
     */
    fun setData(item: LinkProductEntity) {
        val productEntities = item.getLinkProductVO().productEntities
        bindProduct(binding.product0, productEntities.getOrNull(0))
        bindProduct(binding.product1, productEntities.getOrNull(1))
        setSeeMoreView(item.getLinkProductVO().link)
    }

    /**
     * The binding parameter here is one product slot, not the group binding held in the field.
     * Making the slot visible again restores a slot hidden by an earlier setData call.
     */
    private fun bindProduct(binding: ItemFbiOosAlternativesProductBinding, product: ProductVitaminEntity?) {
        if (product == null) {
            binding.root.visibility = View.GONE
            return
        }
        binding.root.visibility = View.VISIBLE
        val displayItemData = DisplayItemData(product)
        bindBadge(binding, displayItemData)
        bindProductInfo(binding, displayItemData)
        bindSalesPrice(binding, displayItemData)
        bindProductImage(binding, displayItemData)
        binding.productContainer.setOnClickListener {
            onProductClicked(product, it)
        }
        bindSubtitle(binding, displayItemData)
        bindCartButton(binding.addToCartButton, displayItemData.addToCartButtonLink, product)
    }

    private fun bindBadge(
        binding: ItemFbiOosAlternativesProductBinding,
        displayItemData: DisplayItemData
    ) {
        WidgetUtil.setTextOrHide(binding.productTitle, displayItemData.title)
    }

    private fun bindProductInfo(
        binding: ItemFbiOosAlternativesProductBinding,
        displayItemData: DisplayItemData
    ) {
        // The sold-out label and the isSoldOut flag are both passed to WidgetUtil, which decides
        // what the overlay shows.
        ImageLoader.with(binding.productImage.context)
            .load(displayItemData.productImageUrl)
            .into(binding.productImage)

        WidgetUtil.setTextIfVisible(
            binding.soldoutOverlay,
            SpannedUtil.toSpannable(displayItemData.soldOutLabel.getText()),
            displayItemData.isSoldOut
        )
    }

    private fun bindSalesPrice(
        binding: ItemFbiOosAlternativesProductBinding,
        displayItemData: DisplayItemData
    ) {
        // The price parts are joined with no separator, so ["19", ".99"] becomes "19.99".
        val joinToString =
            displayItemData.salesPrice
                .joinToString("")
        binding.productPrice.text = joinToString
        // The price view is disabled for sold-out items, so any enabled-state styling on it
        // follows availability.
        binding.productPrice.isEnabled = !displayItemData.isSoldOut
    }

    private fun bindProductImage(
        binding: ItemFbiOosAlternativesProductBinding,
        displayItemData: DisplayItemData
    ) {
        // The delivery badge image loads into its own view, separate from the product image.
        ImageLoader.with(binding.deliveryBadge.context)
            .load(displayItemData.deliveryBadgeImageUrl)
            .into(binding.deliveryBadge)
    }

    private fun bindSubtitle(
        binding: ItemFbiOosAlternativesProductBinding,
        displayItemData: DisplayItemData
    ) {
        WidgetUtil.setTextOrHide(
            binding.oosAlternativesText,
            SpannedUtil.toSpannable(displayItemData.subtitle)
        )
    }

    private fun bindCartButton(
        binding: ContainerButton,
        addToCartButtonLink: LinkUrlVO?,
        product: ProductVitaminEntity
    ) {
        // Without a cart link the button is hidden. With one, the title and click handler are set
        // again on each bind, so the button never keeps a listener for an earlier product.
        addToCartButtonLink?.let {
            binding.visibility = View.VISIBLE
            binding.setText(SpannedUtil.toSpannable(addToCartButtonLink.getAttributedTitle()))
            binding.setOnClickListener {
                onCartButtonClicked(product, addToCartButtonLink, it)
            }
        } ?: run {
            binding.visibility = View.GONE
        }
    }

    private fun setSeeMoreView(seeMoreLink: LinkVO?) {
        // The see-more button belongs to the whole card, not to a product slot, and is shown only
        // when the entity carries a link.
        seeMoreLink?.let {
            binding.seeMoreButton.visibility = View.VISIBLE
            binding.seeMoreButton.text =
                SpannedUtil.toSpannable(seeMoreLink.getButtonText())
            binding.seeMoreButton.setOnClickListener {
                onSeeMoreClicked(seeMoreLink, it)
            }
        } ?: run {
            binding.seeMoreButton.visibility = View.GONE
        }
    }

    /**
     * Passes the tap on with the product alone; it is dropped when clickListeners is null.
     */
    private fun onProductClicked(
        productData: ProductVitaminEntity,
        view: View
    ) {
        clickListeners?.onProductClick(productData)
    }

    private fun onCartButtonClicked(
        productData: ProductVitaminEntity,
        addToCartButtonLink: LinkUrlVO,
        view: View
    ) {
        clickListeners?.onCartClick(productData, addToCartButtonLink)
    }

    private fun onSeeMoreClicked(
        seeMoreLink: LinkVO,
        view: View
    ) {
        clickListeners?.onSeeMoreClick(seeMoreLink)
    }

    /**
     * Both values are in dp and are converted with Dp.toPx where they are used.
     */
    companion object {
        const val DEFAULT_WIDTH_DP = 302
        const val DEFAULT_PADDING_DP = 16
    }
}
