/*
 * Renders a compact product card from a ProductVitaminEntity. bindProduct is the only public entry
 * point: with no display item it hides the whole view, and otherwise it shows the view and runs a
 * private binder for each section. Each binder sets the visibility of its own child views, so the
 * same instance can be rebound to other data without stale sections staying on screen. Cart clicks
 * go through lazyProductVitaminProxy, which the host sets. The price binder must run after the
 * badge binder, because it may hide the badge.
 */
package com.telvilia.mobile.domain.sdp.business.commonlistpopup.presentation.view.widget

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.telvilia.front.datamodel.common.definition.protocol.UDynamicLayoutVO
import com.telvilia.front.datamodel.common.definition.protocol.UWidgetVO
import com.telvilia.front.datamodel.common.definition.rds.dynamiclayout.FlexBoxVO
import com.telvilia.mobile.common.dto.product.DisplayItemVO
import com.telvilia.mobile.common.dto.product.ProductVitaminEntity
import com.telvilia.mobile.common.dto.product.displayitem.PastPurchasedInfoVO
import com.telvilia.mobile.common.logger.facade.ComponentLogFacade
import com.telvilia.mobile.common.tti.LatencyManager
import com.telvilia.mobile.common.util.FontScaleInfoProvider
import com.telvilia.mobile.commonui.nova.bindWidget
import com.telvilia.mobile.commonui.rds.productunit.extension.sdui2
import com.telvilia.mobile.commonui.widget.commonlist.handler.ProductVitaminProxy
import com.telvilia.mobile.commonui.widget.commonlist.template.binder.DependenciesProviderImpl
import com.telvilia.mobile.commonui.widget.commonlist.template.dynamicviewbinder.bindFlexLayoutWithDefaults
import com.telvilia.mobile.domain.sdp.R
import com.telvilia.mobile.domain.sdp.databinding.ItemPacProductUnitSmallViewBinding
import com.telvilia.mobile.foundation.util.view.ActivityUtil
import com.telvilia.mobile.image.loader.ImageLoader
import com.telvilia.mobile.implicitlogging.logImplicitClick
import com.telvilia.mobile.rds.extension.dynamiclayout.bindDataModel
import com.telvilia.mobile.rds.extension.util.renderRichTextWithFlag
import com.telvilia.mobile.rds.openplatform.adapter.applyButtonConfigDefaults
import com.telvilia.mobile.rds.parts.util.dpToPxRounded
import com.telvilia.mobile.rds.parts.util.getDrawableSafely
import com.telvilia.mobile.rds.parts.util.setGone
import com.telvilia.mobile.rds.parts.util.setVisible
import kotlin.Lazy

/**
 * 상품 이미지, 제목, 가격 정보와 장바구니 버튼을 보여주는 작은 상품 유닛 뷰
 */
class PACProductUnitSmallView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Held as Lazy so the proxy is only created on the first cart click. When it is null,
     * addToCart skips the proxy call but still sends both logs.
     */
    var lazyProductVitaminProxy: Lazy<ProductVitaminProxy>? = null

    /**
     * Inflating with this as the parent attaches the layout's children directly to this
     * ConstraintLayout.
     */
    private val binding = ItemPacProductUnitSmallViewBinding.inflate(LayoutInflater.from(context), this)

    init {
        // Width is 104 dp converted to whole pixels, and height wraps content. A parent that
        // assigns its own layout params later replaces these.
        layoutParams = LayoutParams(context.dpToPxRounded(104), LayoutParams.WRAP_CONTENT)
        foreground = context.getDrawableSafely(R.drawable.ripple_list_item_bg)
    }

    /**
     * The order is the proxy call, then the click logs from addToCartInfo.logging, then an
     * implicit "add_cart" click keyed by vendorItemId.
     */
    private fun addToCart(vo: DisplayItemVO, entity: ProductVitaminEntity?) {
        lazyProductVitaminProxy?.value?.addToCart(entity)
        ComponentLogFacade.sendClickLogs(vo.addToCartInfo?.logging)
        logImplicitClick(emptyArray(), "add_cart", vo.vendorItemId)
    }

    /**
     * When addToCartInfo exists, exactly one of the two cart buttons is visible. When it is
     * absent, both are hidden.
     */
    private fun bindAddToCartButton(vo: DisplayItemVO?, entity: ProductVitaminEntity) {
        if (vo?.addToCartInfo != null) {
            // 버튼 정보가 있으면 하단 버튼을, 없으면 빠른 장바구니 버튼을 보여준다
            val buttonInfo = vo.addToCartInfo?.buttonInfo
            if (buttonInfo != null) {
                binding.btnAddToCart.setGone()
                binding.btnBottomAddToCart.setVisible()
                binding.btnBottomAddToCart.applyButtonConfigDefaults(
                    buttonInfo,
                    onClick = { _, _ ->
                        addToCart(vo, entity)
                        true
                    },
                )
            } else {
                binding.btnAddToCart.setVisible()
                binding.btnBottomAddToCart.setGone()
                binding.btnAddToCart.bindItem(
                    vo,
                    entity,
                    onClick = { addToCart(vo, entity) },
                    true,
                )
            }
        } else {
            binding.btnAddToCart.setGone()
            binding.btnBottomAddToCart.setGone()
        }
    }

    /**
     * The dynamic layout from sdui2 takes priority over the plain flexbox. Only the flexbox branch
     * sets the view visible itself; in the dynamic-layout branch, visibility is left to
     * bindFlexLayoutWithDefaults.
     */
    private fun bindBrandAuthenticity(flexBoxVO: FlexBoxVO?, uDynamicLayoutVO: UDynamicLayoutVO?) {
        if (uDynamicLayoutVO != null) {
            binding.brandAuthenticity.bindFlexLayoutWithDefaults(
                uDynamicLayoutVO,
                dependenciesProvider = DependenciesProviderImpl.createCommonProvider(context),
            )
        } else if (flexBoxVO != null) {
            binding.brandAuthenticity.bindDataModel(flexBoxVO)
            binding.brandAuthenticity.setVisible()
        } else {
            binding.brandAuthenticity.setGone()
        }
    }

    private fun bindPriceInfo(flexBoxVO: FlexBoxVO?, uWidgetVO: UWidgetVO?) {
        // The SDUI widget is bound first, and its resulting visibility then decides which price
        // view is used.
        binding.sduiPriceInfo.bindWidget(context?.let { ActivityUtil.findActivity(it) }, uWidgetVO)
        // SDUI 가격 정보가 없을 때만 기존 가격 정보를 사용한다
        if (binding.sduiPriceInfo.visibility == View.GONE) {
            binding.flexboxPriceInfo.bindDataModel(flexBoxVO)
        } else {
            binding.flexboxPriceInfo.setGone()
            // This overrides the earlier setSduiBadge call in bindProduct. The delivery badge
            // therefore stays visible only when the SDUI price view ends up GONE.
            binding.sduiBadge.setGone()
        }
    }

    /**
     * Null and empty text both hide the view. Visibility is set on every call, so a rebind clears
     * the previous state. Hidden views keep their old text.
     */
    private fun setTextOrHide(view: TextView, text: CharSequence?) {
        if (text.isNullOrEmpty()) {
            view.visibility = View.GONE
        } else {
            view.visibility = View.VISIBLE
            view.text = text
        }
    }

    private fun setProductImage(imgUrl: String?) {
        // A placeholder shows while the image loads. The target view is given a listener that
        // LatencyManager builds from the URL and that view.
        ImageLoader.newRequester()
            .load(imgUrl)
            .placeholder(R.drawable.list_loadingimage_hc)
            .into(
                binding.productImage,
                LatencyManager.create()
                    .wrapListenerWithoutPage(imgUrl, binding.productImage),
            )
    }

    private fun setPurchaseCount(pastPurchasedInfoVO: PastPurchasedInfoVO?) {
        binding.textPurchaseCount.renderRichTextWithFlag(
            richText = pastPurchasedInfoVO?.textExpression,
        )
        // 글씨 크기 설정에 따라 sp 또는 dp 단위로 적용
        if (FontScaleInfoProvider.shouldScaleFont(context)) {
            // A size in sp follows the system font scale, while dp does not. For example, at a
            // font scale of 1.3, 13 sp draws like 16.9 dp, but 13 dp stays at 13.
            binding.textPurchaseCount.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13f)
        } else {
            binding.textPurchaseCount.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 13f)
        }
    }

    private fun setSduiBadge(uWidgetVO: UWidgetVO?) {
        // The badge widget is bound to the Activity found from this view's context.
        binding.sduiBadge.bindWidget(ActivityUtil.findActivity(context), uWidgetVO)
    }

    private fun setTitleText(title: String?) {
        setTextOrHide(binding.textTitle, title)
        // 글씨 크기 설정에 따라 sp 또는 dp 단위로 적용
        if (FontScaleInfoProvider.shouldScaleFont(context)) {
            // This uses the same sp-or-dp rule as the purchase count, with a base size of 12.
            binding.textTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12f)
        } else {
            binding.textTitle.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12f)
        }
    }

    /**
     * Both a null entity and a null displayItemVO hide the whole card, and none of the binders
     * run.
     */
    fun bindProduct(productVitamin: ProductVitaminEntity?) {
        val displayItem = productVitamin?.displayItemVO
        if (displayItem != null) {
            setVisible()

            // The brand section prefers the sdui2 layout when the entity carries one.
            bindBrandAuthenticity(displayItem.brandInfoFlexBox, productVitamin.sdui2?.brandInfoFlexBox)
            setPurchaseCount(displayItem.topPastPurchasedInfo)
            setProductImage(displayItem.thumbnailSquare)
            setTitleText(displayItem.title)
            setSduiBadge(productVitamin.sduiDeliveryBadge)
            bindPriceInfo(displayItem.pricingUnitFlexbox, productVitamin.sduiPrice)
            bindAddToCartButton(displayItem, productVitamin)
        } else {
            setGone()
        }
    }

    companion object
}
