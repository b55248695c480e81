/*
 * Sends delivery-feedback ratings to the server and loads delivery-feedback data, both as
 * asynchronous HTTP calls whose results reach the caller through callback wrappers. submitFeedback
 * flattens the feedback into form fields with buildFormParams, which uses joinDetractorCodes for
 * the detractor list, and posts them to a fixed path. loadFeedback issues a GET to a URL the
 * caller supplies. Both requests are built the same way: the common network headers, the device
 * user's cookies and the secure flag.
 */
package com.telvilia.mobile.domain.review.mvp.interactor.api.cdm;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.telvilia.mobile.common.account.DeviceUser;
import com.telvilia.mobile.common.module.CommonModule;
import com.telvilia.mobile.common.module.ModuleLazy;
import com.telvilia.mobile.common.network.NetworkUtil;
import com.telvilia.mobile.domain.review.model.dto.DetractorItemVO;
import com.telvilia.mobile.domain.review.model.dto.FeedbackInfoVO;
import com.telvilia.mobile.domain.review.model.dto.JsonDeliveryFeedbackDoneVO;
import com.telvilia.mobile.domain.review.model.dto.JsonDeliveryFeedbackVO;
import com.telvilia.mobile.domain.review.mvp.interactor.callback.cdm.DeliveryFeedbackLoadCallback;
import com.telvilia.mobile.domain.review.mvp.interactor.callback.cdm.DeliveryFeedbackSaveCallback;
import com.telvilia.mobile.foundation.util.CollectionUtil;
import com.telvilia.mobile.foundation.util.StringUtil;
import com.telvilia.mobile.network.Network;
import com.telvilia.mobile.network.core.IRequest;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;

public class DeliveryFeedbackApiInteractor implements DeliveryFeedbackInteractor {

    /**
     * getCookies() is read each time a request is built, so each request carries the cookies the
     * device user holds at that moment.
     */
    private final ModuleLazy<DeviceUser> deviceUser = new ModuleLazy<>(CommonModule.DEVICE_USER);

    /**
     * Builds a GET whose response is parsed as clazz; parameters reach setParams unchanged,
     * including null from loadFeedback.
     */
    private IRequest buildGetRequest(Class clazz, String url, String id,
                                     List<Map.Entry<String, String>> parameters) {
        return Network.get(
                url, clazz)
                .setHeaders(NetworkUtil.getHeaders())
                .setCookies(deviceUser.get().getCookies())
                .setParams(parameters)
                .setSecure(true)
                .build();
    }

    private IRequest buildPostRequest(Class clazz, String url, String id,
                                      List<Map.Entry<String, String>> parameters) {
        return Network.post(
                url, clazz)
                .setHeaders(NetworkUtil.getHeaders())
                .setCookies(deviceUser.get().getCookies())
                .setParams(parameters)
                .setSecure(true)
                .build();
    }

    private List<Map.Entry<String, String>> buildFormParams(@NonNull FeedbackInfoVO feedback,
                                                            boolean isPositive,
                                                            List<DetractorItemVO> detractorItemList,
                                                            String reason,
                                                            @Nullable String verifyToken,
                                                            @Nullable JSONArray attachments) {
        // A HashMap gives no fixed order, so the form fields are sent in no guaranteed order.
        Map<String, String> params = new HashMap<>();
        params.put("orderId", feedback.getOrderId());
        params.put("invoiceNumber", feedback.getInvoiceNumber());
        params.put("shipmentBoxId", feedback.getShipmentBoxId());
        params.put("memberId", feedback.getMemberId());
        params.put("deliveryCompanyCode", feedback.getDeliveryCompanyCode());
        // The rating is binary on the wire: a positive rating sends score 5, anything else sends
        // score 1.
        params.put("score", isPositive
                ? "5"
                : "1");
        if (StringUtil.isNotEmpty(reason)) {
            params.put("reason", reason);
        }
        // Detractor codes go only with a negative rating, and a filled list is ignored for a
        // positive one. Example: items with codes A and B give detractorItemCodeList=A,B.
        if (!isPositive && CollectionUtil.isNotEmpty(detractorItemList)) {
            params.put("detractorItemCodeList",
                    joinDetractorCodes(detractorItemList));
        }
        if (StringUtil.isNotEmpty(verifyToken)) {
            params.put("token", verifyToken);
        }
        // An empty array is dropped just like null; otherwise the array travels as its compact
        // JSON text in a single field.
        if (attachments != null && attachments.length() > 0) {
            params.put("attachments", attachments.toString());
        }
        // The request builder takes a list of key/value entries, so the map entries are copied
        // into one.
        final List<Map.Entry<String, String>> formParams = new ArrayList<>();
        formParams.addAll(params.entrySet());
        return formParams;
    }

    /**
     * Joins the codes with commas and no spaces, in list order; an empty list would give an empty
     * string, though buildFormParams never passes one.
     */
    private String joinDetractorCodes(List<DetractorItemVO> detractorItemList) {
        StringBuilder sb = new StringBuilder();
        boolean firstItem = true;
        for (DetractorItemVO item : detractorItemList) {
            if (firstItem) {
                firstItem = false;
            } else {
                sb.append(",");
            }
            sb.append(item.getDetractorCode());
        }
        return sb.toString();
    }

    @Override
    public void submitFeedback(@NonNull FeedbackInfoVO feedback, boolean isPositive,
                               List<DetractorItemVO> detractorItemList, String reason,
                               @Nullable String verifyToken,
                               @Nullable JSONArray attachments,
                               @NonNull final SaveCallback callback) {
        // The POST is enqueued, so this returns before the server answers, and the outcome arrives
        // through the save callback wrapper.
        final IRequest request = buildPostRequest(
                JsonDeliveryFeedbackDoneVO.class,
                "/v3/async/delivery-feedback/submit",
                getClass().getSimpleName(),
                buildFormParams(feedback, isPositive, detractorItemList, reason,
                        verifyToken, attachments));
        request.enqueue(new DeliveryFeedbackSaveCallback(callback));
    }

    /**
     * Not declared in DeliveryFeedbackInteractor, so callers need this concrete type; the reply is
     * parsed as JsonDeliveryFeedbackVO and handed to the load callback wrapper.
     */
    public void loadFeedback(@NonNull String url,
                             @Nullable List<Map.Entry<String, String>> parameters,
                             @NonNull final LoadCallback callback) {
        final IRequest request = buildGetRequest(
                JsonDeliveryFeedbackVO.class,
                url,
                getClass().getSimpleName(),
                parameters);
        request.enqueue(new DeliveryFeedbackLoadCallback(callback));
    }
}
