/*
 * Drives the checkout screen by turning a checkout intent into landing, update and order requests
 * on the interactor, then taking the results back through the interactor's callback methods, which
 * fill the model and tell the view what to draw. Page and user actions arrive as LiveData bus
 * events scoped by eventKey, and observeLiveData ties them to the view's lifecycle. Before the
 * first landing, the intent may need a redirect step: either a JSON POST whose result becomes the
 * landing DTO, or a legacy GET with redirects turned off. The model is the shared state that
 * callbacks and event handlers read and write: page data, alerts, pay type, installment params,
 * log events, status and counters. A latency tracker starts in the constructor and ends once, when
 * a load completes.
 */
package com.telvilia.mobile.domain.order.presenter;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;

import com.telvilia.mobile.common.domainmodel.product.interactor.logger.LatencyTrackerInteractor;
import com.telvilia.mobile.common.event.webevent.IWebEventId;
import com.telvilia.mobile.common.event.webevent.IWebEventStore;
import com.telvilia.mobile.common.event.webevent.LoyaltyWebEventType;
import com.telvilia.mobile.common.event.webevent.WebEventManager;
import com.telvilia.mobile.common.event.webevent.dto.WebEvent;
import com.telvilia.mobile.common.landing.scheme.SchemeUtil;
import com.telvilia.mobile.common.logger.FluentLogger;
import com.telvilia.mobile.common.logger.fluent.newlog.EventModel;
import com.telvilia.mobile.common.malfunction.MalfunctionManager;
import com.telvilia.mobile.common.malfunction.MalfunctionReasonType;
import com.telvilia.mobile.common.module.CommonModule;
import com.telvilia.mobile.common.module.ModuleManager;
import com.telvilia.mobile.common.network.NetworkUtil;
import com.telvilia.mobile.common.tti.TimeInterceptor;
import com.telvilia.mobile.domain.checkout.R;
import com.telvilia.mobile.domain.checkout.common.util.LiveDataBus;
import com.telvilia.mobile.domain.order.dto.AgreementCheckoutStatus;
import com.telvilia.mobile.domain.order.dto.CheckoutCommonButton;
import com.telvilia.mobile.domain.order.dto.CheckoutExpendEvent;
import com.telvilia.mobile.domain.order.dto.CheckoutIntentDTO;
import com.telvilia.mobile.domain.order.dto.CheckoutOrderParams;
import com.telvilia.mobile.domain.order.dto.CheckoutPageVO;
import com.telvilia.mobile.domain.order.dto.CheckoutPopupData;
import com.telvilia.mobile.domain.order.dto.CheckoutSchemaData;
import com.telvilia.mobile.domain.order.dto.JsonRedirectCheckoutDTO;
import com.telvilia.mobile.domain.order.dto.OrderResult;
import com.telvilia.mobile.domain.order.dto.PayBoxSwitch;
import com.telvilia.mobile.domain.order.dto.PayLaterInstallmentParams;
import com.telvilia.mobile.domain.order.dto.PayResult;
import com.telvilia.mobile.domain.order.dto.UpdatePhoneInfo;
import com.telvilia.mobile.domain.order.event.CheckoutBizEvent;
import com.telvilia.mobile.domain.order.event.CheckoutEventLanding;
import com.telvilia.mobile.domain.order.event.CheckoutLogEvent;
import com.telvilia.mobile.domain.order.event.CheckoutWebviewEvent;
import com.telvilia.mobile.domain.order.model.CheckoutWebviewCallBackModel;
import com.telvilia.mobile.domain.order.model.ChekcoutUpdateParamModel;
import com.telvilia.mobile.domain.order.model.ContactModel;
import com.telvilia.mobile.domain.order.model.EgiftModel;
import com.telvilia.mobile.domain.order.model.interactor.CheckoutInteractorNew;
import com.telvilia.mobile.domain.order.model.interactor.CheckoutLogInteractor;
import com.telvilia.mobile.domain.order.model.interactor.RedirectInterceptor;
import com.telvilia.mobile.domain.order.model.source.CheckoutModel;
import com.telvilia.mobile.domain.order.util.CheckoutIntentUtil;
import com.telvilia.mobile.domain.order.util.CheckoutMalfunctionReporter;
import com.telvilia.mobile.domain.order.util.CheckoutUtils;
import com.telvilia.mobile.domain.order.view.CheckoutActivityMvpView;
import com.telvilia.mobile.foundation.mvp.MvpBasePresenterModel;
import com.telvilia.mobile.foundation.util.JsonUtil;
import com.telvilia.mobile.foundation.util.NumberUtil;
import com.telvilia.mobile.foundation.util.StringUtil;
import com.telvilia.mobile.foundation.util.UrlUtil;
import com.telvilia.mobile.logger.CurrentTimeProvider;
import com.telvilia.mobile.network.Network;
import com.telvilia.mobile.network.core.callback.HttpResponseCallback;
import com.telvilia.mobile.network.core.callback.Interceptor;
import com.telvilia.mobile.network.core.error.HttpNetworkError;
import com.telvilia.mobile.tti.TtiLogger;
import com.google.gson.Gson;

import java.io.IOException;
import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONObject;

/**
 * Owns a CheckoutModel made by createModel and implements the interactor's callback, so it passes
 * itself as the callback to its landing, update and order requests.
 */
public class CheckoutActivityPresenter extends MvpBasePresenterModel<CheckoutActivityMvpView, CheckoutModel>
        implements CheckoutInteractorNew.Callback {

    /**
     * Not final, and changed in place while the screen runs: the schema URL flag and redirect URL,
     * the landing DTO returned by the JSON redirect, and the business value taken from a
     * createOrder scheme link.
     */
    private CheckoutIntentDTO checkoutIntent;
    private final CheckoutInteractorNew interactor;
    /**
     * Named "checkout" and started in the constructor, so the measured span runs from presenter
     * creation until startLatencyTrace.
     */
    private LatencyTrackerInteractor latencyTracker;
    /**
     * Scopes every LiveDataBus channel this presenter posts to or observes, so screens built with
     * different keys do not receive each other's events.
     */
    private final int eventKey;


    /**
     * Guards startLatencyTrace so latencyTracker.end() runs at most once, even when several loads
     * complete.
     */
    private boolean latencyStarted = false;

    /**
     * Starts both the overall timer and the loading phase at once, before any view is bound or any
     * request is sent.
     */
    public CheckoutActivityPresenter(@NonNull CheckoutIntentDTO checkoutIntent, @NonNull CheckoutInteractorNew interactor, int eventKey) {
        this.checkoutIntent = checkoutIntent;
        this.interactor = interactor;
        this.latencyTracker = new LatencyTrackerInteractor("checkout");
        latencyTracker.start();
        latencyTracker.startLoading();
        this.eventKey = eventKey;
    }

    @Override
    protected CheckoutModel createModel() {
        return new CheckoutModel();
    }

    @Override
    public void bindView(@NonNull CheckoutActivityMvpView mvpView) {
        super.bindView(mvpView);

        // Runs before the model gets the intent. The title falls back to the default checkout
        // title resource when the intent's title is empty.
        mvpView.onRetry();
        String title = checkoutIntent.getAtTitle();
        mvpView.openLink(StringUtil.isEmpty(title) ? CheckoutUtils.getResourceString(R.string.checkout_default_intent_title) : title);
        // Hands the intent to the model here, so model reads made after binding can use it.
        getModel().setIntent(checkoutIntent);
        getView().hideLoading();
    }

    public EgiftModel getEgiftModel() {
        return getModel().getEgiftModel();
    }

    public String getEmail() {
        return getModel().getEmail();
    }

    /**
     * Registers one observer per bus channel, each bound to the view's lifecycle owner, so
     * LiveData delivers events only while that owner is active and drops the observers when it is
     * destroyed. Each call adds a new set of observers, so this is meant to run once per view.
     */
    public void observeLiveData(@NonNull final CheckoutActivityMvpView mvpView) {
        // A landing event either shows the alerts that block submission or places an order with
        // the loading indicator shown. See handleLandingEvent.
        LiveDataBus.getInstance().with(CheckoutEventLanding.class, eventKey).landing().observe(mvpView.getLifecycleOwner(), new Observer<String>() {
            @Override
            public void onChanged(@Nullable String value) {
                handleLandingEvent();
            }
        });

        // The model's toast alert is shown even when callbackType is empty. In that case
        // sendWebviewCallback returns early and sends nothing.
        LiveDataBus.getInstance().with(CheckoutEventLanding.class, eventKey).webviewCallback().observe(mvpView.getLifecycleOwner(), new Observer<String>() {
            @Override
            public void onChanged(@Nullable String callbackType) {
                getView().showToastAlert(getModel().getToastAlert());
                sendWebviewCallback(callbackType);
            }
        });

        // Forwarded as is to the interactor update. sendUpdateParam shows loading first.
        LiveDataBus.getInstance().with(CheckoutBizEvent.class, eventKey).updateParam().observe(mvpView.getLifecycleOwner(), new Observer<ChekcoutUpdateParamModel>() {
            @Override
            public void onChanged(@Nullable ChekcoutUpdateParamModel paramModel) {
                sendUpdateParam(paramModel);
            }
        });

        // Only stored. onReloadRequired replays it later with the current store attached.
        LiveDataBus.getInstance().with(CheckoutBizEvent.class, eventKey).pendingUpdateParam().observe(mvpView.getLifecycleOwner(), new Observer<ChekcoutUpdateParamModel>() {
            @Override
            public void onChanged(@Nullable ChekcoutUpdateParamModel paramModel) {
                getModel().setPendingUpdateParam(paramModel);
            }
        });

        // The model returns the changed block's index, or -1 when nothing matched, and only that
        // one row is redrawn. For example, a returned 3 calls showSelectedItems with the full item
        // list and [3].
        LiveDataBus.getInstance().with(CheckoutBizEvent.class, eventKey).expendEvent().observe(mvpView.getLifecycleOwner(), new Observer<CheckoutExpendEvent>() {
            @Override
            public void onChanged(@Nullable CheckoutExpendEvent event) {
                int position = getModel().applyExpendEvent(event);
                if (position > -1) {
                    List<Integer> list = new ArrayList<>();
                    list.add(position);
                    getView().showSelectedItems(getModel().getItemList(), list);
                }
            }
        });

        // Works like the expend event: applyPhoneInfo gives the row to redraw, or -1 to skip the
        // redraw.
        LiveDataBus.getInstance().with(CheckoutBizEvent.class, eventKey).updatePhone().observe(mvpView.getLifecycleOwner(), new Observer<UpdatePhoneInfo>() {
            @Override
            public void onChanged(@Nullable UpdatePhoneInfo event) {
                int position = getModel().applyPhoneInfo(event);
                if (position > -1) {
                    List<Integer> list = new ArrayList<>();
                    list.add(position);
                    getView().showSelectedItems(getModel().getItemList(), list);
                }
            }
        });

        // Marks the intent as a schema URL and stores the received URL as its redirect web URL,
        // then reloads with type "landing". Nothing happens when there is no intent.
        LiveDataBus.getInstance().with(CheckoutBizEvent.class, eventKey).schemaUrl().observe(mvpView.getLifecycleOwner(), new Observer<String>() {
            @Override
            public void onChanged(@Nullable String s) {
                if (checkoutIntent != null) {
                    checkoutIntent.isSchemaUrl = true;
                    checkoutIntent.setRedirectWebUrl(s);
                    requestLandingUpdate();
                }
            }
        });
        // The model applies the status first. The row to redraw comes from the status's own
        // position field rather than a value returned by the model.
        LiveDataBus.getInstance().with(CheckoutBizEvent.class, eventKey).agreementStatus().observe(mvpView.getLifecycleOwner(), new Observer<AgreementCheckoutStatus>() {
            @Override
            public void onChanged(@Nullable AgreementCheckoutStatus agreementCheckoutStatus) {
                getModel().applyAgreementStatus(agreementCheckoutStatus);
                if (agreementCheckoutStatus.position > -1) {
                    List<Integer> list = new ArrayList<>();
                    list.add(agreementCheckoutStatus.position);
                    getView().showSelectedItems(getModel().getItemList(), list);
                }
            }
        });

        // The received string goes to the view's showTitle. applyLandingViews posts the model's
        // popup redirect URL on this same channel.
        LiveDataBus.getInstance().with(CheckoutBizEvent.class, eventKey).popupRedirect().observe(mvpView.getLifecycleOwner(), new Observer<String>() {
            @Override
            public void onChanged(@Nullable String title) {
                getView().showTitle(title);
            }
        });
        // The link is handled before the page is marked as interacted, so handleSchemeLink sees
        // the interacted flag as it was before this event.
        LiveDataBus.getInstance().with(CheckoutBizEvent.class, eventKey).schemeLink().observe(mvpView.getLifecycleOwner(), new Observer<String>() {
            @Override
            public void onChanged(@Nullable String schemeLink) {
                handleSchemeLink(schemeLink);
                getModel().setInteracted(true);
            }
        });
        LiveDataBus.getInstance().with(CheckoutBizEvent.class, eventKey).finish().observe(mvpView.getLifecycleOwner(), new Observer<String>() {
            @Override
            public void onChanged(@Nullable String updateInfo) {
                mvpView.onFinish();
            }
        });

        // Replaces the model's log event, while the next channel appends to the stored events.
        LiveDataBus.getInstance().with(CheckoutLogEvent.class, eventKey).logEvent().observe(mvpView.getLifecycleOwner(), new Observer<EventModel>() {
            @Override
            public void onChanged(@Nullable EventModel eventModel) {
                getModel().setLogEvent(eventModel);
            }
        });
        LiveDataBus.getInstance().with(CheckoutLogEvent.class, eventKey).appendLogEvent().observe(mvpView.getLifecycleOwner(), new Observer<EventModel>() {
            @Override
            public void onChanged(@Nullable EventModel eventModel) {
                getModel().appendLogEvent(eventModel);
            }
        });
        // Shows the popup's alerts, which also clears loading, then redraws the purchase row.
        LiveDataBus.getInstance().with(CheckoutBizEvent.class, eventKey).popupData().observe(mvpView.getLifecycleOwner(), new Observer<CheckoutPopupData>() {
            @Override
            public void onChanged(@Nullable CheckoutPopupData popupVo) {
                showPopupAlerts(popupVo);
                refreshPurchaseItem();
            }
        });

        // Stored pay type. The pay result reports attach it as "payType" when it is non-empty.
        LiveDataBus.getInstance().with(CheckoutBizEvent.class, eventKey).payType().observe(mvpView.getLifecycleOwner(), new Observer<String>() {
            @Override
            public void onChanged(@Nullable String s) {
                getModel().setPayType(s);
            }
        });

        // Null values are ignored, so the previously stored egift stays in place.
        LiveDataBus.getInstance().with(CheckoutBizEvent.class, eventKey).egift().observe(mvpView.getLifecycleOwner(), new Observer<EgiftModel>() {
            @Override
            public void onChanged(@Nullable EgiftModel egiftModel) {
                if (egiftModel != null) {
                    getModel().setEgiftModel(egiftModel);
                }
            }
        });

        // Turns the checkbox state into a "giftCashout" update. For example, true sends data
        // {"checked": true}.
        LiveDataBus.getInstance().with(CheckoutBizEvent.class, eventKey).giftCashout().observe(mvpView.getLifecycleOwner(), new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean isChecked) {
                ChekcoutUpdateParamModel updateParam = new ChekcoutUpdateParamModel();
                updateParam.setType("giftCashout");
                HashMap<String, Object> data = new HashMap<>();
                data.put("checked", isChecked);
                updateParam.setData(data);
                sendUpdateParam(updateParam);
            }
        });

        LiveDataBus.getInstance().with(CheckoutBizEvent.class, eventKey).schemaData().observe(mvpView.getLifecycleOwner(), new Observer<CheckoutSchemaData>() {
            @Override
            public void onChanged(CheckoutSchemaData checkoutSchemaData) {
                // Acts only on the exact gift-cashout popup schema when it carries
                // CheckoutPopupData. Unlike showPopupAlerts, it leaves loading alone and ignores
                // the alert's redirect URL.
                if (checkoutSchemaData != null && checkoutSchemaData.getSchema().equals("coupang://checkout?eventType=giftCashoutPopup") && checkoutSchemaData.getSchemaData() instanceof CheckoutPopupData) {
                    final CheckoutPopupData popup = (CheckoutPopupData) checkoutSchemaData.getSchemaData();
                    // Only one alert is shown: the business alert wins, and the system alert
                    // appears only when there is no business alert.
                    if (popup.getBusinessAlert() != null) {
                        getView().showPopup(popup.getBusinessAlert());
                    } else if (popup.getSystemAlert() != null) {
                        getView().showSystemAlert(popup.getSystemAlert());
                    }
                }
            }
        });
    }

    /**
     * Reports a failed PAY_RESULT path with the PayResultFail reason and the given code and
     * message. The parameter list is empty unless a pay type is stored.
     */
    public void reportPayResultFailure(@Nullable String code, @Nullable String errorMessage) {
        List<AbstractMap.SimpleEntry> parameter = new ArrayList<>();
        if (!StringUtil.isEmpty(getModel().getPayType())) {
            parameter.add(new AbstractMap.SimpleEntry("payType", getModel().getPayType()));
        }
        CheckoutMalfunctionReporter.INSTANCE.reportFailureWithPath(
                CheckoutMalfunctionReporter.CheckoutAction.PAY_RESULT, parameter, MalfunctionReasonType.PayResultFail.toReason(),
                code, errorMessage, null, true);
    }

    /**
     * Success counterpart of reportPayResultFailure, with the same optional "payType" parameter.
     */
    public void reportPayResult() {
        List<AbstractMap.SimpleEntry> parameter = new ArrayList<>();
        if (!StringUtil.isEmpty(getModel().getPayType())) {
            parameter.add(new AbstractMap.SimpleEntry("payType", getModel().getPayType()));
        }
        CheckoutMalfunctionReporter.INSTANCE.reportSuccessWithPath(
                CheckoutMalfunctionReporter.CheckoutAction.PAY_RESULT, parameter);
    }

    /**
     * Loads the landing page by one of three routes. Loading is shown before the route is chosen.
     * Nothing runs when the interactor or intent is null.
     */
    public void loadLanding(@Nullable String type, @Nullable String param) {

        if (interactor != null && checkoutIntent != null) {
            getView().setLoading(true);

            // Direct route, taken when a landing DTO is already on the intent or no redirect is
            // needed. The two other routes are skipped.
            if (checkoutIntent.getCheckoutLandingDTO() != null
                    || !checkoutIntent.isNeedRedirect()) {
                interactor.loadCheckoutLanding(checkoutIntent, type, param, this, createTtiInterceptor());
            } else if (checkoutIntent.isLegacyRedirectAPI()) {
                requestLegacyRedirect();
            } else {
                // JSON redirect route. Only the path of the source URL is passed to Network.post
                // as the endpoint.
                String sourceUrl = checkoutIntent.getSourceWebUrl();
                Gson gson = JsonUtil.getGson();
                // Prebuilt post data wins. Otherwise the body is built from the source URL's query
                // plus the intent's vendor items.
                Map<String, Object> params = resolveRequestParams(sourceUrl, gson);
                Network.post(Uri.parse(sourceUrl).getPath(), JsonRedirectCheckoutDTO.class)
                        .headers(NetworkUtil.getCommonHeaders())
                        .parser((reader, type1, charset) -> gson.fromJson(reader, type1))
                        .body(params)
                        .build()
                        .enqueue(new HttpResponseCallback<JsonRedirectCheckoutDTO>() {
                            @Override
                            public void onResponse(@Nullable JsonRedirectCheckoutDTO response) {
                                // A missing body is reported as ResponseBodyNull. A body without
                                // rdata is reported as an internal server error carrying rCode,
                                // with rMessage as the message.
                                if (response == null) {
                                    reportRedirectError(MalfunctionReasonType.ResponseBodyNull.toReason(), null, sourceUrl, params);
                                } else if (response.getRdata() == null) {
                                    reportRedirectError(MalfunctionReasonType.InternalServerError.toReasonWithExtra(
                                            response.getrCode()), "rMessage=" + response.getrMessage(), sourceUrl, params);
                                } else {
                                    // Saving the DTO on the intent means a later loadLanding takes
                                    // the direct route, with no second redirect request.
                                    if (checkoutIntent != null) {
                                        checkoutIntent.setCheckoutLandingDTO(response.getRdata());
                                    }
                                    interactor.loadCheckoutLanding(checkoutIntent, type, param, CheckoutActivityPresenter.this, createTtiInterceptor());
                                }
                            }

                            @Override
                            public void onError(@NonNull HttpNetworkError error) {
                                // The reason comes from MalfunctionManager. The message falls back
                                // to an empty string when the error is null.
                                super.onError(error);
                                reportRedirectError(MalfunctionManager.toReason(error), error != null ? error.getMessage() : "", sourceUrl, params);
                            }

                            // Hides progress through onLoadFailed before reporting. No retry is
                            // made and loading is not reset here.
                            private void reportRedirectError(
                                    @NonNull MalfunctionReasonType.MalfunctionReason reason,
                                    @Nullable String errorMessage, @Nullable String url,
                                    @Nullable Object parameter) {
                                CheckoutActivityPresenter.this.onLoadFailed();
                                CheckoutMalfunctionReporter.INSTANCE.reportFailure(
                                        CheckoutMalfunctionReporter.CheckoutAction.DIRECT_CHECKOUT_REDIRECT,
                                        reason, errorMessage, url, parameter, false);
                            }
                        });
            }
        }
    }

    /**
     * Does nothing until the model has pay-later params.
     */
    public void setInstallmentLabelText2(@NonNull String text) {
        if (getModel().getPayLaterParams() == null) {
            return;
        }
        getModel().getPayLaterParams().setInstallmentLabelText(text);
    }

    /**
     * Payload keys used by sendInstallmentUpdate for the PAYBOXSWITCHPAYTYPE update.
     */
    public static final String PARAM_INSTALLMENT_MONTH = "payLaterInstallmentMonth";
    public static final String PARAM_INSTALLMENT_INDEX = "installmentIndex";
    public static final String PARAM_PAY_BOX_TYPE_INDEX = "payboxTypeIndex";
    public static final String PARAM_INSTALLMENT_CONTRACTDOCID = "payLaterInstallmentContractDocId";
    public static final String PARAM_INSTALLMENT_LABEL_TEXT = "payLaterInstallmentLabelText";

    /**
     * Restores installment choices from the "data" extra, read as a JSON string. Returns false and
     * changes nothing when the string is empty, pay-later params are missing, or the label is
     * empty. Any exception is sent to crash reporting and also returns false: missing extras, a
     * bad JSON string, a non-string label or missing ints.
     */
    public boolean restoreInstallmentParams(@NonNull Intent data) {
        try {
            String s = data.getExtras().get("data").toString();
            if (TextUtils.isEmpty(s)) {
                return false;
            }

            PayLaterInstallmentParams payLaterParams = getModel().getPayLaterParams();
            if (payLaterParams == null) return false;
            // All three values are read before any setter runs, so a failed read leaves the params
            // unchanged. For example, {"installmentLabelText":"3
            // months","installmentMonth":3,"installmentContractDocId":12} sets month 3, contract
            // id 12 and that label.
            JSONObject obj = new JSONObject(s);
            String label = (String) obj.get("installmentLabelText");
            if (TextUtils.isEmpty(label)) {
                return false;
            }
            int payLaterInstallmentMonth = obj.getInt("installmentMonth");
            int payLaterInstallmentContractId = obj.getInt("installmentContractDocId");
            payLaterParams.setInstallmentMonth(payLaterInstallmentMonth);
            payLaterParams.setInstallmentContractDocId((payLaterInstallmentContractId));
            payLaterParams.setInstallmentLabelText(label);
            return true;
        } catch (Exception e) {
            ModuleManager.get(CommonModule.CRASHLYTICS).recordException(e);
            return false;
        }
    }

    /**
     * Month 0 is the reset value. The label and contract id are left as they are.
     */
    public void resetInstallmentMonth() {
        PayLaterInstallmentParams payLaterParams = getModel().getPayLaterParams();
        if (payLaterParams != null) {
            payLaterParams.setInstallmentMonth(0);
        }
    }

    /**
     * Clears the stored web events for the recorded id. Skipped when no id is recorded.
     */
    public void clearWebEvents() {
        if (getModel() != null && getModel().getWebEventId() != null) {
            WebEventManager.getInstance().clearEvents(getModel().getWebEventId());
        }
    }

    /**
     * Both name and phone must be non-empty. Otherwise nothing is posted on the contact channel.
     */
    public void sendContactInfo(@NonNull String name, @NonNull String phone) {
        if (!(TextUtils.isEmpty(name) || TextUtils.isEmpty(phone))) {
            ContactModel contactModel = new ContactModel();
            contactModel.name = name;
            contactModel.phone = phone;
            LiveDataBus.getInstance().with(CheckoutBizEvent.class, eventKey).contact().postValue(contactModel);
        }
    }

    /**
     * Builds the JSON redirect body. It starts from the source URL's query parameters, then sets
     * timestamp and version, so these two override query keys with the same names.
     */
    private Map<String, Object> buildRequestParams(@Nullable String sourceUrl, @NonNull Gson gson) {
        Map<String, Object> params = new HashMap<>();

        Map<String, String> source = UrlUtil.getQueryParams(sourceUrl);
        if (source != null) {
            params.putAll(source);
        }
        params.put("timestamp", new CurrentTimeProvider().getCurrentTime());
        params.put("version", "1.0");

        // "option[]" is taken out of the body and used only as a fallback source for vendor items.
        Object option  = params.remove("option[]");
        Object vendorItems  = JsonUtil.parseJson(gson, checkoutIntent.getRequestVendorItems());
        // Fallback applies only when the intent has no parseable vendor items. The option must
        // split on ':' into exactly three parts. For example, "a:123:2" becomes
        // createVendorItems("123", NumberUtil.toInt("2", 1)).
        if (vendorItems == null && option != null && StringUtil.isNotEmpty(option.toString())) {
            String optionString = option.toString();
            String[] options = optionString.split(":");
            if (options.length == 3) {
                vendorItems = CheckoutIntentUtil.createVendorItems(options[1], NumberUtil.toInt(options[2], 1));
            }
            // Any other option shape leaves vendorItems null. That case is recorded to crash
            // reporting and the null is still put in the body.
            if (vendorItems == null) {
                ModuleManager.get(CommonModule.CRASHLYTICS).recordException(
                        new Exception("cannot produce correct requestVendorItems:" + optionString));
            }
        }
        params.put("vendorItems", vendorItems);
        params.put("userDefinedAttribute", JsonUtil.parseJson(gson, checkoutIntent.getUserDefinedAttribute()));
        // Removed after all puts, so these query keys never reach the body.
        params.remove("relationKey");
        params.remove("bundleItems");
        return params;
    }

    /**
     * When the intent carries post data, its map is sent as is, with no timestamp, version or
     * vendor item handling.
     */
    private Map<String, Object> resolveRequestParams(@Nullable String sourceUrl, @NonNull Gson gson) {
        if (checkoutIntent.getPostData() != null) {
            return checkoutIntent.getPostData().getPostData();
        }
        return buildRequestParams(sourceUrl, gson);
    }


    /**
     * Returns null both when no web event id is recorded and when the stored list is empty, so
     * callers need only one null check.
     */
    @Nullable
    private List<WebEvent> getWebEvents() {
        IWebEventStore eventStore = WebEventManager.getInstance();
        if (getModel().getWebEventId() == null) {
            return null;
        }
        List<WebEvent> list = eventStore.getEvents(getModel().getWebEventId());
        if (list.isEmpty()) {
            return null;
        }
        return list;
    }


    /**
     * Routes a scheme link by ordered prefix checks, and the first match wins. Empty links are
     * ignored.
     */
    private void handleSchemeLink(String schemeLink) {
        if (TextUtils.isEmpty(schemeLink)) {
            return;
        }

        // Exact match only. The back link finishes the screen.
        if ("coupang://back".equals(schemeLink)) {
            getView().onFinish();

        } else if (schemeLink.startsWith("coupang://checkout?eventType=refresh")) {
            loadLanding("fullLanding", schemeLink);

        } else if (!TextUtils.isEmpty(schemeLink) && schemeLink.startsWith("http")) {
            getView().showMessage(schemeLink);

        } else if (!TextUtils.isEmpty(schemeLink) && schemeLink.startsWith("coupang://checkout?eventType=stay")) {
            return;
        } else if (!TextUtils.isEmpty(schemeLink) && schemeLink.startsWith("coupang://checkout?eventType=createOrder")) {
            final String business = SchemeUtil.getQueryParameter(schemeLink, "business");
            if (!TextUtils.isEmpty(business) && checkoutIntent != null) {
                checkoutIntent.business = business;
            }
            requestOrder(true, false);
        } else {
            // Unknown links show an error dialog and finish the screen, unless the link contains
            // "popupWebView".
            getView().showErrorDialog(schemeLink);
            if (!schemeLink.contains("popupWebView")) {
                getView().onFinish();
            }
        }
    }


    /**
     * Sends the source URL through its own OkHttp client with redirect following off and a
     * RedirectInterceptor keyed by eventKey, so the 302 reply itself reaches the interceptor and
     * callback instead of being followed.
     */
    private void requestLegacyRedirect() {
        final String sourceUrl = checkoutIntent.getSourceWebUrl();
        RedirectInterceptor redirectInterceptor = new RedirectInterceptor();
        redirectInterceptor.setBizKey(eventKey);
        OkHttpClient client = new OkHttpClient().newBuilder()
                .followRedirects(false)
                .addInterceptor(redirectInterceptor)
                .build();
        // Only the two app identification headers are copied from the common headers.
        HashMap<String, String> hashMap = NetworkUtil.getCommonHeaders();
        Request request = new Request.Builder()
                .url(sourceUrl)
                .addHeader("coupang-app", hashMap.get("coupang-app"))
                .addHeader("x-view-name", hashMap.get("x-view-name"))
                .build();

        final Callback callback = new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // I/O failures are reported as ConnectionError, with the checkout id and the
                // exception joined by a comma.
                reportRedirectFailure(MalfunctionReasonType.ConnectionError.toReason(),
                        checkoutIntent.getCheckoutId() + "," + e, sourceUrl);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // Only a status other than 302 is reported, as HttpStatusError with the code. A
                // 302 causes no further action in this callback.
                if (response.code() != 302) {
                    reportRedirectFailure(MalfunctionReasonType.HttpStatusError.toReasonWithExtra(String.valueOf(response.code())),
                            checkoutIntent.getCheckoutId(), sourceUrl);
                }
            }

            private void reportRedirectFailure(@NonNull MalfunctionReasonType.MalfunctionReason reason,
                                               @Nullable String errorMessage, @Nullable String url) {
                CheckoutMalfunctionReporter.INSTANCE.reportFailure(
                        CheckoutMalfunctionReporter.CheckoutAction.DIRECT_CHECKOUT_REDIRECT,
                        reason, errorMessage, url, null, false);
            }
        };

        client.newCall(request)
                .enqueue(callback);
    }

    /**
     * While submission is blocked by a popup, this shows both alerts and redraws the purchase row
     * instead of ordering.
     */
    private void handleLandingEvent() {
        if (getModel().isPopupSubmitBlocked()) {
            getView().showPopup(getModel().getBusinessAlertData());
            getView().showSystemAlert(getModel().getSystemAlert());
            refreshPurchaseItem();
        } else {
            requestOrder(false, false);
        }
    }

    /**
     * Clears loading first. A business alert is shown only when it has no redirect URL. The system
     * alert is checked on its own, so both can appear.
     */
    private void showPopupAlerts(CheckoutPopupData checkoutPopupData) {
        getView().setLoading(false);
        if (checkoutPopupData.getBusinessAlert() != null && TextUtils.isEmpty(checkoutPopupData.getBusinessAlert().getRedirectUrl())) {
            getView().showPopup(checkoutPopupData.getBusinessAlert());
        }
        if (checkoutPopupData.getSystemAlert() != null) {
            getView().showSystemAlert(checkoutPopupData.getSystemAlert());
        }
    }

    /**
     * Sends the model's primary event, if there is one, through the fluent logger.
     */
    private void logCurrentEvent() {
        EventModel event = getModel().getPrimaryEvent();
        if (event != null) {
            FluentLogger.getInstance().withEvent(event).send();
        }
    }

    /**
     * Stamps events "354" and "355" with the current status and back count before sending.
     * Afterwards the status is reset to "load", even for a null list. For example, after one
     * payment back the events carry "pg_back" and 1, and later loads report "load".
     */
    private void logEvents(@Nullable List<EventModel> events) {
        if (events != null) {
            for (int i = 0; i < events.size(); i++) {
                EventModel event = events.get(i);
                if ("354".equals(event.getId()) || "355".equals(event.getId())) {
                    event.getMandatory().put("pageLoadType", getModel().getStatus());
                    event.getMandatory().put("pgBackCount", getModel().getCounter());
                }
                FluentLogger.getInstance().withEvent(event).send();
            }
        }
        getModel().setStatus("load");
    }

    /**
     * Shows landing alerts from the model. A popup redirect URL replaces the business popup but
     * not the system alert.
     */
    private void applyLandingViews() {
        if (!TextUtils.isEmpty(getModel().getPopupRedirectUrl())) {
            LiveDataBus.getInstance().with(CheckoutBizEvent.class, eventKey).popupRedirect().postValue(getModel().getPopupRedirectUrl());
        } else {
            // Business and system alerts need both "not yet shown" and "enabled", while the toast
            // only needs "not yet shown".
            if (getModel().getBusinessAlertData() != null
                    && !getModel().isAlertShown() && getModel().isAlertEnabled()) {
                getView().showPopup(getModel().getBusinessAlertData());
            }
        }

        if (getModel().getSystemAlert() != null
                && !getModel().isAlertShown() && getModel().isAlertEnabled()) {
            getView().showSystemAlert(getModel().getSystemAlert());
        }

        if (getModel().getToastAlert() != null && !getModel().isAlertShown()) {
            // A toast with a location uses showToast. Otherwise it falls back to showToastAlert.
            if (getModel().getToastAlert().location != null) {
                getView().showToast(getModel().getToastAlert());
            } else {
                getView().showToastAlert(getModel().getToastAlert());
            }
        }

        // The notification has no shown or enabled check and appears on every call where it
        // exists.
        if (getModel().getNotificationAlert() != null) {
            getView().showNotification(getModel().getNotificationAlert());
        }
    }

    /**
     * Sends only events "354", stamped with the current status and back count. Unlike logEvents,
     * it does not reset the status.
     */
    public void logPageLoadTypes() {
        List<EventModel> models = getModel().getPageLoadEvents();
        if (models != null) {
            for (int i = 0; i < models.size(); i++) {
                EventModel event = models.get(i);
                if ("354".equals(event.getId())) {
                    event.getMandatory().put("pageLoadType", getModel().getStatus());
                    event.getMandatory().put("pgBackCount", getModel().getCounter());
                    FluentLogger.getInstance().withEvent(event).send();
                }
            }
        }
    }

    /**
     * Empty types are dropped. Otherwise the type is wrapped in a webview callback model and sent
     * as an update.
     */
    private void sendWebviewCallback(String type) {
        if (TextUtils.isEmpty(type)) {
            return;
        }
        ChekcoutUpdateParamModel paramModel = new CheckoutWebviewCallBackModel();
        paramModel.setType(type);
        sendUpdateParam(paramModel);
    }

    /**
     * Gives the interactor a timing interceptor labelled "CheckoutLanding" when the tracker has a
     * TTI logger. Otherwise it returns null, and loadCheckoutLanding receives that null.
     */
    @Nullable
    public Interceptor createTtiInterceptor() {
        if (latencyTracker != null) {
            TtiLogger logger = latencyTracker.getTtiLogger();
            if (logger != null && !TextUtils.isEmpty("CheckoutLanding")) {
                return TimeInterceptor.create(logger, "CheckoutLanding");
            }
        }
        return null;
    }


    /**
     * Redraws only the "purchase" block's row, and only when the model finds it (position > -1).
     */
    public void refreshPurchaseItem() {
        int position = getModel().getBlockPosition("purchase");
        if (position > -1) {
            List<Integer> list = new ArrayList<>();
            list.add(position);
            getView().showSelectedItems(getModel().getItemList(), list);
        }
    }

    /**
     * Requires pay-later params to be present, because they are read without a null check. Sends
     * all five installment and paybox fields as a "PAYBOXSWITCHPAYTYPE" update.
     */
    public void sendInstallmentUpdate() {
        PayLaterInstallmentParams params = getModel().getPayLaterParams();
        ChekcoutUpdateParamModel paramModel = new ChekcoutUpdateParamModel();
        HashMap<String, Object> payload = new HashMap<>();

        payload.put(PARAM_INSTALLMENT_MONTH, params.getInstallmentMonth());
        payload.put(PARAM_INSTALLMENT_CONTRACTDOCID, params.getInstallmentContractDocId());
        payload.put(PARAM_INSTALLMENT_LABEL_TEXT, params.getInstallmentLabelText());
        payload.put(PARAM_INSTALLMENT_INDEX, params.getInstallmentIndex());
        payload.put(PARAM_PAY_BOX_TYPE_INDEX, params.getPayboxTypeIndex());
        paramModel.setData(payload);
        paramModel.setType("PAYBOXSWITCHPAYTYPE");

        sendUpdateParam(paramModel);
    }

    /**
     * Returns true only when it opened the pay box page, so the caller can tell whether the page
     * was shown.
     */
    public boolean openPayBoxIfNeeded() {
        boolean isNeeded = getModel().isPayBoxNeeded();
        if (isNeeded) {
            getView().showPage(getModel().getPayBoxPage());
            return true;
        }
        return false;
    }

    /**
     * Clears the label to an empty string. The month and contract id are left as they are.
     */
    public void clearInstallmentLabel() {
        PayLaterInstallmentParams payLaterParams = getModel().getPayLaterParams();
        if (payLaterParams != null) {
            payLaterParams.setInstallmentLabelText("");
        }
    }

    /**
     * The first close or refresh web event in the stored list decides the action, and later events
     * are not checked. Other event names are skipped.
     */
    public void handleLoyaltyEvents() {
        List<WebEvent> events = getWebEvents();
        if (events == null)
            return;
        for (WebEvent webEvent : events) {
            if (LoyaltyWebEventType.LOYALTY_CLOSE_WITHOUT_SIGN_UP.getEventName().equals(webEvent.eventName)) {
                getView().onFinish();
                break;
            } else if (LoyaltyWebEventType.LOYALTY_REFRESH.getEventName().equals(webEvent.eventName)) {
                loadLanding("fullLanding", "");
                break;
            }
        }
    }

    public boolean hasFlag(String flag) {
        return getModel().hasFlag(flag);
    }

    /**
     * Blanks the page data's redirect URL, then shows its popup again unless the popup is set to
     * be destroyed when closed.
     */
    public void handlePopupOnReturn() {
        CheckoutPageVO checkoutPageVO = getModel().getPageData();
        if (checkoutPageVO != null) {
            checkoutPageVO.setRedirectUrl("");
            if (checkoutPageVO.popupData != null && !checkoutPageVO.popupData.isDestroyWhenClose()) {
                showPopupAlerts(checkoutPageVO.popupData);
            }
        }
    }

    /**
     * An expired session only asks the view to refresh itself.
     */
    @Override
    public void onSessionExpired() {
        getView().refreshView();
    }

    /**
     * Applies a loaded or updated page. The checkout id is copied only when checkout info exists
     * and the new id is non-empty. The model is then updated in a fixed order before any view
     * work, so the later reads see fresh data.
     */
    @Override
    public void onPageLoaded(@NonNull CheckoutPageVO checkoutPageDto, long duration, String eventType) {
        getView().setLoading(false);
        if (getModel().getCheckoutInfo() != null && StringUtil.isNotEmpty(checkoutPageDto.getCheckoutId())) {
            getModel().getCheckoutInfo().setCheckoutId(checkoutPageDto.getCheckoutId());
        }
        CheckoutModel model = getModel();
        model.updatePageData(checkoutPageDto, eventType);
        model.updateAlerts(checkoutPageDto);
        model.updatePaymentInfo(checkoutPageDto);
        model.updateTracking(checkoutPageDto);
        model.updateWebEventId(checkoutPageDto);
        model.updateLogEvents(checkoutPageDto);
        model.setStore(checkoutPageDto.getStore());

        getView().showItems(getModel().getItemList());

        // A webview redirect URL is posted to the webview channel and ends the method early,
        // skipping pay method count, alerts, pending logs, latency end and nextEvent.
        if (!TextUtils.isEmpty(getModel().getWebviewRedirectUrl())) {
            LiveDataBus.getInstance().with(CheckoutWebviewEvent.class, eventKey).redirectUrl().postValue(getModel().getWebviewRedirectUrl());
            return;
        }

        // Index 0 is skipped as well as -1, so the count is shown only for a payment block below
        // the first row.
        int payMethodIndex = getModel().getBlockPosition(getModel().getPaymentBlockType());
        if (payMethodIndex > 0) {
            getView().showItemCount(payMethodIndex);

        }

        // createOrder results always show alerts. Other loads show them only when no alert has
        // been shown yet and the event type is not "PARTIALLANDING".
        if ("createOrder".equals(eventType)) {
            applyLandingViews();
        } else if (!getModel().isAlertShown()
                && (!"PARTIALLANDING".equals(eventType))) {
            applyLandingViews();
        }

        // Pending events are logged only when the load reported a positive duration.
        if (duration > 0) {
            logPendingEvents();
        }

        // Ends the latency span on the first completed load. Later loads are ignored through
        // latencyStarted.
        if (getModel().isLoadCompleted()) {
            startLatencyTrace();
        }

        // Chains another landing load. For example, extraData {"nextEvent":"X"} calls
        // loadLanding("X", ""). The value must be a String or the cast throws.
        if (checkoutPageDto.getExtraData() != null && checkoutPageDto.getExtraData().containsKey("nextEvent")) {
            loadLanding((String) checkoutPageDto.getExtraData().get("nextEvent"), "");
        }
    }

    /**
     * Pause and resume keep time spent away from the screen out of the checkout latency span. Both
     * do nothing without a tracker.
     */
    public void pauseLatencyTracker() {
        if (latencyTracker != null) {
            latencyTracker.pause();
        }
    }

    public void resumeLatencyTracker() {
        if (latencyTracker != null) {
            latencyTracker.resume();
        }
    }

    /**
     * Returns the model's order result, or null when there is no model.
     */
    @Nullable
    public OrderResult getOrderResult() {
        if (getModel() != null) {
            return getModel().getOrderResult();
        }
        return null;
    }

    /**
     * Order tracking events are sent right away through logEvents, which also resets the status to
     * "load".
     */
    @Override
    public void onOrderTrackingEvents(@NonNull List<EventModel> events) {
        logEvents(events);
    }

    /**
     * Other tracking events are only stored in the model.
     */
    @Override
    public void onTrackingEvents(List<EventModel> events) {
        getModel().setTrackingEvents(events);
    }

    /**
     * Clears loading and posts the generic network error string whatever the reason. The current
     * event is logged only for "checkoutOrderError".
     */
    @Override
    public void onOrderFailed(@NonNull String reason, String errorMessage, @Nullable String nextEvent) {
        getView().setLoading(false);
        LiveDataBus.getInstance().with(CheckoutEventLanding.class, eventKey).errorMessage().postValue(CheckoutUtils.getResourceString(R.string.msg_network_error));

        if ("checkoutOrderError".equals(reason)) {
            logCurrentEvent();
        }
    }

    /**
     * Empty values are ignored, so the earlier pay type stays.
     */
    public void setPaymentType(String paymentType) {
        if (!TextUtils.isEmpty(paymentType)) {
            getModel().setPayType(paymentType);
        }
    }

    /**
     * Shows loading, then asks the interactor to update. Nothing happens without both interactor
     * and intent.
     */
    public void sendUpdateParam(ChekcoutUpdateParamModel chekcoutUpdateParamModel) {
        if (interactor != null && checkoutIntent != null) {
            getView().setLoading(true);
            interactor.updateCheckout(checkoutIntent, chekcoutUpdateParamModel, this);
        }
    }

    /**
     * Sends the pay result's hash as a "landing" update. Unlike sendUpdateParam, it does not show
     * loading. A null result is ignored.
     */
    public void sendPayResult(PayResult payResult) {
        if (payResult != null) {
            ChekcoutUpdateParamModel chekcoutUpdateParamModel = new ChekcoutUpdateParamModel();
            chekcoutUpdateParamModel.setData(payResult.toHash());
            chekcoutUpdateParamModel.setType("landing");
            interactor.updateCheckout(checkoutIntent, chekcoutUpdateParamModel, this);
        }

    }

    /**
     * isImmediate skips the loading indicator and adds the model's store.
     * isNeedValidBnplVendorForPcs is passed as the cut-off date validation flag. With no egift, an
     * empty map is sent.
     */
    public void requestOrder(boolean isNeedValidBnplVendorForPcs, boolean isImmediate) {
        if (interactor != null && checkoutIntent != null) {
            if (!isImmediate) {
                getView().setLoading(true);
            }
            CheckoutOrderParams checkoutOrderParams = new CheckoutOrderParams();
            checkoutOrderParams.setAgreement(getModel().getAgreement());
            checkoutOrderParams.setEmail(getModel().getEmail());
            checkoutOrderParams.setIgnoreCutOffDateValidation(isNeedValidBnplVendorForPcs);
            if (isImmediate) {
                checkoutOrderParams.setStore(getModel().getStore());
            }

            HashMap<String, Object> egiftHash = new HashMap<>();
            if (getModel().getEgiftModel() != null) {
                egiftHash = getModel().getEgiftModel().toHash();
            }

            interactor.createOrder(checkoutIntent, egiftHash, checkoutOrderParams, this);
        }
    }

    /**
     * Reloads with type "landing" and an empty param, using the intent as it stands.
     */
    public void requestLandingUpdate() {
        interactor.loadCheckoutLanding(checkoutIntent, "landing", "", this, createTtiInterceptor());
    }

    /**
     * Stores the id that getWebEvents and clearWebEvents later read.
     */
    public void recordWebEvent(IWebEventId eid) {
        if (getModel() != null) {
            getModel().setWebEventId(eid);
        }
    }

    /**
     * A back press from "payment" sets the status to "pg_back" and raises the counter by one (1
     * becomes 2), then logs page load events, which stamp and then reset the status. The back
     * event is sent for every call.
     */
    public void handleBack(String paymentType) {
        String pageInfo = CheckoutLogInteractor.getPageName(checkoutIntent.getCheckOutType(), checkoutIntent.isDirectSubscribe());
        if ("payment".equals(paymentType)) {
            getModel().setStatus("pg_back");
            int pgBackCount = getModel().getCounter();
            pgBackCount += 1;

            getModel().setCounter(pgBackCount);
            logEvents(getModel().getPageLoadEvents());
        }
        CheckoutLogInteractor.sendBackEvent(pageInfo, checkoutIntent.getSearchKeyword());
    }

    /**
     * The page is marked interacted before the null checks, so even a button with no clickable
     * info counts. The link is handled before the button's logging event is sent.
     */
    public void onCommonButtonClick(CheckoutCommonButton button) {
        getModel().setInteracted(true);

        if (button != null && button.getClickableInfo() != null) {
            handleSchemeLink(button.getClickableInfo().link);
            if (button.getClickableInfo().logging != null) {
                FluentLogger.getInstance().withEvent(button.getClickableInfo().logging).send();
            }

        }
    }

    /**
     * Retries the order as immediate, with the store and without the loading indicator.
     */
    @Override
    public void onLoginRequired() {
        requestOrder(false, true);
    }

    /**
     * Sends the model's payment event when present, then always sends the "payment" count event.
     */
    public void requestPayment() {
        if (getModel().getPaymentEvent() != null) {
            FluentLogger.getInstance().withEvent(getModel().getPaymentEvent()).send();
        }
        interactor.sendCountEvent("payment", checkoutIntent);
    }

    /**
     * Pending events go through logEvents, so events "354" and "355" get the status stamp and the
     * status is then reset.
     */
    public void logPendingEvents() {
        logEvents(getModel().getPendingEvents());
    }

    /**
     * Null results are ignored, so the earlier result stays.
     */
    public void updateOrderResult(OrderResult orderResult) {
        if (orderResult != null && getModel() != null) {
            getModel().setOrderResult(orderResult);
        }
    }

    public void updateSelectedOption(@Nullable String selectedOption) {
        getModel().setSelectedOption(selectedOption);
    }

    /**
     * Copies the installment and paybox indices into the pay-later params. Does nothing without
     * them.
     */
    public void applyPayBoxSwitch(@NonNull PayBoxSwitch pbs) {
        if (getModel().getPayLaterParams() == null) {
            return;
        }
        getModel().getPayLaterParams().setInstallmentIndex(pbs.installmentIndex);
        getModel().getPayLaterParams().setPayboxTypeIndex(pbs.payboxTypeIndex);
    }

    /**
     * Only hides progress. Loading state and model data are left untouched.
     */
    @Override
    public void onLoadFailed() {
        getView().hideProgress();
    }

    /**
     * Replays the stored pending update with the current store attached. The pending param stays
     * stored, so a later reload sends it again. Without one, loading is cleared.
     */
    @Override
    public void onReloadRequired() {
        ChekcoutUpdateParamModel model = getModel().getPendingUpdateParam();
        if (model != null) {
            model.setStore(getModel().getStore());
            interactor.updateCheckout(checkoutIntent, getModel().getPendingUpdateParam(), this);
        } else {
            getView().setLoading(false);
        }
    }

    /**
     * Ends the tracker started in the constructor at most once.
     */
    public void startLatencyTrace() {
        if (latencyTracker != null && !latencyStarted) {
            latencyTracker.end();
            latencyStarted = true;
        }
    }

    /**
     * Passes the key and value straight to the model's extra params.
     */
    public void putExtraParam(String key, Object v) {
        getModel().putExtraParam(key, v);
    }

}
