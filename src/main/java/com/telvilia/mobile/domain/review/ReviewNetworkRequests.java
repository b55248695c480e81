/*
 * Builds the review feature's HTTP requests. Most nested classes extend ReviewNetworkRequestSteps
 * and fill in the same four hooks: query parameters, HTTP method, URL path and the DTO class the
 * response is parsed into. Most URL paths are not hard-coded. They are read through getUrl, which
 * looks up a string stored in shared preferences under the key held by a ReviewUrlType constant.
 * ReviewImageUploadRequest is the exception to the step pattern: it uploads a file through a
 * multipart uploader and reports progress of the call through its own callback interface.
 * requestProductIdInfo is the one static builder that returns an HttpRequestVO directly.
 */
package com.telvilia.mobile.domain.review;

import android.text.TextUtils;

import com.telvilia.mobile.common.files.preference.CoupangSharedPref;
import com.telvilia.mobile.common.network.NetworkUtil;
import com.telvilia.mobile.domain.review.common.ReviewConstants;
import com.telvilia.mobile.domain.review.common.model.dto.JsonReviewListVO;
import com.telvilia.mobile.domain.review.common.model.dto.JsonReviewProductIdInfoVO;
import com.telvilia.mobile.domain.review.model.dto.FileUploadInfoVO;
import com.telvilia.mobile.domain.review.model.dto.JsonAdventurerProductListVO;
import com.telvilia.mobile.domain.review.model.dto.JsonAlarmHistoryListVO;
import com.telvilia.mobile.domain.review.model.dto.JsonAlarmHistoryVO;
import com.telvilia.mobile.domain.review.model.dto.JsonBestReviewVO;
import com.telvilia.mobile.domain.review.model.dto.JsonCoupangSrlVO;
import com.telvilia.mobile.domain.review.model.dto.JsonDeleteReviewableProductVO;
import com.telvilia.mobile.domain.review.model.dto.JsonReviewAdventurerVO;
import com.telvilia.mobile.domain.review.model.dto.JsonReviewDeleteVO;
import com.telvilia.mobile.domain.review.model.dto.JsonReviewFileUploadInfoVO;
import com.telvilia.mobile.domain.review.model.dto.JsonReviewFindVO;
import com.telvilia.mobile.domain.review.model.dto.JsonReviewImageListVO;
import com.telvilia.mobile.domain.review.model.dto.JsonReviewImageUploadVO;
import com.telvilia.mobile.domain.review.model.dto.JsonReviewLikeVO;
import com.telvilia.mobile.domain.review.model.dto.JsonReviewLoungeVO;
import com.telvilia.mobile.domain.review.model.dto.JsonReviewRankVO;
import com.telvilia.mobile.domain.review.model.dto.JsonReviewRatingTotalSummaryVO;
import com.telvilia.mobile.domain.review.model.dto.JsonReviewSaveVO;
import com.telvilia.mobile.domain.review.model.dto.JsonReviewSurveyTotalSummaryVO;
import com.telvilia.mobile.domain.review.model.dto.JsonReviewWritableInfoVO;
import com.telvilia.mobile.domain.review.model.dto.JsonReviewWriteTemplateVO;
import com.telvilia.mobile.domain.review.model.dto.JsonReviewableProductVO;
import com.telvilia.mobile.domain.review.model.dto.JsonReviewerProfileVO;
import com.telvilia.mobile.domain.review.model.dto.JsonReviewerReviewListVO;
import com.telvilia.mobile.domain.review.model.dto.ReviewWriteVO;
import com.telvilia.mobile.domain.review.mvp.interactor.api.legacy.ReviewApiInteractor;
import com.telvilia.mobile.domain.review.uploader.MultipartUploader;
import com.telvilia.mobile.domain.review.uploader.Uploader;
import com.telvilia.mobile.foundation.util.BasicNameValuePair;
import com.telvilia.mobile.foundation.util.CollectionUtil;
import com.telvilia.mobile.foundation.util.JsonUtil;
import com.telvilia.mobile.foundation.util.L;
import com.telvilia.mobile.foundation.util.NameValuePair;
import com.telvilia.mobile.foundation.util.StringUtil;
import com.telvilia.mobile.network.HttpMethod;
import com.telvilia.mobile.network.HttpRequestVO;
import com.telvilia.mobile.network.NetworkProcess;
import com.telvilia.mobile.network.core.callback.Interceptor;

import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;

public class ReviewNetworkRequests {

    /**
     * Each constant carries a preference key, not a URL; getUrl turns the key into the endpoint
     * URL at request time, so endpoints can change without code changes to the steps. Keys
     * starting with SELLER_REVIEW_API_LIST_ belong to the seller-review group, the others to
     * REVIEW_API_LIST_.
     */
    public enum ReviewUrlType {
        PRODUCT_ID_INFO("REVIEW_API_LIST_productIdInfo"),
        WRITABLE_INFO("REVIEW_API_LIST_writableInfo"),
        WRITE_TEMPLATE("REVIEW_API_LIST_writeTemplate"),
        MODIFY_TEMPLATE("REVIEW_API_LIST_modifyTemplate"),
        FIND("REVIEW_API_LIST_find"),
        LIKE("REVIEW_API_LIST_like"),
        DELETE("REVIEW_API_LIST_delete"),
        SAVE("REVIEW_API_LIST_save"),
        PRODUCT_LIST("REVIEW_API_LIST_list"),
        COMMENT_SAVE("REVIEW_API_LIST_commentSave"),
        COMMENT_LIST("REVIEW_API_LIST_commentList"),
        COMMENT_DELETE("REVIEW_API_LIST_commentDelete"),
        FILE_UPLOAD_INFO("REVIEW_API_LIST_fileUploadInfo"),
        RATING_TOTAL_SUMMARY("REVIEW_API_LIST_ratingTotalSummary"),
        SURVEY_TOTAL_SUMMARY("REVIEW_API_LIST_surveyTotalSummary"),
        COUPANG_CHALLENGER_HELP("REVIEW_API_LIST_coupangChallengerHelpMessage"),
        DISLIKE("REVIEW_API_LIST_dislike"),
        ATTACHED_IMAGE_LIST("REVIEW_API_LIST_attachedImageList"),
        REVIEWER_PROFILE("REVIEW_API_LIST_reviewer"),
        REVIEWER_REVIEWS("REVIEW_API_LIST_reviewerReviews"),
        PROFILE_IMAGE_UPLOAD_URL("REVIEW_API_LIST_reviewerDisplayImageUpload"),
        PROFILE_IMAGE_RESET_URL("REVIEW_API_LIST_reviewerDisplayImageReset"),
        REVIEW_DDP_LIST("REVIEW_API_LIST_reviewDdpSlotList"),
        REVIEWER_PROFILE_WITH_WRITABLE_PRODUCT("REVIEW_API_LIST_reviewerWithWritableProducts"),
        REVIEWER_WRITABLE_PRODUCT("REVIEW_API_LIST_reviewerWritableProducts"),
        PRODUCT_COUPANG_SRL("REVIEW_API_LIST_reviewerPdpLink"),
        ADVENTURER_PRODUCT_LIST("REVIEW_API_LIST_adventurerProductList"),
        ALARM_HISTORY_LIST("REVIEW_API_LIST_interactionHistoryList"),
        ALARM_HISTORY_CHECK("REVIEW_API_LIST_interactionHistoryCheck"),
        DELETE_REVIEWABLE_PRODUCT("REVIEW_API_LIST_deleteReviewableProduct"),
        REVIEW_PRODUCT_WITH_CONDITION("REVIEW_API_LIST_reviewProductWithCondition"),
        REVIEW_HOME("REVIEW_API_LIST_reviewHome"),
        REVIEWER_RANK("REVIEW_API_LIST_reviewerTop"),
        REVIEW_ADVENTURER("REVIEW_API_LIST_reviewAdventurer"),
        REVIEW_SMART_FILTERS("REVIEW_API_LIST_smartFilters"),
        REVIEWER_WRITTEN_REVIEWS("REVIEW_API_LIST_reviewerReviewsWithSellerReview"),
        REVIEW_SAVE_REVIEW_AND_SELLER("REVIEW_API_LIST_saveReviewAndPublishSellerReview"),
        DELETE_WITH_SELLER("REVIEW_API_LIST_deleteReviewWithSellerReview"),
        REVIEW_VIDEO_UPLOAD("REVIEW_API_LIST_reviewVideoUpload"),
        REVIEW_SELLER_PRODUCT_WITH_CONDITION("REVIEW_API_LIST_writablePurchaseProductCondition"),
        REVIEW_SEARCH("REVIEW_API_LIST_reviewSearch"),
        REVIEW_SEARCH_REVIEWER_PROFILE_REVIEWS("REVIEW_API_LIST_reviewerProfileAndReviews"),
        DEMAND_REVIEW_PRODUCTS("REVIEW_API_LIST_demandReviewProducts"),
        //셀러 리뷰
        SELLER_WRITE_TEMPLATE("SELLER_REVIEW_API_LIST_writeTemplate"),
        SELLER_MODIFY_TEMPLATE("SELLER_REVIEW_API_LIST_modifyTemplate"),
        SELLER_FIND("SELLER_REVIEW_API_LIST_find"),
        SELLER_LIKE("SELLER_REVIEW_API_LIST_like"),
        SELLER_DISLIKE("SELLER_REVIEW_API_LIST_dislike"),
        SELLER_ATTACHED_IMAGE_LIST("SELLER_REVIEW_API_LIST_attachedImageList"),
        SELLER_SAVE("SELLER_REVIEW_API_LIST_save"),
        SELLER_EVALUATION_REGISTRATION("SELLER_REVIEW_API_LIST_evaluationRegistration"),
        SELLER_LIST("SELLER_REVIEW_API_LIST_list"),
        SELLER_REVIEW_SEARCH("SELLER_REVIEW_API_LIST_reviewSearch"),
        SELLER_REVIEW_WITH_PRODUCT_REVIEW("SELLER_REVIEW_API_LIST_sellerReviewWithProductReview")

        ;

        /**
         * Set once by the constructor and only read through getKey.
         */
        private String key;

        private ReviewUrlType(String key) {
            this.key = key;
        }

        public String getKey() {
            return this.key;
        }
    }

    /**
     * Reads the string stored under the type's key with a default of null, so the result is null
     * both for a null type and for a key that has never been stored. Every step class here except
     * BestReviewRequestSteps takes its URL path from this lookup, so its path stays null until the
     * matching preference exists.
     */
    public static String getUrl(ReviewUrlType type) {
        if(type != null) {
            return CoupangSharedPref.getInstance().getString(type.getKey(), null);
        }
        return null;
    }

    /**
     * Paged GET for best reviews with a fixed page size. This is the only step here whose URL path
     * is a constant string rather than a preference lookup. The caller's interceptors are handed
     * to the base class through setInterceptors.
     */
    public static class BestReviewRequestSteps extends ReviewNetworkRequestSteps {
        private int page;
        /**
         * Kept as a String because it goes straight into a name-value pair; four other paged
         * classes in this file use the same "30".
         */
        private final String pageSize = "30";
       /**
        * Passes null as the second base-class argument, as every step class in this file does.
        */
       public BestReviewRequestSteps(ReviewApiInteractor apiInteractor, int page, List<Interceptor> interceptors) {
        super(apiInteractor, null);
           this.page = page;
           setInterceptors(interceptors);
       }

        @Override
        protected List<NameValuePair> getRequestParams() {
           // Page 2, for example, yields the pairs page "2" and size "30".
           List<NameValuePair> params = new ArrayList<>();
           params.add(new BasicNameValuePair("page", String.valueOf(page)));
           params.add(new BasicNameValuePair("size", pageSize));
           return params;
        }

        @Override
        protected HttpMethod getHttpMethod() {
            return HttpMethod.GET;
        }

        @Override
        protected Class<?> getResponseType() {
            return JsonBestReviewVO.class;
        }

        @Override
        protected String getUrlPath() {
            // A relative path, unlike the other steps, which take full strings from getUrl.
            return "/v3/review/bestReview";
        }
    }

    /**
     * GET for reviewable products narrowed by up to three optional ids. The page is always sent;
     * each id is sent only when it passes a numeric check.
     */
    public static class ReviewProductWithConditionRequestSteps extends ReviewNetworkRequestSteps {
        private String productId;
        private String orderId;
        private String vendorItemId;
        /**
         * Defaults to 0, but the constructor always overwrites it.
         */
        private int page = 0;

        public ReviewProductWithConditionRequestSteps(ReviewApiInteractor reviewApiInteractor, int page, String productId,
                                                      String orderId, String vendorItemId) {
            super(reviewApiInteractor, null);

            this.page = page;
            this.productId = productId;
            this.orderId = orderId;
            this.vendorItemId = vendorItemId;
        }

        @Override
        protected List<NameValuePair> getRequestParams() {
            List<NameValuePair> params = new ArrayList<>();

            params.add(new BasicNameValuePair("page", String.valueOf(page)));

            // A non-empty id must parse as a long, because Long.valueOf throws
            // NumberFormatException otherwise. Only positive values are sent: orderId "0" is left
            // out, while "123" is added as orderId "123". An id that is null or empty is skipped
            // without parsing.
            if (StringUtil.isNotEmpty(productId) && Long.valueOf(productId) > 0) {
                params.add(new BasicNameValuePair("productId", productId));
            }

            if (StringUtil.isNotEmpty(orderId) && Long.valueOf(orderId) > 0) {
                params.add(new BasicNameValuePair("orderId", orderId));
            }

            if (StringUtil.isNotEmpty(vendorItemId) && Long.valueOf(vendorItemId) > 0) {
                params.add(new BasicNameValuePair("vendorItemId", vendorItemId));
            }

            return params;
        }

        @Override
        protected String getUrlPath() {
            // Uses the REVIEW_PRODUCT_WITH_CONDITION key for its URL.
            return getUrl(ReviewUrlType.REVIEW_PRODUCT_WITH_CONDITION);
        }

        @Override
        protected HttpMethod getHttpMethod() {
            return HttpMethod.GET;
        }

        @Override
        protected Class<?> getResponseType() {
            return JsonReviewableProductVO.class;
        }
    }

    /**
     * GET for the images attached to a product's reviews, one page at a time, with an optional
     * roleCode filter.
     */
    public static class ReviewAttachedImageListRequestSteps extends ReviewNetworkRequestSteps {
        private String productId;
        private int page;
        private String roleCode;

        public ReviewAttachedImageListRequestSteps(String productId, int page, String roleCode, ReviewApiInteractor apiInteractor) {
            super(apiInteractor, null);
            this.productId = productId;
            this.page = page;
            this.roleCode = roleCode;
        }

        @Override
        protected List<NameValuePair> getRequestParams() {
            List<NameValuePair> params = new ArrayList<>();
            // String.valueOf turns a null productId into the literal text "null" rather than
            // omitting the parameter.
            params.add(new BasicNameValuePair("productId", String.valueOf(productId)));
            params.add(new BasicNameValuePair("page", String.valueOf(page)));
            // roleCode is only sent when it is non-empty, so null and "" both mean no role filter.
            if(StringUtil.isNotEmpty(roleCode)) {
                params.add(new BasicNameValuePair("roleCode", roleCode));
            }
            return params;
        }

        @Override
        protected String getUrlPath() {
            return getUrl(ReviewUrlType.ATTACHED_IMAGE_LIST);
        }

        @Override
        protected HttpMethod getHttpMethod() {
            return HttpMethod.GET;
        }

        @Override
        protected Class<?> getResponseType() {
            return JsonReviewImageListVO.class;
        }
    }

    /**
     * Seller-review counterpart of ReviewAttachedImageListRequestSteps. It uses the same parameter
     * layout and response type, but is keyed by vendorId and uses the seller image-list URL.
     */
    public static class SellerReviewAttachedImageListRequestSteps extends ReviewNetworkRequestSteps {
        private String vendorId;
        private int page;
        private String roleCode;

        public SellerReviewAttachedImageListRequestSteps(String vendorId, int page, String roleCode, ReviewApiInteractor apiInteractor) {
            super(apiInteractor, null);
            this.vendorId = vendorId;
            this.page = page;
            this.roleCode = roleCode;
        }

        @Override
        protected List<NameValuePair> getRequestParams() {
            List<NameValuePair> params = new ArrayList<>();
            // As with productId above, a null vendorId is sent as the text "null".
            params.add(new BasicNameValuePair("vendorId", String.valueOf(vendorId)));
            params.add(new BasicNameValuePair("page", String.valueOf(page)));
            if(StringUtil.isNotEmpty(roleCode)) {
                params.add(new BasicNameValuePair("roleCode", roleCode));
            }
            return params;
        }

        @Override
        protected String getUrlPath() {
            return getUrl(ReviewUrlType.SELLER_ATTACHED_IMAGE_LIST);
        }

        @Override
        protected HttpMethod getHttpMethod() {
            return HttpMethod.GET;
        }

        @Override
        protected Class<?> getResponseType() {
            return JsonReviewImageListVO.class;
        }
    }

    /**
     * Paged GET for products the reviewer can still write a review for; only the page number is
     * sent.
     */
    public static class ReviewableProductRequestSteps extends ReviewNetworkRequestSteps {
        private int page = 0;

        public ReviewableProductRequestSteps(ReviewApiInteractor reviewApiInteractor, int page) {
            super(reviewApiInteractor, null);

            this.page = page;
        }

        @Override
        protected List<NameValuePair> getRequestParams() {
            List<NameValuePair> params = new ArrayList<>();
            params.add(new BasicNameValuePair("page", String.valueOf(page)));
            return params;
        }

        @Override
        protected String getUrlPath() {
            // Shares REVIEWER_WRITABLE_PRODUCT with no other step here, and shares its response
            // type with ReviewProductWithConditionRequestSteps.
            return getUrl(ReviewUrlType.REVIEWER_WRITABLE_PRODUCT);
        }

        @Override
        protected HttpMethod getHttpMethod() {
            return HttpMethod.GET;
        }

        @Override
        protected Class<?> getResponseType() {
            return JsonReviewableProductVO.class;
        }
    }

    /**
     * 리뷰를 관리하는 리뷰리스트페이지에 대한 요청
     */
    public static class ReviewListRequestSteps extends ReviewNetworkRequestSteps {
        /**
         * Must be non-null by the time the params are built, since each parameter is read from it
         * without a null check.
         */
        private ReviewListParam listParam;

        public ReviewListRequestSteps(ReviewListParam listParam, ReviewApiInteractor apiInteractor) {
            super(apiInteractor, null);
            this.listParam = listParam;
        }

        @Override
        protected List<NameValuePair> getRequestParams() {
            List<NameValuePair> params = new ArrayList<>();
            params.add(new BasicNameValuePair("productId", listParam.getProductId()));
            // The reviewCategoryId parameter is filled from getSellerId, not from a category
            // field.
            params.add(new BasicNameValuePair("reviewCategoryId", listParam.getSellerId()));
            // One sort-type value drives both ratingSummary and page. A value of -1 gives
            // ratingSummary "true" and page "0". A value of 0 also gives "true" and "0". A value
            // of 3 gives ratingSummary "false" and page "3", so the rating summary is only
            // requested on the first page.
            params.add(new BasicNameValuePair("ratingSummary", String.valueOf(listParam.getSortType() <= 0)));
            params.add(new BasicNameValuePair("page", listParam.getSortType() == -1 ? "0" : String.valueOf(listParam.getSortType())));
            // Photo-only lists are sorted by ORDER_SCORE_ASC; every other list is sorted by
            // DATE_DESC.
            if (listParam.isPhotoOnly()) {
                params.add(new BasicNameValuePair("sortBy", "ORDER_SCORE_ASC"));
            } else {
                params.add(new BasicNameValuePair("sortBy", "DATE_DESC"));
            }
            // TextUtils.join uses each element's toString, so filters 4 and 5 are sent as ratings
            // "4,5". An empty or null filter list sends no ratings parameter at all.
            if(CollectionUtil.isNotEmpty(listParam.getRatingFilters())) {
                params.add(new BasicNameValuePair("ratings", TextUtils.join(",", listParam.getRatingFilters())));
            }
            // Always sent as "false"; nothing in listParam can change it.
            params.add(new BasicNameValuePair("hasComments", String.valueOf(false)));
            // The surveySummary flag mirrors the verified-only choice.
            params.add(new BasicNameValuePair("surveySummary", String.valueOf(listParam.isVerifiedOnly())));
            return params;
        }

        @Override
        protected String getUrlPath() {
            return getUrl(ReviewUrlType.PRODUCT_LIST);
        }

        @Override
        protected HttpMethod getHttpMethod() {
            return HttpMethod.GET;
        }

        @Override
        protected Class<?> getResponseType() {
            return JsonReviewListVO.class;
        }
    }

    /**
     * Attaches an already-uploaded file path to the reviewer as the display image. It sends the
     * token, the path and a privacy flag in a GET, and parses the reply as a reviewer profile.
     */
    public static class ReviewerImageUploadRequestSteps extends ReviewNetworkRequestSteps {
        private String token;
        private String uploadedFilePath;
        private boolean displayImagePrivate;

        public ReviewerImageUploadRequestSteps(ReviewApiInteractor apiInteractor, String token, String uploadedFilePath, boolean displayImagePrivate) {
            super(apiInteractor, null);
            this.token = token;
            this.uploadedFilePath = uploadedFilePath;
            this.displayImagePrivate = displayImagePrivate;
        }

        @Override
        protected List<NameValuePair> getRequestParams() {
            List<NameValuePair> params = new ArrayList<>();
            params.add(new BasicNameValuePair("uploadedFilePath", uploadedFilePath));
            params.add(new BasicNameValuePair("token", token));
            // Boolean.toString produces "true" or "false", the same form the other flags in this
            // file use.
            params.add(new BasicNameValuePair("displayImagePrivate", Boolean.toString(displayImagePrivate)));
            return params;
        }

        @Override
        protected String getUrlPath() {
            return getUrl(ReviewUrlType.PROFILE_IMAGE_UPLOAD_URL);
        }

        @Override
        protected HttpMethod getHttpMethod() {
            return HttpMethod.GET;
        }

        @Override
        protected Class<?> getResponseType() {
            return JsonReviewerProfileVO.class;
        }
    }

    /**
     * Resets the reviewer's display image with only the token, and gets back the same profile type
     * as the upload step.
     */
    public static class ResetReviewerImageRequestSteps extends ReviewNetworkRequestSteps {
        private String token;

        public ResetReviewerImageRequestSteps(ReviewApiInteractor apiInteractor, String token) {
            super(apiInteractor, null);
            this.token = token;
        }

        @Override
        protected List<NameValuePair> getRequestParams() {
            List<NameValuePair> params = new ArrayList<>();
            params.add(new BasicNameValuePair("token", token));
            return params;
        }

        @Override
        protected String getUrlPath() {
            return getUrl(ReviewUrlType.PROFILE_IMAGE_RESET_URL);
        }

        @Override
        protected HttpMethod getHttpMethod() {
            return HttpMethod.GET;
        }

        @Override
        protected Class<?> getResponseType() {
            return JsonReviewerProfileVO.class;
        }
    }
    /**
     * Sends a local image file as a multipart upload and reports the result through
     * ReviewImageUploadCallBack. Its state lives in three fields that startUpload fills before
     * calling upload.
     */
    public static class ReviewImageUploadRequest {
        /**
         * Set only by startUpload. If upload() runs before that, it finds this null and returns
         * with no callbacks.
         */
        private String filePath;
        private FileUploadInfoVO uploadInfo;
        /**
         * The listener reads this field each time an event arrives, not when the upload starts. A
         * second startUpload on the same instance while an upload is running therefore redirects
         * the first upload's results to the new callback.
         */
        private ReviewImageUploadCallBack callBack;

        /**
         * 실제 네트워크를 통하여 이미지 업로드
         */
        public void upload() {
            // An empty or null path returns before any callback, so the loading state is never
            // switched on or off in that case.
            if (StringUtil.isEmpty(filePath)) {
                return;
            }
            // Loading is switched on before the uploader is built, and each listener path below
            // switches it back off.
            if (callBack != null) {
                callBack.onLoadingChanged(true);
            }
            // The upload target URL and the form field name both come from uploadInfo, which must
            // be non-null here.
            Uploader uploader = new MultipartUploader(uploadInfo.getUrl());

            uploader.addFile(uploadInfo.getParameterName(), filePath);
            uploader.setFixedLengthStreaming(true);
            uploader.setListener(new Uploader.OnUploadListener() {

                // Progress is not forwarded; the callback only learns about start, result and
                // failure.
                @Override
                public void onProgress(long current, long contentLength) {

                }

                @Override
                public void onData(byte[] data) {
                    try {
                        // Decodes the response bytes with the platform default charset before JSON
                        // parsing.
                        String response = new String(data, Charset.defaultCharset());

                        JsonReviewImageUploadVO jsonReview = JsonUtil.fromJson(response, JsonReviewImageUploadVO.class);
                        // Only an exact, case-sensitive "SUCCESS" status counts. A missing body or
                        // any other status reports onUploaded(null). The finally block still
                        // clears loading after this return.
                        if (jsonReview == null || !"SUCCESS".equals(jsonReview.getStatus())) {
                            if (callBack != null) {
                                callBack.onUploaded(null);
                            }
                            return;
                        }
                        jsonReview = JsonUtil.fromJson(response, JsonReviewImageUploadVO.class);
                        // Only the first result entry is used; its uploadedFilePath is what the
                        // caller receives.
                        if (jsonReview != null && jsonReview.getResult() != null && jsonReview.getResult().get(0) != null) {
                            if (callBack != null) {
                                callBack.onUploaded(jsonReview.getResult().get(0).getUploadedFilePath());
                            }
                        } else {
                            if (callBack != null) {
                                callBack.onUploaded(null);
                            }
                        }
                    } catch (Exception e) {
                        L.d(getClass().getSimpleName(), e);
                    } finally {
                        if (callBack != null) {
                            callBack.onLoadingChanged(false);
                        }
                    }
                }

                // A cancel clears loading but sends neither onUploaded nor onFail.
                @Override
                public void onCancel() {
                    if (callBack != null) {
                        callBack.onLoadingChanged(false);
                    }
                }

                // Loading is cleared before onFail, so the UI is idle when the failure message
                // arrives. Exception.getMessage may be null.
                @Override
                public void onError(Exception e) {
                    if (callBack != null) {
                        callBack.onLoadingChanged(false);
                        callBack.onFail(e.getMessage());
                    }
                }

            });
            // Started only after the file, the streaming mode and the listener are all configured.
            uploader.enqueue();
        }

        /**
         * Stores all three inputs and then uploads at once. Each call replaces the previous
         * values.
         */
        public void startUpload(FileUploadInfoVO uploadInfo, String filePath, ReviewImageUploadCallBack callBack) {
            this.filePath = filePath;
            this.uploadInfo = uploadInfo;
            this.callBack = callBack;
            upload();
        }

        /**
         * On success or a rejected response, the order is onLoadingChanged(true), then onUploaded,
         * then onLoadingChanged(false). On error, onLoadingChanged(false) comes before onFail.
         */
        public interface ReviewImageUploadCallBack {
            void onLoadingChanged(boolean isLoading);

            void onUploaded(String path);

            void onFail(String message);
        }
    }
    /**
     * GET with no parameters that fetches the upload configuration, parsed as
     * JsonReviewFileUploadInfoVO.
     */
    public static class FileUploadInfoRequestSteps extends ReviewNetworkRequestSteps {

        public FileUploadInfoRequestSteps(ReviewApiInteractor apiInteractor) {
            super(apiInteractor, null);
        }

        @Override
        protected List<NameValuePair> getRequestParams() {
            // An empty mutable list, not null, so the base class always gets a list to work with.
            return new ArrayList<>();
        }

        @Override
        protected String getUrlPath() {
            return getUrl(ReviewUrlType.FILE_UPLOAD_INFO);
        }

        @Override
        protected HttpMethod getHttpMethod() {
            return HttpMethod.GET;
        }

        @Override
        protected Class<?> getResponseType() {
            return JsonReviewFileUploadInfoVO.class;
        }

    }

    /**
     * GET of one reviewer's profile, looked up by memberId alone.
     */
    public static class ReviewerProfileRequestSteps extends ReviewNetworkRequestSteps {
        private String memberId;

        public ReviewerProfileRequestSteps(ReviewApiInteractor apiInteractor, String memberId) {
            super(apiInteractor, null);
            this.memberId = memberId;
        }

        @Override
        protected List<NameValuePair> getRequestParams() {
            List<NameValuePair> params = new ArrayList<>();
            params.add(new BasicNameValuePair("memberId", memberId));
            return params;
        }

        @Override
        protected String getUrlPath() {
            return getUrl(ReviewUrlType.REVIEWER_PROFILE);
        }

        @Override
        protected HttpMethod getHttpMethod() {
            return HttpMethod.GET;
        }

        @Override
        protected Class<?> getResponseType() {
            return JsonReviewerProfileVO.class;
        }
    }

    /**
     * Paged GET of the reviews written by one member. The caller's interceptors are attached the
     * same way as in BestReviewRequestSteps.
     */
    public static class ReviewerReviewListRequestSteps extends ReviewNetworkRequestSteps {
        private String memberId;
        private int page;

        public ReviewerReviewListRequestSteps(ReviewApiInteractor apiInteractor, String memberId, int page, List<Interceptor> interceptors) {
            super(apiInteractor, null);
            this.memberId = memberId;
            this.page = page;
            setInterceptors(interceptors);
        }

        @Override
        protected List<NameValuePair> getRequestParams() {
            List<NameValuePair> params = new ArrayList<>();
            params.add(new BasicNameValuePair("memberId", memberId));
            params.add(new BasicNameValuePair("page", String.valueOf(page)));
            return params;
        }

        @Override
        protected String getUrlPath() {
            return getUrl(ReviewUrlType.REVIEWER_REVIEWS);
        }

        @Override
        protected HttpMethod getHttpMethod() {
            return HttpMethod.GET;
        }

        @Override
        protected Class<?> getResponseType() {
            return JsonReviewerReviewListVO.class;
        }
    }

    /**
     * GET for the form template used to write or edit a review. The write mode selects both the
     * URL and whether reviewId is sent.
     */
    public static class WriteTemplateRequestSteps extends ReviewNetworkRequestSteps {
        private ReviewConstants.ReviewWriteMode writeMode;
        private String productId;
        private String reviewId;

        public WriteTemplateRequestSteps(ReviewConstants.ReviewWriteMode writeMode, String productId, String reviewId, ReviewApiInteractor apiInteractor) {
            super(apiInteractor, null);
            this.writeMode = writeMode;
            this.productId = productId;
            this.reviewId = reviewId;
        }

        @Override
        protected List<NameValuePair> getRequestParams() {
            List<NameValuePair> params = new ArrayList<>();
            params.add(new BasicNameValuePair("productId", productId));
            // reviewId is only sent in modify mode. A null writeMode compares unequal to
            // MODE_MODIFY and is treated as a new review.
            if (ReviewConstants.ReviewWriteMode.MODE_MODIFY.equals(writeMode)) {
                params.add(new BasicNameValuePair("reviewId", reviewId));
            }
            return params;
        }

        @Override
        protected String getUrlPath() {
            // The same mode test picks MODIFY_TEMPLATE over WRITE_TEMPLATE, so parameters and URL
            // always agree.
            if (ReviewConstants.ReviewWriteMode.MODE_MODIFY.equals(writeMode)) {
                return getUrl(ReviewUrlType.MODIFY_TEMPLATE);
            }
            return getUrl(ReviewUrlType.WRITE_TEMPLATE);
        }

        @Override
        protected HttpMethod getHttpMethod() {
            return HttpMethod.GET;
        }

        @Override
        protected Class<?> getResponseType() {
            return JsonReviewWriteTemplateVO.class;
        }
    }

    /**
     * 리뷰 등록을 위해서는 이 API로
     * 해당 상품에 등록할 수 있는 지 점검.
     */
    public static class WritableInfoRequestSteps extends ReviewNetworkRequestSteps {
        private String productId;

        @Override
        protected List<NameValuePair> getRequestParams() {
            List<NameValuePair> params = new ArrayList<>();
            params.add(new BasicNameValuePair("productId", productId));
            return params;
        }

        @Override
        protected String getUrlPath() {
            return getUrl(ReviewUrlType.WRITABLE_INFO);
        }

        @Override
        protected HttpMethod getHttpMethod() {
            return HttpMethod.GET;
        }

        @Override
        protected Class<?> getResponseType() {
            return JsonReviewWritableInfoVO.class;
        }

        /**
         * Protected, so these steps are built only from this package or a subclass; both base
         * arguments are null.
         */
        protected WritableInfoRequestSteps() {
            super(null, null);
        }
    }

    /**
     * GET for the survey summary of one product, keyed by productId.
     */
    public static class SurveyTotalSummaryRequestSteps extends ReviewNetworkRequestSteps {
        private String productId;

        public SurveyTotalSummaryRequestSteps(String productId, ReviewApiInteractor apiInteractor) {
            super(apiInteractor, null);
            this.productId = productId;
        }

        @Override
        protected List<NameValuePair> getRequestParams() {
            List<NameValuePair> params = new ArrayList<>();
            params.add(new BasicNameValuePair("productId", productId));
            return params;
        }

        @Override
        protected String getUrlPath() {
            return getUrl(ReviewUrlType.SURVEY_TOTAL_SUMMARY);
        }

        @Override
        protected HttpMethod getHttpMethod() {
            return HttpMethod.GET;
        }

        @Override
        protected Class<?> getResponseType() {
            return JsonReviewSurveyTotalSummaryVO.class;
        }
    }

    /**
     * GET for the rating summary of one product; same parameter shape as the survey summary.
     */
    public static class RatingTotalSummaryRequestSteps extends ReviewNetworkRequestSteps {
        private String productId;

        public RatingTotalSummaryRequestSteps(String productId, ReviewApiInteractor apiInteractor) {
            super(apiInteractor, null);
            this.productId = productId;
        }

        @Override
        protected List<NameValuePair> getRequestParams() {
            List<NameValuePair> params = new ArrayList<>();
            params.add(new BasicNameValuePair("productId", productId));
            return params;
        }

        @Override
        protected String getUrlPath() {
            return getUrl(ReviewUrlType.RATING_TOTAL_SUMMARY);
        }

        @Override
        protected HttpMethod getHttpMethod() {
            return HttpMethod.GET;
        }

        @Override
        protected Class<?> getResponseType() {
            return JsonReviewRatingTotalSummaryVO.class;
        }
    }

    /**
     * POSTs a new or edited review built from a ReviewWriteVO. productId and rating are always
     * sent; every other field is sent only when it has a value.
     */
    public static class SaveReviewRequestSteps extends ReviewNetworkRequestSteps {
        private ReviewWriteVO writeVO;

        public SaveReviewRequestSteps(ReviewWriteVO writeVO, ReviewApiInteractor apiInteractor) {
            super(apiInteractor, null);
            this.writeVO = writeVO;
        }

        @Override
        protected List<NameValuePair> getRequestParams() {
            List<NameValuePair> params = new ArrayList<>();
            params.add(new BasicNameValuePair("productId", writeVO.getProductId()));
            params.add(new BasicNameValuePair("rating", String.valueOf(writeVO.getRating())));
            if (StringUtil.isNotEmpty(writeVO.getContent())) {
                params.add(new BasicNameValuePair("content", writeVO.getContent()));
            }

            // Presence of reviewId is the only part of this request that separates an edit from a
            // new review; both go to the same SAVE URL.
            if (StringUtil.isNotEmpty(writeVO.getReviewId())) {
                params.add(new BasicNameValuePair("reviewId", writeVO.getReviewId()));
            }
            if (StringUtil.isNotEmpty(writeVO.getTitle())) {
                params.add(new BasicNameValuePair("title", writeVO.getTitle()));
            }
            // Only positive ids are sent, so 0 means no linked order item.
            if (writeVO.getCompletedOrderVendorItemId() > 0) {
                params.add(new BasicNameValuePair("completedOrderVendorItemId", String.valueOf(writeVO.getCompletedOrderVendorItemId())));
            }
            if (StringUtil.isNotEmpty(writeVO.getToken())) {
                params.add(new BasicNameValuePair("token", writeVO.getToken()));
            }
            // Uploaded paths are comma-joined, so ["a", "b"] goes out as uploadedFilePath "a,b".
            if (CollectionUtil.isNotEmpty(writeVO.getUploadedFilePathList())) {
                params.add(new BasicNameValuePair("uploadedFilePath", TextUtils.join(",", writeVO.getUploadedFilePathList())));
            }
            // getReviewSurveyAnswers must return a non-null array, since length() is called on it
            // directly. An empty array sends nothing.
            JSONArray reviewSurveyAnswer = writeVO.getReviewSurveyAnswers();
            if (reviewSurveyAnswer.length() > 0) {
                params.add(new BasicNameValuePair("reviewSurveyAnswers", reviewSurveyAnswer.toString()));
            }

            JSONArray imageCaptions = writeVO.getImageCaptionParams();
            if (imageCaptions.length() > 0) {
                // The caption array is sent as JSON text under the name attachments.
                params.add(new BasicNameValuePair("attachments", imageCaptions.toString()));
            }
            JSONArray videoAttachments = writeVO.getVideoAttachmentsParams();
            // Video attachments follow the same rule: JSON text, sent only when non-empty.
            if (videoAttachments.length() > 0) {
                params.add(new BasicNameValuePair("videoAttachments", videoAttachments.toString()));
            }
            return params;
        }

        @Override
        protected String getUrlPath() {
            return getUrl(ReviewUrlType.SAVE);
        }

        @Override
        protected HttpMethod getHttpMethod() {
            // POST, unlike the read-only GET steps above.
            return HttpMethod.POST;
        }

        @Override
        protected Class<?> getResponseType() {
            return JsonReviewSaveVO.class;
        }
    }

    /**
     * GET of a single review, found by its id.
     */
    public static class ReviewRequestSteps extends ReviewNetworkRequestSteps {
        private String reviewId;

        public ReviewRequestSteps(String reviewId, ReviewApiInteractor apiInteractor) {
            super(apiInteractor, null);
            this.reviewId = reviewId;
        }

        @Override
        protected List<NameValuePair> getRequestParams() {
            List<NameValuePair> params = new ArrayList<>();
            params.add(new BasicNameValuePair("reviewId", this.reviewId));
            return params;
        }

        @Override
        protected String getUrlPath() {
            return getUrl(ReviewUrlType.FIND);
        }

        @Override
        protected HttpMethod getHttpMethod() {
            return HttpMethod.GET;
        }

        @Override
        protected Class<?> getResponseType() {
            return JsonReviewFindVO.class;
        }
    }

    /**
     * Likes or dislikes a review. The boolean only chooses the URL; the parameters are the same
     * either way.
     */
    public static class RecommendReviewRequestSteps extends ReviewNetworkRequestSteps {
        private String reviewId;
        private boolean like;

        public RecommendReviewRequestSteps(String reviewId, boolean like, ReviewApiInteractor apiInteractor) {
            super(apiInteractor, null);
            this.reviewId = reviewId;
            this.like = like;
        }

        @Override
        protected List<NameValuePair> getRequestParams() {
            List<NameValuePair> params = new ArrayList<>();
            params.add(new BasicNameValuePair("reviewId", this.reviewId));
            return params;
        }

        @Override
        protected String getUrlPath() {
            // true selects the LIKE key and false the DISLIKE key.
            return getUrl(like ? ReviewUrlType.LIKE : ReviewUrlType.DISLIKE);
        }

        @Override
        protected HttpMethod getHttpMethod() {
            return HttpMethod.POST;
        }

        @Override
        protected Class<?> getResponseType() {
            return JsonReviewLikeVO.class;
        }
    }

    /**
     * POSTs the removal of one review by id, and parses the reply as JsonReviewDeleteVO.
     */
    public static class DeleteReviewRequestSteps extends ReviewNetworkRequestSteps {
        private String reviewId;

        public DeleteReviewRequestSteps(String reviewId, ReviewApiInteractor apiInteractor) {
            super(apiInteractor, null);
            this.reviewId = reviewId;
        }

        @Override
        protected List<NameValuePair> getRequestParams() {
            List<NameValuePair> params = new ArrayList<>();
            params.add(new BasicNameValuePair("reviewId", this.reviewId));
            return params;
        }

        @Override
        protected String getUrlPath() {
            return getUrl(ReviewUrlType.DELETE);
        }

        @Override
        protected HttpMethod getHttpMethod() {
            return HttpMethod.POST;
        }

        @Override
        protected Class<?> getResponseType() {
            return JsonReviewDeleteVO.class;
        }
    }

    /**
     * Builds a ready HttpRequestVO directly instead of a step object, using the PRODUCT_ID_INFO
     * URL and the caller's NetworkProcess.
     */
    public static HttpRequestVO requestProductIdInfo(String productId, NetworkProcess networkProcess) {
        List<NameValuePair> params = new ArrayList<>();
        // Sent as legacyProductId; a null productId becomes the text "null".
        params.add(new BasicNameValuePair("legacyProductId", String.valueOf(productId)));
        // The two false flags are passed through to NetworkUtil.createRequest unchanged.
        HttpRequestVO vo = NetworkUtil.createRequest(getUrl(ReviewUrlType.PRODUCT_ID_INFO), JsonReviewProductIdInfoVO.class,
                false, false, params);
        vo.setNetworkProcess(networkProcess);
        return vo;
    }

    /**
     * Queries the same PRODUCT_ID_INFO URL as requestProductIdInfo, but identifies the product
     * with vitaminProductId instead of legacyProductId.
     */
    public static class ReviewCategoryByVitaminRequestSteps extends ReviewNetworkRequestSteps {
        private String vitaminProductId;

        @Override
        protected List<NameValuePair> getRequestParams() {
            List<NameValuePair> params = new ArrayList<>();
            // String.valueOf turns an unset vitaminProductId into the text "null".
            params.add(new BasicNameValuePair("vitaminProductId", String.valueOf(vitaminProductId)));
            return params;
        }

        @Override
        protected String getUrlPath() {
            return getUrl(ReviewUrlType.PRODUCT_ID_INFO);
        }

        @Override
        protected HttpMethod getHttpMethod() {
            return HttpMethod.GET;
        }

        @Override
        protected Class<?> getResponseType() {
            return JsonReviewProductIdInfoVO.class;
        }

        /**
         * Protected no-argument constructor that passes null for both base arguments.
         */
        protected ReviewCategoryByVitaminRequestSteps() {
            super(null, null);
        }
    }

    /**
     * Paged GET, 30 items a page, with caller-supplied interceptors, parsed as
     * JsonAdventurerProductListVO.
     */
    public static class AdventurerProductListRequestSteps extends ReviewNetworkRequestSteps {
        private int page;
        private final String pageSize = "30";

        public AdventurerProductListRequestSteps(ReviewApiInteractor apiInteractor, int page, List<Interceptor> interceptors) {
            super(apiInteractor, null);
            this.page = page;
            setInterceptors(interceptors);
        }

        @Override
        protected List<NameValuePair> getRequestParams() {
            List<NameValuePair> params = new ArrayList<>();
            params.add(new BasicNameValuePair("page", String.valueOf(page)));
            params.add(new BasicNameValuePair("size", pageSize));
            return params;
        }

        @Override
        protected String getUrlPath() {
            return getUrl(ReviewUrlType.ADVENTURER_PRODUCT_LIST);
        }

        @Override
        protected HttpMethod getHttpMethod() {
            return HttpMethod.GET;
        }

        @Override
        protected Class<?> getResponseType() {
            return JsonAdventurerProductListVO.class;
        }
    }

    /**
     * GET that sends one vendorItemId to the URL stored under the key ending in reviewerPdpLink.
     */
    public static class CoupangSrlRequestSteps extends ReviewNetworkRequestSteps {
        private String vendorItemId;

        public CoupangSrlRequestSteps(ReviewApiInteractor apiInteractor, String vendorItemId) {
            super(apiInteractor, null);
            this.vendorItemId = vendorItemId;
        }

        @Override
        protected List<NameValuePair> getRequestParams() {
            List<NameValuePair> params = new ArrayList<>();
            params.add(new BasicNameValuePair("vendorItemId", vendorItemId));
            return params;
        }

        @Override
        protected String getUrlPath() {
            return getUrl(ReviewUrlType.PRODUCT_COUPANG_SRL);
        }

        @Override
        protected HttpMethod getHttpMethod() {
            return HttpMethod.GET;
        }

        @Override
        protected Class<?> getResponseType() {
            return JsonCoupangSrlVO.class;
        }
    }

    /**
     * Paged GET of interaction history with a fixed page size of 30. Unlike the other paged steps,
     * it takes no interceptors.
     */
    public static class AlarmHistoryListRequestSteps extends ReviewNetworkRequestSteps {
        private int page;
        private final String pageSize = "30";

        public AlarmHistoryListRequestSteps(ReviewApiInteractor reviewApiInteractor, int page) {
            super(reviewApiInteractor, null);
            this.page = page;
        }

        @Override
        protected List<NameValuePair> getRequestParams() {
            List<NameValuePair> params = new ArrayList<>();
            params.add(new BasicNameValuePair("page", String.valueOf(page)));
            params.add(new BasicNameValuePair("size", pageSize));
            return params;
        }

        @Override
        protected String getUrlPath() {
            return getUrl(ReviewUrlType.ALARM_HISTORY_LIST);
        }

        @Override
        protected HttpMethod getHttpMethod() {
            return HttpMethod.GET;
        }

        @Override
        protected Class<?> getResponseType() {
            return JsonAlarmHistoryListVO.class;
        }
    }

    /**
     * Marks one interaction-history entry as checked by its numeric id.
     */
    public static class AlarmHistoryCheckRequestSteps extends ReviewNetworkRequestSteps {
        private long interactionHistoryId;

        public AlarmHistoryCheckRequestSteps(ReviewApiInteractor reviewApiInteractor, long interactionHistoryId) {
            super(reviewApiInteractor, null);
            this.interactionHistoryId = interactionHistoryId;
        }

        @Override
        protected List<NameValuePair> getRequestParams() {
            List<NameValuePair> params = new ArrayList<>();
            // The long id is sent as plain decimal text, for example 42 becomes "42".
            params.add(new BasicNameValuePair("interactionHistoryId", String.valueOf(interactionHistoryId)));
            return params;
        }

        @Override
        protected String getUrlPath() {
            return getUrl(ReviewUrlType.ALARM_HISTORY_CHECK);
        }

        @Override
        protected HttpMethod getHttpMethod() {
            return HttpMethod.GET;
        }

        @Override
        protected Class<?> getResponseType() {
            return JsonAlarmHistoryVO.class;
        }
    }

    /**
     * Removes one completed order item from the reviewable list. It is sent as a GET with the item
     * id passed through as given.
     */
    public static class DeleteReviewableProductRequestSteps extends ReviewNetworkRequestSteps {
        private String completedOrderVendorItemId;

        public DeleteReviewableProductRequestSteps(ReviewApiInteractor reviewApiInteractor, String completedOrderVendorItemId) {
            super(reviewApiInteractor, null);
            this.completedOrderVendorItemId = completedOrderVendorItemId;
        }

        @Override
        protected List<NameValuePair> getRequestParams() {
            List<NameValuePair> params = new ArrayList<>();
            params.add(new BasicNameValuePair("completedOrderVendorItemId", completedOrderVendorItemId));
            return params;
        }

        @Override
        protected String getUrlPath() {
            return getUrl(ReviewUrlType.DELETE_REVIEWABLE_PRODUCT);
        }

        @Override
        protected HttpMethod getHttpMethod() {
            return HttpMethod.GET;
        }

        @Override
        protected Class<?> getResponseType() {
            return JsonDeleteReviewableProductVO.class;
        }
    }

    /**
     * GET with no parameters for the REVIEW_HOME URL, parsed as JsonReviewLoungeVO.
     */
    public static class ReviewLoungeRequestSteps extends ReviewNetworkRequestSteps {

        @Override
        protected List<NameValuePair> getRequestParams() {
            // A fresh empty list each call, so the base class gets a list rather than null.
            return new ArrayList<>();
        }

        @Override
        protected String getUrlPath() {
            return getUrl(ReviewUrlType.REVIEW_HOME);
        }

        @Override
        protected HttpMethod getHttpMethod() {
            return HttpMethod.GET;
        }

        @Override
        protected Class<?> getResponseType() {
            return JsonReviewLoungeVO.class;
        }

        /**
         * Protected no-argument constructor with both base arguments null, like
         * WritableInfoRequestSteps.
         */
        protected ReviewLoungeRequestSteps() {
            super(null, null);
        }
    }

    /**
     * Paged GET of the reviewer ranking, 30 a page, with interceptors handed to the base class.
     */
    public static class ReviewerRankRequestSteps extends ReviewNetworkRequestSteps {
        private int page;
        private final String pageSize = "30";
        public ReviewerRankRequestSteps(ReviewApiInteractor apiInteractor, int page, List<Interceptor> interceptors) {
            super(apiInteractor, null);
            this.page = page;
            setInterceptors(interceptors);
        }

        @Override
        protected List<NameValuePair> getRequestParams() {
            List<NameValuePair> params = new ArrayList<>();
            params.add(new BasicNameValuePair("page", String.valueOf(page)));
            params.add(new BasicNameValuePair("size", pageSize));
            return params;
        }

        @Override
        protected String getUrlPath() {
            return getUrl(ReviewUrlType.REVIEWER_RANK);
        }

        @Override
        protected HttpMethod getHttpMethod() {
            return HttpMethod.GET;
        }

        @Override
        protected Class<?> getResponseType() {
            return JsonReviewRankVO.class;
        }
    }

    /**
     * Paged GET, 30 a page, for the REVIEW_ADVENTURER URL. Like AlarmHistoryListRequestSteps, it
     * sets no interceptors.
     */
    public static class ReviewAdventurerRequestSteps extends ReviewNetworkRequestSteps {
        private int page;
        private final String pageSize = "30";

        public ReviewAdventurerRequestSteps(ReviewApiInteractor apiInteractor, int page) {
            super(apiInteractor, null);
            this.page = page;
        }

        @Override
        protected List<NameValuePair> getRequestParams() {
            List<NameValuePair> params = new ArrayList<>();
            params.add(new BasicNameValuePair("page", String.valueOf(page)));
            params.add(new BasicNameValuePair("size", pageSize));
            return params;
        }

        @Override
        protected String getUrlPath() {
            return getUrl(ReviewUrlType.REVIEW_ADVENTURER);
        }

        @Override
        protected HttpMethod getHttpMethod() {
            return HttpMethod.GET;
        }

        @Override
        protected Class<?> getResponseType() {
            return JsonReviewAdventurerVO.class;
        }
    }

}
