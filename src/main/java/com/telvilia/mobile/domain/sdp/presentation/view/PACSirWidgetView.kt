/*
 * Renders one item card from a PACSirWidgetEntity: header, image, title, price, shipping and
 * delivery text, a tap action on the whole card and an optional quick add-to-cart button.
 * bindEntity stores the entity and runs every bind step; each text or image view is hidden when
 * its value is null. The add-to-cart click reads the stored entity and the proxy set through
 * setCommonListSirItemProxy at tap time, so both must be set before the tap. The proxy's cart
 * response then rebinds the button with the new quantity. The card's background switches between a
 * flat full-width look and an inset rounded one, depending on whether add-to-cart is available.
 */
package com.telvilia.mobile.domain.sdp.presentation.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.telvilia.front.datamodel.common.definition.action.ActionVO
import com.telvilia.front.datamodel.common.definition.rds.elements.ImageVO
import com.telvilia.front.datamodel.common.definition.rds.misc.RdsTextViewVO
import com.telvilia.mobile.common.clickhook.ClickHookDispatcher
import com.telvilia.mobile.common.dto.cart.ListAddToCartVO
import com.telvilia.mobile.common.dto.logging.LoggingVO
import com.telvilia.mobile.common.logger.facade.ComponentLogFacade
import com.telvilia.mobile.commonui.action.CommonActionHandler
import com.telvilia.mobile.commonui.widget.image.RoundedImageView
import com.telvilia.mobile.domain.cart.common.dto.CartResponseDTO
import com.telvilia.mobile.domain.sdp.R
import com.telvilia.mobile.domain.sdp.databinding.SdpPacSirWidgetBinding
import com.telvilia.mobile.domain.sdp.dto.PACSirWidgetEntity
import com.telvilia.mobile.domain.sdp.dto.SirQATCActionVO
import com.telvilia.mobile.domain.sdp.presentation.scopedmodule.CommonListPopupSirProxy
import com.telvilia.mobile.rds.extension.ImageViewUtil
import com.telvilia.mobile.rds.extension.TextViewUtil
import com.telvilia.mobile.rds.parts.util.dpToPxRounded
import com.telvilia.mobile.rds.parts.util.setGone
import com.telvilia.mobile.rds.parts.util.setVisible

class PACSirWidgetView : ConstraintLayout {

    /**
     * Inflating with attachToParent set to true adds the layout's views as children of this view
     * during construction.
     */
    private val binding = SdpPacSirWidgetBinding.inflate(LayoutInflater.from(context), this, true)

    private var entity: PACSirWidgetEntity? = null
    private var commonListProxy: CommonListPopupSirProxy? = null
    /**
     * Entity and proxy are read when tapped, not when this listener is made, so it always uses the
     * latest bound entity. Before any bindEntity call a tap does nothing. With no proxy set, no
     * cart call is made but the click log is still sent.
     */
    val clickListener = OnClickListener {
        val tempEntity = entity ?: return@OnClickListener
        // The proxy's callback passes the cart response back so the button shows the updated
        // quantity.
        commonListProxy?.actionSirItemAddToCart(tempEntity) { cartResponse -> updateCartQuantity(cartResponse) }
        ComponentLogFacade.sendClickLogs(tempEntity.qatcAction?.logging)
    }

    constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : super(context, attrs, defStyleAttr) {
        // Defaults to full width with height wrapping the content.
        layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
    }

    /**
     * When action is null, no listener is set here.
     */
    private fun bindActionClick(action: ActionVO?, logging: LoggingVO?) {
        if (action != null) {
            ClickHookDispatcher.setOnClickListener(binding.root) {
                CommonActionHandler.handleAction(binding.root.context, action)
                ComponentLogFacade.sendClickLogs(logging)
            }
        }
    }

    private fun updateBackground(entity: PACSirWidgetEntity) {
        // Only the six display fields count; a card that has only qatcAction or action still hides
        // its background and spacer.
        val noData = entity.widgetHeader == null && entity.imageInfo == null && entity.itemPriceInfo == null
                && entity.itemTitleInfo == null && entity.shippingFeeInfo == null && entity.deliveryInfo == null
        if (noData) {
            setGone(binding.backgroundView)
            setGone(binding.space)
        } else {
            // With quick add-to-cart the background spans the full width without rounded corners
            val noMarginBackground = entity.qatcAction?.productId != null && entity.qatcAction?.vendorItemId  != null
            // This is the same check bindQatc uses to show the add-to-cart button, so the flat
            // background appears exactly when the button does.
            if (noMarginBackground) {
                val layoutParams = binding.backgroundView.layoutParams as? LayoutParams
                layoutParams?.marginEnd = 0
                layoutParams?.marginStart = 0
                // Start and end margins are set as well as left and right because start and end
                // take precedence when they are resolved.
                layoutParams?.setMargins(0, 0, 0, 0)
                // Clearing the rounded drawable first makes the flat color replace it entirely.
                binding.backgroundView.background = null
                binding.backgroundView.setBackgroundColor(ContextCompat.getColor(context, R.color.rds_bluegray_100))
            } else {
                // For example, at a density of 2.0 this gives 32px on the sides and 24px at the
                // top.
                val leftRightMargin = dpToPxRounded(context, 16)
                val topMargin = dpToPxRounded(context, 12)
                val layoutParams = binding.backgroundView.layoutParams as? LayoutParams
                layoutParams?.marginEnd = leftRightMargin
                layoutParams?.marginStart = leftRightMargin
                layoutParams?.setMargins(0, topMargin, 0, 0)
                binding.backgroundView.background = ContextCompat.getDrawable(context, R.drawable.common_bg_rect_gray_round_4dp)
            }
        }
    }

    private fun bindQatc(action: SirQATCActionVO?) {
        if (action?.productId != null && action.vendorItemId != null) {
            setVisible(binding.itemQatc)
            ClickHookDispatcher.setOnClickListener(binding.itemQatc, clickListener)
        } else {
            setGone(binding.itemQatc)
        }
    }

    private fun bindTextView(textView: TextView, vo: RdsTextViewVO?) {
        if (vo == null) {
            setGone(textView)
        } else {
            setVisible(textView)
            TextViewUtil.bindTextView(textView, vo)
        }
    }

    fun bindImage(imageView: RoundedImageView, vo: ImageVO?) {
        if (vo == null) {
            setGone(imageView)
        } else {
            setVisible(imageView)
            ImageViewUtil.loadImageWithOptions(
                imageView, vo
            )
        }
    }

    /**
     * The button is rebound only when both the quantity and the maximum are present. Adding stays
     * enabled while quantity is below the maximum: 2 of 3 gives true, 3 of 3 gives false. The same
     * clickListener is passed again so later taps keep working.
     */
    private fun updateCartQuantity(cartResponse: CartResponseDTO) {
        cartResponse.cartItemQuantity?.let { addedQuantity ->
            cartResponse.maximumBuyForPerson?.let { maxQuantity ->
                binding.itemQatc.bindWithClickListener(
                    ListAddToCartVO(addedQuantity, maxQuantity, addedQuantity < maxQuantity, cartResponse.cartItemId),
                    clickListener,
                    true,
                    false,
                )
            }
        }
    }

    fun bindEntity(entity: PACSirWidgetEntity) {
        // The entity is stored before anything else so that clicks read the newly bound item.
        this.entity = entity
        updateBackground(entity)
        bindTextView(binding.tvHeader, entity.widgetHeader)
        bindImage(binding.ivItemImage, entity.imageInfo)
        bindTextView(binding.tvItemTitle, entity.itemTitleInfo)
        bindTextView(binding.tvItemPrice, entity.itemPriceInfo)
        bindTextView(binding.tvShippingInfo, entity.shippingFeeInfo)
        bindTextView(binding.tvDeliveryInfo, entity.deliveryInfo)
        bindQatc(entity.qatcAction)
        bindActionClick(entity.action, entity.logging)
    }

    fun setCommonListSirItemProxy(proxy: CommonListPopupSirProxy) {
        this.commonListProxy = proxy
    }
}
