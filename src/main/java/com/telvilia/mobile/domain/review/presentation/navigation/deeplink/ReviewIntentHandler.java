/*
 * Turns review deep-link URLs into screen launches, and separately opens the media gallery for a
 * product. routeReviewDeepLink reads the "action" query parameter and the shared IDs, then picks
 * or builds an ActivityIntentBuilder through the private build helpers. It starts that builder
 * from the Activity found behind the given Context, passing a request code only for the write and
 * modify actions. Each helper re-reads the query parameters it needs from the same URL string, so
 * the URL is the only data carried between steps. openImageGallery and openMediaGallery form a
 * separate path that checks media permission before starting the gallery for a result.
 */
package com.telvilia.mobile.domain.review.presentation.navigation.deeplink;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.telvilia.mobile.common.landing.scheme.SchemeUtil;
import com.telvilia.mobile.common.module.CommonModule;
import com.telvilia.mobile.common.mornitoring.referrer.ReferrerStore;
import com.telvilia.mobile.commonui.device.permission.PermissionHelper;
import com.telvilia.mobile.domain.review.common.MediaType;
import com.telvilia.mobile.domain.review.common.ReviewConstants;
import com.telvilia.mobile.domain.review.common.deeplink.ReviewListRemoteIntentBuilder;
import com.telvilia.mobile.domain.review.common.model.dto.AttachmentDisclaimerVO;
import com.telvilia.mobile.domain.review.common.model.dto.ReviewDemandVO;
import com.telvilia.mobile.domain.review.common.model.dto.ReviewProductVO;
import com.telvilia.mobile.domain.review.common.model.dto.ReviewWriteInfoVO;
import com.telvilia.mobile.domain.review.monitoring.logger.ReviewExternalLogInteractor;
import com.telvilia.mobile.duplo.ModuleManager;
import com.telvilia.mobile.foundation.intentbuilder.ActivityIntentBuilder;
import com.telvilia.mobile.foundation.util.StringUtil;
import com.telvilia.mobile.foundation.util.view.ActivityUtil;
import com.telvilia.mobile.platform.rds.theme.Theme;
import com.telvilia.mobile.rds.extension.util.ThemeHelperKt;

import org.json.JSONObject;

/**
 * Has only static methods and no fields, so each call depends solely on its arguments and the URL
 * it parses.
 */
public final class ReviewIntentHandler {

    /**
     * Fixes the media type to IMAGE. The null check repeats the one in openMediaGallery, so a null
     * activity does nothing either way.
     */
    public static void openImageGallery(final Activity activity, final int productId, final int position, final AttachmentDisclaimerVO disclaimer) {
        if (activity == null) {
            return;
        }

        openMediaGallery(activity, MediaType.IMAGE, productId, position, disclaimer);
    }

    /**
     * The permission check must come first: when it reports false the method returns without
     * launching, so the gallery starts only after PermissionHelper returns true. The request code
     * comes from getRequestCode, so image and video galleries are started with different codes,
     * 1001 and 1002.
     */
    public static void openMediaGallery(final Activity activity, final MediaType type, final int productId, final int position, final AttachmentDisclaimerVO disclaimer) {
        if (activity == null) {
            return;
        }

        if (!checkMediaPermission(activity, type)) {
            return;
        }

        final int requestCode = getRequestCode(type);
        ImageGalleryRemoteIntentBuilder.newBuilder()
                .setMediaType(type)
                .setProductId(productId)
                .setPosition(position)
                .setAttachmentDisclaimer(disclaimer)
                .startForResult(activity, requestCode);
    }

    /**
     * Maps IMAGE and VIDEO to the matching PermissionHelper request, passing 0 as the second
     * argument, and returns its boolean. Any other media type leaves result false. A null
     * mediaType makes the enum switch throw NullPointerException.
     */
    private static boolean checkMediaPermission(final Activity activity, final MediaType mediaType) {
        boolean result = false;
        switch (mediaType) {
            case IMAGE:
                result = PermissionHelper.requestImagePermissionForActivity(activity, 0);
                break;

            case VIDEO:
                result = PermissionHelper.requestVideoPermissionForActivity(activity, 0);
                break;
        }

        return result;
    }

    /**
     * Reads sdpVisitKey out of a JSON object string; for example {"sdpVisitKey":"k1","x":1} yields
     * "k1". A null input, a missing key or any parse failure, such as text that is not a JSON
     * object, all give null, so no exception leaves this method.
     */
    private static String parseSdpVisitKey(final String json) {
        if (json == null) {
            return null;
        }
        try {
            JSONObject jsonObject = new JSONObject(json);
            if (jsonObject.has("sdpVisitKey")) {
                return jsonObject.getString("sdpVisitKey");
            }
            return null;

        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Returns the columnNum query value, or "3" when the parameter is absent; "...?columnNum=2"
     * gives "2". The result is still a string, and the caller turns it into an int.
     */
    private static String getColumnNum(final String str) {
        return Uri.parse(str).getQueryParameter("columnNum") != null ? Uri.parse(str).getQueryParameter("columnNum") : "3";
    }

    /**
     * Collects every list-screen option from the URL into a fresh builder that the caller starts;
     * productId and reviewId come from the caller and are not re-read. The log interactor is
     * called only when invoker is "pdpContent".
     */
    private static ReviewListRemoteIntentBuilder buildReviewListBuilder(final String url, final String productId, final String reviewId,
                                                                        final ReviewExternalLogInteractor reviewExternalLogInteractor) {
        final String vendorItemId = SchemeUtil.getQueryParameter2(url, "vendorItemId");
        // True only when the parameter is present and reads "true" in any letter case; absent,
        // empty or any other text gives false. The same rule applies to expandSurvey below.
        final boolean onlyRatingAvailable = StringUtil.isNotEmpty(SchemeUtil.getQueryParameter2(url, "onlyRatingAvailable")) && Boolean.parseBoolean(SchemeUtil.getQueryParameter2(url, "onlyRatingAvailable"));
        // Unlike the flags around it, this one defaults to true: absent gives true, "true" gives
        // true, and "false" or "no" give false.
        final boolean surveyAvailable = SchemeUtil.getQueryParameter2(url, "surveyAvailable") == null || Boolean.parseBoolean(SchemeUtil.getQueryParameter2(url, "surveyAvailable"));
        final String invoker = SchemeUtil.getQueryParameter2(url, "invoker");
        final String search = SchemeUtil.getQueryParameter2(url, "search");
        final boolean isExpandSurvey = StringUtil.isNotEmpty(SchemeUtil.getQueryParameter2(url, "expandSurvey")) && Boolean.parseBoolean(SchemeUtil.getQueryParameter2(url, "expandSurvey"));
        final String roleCode = SchemeUtil.getQueryParameter2(url, "roleCode");
        final String vendorId = SchemeUtil.getQueryParameter2(url, "vendorId");
        final String market = SchemeUtil.getQueryParameter2(url, "market");
        final String optionAmount = SchemeUtil.getQueryParameter2(url, "optionAmount");
        final String sdpVisitKey = SchemeUtil.getQueryParameter2(url, "sdpVisitKey");
        final String sort = SchemeUtil.getQueryParameter2(url, "sortBy");
        final String reviewExtraParams = SchemeUtil.getQueryParameter2(url, "reviewExtraParams");
        final String searchQuery = SchemeUtil.getQueryParameter2(url, "q");

        if ("pdpContent".equals(invoker)) {
            reviewExternalLogInteractor.logPdpContent(productId, reviewId);
        } else if ("searchKeyword".equals(invoker)) {
        }
        // Needs no presence check because Boolean.parseBoolean(null) returns false.
        final boolean hideGnb = Boolean.parseBoolean(SchemeUtil.getQueryParameter2(url, "hideGNB"));
        final String reviewWritableStyle = SchemeUtil.getQueryParameter2(url, "reviewWritableStyle");
        final String llmKeywordId = SchemeUtil.getQueryParameter2(url, "llmKeywordId");
        final String itemId = SchemeUtil.getQueryParameter2(url, "itemId");
        final ReviewListRemoteIntentBuilder builder = new ReviewListRemoteIntentBuilderImpl();
        // vendorItemId and itemId become 0 when empty and are otherwise parsed with
        // Long.parseLong, so a non-numeric value such as "abc" throws NumberFormatException out of
        // this method.
        builder.productId(productId)
                .reviewId(reviewId)
                .isRatingOnly(onlyRatingAvailable)
                .isSurveyAvailable(surveyAvailable)
                .invoker(invoker)
                .search(search)
                .expandSurvey(isExpandSurvey)
                .roleCode(roleCode)
                .vendorId(vendorId)
                .vendorItemId(StringUtil.isNotEmpty(vendorItemId) ? Long.parseLong(vendorItemId) : 0)
                .setMarket(market)
                .optionAmount(optionAmount)
                .sdpVisitKey(sdpVisitKey)
                .sortBy(sort)
                .reviewExtraParams(reviewExtraParams)
                .searchQuery(searchQuery)
                .hideGNB(hideGnb)
                .reviewWritableStyle(reviewWritableStyle)
                .llmKeywordId(llmKeywordId)
                .itemId(StringUtil.isNotEmpty(itemId) ? Long.parseLong(itemId) : 0);

        // parseThemeSafely may return null, and theme() is called only when a theme came back.
        final Theme theme = ThemeHelperKt.parseThemeSafely(SchemeUtil.getQueryParameter2(url,"theme"));
        if (theme != null) builder.theme(theme);

        return builder;
    }

    // IntentBuilder 타입이 서로 연동이 되지 않음 따라서 분기시 리턴할 타입을 ActivityIntentBuilder로 통일
    private static ActivityIntentBuilder buildReviewWriteIntent(final String url, final String productId, final String reviewId) {

        // Chooses the write screen by the form parameter. An empty form opens the review write
        // screen in modify mode, "V2" opens the customer feedback screen, and any other value
        // returns null, which makes routeReviewDeepLink launch nothing. orderId, closeBehavior and
        // modifyTemplateUrl feed only the V2 branch, while vendorItemId, tab and
        // onlyRatingAvailable feed only the first.
        final String orderId = SchemeUtil.getQueryParameter2(url, "orderId");
        final String vendorItemId = SchemeUtil.getQueryParameter2(url, "vendorItemId");
        final String tab = SchemeUtil.getQueryParameter2(url, "tab");
        final boolean onlyRatingAvailable = StringUtil.isNotEmpty(SchemeUtil.getQueryParameter2(url, "onlyRatingAvailable")) && Boolean.parseBoolean(SchemeUtil.getQueryParameter2(url, "onlyRatingAvailable"));
        final String form = SchemeUtil.getQueryParameter2(url, "form");

        final String closeBehavior = SchemeUtil.getQueryParameter2(url, "closeBehavior");
        final String modifyTemplateUrl = SchemeUtil.getQueryParameter2(url, "modifyTemplateUrl");

        if (StringUtil.isEmpty(form)) {
            // The cast after addFlags restores the concrete builder type so its own setters can be
            // chained after the flag is added.
            return ((ReviewWriteRemoteIntentBuilder.IntentBuilder) ReviewWriteRemoteIntentBuilder.create()
                    .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP))
                    .setProductId(productId)
                    .setReviewId(reviewId)
                    .setVendorItemId(vendorItemId)
                    .setWriteMode(ReviewConstants.ReviewWriteMode.MODE_MODIFY)                 // 작성모드
                    .setTab(tab)
                    .setOnlyRatingAvailable(onlyRatingAvailable);
        } else if ("V2".equals(form)) { // customer feedback
            final String writeReviewFrom = SchemeUtil.getQueryParameter2(url, "writeReviewFrom");
            // Matches "true" exactly, so "TRUE" gives false here, unlike the Boolean.parseBoolean
            // flags elsewhere in this class.
            final boolean allowSubmitRating = "true".equals(SchemeUtil.getQueryParameter2(url, "allowSubmitRating"));
            final String backUrl = SchemeUtil.getQueryParameter2(url, "backUrl");

            return ((CustomerFeedbackRemoteIntentBuilder.IntentBuilder) CustomerFeedbackRemoteIntentBuilder.newBuilder()
                    .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP))
                    .setProductId(productId)
                    .setOrderId(orderId)
                    .setCloseBehavior(closeBehavior)
                    .setReviewId(reviewId)
                    .setModifyTemplateUrl(modifyTemplateUrl)
                    .setWriteReviewFrom(writeReviewFrom)
                    .setAllowSubmitRating(allowSubmitRating)
                    .setBackUrl(backUrl);
        }

        return null;
    }

    // IntentBuilder 타입이 서로 연동이 되지 않음 따라서 분기시 리턴할 타입을 ActivityIntentBuilder로 통일
    private static ActivityIntentBuilder buildMyCoupangReviewWriteIntent(final String url, final String productId) {
        // Always returns a builder set to the writable tab; the query decides only whether a
        // product is attached. A full product is built for subAction "reviewWrite" when
        // vendorItemId, productId and sellerTemplateUrl are all present, and a partial one when
        // writeReviewFrom is "push". In every other case the product stays null.
        final String orderId = SchemeUtil.getQueryParameter2(url, "orderId");            // 리뷰작성용 orderId
        final String vendorItemId = SchemeUtil.getQueryParameter2(url, "vendorItemId"); // 리뷰작성용 vendorItemId
        final String vendorId = SchemeUtil.getQueryParameter2(url, "vendorId");
        final String itemImagePath = SchemeUtil.getQueryParameter2(url, "itemImagePath");
        final boolean isRetail = "true".equals(SchemeUtil.getQueryParameter2(url, "isRetail"));
        final String sellerTemplateUrl = SchemeUtil.getQueryParameter2(url, "sellerTemplateUrl");
        final String sellerType = SchemeUtil.getQueryParameter2(url, "sellerType");
        final String orderDate = SchemeUtil.getQueryParameter2(url, "orderDate");
        final String demandType = SchemeUtil.getQueryParameter2(url, "demandType");
        final String subAction = SchemeUtil.getQueryParameter2(url, "subAction");
        final String writeReviewFrom = SchemeUtil.getQueryParameter2(url, "writeReviewFrom");
        final String pushType = SchemeUtil.getQueryParameter2(url, "pushType");
        final String categoryId = SchemeUtil.getQueryParameter2(url, "categoryId");
        final String detailWriteReviewFrom = SchemeUtil.getQueryParameter2(url, "detailWriteReviewFrom");

        ReviewProductVO product = null;
        // For example subAction=reviewWrite&vendorItemId=5&productId=7&sellerTemplateUrl=u with no
        // orderDate or orderId gives a product with vendorItemId 5 and productId 7 and no order
        // fields. Non-numeric IDs make Long.valueOf throw.
        if ("reviewWrite".equals(subAction) && StringUtil.isNotEmpty(vendorItemId) && StringUtil.isNotEmpty(productId) && StringUtil.isNotEmpty(sellerTemplateUrl)) {
            //리뷰작성
            product = new ReviewProductVO();
            product.setVendorItemId(Long.valueOf(vendorItemId));
            product.setItemImagePath(itemImagePath);

            if (StringUtil.isNotEmpty(orderDate)) {
                product.setOrderDate(Long.valueOf(orderDate));
            }

            if (StringUtil.isNotEmpty(orderId)) {
                product.setOrderId(Long.valueOf(orderId));
            }

            if (StringUtil.isNotEmpty(productId)) {
                product.setProductId(Long.valueOf(productId));
            }

            final ReviewWriteInfoVO writeInfo = new ReviewWriteInfoVO();
            writeInfo.setSellerTemplateUrl(sellerTemplateUrl);
            writeInfo.setSellerType(sellerType);
            writeInfo.setVendorId(vendorId);
            writeInfo.setRetail(isRetail);
            product.setWriteInfo(writeInfo);

            final ReviewDemandVO reviewDemandVO = new ReviewDemandVO();
            // demandType falls back to "scheme" when the link gives none.
            if (StringUtil.isNotEmpty(demandType)) {
                reviewDemandVO.setType(demandType);
            } else {
                reviewDemandVO.setType("scheme");
            }

            product.setDemand(reviewDemandVO);
        } else if ("push".equals(writeReviewFrom)) {
            //리뷰작성유도푸시
            product = new ReviewProductVO();
            // The push case sets each ID only when it is present, so a push link with just
            // productId=7 yields a product holding productId 7 and nothing else.
            if (StringUtil.isNotEmpty(orderId)) {
                product.setOrderId(Long.parseLong(orderId));
            }

            if (StringUtil.isNotEmpty(productId)) {
                product.setProductId(Long.parseLong(productId));
            }

            if (StringUtil.isNotEmpty(vendorItemId)) {
                product.setVendorItemId(Long.parseLong(vendorItemId));
            }

            if (StringUtil.isNotEmpty(productId)) {
                product.setProductId(Long.parseLong(productId));
            }

            if (StringUtil.isNotEmpty(categoryId)) {
                product.setCategoryId(categoryId);
            }
        }

        // writeReviewFrom, pushType and detailWriteReviewFrom are passed through even when no
        // product was built.
        return ((MyCoupangReviewRemoteIntentBuilder.IntentBuilder) MyCoupangReviewRemoteIntentBuilder.newBuilder()
                .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP))
                .setProduct(product)
                .setWriteReviewFrom(writeReviewFrom)
                .setPushType(pushType)
                .setDetailWriteReviewFrom(detailWriteReviewFrom)
                .setTab(ReviewConstants.MyCoupangReviewTab.REVIEW_WRITABLE_PAGE_TAB);
    }

    /**
     * VIDEO gets 1002, and IMAGE or any other type gets 1001; openMediaGallery uses the result as
     * its startForResult request code.
     */
    private static int getRequestCode(final MediaType type) {
        switch (type) {
            case VIDEO:
                return 1002;
            case IMAGE:
            default:
                return 1001;
        }
    }

    /**
     * Does the same lookup as getColumnNum, with "0" as the default. Callers parse the result with
     * Integer.parseInt, so a non-numeric position throws.
     */
    private static String getPosition(final String str) {
        return Uri.parse(str).getQueryParameter("position") != null ? Uri.parse(str).getQueryParameter("position") : "0";
    }

    /**
     * Opens a single-review media swiper. Type "image" gives the image screen and "video" gives
     * the video screen in "SIMPLE" player mode; any other or missing type returns null, so nothing
     * is launched.
     */
    private static ActivityIntentBuilder buildImageOrVideoIntent(final String url, final String productId, final String reviewId) {
        final String type = SchemeUtil.getQueryParameter2(url, "type");
        final String market = SchemeUtil.getQueryParameter2(url, "market");
        // Position is parsed before type is checked, so a bad position value throws even when type
        // would have led to null.
        final int position = Integer.parseInt(getPosition(url));
        

        if ("image".equals(type)) {
            return ((ReviewImageRemoteIntentBuilder.IntentBuilder) ReviewImageRemoteIntentBuilder.newBuilder()
                    .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP))
                    .setReviewId(reviewId)
                    .setPosition(position)
                    .setMarket(market)
                    .setProductId(productId);
        } else if ("video".equals(type)) {
            return ((ReviewVideoRemoteIntentBuilder.IntentBuilder) ReviewVideoRemoteIntentBuilder.create()
                    .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP))
                    .setReviewId(reviewId)
                    .setPosition(position)
                    .setMarket(market)
                    .setProductId(productId)
                    .setReviewVideoPlayerMode("SIMPLE");
        }
        return null;
    }

    /**
     * sdpVisitKey arrives from routeReviewDeepLink, where it may already have been taken from
     * reviewExtraParams; every other viewer option is read here from the URL.
     */
    private static ActivityIntentBuilder buildReviewMediaIntent(final String url, final String productId, final String vendorItemId,
                                                                final String sdpVisitKey, final String reviewId) {
        final String market = SchemeUtil.getQueryParameter2(url, "market");
        final String attachmentOffset = SchemeUtil.getQueryParameter2(url, "attachmentOffset");
        final int position = Integer.parseInt(getPosition(url));
        final String reviewItemId = SchemeUtil.getQueryParameter2(url, "reviewItemId");
        final String pageSize = SchemeUtil.getQueryParameter2(url, "size");
        final String sort = SchemeUtil.getQueryParameter2(url, "sortBy");
        final String viewerFrom = SchemeUtil.getQueryParameter2(url, "viewerFrom");
        final String viewerExtraParam = SchemeUtil.getQueryParameter2(url, "viewerExtraParam");
        final String sourceType = SchemeUtil.getQueryParameter2(url, "sourceType");
        final String reviewExtraParams = SchemeUtil.getQueryParameter2(url, "reviewExtraParams");
        final String vendorItemIds = SchemeUtil.getQueryParameter2(url, "vendorItemIds");
        // reviewItemId stays null when absent and is otherwise parsed to an int. attachmentOffset
        // defaults to "0", so no offset gives 0L and attachmentOffset=20 gives 20L.
        return ((ReviewMediaRemoteIntentBuilder.IntentBuilder) ReviewMediaRemoteIntentBuilder.newBuilder()
                .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP))
                .setReviewId(reviewId) // 시작 리뷰 ID
                .setReviewItemId(reviewItemId != null ? Integer.valueOf(Integer.parseInt(reviewItemId)) : null)
                .setSdpVisitKey(sdpVisitKey)
                .setPosition(position)
                .setMarket(market)
                .setPageSize(pageSize)
                .setViewerFrom(viewerFrom)
                .setViewerExtraParam(viewerExtraParam)
                .setSortBy(sort) // 정렬 기준
                .setProductId(productId) // 상품Id
                .setVendorItemId(vendorItemId)
                .setSourceType(sourceType)
                .setReviewExtraParams(reviewExtraParams)
                .setVendorItemIds(vendorItemIds)
                .setAttachmentOffset(Long.parseLong(attachmentOffset == null ? "0" : attachmentOffset));
    }

    /**
     * Forwards the caller's productId, reviewId, vendorItemId and writeReviewFrom and reads the
     * rest from the URL. allowSubmitRating uses the exact "true" match.
     */
    private static ActivityIntentBuilder buildCustomerFeedbackIntent(final String url, final String productId, final String reviewId,
                                                                     final String vendorItemId, final String writeReviewFrom) {
        final String orderId = SchemeUtil.getQueryParameter2(url, "orderId");
        final String closeBehavior = SchemeUtil.getQueryParameter2(url, "closeBehavior");
        final String modifyTemplateUrl = SchemeUtil.getQueryParameter2(url, "modifyTemplateUrl");
        final boolean allowSubmitRating = "true".equals(SchemeUtil.getQueryParameter2(url, "allowSubmitRating"));
        final String backUrl = SchemeUtil.getQueryParameter2(url, "backUrl");
        final String closeButtonBehavior = SchemeUtil.getQueryParameter2(url, "closeButtonBehavior");
        final String pageName = SchemeUtil.getQueryParameter2(url, "pageName");
        final String entryPoint = SchemeUtil.getQueryParameter2(url, "entryPoint");

        return ((CustomerFeedbackRemoteIntentBuilder.IntentBuilder) CustomerFeedbackRemoteIntentBuilder.newBuilder()
                .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP))
                .setProductId(productId)
                .setVendorItemId(vendorItemId)
                .setOrderId(orderId)
                .setCloseBehavior(closeBehavior)
                .setReviewId(reviewId)
                .setModifyTemplateUrl(modifyTemplateUrl)
                .setWriteReviewFrom(writeReviewFrom)
                .setAllowSubmitRating(allowSubmitRating)
                .setBackUrl(backUrl)
                .setCloseButtonBehavior(closeButtonBehavior)
                .setPageName(pageName)
                .setEntryPoint(entryPoint);
    }

    /**
     * Starts the review-list tab from the Context directly, with no request code. data must be
     * non-null, since its videoUpload parameter is read and passed on unchanged.
     */
    public static void openMyCoupangReviewPage(final Context context, final Uri data) {
        if (context == null) {
            return;
        }
        MyCoupangReviewRemoteIntentBuilder.newBuilder() // remote
                .setTab(ReviewConstants.MyCoupangReviewTab.MY_REVIEW_PAGE_TAB)
                .setReviewVideoUploaded(data.getQueryParameter("videoUpload"))
                .start(context);
    }
    
    /**
     * Nothing happens when context is null, url is empty or action is missing; otherwise the
     * action picks a target. Most actions leave a builder that the shared block at the end starts,
     * and an unknown action leaves it null, so nothing opens. Example:
     * action=modify&productId=1&reviewId=2 with no form builds the modify-mode write screen and
     * starts it for result with request code 2.
     */
    public static void routeReviewDeepLink(final Context context, final String url) {
        if (context == null || StringUtil.isEmpty(url)) {
            return;
        }

        // The switch below compares action case-sensitively, so "Write" matches no label and opens
        // nothing.
        final String action = SchemeUtil.getQueryParameter2(url, "action");
        if (StringUtil.isEmpty(action)) {
            return;
        }

        final String productId = SchemeUtil.getQueryParameter2(url, "productId");
        String reviewId = SchemeUtil.getQueryParameter2(url, "reviewId");
        final String orderId = SchemeUtil.getQueryParameter2(url, "orderId");
        final String vendorItemId = SchemeUtil.getQueryParameter2(url, "vendorItemId");
        final String items = SchemeUtil.getQueryParameter2(url, "items");
        String sdpVisitKey = SchemeUtil.getQueryParameter2(url, "sdpVisitKey");
        final String invoker = SchemeUtil.getQueryParameter2(url, "invoker");
        // columnNum is parsed for every action, not only imageGallery, so a non-numeric columnNum
        // throws before any action is chosen.
        final int columnNum = Integer.parseInt(getColumnNum(url));
        final String roleCode = SchemeUtil.getQueryParameter2(url, "roleCode");
        final String market = SchemeUtil.getQueryParameter2(url, "market");
        final String page = SchemeUtil.getQueryParameter2(url, "page");
        final String selectedTab = SchemeUtil.getQueryParameter2(url, "selectedTab");
        final String reviewExtraParams = SchemeUtil.getQueryParameter2(url, "reviewExtraParams");
        final String writeReviewFrom = SchemeUtil.getQueryParameter2(url, "writeReviewFrom");
        final String closeBehavior = SchemeUtil.getQueryParameter2(url, "closeBehavior");
        final String showDesc = SchemeUtil.getQueryParameter2(url, "showDesc");
        final String vendorItemIds = SchemeUtil.getQueryParameter2(url, "vendorItemIds");
        final String backDestination = SchemeUtil.getQueryParameter2(url, "backDestination");
        final String sourceType = SchemeUtil.getQueryParameter2(url, "sourceType");
        final String pageName = SchemeUtil.getQueryParameter2(url, "pageName");
        final String entryPoint = SchemeUtil.getQueryParameter2(url, "entryPoint");

        // IntentBuilder를 사용하는 객채는 startForResult를 하는 부모 액티비티가 필요하므로,parentActivity 우선 할당
        final Activity parentActivity = ActivityUtil.findActivity(context);

        // NULL 이라면 reviewExtraParams에서 꺼내야함
        if (sdpVisitKey == null && reviewExtraParams != null) {
            // For instance reviewExtraParams {"sdpVisitKey":"k1"} with no sdpVisitKey parameter
            // gives "k1". That value reaches the viewer, write-review and image gallery builders;
            // the list path reads sdpVisitKey again from the URL and does not get this fallback.
            sdpVisitKey = parseSdpVisitKey(reviewExtraParams);
        }

        // requestCode starts at Integer.MIN_VALUE to mean no code. Only write (1) and modify (2)
        // replace it, and the final block calls start for negative values and startForResult
        // otherwise.
        ActivityIntentBuilder activityIntentBuilder = null;
        // requestCode 필요한 경우에만 사용
        int requestCode = Integer.MIN_VALUE;
        switch (action) {
            case "reviewViewer":
                activityIntentBuilder = buildReviewMediaIntent(url, productId, vendorItemId, sdpVisitKey, reviewId);
                break;
            case "reviewSwiper":
                activityIntentBuilder = buildImageOrVideoIntent(url, productId, reviewId);
                break;
            case "write":
                if (StringUtil.isEmpty(productId)) {
                    return;
                }
                // The feedback screen's writeReviewFrom is taken from the "from" parameter here,
                // not from the writeReviewFrom parameter read above.
                activityIntentBuilder = buildCustomerFeedbackIntent(url, productId, reviewId, vendorItemId,
                        SchemeUtil.getQueryParameter2(url, "from"));

                requestCode = 1;
                break;
            case "modify":
                  if (StringUtil.isEmpty(productId) || StringUtil.isEmpty(reviewId)) {
                    return;
                }
                // buildReviewWriteIntent returns null for an unrecognised form, and the final
                // block then skips the launch.
                activityIntentBuilder = buildReviewWriteIntent(url, productId, reviewId);
                requestCode = 2;
                break;
            case "write-review":
                // An empty or absent page falls back to "sdp_review_widget".
                final String page_ = (StringUtil.isEmpty(page)) ? "sdp_review_widget" : page;
                activityIntentBuilder = ((ReviewVendorItemSelectionRemoteIntentBuilder.IntentBuilder) ReviewVendorItemSelectionRemoteIntentBuilder.create() // remote
                        .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP))
                        .setPage(page_)
                        .setProductId(productId)
                        .setVendorItemId(vendorItemId)
                        .setSdpVisitKey(sdpVisitKey)
                        .setOrderId(orderId);
                break;
            case "reviewableProductList":
                activityIntentBuilder = buildReviewableProductListIntent(orderId, productId, vendorItemId,
                        items, writeReviewFrom, closeBehavior, pageName, entryPoint);
                break;
            case "wroteReviews":
                activityIntentBuilder = ((MyCoupangReviewRemoteIntentBuilder.IntentBuilder) MyCoupangReviewRemoteIntentBuilder.newBuilder() // remote
                        .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP))
                        .setTab(ReviewConstants.MyCoupangReviewTab.MY_REVIEW_PAGE_TAB);
                break;
            case "writable":
                activityIntentBuilder = buildMyCoupangReviewWriteIntent(url, productId);
                break;
            case "vineProductList":
                activityIntentBuilder = VineProductListRemoteIntentBuilder.create();
                break;
            case "adventurerProductList":
                activityIntentBuilder = ((MyCoupangReviewRemoteIntentBuilder.IntentBuilder) MyCoupangReviewRemoteIntentBuilder.newBuilder() // remote
                        .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP))
                        .setTab(ReviewConstants.MyCoupangReviewTab.VINE_PAGE_TAB);
                break;
            case "list":
            case "detail":
                // list and detail skip the shared launch. They start the list builder for result
                // with request code 0 straight away and return, so requestCode and
                // activityIntentBuilder play no part for them.
                if (StringUtil.isEmpty(productId)) {
                    return;
                }
                // A new log interactor is created on each call from the module registered under
                // CommonModule.REFERRER_STORE.
                buildReviewListBuilder(url, productId, reviewId, new ReviewExternalLogInteractor((ReferrerStore) ModuleManager.requireModule(CommonModule.REFERRER_STORE)))
                        .startForResult(parentActivity, 0);
                return;
            case "alarmList":
                // alarmList starts its screen itself and leaves activityIntentBuilder null, so the
                // shared block does not start it a second time.
                if (parentActivity != null) {
                    ReviewAlarmHistoryRemoteIntentBuilder.newBuilder().start(parentActivity);
                }
                break;
            case "imageGallery":
                final ReviewImageGalleryRemoteIntentBuilder.IntentBuilder imageGalleryRemoteBuilder = ReviewImageGalleryRemoteIntentBuilder.newBuilder() // remote
                        .setProductId(productId)
                        .setVendorItemId(vendorItemId)
                        .setSdpVisitKey(sdpVisitKey)
                        .setColumnNum(columnNum)
                        .setInvoker(invoker)
                        .setRoleCode(roleCode)
                        .setShowDesc(showDesc)
                        .setMarket(market)
                        .setSelectedTab(selectedTab)
                        .setReviewExtraParams(reviewExtraParams)
                        .setVendorItemIds(vendorItemIds)
                        .setBackDestination(backDestination)
                        .setSourceType(sourceType);
                // Unlike the list path, the theme is passed to setTheme even when parseThemeSafely
                // returns null.
                final Theme theme = ThemeHelperKt.parseThemeSafely(SchemeUtil.getQueryParameter2(url,"theme"));
                activityIntentBuilder = imageGalleryRemoteBuilder.setTheme(theme);
        }

        // A builder is launched only when an Activity was found; if the Context is not backed by
        // one, the chosen screen is not opened and no error is raised.
        if (activityIntentBuilder != null && parentActivity != null) {
            if (requestCode < 0) {
                activityIntentBuilder.start(parentActivity);
            } else {
                activityIntentBuilder.startForResult(parentActivity, requestCode);
            }
        }
    }

    /**
     * Builds the reviewable product list from values the caller already read, so this helper does
     * not look at the URL.
     */
    private static ActivityIntentBuilder buildReviewableProductListIntent(final String orderId, final String productId,
                                                                          final String vendorItemId,
                                                                          final String items, final String writeReviewFrom,
                                                                          final String closeBehavior, final String pageName,
                                                                          final String entryPoint) {
        return ((ReviewableProductListMvpRemoteIntentBuilder.IntentBuilder) ReviewableProductListMvpRemoteIntentBuilder.create()
                .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP))
                .setOrderId(orderId)
                .setProductId(productId)
                .setVendorItemId(vendorItemId)
                .setItems(items)
                .setWriteReviewFrom(writeReviewFrom)
                .setCloseBehavior(closeBehavior)
                .setPageName(pageName)
                .setEntryPoint(entryPoint);
    }
}
