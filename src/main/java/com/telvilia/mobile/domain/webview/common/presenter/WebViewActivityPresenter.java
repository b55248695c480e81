/*
 * Presents the web view activity: it stores a web-event subscription id in its model, turns back
 * presses into child-view, history or finish actions, and runs JavaScript callbacks on the view.
 * subscribeReturnOrderEvents must run first, because dispatchReturnOrderEvents and
 * unsubscribeWebEvents act only on the id it stores. dispatchReturnOrderEvents reads the events
 * held for that id and keeps those named as the return-order type. It hands each one to
 * evaluateCallback, which calls window.<callbackName>() only when the name is a dotted identifier
 * path.
 */
package com.telvilia.mobile.domain.webview.common.presenter;

import com.telvilia.mobile.common.event.webevent.IWebEventId;
import com.telvilia.mobile.common.event.webevent.LoyaltyWebEventType;
import com.telvilia.mobile.common.event.webevent.WebEventManager;
import com.telvilia.mobile.common.event.webevent.dto.WebEvent;
import com.telvilia.mobile.domain.webview.common.model.WebViewActivityModel;
import com.telvilia.mobile.domain.webview.common.view.WebViewActivityView;
import com.telvilia.mobile.domain.webview.common.view.WebViewFragmentMVP;
import com.telvilia.mobile.foundation.mvp.MvpBasePresenterModel;

import java.util.List;
import java.util.Map;

public class WebViewActivityPresenter extends MvpBasePresenterModel<WebViewActivityView, WebViewActivityModel> {

    @Override
    protected WebViewActivityModel createModel() {
        return new WebViewActivityModel();
    }

    public void exitToMainActivity2() {
        getView().exitToMainActivity();
    }

    public void dispatchReturnOrderEvents() {

        IWebEventId webEventId = getModel().webEventId;
        // Without a stored id nothing is dispatched, and a null event list for the id also ends
        // the call quietly.
        if (webEventId != null) {
            List<WebEvent> webEventList = WebEventManager.getEventStore().getWebEventList(webEventId);

            if (webEventList == null) {
                return;
            }

            // Events are handled in list order, and any whose name differs from the return-order
            // type value is skipped.
            for (final WebEvent webEvent : webEventList) {
                if (LoyaltyWebEventType.MYCOUPANG_RETURN_ORDER.getValue().equals(webEvent.getEventName())) {
                    evaluateCallback(webEvent);
                }
            }
        }

    }

    public void handleBackPress(WebViewFragmentMVP fragment) {
        // The first level that can go back takes the press: a visible child web view, then the
        // fragment's own history. A null fragment, or nothing left to go back to, finishes the
        // activity.
        if (fragment != null && fragment.isChildWebViewVisible()) {
            fragment.childViewBack();
        } else if (fragment != null && fragment.canGoBack()) {
            fragment.goBack();
        } else {
            getView().finish();
        }
    }

    public void evaluateCallback(final WebEvent webEvent) {
        Map<String, String> parameters = webEvent.getParameters();
        // A missing map, a missing key, a null or empty name, or a name that fails isCallbackPath
        // each skip the call silently. Example: callbackName "app.onReturn" becomes the script
        // "window.app.onReturn()".
        if (parameters != null && parameters.containsKey("callbackName")) {
            String callbackName = parameters.get("callbackName");
            if(callbackName != null && !callbackName.isEmpty() && isCallbackPath(callbackName)){
                getView().evaluateJavascript("window." + callbackName + "()");
            }
        }

    }

    /**
     * Accepts only names made of dot-separated Java identifiers, so the text spliced into the
     * script cannot hold parentheses, spaces or quotes.
     */
    private static boolean isCallbackPath(String name) {
        // The -1 limit keeps trailing empty strings, so "a.", ".a" and "a..b" each yield an empty
        // part and are rejected. "a.b1" passes, and "1a" fails on its first character.
        for (String part : name.split("\\.", -1)) {
            if (part.isEmpty() || !Character.isJavaIdentifierStart(part.charAt(0))) {
                return false;
            }
            for (int i = 1; i < part.length(); i++) {
                char c = part.charAt(i);
                if (!Character.isJavaIdentifierPart(c) || Character.isIdentifierIgnorable(c)) {
                    return false;
                }
            }
        }
        return true;
    }

    /**
     * Subscribes to return-order web events and keeps the subscription id in the model.
     */
    public void subscribeReturnOrderEvents() {
        IWebEventId  eventId = WebEventManager.getEventStore().newId();
        WebEventManager.getEventStore().subscribeWebEvents(eventId, LoyaltyWebEventType.MYCOUPANG_RETURN_ORDER.getValue());
        // Calling this again replaces the stored id with the new one.
        getModel().webEventId = eventId;
    }

    public void showMyJoinUsDone(String url) {
        getView().setMyJoinUsDoneFragment(url);
    }

    public void unsubscribeWebEvents() {
        // The model is checked as well as the id, so this can run when nothing was ever
        // subscribed.
        if (getModel() != null && getModel().webEventId != null) {
            WebEventManager.getEventStore().unsubscribeAllWebEvents(getModel().webEventId);
        }
    }
}
