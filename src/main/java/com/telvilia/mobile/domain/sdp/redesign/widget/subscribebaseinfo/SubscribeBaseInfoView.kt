/*
 * Shows a product's subscription summary: its name, sale and subscription prices, a benefit
 * button, the delivery badge and company, and a quantity picker. bind first hides the listed
 * views, then runs one helper for each non-null section of the entity. A quantity change is posted
 * as a request parameter on a LiveDataBus channel. That channel is keyed by the page event, the
 * context's instance id and, for fragment-scoped events, the context info. Raising the quantity
 * past the buyable limit shows a toast from the picker's intercept hook.
 */
package com.telvilia.mobile.domain.sdp.redesign.widget.subscribebaseinfo

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import com.telvilia.mobile.commonui.widget.commonlist.event.ViewEventSender
import com.telvilia.mobile.commonui.widget.list.viewholder.IViewHolder
import com.telvilia.mobile.domain.checkout.common.util.LiveDataBus
import com.telvilia.mobile.domain.sdp.R
import com.telvilia.mobile.domain.sdp.common.model.dto.ActionInfo
import com.telvilia.mobile.domain.sdp.common.util.SdpTextUtil
import com.telvilia.mobile.domain.sdp.databinding.ProductDetailViewSubscribeBaseinfoBinding
import com.telvilia.mobile.domain.sdp.redesign.dto.ItemBasicInfo
import com.telvilia.mobile.domain.sdp.redesign.dto.ItemDeliveryInfo
import com.telvilia.mobile.domain.sdp.redesign.dto.ItemQuantityInfo
import com.telvilia.mobile.domain.sdp.redesign.dto.PriceInfo
import com.telvilia.mobile.domain.sdp.redesign.dto.RequestParamInfo
import com.telvilia.mobile.domain.sdp.redesign.dto.SubscribeBaseInfoEntity
import com.telvilia.mobile.domain.sdp.redesign.event.annotation.ProductDetailEvent
import com.telvilia.mobile.domain.sdp.redesign.event.fragment.PageEvent
import com.telvilia.mobile.domain.sdp.redesign.latency.ProductDetailInstanceManager
import com.telvilia.mobile.domain.sdp.redesign.utility.ContextEventHelper
import com.telvilia.mobile.domain.sdp.redesign.utility.ProductDetailUtil
import com.telvilia.mobile.foundation.util.L
import com.telvilia.mobile.foundation.util.view.ToastUtil
import com.telvilia.mobile.foundation.util.view.dpToPx
import com.telvilia.mobile.rds.parts.QuantityPicker
import java.util.Locale

class SubscribeBaseInfoView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr), IViewHolder<SubscribeBaseInfoEntity>, ContextEventHelper {

    private val binding: ProductDetailViewSubscribeBaseinfoBinding

    init {
        binding = ProductDetailViewSubscribeBaseinfoBinding.inflate(LayoutInflater.from(context), this)
        layoutParams = ConstraintLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)

        val padding = dpToPx(16, context)
        // Only horizontal padding of 16dp is applied; the top and bottom stay zero.
        setPadding(padding, 0, padding, 0)
    }

    override fun bind(item: SubscribeBaseInfoEntity?, viewEventSender: ViewEventSender?) {
        // Every bind starts from the listed views hidden, so a field the helpers below do not
        // touch for this entity stays hidden.
        hideAllViews()

        item?.entity?.let { entity ->
            entity.itemBasicInfo?.let { basicInfo ->
                bindBasicInfo(basicInfo)
            }

            entity.priceInfo?.let { priceInfo ->
                bindPriceInfo(priceInfo)
            }

            // The benefit is passed to the helper even when it is null, unlike the other sections,
            // which are skipped when null.
            ProductDetailUtil.bindTextButton(binding.subscribeBenefit, entity.subscribeBenefit)

            // The delivery badge can be loaded by the basic, price and delivery sections in that
            // order. A non-null badge here therefore wins over the other two.
            entity.deliveryInfo?.let { deliveryInfo ->
                bindDeliveryInfo(deliveryInfo)
            }

            entity.quantityPicker?.let { itemQuantityInfo ->
                bindQuantityInfo(itemQuantityInfo)
            }
        }
    }

    /**
     * Nothing is prepared here; the view state is reset in bind through hideAllViews.
     */
    override fun prepare(item: SubscribeBaseInfoEntity?) {
    }

    private fun hideAllViews() {
        binding.itemName.visibility = View.GONE // product name
        binding.discountRate.visibility = View.GONE // discount rate
        binding.originalPrice.visibility = View.GONE // original price
        binding.salePrice.visibility = View.GONE // sale price
        binding.saleUnitPrice.visibility = View.GONE // sale unit price
        binding.salePriceTitle.visibility = View.GONE // sale price title
        binding.finalPrice.visibility = View.GONE // final price
        binding.finalUnitPrice.visibility = View.GONE // final unit price
        binding.finalPriceTitle.visibility = View.GONE // final price title
        binding.subscribeBenefit.visibility = View.GONE // subscribe benefit text button
        binding.deliveryCompany.visibility = View.GONE // delivery company text button
        binding.deliveryBadge.visibility = View.GONE // delivery badge
    }

    private fun bindBasicInfo(basicInfo: ItemBasicInfo) {
        // 상품명
        SdpTextUtil.setTextAttributes(binding.itemName, basicInfo.itemName)
        // 아이템 배지
        basicInfo.deliveryBadge?.let { deliveryBadge ->
            ProductDetailUtil.loadImage(binding.deliveryBadge, deliveryBadge, null)
        }
    }

    private fun bindPriceInfo(priceInfo: PriceInfo) {
        // 할인율
        SdpTextUtil.setTextAttributes(binding.discountRate, priceInfo.discountRate)
        // 정상가
        SdpTextUtil.setTextAttributes(binding.originalPrice, priceInfo.originalPrice)
        // 판매가
        SdpTextUtil.setTextAttributes(binding.salePrice, priceInfo.salePrice)
        // 판매가 단위가격
        SdpTextUtil.setTextAttributes(binding.saleUnitPrice, priceInfo.saleUnitPrice)
        // 판매가 타이틀
        SdpTextUtil.setTextAttributes(binding.salePriceTitle, priceInfo.salePriceTitle)
        // 구독가
        SdpTextUtil.setTextAttributes(binding.finalPrice, priceInfo.finalPrice)
        // 구독가 단위가격
        SdpTextUtil.setTextAttributes(binding.finalUnitPrice, priceInfo.finalUnitPrice)
        // 구독가 타이틀
        SdpTextUtil.setTextAttributes(binding.finalPriceTitle, priceInfo.finalPriceTitle)
        // 총 {n}% 할인
        SdpTextUtil.setTextAttributes(binding.subscribeDiscount, priceInfo.subscribeDiscount)
        // 아이템 혜택
        priceInfo.finalDeliveryBadge?.let { finalDeliveryBadge ->
            ProductDetailUtil.loadImage(binding.deliveryBadge, finalDeliveryBadge, null)
        }
    }

    private fun bindDeliveryInfo(deliveryInfo: ItemDeliveryInfo) {
        // 아이템 배지
        deliveryInfo.deliveryBadge?.let { deliveryBadge ->
            ProductDetailUtil.loadImage(binding.deliveryBadge, deliveryBadge, null)
        }
        // 배송업체
        ProductDetailUtil.bindTextButton(binding.deliveryCompany, deliveryInfo.deliveryCompany)
    }

    private fun bindQuantityInfo(quantityInfo: ItemQuantityInfo) {
        binding.quantityPicker.apply {
            // The upper bound is one above the buyable limit: for example, 5 gives 6, and a null
            // limit gives 1.
            maximumValue = (quantityInfo.buyableQuantity ?: 0) + 1
            // The value is assigned only when it differs, so a rebind with the same quantity
            // leaves the picker's value untouched. A null quantity counts as 0.
            if (value != quantityInfo.quantity ?: 0) {
                value = quantityInfo.quantity ?: 0
            }

            // Each bind installs a fresh listener that captures this entity's quantityInfo, so
            // both the action and the limit follow the latest item.
            setListener(object : QuantityPicker.QuantityPickerListener {
                override fun onValueChanged(quantityPicker: QuantityPicker, quantity: Int) {
                    onQuantityChanged(quantityInfo.action, quantity)
                }

                // Returns true, after a toast, once newQuantity exceeds buyableQuantity.
                override fun interceptValueChange(quantityPicker: QuantityPicker, currentQuantity: Int, newQuantity: Int): Boolean {
                    return checkBuyableQuantity(quantityInfo.buyableQuantity, newQuantity)
                }
            })
        }
    }

    private fun onQuantityChanged(action: ActionInfo?, number: Int) {
        // The quantity is sent as a string, so 3 becomes the entry quantity to "3".
        val stringObjectMap = mapOf(Pair("quantity", number.toString()))
        val requestParamInfo = RequestParamInfo(stringObjectMap, action)
        // Only the reference's name, updateRequestParams, is used, as the middle part of the event
        // key.
        val callable = PageEvent::updateRequestParams
        var liveData: LiveDataBus.BusMutableLiveData<Any>? = null
        // With a zero hash no key can be built, so the error is logged, liveData stays null and
        // nothing is posted.
        if (getContextHash() == 0) {
            L.error("EventHelper", "Invalid context hash")
        } else {
            val uid = ProductDetailInstanceManager.instanceIdFor(getContextHash())
            // The key joins PageEvent's canonical class name, the method name and uid with
            // slashes.
            var eventKey = PageEvent::class.java.canonicalName + "/" + callable.name + "/" + uid
            // The ProductDetailEvent annotation on PageEvent sets the scope; without it, or with
            // any scope other than SCOPE_FRAGMENT, the key keeps three parts.
            val annotation = PageEvent::class.java.getAnnotation(ProductDetailEvent::class.java)
            // fragment-scoped events are keyed per fragment as well
            if (annotation?.scope == "SCOPE_FRAGMENT") {
                eventKey = eventKey + "/" + getContextInfo()
            }
            L.debug(
                "EventHelper",
                javaClass.simpleName + " post " + PageEvent::class.java.simpleName + "::" + callable.name +
                    " [" + eventKey + "]"
            )
            // The as? cast gives null if the bus returns another type, and postValue is then
            // skipped.
            liveData = LiveDataBus.getInstance().with(eventKey) as? LiveDataBus.BusMutableLiveData<Any>
        }
        // LiveData.postValue hands the value over for delivery on the main thread.
        liveData?.postValue(requestParamInfo)
    }

    private fun checkBuyableQuantity(buyableQuantity: Int?, newQuantity: Int): Boolean {
        // With a limit of 5, a newQuantity of 6 shows the toast and returns true. A newQuantity of
        // 5, or a null limit, returns false.
        if (buyableQuantity != null && newQuantity > buyableQuantity) {
            // The message resource is formatted with the Korean locale and the limit as its
            // argument.
            ToastUtil.show(context, String.format(Locale.KOREA, context.getString(R.string.msg_option_max_per_person_error), buyableQuantity), false)
            return true
        }

        return false
    }
}
