/*
 * Builds and binds a full-width cart reminder product card from a CartInterstitialProductEntity,
 * and routes its taps to a CartInterstitialProductUIController. bindItem turns the entity into a
 * CartInterstitialDisplayItem and fills the title, prices, images, rating and brand area. It then
 * picks one bottom control: a quick-view button plus the bottom area, an inflated QATC quantity
 * picker, or the bottom area alone with a buy, selected or remove button or a quantity picker. The
 * controller is reached through a Lazy that is read only inside click handlers, so binding never
 * needs it and taps do nothing when it is absent. measureHeight binds the drag variant on a
 * throwaway instance to learn the card's height.
 */
package com.telvilia.mobile.domain.cart.business.interstitial.presentation.view.widget

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import com.telvilia.mobile.common.clickhook.ClickHookDispatcher
import com.telvilia.mobile.common.dto.CommonListEntity
import com.telvilia.mobile.common.dto.EntityState
import com.telvilia.mobile.common.dto.search.LinkUrlVO
import com.telvilia.mobile.common.tti.LatencyManager
import com.telvilia.mobile.commonui.nova.bindSduiPriceInfo
import com.telvilia.mobile.commonui.widget.commonlist.template.binder.DependenciesProviderImpl
import com.telvilia.mobile.commonui.widget.commonlist.template.dynamicviewbinder.bindFlexLayoutSized
import com.telvilia.mobile.commonui.widget.spannable.SpannedUtil
import com.telvilia.mobile.domain.cart.R
import com.telvilia.mobile.domain.cart.abtest.CartABTestMap
import com.telvilia.mobile.domain.cart.business.interstitial.dto.CartInterstitialDisplayItem
import com.telvilia.mobile.domain.cart.business.interstitial.dto.CartInterstitialProductEntity
import com.telvilia.mobile.domain.cart.business.interstitial.dto.QuickViewButtonClickArea
import com.telvilia.mobile.domain.cart.business.interstitial.presentation.scopedmodule.CartInterstitialProductUIController
import com.telvilia.mobile.domain.cart.business.interstitial.presentation.view.util.UIAccelerateTool
import com.telvilia.mobile.domain.cart.business.interstitial.presentation.view.util.bindQuantityPicker
import com.telvilia.mobile.domain.cart.business.interstitial.presentation.view.util.toProductUnitSdui
import com.telvilia.mobile.domain.cart.databinding.CartReminderFbtWidthFullItemBinding
import com.telvilia.mobile.domain.cart.presentation.view.util.CartUtil
import com.telvilia.mobile.foundation.util.view.ActivityUtil
import com.telvilia.mobile.foundation.util.view.setVisibleIf
import com.telvilia.mobile.rds.extension.bindQuantityPickerVO
import com.telvilia.mobile.rds.extension.dynamiclayout.applyDataModel
import com.telvilia.mobile.rds.extension.getMinusButton
import com.telvilia.mobile.rds.extension.getPlusButton
import com.telvilia.mobile.rds.parts.ContainerButton
import com.telvilia.mobile.rds.parts.util.setGone
import com.telvilia.mobile.rds.parts.util.setVisible

class CartWidthFullFbtLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Inflated with attachToRoot true, so the layout's views become children of this
     * ConstraintLayout as soon as the instance exists.
     */
    private val binding: CartReminderFbtWidthFullItemBinding =
        CartReminderFbtWidthFullItemBinding.inflate(LayoutInflater.from(context), this, true)
    /**
     * bindItem reads and replaces this view's layoutParams directly, relying on the params it
     * received when it was attached during inflation.
     */
    private val rootView: ConstraintLayout = binding.root

    /**
     * Null until setQatcButton inflates the view stub; after that, later binds of this instance
     * reuse the same picker.
     */
    private var qatcPicker: QATCQuantityPicker? = null


    companion object {
        /**
         * Key looked up in the parent entity's attrs map to choose this card's layout params.
         */
        const val ATTRS_KEY_ITEMLAYOUTPARAMTYPE = "itemLayoutParamType"
        /**
         * "1" gives MATCH_PARENT width and height, "2" gives MATCH_PARENT width with WRAP_CONTENT
         * height, and any other or missing value leaves layoutParams unchanged.
         */
        const val TYPE_HEIGHT_MATCH_PARENT = "1"
        const val TYPE_HEIGHT_WRAP_CONTENT = "2"
        /**
         * Returns the height the card wants for this entity without placing it on screen. A fresh
         * instance is bound in drag mode with no controller, so none of its taps reach a
         * controller.
         */
        fun measureHeight(context: Context, entity: CartInterstitialProductEntity, dropIndex: Int): Int {
            val view = CartWidthFullFbtLayout(context).bindItem(entity, dropIndex, isDragVersion = true)
            // Raw UNSPECIFIED (size 0) for both dimensions sets no limit, so measuredHeight is the
            // content's own height rather than one fitted to a parent width.
            view.measure(MeasureSpec.UNSPECIFIED, MeasureSpec.UNSPECIFIED)

            return view.measuredHeight
        }
    }

    /**
     * Returns this view in every case, which lets measureHeight chain measure onto it. dropIdx is
     * passed unchanged to every controller event. With isDragVersion true, the three tap listeners
     * are not set, and the quick-view button is not bound while the UIAccelerateTool test is on.
     */
    fun bindItem(
        entity: CommonListEntity?,
        dropIdx: Int,
        isDragVersion: Boolean,
        uiControllerGetter: Lazy<CartInterstitialProductUIController?>? = null
    ): View {

        // The when picks the first matching state, so a selected item shows the selected button
        // even if it could also be added to the cart.
        fun bindMainButton(item: CartInterstitialDisplayItem) {
            val buttonVo: LinkUrlVO?
            val clickAction: ((CartInterstitialProductUIController) -> Unit)?
            val text: String
            val style: ContainerButton.Style
            val icon: Drawable?

            when {
                item.isFromSelectedItems -> {
                    buttonVo = item.selectedButton
                    clickAction = null
                    text = context.getString(R.string.cart_reminder_selected_button)
                    style = ContainerButton.Style.TINT_BLUE_GRAY_MEDIUM
                    icon = context.getDrawable(R.drawable.rds_ic_check_outline_12)
                }
                // Addable state: a tap sends eventAddToCart with a safe cast of the entity.
                item.localEntity.canAddToCart -> {
                    buttonVo = item.addCartButton
                    clickAction = { it.eventAddToCart(entity as? CartInterstitialProductEntity, dropIdx) }
                    text = context.getString(R.string.cart_reminder_buy_button)
                    style = ContainerButton.Style.OUTLINE_BLUE_MEDIUM
                    icon = null
                }
                else -> {
                    // Neither selected nor addable: the button offers removal with a trash icon
                    // and sends eventRemoveFromCart.
                    buttonVo = item.removeCartButton
                    clickAction = { it.eventRemoveFromCart(entity as CartInterstitialProductEntity, dropIdx) }
                    text = context.getString(R.string.cart_reminder_remove_button)
                    style = ContainerButton.Style.OUTLINE_BLUE_GRAY_MEDIUM
                    icon = context.getDrawable(R.drawable.rds_ic_trash_outline)
                }
            }

            // A tap does nothing in the selected state, where clickAction is null, or when no
            // controller is available at tap time. The Lazy is read only here, when the tap
            // happens.
            fun runClickAction() {
                clickAction ?: return
                uiControllerGetter?.value?.let { clickAction.invoke(it) }
            }

            // The VO's attributedTitle is used when both the VO and its title exist; otherwise the
            // local string chosen above is used. For example, the selected state with
            // selectedButton null shows cart_reminder_selected_button.
            var textSet = false
            binding.bottomButton.setStyle(style)
            binding.bottomButton.setStartIcon(icon)
            buttonVo?.let { vo ->
                vo.attributedTitle?.let {
                    binding.bottomButton.text = SpannedUtil.buildSpannableList(context, it)
                    textSet = true
                }
                if (!textSet) {
                    binding.bottomButton.text = text
                }
            } ?: kotlin.run {
                binding.bottomButton.text = text
            }

            // Style, icon, text and click are set here; this function does not change the
            // visibility of bottomButton or bottomQuantityPicker.
            CartUtil.bindClick(binding.bottomButton) { runClickAction() }
        }

        // Shows either the buy button or the quantity picker depending on localEntity.quantity,
        // and sets the other one to GONE.
        fun bindQuantityOrBuy(item: CartInterstitialDisplayItem) {
            when (item.localEntity.quantity) {
                // At zero, the buy button takes its text from addCartButton's attributedTitle when
                // addCartButton exists, and a tap sends eventIncreaseProductQuantity rather than
                // eventAddToCart.
                0L -> {
                    val addCartButton = item.addCartButton
                    val bottomButton = binding.bottomButton
                    bottomButton.text = if (addCartButton != null) {
                        SpannedUtil.buildSpannableList(
                            bottomButton.context,
                            addCartButton.attributedTitle
                        )
                    } else {
                        bottomButton.context.getString(R.string.cart_reminder_buy_button)
                    }
                    bottomButton.setStyle(ContainerButton.Style.OUTLINE_BLUE_MEDIUM)

                    CartUtil.bindClick(binding.bottomButton) {
                        uiControllerGetter?.value
                            ?.eventIncreaseProductQuantity(entity as CartInterstitialProductEntity, dropIdx)
                    }

                    binding.bottomQuantityPicker.setVisibility(View.GONE)
                    binding.bottomButton.setVisibility(View.VISIBLE)
                }
                else -> {
                    // Any nonzero quantity shows the picker set to that count; the Long is
                    // narrowed with toInt for setValue.
                    val quantityPicker = binding.bottomQuantityPicker
                    quantityPicker.bindQuantityPickerVO(item.bottomQuantityPicker?.quantityPicker)
                    quantityPicker.setValue(item.localEntity.quantity.toInt())
                    // At quantity 1 the minus button carries the trash icon. At 2 or more the icon
                    // is set to null, so a reused view does not keep it.
                    quantityPicker.setMinusButtonIcon(
                        if (item.localEntity.quantity == 1L) {
                            binding.bottomQuantityPicker.context.getDrawable(R.drawable.rds_ic_trash_outline)
                        } else {
                            null
                        }
                    )

                    // Plus and minus buttons are found through extension lookups and bound only if
                    // present. They send the increase and decrease events for this entity and
                    // dropIdx.
                    binding.bottomQuantityPicker.getPlusButton()?.let {
                        CartUtil.bindClick(it) {
                            uiControllerGetter?.value
                                ?.eventIncreaseProductQuantity(entity as CartInterstitialProductEntity, dropIdx)
                        }
                    }
                    binding.bottomQuantityPicker.getMinusButton()?.let {
                        CartUtil.bindClick(it) {
                            uiControllerGetter?.value
                                ?.eventDecreaseProductQuantity(entity as CartInterstitialProductEntity, dropIdx)
                        }
                    }
                    binding.bottomButton.setVisibility(View.GONE)
                    binding.bottomQuantityPicker.setVisibility(View.VISIBLE)
                }
            }
        }

        // SDUI brand info takes precedence: if the entity converts through toProductUnitSdui and
        // has a brandInfoFlexBox, it is bound with a common dependencies provider and the function
        // returns. Otherwise item.brandInfoFlexBox is shown when present and the area is hidden
        // when it is null.
        fun bindBrandAuthenticity(item: CartInterstitialDisplayItem) {

            if (entity != null) {
                val productUnit = toProductUnitSdui(entity)
                val flexBoxVO = productUnit?.brandInfoFlexBox
                if (flexBoxVO != null) {
                    binding.brandAuthenticity.bindFlexLayoutSized(
                        flexBoxVO,
                        DependenciesProviderImpl.createCommonProvider(context)
                    )
                    return
                }
            }
            // sdui 가 없는 상품
            item.brandInfoFlexBox?.let { vo ->
                binding.brandAuthenticity.applyDataModel(vo)
                binding.brandAuthenticity.setVisible()
            } ?: kotlin.run {
                binding.brandAuthenticity.setGone()
            }
        }


        // isHideBottomButton hides the whole bottom area. Otherwise, a quantity picker VO in
        // item.bottomQuantityPicker selects bindQuantityOrBuy, and without one bindMainButton is
        // used.
        fun bindBottomArea(item: CartInterstitialDisplayItem) {
            if (item.isHideBottomButton) {
                binding.bottomButtonLayout.setGone()
            } else {
                binding.bottomButtonLayout.setVisible()
                if (item.bottomQuantityPicker?.quantityPicker != null) {
                    bindQuantityOrBuy(item)
                } else {
                    bindMainButton(item)
                }
            }
        }

        // Used both by the quick-view button and by item taps whose click area is WIDGET_ITEM; the
        // view argument is not read.
        fun openQuickView(view: View) {
            uiControllerGetter?.value?.eventOpenQuickView(entity, dropIdx)
        }

        // With no quick-view button the circular button is hidden. With a button and an
        // EntityState entity, it is bound and shown. With a button but a non-EntityState entity,
        // its visibility stays as it was.
        fun bindQuickViewButton(item: CartInterstitialDisplayItem) {
            item.quickView?.button?.let {
                if (entity is EntityState) {
                    binding.buttonCircularFoldable.bindButton(it, entity, isDragVersion) {
                        openQuickView(it)
                    }
                    binding.buttonCircularFoldable.visibility = View.VISIBLE
                }
            } ?: kotlin.run {
                binding.buttonCircularFoldable.visibility = View.GONE
            }
        }

        // The listener sends circular-button and plus taps as increase events and minus taps as
        // decrease events; onValueChange sends nothing.
        fun setQatcButton(item: CartInterstitialDisplayItem) {
            // A ViewStub has a parent only until it is inflated, because inflate replaces it in
            // the hierarchy, so this inflates at most once per instance.
            if (binding.viewStubQatcButton.parent != null) {
                qatcPicker = binding.viewStubQatcButton.inflate() as? QATCQuantityPicker
            }
            // If the inflated view is not a QATCQuantityPicker, qatcPicker stays null and nothing
            // is bound.
            qatcPicker?.let {
                val quantity = item.localEntity.quantity.toInt()
                it.bindQuantityPicker(
                    quantity,
                    item.bottomQuantityPicker?.quantityPicker,
                    object : QATCQuantityPicker.QATCQuantityPickerListener {
                        override fun onValueChange(qatcQuantityPicker: QATCQuantityPicker, newQuantity: Int) {
                        }

                        override fun onCircularButtonClick(qatcQuantityPicker: QATCQuantityPicker) {
                            uiControllerGetter?.value?.eventIncreaseProductQuantity(entity as CartInterstitialProductEntity, dropIdx)
                        }

                        override fun onPickerMinusButtonClick(qatcQuantityPicker: QATCQuantityPicker) {
                            uiControllerGetter?.value?.eventDecreaseProductQuantity(entity as CartInterstitialProductEntity, dropIdx)
                        }

                        override fun onPickerPlusButtonClick(qatcQuantityPicker: QATCQuantityPicker) {
                            uiControllerGetter?.value?.eventIncreaseProductQuantity(entity as CartInterstitialProductEntity, dropIdx)
                        }
                    },
                    true
                )
            }
        }

        // The rating is hidden when the average is null or 0.0, or when the count text is null,
        // empty or exactly "(0)". For example, 4.5 with "(12)" shows 4.5 stars with the end text
        // "(12)", while 4.5 with "(0)" is hidden.
        fun setStarRating(item: CartInterstitialDisplayItem) {
            val ratingAverage = item.ratingAverage
            val ratingCount = item.ratingCountText

            if (ratingAverage == null || "(0)" == ratingCount || ratingAverage == 0.toDouble() || ratingCount.isNullOrEmpty()) {
                binding.starRating.setVisibleIf(false)
            } else {
                binding.starRating.setVisibleIf(true)
                binding.starRating.setRating(ratingAverage)
                binding.starRating.setEndText(ratingCount)
            }
        }

        // Handles taps on the thumbnail, title and root. A WIDGET_ITEM click area opens quick
        // view; any other area, or no quick view at all, sends eventGotoSdp. view is typed Any and
        // is cast to View only in the quick-view path.
        fun onItemClick(
            item: CartInterstitialDisplayItem,
            view: Any
        ) {
            if (item.quickView?.clickArea == QuickViewButtonClickArea.WIDGET_ITEM) {
                openQuickView(view as View)
            } else {
                uiControllerGetter?.value?.eventGotoSdp(entity as CartInterstitialProductEntity, dropIdx)
            }
        }

        // A null or non-product entity returns at once, so every child view keeps whatever the
        // previous bind left. After this check, the smart cast gives the rest of the method the
        // product entity's fields.
        if (entity == null || entity !is CartInterstitialProductEntity) {
            return this
        }

        val itemLayoutParamType = entity.parent?.attrs?.get(ATTRS_KEY_ITEMLAYOUTPARAMTYPE)
        when (itemLayoutParamType) {
            TYPE_HEIGHT_MATCH_PARENT -> layoutParams = ConstraintLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            TYPE_HEIGHT_WRAP_CONTENT -> layoutParams = ConstraintLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        }

        // obtain builds the display model, and every binding step below reads from this item.
        val item = CartInterstitialDisplayItem.obtain(entity)

        // The height is overridden with layoutHeight converted by toInt. The params are reassigned
        // only when the height differs, because assigning layoutParams requests a new layout.
        item.localEntity.layoutHeight?.let {
            if (rootView.layoutParams.height != it.toInt()) {
                rootView.layoutParams = rootView.layoutParams.apply {
                    height = it.toInt()
                }
            }
        }

        // 상품명
        CartUtil.setTextAttributes(binding.title, item.name)

        // 가격
        val priceInfos = item.displayPriceTexts
        // An empty price text list hides the discount view; otherwise the view is shown and
        // filled.
        if (priceInfos.isEmpty()) {
            binding.discount.setVisibility(View.GONE)
        } else {
            binding.discount.setVisibility(View.VISIBLE)
            CartUtil.setTextAttributes(binding.discount, priceInfos)
        }
        CartUtil.setTextAttributes(binding.discount, item.displayPriceTexts)

        // 판매가
        CartUtil.setTextAttributes(binding.finalPrice, item.finalPriceText)

        // 썸네일, 배송 이미지
        if (isDragVersion && UIAccelerateTool.isAbTestEnabled()) {
            // In drag mode with the UIAccelerateTool test on, both images go through applyImageVO.
            // In drag mode with the test off, neither branch runs and no image is bound.
            UIAccelerateTool.applyImageVO(binding.thumbnail, item.image)
            UIAccelerateTool.applyImageVO(binding.deliveryImg, item.badgeImage)
        } else if (!isDragVersion) {
            // Outside drag mode, the thumbnail load is wrapped by a LatencyManager listener keyed
            // by the image URL, and the delivery badge is bound plainly.
            CartUtil.bindImageWithTintListener(
                binding.thumbnail,
                item.image,
                LatencyManager.create().wrapListenerWithoutPage(item.image?.url, binding.thumbnail))
            CartUtil.bindImage(binding.deliveryImg, item.badgeImage)
        }

        // binding SDUI 가격
        if (CartABTestMap.isSduiPriceEnabled()) {
            // This step must follow the plain price and image binding. When bindSduiPriceInfo
            // leaves the SDUI view visible, the discount, final price and delivery image are
            // hidden, and running it earlier would let the discount be shown again.
            binding.sduiPriceInfo.bindSduiPriceInfo(ActivityUtil.findActivity(context), entity.sduiPrice)
            if (binding.sduiPriceInfo.visibility == View.VISIBLE) {
                binding.discount.setGone()
                binding.finalPrice.setGone()
                binding.deliveryImg.setGone()
            }
        }

        setStarRating(item)

        // isQvFlag is checked first, so it wins over isQatcFlag when both are set. Without it, the
        // quick-view button is hidden, and isQatcFlag swaps the bottom area for the QATC picker.
        if (item.isQvFlag) {
            if (isDragVersion && UIAccelerateTool.isAbTestEnabled()) {
                // do nothing
            } else {
                bindQuickViewButton(item)
            }
            bindBottomArea(item)
        } else {
            binding.buttonCircularFoldable.setGone()
            if (item.isQatcFlag) {
                binding.bottomButtonLayout.setGone()
                setQatcButton(item)
            } else {
                bindBottomArea(item)
            }
        }

        bindBrandAuthenticity(item)

        // The drag card gets none of these three listeners; all three route to onItemClick with
        // the tapped view.
        if (!isDragVersion) {
            ClickHookDispatcher.setOnClickListener(binding.thumbnail) {
                onItemClick(item, it)
            }
            ClickHookDispatcher.setOnClickListener(binding.title) {
                onItemClick(item, it)
            }
            ClickHookDispatcher.setOnClickListener(binding.root) {
                onItemClick(item, it)
            }
        }

        return this
    }
}
