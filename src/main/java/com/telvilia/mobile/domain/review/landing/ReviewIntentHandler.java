/*
 * Turns review deep-link scheme strings into activity launches, and opens the media attachment
 * gallery. handleReviewScheme reads the action query parameter and picks a branch. Most branches
 * get an ActivityIntentBuilder from a private helper or a remote intent builder, and the
 * scheme-based helpers re-read their own parameters from the scheme string through SchemeUtil. The
 * builder is then started plainly, or for a result with request codes 0, 1 and 2 for list, write
 * and modify, which needs the context to be an Activity. The gallery methods check storage
 * permissions first and launch with request code 1001 or 1002.
 */
package com.telvilia.mobile.domain.review.landing;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.telvilia.mobile.common.landing.scheme.SchemeUtil;
import com.telvilia.mobile.commonui.device.permission.PermissionHelper;
import com.telvilia.mobile.domain.review.common.MediaType;
import com.telvilia.mobile.domain.review.common.ReviewConstants;
import com.telvilia.mobile.domain.review.common.deeplink.ImageGalleryRemoteIntentBuilder;
import com.telvilia.mobile.domain.review.common.deeplink.ReviewAlarmHistoryRemoteIntentBuilder;
import com.telvilia.mobile.domain.review.common.deeplink.ReviewImageGalleryRemoteIntentBuilder;
import com.telvilia.mobile.domain.review.common.deeplink.ReviewListMvpRemoteIntentBuilder;
import com.telvilia.mobile.domain.review.common.deeplink.ReviewVendorItemSelectionRemoteIntentBuilder;
import com.telvilia.mobile.domain.review.common.deeplink.ReviewableProductListMvpRemoteIntentBuilder;
import com.telvilia.mobile.domain.review.common.model.dto.ReviewDemandVO;
import com.telvilia.mobile.domain.review.common.model.dto.ReviewProductVO;
import com.telvilia.mobile.domain.review.common.model.dto.ReviewWriteInfoVO;
import com.telvilia.mobile.domain.review.landing.intentbuilder.CustomerFeedbackRemoteIntentBuilder;
import com.telvilia.mobile.domain.review.landing.intentbuilder.MyCoupangReviewRemoteIntentBuilder;
import com.telvilia.mobile.domain.review.landing.intentbuilder.ReviewWriteRemoteIntentBuilder;
import com.telvilia.mobile.domain.review.util.log.ReviewExternalLogInteractor;
import com.telvilia.mobile.foundation.intentbuilder.ActivityIntentBuilder;
import com.telvilia.mobile.foundation.util.StringUtil;

/**
 * Holds only static methods; the private constructor keeps it from being instantiated.
 */
public final class ReviewIntentHandler {
    private ReviewIntentHandler() {
    }

    /**
     * 이미지 갤러리 오픈
     *
     */
    public static void openImageGallery(final Activity activity, final int rank, final int totalCount) {
        if (activity == null) {
            return;
        }
        // Images take the shared media path, so they end up with request code 1001 there.
        openMediaGallery(activity, MediaType.IMAGE, rank, totalCount);
    }

    /**
     * 미디어 첨부용 갤러리 오픈
     *
     */
    @Deprecated
    public static void openMediaGallery(final Activity activity, final MediaType mediaType, final int rank, final int totalCount) {
        // Gallery permission and write-storage permission must both pass; if either check returns
        // false, or the activity is null, the method returns without starting anything.
        if (activity == null || !PermissionHelper.checkGalleryPermission(activity, 0) ||
                !PermissionHelper.checkPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE, 0)) {
            return;
        }

        // Only VIDEO maps to 1002; IMAGE, any other type and a null mediaType all get 1001, so the
        // result handler can tell video picks from the rest by code.
        int reqCode = MediaType.VIDEO.equals(mediaType) ? 1002 : 1001;

        ImageGalleryRemoteIntentBuilder.newBuilder()
                .setMediaType(mediaType)
                .setRank(rank)
                .setTotalCount(totalCount)
                .startActivityForResult(activity, reqCode);
    }

    /**
     * Falls back to "3" only when columnNum is absent; an empty value such as columnNum= returns
     * "" instead. Since the caller feeds this to Integer.parseInt, "" or a value like abc throws
     * NumberFormatException.
     */
    private static String getColumnNum(final String scheme) {
        return Uri.parse(scheme).getQueryParameter("columnNum") == null ?
                "3" : Uri.parse(scheme).getQueryParameter("columnNum");
    }

    /**
     * Builds the review list launch for the detail and list actions from the scheme's query
     * parameters; the caller has already checked that productId is non-empty.
     */
    @NonNull
    private static ActivityIntentBuilder buildReviewListIntent(final @NonNull String scheme,
                                                               final @Nullable String productId,
                                                               final @Nullable String reviewId) {
        final String vendorItemId = SchemeUtil.getParameter(scheme, "vendorItemId");
        final String sortBy = SchemeUtil.getParameter(scheme, "sortBy");
        // The flags default differently. onlyRatingAvailable and expandSurvey are true only when
        // present and equal to true, ignoring case. surveyAvailable is true when the parameter is
        // missing and false for any present non-true value, e.g. no parameter gives true and
        // surveyAvailable=no gives false.
        final boolean onlyRatingAvailable = StringUtil.isNotEmpty(SchemeUtil.getParameter(scheme, "onlyRatingAvailable")) &&
                Boolean.parseBoolean(SchemeUtil.getParameter(scheme, "onlyRatingAvailable"));
        final boolean surveyAvailable = SchemeUtil.getParameter(scheme, "surveyAvailable") == null ||
                Boolean.parseBoolean(SchemeUtil.getParameter(scheme, "surveyAvailable"));
        final String invoker = SchemeUtil.getParameter(scheme, "invoker");
        final String search = SchemeUtil.getParameter(scheme, "search");
        final boolean expandSurvey = StringUtil.isNotEmpty(SchemeUtil.getParameter(scheme, "expandSurvey")) &&
                Boolean.parseBoolean(SchemeUtil.getParameter(scheme, "expandSurvey"));
        final String roleCode = SchemeUtil.getParameter(scheme, "roleCode");
        final String vendorId = SchemeUtil.getParameter(scheme, "vendorId");
        // Only the pdpContent invoker logs a widget content click with the product and review ids;
        // every other invoker continues without logging.
        if ("pdpContent".equals(invoker)) {
            ReviewExternalLogInteractor.logWidgetContentClick(productId, reviewId);
        } else if ("searchKeyword".equals(invoker)) {
            // nothing is logged for search keyword invocations
        }

        // A missing or empty vendorItemId becomes 0L, while a non-numeric one makes Long.parseLong
        // throw NumberFormatException.
        return ReviewListMvpRemoteIntentBuilder.newBuilder()
                .setProductId(productId)
                .setReviewId(reviewId)
                .setSortBy(sortBy)
                .setOnlyRatingAvailable(onlyRatingAvailable)
                .setSurveyAvailable(surveyAvailable)
                .setInvoker(invoker)
                .setSearch(search)
                .setExpandSurvey(expandSurvey)
                .setRoleCode(roleCode)
                .setVendorId(vendorId)
                .setVendorItemId(StringUtil.isNotEmpty(vendorItemId) ? Long.parseLong(vendorItemId) : 0L);
    }

    /**
     * Picks the edit screen by the form parameter. No form gives the review write builder in
     * modify mode, form=V2 gives the customer feedback builder, and any other value returns null,
     * so handleReviewScheme launches nothing.
     */
    @Nullable
    private static ActivityIntentBuilder buildReviewWriteIntent(final @NonNull String scheme,
                                                                final @Nullable String productId,
                                                                final @Nullable String reviewId) {
        final String orderId = SchemeUtil.getParameter(scheme, "orderId");
        final String vendorItemId = SchemeUtil.getParameter(scheme, "vendorItemId");
        final String tab = SchemeUtil.getParameter(scheme, "tab");
        final boolean onlyRatingAvailable = StringUtil.isNotEmpty(SchemeUtil.getParameter(scheme, "onlyRatingAvailable")) &&
                Boolean.parseBoolean(SchemeUtil.getParameter(scheme, "onlyRatingAvailable"));
        final String form = SchemeUtil.getParameter(scheme, "form");
        final String closeBehavior = SchemeUtil.getParameter(scheme, "closeBehavior");
        final String modifyTemplateUrl = SchemeUtil.getParameter(scheme, "modifyTemplateUrl");

        if (StringUtil.isEmpty(form)) {
            // FLAG_ACTIVITY_CLEAR_TOP closes the activities above an existing instance of the
            // target in the task rather than stacking another copy on top; vendorItemId is passed
            // on as the raw string here.
            return ReviewWriteRemoteIntentBuilder.create()
                    .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                    .setProductId(productId)
                    .setReviewId(reviewId)
                    .setVendorItemId(vendorItemId)
                    .setWriteMode(ReviewConstants.ReviewWriteMode.MODE_MODIFY)
                    .setTab(tab)
                    .setOnlyRatingAvailable(onlyRatingAvailable);
        } else if ("V2".equals(form)) {
            return CustomerFeedbackRemoteIntentBuilder.newBuilder()
                    .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                    .setProductId(productId)
                    .setOrderId(orderId)
                    .setCloseBehavior(closeBehavior)
                    .setReviewId(reviewId)
                    .setModifyTemplateUrl(modifyTemplateUrl);
        }
        return null;
    }

    /**
     * Opens the tabbed review screen on tab 0. A prefilled ReviewProductVO is attached only when
     * subAction=reviewWrite and vendorItemId, productId and sellerTemplateUrl are all non-empty;
     * otherwise the product extra is null.
     */
    @NonNull
    private static ActivityIntentBuilder buildMyCoupangReviewIntent(final @NonNull String scheme,
                                                                    final @Nullable String productId) {
        final String orderId = SchemeUtil.getParameter(scheme, "orderId");
        final String vendorItemId = SchemeUtil.getParameter(scheme, "vendorItemId");
        final String vendorId = SchemeUtil.getParameter(scheme, "vendorId");
        final String itemImagePath = SchemeUtil.getParameter(scheme, "itemImagePath");
        // Case-sensitive: only the exact string true counts, unlike the Boolean.parseBoolean flags
        // in the list builder.
        final boolean isRetail = "true".equals(SchemeUtil.getParameter(scheme, "isRetail"));
        final String sellerTemplateUrl = SchemeUtil.getParameter(scheme, "sellerTemplateUrl");
        final String sellerType = SchemeUtil.getParameter(scheme, "sellerType");
        final String orderDate = SchemeUtil.getParameter(scheme, "orderDate");
        final String demandType = SchemeUtil.getParameter(scheme, "demandType");

        ReviewProductVO reviewProduct = null;
        if ("reviewWrite".equals(SchemeUtil.getParameter(scheme, "subAction")) &&
                StringUtil.isNotEmpty(vendorItemId) && StringUtil.isNotEmpty(productId) &&
                StringUtil.isNotEmpty(sellerTemplateUrl)) {
            reviewProduct = new ReviewProductVO();
            // The ids go through Long.valueOf, so a non-numeric vendorItemId, orderDate, orderId
            // or productId throws NumberFormatException; orderDate and orderId are skipped when
            // empty.
            reviewProduct.setVendorItemId(Long.valueOf(vendorItemId));
            reviewProduct.setItemImagePath(itemImagePath);
            if (StringUtil.isNotEmpty(orderDate)) {
                reviewProduct.setOrderDate(Long.valueOf(orderDate));
            }
            if (StringUtil.isNotEmpty(orderId)) {
                reviewProduct.setOrderId(Long.valueOf(orderId));
            }
            if (StringUtil.isNotEmpty(productId)) {
                reviewProduct.setProductId(Long.valueOf(productId));
            }
            ReviewWriteInfoVO writeInfoVO = new ReviewWriteInfoVO();
            writeInfoVO.setSellerTemplateUrl(sellerTemplateUrl);
            writeInfoVO.setSellerType(sellerType);
            writeInfoVO.setVendorId(vendorId);
            writeInfoVO.setRetail(isRetail);
            reviewProduct.setWriteInfo(writeInfoVO);

            ReviewDemandVO demandVO = new ReviewDemandVO();
            // With no demandType the demand is tagged "scheme"; demandType=push would give "push".
            if (StringUtil.isNotEmpty(demandType)) {
                demandVO.setType(demandType);
            } else {
                demandVO.setType("scheme");
            }
            reviewProduct.setDemand(demandVO);
        }

        return MyCoupangReviewRemoteIntentBuilder.create()
                .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                .setReviewProduct(reviewProduct)
                .setTab(0);
    }

    /**
     * Backs the write action, passing the caller's ids plus orderId, closeBehavior and
     * modifyTemplateUrl from the scheme, the same fields the V2 modify path sets.
     */
    @NonNull
    private static ActivityIntentBuilder buildCustomerFeedbackIntent(final @NonNull String scheme,
                                                                    final @Nullable String productId,
                                                                    final @Nullable String reviewId) {
        final String orderId = SchemeUtil.getParameter(scheme, "orderId");
        final String closeBehavior = SchemeUtil.getParameter(scheme, "closeBehavior");
        final String modifyTemplateUrl = SchemeUtil.getParameter(scheme, "modifyTemplateUrl");

        return CustomerFeedbackRemoteIntentBuilder.newBuilder()
                .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                .setProductId(productId)
                .setOrderId(orderId)
                .setCloseBehavior(closeBehavior)
                .setReviewId(reviewId)
                .setModifyTemplateUrl(modifyTemplateUrl);
    }

    /**
     * Opens the tabbed review screen on tab 1 without expecting a result and forwards the
     * videoUpload query value, which is null when absent. Only context is null-checked, so a null
     * uri throws NullPointerException.
     */
    public static void openVideoUpload(final Context context, final Uri uri) {
        if (context == null) {
            return;
        }

        MyCoupangReviewRemoteIntentBuilder.create()
                .setTab(1)
                .setReviewVideoUploaded(uri.getQueryParameter("videoUpload"))
                .startActivity(context);
    }

    /**
     * Returns silently on a null context, an empty scheme or a missing action.
     */
    public static void handleReviewScheme(final Context context, final String scheme) {
        if (context == null || StringUtil.isEmpty(scheme)) {
            return;
        }

        final String action = SchemeUtil.getParameter(scheme, "action");
        if (StringUtil.isEmpty(action)) {
            return;
        }

        final String productId = SchemeUtil.getParameter(scheme, "productId");
        final String reviewId = SchemeUtil.getParameter(scheme, "reviewId");
        final String orderId = SchemeUtil.getParameter(scheme, "orderId");
        final String vendorItemId = SchemeUtil.getParameter(scheme, "vendorItemId");
        final String invoker = SchemeUtil.getParameter(scheme, "invoker");
        // Parsed for every action before the switch, so a malformed columnNum throws even for
        // actions that never use it.
        final int columnNum = Integer.parseInt(getColumnNum(scheme));
        final String roleCode = SchemeUtil.getParameter(scheme, "roleCode");
        final String page = SchemeUtil.getParameter(scheme, "page");

        ActivityIntentBuilder intentBuilder = null;
        // a negative request code starts the activity without expecting a result
        int reqCode = -1;
        // detail/list, write and modify return early without productId, and modify also needs
        // reviewId. Those three set a non-negative request code, so the context must then be an
        // Activity or the cast at launch throws ClassCastException.
        switch (action) {
            case "detail":
            case "list":
                if (StringUtil.isEmpty(productId)) {
                    return;
                }

                intentBuilder = buildReviewListIntent(scheme, productId, reviewId);
                reqCode = 0;
                break;
            case "write":
                if(StringUtil.isEmpty(productId)) {
                    return;
                }

                intentBuilder = buildCustomerFeedbackIntent(scheme, productId, reviewId);
                reqCode = 1;
                break;
            case "modify":
                if (StringUtil.isEmpty(productId) || StringUtil.isEmpty(reviewId)) return;

                intentBuilder = buildReviewWriteIntent(scheme, productId, reviewId);
                reqCode = 2;
                break;
            case "writable":
                // productId may be null here; the helper then leaves the review product unset.
                intentBuilder = buildMyCoupangReviewIntent(scheme, productId);
                break;
            case "wroteReviews":
                intentBuilder = MyCoupangReviewRemoteIntentBuilder.create()
                        .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                        .setTab(1);
                break;
            case "alarmList":
                // Launches through its own builder and leaves intentBuilder null, so the shared
                // launch below is skipped; the cast requires an Activity context.
                ReviewAlarmHistoryRemoteIntentBuilder.newBuilder()
                        .launch((Activity) context);
                break;
            case "adventurerProductList":
                intentBuilder = MyCoupangReviewRemoteIntentBuilder.create()
                        .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                        .setTab(2);
                break;
            case "imageGallery":
                intentBuilder = ReviewImageGalleryRemoteIntentBuilder.newBuilder()
                        .setProductId(productId)
                        .setColumnNum(columnNum)
                        .setInvoker(invoker)
                        .setRoleCode(roleCode);
                break;
            case "reviewableProductList":
                intentBuilder = buildReviewableProductListIntent(orderId, productId, vendorItemId);
                break;
            case "write-review":
                // An empty or missing page falls back to sdp_review_widget.
                intentBuilder = ReviewVendorItemSelectionRemoteIntentBuilder.newBuilder()
                        .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                        .setPage(StringUtil.isEmpty(page) ? "sdp_review_widget" : page)
                        .setProductId(productId);
                break;
            default:
                break;
        }

        // Null here after an unknown action, after alarmList, or after a modify whose form is
        // neither empty nor V2.
        if (intentBuilder == null) {
            return;
        }

        // Every action except detail, list, write and modify still holds -1 here.
        if (reqCode < 0) {
            intentBuilder.startActivity(context);
        } else {
            intentBuilder.startActivityForResult((Activity) context, reqCode);
        }
    }

    /**
     * Passes the three ids through as strings; any of them may be null, since the
     * reviewableProductList action checks none of them.
     */
    private static ActivityIntentBuilder buildReviewableProductListIntent(String orderId, String productId, String vendorItemId) {
        return ReviewableProductListMvpRemoteIntentBuilder.newBuilder()
                .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                .setOrderId(orderId)
                .setProductId(productId)
                .setVendorItemId(vendorItemId);
    }
}
