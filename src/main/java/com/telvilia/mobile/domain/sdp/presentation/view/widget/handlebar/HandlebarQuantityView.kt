/*
 * Renders a product-detail handlebar row from a HandlebarQuantityEntity: a delivery or shipping
 * line, a message box, a quantity picker and an install-date hint, and hides the whole row when
 * the entity is null. setData fetches the notification service, binds the texts and builds a new
 * picker listener on each bind. That listener sends plus clicks to interceptPlusClick and value
 * changes to onQuantityChanged. Both publish to a LiveDataBus channel whose key joins the
 * PageEvent class, the callable name and the product-detail instance id, plus the context info for
 * fragment scope, so the key must match the page's subscription.
 */
package com.telvilia.mobile.domain.sdp.presentation.view.widget.handlebar

import android.content.Context
import android.os.Looper
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.RelativeLayout
import com.telvilia.front.datamodel.common.definition.rds.units.SnackbarVO
import com.telvilia.mobile.annotation.common.CommonViewTypeInList
import com.telvilia.mobile.common.dto.widget.TextAttributeVO
import com.telvilia.mobile.common.logger.facade.ErrorCollectorFacadeObject
import com.telvilia.mobile.commonui.rds.MessageBoxUtil
import com.telvilia.mobile.commonui.widget.list.viewholder.IViewHolder
import com.telvilia.mobile.commonui.widget.spannable.SpannedUtil
import com.telvilia.mobile.domain.sdp.R
import com.telvilia.mobile.domain.sdp.databinding.ProductDetailViewHandlebarQuanityinfoBinding
import com.telvilia.mobile.domain.sdp.di.module.SdpModuleEntryPoint
import com.telvilia.mobile.domain.sdp.di.wiringservice.HandleBarNotificationStyleService
import com.telvilia.mobile.domain.sdp.dto.HandlebarQuantityEntity
import com.telvilia.mobile.domain.sdp.dto.HandlebarQuantityItemDTO
import com.telvilia.mobile.domain.sdp.dto.RequestParamInfo
import com.telvilia.mobile.domain.sdp.interfaces.model.dto.ActionInfo
import com.telvilia.mobile.domain.sdp.monitoring.latency.ProductDetailInstanceManager
import com.telvilia.mobile.domain.sdp.presentation.event.annotation.ProductDetailEvent
import com.telvilia.mobile.domain.sdp.presentation.event.fragment.PageEvent
import com.telvilia.mobile.domain.sdp.presentation.view.util.LiveDataBus
import com.telvilia.mobile.domain.sdp.presentation.view.util.SdpTextUtil
import com.telvilia.mobile.domain.sdp.util.ContextEventHelper
import com.telvilia.mobile.domain.sdp.util.QuantityPickerLoggingListener
import com.telvilia.mobile.foundation.util.L
import com.telvilia.mobile.foundation.util.view.Dp
import com.telvilia.mobile.foundation.util.view.ToastUtil
import com.telvilia.mobile.foundation.util.view.dpToPixels
import com.telvilia.mobile.implicitlogging.ImplicitLoggingUtil
import com.telvilia.mobile.rds.extension.util.renderRichTextWithFlag
import com.telvilia.mobile.rds.parts.QuantityPicker
import com.telvilia.mobile.rds.parts.util.setGone
import com.telvilia.mobile.rds.parts.util.setVisible
import dagger.hilt.android.EntryPointAccessors
import java.util.Locale

/**
 * 핸들바 - 배송시점, 수량, 수령 안내 메세지
 */
@CommonViewTypeInList(type = "PRODUCT_DETAIL_HANDLEBAR_QUANTITY")
class HandlebarQuantityView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RelativeLayout(context, attrs, defStyleAttr), IViewHolder<HandlebarQuantityEntity>, ContextEventHelper {
    /**
     * Inflated into this view at construction, so the layout's children exist before the first
     * setData call.
     */
    val binding: ProductDetailViewHandlebarQuanityinfoBinding =
        ProductDetailViewHandlebarQuanityinfoBinding.inflate(LayoutInflater.from(context), this)
    /**
     * Assigned only in setData, so a showNotification call before the first bind throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var service: HandleBarNotificationStyleService

    init {
        // Default 16dp horizontal padding; setData replaces it whenever the entity carries a
        // style.
        dpToPixels(16, context).let {
            setPadding(it, 0, it, 0)
        }
    }

    /**
     * Left empty; spacing and padding are applied in setData from entity.style instead.
     */
    override fun adjustStyle(vo: HandlebarQuantityEntity?) {
    }

    override fun setData(vo: HandlebarQuantityEntity?) {
        // Resolved on every bind through the Hilt entry point, which is what makes the lateinit
        // field usable afterwards.
        service = EntryPointAccessors
            .fromApplication(context, SdpModuleEntryPoint::class.java)
            .getHandleBarNotificationProvider()
            .get(HandleBarNotificationStyleService::class.java)

        // A null vo or null entity skips the apply block and falls through to the run branch,
        // which hides the view.
        with(vo?.entity) {
            this?.apply {
                // Rich text wins whenever it is non-empty; only otherwise are the plain
                // deliveryDate and shippingFee fields consulted.
                if (this.deliveryDateRichText.isNullOrEmpty()) {
                    // Visible if either field has plain text; for example, an empty deliveryDate
                    // with shippingFee "Free" stays visible, and both empty gives GONE.
                    binding.deliveryDescription.visibility = (if (SpannedUtil.makePlainText(this.deliveryDate).isEmpty()) {
                        if (SpannedUtil.makePlainText(this.shippingFee).isEmpty()) {
                            View.GONE
                        } else
                            View.VISIBLE
                    } else
                        View.VISIBLE)

                    // Uses the same emptiness test as the visibility check, so deliveryDate is
                    // shown when present and shippingFee is the fallback.
                    SdpTextUtil.setPlainText(binding.deliveryDescription, if (SpannedUtil.makePlainText(this.deliveryDate).isNotEmpty()) this.deliveryDate else this.shippingFee)
                } else {
                    binding.deliveryDescription.visibility = View.VISIBLE
                    binding.deliveryDescription.renderRichTextWithFlag(this.deliveryDateRichText)
                }

                MessageBoxUtil.bindMessageBoxFull(binding.deliveryNotifyMessageBox, this.messageBox)

                bindQuantityPicker(this)
                showInstallDateHint(this.rocketInstallDateSelectionHint)
                visibility = View.VISIBLE
            } ?: run {
                visibility = View.GONE
            }
        }

        // Only an explicit true hides the divider; null or false shows it.
        if (vo?.entity?.hideDeliveryDivider == true) {
            binding.deliveryDivider.setGone()
        } else {
            binding.deliveryDivider.setVisible()
        }

        // A style replaces the padding with its four dp values and hides the bottom spacer;
        // without a style the spacer is shown.
        val style = vo?.entity?.style
        if (style != null) {
            style.apply {
                setPadding(Dp.toPixels(this.leftSpace, context),
                        Dp.toPixels(this.topSpace, context),
                        Dp.toPixels(this.rightSpace, context),
                        Dp.toPixels(this.bottomSpace, context))
                binding.bottomSpace.setGone()
            }
        } else {
            binding.bottomSpace.setVisible()
        }
    }

    private fun showInstallDateHint(rocketInstallDateSelectionHint: List<TextAttributeVO>?) {
        SdpTextUtil.setPlainText(binding.deliveryInstallDateTip, rocketInstallDateSelectionHint)
    }

    private fun bindQuantityPicker(item: HandlebarQuantityItemDTO) {
        binding.rdsQuantityPicker.apply {
            val maxQuantity = item.quantityPicker?.buyableQuantity ?: 0
            // The maximum is one above buyableQuantity (buyable 5 gives 6), and interceptPlusClick
            // rejects any afterValue above buyableQuantity; missing picker data gives buyable 0
            // and maximum 1.
            maximumValue = maxQuantity + 1
            // Missing picker data falls back to a quantity of 0.
            val quantityValue = item.quantityPicker?.quantity ?: 0

            if (value != quantityValue) {
                value = quantityValue
            }

            // A new listener is built on every bind and captures the current item, so the limits
            // and snackBar checked on click always belong to the latest data.
            listener = QuantityPickerLoggingListener(item.quantityPicker?.action?.logging,
                    object : QuantityPicker.QuantityPickerListener {
                        override fun onQuantityValueChange(quantityPicker: QuantityPicker, newValue: Int) {
                            // Each accepted change is published as a request-param update via
                            // onQuantityChanged.
                            onQuantityChanged(item.quantityPicker?.action, newValue)
                        }
                        override fun onInterceptMinusButtonClick(quantityPicker: QuantityPicker, beforeValue: Int, afterValue: Int): Boolean {
                            ImplicitLoggingUtil.logImplicitClick(binding.rdsQuantityPicker,
                                    "decrease", afterValue)
                            // Minus clicks only log, then keep the interface's default
                            // interception result.
                            return super.onInterceptMinusButtonClick(quantityPicker, beforeValue, afterValue)
                        }
                        override fun onInterceptPlusButtonClick(quantityPicker: QuantityPicker, beforeValue: Int, afterValue: Int): Boolean {
                            ImplicitLoggingUtil.logImplicitClick(binding.rdsQuantityPicker,
                                    "increase", afterValue)
                            // True from interceptPlusClick means a limit was exceeded and the
                            // increase is blocked.
                            return interceptPlusClick(item, afterValue)
                        }
            })
        }
    }

    /**
     * 수량 추가 검사
     */
    private fun interceptPlusClick(item: HandlebarQuantityItemDTO, newQuantity: Int): Boolean {
        // The remaining-stock check runs before the per-person check; a null remainQuantity skips
        // it. Example: remain 3 and a click toward 4 returns true here.
        item.quantityPicker?.remainQuantity?.toInt()?.apply {
            if (newQuantity > this) {
                // With error toasts hidden, the limit is reported through a snackbar event, if
                // any; otherwise a remain-count message goes through the notification service.
                if(item.hideErrorToast == true) {
                    if (item.snackBar != null) {
                        val callable = PageEvent::showSnackBar
                        val snackBar = item.snackBar
                        // A context hash of 0 leaves no channel, so nothing is delivered, yet the
                        // click is still blocked and snackBar still cleared.
                        val eventData = if (getContextHash() == 0) {
                            L.d("EventHelper", "Invalid context hash")
                            null
                        } else {
                            var key = "${PageEvent::class.java.canonicalName}/${callable.name}/${ProductDetailInstanceManager.getInstanceId(getContextHash())}"
                            // Fragment-scoped events also carry the context info, keeping
                            // same-instance fragments on separate channels.
                            if (PageEvent::class.java.getAnnotation(ProductDetailEvent::class.java)?.scope == "SCOPE_FRAGMENT") {
                                key = "$key/${getContextInfo()}"
                            }
                            L.i("EventHelper", "${this@HandlebarQuantityView.javaClass.simpleName} post ${PageEvent::class.java.simpleName}::${callable.name} [$key]")
                            LiveDataBus.get().with(key) as? LiveDataBus.BusMutableLiveData<SnackbarVO>
                        }
                        // On the main thread setValue delivers at once; from other threads
                        // postValue defers delivery, and the off-thread call is reported to the
                        // crash collector.
                        if (Looper.getMainLooper() == Looper.myLooper()) {
                            eventData?.setValue(snackBar)
                        } else {
                            eventData?.postValue(snackBar)
                            ErrorCollectorFacadeObject.startActionCrashlyticsCollect(Exception("EventHelper.postEvent() not in main Thread!"))
                        }
                        // Cleared after publishing so the snackbar fires at most once per item;
                        // later over-limit clicks stay blocked with no message.
                        item.snackBar = null
                    }
                } else {
                    showNotification(String.format(Locale.getDefault(), context.getString(R.string.fashion_remain_count_format), this))
                }
                return true
            }
        }

        // Per-person limit; reached only when the remain check passed or was absent. Example:
        // buyable 5 and a click toward 6 returns true.
        item.quantityPicker?.buyableQuantity?.toInt()?.apply {
            if (newQuantity > this) {
                // E-gift selection takes priority and always shows a toast, regardless of the hide
                // flags.
                if (item.isEgiftSelect == true) {
                    ToastUtil.showMessage(context, String.format(Locale.getDefault(), context.getString(R.string.msg_option_max_per_e_gift_error), this), false)
                } else if (item.hideQuantityLimitToast == false && item.hideErrorToast == false) {
                    showNotification(String.format(Locale.getDefault(), context.getString(R.string.msg_option_max_per_person_error), this))
                } else if (item.snackBar != null && item.hideErrorToast == true) {
                    val callable = PageEvent::showSnackBar
                    val snackBar = item.snackBar
                    val eventData = if (getContextHash() == 0) {
                        L.d("EventHelper", "Invalid context hash")
                        null
                    } else {
                        var key = "${PageEvent::class.java.canonicalName}/${callable.name}/${ProductDetailInstanceManager.getInstanceId(getContextHash())}"
                        if (PageEvent::class.java.getAnnotation(ProductDetailEvent::class.java)?.scope == "SCOPE_FRAGMENT") {
                            key = "$key/${getContextInfo()}"
                        }
                        L.i("EventHelper", "${this@HandlebarQuantityView.javaClass.simpleName} post ${PageEvent::class.java.simpleName}::${callable.name} [$key]")
                        LiveDataBus.get().with(key) as? LiveDataBus.BusMutableLiveData<SnackbarVO>
                    }
                    if (Looper.getMainLooper() == Looper.myLooper()) {
                        eventData?.setValue(snackBar)
                    } else {
                        eventData?.postValue(snackBar)
                        ErrorCollectorFacadeObject.startActionCrashlyticsCollect(Exception("EventHelper.postEvent() not in main Thread!"))
                    }
                    item.snackBar = null
                }
                // The increase is blocked whether or not any message was shown.
                return true
            }
        }

        // No limit was exceeded, so the picker is allowed to increase.
        return false
    }

    /**
     * 수량 변경 처리
     */
    private fun onQuantityChanged(action: ActionInfo?, quantity: Int) {
        // The quantity is sent as a string, e.g. 3 becomes "quantity" to "3", together with the
        // picker's action.
        val requestParamInfo = RequestParamInfo(mapOf("quantity" to quantity.toString()), action)
        val callable = PageEvent::updateRequestParams
        val eventData = if (getContextHash() == 0) {
            L.d("EventHelper", "Invalid context hash")
            null
        } else {
            var key = "${PageEvent::class.java.canonicalName}/${callable.name}/${ProductDetailInstanceManager.getInstanceId(getContextHash())}"
            if (PageEvent::class.java.getAnnotation(ProductDetailEvent::class.java)?.scope == "SCOPE_FRAGMENT") {
                key = "$key/${getContextInfo()}"
            }
            L.i("EventHelper", "${this@HandlebarQuantityView.javaClass.simpleName} post ${PageEvent::class.java.simpleName}::${callable.name} [$key]")
            // If the bus returns a channel of another type, the safe cast yields null and the
            // update is dropped.
            LiveDataBus.get().with(key) as? LiveDataBus.BusMutableLiveData<RequestParamInfo>
        }
        if (Looper.getMainLooper() == Looper.myLooper()) {
            eventData?.setValue(requestParamInfo)
        } else {
            eventData?.postValue(requestParamInfo)
            ErrorCollectorFacadeObject.startActionCrashlyticsCollect(Exception("EventHelper.postEvent() not in main Thread!"))
        }
    }

    /**
     * Delegates to the service fetched in setData, passing this view so the service can anchor or
     * style the message.
     */
    private fun showNotification(message: String) {
        service.showNotification(this, message)
    }

}
