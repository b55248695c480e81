/*
 * Sends the checkout page's network requests and turns each reply into calls on a
 * CheckoutInteractorNew.Callback, or into posts on the LiveDataBus channel chosen by bizEventKey.
 * loadCheckoutLanding, createOrder and updateCheckout each build a JSON POST body from the
 * CheckoutIntentDTO and enqueue it asynchronously with a 10000 ms timeout. Each then branches on
 * the reply's rCode and rdata. sendCountEvent fires a GET whose result is ignored. Failures and
 * suspicious replies go to the malfunction reporter, while each rendered page reaches
 * onCheckoutPageLoaded with a label naming the request that produced it.
 */
package com.telvilia.mobile.domain.order.model.interactor;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.telvilia.mobile.common.account.DeviceUser;
import com.telvilia.mobile.common.dto.logging.CampaignVO;
import com.telvilia.mobile.common.logger.util.CampaignLogHelper;
import com.telvilia.mobile.common.malfunction.MalfunctionManager;
import com.telvilia.mobile.common.malfunction.MalfunctionReasonType;
import com.telvilia.mobile.common.module.CommonModule;
import com.telvilia.mobile.common.module.ModuleLazy;
import com.telvilia.mobile.common.network.CoupangNetwork;
import com.telvilia.mobile.common.network.Interceptor.CSPNetworkExceptionCollector;
import com.telvilia.mobile.common.network.NetworkUtil;
import com.telvilia.mobile.domain.cart.common.module.CartErrorHandler;
import com.telvilia.mobile.domain.checkout.common.util.LiveDataBus;
import com.telvilia.mobile.domain.order.dto.AgreementCheckStatus;
import com.telvilia.mobile.domain.order.dto.CheckoutIntentDTO;
import com.telvilia.mobile.domain.order.dto.CheckoutOrderParams;
import com.telvilia.mobile.domain.order.dto.CheckoutPageVO;
import com.telvilia.mobile.domain.order.dto.JsonCheckoutPageDTO;
import com.telvilia.mobile.domain.order.dto.LandingPostData;
import com.telvilia.mobile.domain.order.dto.OrderResult;
import com.telvilia.mobile.domain.order.dto.RequestPaginationParams;
import com.telvilia.mobile.domain.order.event.CheckoutBizEvent;
import com.telvilia.mobile.domain.order.model.ChekcoutUpdateParamModel;
import com.telvilia.mobile.domain.order.util.CheckoutMalfunctionReporter;
import com.telvilia.mobile.domain.order.util.CheckoutSharedPref;
import com.telvilia.mobile.foundation.util.CollectionUtil;
import com.telvilia.mobile.foundation.util.StringUtil;
import com.telvilia.mobile.logger.CurrentTimeProvider;
import com.telvilia.mobile.network.Network;
import com.telvilia.mobile.network.core.callback.HttpResponseCallback;
import com.telvilia.mobile.network.core.callback.Interceptor;
import com.telvilia.mobile.network.core.error.HttpNetworkError;
import com.google.gson.internal.LinkedTreeMap;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 체크아웃 네트워크
 */
public class CheckoutInteractorImplNew implements CheckoutInteractorNew {

    private final CoupangNetwork coupangNetwork;
    private final CartErrorHandler cartErrorHandler;
    @NonNull
    private final DeviceUser deviceUser;
    /**
     * Selects the LiveDataBus channel for this checkout screen; createOrder and updateCheckout
     * post order results, popups and parameter changes under this key, so only observers using the
     * same key receive them.
     */
    private final int bizEventKey;

    private final ModuleLazy<DeviceUser> deviceUserLazy = new ModuleLazy<>(CommonModule.DEVICE_USER);

    public CheckoutInteractorImplNew(@NonNull final CoupangNetwork coupangNetwork,
                                     @NonNull final CartErrorHandler cartErrorHandler,
                                     @NonNull final DeviceUser deviceUser,
                                     final int bizEventKey) {
        this.coupangNetwork = coupangNetwork;
        this.cartErrorHandler = cartErrorHandler;
        this.deviceUser = deviceUser;
        this.bizEventKey = bizEventKey;
    }

    /**
     * Prefixes the checkout type to "checkout" to form the action name, so a null type yields
     * "checkout" and a type "gift" yields "giftcheckout". The report is made by value with the
     * last flag false, while createOrder's reports pass true.
     */
    private void reportMalfunction(@NonNull MalfunctionReasonType.MalfunctionReason reason, @Nullable String message, @Nullable String requestUrl, @Nullable final Object postBody, @Nullable final String checkoutType) {
        final String action = (checkoutType == null ? "" : checkoutType) + "checkout";
        CheckoutMalfunctionReporter.INSTANCE.reportFailureByValue(action, reason, message, requestUrl, postBody, false);
    }

    /**
     * Takes the part of query after the first '?', splits it on '&' and puts each pair into
     * postData's "eventData" map, creating that map when it is missing or not a Map. The key is
     * the text before the first '=' and the value everything after it, so "p?a=1&b=x=y" adds a→"1"
     * and b→"x=y". Values stay URL-encoded, and a later duplicate key overwrites an earlier one. A
     * null map, an empty query or a query without '?' changes nothing.
     */
    private void addQueryToEventData(@NonNull final String query, @Nullable final Map<String, Object> postData) {
        if (postData == null || StringUtil.isEmpty(query) || query.indexOf('?') == -1) {
            return;
        }
        String formattedQuery = query.substring(query.indexOf('?') + 1);
        String queryParams[] = formattedQuery.split("&");
        for (int i = 0; i < queryParams.length; i++) {
            String key = queryParams[i].substring(0, queryParams[i].indexOf("="));
            String value = queryParams[i].substring(queryParams[i].indexOf("=") + 1);
            final Object eventData = postData.get("eventData");
            Map<String, Object> eventDataMap = eventData instanceof Map ? (Map<String, Object>) eventData : null;
            if (eventDataMap == null) {
                eventDataMap = new HashMap<>();
                postData.put("eventData", eventDataMap);
            }
            eventDataMap.put(key, value);

        }
    }

    /**
     * Loads the first checkout page. Without a landing DTO, the body is assembled from the
     * intent's fields and posted to the render URL for its checkoutId and event. With one, the
     * DTO's own URL and post map are sent after the query is merged in. A null dto or callback
     * sends nothing.
     */
    @Override
    public void loadCheckoutLanding(final CheckoutIntentDTO dto, final String event, final String query, @NonNull final Callback callback, Interceptor interceptor) {

        if (dto == null || callback == null) {
            return;
        }
        final String uri;
        final Object postBody;
        if (dto.getCheckoutLandingDTO() == null) {
            RequestPaginationParams.CheckoutLandingRequestParam request = new RequestPaginationParams.CheckoutLandingRequestParam();

            request.business = dto.getBusiness();
            request.checkoutId = dto.getCheckoutId();
            request.data = dto.getData();
            request.subId = dto.getSubId();
            request.timestamp = new CurrentTimeProvider().currentTime();
            request.upstreamService = dto.getUpstreamService();
            request.version = dto.getVersion();
            // paymentFailed and remoteAreaDelivery are always sent as false on this path, whatever
            // the intent holds.
            request.paymentFailed = false;

            request.remoteAreaDelivery = false;
            request.direct = dto.getDirect();
            request.giftEntry = dto.getGiftEntry();
            request.referrer = dto.getReferrer();

            // A non-empty event replaces the event in the request data, and so also the last
            // segment of the URL built below.
            if (!TextUtils.isEmpty(event)) {
                request.data.event = event;
            }

            // Same parsing as addQueryToEventData, but into the typed request.data.eventData; for
            // example "x?a=1&b=2" adds a→"1" and b→"2".
            if (!TextUtils.isEmpty(query) && query.indexOf('?') != -1) {
                String formattedQuery = query.substring(query.indexOf('?') + 1);
                String queryParams[] = formattedQuery.split("&");
                for (int i = 0; i < queryParams.length; i++) {
                    String key = queryParams[i].substring(0, queryParams[i].indexOf("="));
                    String value = queryParams[i].substring(queryParams[i].indexOf("=") + 1);
                    if (request.data.eventData == null) {
                        request.data.eventData = new HashMap<>();
                    }
                    request.data.eventData.put(key, value);
                }
            }
            uri = "https://api.shop.example/modular/v1/endpoints/627/api/checkout/render/checkoutId/" + request.checkoutId + "/event/" + request.data.event;
            // A missing checkoutId is only reported as intentDataLoss; the request is still sent
            // with that URL.
            if (TextUtils.isEmpty(request.checkoutId)) { // checkoutId는 왠만해선 있어야 함
                reportMalfunction(MalfunctionReasonType.Native.toReasonWithExtra("intentDataLoss"), null, uri, null, dto.getCheckOutType());
            }
            postBody = request;
        } else {
            // A supplied landing DTO sets both URL and body. The query is merged into the
            // "eventData" of the nested "data" entry only when that entry is a Map.
            uri = dto.getCheckoutLandingDTO().getLandingUrl();
            final Map<String, Object> postData = dto.getCheckoutLandingDTO().getPostData();
            postBody = postData;
            if (StringUtil.isNotEmpty(query) && postData != null && postData.get("data") instanceof Map) {
                addQueryToEventData(query, (Map<String, Object>) postData.get("data"));
            }

            // Overwrites dto.business with the post map's "business" value, which is null when the
            // key is absent.
            if (postData != null) {
                dto.business = (String) postData.get("business");
            }
        }
        // The CSP exception collector is added before the caller's interceptor; this is the only
        // request in this class that takes a caller's interceptor.
        Network.post(uri, JsonCheckoutPageDTO.class)
                .headers(NetworkUtil.defaultHeaders())
                .addInterceptor(new CSPNetworkExceptionCollector<>("CHECKOUT"))
                .addInterceptor(interceptor)
                .timeout(10000)
                .body(postBody)
                .build()
                .enqueue(new HttpResponseCallback<JsonCheckoutPageDTO>() {
                    @Override
                    public void onError(@Nullable HttpNetworkError error) {
                        // The callback hears of the failure first, then the report goes out with a
                        // reason derived from the error; a null error still reaches both.
                        callback.onLoadFailed();
                        reportMalfunction(MalfunctionManager.toReason(error), error != null ? error.getMessage() : null, uri, postBody, dto.getCheckOutType());
                    }

                    @Override
                    public void onResponse(@Nullable JsonCheckoutPageDTO response) {
                        if (response == null) {
                            callback.logCheckoutError("checkoutlanding", "empty", "empty message");
                            reportMalfunction(MalfunctionReasonType.ResponseBodyNull.toReason(), null, uri, postBody, dto.getCheckOutType());
                            return;
                        }

                        CheckoutPageVO checkoutPage = response.getRdata();

                        final String rCode = response.getrCode();
                        // This rCode wins over any rdata in the same reply: only onSessionExpired
                        // runs, and nothing is reported.
                        if ("RET0018".equals(rCode)) {
                            callback.onSessionExpired();
                        } else if (checkoutPage != null && response.getRdata() instanceof CheckoutPageVO) {
                            CheckoutPageVO rdata = response.getRdata();

                            rdata.setIncrement(false);
                            // Tracking events trigger the landing count call and reach the
                            // callback before the page does, so the count is sent only when the
                            // server supplied tracking data.
                            if (rdata.getTracking() != null && rdata.getTracking().size() > 0) {
                                sendCountEvent("landing", dto);
                                callback.onTrackingEvents(rdata.getTracking());
                            }
                            callback.onCheckoutPageLoaded(rdata, System.currentTimeMillis(), event); //checkout landing
                            // A page with no sections and no popup is still delivered, but is also
                            // reported as emptySectionData together with its rCode and rMessage.
                            if (CollectionUtil.isEmpty(rdata.getSectionData()) && rdata.popupData == null) {
                                reportMalfunction(MalfunctionReasonType.Native.toReasonWithExtra("emptySectionData"), "rCode=" + rCode + ",rMessage=" + response.getrMessage(), uri, postBody, dto.getCheckOutType());
                            }
                        } else {
                            // Any other reply without a page is logged and reported as a server
                            // error that carries its rCode.
                            callback.logCheckoutError("checkoutlanding", response.getrCode(), response.getrMessage());
                            reportMalfunction(MalfunctionReasonType.InternalServerError.toReasonWithExtra(response.getrCode()), "rMessage=" + response.getrMessage(), uri, postBody, dto.getCheckOutType());
                        }
                    }
                });
    }

    /**
     * Fire-and-forget counter. "payment" and "landing" pick their endpoints, and any other type
     * leaves the base URL empty. A non-null dto appends its direct flag, so "landing" with direct
     * true ends in "orderFormLoadSuccess?isDirectOrder=true". Both callbacks are empty, so errors
     * and replies are ignored, and no timeout or interceptor is set.
     */
    @Override
    public void sendCountEvent(final String eventType, final CheckoutIntentDTO dto) {
        final String baseUri;
        if ("payment".equals(eventType)) {
            baseUri = "https://api.shop.example/modular/v1/endpoints/636/api/count/paymentStart";
        } else if ("landing".equals(eventType)) {
            baseUri = "https://api.shop.example/modular/v1/endpoints/635/api/count/orderFormLoadSuccess";
        } else {
            baseUri = "";
        }
        final String uri;
        if (dto != null) {
            uri = baseUri + "?" + "isDirectOrder" + "=" + dto.getDirect();
        } else {
            uri = baseUri;
        }

        Network.get(uri, JsonCheckoutPageDTO.class)
                .headers(NetworkUtil.defaultHeaders())
                .build()
                .enqueue(new HttpResponseCallback<JsonCheckoutPageDTO>() {
                    @Override
                    public void onError(@Nullable HttpNetworkError error) {

                    }

                    @Override
                    public void onResponse(@Nullable JsonCheckoutPageDTO response) {

                    }
                });
    }

    /**
     * Submits the order as an "order" event on the render endpoint. Its eventData carries the sid,
     * the campaign trackInfo, the agreement states, the delivery email and the cut-off flag. The
     * reply becomes one of three things: an order result posted on the bus, a popup shown over the
     * current page, or a new page to verify. onLoadFailed is never called here; errors are only
     * logged and reported.
     */
    @Override
    public void createOrder(final CheckoutIntentDTO dto, HashMap<String, Object> orderExtraMap, final CheckoutOrderParams checkoutOrderParams, @NonNull final Callback callback) {
        if (dto == null || callback == null) {
            return;
        }

        final LandingPostData postData = new LandingPostData(); // 내부에서 create post data
        postData.event = "order";

        // Unlike the landing path, subId, direct, paymentFailed and remoteAreaDelivery are not set
        // on this request.
        final RequestPaginationParams.CheckoutLandingRequestParam paramData = new RequestPaginationParams.CheckoutLandingRequestParam();
        paramData.timestamp = new CurrentTimeProvider().currentTime();
        paramData.upstreamService = dto.getUpstreamService();
        paramData.version = dto.getVersion();
        paramData.business = dto.getBusiness();
        paramData.checkoutId = dto.getCheckoutId();

        final String uri = "https://api.shop.example/modular/v1/endpoints/627/api/checkout/render/checkoutId/" + paramData.checkoutId + "/event/" + postData.event;

        CampaignVO campaignVO = CampaignLogHelper.getCampaign();
        String cLogSId = CheckoutSharedPref.getSid();

        // The caller's map becomes eventData itself rather than a copy, so every entry added below
        // also shows up in orderExtraMap afterwards; a null map is replaced by a new one.
        final HashMap<String, Object> extraMap = orderExtraMap == null ? new HashMap<>() : orderExtraMap;
        postData.eventData = extraMap;
        // The sid key is written only when a stored value exists; otherwise any sid the caller
        // supplied stays in place.
        if (cLogSId != null) {
            extraMap.put("sid", cLogSId);
        }

        // add trackInfo
        if (campaignVO != null) {
            // Campaign fields are copied as they are, null values included, under the single
            // trackInfo key.
            Map<String, String> trackInfo = new HashMap<>();
            trackInfo.put("src", campaignVO.getSrc());
            trackInfo.put("spec", campaignVO.getSpec());
            trackInfo.put("addtag", campaignVO.getAddtag());
            trackInfo.put("ctag", campaignVO.getCtag());
            trackInfo.put("lptag", campaignVO.getLptag());
            postData.eventData.put("trackInfo", trackInfo);
        }

        List<AgreementCheckStatus> statusList = new ArrayList<>();
        // Each agreement entry becomes one AgreementCheckStatus; for example {terms=true} gives
        // name "terms" with checked true. The list is attached whenever an agreement map exists,
        // even an empty one.
        if (checkoutOrderParams != null && checkoutOrderParams.getAgreement() != null) {
            for (Map.Entry<String, Boolean> entry : checkoutOrderParams.getAgreement().entrySet()) {
                AgreementCheckStatus status = new AgreementCheckStatus();
                status.name = entry.getKey();
                status.checked = entry.getValue();

                statusList.add(status);
            }
            postData.eventData.put("agreements", statusList);
        }

        // Without order params, no deliveryEmail, store or ignoreCutOffDateValidation is sent at
        // all.
        if (checkoutOrderParams != null) {
            postData.eventData.put("deliveryEmail", checkoutOrderParams.getEmail());
            paramData.store = checkoutOrderParams.getStore();
            postData.eventData.put("ignoreCutOffDateValidation", checkoutOrderParams.isIgnoreCutOffDateValidation());
        }

        paramData.data = postData;
        // No interceptor is attached to this request, unlike loadCheckoutLanding.
        Network.post(uri, JsonCheckoutPageDTO.class)
                .headers(NetworkUtil.defaultHeaders())
                .timeout(10000)
                .body(paramData)
                .build()
                .enqueue(new HttpResponseCallback<JsonCheckoutPageDTO>() {
                    @Override
                    public void onError(@Nullable HttpNetworkError error) {
                        // A null error is logged with the text "null" as both code and message.
                        final String statusCode = error == null ? "null" : String.valueOf(error.getStatusCode());
                        final String statusMessage = error != null ? error.getMessage() : "null";
                        callback.logCheckoutError("checkoutOrderError", statusCode, statusMessage);
                        CheckoutMalfunctionReporter.INSTANCE.reportFailure(
                                CheckoutMalfunctionReporter.CheckoutAction.PAY_CHECK,
                                MalfunctionManager.toReason(error),
                                statusMessage,
                                uri,
                                paramData,
                                true
                        );
                    }

                    @Override
                    public void onResponse(@Nullable JsonCheckoutPageDTO response) {
                        if (response == null) {
                            callback.logCheckoutError("checkoutOrder", "empty", "empty message");
                            CheckoutMalfunctionReporter.INSTANCE.reportFailure(
                                    CheckoutMalfunctionReporter.CheckoutAction.PAY_CHECK,
                                    MalfunctionReasonType.ResponseBodyNull.toReason(),
                                    null,
                                    uri,
                                    paramData,
                                    true
                            );
                            return;
                        }
                        final String rCode = response.getrCode();
                        // createOrder maps this rCode to onLoginRequired, whereas updateCheckout
                        // maps the same code to onReloadRequired.
                        if ("RET9998".equals(rCode)) {
                            callback.onLoginRequired();
                        } else {
                            if (response.getRdata() instanceof CheckoutPageVO) {
                                CheckoutPageVO rdata = response.getRdata();

                                // The nested object is cast to LinkedTreeMap because Gson
                                // deserializes untyped JSON objects into that class. Its four
                                // entries are then cast directly into an OrderResult.
                                if (rdata.getExtraData() != null && rdata.getExtraData().containsKey("orderFinishResult")) {
                                    LinkedTreeMap<String, Object> stringObjectMap = (LinkedTreeMap<String, Object>) rdata.getExtraData().get("orderFinishResult");
                                    OrderResult orderResult = new OrderResult();
                                    orderResult.paymentUrl = (String) stringObjectMap.get("paymentUrl");
                                    orderResult.failReturnUrl = (String) stringObjectMap.get("failReturnUrl");
                                    orderResult.successReturnUrl = (String) stringObjectMap.get("successReturnUrl");
                                    orderResult.needPayment = (Boolean) stringObjectMap.get("needPayment");

                                    // Order tracking is delivered before the result is posted.
                                    // postValue hands the result to this channel's observers on
                                    // the main thread, and if several values are posted before
                                    // delivery, only the latest is kept.
                                    callback.onOrderTrackingEvents(rdata.getTracking());
                                    LiveDataBus.getInstance().with(CheckoutBizEvent.class, bizEventKey).orderResultEvents().postValue(orderResult);
                                } else if (rdata.popupData != null && rdata.popupData.isKeepPrePage()) {
                                    LiveDataBus.getInstance().with(CheckoutBizEvent.class, bizEventKey).popupDataEvents().postValue(rdata.popupData);
                                } else {
                                    rdata.setIncrement(false);
                                    // Otherwise the reply is delivered as a new page flagged
                                    // isVerification and labelled "createOrder". An empty section
                                    // list is reported, but the page is still delivered.
                                    rdata.isVerification = true;
                                    callback.onCheckoutPageLoaded(rdata, System.currentTimeMillis(), "createOrder"); //checkout order
                                    if (CollectionUtil.isEmpty(rdata.getSectionData())) {
                                        CheckoutMalfunctionReporter.INSTANCE.reportFailure(
                                                CheckoutMalfunctionReporter.CheckoutAction.PAY_CHECK,
                                                MalfunctionReasonType.Native.toReasonWithExtra("emptySectionData"),
                                                null,
                                                uri,
                                                paramData,
                                                true
                                        );
                                    }
                                }
                            } else {
                                // order 이후 rdata null...
                                CheckoutMalfunctionReporter.INSTANCE.reportFailure(
                                        CheckoutMalfunctionReporter.CheckoutAction.PAY_CHECK,
                                        MalfunctionReasonType.Native.toReasonWithExtra("emptyRData"),
                                        response.getrCode() + "," + response.getrMessage(),
                                        uri,
                                        paramData,
                                        true
                                );
                            }
                        }

                    }
                });


    }

    /**
     * Sends a page update for one edit event and delivers the re-rendered page. The parameter
     * model is posted on the bus before the request, so observers see the change even if the
     * request fails. Errors and unexpected replies are only logged, never reported as
     * malfunctions.
     */
    @Override
    public void updateCheckout(final CheckoutIntentDTO dto, ChekcoutUpdateParamModel paramDTO, @NonNull final Callback callback) {

        if (dto == null || paramDTO == null || callback == null) {
            return;
        }

        String eventType = paramDTO.getType();
        LiveDataBus.getInstance().with(CheckoutBizEvent.class, bizEventKey).updateParamChanges().postValue(paramDTO);

        final LandingPostData postData = new LandingPostData(); // 내부에서 create post data
        // The event "travelInfo" is sent as "reservationInfo", in both the body and the URL
        // segment; every other type passes unchanged.
        if (!TextUtils.isEmpty(eventType) && "travelInfo".equals(eventType)) {
            eventType = "reservationInfo";
        }
        postData.event = eventType;

        postData.eventData = paramDTO.getData();

        final RequestPaginationParams.CheckoutLandingRequestParam paramData = new RequestPaginationParams.CheckoutLandingRequestParam();

        paramData.business = dto.getBusiness();
        paramData.checkoutId = dto.getCheckoutId();
        paramData.data = postData;
        paramData.subId = dto.getSubId();
        paramData.timestamp = new CurrentTimeProvider().currentTime();
        paramData.upstreamService = dto.getUpstreamService();
        paramData.version = dto.getVersion();
        // paymentFailed and remoteAreaDelivery are fixed to false, as on the landing path, and
        // store comes from the update model rather than the intent.
        paramData.paymentFailed = false;

        paramData.remoteAreaDelivery = false;
        paramData.direct = dto.getDirect();
        paramData.store = paramDTO.getStore();

        final String urlString = "https://api.shop.example/modular/v1/endpoints/627/api/checkout/render/checkoutId/" + paramData.checkoutId + "/event/" + postData.event;

        Network.post(urlString, JsonCheckoutPageDTO.class)
                .headers(NetworkUtil.defaultHeaders())
                .body(paramData)
                .timeout(10000)
                .build()
                .enqueue(new HttpResponseCallback<JsonCheckoutPageDTO>() {
                    @Override
                    public void onError(@Nullable HttpNetworkError error) {
                        // Only the status code is logged; the error's own message is replaced by
                        // fixed text.
                        callback.logCheckoutError("checkoutlanding", error == null ? "null" : error.getStatusCode() + "", "update network error");
                    }

                    @Override
                    public void onResponse(@Nullable JsonCheckoutPageDTO response) {
                        if (response == null) {
                            callback.logCheckoutError("checkoutlanding", "empty", "empty message");
                            return;
                        }

                        final String rCode = response.getrCode();
                        // For this rCode the caller is asked to reload, and no page is handed
                        // over.
                        if ("RET9998".equals(rCode)) {
                            callback.onReloadRequired();
                        } else if (response.getRdata() instanceof CheckoutPageVO) {
                            CheckoutPageVO rdata = response.getRdata();
                            rdata.setIncrement(false);
                            callback.onCheckoutPageLoaded(rdata, System.currentTimeMillis(), "updating"); //checkout update
                        } else {
                            callback.logCheckoutError("checkoutlanding", response.getrCode(), response.getrMessage());
                        }
                    }
                });


    }
}
