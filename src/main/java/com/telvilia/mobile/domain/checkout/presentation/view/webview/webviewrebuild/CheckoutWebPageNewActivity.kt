/*
 * Hosts a checkout web page fragment and carries results between that page, the calling screen and
 * other screens. onCreate reads intent extras into fields that later handlers use: extra data
 * looked up by callback type, a close action and a go-home flag. Bus observers registered in
 * preInit either push Base64 data into the page through a named JavaScript callback or finish with
 * a result intent. A web event subscription opened in onCreate and dropped in onDestroy is checked
 * on each resume, and a queued pay method registration event is forwarded to the page as JSON.
 */
package com.telvilia.mobile.domain.checkout.presentation.view.webview.webviewrebuild

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.util.Base64
import androidx.lifecycle.Observer
import com.telvilia.mobile.common.event.webevent.IWebEventId
import com.telvilia.mobile.common.event.webevent.WebEventManager
import com.telvilia.mobile.common.event.webevent.dto.WebEvent
import com.telvilia.mobile.common.landing.SchemeHandler
import com.telvilia.mobile.common.landing.scheme.SchemeUtil
import com.telvilia.mobile.common.module.CommonModule
import com.telvilia.mobile.common.util.CheckoutFontScaledActivity
import com.telvilia.mobile.common.util.FontScaleInfoProvider
import com.telvilia.mobile.domain.checkout.abtest.CheckoutABTestMap
import com.telvilia.mobile.domain.checkout.dto.CheckoutRealNameVerificationWebViewCallbackVO
import com.telvilia.mobile.domain.checkout.dto.CheckoutWebviewCallBackVO
import com.telvilia.mobile.domain.checkout.presentation.event.CheckoutWebviewEvent
import com.telvilia.mobile.domain.checkout.presentation.view.realnameverification.RealNameVerificationUriCallbackHandler
import com.telvilia.mobile.domain.checkout.util.CheckoutH5Helper
import com.telvilia.mobile.domain.checkout.util.LiveDataBus
import com.telvilia.mobile.domain.notification.interfaces.badge.CartCountMvpView
import com.telvilia.mobile.domain.notification.interfaces.badge.CartCountObserver
import com.telvilia.mobile.duplo.ModuleLazy
import com.telvilia.mobile.foundation.util.StringUtil
import com.google.gson.Gson
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import org.json.JSONObject

@AndroidEntryPoint
class CheckoutWebPageNewActivity : Hilt_CheckoutWebPageNewActivity(), CartCountMvpView, CheckoutFontScaledActivity {

    companion object {
        const val EXTRA_DATA = "extraData"
        const val EXTRA_CLOSE_ACTION = "close_action"
        const val EXTRA_IS_TOHOME_PAGE = "is_tohome_page"
        const val JS_NAME_CARD_INFO = "onReceiveNotifyEvent"
        const val EVENT_PAY_METHOD_REGIS_COMPLETE = "coupay.payMethodRegistration.complete"
    }

    /**
     * Comes from the EXTRA_DATA extra and is null when that extra is missing or is not a HashMap;
     * sendDataToWebView looks up entries by callback type.
     */
    private var extraDataMap: HashMap<String, Any?>? = null
    private var checkoutFragment: CheckoutWebPageNewFragment? = null
    private var pageUrl: String? = null
    private var toHomePage: Boolean = false

    @Inject
    lateinit var realNameVerificationUriCallbackHandler: RealNameVerificationUriCallbackHandler

    @Inject
    lateinit var cartCountObserver: CartCountObserver

    @Inject
    lateinit var checkoutWebHelper: CheckoutH5Helper

    private val schemeHandlerLazy = ModuleLazy<SchemeHandler>(CommonModule.SCHEME_HANDLER)
    private val webEventId: IWebEventId = WebEventManager.getInstance().newId()
    /**
     * Starts empty, but onCreate overwrites it with the intent extra, which may be null;
     * setCloseAction can replace it later.
     */
    private var closeAction: String? = ""

    fun setCloseAction(closeAction: String?) {
        this.closeAction = closeAction
    }

    /**
     * Keeps the fragment so that JavaScript calls and the back press notice can reach it, and
     * registers the fragment as its own callback.
     */
    override fun createFragment(args: Bundle?): CheckoutWebPageNewFragment {
        val fragment = CheckoutWebPageNewFragment.newInstance(args)
        checkoutFragment = fragment
        fragment?.setFragmentCallback(fragment)
        return checkoutFragment!!
    }

    /**
     * The go-home flag is checked before the close action. The close action is used only when it
     * is non-empty and an app scheme URL. Otherwise the caller gets RESULT_CANCELED with extras
     * asking it to send a page view log and re-render. The fragment is told about the back press
     * after every branch.
     */
    override fun onBackPressed() {
        if (toHomePage) {
            getHomeNavigator().moveToHome(this, false)
            finishPage()
        } else if (StringUtil.isNotEmpty(closeAction) && SchemeUtil.isAppSchemeUrl(closeAction)) {
            finish()
            schemeHandlerLazy.getModule().handleUrl(this, closeAction)
        } else {
            val intent = Intent()
            intent.putExtra("backFromPageName", getPageViewName())
            intent.putExtra("isNeedSendPvLog", true)
            intent.putExtra("isNeedReRending", true)
            setResult(Activity.RESULT_CANCELED, intent)
            super.onBackPressed()
        }
        checkoutFragment?.onActivityBackPressed()
    }

    /**
     * Extras are read before super.onCreate, so these fields are already set while the base class
     * runs its setup.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        extraDataMap = intent?.getSerializableExtra(EXTRA_DATA) as? HashMap<String, Any?>
        closeAction = intent?.getCharSequenceExtra(EXTRA_CLOSE_ACTION) as? String
        pageUrl = intent?.getCharSequenceExtra("url") as? String

        toHomePage = intent?.getBooleanExtra(EXTRA_IS_TOHOME_PAGE, false) ?: false
        super.onCreate(savedInstanceState)
        if (savedInstanceState != null) {
            // On recreation the fragment is taken back from saved state; its callback is
            // re-attached only when the AB test flag is on.
            checkoutFragment = supportFragmentManager.getFragment(savedInstanceState, "WebViewFragmentMVP") as CheckoutWebPageNewFragment?

            if (CheckoutABTestMap.isWebViewCallbackRestoreEnabled()) {
                val fragment = checkoutFragment
                fragment?.setFragmentCallback(fragment)
            }
        }
        cartCountObserver.setCartCountMvpView(this)
        addLifecycleObserver(cartCountObserver)
        // Paired with unsubscribeAllWebEvents in onDestroy, which uses the same id.
        WebEventManager.getInstance().subscribeWebEvents(webEventId, EVENT_PAY_METHOD_REGIS_COMPLETE)
        FontScaleInfoProvider.applyFontScale(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        WebEventManager.getInstance().unsubscribeAllWebEvents(webEventId)
    }

    override fun onResume() {
        super.onResume()
        notifyPayMethodRegistrationComplete()
    }

    override fun preInit() {
        super.preInit()

        // A model without a type is ignored. One with a callback gets data sent to the page. One
        // without a callback but with non-empty data ends the screen with a result. Any other
        // model does nothing.
        LiveDataBus.getInstance().of(CheckoutWebviewEvent::class.java)
            .checkoutwebviewcallback().observe(this, Observer<CheckoutWebviewCallBackVO> { callBackModel ->
                if (callBackModel != null && callBackModel.type != null) {
                    val type = callBackModel.type
                    if (callBackModel.callback != null) {
                        sendDataToWebView(type!!, callBackModel)
                    } else if (!callBackModel.data.isNullOrEmpty()) {
                        finishWithResult(callBackModel)
                    }
                }
            })
        // Any real name verification result ends the screen with RESULT_OK and the handler's
        // intent.
        LiveDataBus.getInstance().of(CheckoutWebviewEvent::class.java)
            .realNameVerificationResult().observe(this, Observer<CheckoutRealNameVerificationWebViewCallbackVO> { callBackModel ->
                val resultIntent = realNameVerificationUriCallbackHandler.createResultIntent(callBackModel)
                setResult(Activity.RESULT_OK, resultIntent)
                finish()
            })
    }

    // Passes the extra data stored for the given type to the page callback, Base64-encoded.
    private fun sendDataToWebView(type: String, callBackModel: CheckoutWebviewCallBackVO) {
        val dataMap = extraDataMap
        // Nothing is sent when the map is null or has no entry for the type.
        if (dataMap != null && dataMap.containsKey(type)) {
            val rawData = dataMap[type]

            // A map such as {"a":1} becomes the JSON text {"a":1}. A string is passed as is. Any
            // other value becomes an empty string, which is still sent. Base64.DEFAULT output can
            // include line breaks.
            val data = when (rawData) {
                is Map<*, *> -> Gson().toJson(rawData)
                is String -> rawData
                else -> ""
            }

            checkoutWebHelper.callJavascript(checkoutFragment?.getWebView(), callBackModel.callback, Base64.encodeToString(data.toByteArray(), Base64.DEFAULT))
        }
    }

    private fun notifyPayMethodRegistrationComplete() {
        // Only the first matching event is used, and the method returns quietly when there is
        // none.
        val targetEvent = WebEventManager.getInstance().getWebEventList(webEventId).firstOrNull { it.eventName == EVENT_PAY_METHOD_REGIS_COMPLETE } ?: return
        val eventObject = buildEventJson(targetEvent)
        checkoutWebHelper.callJavascript(checkoutFragment?.getWebView(), JS_NAME_CARD_INFO, eventObject)
    }

    /**
     * For an event with params {k=v} this gives
     * {"eventName":"coupay.payMethodRegistration.complete","params":{"k":"v"}}.
     */
    private fun buildEventJson(event: WebEvent): String {
        return JSONObject().apply {
            put("eventName", event.eventName)
            put("params", buildParamsJson(event.parameters))
        }.toString()
    }

    /**
     * Values are put as strings, and a repeated key would keep the last value.
     */
    private fun buildParamsJson(parameters: Map<String, String>): JSONObject {
        return JSONObject().apply {
            parameters.forEach { (key, value) ->
                put(key, value)
            }
        }
    }

    /**
     * Hands the whole callback model back to the caller under the "checkoutWebviewCallBackModel"
     * key with RESULT_OK.
     */
    private fun finishWithResult(callBackModel: CheckoutWebviewCallBackVO) {
        val intent = Intent()
        intent.putExtra("checkoutWebviewCallBackModel", callBackModel)
        setResult(Activity.RESULT_OK, intent)
        finish()
    }

    /**
     * Delegates to the injected observer, which this screen registered as its view in onCreate.
     */
    override fun updateCartCount(cartCount: Long) {
        cartCountObserver.updateCartCount(this, cartCount)
    }
}
