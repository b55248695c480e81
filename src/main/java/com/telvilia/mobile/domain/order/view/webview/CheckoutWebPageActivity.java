/*
 * Hosts the checkout web page fragment and answers asynchronous events that the H5 page posts on
 * LiveDataBus. onCreate reads intent extras into fields, and createFragment passes closeAction to
 * the fragment. When an event carries a callback name, the matching entry from extraData is
 * serialized, Base64-encoded and sent into the fragment's WebView. When an event has no callback
 * but has data, the event model is returned to the caller as the activity result. Back presses go
 * home, open the closeAction scheme, or return a cancel result. In every case they then flush the
 * fragment's queued post-checkout actions.
 */
package com.telvilia.mobile.domain.order.view.webview;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;

import com.telvilia.mobile.common.landing.GlobalDispatcher;
import com.telvilia.mobile.common.landing.SchemeHandler;
import com.telvilia.mobile.common.landing.scheme.SchemeUtil;
import com.telvilia.mobile.common.module.CommonModule;
import com.telvilia.mobile.common.module.ModuleLazy;
import com.telvilia.mobile.domain.checkout.common.util.LiveDataBus;
import com.telvilia.mobile.domain.order.event.CheckoutWebviewEvent;
import com.telvilia.mobile.domain.order.model.CheckoutWebviewCallBackModel;
import com.telvilia.mobile.domain.order.util.CheckoutH5Util;
import com.telvilia.mobile.domain.order.util.CheckoutUtils;
import com.telvilia.mobile.domain.webview.common.view.WebViewActivityMVP;
import com.telvilia.mobile.domain.webview.common.view.WebViewFragmentMVP;
import com.telvilia.mobile.foundation.util.StringUtil;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Map;

public class CheckoutWebPageActivity extends WebViewActivityMVP {

    public static final String EXTRA_DATA = "extraData";
    public static final String EXTRA_IS_TOHOME_PAGE = "is_tohome_page";
    public static final String EXTRA_CLOSE_ACTION = "close_action";
    /**
     * Keyed by H5 event type. A value may be a Map, which is turned into JSON, or a JSON String,
     * which is sent as is. The field is null when the extra is absent, and then every callback
     * event is ignored.
     */
    @Nullable
    private HashMap<String, Object> extraData;
    /**
     * When true, back press goes to the home screen instead of returning a result.
     */
    private boolean isToHomePage = false;
    private String url;
    /**
     * Set by createFragment or restored in onCreate. The callback and back-press paths both check
     * it for null.
     */
    private CheckoutWebPageFragment fragment;
    /**
     * A scheme URL opened on close. The fragment pushes non-empty values back here through
     * setCloseAction.
     */
    @Nullable
    private String closeAction = "";

    private final ModuleLazy<GlobalDispatcher> globalDispatcherLazy = new ModuleLazy<>(CommonModule.GLOBAL_DISPATCHER);

    @NonNull
    private final ModuleLazy<SchemeHandler> schemeHandlerLazy = new ModuleLazy<>(CommonModule.SCHEME_HANDLER);

    /**
     * The observer is tied to this activity's lifecycle, so it only receives events while the
     * activity is active.
     */
    @Override
    protected void setupObservers() {
        super.setupObservers();

        // 订阅来自H5的异步回调事件
        LiveDataBus.getInstance().of(CheckoutWebviewEvent.class).getLiveData().observe(this, new Observer<CheckoutWebviewCallBackModel>() {
            @Override
            public void onChanged(@Nullable CheckoutWebviewCallBackModel checkoutWebviewCallBackModel) {
                // Events with no type are dropped, because the type is the lookup key into
                // extraData.
                if (checkoutWebviewCallBackModel != null && !TextUtils.isEmpty(checkoutWebviewCallBackModel.getType())) {
                    String type = checkoutWebviewCallBackModel.getType();

                    // 有callback则优先查询extraData的数据,填充并且回调给H5
                    if (!TextUtils.isEmpty(checkoutWebviewCallBackModel.getCallback())) {

                        // A type with no entry in extraData gets no reply at all, not even an
                        // empty one.
                        if (extraData != null && extraData.containsKey(type)) {
                            Object object = extraData.get(type);
                            String jsonStr = "";
                            // Example: for type "address" with the value {"id": 1}, jsonStr
                            // becomes {"id":1}. Any other value type leaves jsonStr empty, and
                            // nothing is sent.
                            if (object instanceof Map) {
                                Map map = (Map) object;
                                jsonStr = new Gson().toJson(map);
                            } else if (object instanceof String) {
                                jsonStr = (String) object;
                            }
                            if (!TextUtils.isEmpty(jsonStr) && fragment != null && fragment.getWebView() != null) {
                                // The payload goes to the named JS function as Base64 text. With
                                // the DEFAULT flag, Base64 inserts line breaks into long output
                                // and ends with a newline.
                                CheckoutH5Util.callJsFunction(fragment.getWebView(), checkoutWebviewCallBackModel.getCallback(), android.util.Base64.encodeToString(jsonStr.getBytes(), android.util.Base64.DEFAULT));
                            }
                            // WebView 不可用时记录当前状态，用于监控
                            try {
                                // Runs only when the reply could not reach the WebView. It records
                                // whether the activity is finishing and which reference is null.
                                if (fragment == null || fragment.getWebView() == null) {
                                    StringBuffer sb = new StringBuffer();

                                    sb.append("type=" + checkoutWebviewCallBackModel.getTypeString());

                                    if (CheckoutWebPageActivity.this != null) {
                                        if (CheckoutWebPageActivity.this.isFinishing()) {
                                            sb.append("CheckoutWebPageActivity is finish * ");
                                        } else {
                                            sb.append("CheckoutWebPageActivity is not finish * ");
                                            if (fragment == null) {
                                                sb.append("checkoutWebPageFragment == null * ");
                                            } else if (fragment.getWebView() == null) {
                                                sb.append("checkoutWebPageFragment.getWebView() == null * ");
                                            }
                                        }
                                    } else {
                                        sb.append("CheckoutWebPageActivity = null * ");
                                    }
                                    CheckoutUtils.logErrorWithMessage(null, sb.toString());
                                }
                            } catch (Exception e) {
                                CheckoutUtils.logErrorWithMessage(e, "CheckoutWebPageActivity monitor crash");
                            }
                        }


                    } else {

                        // 无callback, 有data, 那么直接获取data数据返回给上一个页面
                        if (checkoutWebviewCallBackModel.getData() != null && !checkoutWebviewCallBackModel.getData().isEmpty()) {
                            // The whole event model goes back under the key
                            // "checkoutWebviewCallBackModel", and the activity closes with
                            // RESULT_OK.
                            Intent intent = new Intent();
                            intent.putExtra("checkoutWebviewCallBackModel", checkoutWebviewCallBackModel);
                            setResult(RESULT_OK, intent);
                            finish();
                        }

                    }

                }
            }
        });
    }

    /**
     * Called by the fragment's setCloseAction to keep the activity's copy in step with the
     * fragment's.
     */
    public void setCloseAction(@Nullable String closeAction) {
        this.closeAction = closeAction;
    }

    /**
     * Passes the closeAction read in onCreate to the fragment. The fragment ignores empty values,
     * so an absent extra leaves the fragment's closeAction null.
     */
    @Override
    protected WebViewFragmentMVP createFragment(Bundle bundle) {
        fragment = (CheckoutWebPageFragment) CheckoutWebPageFragment.createInstance(bundle);
        fragment.setCloseAction(closeAction);
        return fragment;
    }

    /**
     * 返回首页标示存在时回到首页，否则按 closeAction 或默认方式返回
     */
    @Override
    public void onBackPressed() {
        // goHome is called first, then the activity finishes without setting a result, so the
        // caller gets no back-navigation extras.
        if (isToHomePage) {
            globalDispatcherLazy.get().goHome(this, false);
            finishWithoutSendResult();

        } else if (!StringUtil.isEmpty(closeAction) && SchemeUtil.isScheme(closeAction)) {
            // Finishes before handling the scheme, in the same order the fragment's close button
            // uses.
            finish();
            schemeHandlerLazy.get().handle(this, closeAction);
        } else {

            // The default path returns RESULT_CANCELED with extras telling the caller which page
            // it came back from and to re-render and send a PV log.
            final String pageName = getPageName();
            Intent intent = new Intent();
            intent.putExtra("backFromPageName", pageName);
            intent.putExtra("isNeedSendPvLog", true);
            intent.putExtra("isNeedReRending", true);
            setResult(RESULT_CANCELED, intent);

            super.onBackPressed();
        }
        // Runs after every branch above, even after finish, so queued post-checkout actions are
        // flushed on any back press.
        if (fragment != null) {
            fragment.flushPostCheckoutActions();
        }

    }

    /**
     * Extras are read before super.onCreate so that closeAction is already set if the base class
     * creates the fragment during its own onCreate.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        // A missing url or close_action extra leaves the field null. A missing is_tohome_page
        // extra gives false.
        if (getIntent() != null) {
            extraData = (HashMap<String, Object>) getIntent().getSerializableExtra(EXTRA_DATA);
            closeAction = (String) getIntent().getCharSequenceExtra(EXTRA_CLOSE_ACTION);
            url = (String) getIntent().getCharSequenceExtra("url");
            isToHomePage = getIntent().getBooleanExtra(EXTRA_IS_TOHOME_PAGE, false);
        }
        super.onCreate(savedInstanceState);
        // After recreation, the fragment is looked up by its saved key so the field refers to the
        // live fragment. Without this, the null checks would skip H5 replies and the post-checkout
        // flush.
        if (savedInstanceState != null) {
            fragment = (CheckoutWebPageFragment) getSupportFragmentManager().getFragment(savedInstanceState, "WebViewFragmentMVP");
        }
    }

    /**
     * Adds only a log message to the default state saving.
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        CheckoutUtils.logMessage("CheckoutWebPageActivity onSaveInstanceState");
    }
}
