/*
 * Renders the price block of a product detail list: discount rate, sale and final prices, delivery
 * notes, applied discounts and banners, and an optional message box. bindView fills each section
 * from PriceEntity.entity and hides any section whose data is null. It can also wire a
 * price-policy popup. When the entity has a policy icon, most price views get a click listener. A
 * click opens a dialog listing one PricePolicyItemView per policy entry and sends the icon
 * action's log. initView only sets padding, and all content comes from bindView.
 */
package com.telvilia.mobile.domain.sdp.redesign.widget.price

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import com.telvilia.mobile.common.dto.widget.MessageBoxVO
import com.telvilia.mobile.common.logger.facade.ComponentLogFacade
import com.telvilia.mobile.commonui.architecture.activity.ActivityUtil
import com.telvilia.mobile.commonui.rds.MessageBoxUtil
import com.telvilia.mobile.commonui.rds.RdsStyleUtil
import com.telvilia.mobile.commonui.widget.commonlist.event.ViewEventSender
import com.telvilia.mobile.commonui.widget.dialog.CommonDialog
import com.telvilia.mobile.commonui.widget.list.viewholder.IViewHolder
import com.telvilia.mobile.domain.sdp.R
import com.telvilia.mobile.domain.sdp.common.util.SdpTextUtil
import com.telvilia.mobile.domain.sdp.databinding.ProductDetailViewPriceBinding
import com.telvilia.mobile.domain.sdp.redesign.dto.PriceEntity
import com.telvilia.mobile.domain.sdp.redesign.dto.PriceInfo
import com.telvilia.mobile.domain.sdp.redesign.dto.PricePolicyInfo
import com.telvilia.mobile.domain.sdp.redesign.utility.ProductDetailUtil
import com.telvilia.mobile.domain.sdp.redesign.widget.discountbanneritem.DiscountBannerItemView
import com.telvilia.mobile.domain.sdp.redesign.widget.discountitem.DiscountItemView
import com.telvilia.mobile.foundation.util.view.dpToPx
import com.telvilia.mobile.rds.units.MessageBox

class PriceView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0,
) : ConstraintLayout(context, attrs, defStyle), IViewHolder<PriceEntity> {
    private val binding = ProductDetailViewPriceBinding.inflate(LayoutInflater.from(context), this)

    init {
        this.layoutParams = LayoutParams(ConstraintLayout.LayoutParams.MATCH_PARENT, ConstraintLayout.LayoutParams.WRAP_CONTENT)
    }

    /**
     * A null item or a null entity hides the whole view. Otherwise the view is set visible again,
     * because an earlier bind may have hidden it.
     */
    override fun bindView(item: PriceEntity?, viewEventSender: ViewEventSender?) {
        item?.entity?.apply {
            this@PriceView.visibility = View.VISIBLE

            priceInfo?.let { bindPriceInfo(it) }
            priceInfo?.let { updateCcidPriceMargins(it) }
            // bindPricePolicyIcon returns Unit, so this fallback runs only when pricePolicyInfo
            // itself is null.
            pricePolicyInfo?.let { bindPricePolicyIcon(it) } ?: run {
                binding.pricePolicyIcon.visibility = View.GONE
            }
            // The lambda ends in an assignment and yields Unit, so the GONE branch runs only for a
            // null messageBox.
            messageBox?.let {
                showMessageBox(it)
                binding.messageBoxLayout.visibility = View.VISIBLE
            } ?: run {
                binding.messageBoxLayout.visibility = View.GONE
            }
        } ?: run {
            visibility = View.GONE
        }
    }

    override fun initView(item: PriceEntity?) {
        // round(16f).toInt() is 16, so the left, top and right padding are 16 dp in pixels. The
        // bottom padding is 0.
        val padding = dpToPx(kotlin.math.round(16f).toInt(), context)
        this.setPadding(padding, padding, padding, 0)
    }

    /**
     * Spacing depends on whether a post-CCID price is shown. With one, the discount layout gets 2
     * dp and the final description gets 4 dp. Without one, they get 6 dp and 0 dp.
     */
    private fun updateCcidPriceMargins(priceInfo: PriceInfo) {
        priceInfo.postCcidPrice?.let {
            (binding.appliedDiscountLayout.layoutParams as? LayoutParams)?.apply {
                topMargin = dpToPx(2, context)
            }
            (binding.finalPriceDescription.layoutParams as? LayoutParams)?.apply {
                topMargin = dpToPx(4, context)
            }
        } ?: run {
            (binding.appliedDiscountLayout.layoutParams as? LayoutParams)?.apply {
                topMargin = dpToPx(6, context)
            }
            (binding.finalPriceDescription.layoutParams as? LayoutParams)?.apply {
                topMargin = dpToPx(0, context)
            }
        }
    }

    private fun showMessageBox(messageBox: MessageBoxVO) {
        // Clears the children first, so binding again replaces the tail and the box instead of
        // stacking duplicates.
        binding.messageBoxLayout.removeAllViews()

        // Builds the small arrow tail with a 24 dp left inset and flips it 180 degrees.
        val messageBoxTail = ImageView(context)
        LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT).apply {
            leftMargin = dpToPx(24, messageBoxTail.context)
            messageBoxTail.layoutParams = this
        }
        messageBoxTail.setImageResource(com.telvilia.mobile.commonui.R.drawable.common_ic_spanned_tooltip_arrow)
        messageBoxTail.rotation = 180f
        // Tints the tail with a fixed color. If parsing throws, it falls back to white.
        val color = try {
            Color.parseColor("#eaf0ff")
        } catch (e: Exception) {
            Color.parseColor("#ffffff")
        }
        messageBoxTail.imageTintList = ColorStateList.valueOf(color)

        // The box's style comes from the VO's rdsComponent, and MessageBoxUtil fills its content.
        val messageBoxView = MessageBox.create(context, RdsStyleUtil.getStyle(messageBox.rdsComponent)).apply {
            MessageBoxUtil.bind(this, messageBox, true)
        }

        // The tail is added first, so in the container's child order it comes before the box.
        binding.messageBoxLayout.addView(messageBoxTail)
        binding.messageBoxLayout.addView(messageBoxView)
    }

    /**
     * Each text or image goes through a shared helper with the matching PriceInfo field. Those
     * helpers decide how a null field is shown.
     */
    private fun bindPriceInfo(priceInfo: PriceInfo) {
        SdpTextUtil.setTextAttributes(binding.discountRate, priceInfo.discountRate)
        SdpTextUtil.setTextAttributes(binding.originalPrice, priceInfo.originalPrice)
        SdpTextUtil.setTextAttributes(binding.salePrice, priceInfo.salePrice)
        SdpTextUtil.setTextAttributes(binding.saleUnitPrice, priceInfo.saleUnitPrice)
        SdpTextUtil.setTextAttributes(binding.salePriceTitle, priceInfo.salePriceTitle)
        SdpTextUtil.setTextAttributes(binding.finalPrice, priceInfo.finalPrice) // 최종 금액 설정
        SdpTextUtil.setTextAttributes(binding.finalUnitPrice, priceInfo.finalUnitPrice)
        SdpTextUtil.setTextAttributes(binding.finalPriceTitle, priceInfo.finalPriceTitle)

        SdpTextUtil.setTextAttributes(binding.finalPriceDescription, priceInfo.finalPriceDescription)
        SdpTextUtil.setTextAttributes(binding.salePriceDeliveryDescription, priceInfo.saleDeliveryDescription)
        SdpTextUtil.setTextAttributes(binding.deliveryDescription, priceInfo.finalDeliveryDescription)
        SdpTextUtil.setTextAttributes(binding.postCcidPrice, priceInfo.postCcidPrice)
        ProductDetailUtil.loadImage(binding.deliveryBadge, priceInfo.finalDeliveryBadge, null)
        ProductDetailUtil.bindImageButton(binding.salePriceInfoIcon, priceInfo.salePriceInfoIcon)
        ProductDetailUtil.bindImageButton(binding.finalPriceInfoIcon, priceInfo.finalPriceInfoIcon)

        // A null list hides the layout. An empty list leaves it visible but with no children. Old
        // items are removed before each rebind.
        priceInfo.appliedDiscounts?.let {
            binding.appliedDiscountLayout.removeAllViews()
            it.forEach { benefitInfo ->
                DiscountItemView(context).apply {
                    setData(benefitInfo)
                    binding.appliedDiscountLayout.addView(this)
                }
            }
            binding.appliedDiscountLayout.visibility = View.VISIBLE
        } ?: run {
            binding.appliedDiscountLayout.visibility = View.GONE
        }

        // Same rules as the applied discounts. A null list hides the banner layout, and any list
        // rebuilds it from scratch.
        priceInfo.appliedDiscountBanner?.let {
            binding.appliedDiscountBannerLayout.removeAllViews()
            it.forEach { bannerInfo ->
                DiscountBannerItemView(context).apply {
                    setData(bannerInfo)
                    binding.appliedDiscountBannerLayout.addView(this)
                }
            }
            binding.appliedDiscountBannerLayout.visibility = View.VISIBLE
        } ?: run {
            binding.appliedDiscountBannerLayout.visibility = View.GONE
        }
    }

    /**
     * Click listeners are attached only when a policy icon exists. Without one, the icon is hidden
     * and no listener is set here.
     */
    private fun bindPricePolicyIcon(pricePolicyInfo: PricePolicyInfo) {
        pricePolicyInfo.pricePolicyIcon?.let { pricePolicyIcon ->
            ProductDetailUtil.bindImageButton(binding.pricePolicyIcon, pricePolicyIcon)
            bindPriceClickListeners(pricePolicyInfo)
        } ?: run {
            binding.pricePolicyIcon.visibility = View.GONE
        }
    }

    /**
     * All twelve views (texts, delivery badge and the icon) open the same popup with the same
     * pricePolicyInfo.
     */
    private fun bindPriceClickListeners(pricePolicyInfo: PricePolicyInfo) {
        setPricePolicyClickListener(binding.discountRate, pricePolicyInfo)
        setPricePolicyClickListener(binding.originalPrice, pricePolicyInfo)
        setPricePolicyClickListener(binding.salePrice, pricePolicyInfo)
        setPricePolicyClickListener(binding.saleUnitPrice, pricePolicyInfo)
        setPricePolicyClickListener(binding.salePriceTitle, pricePolicyInfo)
        setPricePolicyClickListener(binding.salePriceDeliveryDescription, pricePolicyInfo)
        setPricePolicyClickListener(binding.finalPrice, pricePolicyInfo)
        setPricePolicyClickListener(binding.finalUnitPrice, pricePolicyInfo)
        setPricePolicyClickListener(binding.finalPriceTitle, pricePolicyInfo)
        setPricePolicyClickListener(binding.deliveryDescription, pricePolicyInfo)
        setPricePolicyClickListener(binding.deliveryBadge, pricePolicyInfo)
        setPricePolicyClickListener(binding.pricePolicyIcon, pricePolicyInfo)
    }

    @SuppressLint("InflateParams")
    private fun setPricePolicyClickListener(
        view: View,
        pricePolicyInfo: PricePolicyInfo,
    ) {
        // The click handler passes this PriceView as the source of the context for the popup.
        view.setOnClickListener {
            showPricePolicyPopup(this, pricePolicyInfo, it)
        }
    }

    companion object {
        /**
         * Stops early with no dialog and no log if there is no activity or it is finishing. It
         * also stops early if the layout is not a ConstraintLayout or lacks the contents
         * container.
         */
        private fun showPricePolicyPopup(callback: PriceView, pricePolicyInfo: PricePolicyInfo, v: View) {
            val context = callback.context ?: return

            val activity = ActivityUtil.getActivity(context)
            if (activity == null || activity.isFinishing) return

            // Inflated with no parent, because the dialog becomes the host.
            val popupView = activity.layoutInflater.inflate(R.layout.product_detail_view_popup_price_policy, null, false) as? ConstraintLayout ?: return
            val contentsView = popupView.findViewById<LinearLayout>(R.id.contents)

            if (contentsView == null) {
                return
            }

            contentsView.removeAllViews()

            // A null policy list stops here, before any dialog or log. An empty list still shows a
            // dialog with no rows.
            val pricePolicy = pricePolicyInfo.pricePolicy ?: return
            pricePolicy.forEach {
                PricePolicyItemView(context).apply {
                    setData(it)
                    contentsView.addView(this)
                }
            }

            // If createDialog returns null, nothing is shown, but the log below is still sent.
            val popup = CommonDialog.createDialog(activity, popupView)
            popup?.apply {
                popup.show()

                // The close button is wired only after show() and only when a dialog exists.
                // Tapping it dismisses that dialog.
                val closeView = popupView.findViewById<View>(R.id.close)
                closeView.setOnClickListener {
                    dismissDialog(popup, it)
                }
            }

            // Sends the logging payload of the icon's action each time the popup path gets this
            // far.
            ComponentLogFacade.sendLog(pricePolicyInfo.pricePolicyIcon?.action?.logging)
        }

        private fun dismissDialog(popup: Dialog, v: View) {
            popup.dismiss()
        }
    }
}
