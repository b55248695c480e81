/*
 * Hosts the checkout web page and passes results between the page and the screen that opened it.
 * onCreate reads the extra data map, the close action, the URL and the home flag from the intent
 * before calling super.onCreate. initView listens on a bus channel for webview events. Events with
 * a callback get their stored extra data sent back into the page, and events with non-empty data
 * end the activity with RESULT_OK. A back press goes home, runs the close-action scheme or returns
 * RESULT_CANCELED, and then asks the fragment to send its post-checkout action.
 */
package com.telvilia.mobile.domain.order.view.webview.webviewrebuild

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.util.Base64
import com.telvilia.mobile.common.landing.GlobalDispatcher
import com.telvilia.mobile.common.landing.SchemeHandler
import com.telvilia.mobile.common.landing.scheme.SchemeUtil
import com.telvilia.mobile.common.module.CommonModule
import com.telvilia.mobile.common.module.ModuleLazy
import com.telvilia.mobile.domain.checkout.common.util.LiveDataBus
import com.telvilia.mobile.domain.order.event.CheckoutWebviewEvent
import com.telvilia.mobile.domain.order.model.CheckoutWebviewCallBackModel
import com.telvilia.mobile.domain.order.util.CheckoutH5Util
import com.telvilia.mobile.domain.order.util.CheckoutUtils
import com.telvilia.mobile.domain.webview.common.rebuild.EcommerceWebviewActivity
import com.telvilia.mobile.foundation.util.StringUtil
import com.google.gson.Gson

class CheckoutWebPageNewActivity : EcommerceWebviewActivity() {

    /**
     * Keyed by event type. It is null when the intent has no map under EXTRA_DATA.
     */
    private var extraDataMap: HashMap<String, Any>? = null
    private var webFragment: CheckoutWebPageNewFragment? = null
    private var pageUrl: String? = null
    /**
     * When true, a back press goes to the home screen and ignores closeAction.
     */
    private var isToHomePage: Boolean = false
    /**
     * Starts from the intent and can be replaced by the fragment through setCloseAction.
     */
    private var closeAction: String? = ""

    private val globalDispatcher = ModuleLazy<GlobalDispatcher>(CommonModule.GLOBAL_DISPATCHER)
    private val schemeHandler = ModuleLazy<SchemeHandler>(CommonModule.SCHEME_HANDLER)

    // Passes the extra data stored for the given type, Base64-encoded, to the page's JS callback
    private fun dispatchCallback(type: String, checkoutWebviewCallBackModel: CheckoutWebviewCallBackModel) {
        extraDataMap?.let {
            // An event type with no stored entry sends nothing to the page.
            if (!it.containsKey(type)) {
                return
            }
            val contents = it[type]
            val callbackJson: String
            // A map is sent as Gson JSON, for example {a=1} becomes {"a":1}. A string is sent as
            // it is, and any other value is sent as an empty string.
            when (contents) {
                is Map<*, *> -> callbackJson = Gson().toJson(contents)
                is String -> callbackJson = contents
                else -> callbackJson = ""
            }
            CheckoutH5Util.callJsFunction(
                webFragment?.getWebView(),
                checkoutWebviewCallBackModel.callback,
                Base64.encodeToString(callbackJson.toByteArray(), Base64.DEFAULT)
            )
        }
    }

    /**
     * Ends the page with RESULT_OK and hands the whole event model, under the key
     * "checkoutWebviewCallBackModel", to the launching screen.
     */
    private fun returnCallbackResult(checkoutWebviewCallBackModel: CheckoutWebviewCallBackModel) {
        val resultIntent = Intent()
        resultIntent.putExtra("checkoutWebviewCallBackModel", checkoutWebviewCallBackModel)
        setResult(Activity.RESULT_OK, resultIntent)
        finish()
    }

    override fun createFragment(args: Bundle?): CheckoutWebPageNewFragment {
        val m = CheckoutWebPageNewFragment.newInstance(args)
        // Kept so that dispatchCallback can reach the web view and onBackPressed can start the
        // post-checkout action.
        webFragment = m
        m.registerWebViewCallbacks(m)
        return m
    }

    override fun initView() {
        super.initView()

        // The observer is bound to this activity's lifecycle. Events without a type are ignored, a
        // callback takes priority over data, and empty data neither dispatches nor finishes.
        LiveDataBus.getInstance().getChannel(CheckoutWebviewEvent::class.java).callBackEvents().observe(this) {
            model ->
            if (model != null && model.type != null) {
                val type = model.type
                if (model.callback != null) {
                    dispatchCallback(type, model)
                } else if (model.data != null) {
                    val data = model.data
                    if (!data.isEmpty()) {
                        returnCallbackResult(model)
                    }
                }
            }
        }
    }

    fun setCloseAction(closeAction: String?) {
        this.closeAction = closeAction
    }

    override fun onBackPressed() {
        if (isToHomePage) {
            globalDispatcher.get().goHome(this, false)
            closePage()
        } else {
            // A null, empty or invalid scheme falls through to the cancel result below.
            if (StringUtil.isNotEmpty(closeAction) && SchemeUtil.isValidScheme(closeAction)) {
                finish()
                schemeHandler.get().handle(this, closeAction)
            } else {
                // These extras tell the caller which page it came back from and that it should log
                // a page view and render again.
                val intent = Intent()
                intent.putExtra("backFromPageName", getPageName())
                intent.putExtra("isNeedSendPvLog", true)
                intent.putExtra("isNeedReRending", true)
                setResult(Activity.RESULT_CANCELED, intent)
                super.onBackPressed()
            }
        }
        // Runs after all three branches, once the page has already been finished or sent home.
        webFragment?.sendPostCheckoutAction()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        extraDataMap = intent?.getSerializableExtra(EXTRA_DATA) as? HashMap<String, Any>
        closeAction = intent?.getCharSequenceExtra(EXTRA_CLOSE_ACTION) as? String
        pageUrl = intent?.getCharSequenceExtra("url") as? String
        isToHomePage = intent?.getBooleanExtra(EXTRA_IS_TOHOME_PAGE, false) ?: false
        super.onCreate(savedInstanceState)
        // After recreation, the fragment saved under "WebViewFragmentMVP" is looked up so that
        // webFragment points to the restored instance.
        if (savedInstanceState != null) {
            webFragment = supportFragmentManager.getFragment(savedInstanceState, "WebViewFragmentMVP") as CheckoutWebPageNewFragment?
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Only logs; the state is saved by the superclass.
        CheckoutUtils.log("CheckoutWebPageActivity onSaveInstanceState")
    }

    companion object {
        const val EXTRA_CLOSE_ACTION = "close_action"
        const val EXTRA_DATA = "extraData"
        const val EXTRA_IS_TOHOME_PAGE = "is_tohome_page"
    }
}
