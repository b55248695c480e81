/*
 * Bottom sheet that shows a product's handle-bar details and passes user actions to a presenter.
 * Builder creates the dialog and then passes any set entity and click listener to the presenter.
 * The presenter calls showHandleBarInfo to fill the title, product title, prices and bottom
 * button, and openUrl to open links through the scheme handler. Clicks and the dismiss reason go
 * back to the presenter.
 */
package com.telvilia.mobile.commonui.widget.dialog.productbottomsheetdialog

import android.content.Context
import android.content.DialogInterface
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import androidx.annotation.StyleRes
import com.telvilia.mobile.common.dto.product.ProductVitaminEntity
import com.telvilia.mobile.common.dto.widget.HandleBarInfoVO
import com.telvilia.mobile.common.landing.SchemeHandler
import com.telvilia.mobile.common.module.CommonModule
import com.telvilia.mobile.common.module.ModuleManager
import com.telvilia.mobile.commonui.R
import com.telvilia.mobile.commonui.databinding.ProductInfoBottomSheetBinding
import com.telvilia.mobile.commonui.widget.dialog.MvpBaseBottomSheetDialog
import com.telvilia.mobile.commonui.widget.spannable.SpannedUtil
import com.telvilia.mobile.foundation.util.view.setVisible
import com.telvilia.mobile.image.loader.ImageLoader
import com.telvilia.mobile.rds.parts.util.dpToPx
import com.telvilia.mobile.rds.units.bottomsheet.BaseBottomSheetDialog

/**
 * The context's hash code is passed to the base class, but createPresenter ignores the value it
 * receives.
 */
class ProductBottomSheetDialog @JvmOverloads constructor(
    context: Context,
    @StyleRes theme: Int = R.style.BaseBottomDialog
) : MvpBaseBottomSheetDialog<ProductBottomSheetDialogInterface, ProductBottomSheetDialogPresenter>(
    context,
    theme,
    context.hashCode()
), ProductBottomSheetDialogInterface, DialogInterface.OnDismissListener {
    /**
     * Declared before init so the binding already exists when setContentView runs, since Kotlin
     * runs initialisers and init blocks in declaration order.
     */
    private val binding = ProductInfoBottomSheetBinding.inflate(LayoutInflater.from(context))
    private val schemeHandler: SchemeHandler = ModuleManager.get(CommonModule.SCHEME_HANDLER)

    init {
        setContentView(binding.root)
        // The dialog listens to its own dismissal so onDismiss can log how it closed.
        setOnDismissListener(this)
    }

    /**
     * A null or empty url hides the view. Resizing applies only when both sizes are positive,
     * converting dp to px. For example, width 16 with height 0 skips the resize and loads at
     * natural size.
     */
    private fun bindImage(
        imageView: ImageView,
        url: String?,
        width: Int,
        height: Int
    ) {
        if (!url.isNullOrEmpty()) {
            imageView.setVisible(true)
            val options = imageView.context.let {
                ImageLoader.with(it).load(url)
            }
            if (width > 0 && height > 0) {
                options.resize(dpToPx(imageView.context, width), dpToPx(imageView.context, height))
            }
            options.into(imageView)
        } else {
            imageView.setVisible(false)
        }
    }

    private fun bindBottomButton(handleBarInfoVO: HandleBarInfoVO) {
        binding.bottomButton.text = SpannedUtil.toSpanned(handleBarInfoVO.bottomButton?.nameAttr)
    }

    private fun bindTitle(handleBarInfoVO: HandleBarInfoVO) {
        setTitle(SpannedUtil.toSpanned(handleBarInfoVO.title))
    }

    private fun bindOriginalPrice(handleBarInfoVO: HandleBarInfoVO) {
        // Each view's visibility follows whether its string is null or empty, but the text is set
        // even when the view is hidden.
        binding.originalPricingPrefix.setVisible(handleBarInfoVO.originalPriceDescription.isNullOrEmpty().not())
        binding.originalPricingPrefix.text = SpannedUtil.toSpanned(handleBarInfoVO.originalPriceDescription)
        binding.originalPricing.setVisible(handleBarInfoVO.originalPrice.isNullOrEmpty().not())
        binding.originalPricing.text = SpannedUtil.toSpanned(handleBarInfoVO.originalPrice)
        binding.originalUnitPricing.setVisible(handleBarInfoVO.originalUnitPrice.isNullOrEmpty().not())
        binding.originalUnitPricing.text = SpannedUtil.toSpanned(handleBarInfoVO.originalUnitPrice)
    }

    private fun bindProductTitle(handleBarInfoVO: HandleBarInfoVO) {
        binding.productUnitTitle.text = SpannedUtil.toSpanned(handleBarInfoVO.productTitle)
    }

    private fun bindSalesPrice(handleBarInfoVO: HandleBarInfoVO) {
        val salesPriceDescription = handleBarInfoVO.salesPriceDescription

        // apply returns its Boolean receiver, so bindResult is just salesPriceDescription != null.
        // return@apply leaves only the block.
        var bindResult = (salesPriceDescription != null).apply {
            if (!this) return@apply

            // 값이 있을 경우에만 레이아웃을 보여줌
            binding.salesPricePrefixLayout.setVisible(true)
            // A non-null icon makes the view visible here, but bindImage hides it again if the
            // icon's url is null or empty.
            binding.salesPricePrefixLeftIcon.setVisible(salesPriceDescription?.leftIcon != null)
            salesPriceDescription?.leftIcon?.apply {
                bindImage(
                    binding.salesPricePrefixLeftIcon,
                    url,
                    width,
                    height
                )
            }


            binding.salesPricePrefixText.text = SpannedUtil.toSpanned(salesPriceDescription?.text)

            binding.salesPricePrefixRightIcon.setVisible(salesPriceDescription?.rightIcon != null)
            salesPriceDescription?.rightIcon?.apply {
                bindImage(
                    binding.salesPricePrefixRightIcon,
                    url,
                    width,
                    height
                )
            }
        }
        // A null description hides the whole prefix row, so stale content from an earlier bind is
        // not shown.
        if (!bindResult) {
            // 값이 없는 경우에만 레이아웃 숨긴다!
            binding.salesPricePrefixLayout.setVisible(false)
        }

        // Sales price lines are bound whether or not a description exists.
        binding.salesPricing.setVisible(handleBarInfoVO.salesPrice.isNullOrEmpty().not())
        binding.salesPricing.text = SpannedUtil.toSpanned(handleBarInfoVO.salesPrice)

        binding.salesUnitPricing.setVisible(handleBarInfoVO.salesUnitPrice.isNullOrEmpty().not())
        binding.salesUnitPricing.text = SpannedUtil.toSpanned(handleBarInfoVO.salesUnitPrice)
    }

    /**
     * Each helper writes its own views, so one bad field affects only its own part.
     */
    override fun showHandleBarInfo(handleBarInfoVO: HandleBarInfoVO) {
        bindTitle(handleBarInfoVO)
        bindProductTitle(handleBarInfoVO)
        bindOriginalPrice(handleBarInfoVO)
        bindSalesPrice(handleBarInfoVO)
        bindBottomButton(handleBarInfoVO)
    }

    fun setVitaminEntity(entity: ProductVitaminEntity) {
        presenter.bind(entity)
    }

    /**
     * The listener is stored on the presenter, not on any view.
     */
    fun setVitaminListener(listener: Function2<View, ProductVitaminEntity, Unit>) {
        presenter.apply {
            setClickListener(listener)
        }
    }

    /**
     * A new presenter is created with no arguments each time this is called.
     */
    override fun createPresenter(contextHashCode: Int): ProductBottomSheetDialogPresenter {
        return ProductBottomSheetDialogPresenter()
    }

    /**
     * Only the prefix row and the bottom button respond to taps. The button passes the tapped view
     * to the presenter.
     */
    override fun bindListeners() {
        binding.salesPricePrefixLayout.setOnClickListener {
            presenter.onSalesPriceDescriptionClick()
        }
        binding.bottomButton.setOnClickListener {
            presenter.onBottomButtonClick(it)
        }
    }

    /**
     * Passes the root view to the presenter's onItemClick.
     */
    fun applyLayout() {
        presenter.onItemClick(binding.root)
    }

    override fun onDismiss(dialog: DialogInterface?) {
        // reason codes reported by the base dialog for how it was dismissed
        when (dismissReason()) {
            // The reason numbers do not match DismissType codes. Reason 1 maps to SWIPE_DOWN, code
            // 1. Reason 2 maps to CLOSE_BUTTON, code 0. Reason 3 maps to BACKGROUND, code 2. Any
            // other reason logs nothing.
            1 -> presenter.logDismissClick(DismissType.SWIPE_DOWN)
            2 -> presenter.logDismissClick(DismissType.CLOSE_BUTTON)
            3 -> presenter.logDismissClick(DismissType.BACKGROUND)
        }
    }

    override fun onStart() {
        super.onStart()
        // The presenter starts only after the base dialog's onStart has run.
        presenter.onStart()
    }

    override fun openUrl(url: String) {
        schemeHandler.open(context, url)
    }

    /**
     * getCode exposes the numeric code given to each constant.
     */
    enum class DismissType(private val code: Int) {
        CLOSE_BUTTON(0),
        SWIPE_DOWN(1),
        BACKGROUND(2);

        fun getCode(): Int {
            return code
        }
    }

    /**
     * Style defaults to FIXED when the caller leaves it out.
     */
    class Builder @JvmOverloads constructor(
        private val context: Context,
        style: BaseBottomSheetDialog.BottomSheetStyle = BaseBottomSheetDialog.BottomSheetStyle.FIXED
    ) : BaseBottomSheetDialog.Builder(context, style) {

        private var entity: ProductVitaminEntity? = null
        private var listener: Function2<View, ProductVitaminEntity, Unit>? = null

        init {
            // These defaults are set before any caller chains its own options onto the builder.
            needScrollViewWrap(true)
                .needCloseButton(false)
                .setDragHandleBackColor(Color.TRANSPARENT)
        }

        /**
         * setBuilderValues runs before the entity and listener are handed over. Fields never set
         * are skipped, so the presenter's bind or setClickListener is not called.
         */
        override fun build(): ProductBottomSheetDialog {
            return ProductBottomSheetDialog(context).also {
                setBuilderValues(it)
                entity?.apply { it.setVitaminEntity(this) }
                listener?.apply { it.setVitaminListener(this) }
            }
        }

        /**
         * Calling this again replaces the earlier entity. It returns the builder for chaining.
         */
        fun setEntity(entity: ProductVitaminEntity): Builder {
            this.entity = entity
            return this
        }

        fun setListener(listener: Function2<View, ProductVitaminEntity, Unit>): Builder {
            this.listener = listener
            return this
        }
    }
}
