/*
 * Builds the image part of a product unit: a thumbnail, a row of badges over it and an optional
 * quick add-to-cart control. bindData drives each pass: it picks the image ratio and scale type,
 * starts the image load, rebuilds the badges, then shows or hides the add-to-cart layout. The
 * add-to-cart layout sits in a ViewStub that is inflated only when it is first needed. The margin
 * and hide code checks whether the stub still has a parent to tell which view to use. The style
 * delegate holds the current product unit style, and style sets only change the add-to-cart
 * margins.
 */
package com.telvilia.mobile.commonui.rds.productunit.staticgroup

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView

import androidx.constraintlayout.widget.ConstraintLayout

import com.telvilia.mobile.common.domainmodel.product.DisplayItemExtractUtil
import com.telvilia.mobile.common.dto.product.ProductBaseEntity
import com.telvilia.mobile.common.dto.rds.IProductUnitStyleSet
import com.telvilia.mobile.common.dto.rds.ProductUnitDisplayItemVO
import com.telvilia.mobile.common.dto.rds.ProductUnitVO
import com.telvilia.mobile.common.dto.rds.VerticalProductUnitStyleSet
import com.telvilia.mobile.common.dto.rds.base.ProductUnitOrientation
import com.telvilia.mobile.common.dto.rds.productunit.ProductUnitImageVO
import com.telvilia.mobile.common.dto.widget.CommonViewType
import com.telvilia.mobile.common.tti.LatencyManager
import com.telvilia.mobile.commonui.R
import com.telvilia.mobile.commonui.databinding.ProductUnitGroupImageBinding
import com.telvilia.mobile.commonui.databinding.ProductUnitVerticalAtcLayoutBinding
import com.telvilia.mobile.commonui.rds.TagUtil
import com.telvilia.mobile.commonui.rds.productunit.DividerDrawable
import com.telvilia.mobile.commonui.rds.productunit.ProductUnitStyle
import com.telvilia.mobile.commonui.rds.productunit.action.QuickAddToCartAction
import com.telvilia.mobile.commonui.rds.productunit.action.QuickAddToCartActionImpl
import com.telvilia.mobile.commonui.rds.productunit.base.LogSupportedGroup
import com.telvilia.mobile.commonui.rds.productunit.base.LogSupportedGroupImpl
import com.telvilia.mobile.commonui.rds.productunit.base.ProductUnitGroup
import com.telvilia.mobile.commonui.rds.productunit.base.ProductUnitStyleChangeable
import com.telvilia.mobile.commonui.rds.productunit.base.ProductUnitStyleChangeableImpl
import com.telvilia.mobile.commonui.rds.productunit.base.ProductUnitStyleSetChangeable
import com.telvilia.mobile.commonui.widget.commonlist.event.ViewEventSender
import com.telvilia.mobile.commonui.widget.list.item.ProductScopedModuleStore
import com.telvilia.mobile.common.event.time.Chronometer
import com.telvilia.mobile.commonui.widget.spannable.SpannedUtil
import com.telvilia.mobile.foundation.util.view.setVisible
import com.telvilia.mobile.image.loader.ImageLoader
import com.telvilia.mobile.rds.parts.Tag
import com.telvilia.mobile.rds.parts.util.getDimensionPixelSize
import com.telvilia.mobile.rds.parts.util.setVisible

class ImageViewGroupView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr), ProductUnitGroup, ProductUnitStyleSetChangeable, ProductUnitStyleChangeable, LogSupportedGroup by LogSupportedGroupImpl(),
        QuickAddToCartAction by QuickAddToCartActionImpl(context) {

    private val styleChangeDelegate = ProductUnitStyleChangeableImpl()

    private val binding = ProductUnitGroupImageBinding.inflate(LayoutInflater.from(context), this)
    /**
     * Reading atcLayoutBinding inflates the stub the first time. After that atcStub.parent is
     * null, because a ViewStub removes itself from its parent when inflated, so "parent == null"
     * means "already inflated" throughout this class.
     */
    private val atcLayoutBindingLazy = lazy {
        ProductUnitVerticalAtcLayoutBinding.bind(binding.atcStub.inflate())
    }
    private val atcLayoutBinding get() = atcLayoutBindingLazy.value

    private val dividerWidth: Int = context.getDimensionPixelSize(R.dimen.product_unit_badge_in_image_group_divider_width)

    /**
     * The end margin is the default margin minus the right offset, but the bottom margin is the
     * default alone. With a 12px default and a 4px offset, end is 8px and bottom is 12px.
     */
    private val atcMarginEnd = context.getDimensionPixelSize(R.dimen.product_unit_qatc_in_image_margin_end_default) -
            context.getDimensionPixelSize(R.dimen.product_unit_qatc_right_offset)

    private val atcMarginBottom = context.getDimensionPixelSize(R.dimen.product_unit_qatc_in_image_margin_end_default)

    private val fullBleedAtcMarginEnd = context.getDimensionPixelSize(R.dimen.product_unit_qatc_in_image_margin_end_full_bleed) -
            context.getDimensionPixelSize(R.dimen.product_unit_qatc_right_offset)

    private val fullBleedAtcMarginBottom = context.getDimensionPixelSize(R.dimen.product_unit_qatc_in_image_margin_end_full_bleed)
    
    private val squareRatio = "1:1"
    private val threeByFourRatio = "3:4"

    /**
     * Read only inside setAddToCartLayout, so a change through setCanShowQATC takes effect at the
     * next bindData.
     */
    private var canShowQatc = true

    init {
        with(binding.badgeLayout) {
            // 2: dividers between badges only
            setShowDividerHorizontal(2)
            setShowDividerVertical(2)
            // Both directions use the same divider of dividerWidth pixels, so badges that wrap to
            // a new line are spaced like badges in a row.
            setDividerDrawableHorizontal(DividerDrawable(dividerWidth))
            setDividerDrawableVertical(DividerDrawable(dividerWidth))
        }
    }

    /**
     * Group의 종류
     */
    enum class Type(
    )

    /**
     * setThumbnailStyle reads the orientation through this getter, so applyProductUnitStyle must
     * run before bindData for the orientation to apply.
     */
    override fun getProductUnitStyle(): ProductUnitStyle = styleChangeDelegate.getProductUnitStyle()

    private fun hideAddToCart() {
        /**
         * The parent check makes sure hiding never inflates the stub. An uninflated stub shows
         * nothing, so there is nothing to hide.
         */
        if (binding.atcStub.parent == null) {
            atcLayoutBinding.addToCartLayout.setVisible(false)
        }
    }

    private fun applyFitCenterImage() {
        (binding.imageView.layoutParams as? ConstraintLayout.LayoutParams)?.dimensionRatio = squareRatio
        binding.imageView.scaleType = ImageView.ScaleType.FIT_CENTER
    }

    private fun applyCenterCropImage() {
        (binding.imageView.layoutParams as? ConstraintLayout.LayoutParams)?.dimensionRatio = threeByFourRatio
        binding.imageView.scaleType = ImageView.ScaleType.CENTER_CROP
    }

    /**
     * FULL_BLEED uses the full-bleed dimensions for both margins, and every other vertical style
     * set uses the default pair.
     */
    private fun updateATCMargin(styleSet: VerticalProductUnitStyleSet) {
        val marginEnd = if (styleSet == VerticalProductUnitStyleSet.FULL_BLEED) {
            fullBleedAtcMarginEnd
        } else {
            atcMarginEnd
        }
        
        val marginBottom = if (styleSet == VerticalProductUnitStyleSet.FULL_BLEED) {
            fullBleedAtcMarginBottom
        } else {
            atcMarginBottom
        }

        // Writes the params only when either margin differs, so repeated calls with the same style
        // set leave them unchanged.
        fun applyMarginToAtcView(atc: View) {
            (atc.layoutParams as? ConstraintLayout.LayoutParams)?.let { params ->
                if (params.marginEnd != marginEnd || params.bottomMargin != marginBottom) {
                    params.marginEnd = marginEnd
                    params.bottomMargin = marginBottom
                }
            }
        }

        // Before inflation the margins go on the stub's params. ViewStub passes its layout params
        // to the inflated view, so the margins carry over when the stub is inflated later.
        if (binding.atcStub.parent == null) {
            applyMarginToAtcView(atcLayoutBinding.addToCartLayout)
        } else {
            applyMarginToAtcView(binding.atcStub)
        }
    }

    /**
     * The layout is shown only when the display item is non-null, canShowQatc is true and
     * isQuantityDisplayButtonForATC is true; every other case hides it. Showing is the only path
     * that inflates the stub.
     */
    private fun setAddToCartLayout(entity: ProductBaseEntity, displayItem: ProductUnitDisplayItemVO?) {
        if (displayItem == null) {
            hideAddToCart()
            return
        }

        if (canShowQatc) {
            if (displayItem.isQuantityDisplayButtonForATC) {
                atcLayoutBinding.addToCartLayout.setVisible()
                // Clicks are forwarded to the delegated onQuickAddToCartClicked.
                atcLayoutBinding.addToCartLayout.bindItem(displayItem, entity, View.OnClickListener { onQuickAddToCartClicked(it, scopedModuleHelper) }, true)
            } else {
                hideAddToCart()
            }
        } else {
            hideAddToCart()
        }
    }

    /**
     * When the display item is null, the badge layout is left as it is. Otherwise it is cleared
     * and refilled with highlight badges first and the premium badge last, which sets their order
     * on screen.
     */
    private fun setBadges(displayItemData: ProductUnitDisplayItemVO?) {
        displayItemData?.let {
            binding.badgeLayout.removeAllViews()
            setHighLightBadges(it)
            setPremiumBadge(it)
        }
    }

    /**
     * Each map makes one tag. Its "text" entry becomes a spannable and is then flattened to a
     * plain string, so span styling is dropped.
     */
    private fun setHighLightBadges(displayItem: ProductUnitDisplayItemVO) {
        displayItem.originalHighlightBadges.forEach { map ->
            val tag = Tag.create(context, Tag.Style.FILL_RED_SMALL)
            val textVO = DisplayItemExtractUtil.toTextAttributeList(map["text"])
            textVO?.let {
                tag.setText(SpannedUtil.createSpannable(context, it, CommonViewType.DOUBLE_GRID).toString())
            }

            // The style's background colour fills both the solid and the border colour, and an
            // unparseable value falls back to white. Without a style, the tag keeps its
            // FILL_RED_SMALL colours.
            DisplayItemExtractUtil.toStyle(map["style"])?.let {
                tag.setSolidColor(try {
                    Color.parseColor(it.background)
                } catch (exception: Exception) {
                    Color.parseColor("#ffffff")
                })
                tag.setBorderColor(try {
                    Color.parseColor(it.background)
                } catch (exception: Exception) {
                    Color.parseColor("#ffffff")
                })
            }
            binding.badgeLayout.addView(tag)
        }
    }

    /**
     * Nothing is loaded when the image or its URL is null. Otherwise the placeholder shows until
     * the load finishes, and the load listener is wrapped by LatencyManager.
     */
    private fun setImageDrawable(data: ProductUnitImageVO?) {
        data?.url?.let { url ->
            ImageLoader.requesterFromContext(context).load(url)
                    .placeholder(R.drawable.list_loadingimage_hc)
                    .into(binding.imageView, LatencyManager.create().wrapListenerWithoutPage(url, binding.imageView))
        }
    }

    private fun setPremiumBadge(displayItem: ProductUnitDisplayItemVO) {
        // Appended after all highlight badges, so it always appears last in the badge layout.
        displayItem.premiumBadge?.let {
            Tag.create(context, Tag.Style.FILL_RED_SMALL).apply {
                TagUtil.applyPremiumBadge(this, displayItem.premiumBadge)
            }.also {
                binding.badgeLayout.addView(it)
            }
        }
    }

    private fun setThumbnailStyle(productUnitVO: ProductUnitVO?){
        // Only the vertical orientation changes the image. "THREE_BY_FOUR" gives 3:4 with center
        // crop, while "SQUARE", any other value or null gives 1:1 with fit center.
        if(productUnitStyle.orientation == ProductUnitOrientation.VERTICAL){
            when(productUnitVO?.data?.thumbnailImage?.verticalThumbnailImageType){
                "THREE_BY_FOUR" -> applyCenterCropImage()
                "SQUARE" -> applyFitCenterImage()
                else -> applyFitCenterImage()
            }
        }
    }

    override fun applyProductUnitStyleSet(styleSet: IProductUnitStyleSet?) {
        // Style sets that are not vertical are ignored.
        if (styleSet is VerticalProductUnitStyleSet) updateATCMargin(styleSet)
    }

    override fun bindData(
            entity: ProductBaseEntity,
            productUnitVO: ProductUnitVO?,
            scopedModuleStore: ProductScopedModuleStore?,
            position: Int,
            chronometer: Chronometer?
    ) {
        // The image style is set before the load starts, and badges are rebuilt before
        // add-to-cart. Each step reads the same display item, which may be null.
        setThumbnailStyle(productUnitVO)
        setImageDrawable(productUnitVO?.data?.thumbnailImage)
        setBadges(productUnitVO?.data?.displayItemVO)
        setAddToCartLayout(entity, productUnitVO?.data?.displayItemVO)
    }

    /**
     * Sizes the image group in pixels. The caller asks for the layout pass that applies it.
     */
    fun setSize(width: Int, height: Int) {
        // Does nothing while the view has no layout params, for example before it is added to a
        // parent.
        layoutParams?.let {
            it.width = width
            it.height = height
        }
    }

    fun setCanShowQATC(value: Boolean) {
        canShowQatc = value
    }

    override fun applyProductUnitStyle(productUnitStyle: ProductUnitStyle) {
        // Stored only in the delegate and read back through getProductUnitStyle.
        styleChangeDelegate.applyProductUnitStyle(productUnitStyle)
    }
}
