/*
 * Holds the error names used in checkout logging. Each value is a camelCase form of its constant's
 * name, and the private constructor keeps INSTANCE as the only object.
 */
package com.telvilia.mobile.domain.checkout.availablelog;

import org.jetbrains.annotations.NotNull;

public final class ErrorName {
    @NotNull
    public static final ErrorName INSTANCE = new ErrorName();

    private ErrorName(){
    }
    public static final String INTENTDTO_NULL = "intentDtoNull"; // 없는 경우
    /**
     * The next three name an event type, action type or bind type that was not recognised.
     */
    public static final String UN_DEFINE_EVENT_TYPE = "unDefineEventType";
    public static final String UN_DEFINE_ACTION_TYPE = "unDefineActionType";
    public static final String UN_DEFINE_BIND_TYPE = "unDefineBindType";
    /**
     * Failures while parsing the checkout intent, one for the event-data extra and one for the web
     * URL.
     */
    public static final String ERROR_CHECKOUT_INTENT_PARSE_EVENTDATAEXTRA = "errorCheckoutIntentParseEventDataExtra";
    public static final String ERROR_CHECKOUT_INTENT_PARSE_WEB_URL = "errorCheckoutIntentParseWebUrl";
    /**
     * 유효하지 않은 스키마 일때 사용한다.
     */
    public static final String INVALID_ONECLICK_SCHEME = "invalidOneClickScheme";
    /**
     * 원클릭 extra에 ProductId가 없을 때
     */
    public static final String NO_ONECLICK_EXTRA_PRODUCT_ID = "noOneclickExtraProductId";
    public static final String WEBVIEW_LOAD_FAILED = "webviewLoadFailed";
    /**
     * 결제 실패
     */
    public static final String PAY_FAIL = "payFail";
    /**
     * A landing or order request had no URL to call.
     */
    public static final String NO_LANDINGREQUEST_URL = "noLandingRequestUrl";
    public static final String NO_ORDERREQUEST_URL = "noOrderRequestUrl";
    public static final String NO_HANDLE_PAYACTIVITYRESULT = "noHandlePayactivityresult";
    /**
     * Exceptions raised during landing, ordering, re-landing, landing updates and one-click error
     * handling, with a separate name for each path.
     */
    public static final String CHECKOUT_REQUEST_LANDING_EXCEPTION = "checkoutRequestLandingException";
    public static final String CHECKOUT_REQUEST_ORDER_EXCEPTION = "checkoutRequestOrderException";
    public static final String ONECLICK_REQUESTORDER_EXCEPTION = "oneclickRequestOrderException";
    public static final String ONECLICK_RELANDING_EXCEPTION = "oneclickRelandingException";
    public static final String CHECKOUT_UPDATE_LANDING_EXCEPTION = "checkoutUpdateLandingException";
    public static final String ONECLICK_HANDLE_ERROR_EXCEPTION = "oneclickHandleErrorException";
    /**
     * Covers a missing checkout intent, an unhandled pay result or pay-ok, and missing clickable
     * info for a widget.
     */
    public static final String NO_CHECKOUT_INTENT = "noCheckoutIntent";
    public static final String NO_HANDLE_PAYACTIVITYRESULT_EXCEPTION = "noHandlePayactivityresultException";
    public static final String NO_HANDLE_PAYOK = "noHandlePayok";
    public static final String NO_WIDGET_CLICKABLE_INFO = "noWidgetClickableInfo";
}
