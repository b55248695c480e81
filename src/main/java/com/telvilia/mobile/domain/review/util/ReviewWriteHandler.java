/*
 * A process-wide singleton that picks which review writing screen to open for a purchased product.
 * When the product has a one-page template url, startWrite opens the customer feedback screen.
 * Otherwise it shows a spinner and sends the product ids to the seller template url, asking for
 * delivery feedback for retail items or third-party seller info for the rest. A usable answer
 * opens the seller feedback screen, and every other outcome opens the default review writer. The
 * pending request, the progress dialog and a weak reference to the calling fragment are shared
 * state, and the handler watches that fragment's lifecycle so the spinner is dismissed when the
 * fragment is destroyed.
 */
package com.telvilia.mobile.domain.review.util;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import com.telvilia.mobile.common.account.DeviceUser;
import com.telvilia.mobile.common.logger.FluentLogger;
import com.telvilia.mobile.common.module.CommonModule;
import com.telvilia.mobile.common.module.ModuleLazy;
import com.telvilia.mobile.common.module.ModuleManager;
import com.telvilia.mobile.common.network.NetworkUtil;
import com.telvilia.mobile.commonui.widget.dialog.CoupangProgressDialog;
import com.telvilia.mobile.domain.review.R;
import com.telvilia.mobile.domain.review.common.ReviewConstants;
import com.telvilia.mobile.domain.review.common.model.dto.ReviewProductVO;
import com.telvilia.mobile.domain.review.common.model.dto.ReviewWriteInfoVO;
import com.telvilia.mobile.domain.review.common.module.ReviewModelProvider;
import com.telvilia.mobile.domain.review.common.module.ReviewModule;
import com.telvilia.mobile.domain.review.landing.intentbuilder.CustomerFeedbackRemoteIntentBuilder;
import com.telvilia.mobile.domain.review.landing.intentbuilder.SellerFeedbackRemoteIntentBuilder;
import com.telvilia.mobile.domain.review.model.dto.JsonDeliveryFeedbackVO;
import com.telvilia.mobile.domain.review.model.dto.JsonThirdPartyFeedbackVO;
import com.telvilia.mobile.domain.review.schema.ReviewAddReviewListWriteClick;
import com.telvilia.mobile.foundation.intentbuilder.ActivityIntentBuilder;
import com.telvilia.mobile.foundation.util.CollectionUtil;
import com.telvilia.mobile.foundation.util.StringUtil;
import com.telvilia.mobile.foundation.util.date.DateUtil;
import com.telvilia.mobile.network.Network;
import com.telvilia.mobile.network.core.IRequest;
import com.telvilia.mobile.network.core.callback.HttpResponseCallback;
import com.telvilia.mobile.network.core.error.HttpNetworkError;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ReviewWriteHandler implements LifecycleObserver {
    /**
     * Resolved lazily from the module registry; its cookies are attached to every feedback
     * request.
     */
    private final ModuleLazy<DeviceUser> deviceUser = new ModuleLazy<>(CommonModule.DEVICE_USER);
    @NonNull
    private final ModuleLazy<ReviewModelProvider> modelProvider = new ModuleLazy<>(ReviewModule.REVIEW_MODEL_PROVIDER);
    /**
     * The latest feedback request. startWrite checks whether it has completed so that taps made
     * while it is pending are dropped.
     */
    private IRequest request;
    /**
     * Reused across calls. dismissProgress clears it only when it was showing.
     */
    private CoupangProgressDialog progressDialog;
    @Nullable
    private WeakReference<Fragment> fragmentRef;

    /**
     * Holder idiom: the instance is created on first access, and class initialization makes that
     * thread-safe.
     */
    public static ReviewWriteHandler getInstance() {
        return LazyHolder.instance;
    }

    /**
     * Builds an asynchronous request with the default headers, the device user's cookies and the
     * given params; the response is parsed into responseType.
     */
    private IRequest createRequest(
            Class responseType,
            String url,
            List<Map.Entry<String, String>> params) {
        return Network.createRequest(url, responseType)
                      .setHeaders(NetworkUtil.getDefaultHeaders())
                      .setCookies(deviceUser.get().getCookies())
                      .setParams(params)
                      .setAsync(true)
                      .build();
    }

    /**
     * Sends the order, vendor item and product ids as strings. Because they go through a HashMap,
     * their order in the list is not fixed.
     */
    private List<Map.Entry<String, String>> buildParams(@NonNull final ReviewProductVO product) {
        Map<String, String> paramMap = new HashMap<>();
        paramMap.put("orderId", String.valueOf(product.getOrderId()));
        paramMap.put("vendorItemId", String.valueOf(product.getVendorItemId()));
        paramMap.put("productId", String.valueOf(product.getProductId()));
        List<Map.Entry<String, String>> params = new ArrayList<>();
        params.addAll(paramMap.entrySet());
        return params;
    }

    /**
     * Setting the field to null after dismissal makes the next showProgress build a new dialog for
     * its own context.
     */
    private void dismissProgress() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
            progressDialog = null;
        }
    }

    /**
     * The fallback used whenever the seller feedback route cannot be taken. The click is logged
     * after navigation starts.
     */
    private void openDefaultWrite(@NonNull Context context,
                                  @NonNull final ReviewProductVO product,
                                  @Nullable String impressionId) {
        modelProvider.get().getNavigator(context).openReviewWrite(product);
        logWriteClick(product, impressionId);
    }

    /**
     * A successful response with at least one delivery feedback entry opens the seller feedback
     * screen. Any other response, and any network error, opens the default writer. Cancellation
     * only hides the spinner and opens nothing.
     */
    private void requestDeliveryFeedback(@NonNull Context context,
                                         @NonNull String url,
                                         @NonNull final ReviewProductVO product,
                                         @Nullable final String impressionId) {
        request = createRequest(JsonDeliveryFeedbackVO.class, url, buildParams(product));
        request.execute(new HttpResponseCallback<JsonDeliveryFeedbackVO>() {

            @Override
            public void onResponse(JsonDeliveryFeedbackVO responseVO) {
                // The spinner is hidden first, so it never stays on top of the next screen.
                dismissProgress();

                if (responseVO != null
                        && responseVO.isSuccess()
                        && responseVO.getRdata() != null
                        && CollectionUtil.isNotEmpty(responseVO.getRdata().getDeliveryFeedbackInfoList())) {
                    // CLEAR_TOP closes the activities above an existing seller feedback screen in
                    // the task instead of stacking another one.
                    SellerFeedbackRemoteIntentBuilder.create()
                                                     .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                                                     .setDeliveryFeedback(responseVO.getRdata())
                                                     .setProduct(product)
                                                     .startActivity(context);
                    logWriteClick(product, impressionId);
                } else {
                    openDefaultWrite(context, product, impressionId);
                }
            }

            @Override
            public void onError(HttpNetworkError ex) {
                super.onError(ex);
                dismissProgress();
                openDefaultWrite(context, product, impressionId);
            }

            @Override
            public void onCancel() {
                super.onCancel();
                dismissProgress();
            }
        });
    }

    /**
     * Follows the same flow as the delivery case, but the seller feedback screen opens only when
     * the seller review info has a non-empty completed order vendor item id; otherwise the default
     * writer opens.
     */
    private void requestThirdPartyFeedback(@NonNull Context context,
                                           @NonNull String url,
                                           @NonNull final ReviewProductVO product,
                                           @Nullable final String impressionId) {
        request = createRequest(JsonThirdPartyFeedbackVO.class, url, buildParams(product));
        request.execute(new HttpResponseCallback<JsonThirdPartyFeedbackVO>() {
            @Override
            public void onResponse(JsonThirdPartyFeedbackVO responseVO) {
                dismissProgress();

                if (responseVO != null
                        && responseVO.isSuccess()
                        && responseVO.getRdata() != null
                        && responseVO.getRdata().getSellerReviewInfo() != null
                        && StringUtil.isNotEmpty(responseVO.getRdata().getSellerReviewInfo().getCompletedOrderVendorItemId())) {
                    SellerFeedbackRemoteIntentBuilder.create()
                                                     .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                                                     .setSellerReviewInfo(responseVO.getRdata().getSellerReviewInfo())
                                                     .setProduct(product)
                                                     .startActivity(context);
                    logWriteClick(product, impressionId);
                } else {
                    openDefaultWrite(context, product, impressionId);
                }
            }

            @Override
            public void onError(HttpNetworkError ex) {
                super.onError(ex);
                dismissProgress();
                openDefaultWrite(context, product, impressionId);
            }

            @Override
            public void onCancel() {
                super.onCancel();
                dismissProgress();
            }
        });
    }

    /**
     * Sends the write-click event only when there is an impression id and the product has write
     * info. A missing vendor id is sent as "0", and a missing demand as an empty string.
     */
    private void logWriteClick(@NonNull ReviewProductVO product, @Nullable String impressionId) {
        if (StringUtil.isNotEmpty(impressionId) && product.getWriteInfo() != null) {
            FluentLogger.getInstance()
                        .log(ReviewAddReviewListWriteClick.newBuilder()
                                                           .setImpressionId(impressionId)
                                                           .setProductId(String.valueOf(product.getProductId()))
                                                           .setVendorItemId(String.valueOf(product.getVendorItemId()))
                                                           .setVendorId(StringUtil.isNotEmpty(product.getWriteInfo().getVendorId()) ? product
                                                                   .getWriteInfo().getVendorId() : "0")
                                                           .setSellerType(product.getWriteInfo().getSellerType())
                                                           .setDemandType(product.getDemand() != null ? product.getDemand().getType() : "")
                                                           .setOrderDate(DateUtil.formatDate(product.getOrderDate()))
                                                           .putExtra("currentView", ModuleManager
                                                                   .get(CommonModule.REFERRER_STORE).getCurrentView())
                                                           .build())
                        .send();
        }
    }

    /**
     * The dialog cannot be cancelled by the user, so it stays up until a request callback or
     * onDestroy dismisses it.
     */
    private void showProgress(Context context) {
        if (progressDialog == null) {
            progressDialog = new CoupangProgressDialog(context, R.style.TransparentDialog);
            progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
            progressDialog.setIndeterminate(false);
            progressDialog.setCancelable(false);
        }
        progressDialog.show();
    }

    /**
     * Chooses the route. With write info that has a one-page url, the customer feedback screen
     * opens. Without that url, a retail item goes to the delivery feedback request and any other
     * item to the third-party request. Null write info goes straight to the default writer. The
     * observer is registered before any early return.
     */
    private void startWrite(@NonNull Fragment fragment,
                            @NonNull final ReviewProductVO product,
                            @Nullable String impressionId,
                            @NonNull ReviewConstants.OnePageReviewWriteType writeType,
                            @Nullable String closeBehavior,
                            boolean isResultNeeded
    ) {
        fragmentRef = new WeakReference<>(fragment);
        fragment.getLifecycle().addObserver(this);
        // a previous request is still running
        if (request != null && !request.isCompleted()) {
            // The new tap is dropped and the spinner is hidden. The earlier request keeps running,
            // and its callback can still open a screen.
            dismissProgress();
            return;
        }

        Context context = fragment.getContext();
        // A fragment with no context cannot open anything, so nothing happens.
        if (context == null) {
            return;
        }

        ReviewWriteInfoVO writeInfo = product.getWriteInfo();
        if (writeInfo != null) {
            if (StringUtil.isNotEmpty(writeInfo.getOnePageTemplateUrl())) {

                ActivityIntentBuilder builder = CustomerFeedbackRemoteIntentBuilder.newBuilder()
                        .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                        .setProduct(product)
                        .setNormalTemplate(writeInfo.isNormalTemplateType())
                        .setWriteType(writeType)
                        .setCloseBehavior(closeBehavior);

                // Only the close variant asks for a result, with request code 1, and it needs the
                // hosting activity. Without an activity it falls back to a plain start.
                if (isResultNeeded && fragment.getActivity() != null) {
                    builder.startActivityForResult(fragment.getActivity(), 1);
                } else {
                    builder.startActivity(context);
                }

            } else {
                // The spinner covers the network round trip; the request callbacks dismiss it.
                showProgress(context);
                // Both branches use the same seller template url and differ only in which response
                // type they expect.
                if (writeInfo.isRetail()) {
                    requestDeliveryFeedback(context, writeInfo.getSellerTemplateUrl(), product, impressionId);
                } else {
                    requestThirdPartyFeedback(context, writeInfo.getSellerTemplateUrl(), product, impressionId);
                }
            }
        } else {
            // Without write info there are no template urls, so the default review writer opens
            // directly.
            dismissProgress();
            openDefaultWrite(context, product, impressionId);
        }

    }

    /**
     * A plain write: no close behavior and no result expected.
     */
    public void writeReview(@NonNull Fragment fragment,
                            @NonNull final ReviewProductVO product,
                            @Nullable String impressionId) {
        startWrite(fragment, product, impressionId, ReviewConstants.OnePageReviewWriteType.WRITE,
                null, false);
    }

    /**
     * Passes the CLOSE behavior name and starts the screen for a result, so the hosting activity
     * gets a result back when the feedback screen finishes.
     */
    public void writeReviewWithClose(@NonNull Fragment fragment,
                                     @NonNull final ReviewProductVO product,
                                     @Nullable String impressionId) {
        final String closeBehavior = ReviewConstants.CloseBehavior.CLOSE.name();
        startWrite(fragment, product, impressionId, ReviewConstants.OnePageReviewWriteType.WRITE,
                closeBehavior, true);
    }

    /**
     * Runs when the observed fragment's lifecycle reaches destroy. It hides any spinner, then
     * unregisters from the fragment if the weak reference still holds it.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void onDestroy() {
        dismissProgress();
        if (fragmentRef != null) {
            Fragment fragment = fragmentRef.get();
            if (fragment != null) {
                fragment.getLifecycle().removeObserver(this);
                fragmentRef = null;
            }
        }
    }

    private static class LazyHolder {
        private static final ReviewWriteHandler instance = new ReviewWriteHandler();
    }
}
