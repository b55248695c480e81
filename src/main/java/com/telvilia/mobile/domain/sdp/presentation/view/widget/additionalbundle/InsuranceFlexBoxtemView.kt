/*
 * Renders one selectable insurance option as a bordered row with a checkbox, a flexbox of content,
 * an optional change link and, for disabled options, a tap-catching overlay. setData binds an
 * InsuranceItemInfo and wires the click handlers in the companion object, which capture the item
 * and its position. Checkbox and row taps send the action URL to handleEvent. handleEvent reads
 * its eventType query parameter and either posts popup info or a rewritten request URL onto
 * LiveDataBus keys for ActivityEvent members, or passes the URL to EventRouter. Taps on a
 * disabled, unselected option instead post the item's snackbar data to the BodyEvent snackbar key.
 * Each bus post needs a nonzero context hash from ContextEventHelper; with hash 0 nothing is
 * posted.
 */
package com.telvilia.mobile.domain.sdp.presentation.view.widget.additionalbundle

import android.content.Context
import android.os.Looper
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import com.telvilia.mobile.common.clickhook.ClickHookDispatcher
import com.telvilia.mobile.common.dto.logging.LoggingVO
import com.telvilia.mobile.common.landing.scheme.SchemeUtil
import com.telvilia.mobile.common.logger.facade.ComponentLogFacade
import com.telvilia.mobile.common.logger.facade.ErrorCollectorFacadeObject
import com.telvilia.mobile.commonui.widget.WidgetUtil
import com.telvilia.mobile.domain.sdp.R
import com.telvilia.mobile.domain.sdp.databinding.ProductDetailViewInsuranceFlexboxItemBinding
import com.telvilia.mobile.domain.sdp.dto.AdditionalInsuranceOptionATFLayoutVO
import com.telvilia.mobile.domain.sdp.dto.InsuranceItemInfo
import com.telvilia.mobile.domain.sdp.dto.InsurancePopupInfo
import com.telvilia.mobile.domain.sdp.interfaces.model.dto.ActionInfo
import com.telvilia.mobile.domain.sdp.monitoring.latency.ProductDetailInstanceManager
import com.telvilia.mobile.domain.sdp.presentation.event.activity.ActivityEvent
import com.telvilia.mobile.domain.sdp.presentation.event.activity.BodyEvent
import com.telvilia.mobile.domain.sdp.presentation.event.annotation.ProductDetailEvent
import com.telvilia.mobile.domain.sdp.presentation.model.ShowSnackBarDetailModel
import com.telvilia.mobile.domain.sdp.presentation.navigation.landing.eventrouter.EventRouter
import com.telvilia.mobile.domain.sdp.presentation.view.util.LiveDataBus
import com.telvilia.mobile.domain.sdp.presentation.view.util.SdpTextUtil
import com.telvilia.mobile.domain.sdp.util.ContextEventHelper
import com.telvilia.mobile.foundation.util.L
import com.telvilia.mobile.foundation.util.view.dpToPixels
import com.telvilia.mobile.implicitlogging.ImplicitLoggingUtil
import com.telvilia.mobile.rds.extension.dynamiclayout.bindFlexBox
import com.telvilia.mobile.rds.parts.util.getDrawableSafely
import com.telvilia.mobile.rds.parts.util.setGone
import com.telvilia.mobile.rds.parts.util.setVisible
import java.net.URLDecoder
import kotlin.reflect.KCallable

/**
 * getContextHash and getContextInfo come from ContextEventHelper and feed the instance id lookup
 * and the optional scope suffix of every bus key built here.
 */
class InsuranceFlexBoxtemView @JvmOverloads constructor(context: Context, attrs: AttributeSet?=null, defStyleAttr: Int=0) : LinearLayout(context, attrs, defStyleAttr), ContextEventHelper {
    /**
     * Assigned once in init. The companion handlers read the checkbox state through it to choose
     * between running the action and showing the snackbar.
     */
    private val binding: ProductDetailViewInsuranceFlexboxItemBinding

    companion object {
        /**
         * Checkbox tap. It first puts the checkbox back to the bound checked value, so the tap
         * alone doesn't leave a new state showing. Only when action, event and url are all present
         * does it hand the URL to handleEvent and send a click log tagged "checkBox" at this
         * position. A missing link in that chain makes the tap do nothing beyond the reset.
         */
        @JvmStatic
        private fun onCheckboxChanged(insuranceFlexBoxtemView: InsuranceFlexBoxtemView, atfItemInfo: AdditionalInsuranceOptionATFLayoutVO, itemInfo: InsuranceItemInfo, position: Int, view: Any) {
            insuranceFlexBoxtemView.binding.checkBox.setCheckedState(atfItemInfo.checked, false)
            val atfAction = atfItemInfo.action
            if (atfAction != null) {
                val event = atfAction.event
                if (event != null) {
                    val urlString = event.url
                    if (urlString != null) {
                        // The bound checked flag, not the on-screen state, is passed as selected;
                        // handleEvent uses it to choose which state to request.
                        insuranceFlexBoxtemView.handleEvent(urlString, atfAction.logging, itemInfo.popup, atfItemInfo.checked)
                        ImplicitLoggingUtil.sendClickLog(insuranceFlexBoxtemView, arrayOf(), "checkBox", position)
                    }
                }
            }
        }

        /**
         * Overlay tap, wired only while the option is disabled. If the checkbox isn't selected and
         * the item carries snackbar data, it wraps that data in ShowSnackBarDetailModel and posts
         * it to BodyEvent::showSnackBarMessage. A selected checkbox or absent snackbar data makes
         * the tap do nothing.
         */
        @JvmStatic
        private fun onOverlayClick(insuranceFlexBoxtemView: InsuranceFlexBoxtemView, atfItemInfo: AdditionalInsuranceOptionATFLayoutVO, view: View?) {
            if (!insuranceFlexBoxtemView.binding.checkBox.isSelected) {
                val snackbarVO = atfItemInfo.snackBarVO
                if (snackbarVO != null) {
                    // Only the member name of this reference is used, as the second segment of the
                    // bus key.
                    val callable: KCallable<*> = BodyEvent::showSnackBarMessage
                    val model = ShowSnackBarDetailModel(snackbarVO)
                    // With context hash 0 no bus entry is looked up, data stays null, and the safe
                    // calls below skip both setValue and postValue.
                    val data: LiveDataBus.BusMutableLiveData<ShowSnackBarDetailModel>? = if (insuranceFlexBoxtemView.getContextHash() == 0) {
                        L.d("EventHelper", "Invalid context hash")
                        null
                    } else {
                        val instanceId = ProductDetailInstanceManager.getInstanceId(insuranceFlexBoxtemView.getContextHash())
                        // Example: with instance id 7 the key is BodyEvent's canonical name
                        // followed by "/showSnackBarMessage/7". A fragment-scoped event then gets
                        // "/" and the context info appended.
                        var key = BodyEvent::class.java.canonicalName + "/" + callable.name + "/" + instanceId
                        // The scope is read from the ProductDetailEvent annotation on the event
                        // class. A missing annotation yields null, which never equals
                        // "SCOPE_FRAGMENT", so the key keeps no context suffix.
                        if (BodyEvent::class.java.getAnnotation(ProductDetailEvent::class.java)?.scope == "SCOPE_FRAGMENT") {
                            key = key + "/" + insuranceFlexBoxtemView.getContextInfo()
                        }
                        L.info("EventHelper", insuranceFlexBoxtemView.javaClass.simpleName + " post " + BodyEvent::class.java.simpleName + "::" + callable.name + " [" + key + "]")
                        LiveDataBus.getInstance().getLiveData(key) as? LiveDataBus.BusMutableLiveData<ShowSnackBarDetailModel>
                    }
                    // setValue is used only on the main thread, as LiveData requires. Any other
                    // thread falls back to postValue, and the off-thread call is also reported to
                    // the error collector as an exception without throwing.
                    if (Looper.getMainLooper() == Looper.myLooper()) {
                        data?.setValue(model)
                    } else {
                        data?.postValue(model)
                        ErrorCollectorFacadeObject.startActionCrashlyticsCollect(Exception("EventHelper.postEvent() not in main Thread!"))
                    }
                }
            }
        }

        /**
         * Whole-row tap. An enabled option, or one whose checkbox is selected, follows the same
         * action chain as a checkbox tap. Every other case falls through to posting the snackbar
         * data as the overlay does. The early returns keep the action path from ever reaching the
         * snackbar, even when its action, event or url is missing.
         */
        @JvmStatic
        private fun onRootClick(atfItemInfo: AdditionalInsuranceOptionATFLayoutVO, insuranceFlexBoxtemView: InsuranceFlexBoxtemView, itemInfo: InsuranceItemInfo, position: Int, view: Any) {
            // Example: enabled=false with the checkbox selected still takes the action path, while
            // enabled=false and not selected goes to the snackbar.
            if (atfItemInfo.enabled || insuranceFlexBoxtemView.binding.checkBox.isSelected) {
                val atfAction = atfItemInfo.action
                if (atfAction != null) {
                    val event = atfAction.event
                    if (event != null) {
                        val urlString = event.url
                        if (urlString != null) {
                            insuranceFlexBoxtemView.handleEvent(urlString, atfAction.logging, itemInfo.popup, atfItemInfo.checked)
                            // Root taps are logged with the same "checkBox" tag and position as
                            // checkbox taps.
                            ImplicitLoggingUtil.sendClickLog(insuranceFlexBoxtemView, arrayOf(), "checkBox", position)
                            return
                        }
                        return
                    }
                    return
                }
                return
            }
            // Reached only for a disabled option whose checkbox isn't selected; without snackbar
            // data the tap is ignored.
            val snackbarVO = atfItemInfo.snackBarVO
            if (snackbarVO != null) {
                val callable: KCallable<*> = BodyEvent::showSnackBarMessage
                val model = ShowSnackBarDetailModel(snackbarVO)
                val data: LiveDataBus.BusMutableLiveData<ShowSnackBarDetailModel>? = if (insuranceFlexBoxtemView.getContextHash() == 0) {
                    L.d("EventHelper", "Invalid context hash")
                    null
                } else {
                    val instanceId = ProductDetailInstanceManager.getInstanceId(insuranceFlexBoxtemView.getContextHash())
                    var key = BodyEvent::class.java.canonicalName + "/" + callable.name + "/" + instanceId
                    if (BodyEvent::class.java.getAnnotation(ProductDetailEvent::class.java)?.scope == "SCOPE_FRAGMENT") {
                        key = key + "/" + insuranceFlexBoxtemView.getContextInfo()
                    }
                    L.info("EventHelper", insuranceFlexBoxtemView.javaClass.simpleName + " post " + BodyEvent::class.java.simpleName + "::" + callable.name + " [" + key + "]")
                    LiveDataBus.getInstance().getLiveData(key) as? LiveDataBus.BusMutableLiveData<ShowSnackBarDetailModel>
                }
                if (Looper.getMainLooper() == Looper.myLooper()) {
                    data?.setValue(model)
                } else {
                    data?.postValue(model)
                    ErrorCollectorFacadeObject.startActionCrashlyticsCollect(Exception("EventHelper.postEvent() not in main Thread!"))
                }
            }
        }

        /**
         * Change-link tap. It passes the link action's URL to handleLinkEvent and logs the click
         * tagged "link" at this position; a null event or url does nothing. No checked flag is
         * passed, because handleLinkEvent neither rewrites the URL nor touches the checkbox.
         */
        @JvmStatic
        private fun onChangeLinkClick(atfAction: ActionInfo, insuranceFlexBoxtemView: InsuranceFlexBoxtemView, itemInfo: InsuranceItemInfo, position: Int, view: View?) {
            val eventMessage = atfAction.event
            if (eventMessage != null) {
                val urlString = eventMessage.url
                if (urlString != null) {
                    insuranceFlexBoxtemView.handleLinkEvent(urlString, atfAction.logging, itemInfo.popup)
                    ImplicitLoggingUtil.sendClickLog(insuranceFlexBoxtemView, arrayOf(), "link", position)
                }
            }
        }
    }

    /**
     * Dispatches an action URL by its eventType query parameter. "openInsurancePopup" posts the
     * popup info to ActivityEvent::openInsuranceDialog, and "requestInsurance" posts a rewritten
     * request URL to ActivityEvent::requestInsurance; both then send the click logs and return.
     * Any other or missing eventType goes to EventRouter. A null url does nothing at all.
     */
    private fun handleEvent(url: String?, loggingVO: LoggingVO?, insurancePopupInfo: InsurancePopupInfo?, selected: Boolean) {
        if (url != null) {
            val eventType = SchemeUtil.getQueryParameter2(url, "eventType")
            if (eventType != null) {
                if (eventType == "openInsurancePopup") {
                    val callable: KCallable<*> = ActivityEvent::openInsuranceDialog
                    // Bus key: event class, event member and page instance, plus context info for fragment-scoped events
                    val data: LiveDataBus.BusMutableLiveData<InsurancePopupInfo>? = if (getContextHash() == 0) {
                        L.d("EventHelper", "Invalid context hash")
                        null
                    } else {
                        val instanceId = ProductDetailInstanceManager.getInstanceId(getContextHash())
                        var key = ActivityEvent::class.java.canonicalName + "/" + callable.name + "/" + instanceId
                        if (ActivityEvent::class.java.getAnnotation(ProductDetailEvent::class.java)?.scope == "SCOPE_FRAGMENT") {
                            key = key + "/" + getContextInfo()
                        }
                        L.info("EventHelper", javaClass.simpleName + " post " + ActivityEvent::class.java.simpleName + "::" + callable.name + " [" + key + "]")
                        LiveDataBus.getInstance().getLiveData(key) as? LiveDataBus.BusMutableLiveData<InsurancePopupInfo>
                    }
                    if (Looper.getMainLooper() == Looper.myLooper()) {
                        data?.setValue(insurancePopupInfo)
                    } else {
                        data?.postValue(insurancePopupInfo)
                        ErrorCollectorFacadeObject.startActionCrashlyticsCollect(Exception("EventHelper.postEvent() not in main Thread!"))
                    }
                    // After the popup request, the checkbox is set to the bound checked value
                    // passed in as selected, so asking for the popup doesn't change what the
                    // checkbox shows.
                    binding.checkBox.isChecked = selected
                    ComponentLogFacade.sendClickLogs(loggingVO)
                    return
                } else if (eventType == "requestInsurance") {
                    // The request target travels URL-encoded in the "url" query parameter and is
                    // decoded as UTF-8 before the checked flag is appended.
                    val decode = URLDecoder.decode(SchemeUtil.getQueryParameter2(url, "url"), "UTF-8")
                    // The appended flag asks for the opposite of the current state. Example:
                    // selected=false and a decoded value of "a?b=1" posts "a?b=1&checked=true",
                    // while selected=true posts "a?b=1&checked=false". Unlike the popup path, this
                    // path leaves the checkbox untouched.
                    val requestUrl = if (!selected) {
                        decode + "&checked=true"
                    } else {
                        decode + "&checked=false"
                    }
                    val callable: KCallable<*> = ActivityEvent::requestInsurance
                    val data: LiveDataBus.BusMutableLiveData<String>? = if (getContextHash() == 0) {
                        L.d("EventHelper", "Invalid context hash")
                        null
                    } else {
                        val instanceId = ProductDetailInstanceManager.getInstanceId(getContextHash())
                        var key = ActivityEvent::class.java.canonicalName + "/" + callable.name + "/" + instanceId
                        if (ActivityEvent::class.java.getAnnotation(ProductDetailEvent::class.java)?.scope == "SCOPE_FRAGMENT") {
                            key = key + "/" + getContextInfo()
                        }
                        L.info("EventHelper", javaClass.simpleName + " post " + ActivityEvent::class.java.simpleName + "::" + callable.name + " [" + key + "]")
                        LiveDataBus.getInstance().getLiveData(key) as? LiveDataBus.BusMutableLiveData<String>
                    }
                    if (Looper.getMainLooper() == Looper.myLooper()) {
                        data?.setValue(requestUrl)
                    } else {
                        data?.postValue(requestUrl)
                        ErrorCollectorFacadeObject.startActionCrashlyticsCollect(Exception("EventHelper.postEvent() not in main Thread!"))
                    }
                    // Click logs are sent after the post attempt, whether or not a bus entry was
                    // found for the key.
                    ComponentLogFacade.sendClickLogs(loggingVO)
                    return
                }
            }
            // Reached for a null eventType as well as any unhandled value. Here the logging data
            // goes to EventRouter instead of being sent directly.
            EventRouter.sendEvent(getContext(), url, loggingVO, null)
        }
    }

    /**
     * Dispatch for the change link with a single bus case: "openInsurancePopup" posts the popup
     * info to ActivityEvent::openInsuranceDialog and sends the click logs. Everything else,
     * including "requestInsurance" and a missing eventType, goes to EventRouter. The checkbox is
     * never changed here.
     */
    private fun handleLinkEvent(url: String?, loggingVO: LoggingVO?, insurancePopupInfo: InsurancePopupInfo?) {
        if (url != null) {
            val queryParameter2 = SchemeUtil.getQueryParameter2(url, "eventType")
            // Kotlin's == is null-safe, so a missing eventType simply falls through to the router.
            if (queryParameter2 == "openInsurancePopup") {
                val callable: KCallable<*> = ActivityEvent::openInsuranceDialog
                val data: LiveDataBus.BusMutableLiveData<InsurancePopupInfo>? = if (getContextHash() == 0) {
                    L.d("EventHelper", "Invalid context hash")
                    null
                } else {
                    val instanceId = ProductDetailInstanceManager.getInstanceId(getContextHash())
                    var key = ActivityEvent::class.java.canonicalName + "/" + callable.name + "/" + instanceId
                    if (ActivityEvent::class.java.getAnnotation(ProductDetailEvent::class.java)?.scope == "SCOPE_FRAGMENT") {
                        key = key + "/" + getContextInfo()
                    }
                    L.info("EventHelper", javaClass.simpleName + " post " + ActivityEvent::class.java.simpleName + "::" + callable.name + " [" + key + "]")
                    LiveDataBus.getInstance().getLiveData(key) as? LiveDataBus.BusMutableLiveData<InsurancePopupInfo>
                }
                if (Looper.getMainLooper() == Looper.myLooper()) {
                    data?.setValue(insurancePopupInfo)
                } else {
                    data?.postValue(insurancePopupInfo)
                    ErrorCollectorFacadeObject.startActionCrashlyticsCollect(Exception("EventHelper.postEvent() not in main Thread!"))
                }
                ComponentLogFacade.sendClickLogs(loggingVO)
                return
            }
            EventRouter.sendEvent(getContext(), url, loggingVO, null)
        }
    }

    /**
     * Binds one option. Every call that shows the view resets visibility, content, checkbox state
     * and all listeners, so the handlers capture the latest item and position. It also sends
     * exposure logs again on each such bind.
     */
    fun setData(insuranceItemInfo: InsuranceItemInfo?, position: Int) {
        // A null item, or one without atfItemInfo, hides the whole row and returns before any
        // content, state or listener is changed.
        val atfItemInfo = insuranceItemInfo?.atfItemInfo ?: return setGone(this)
        setVisible(this)
        ComponentLogFacade.sendExposureLogs(atfItemInfo.logging)
        this.binding.flexboxContent.bindFlexBox(atfItemInfo.flexBox)
        this.binding.checkBox.setCheckedState(atfItemInfo.checked, false)
        this.binding.checkBox.setEnabled(atfItemInfo.enabled)
        // The checkbox and root listeners go through WidgetUtil's throttle helper, while the
        // overlay and change link use ClickHookDispatcher.
        WidgetUtil.throttleOnClickListener(this.binding.checkBox) { onCheckboxChanged(this, atfItemInfo, insuranceItemInfo, position, it) }
        // A disabled option shows the overlay, whose tap posts the snackbar. An enabled one clears
        // the overlay listener and hides it, so a handler set by an earlier disabled bind can't
        // fire.
        if (!atfItemInfo.enabled) {
            setVisible(this.binding.checkboxClickableOverlay)
            ClickHookDispatcher.setOnClickListener(this.binding.checkboxClickableOverlay) { view -> onOverlayClick(this, atfItemInfo, view) }
        } else {
            ClickHookDispatcher.setOnClickListener(this.binding.checkboxClickableOverlay, null)
            setGone(this.binding.checkboxClickableOverlay)
        }
        val changeLink = atfItemInfo.changeLink
        val action = changeLink?.action
        // The link appears only when both the change link and its action exist; its text comes
        // from the link description.
        if (changeLink == null || action == null) {
            setGone(this.binding.textChange)
        } else {
            setVisible(this.binding.textChange)
            SdpTextUtil.setPlainText(binding.textChange, changeLink.description)
            ClickHookDispatcher.setOnClickListener(this.binding.textChange) { view -> onChangeLinkClick(action, this, insuranceItemInfo, position, view) }
        }
        // Set last. At tap time it decides between running the action and showing the snackbar
        // from the enabled flag and the checkbox's selected state.
        WidgetUtil.throttleOnClickListener(this.binding.root) { onRootClick(atfItemInfo, this, insuranceItemInfo, position, it) }
    }

    /**
     * Inflates the layout with this view as parent, then applies the row's own styling. -1 and -2
     * are MATCH_PARENT width and WRAP_CONTENT height. The padding is 12dp on the left and 16dp at
     * the bottom, and the background drawable is loaded through getDrawableSafely.
     */
    init {
        binding = ProductDetailViewInsuranceFlexboxItemBinding.inflate(LayoutInflater.from(context), this)
        val layoutParams = LayoutParams(-1, -2)
        setPadding(dpToPixels(12, context), 0, 0, dpToPixels(16, context))
        background = getDrawableSafely(context, R.drawable.bg_rectangle_bluegray_300_stroke_corner_4)
        setLayoutParams(layoutParams)
    }
}
