/*
 * Renders a subscription product's base info card (name, price lines, subscription benefit,
 * delivery and a quantity picker) as a list item, filled from a SubscribeBaseInfoEntity through
 * setData. setData first hides the text and badge views via reset. It then calls a bind helper
 * only for each section the model carries, in the order basic, price, benefit, delivery, quantity.
 * Changes in the quantity picker flow back out: a plus click past the limit is intercepted and
 * shows a notification from the injected style service. Accepted values are published as request
 * params on a LiveDataBus channel keyed by this product detail instance.
 */
package com.telvilia.mobile.domain.sdp.presentation.view.widget.subscribebaseinfo

import android.content.Context
import android.os.Looper
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.constraintlayout.widget.ConstraintLayout

import com.telvilia.mobile.annotation.common.CommonViewTypeInList
import com.telvilia.mobile.common.logger.facade.ErrorCollectorFacadeObject
import com.telvilia.mobile.common.module.region.DisparityComponentProviderImpl
import com.telvilia.mobile.commonui.widget.list.viewholder.IViewHolder
import com.telvilia.mobile.domain.sdp.R
import com.telvilia.mobile.domain.sdp.databinding.ProductDetailViewSubscribeBaseinfoBinding
import com.telvilia.mobile.domain.sdp.di.wiringservice.HandleBarNotificationStyleService
import com.telvilia.mobile.domain.sdp.dto.ItemBasicInfo
import com.telvilia.mobile.domain.sdp.dto.ItemDeliveryInfo
import com.telvilia.mobile.domain.sdp.dto.ItemQuantityInfo
import com.telvilia.mobile.domain.sdp.dto.PriceInfo
import com.telvilia.mobile.domain.sdp.dto.RequestParamInfo
import com.telvilia.mobile.domain.sdp.dto.SubscribeBaseInfoEntity
import com.telvilia.mobile.domain.sdp.interfaces.model.dto.ActionInfo
import com.telvilia.mobile.domain.sdp.monitoring.latency.ProductDetailInstanceManager
import com.telvilia.mobile.domain.sdp.presentation.event.annotation.ProductDetailEvent
import com.telvilia.mobile.domain.sdp.presentation.event.fragment.PageEvent
import com.telvilia.mobile.domain.sdp.presentation.view.util.LiveDataBus
import com.telvilia.mobile.domain.sdp.presentation.view.util.ProductDetailUtil
import com.telvilia.mobile.domain.sdp.presentation.view.util.SdpTextUtil
import com.telvilia.mobile.domain.sdp.util.ContextEventHelper
import com.telvilia.mobile.domain.sdp.util.QuantityPickerLoggingListener
import com.telvilia.mobile.foundation.util.L
import com.telvilia.mobile.foundation.util.view.dpToPixels
import com.telvilia.mobile.implicitlogging.ImplicitLoggingUtil
import com.telvilia.mobile.rds.parts.QuantityPicker

import dagger.hilt.android.AndroidEntryPoint

import java.util.Locale

import javax.inject.Inject

@CommonViewTypeInList(type = "PRODUCT_DETAIL_SUBSCRIBE_BASE_INFO")
@AndroidEntryPoint
class SubscribeBaseInfoView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) : ConstraintLayout(context, attrs, defStyle), IViewHolder<SubscribeBaseInfoEntity>, ContextEventHelper {

    private val binding: ProductDetailViewSubscribeBaseinfoBinding

    /**
     * Inflates the layout with this view as its parent, makes the item full width with content
     * height, and adds 16dp of padding left and right with no vertical padding.
     */
    init {
        binding = ProductDetailViewSubscribeBaseinfoBinding.inflate(LayoutInflater.from(context), this)
        this.layoutParams = ConstraintLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        val paddingSize = dpToPixels(16, context)
        setPadding(paddingSize, 0, paddingSize, 0)
    }

    /**
     * Only showErrorNotification reads this field, and as a lateinit, reading it before Hilt has
     * injected it throws UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var handleBarNotificationStyleProvider : DisparityComponentProviderImpl<HandleBarNotificationStyleService>

    /**
     * Sets the option name and, when present, loads the basic-info delivery badge; bindPriceInfo
     * and bindDeliveryInfo load into the same badge view later in setData, so their badges are
     * requested after this one.
     */
    private fun bindBasicInfo(basicInfo: ItemBasicInfo) {
        basicInfo.let {
            SdpTextUtil.setPlainText(binding.optionName, it.itemName)
            it.deliveryBadge?.let { deliveryBadge ->
                ProductDetailUtil.loadImage(binding.deliveryBadge, deliveryBadge, null)
            }
        }
    }

    /**
     * Writes every price text as given, with no formatting here, and loads the final delivery
     * badge into the shared badge view when one is present.
     */
    private fun bindPriceInfo(priceInfo: PriceInfo) {
        priceInfo.let {
            SdpTextUtil.setPlainText(binding.discountRate, it.discountRate)

            SdpTextUtil.setPlainText(binding.originalPrice, it.originalPrice)
            SdpTextUtil.setPlainText(binding.salePrice, it.salePrice)
            SdpTextUtil.setPlainText(binding.saleUnitPrice, it.saleUnitPrice)
            SdpTextUtil.setPlainText(binding.salePriceTitle, it.salePriceTitle)

            SdpTextUtil.setPlainText(binding.finalPrice, it.finalPrice)
            SdpTextUtil.setPlainText(binding.finalUnitPrice, it.finalUnitPrice)
            SdpTextUtil.setPlainText(binding.finalPriceTitle, it.finalPriceTitle)

            SdpTextUtil.setPlainText(binding.subscribeDiscount, it.subscribeDiscount)

            it.finalDeliveryBadge?.let { deliveryBadge ->
                ProductDetailUtil.loadImage(binding.deliveryBadge, deliveryBadge, null)
            }
        }
    }

    /**
     * This badge is the last of the three badge sources requested during setData; the delivery
     * company is set as styled text under the key "deliveryCompany".
     */
    private fun bindDeliveryInfo(deliveryInfo: ItemDeliveryInfo) {
        deliveryInfo.let {
            deliveryInfo.deliveryBadge?.let { deliveryBadge ->
                ProductDetailUtil.loadImage(binding.deliveryBadge, deliveryBadge, null)
            }

            ProductDetailUtil.setStyledText(binding.deliveryCompany, it.deliveryCompany, true, "deliveryCompany")
        }
    }

    private fun bindQuantityPicker(quantityInfo: ItemQuantityInfo) {
        quantityInfo.let {
            binding.quantityPicker.run {
                // The maximum is one above the buyable quantity so that a plus click can reach the
                // over-limit value and be caught by onInterceptPlusButtonClick; for example,
                // buyableQuantity 5 gives a maximum of 6, and a tap from 5 to 6 shows the error. A
                // null buyable quantity gives a maximum of 1.
                this.maximumValue = ((it.buyableQuantity ?: 0) + 1)
                // The model's quantity (0 when null) is written only when it differs from the
                // picker's current value, and this happens before the new listener is attached.
                if ((it.quantity ?: 0) != value) {
                    value = it.quantity ?: 0
                }

                // The listener is wrapped in QuantityPickerLoggingListener with the action's
                // logging data and is replaced on every bind, so its callbacks use this model's
                // buyable quantity and action.
                this.setListener(QuantityPickerLoggingListener(it.action?.logging, object : QuantityPicker.QuantityPickerListener {
                    override fun onInterceptPlusButtonClick(quantityPicker: QuantityPicker, currentValue: Int, nextValue: Int): Boolean {
                        return isQuantityExceeded(it.buyableQuantity, nextValue)
                    }

                    override fun onQuantityValueChange(quantityPicker: QuantityPicker, newValue: Int) {
                        postQuantityChanged(it.action, newValue)
                    }
                }))
            }
        }
    }

    /**
     * 최대 구매 가능 수량을 초과했을 경우 true 를 반환합니다. value 값은 현재 quantity listener 에서 넘어온 값입니다.
     */
    private fun isQuantityExceeded(buyableQuantity: Int?, value: Int): Boolean {
        // With a null limit nothing is ever exceeded; otherwise the message is formatted with the
        // limit in the default locale, and for example a limit of 3 with value 4 returns true.
        buyableQuantity?.let {
            if(value > it) {
                showErrorNotification(String.format(Locale.getDefault(), context.getString(R.string.msg_option_max_per_person_error), it))
                return true
            }
        }

        return false
    }

    /**
     * Publishes the picked quantity as the request param "quantity" (as a string, so 2 becomes
     * "2") together with the model's action, then logs an implicit click.
     */
    private fun postQuantityChanged(action : ActionInfo?, quantity : Int) {
        val requestParamInfo = RequestParamInfo(mapOf("quantity" to quantity.toString()), action)

        // Looks up the page event channel of this product detail instance and publishes the new request params on it
        val event = PageEvent::updateRequestParams
        // A contextHash of 0 from ContextEventHelper means no instance can be resolved, so nothing
        // is published, though the click below is still logged.
        val liveData = if (contextHash == 0) {
            L.d("EventHelper", "Invalid context hash")
            null
        } else {
            val instanceId = ProductDetailInstanceManager.getInstanceId(contextHash)
            // The key is PageEvent's canonical name, then "/updateRequestParams/", then the
            // instance id; when PageEvent is annotated with fragment scope, "/" and contextInfo
            // are appended so that each fragment gets its own channel.
            var key = PageEvent::class.java.canonicalName + "/" + event.name + "/" + instanceId
            if (PageEvent::class.java.getAnnotation(ProductDetailEvent::class.java)?.scope == "SCOPE_FRAGMENT") {
                key = key + "/" + contextInfo
            }
            L.info("EventHelper", javaClass.simpleName + " post " + PageEvent::class.java.simpleName + "::" + event.name + " [" + key + "]")
            // The safe cast yields null when the bus holds a different type, and a null here also
            // skips publishing.
            LiveDataBus.getInstance().getLiveData(key) as? LiveDataBus.BusMutableLiveData<RequestParamInfo>
        }
        // On the main thread, setValue delivers at once; from any other thread, postValue defers
        // delivery to the main thread and the off-thread call is reported to the error collector.
        if (Looper.getMainLooper() == Looper.myLooper()) {
            liveData?.setValue(requestParamInfo)
        } else {
            liveData?.postValue(requestParamInfo)
            ErrorCollectorFacadeObject.startActionCrashlyticsCollect(Exception("EventHelper.postEvent() not in main Thread!"))
        }
        ImplicitLoggingUtil.logImplicitClick(this, labelId = "quantityPicker", value = quantity)
    }

    /**
     * Shows the message through the HandleBarNotificationStyleService resolved from the injected
     * provider, anchored to this view.
     */
    private fun showErrorNotification(message: String) {
        handleBarNotificationStyleProvider.get(HandleBarNotificationStyleService::class.java).showNotification(this, message)
    }

    override fun adjustStyle(model: SubscribeBaseInfoEntity) {
    }

    /**
     * Hides these text and badge views so that a reused item starts without the previous model's
     * content before the bind helpers run.
     */
    private fun reset() {
        binding.optionName.visibility = View.GONE
        binding.discountRate.visibility = View.GONE
        binding.originalPrice.visibility = View.GONE
        binding.salePrice.visibility = View.GONE
        binding.saleUnitPrice.visibility = View.GONE
        binding.salePriceTitle.visibility = View.GONE

        binding.finalPrice.visibility = View.GONE
        binding.finalUnitPrice.visibility = View.GONE
        binding.finalPriceTitle.visibility = View.GONE

        binding.subscribeBenefit.visibility = View.GONE
        binding.deliveryCompany.visibility = View.GONE
        binding.deliveryBadge.visibility = View.GONE
    }

    /**
     * A null model or entity leaves the views as reset left them. Each section is bound only when
     * its part is non-null, except the subscribe benefit, which is passed to setStyledText even
     * when it is null.
     */
    override fun setData(model: SubscribeBaseInfoEntity?) {
        reset()
        model?.entity?.let { model ->
            model.itemBasicInfo?.let { basicInfo ->
                bindBasicInfo(basicInfo)
            }

            model.priceInfo?.let { priceInfo ->
                bindPriceInfo(priceInfo)
            }

            ProductDetailUtil.setStyledText(binding.subscribeBenefit, model.subscribeBenefit, true, "subscribeBenefit")

            model.deliveryInfo?.let { deliveryInfo ->
                bindDeliveryInfo(deliveryInfo)
            }

            model.quantityPicker?.let { quantityInfo ->
                bindQuantityPicker(quantityInfo)
            }
        }
    }
}
