/*
 * Binds one row of the product detail insurance list: bindItem fills texts, icons and the checkbox
 * from an InsuranceItemInfo, and hides the row when the item is null. The change link and the
 * checkbox each take the event URL from their action and branch on its eventType query parameter.
 * They either publish an ActivityEvent on a LiveDataBus channel or pass the URL to EventRouter.
 * Published events go through postActivityEvent, which gets its channel from findActivityEvent
 * using contextHash and the instance id from ProductDetailInstanceManager. Each handled click also
 * sends an implicit log that carries the row position.
 */
package com.telvilia.mobile.domain.sdp.presentation.view.widget.additionalbundle

import android.content.Context
import android.os.Looper
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import com.telvilia.mobile.common.clickhook.ClickHookDispatcher
import com.telvilia.mobile.common.dto.logging.LoggingVO
import com.telvilia.mobile.common.landing.scheme.SchemeUtil
import com.telvilia.mobile.common.logger.facade.ComponentLogFacade
import com.telvilia.mobile.common.logger.facade.ErrorCollectorFacadeObject
import com.telvilia.mobile.domain.sdp.databinding.ProductDetailViewInsuranceRepositionItemViewBinding
import com.telvilia.mobile.domain.sdp.dto.AdditionalInsuranceOptionATFLayoutVO
import com.telvilia.mobile.domain.sdp.dto.InsuranceItemInfo
import com.telvilia.mobile.domain.sdp.dto.InsurancePopupInfo
import com.telvilia.mobile.domain.sdp.monitoring.latency.ProductDetailInstanceManager
import com.telvilia.mobile.domain.sdp.presentation.event.activity.ActivityEvent
import com.telvilia.mobile.domain.sdp.presentation.event.annotation.ProductDetailEvent
import com.telvilia.mobile.domain.sdp.presentation.navigation.landing.eventrouter.EventRouter
import com.telvilia.mobile.domain.sdp.presentation.view.util.LiveDataBus
import com.telvilia.mobile.domain.sdp.presentation.view.util.ProductDetailUtil
import com.telvilia.mobile.domain.sdp.presentation.view.util.SdpTextUtil
import com.telvilia.mobile.domain.sdp.util.ContextEventHelper
import com.telvilia.mobile.foundation.util.L
import com.telvilia.mobile.foundation.util.view.dpToPixels
import com.telvilia.mobile.implicitlogging.sendImplicitLogging
import java.net.URLDecoder
import kotlin.reflect.KCallable

class InsuranceRepositionItemView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
        ConstraintLayout(context, attrs, defStyleAttr), ContextEventHelper {

    /**
     * The binding is inflated with this view as its parent, so the row's child views sit inside
     * this ConstraintLayout.
     */
    private val binding = ProductDetailViewInsuranceRepositionItemViewBinding.inflate(LayoutInflater.from(context), this)

    init {
        // Full width with wrap-content height, plus a 16dp top margin that spaces stacked rows
        // apart.
        layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT).apply {
            topMargin = 16.dpToPixels(context)
        }
    }

    /**
     * position is reused as the helpIcon tag text and as saveLocation in the implicit logs. If
     * itemInfo is present but atfItemInfo is null, the row is still made visible, and its fields
     * and listeners are not rebound.
     */
    fun bindItem(itemInfo: InsuranceItemInfo?, position: Int) {
        if (itemInfo != null) {
            itemInfo.atfItemInfo?.let {
                // 로깅
                ComponentLogFacade.sendExposureLogs(it.logging)

                // 타이틀
                SdpTextUtil.setPlainText(binding.textTitle, it.title)
                // 가격
                SdpTextUtil.setPlainText(binding.textPrice, it.price)
                // 설명
                SdpTextUtil.setPlainText(binding.textDescription, it.description)
                // 변경하러 가기
                SdpTextUtil.setPlainText(binding.textChange, it.changeLink?.description)

                // 아이콘 이미지
                ProductDetailUtil.loadImage(binding.imageIcon, it.icon, null)
                // 타이틀 뒷쪽 아이콘 이미지
                ProductDetailUtil.loadImage(binding.imageTitleEndIcon, it.titleEndIcon, null)
                // 설명 아이콘
                ProductDetailUtil.bindImageButtonSimple(binding.imageInfo, it.helpIcon, true, "helpIcon", position.toString())

                // 동작
                bindChangeLink(it, itemInfo.popup, position)
                // 보험체크 여부
                bindCheckbox(it, itemInfo.popup, position)
            }

            isVisible = true
        } else {
            isVisible = false
        }
    }

    // 변경하러 가기
    private fun bindChangeLink(atf: AdditionalInsuranceOptionATFLayoutVO, popup: InsurancePopupInfo?, position: Int) {
        // The listener uses the atf and popup captured at bind time, and binding again replaces
        // it. If changeLink, action, event or url is missing, a click does nothing and sends no
        // log.
        ClickHookDispatcher.setOnClickListener(binding.textChange) {
            atf.changeLink?.let { changeLink ->
                changeLink.action?.let { action ->
                    action.event?.url?.let { url ->
                        // 보험 팝업 열기
                        handleLinkNavigation(url, action.logging, popup)

                        // implicit 로그 전송
                        sendImplicitLogging(
                                eventType = EVENT_TYPE_LINK,
                                saveLocation = position
                        )
                    }
                }
            }
        }
    }

    // 보험 함께 구매
    private fun bindCheckbox(atf: AdditionalInsuranceOptionATFLayoutVO, popup: InsurancePopupInfo?, position: Int) {
        binding.checkboxOption.let {
            // The checkbox shows the bound atf.checked value, and a disabled option takes neither
            // clicks nor focus styling.
            it.isChecked = atf.checked
            it.isClickable = atf.enabled
            it.isEnabled = atf.enabled

            // A click toggles the checkbox before this listener runs, but atf.checked still holds
            // the bound value, so the handler receives the state from before the click.
            ClickHookDispatcher.setOnClickListener(it) {
                atf.action?.let { action ->
                    action.event?.url?.let { url ->
                        // 함께 구매 이벤트
                        handleCheckboxAction(url, action.logging, popup, atf.checked)

                        // implicit 로그 전송
                        sendImplicitLogging(
                                eventType = EVENT_TYPE_CHECKBOX,
                                saveLocation = position
                        )
                    }
                }
            }
        }
    }

    /**
     * An eventType of openInsurancePopup opens the dialog with the popup info. Any other value,
     * including a missing one, sends the raw URL to EventRouter.
     */
    private fun handleLinkNavigation(url: String?, logging: LoggingVO?, popupInfo: InsurancePopupInfo?) {
        if (url == null) return

        val eventType = SchemeUtil.getQueryParameter(url, "eventType")
        when (eventType) {
            EVENT_TYPE_OPEN_INSURANCE_POPUP -> {
                postActivityEvent(ActivityEvent::openInsuranceDialog, popupInfo)

                ComponentLogFacade.sendClickLogs(logging)
            }

            else -> EventRouter.sendEvent(context, url, logging, null)
        }
    }

    private fun handleCheckboxAction(url: String?, logging: LoggingVO?, popupInfo: InsurancePopupInfo?, checked: Boolean) {
        if (url == null) return

        val eventType = SchemeUtil.getQueryParameter(url, "eventType")
        when (eventType) {
            EVENT_TYPE_OPEN_INSURANCE_POPUP -> {
                postActivityEvent(ActivityEvent::openInsuranceDialog, popupInfo)

                // This restores the bound state that the click toggled, so the checkbox does not
                // change until the popup flow decides.
                binding.checkboxOption.isChecked = checked
                ComponentLogFacade.sendClickLogs(logging)
            }

            EVENT_TYPE_REQUEST_BASIC_INSURANCE -> {
                // The decoded inner url gets the opposite of the bound state. For example, a bound
                // atf.checked of true appends "&checked=false" to request removal. The appended
                // text starts with "&", so the decoded link is expected to already carry a query
                // string. In this branch the checkbox keeps its toggled state.
                val linkUrl = URLDecoder.decode(SchemeUtil.getQueryParameter(url, "url"), "UTF-8")
                val checkedUrl = if (checked) "$linkUrl&checked=false"
                else "$linkUrl&checked=true"

                postActivityEvent(ActivityEvent::requestInsurance, checkedUrl)

                ComponentLogFacade.sendClickLogs(logging)
            }

            else -> EventRouter.sendEvent(context, url, logging, null)
        }
    }

    // 메인 스레드에서는 바로 값을 설정하고, 그 외 스레드에서는 postValue 후 오류를 수집
    private fun <T> postActivityEvent(callable: KCallable<LiveDataBus.BusMutableLiveData<T>>, value: T?) {
        // If findActivityEvent returns null, the event is dropped in both branches.
        if (Looper.getMainLooper() == Looper.myLooper()) {
            findActivityEvent(callable)?.setValue(value)
        } else {
            findActivityEvent(callable)?.postValue(value)
            ErrorCollectorFacadeObject.startActionCrashlyticsCollect(Exception("EventHelper.postEvent() not in main Thread!"))
        }
    }

    // 이벤트 이름과 인스턴스 정보로 만든 키의 LiveDataBus 채널
    @Suppress("UNCHECKED_CAST")
    private fun <T> findActivityEvent(callable: KCallable<LiveDataBus.BusMutableLiveData<T>>): LiveDataBus.BusMutableLiveData<T>? {
        // contextHash comes from ContextEventHelper. A value of zero is treated as having no
        // usable context, so no channel is looked up.
        if (contextHash == 0) {
            L.warn("EventHelper", "Invalid context hash")
            return null
        }
        val instanceId = ProductDetailInstanceManager.getInstanceId(contextHash)
        // The key is built from the ActivityEvent canonical name, the callable name and the
        // instance id, for example ".../openInsuranceDialog/<instanceId>". When ActivityEvent's
        // ProductDetailEvent annotation has the fragment scope, contextInfo is appended as well.
        // The safe cast returns null if the channel is not a BusMutableLiveData.
        var key = ActivityEvent::class.java.canonicalName + "/" + callable.name + "/" + instanceId
        if (ActivityEvent::class.java.getAnnotation(ProductDetailEvent::class.java)?.scope == "SCOPE_FRAGMENT") {
            key = "$key/$contextInfo"
        }
        L.debug("EventHelper", javaClass.simpleName + " post " + ActivityEvent::class.java.simpleName + "::" + callable.name + " [" + key + "]")
        return LiveDataBus.getInstance().getChannel(key) as? LiveDataBus.BusMutableLiveData<T>
    }

    companion object {
        /**
         * CHECKBOX and LINK are eventType values for the implicit logs. The last two constants are
         * matched against the eventType query parameter of action URLs.
         */
        const val EVENT_TYPE_CHECKBOX = "checkBox"
        const val EVENT_TYPE_LINK = "link"

        const val EVENT_TYPE_OPEN_INSURANCE_POPUP = "openInsurancePopup"
        const val EVENT_TYPE_REQUEST_BASIC_INSURANCE = "requestInsurance"
    }
}
