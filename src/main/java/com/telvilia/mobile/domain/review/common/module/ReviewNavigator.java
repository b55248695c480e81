/*
 * Declares the screen transitions that review code requests through one interface, so callers pass
 * typed values instead of building each Intent themselves. Two raw methods start a caller-built
 * Intent, with or without a request code. Most destinations are overloaded, and the overloads
 * differ in whether identifiers arrive as strings, boxed Longs or primitive longs, and in whether
 * a Theme, shared-element View, host Activity or Fragment, or request code is passed. One method
 * returns a Class object instead of navigating.
 */
package com.telvilia.mobile.domain.review.common.module;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.telvilia.front.datamodel.common.definition.protocol.UDynamicLayoutVO;
import com.telvilia.front.datamodel.common.definition.rds.parts.ContainerButtonVO;
import com.telvilia.mobile.domain.review.common.ReviewConstants;
import com.telvilia.mobile.domain.review.common.model.dto.AttachmentDisclaimerVO;
import com.telvilia.mobile.domain.review.common.model.dto.AttachmentTemplateVO;
import com.telvilia.mobile.domain.review.common.model.dto.ReviewAttachedImageInfoVO;
import com.telvilia.mobile.domain.review.common.model.dto.ReviewAttachmentInfoVO;
import com.telvilia.mobile.domain.review.common.model.dto.ReviewCaptionImageVO;
import com.telvilia.mobile.domain.review.common.model.dto.ReviewContentVO;
import com.telvilia.mobile.domain.review.common.model.dto.ReviewImageAttachmentInfoVO;
import com.telvilia.mobile.domain.review.common.model.dto.ReviewImageDialogVO;
import com.telvilia.mobile.domain.review.common.model.dto.ReviewProductIdInfoVO;
import com.telvilia.mobile.domain.review.common.model.dto.ReviewProductVO;
import com.telvilia.mobile.domain.review.common.model.dto.ReviewVideoStateVO;
import com.telvilia.mobile.domain.review.common.model.dto.WriteTemplateVO;
import com.telvilia.mobile.foundation.util.NameValuePair;
import com.telvilia.mobile.platform.rds.theme.Theme;

import java.util.ArrayList;
import java.util.List;

public interface ReviewNavigator {
    /**
     * Lets a caller hand over an Intent it built itself instead of using one of the typed
     * destinations below.
     */
    void startActivity(Intent intent);
    /**
     * In the standard Android result flow, reqCode comes back with the result, so distinct codes
     * let one host tell its launches apart.
     */
    void startActivityForResult(Intent intent, int reqCode);

//--- To Another Feature (Top) ----------------------------------------------------------------------------------------
    // 로그인 화면으로 이동
    // ReturnUrl : 로그인 완료후 돌아갈 URL
    void toLoginActivity();
    void toLoginActivity(String returnUrl);
    /**
     * This variant receives the Fragment to start from, along with a method string.
     */
    void toLoginActivity(Fragment fragment, String method);

    /**
     * In this overload and the next, loginParam is non-null and returnUrl may be null; the next
     * one adds the isLoginLayerType flag.
     */
    void toLoginActivity(@Nullable String returnUrl, @NonNull String loginParam);
    void toLoginActivity(@Nullable String returnUrl, @NonNull String loginParam, boolean isLoginLayerType);

    /**
     * Takes only the required loginParam, with no return URL.
     */
    void toLoginActivityFromFragment(@NonNull String loginParam);

    /**
     * Takes a prepared Bundle instead of separate fields, so the caller assembles every extra.
     */
    void toCoupangAdventurerActivity(Bundle bundle);

    // ProductDetailActivity 화면으로 이동
    void toProductDetailActivity(String productId);
    /**
     * All four string identifiers may be null, so any subset may be supplied.
     */
    void toProductDetailActivity(@Nullable String productId, @Nullable String vendorItemId, @Nullable String sellerId, @Nullable String channelCode);
    /**
     * Here vendorItemId is a primitive long and cannot be null, and a nullable View named
     * sharedElement is passed alongside it.
     */
    void toProductDetailActivity(@Nullable String productId, long vendorItemId, @Nullable View sharedElement);

    /**
     * Accepts a review object together with the productId; both may be null.
     */
    void toProductDetailActivity(@Nullable String productId, @Nullable ReviewContentVO review, @Nullable View sharedElement);

    /**
     * This checkout destination is keyed only by productId and carries no nullability annotations.
     */
    void toProductCheckoutActivity(String productId);

    /**
     * Has no productId parameter, so the only product data available is whatever the review object
     * holds.
     */
    void toProductDetailActivity(@Nullable ReviewContentVO data, @Nullable View sharedElement);
    // Vendor Item Selection Activity 화면으로 이동
    void toVendorItemSelectionActivity(String productId, String vendorItemId);

    /**
     * Both arguments are required: the Fragment to start from and a full target URL instead of
     * identifiers.
     */
    void toProductDetailActivity(@NonNull final Fragment fragment, @NonNull final String targetUrl);

    /**
     * itemId is a primitive long, so callers must pass some number even when only the string ids
     * apply.
     */
    void toProductDetailActivity(@Nullable String productId, @Nullable String vendorItemId, long itemId, @Nullable View sharedElement);

    // Review Caption Image List 화면으로 이동
    void toReviewCaptionImageListActivity(List<ReviewCaptionImageVO> reviewCaptionImageVOList);

    /**
     * Opens at an int position within the given attachment list; neither argument is annotated for
     * nullability.
     */
    void toCaptionImageDetailActivity(int position, List<ReviewAttachmentInfoVO> attachmentInfoList);

    /**
     * 로그인 후 자동으로 도움이 돼요요청을 다시 시도함.
     */
    void toHelpfulLoginActivity(String returnUrl, boolean reloadLatest);

    void toImageDetailActivity(List<Uri> data, List<String> extra, int position);
    /**
     * @param imageUrl 이미지 주소.
     */
    void toImageDetailActivity(String imageUrl);
    /**
     * This third overload takes a single Uri, next to the String URL form above and the list form.
     */
    void toImageDetailActivity(Uri data);

    /**
     * muteState is a String rather than a boolean, so the values it accepts are set by the
     * implementation.
     */
    void toReviewMediaSimplePlayerActivity(String productId, boolean autoPlay, String muteState);
    /**
     * There are two write entry points: one takes a ReviewProductVO, and the other takes separate
     * spaceType, productId and source strings.
     */
    void toReviewWriteActivity(ReviewProductVO reviewContentVO);
    void toReviewWriteActivity(String spaceType, String productId, String source);
    /**
     * One of three modify entry points; the others are keyed by productId with reviewId, or by
     * productId with vendorItemId and a forResult flag.
     */
    void toReviewModifyActivity(ReviewProductVO reviewContentVO);

    void toReviewModifyActivity(String productId, String reviewId, boolean hasVideo, String spaceType);
    /**
     * All four arguments are nullable strings, so the detail screen can be requested with partial
     * information.
     */
    void toReviewDetailActivity(@Nullable String reviewId, @Nullable String productId, @Nullable String spaceType, @Nullable String source);
    void toReviewHomeActivity(); // 상품평홈으로
    void toReviewAlarmHistoryActivity();

    // CS Form 화면으로 상품 정보 넘기기
    void toCustomerFeedbackActivity(int urlExtraPath, @Nullable Long productId, @Nullable Long vendorItemId, @Nullable Long itemType, @Nullable String imsChannelCode, @Nullable String originalSource, @Nullable String landingUrl);
    /**
     * In this string form only productId is required, while the overload above takes boxed Longs,
     * an int urlExtraPath and a landingUrl.
     */
    void toCustomerFeedbackActivity(@NonNull String productId, @Nullable String vendorItemId, @Nullable String itemType, @Nullable String imsChannelCode, @Nullable String originalSource);
    /**
     * This edit variant is keyed by a required feedbackId rather than by a product.
     */
    void toCustomerFeedbackActivityForEdit(@NonNull String feedbackId, @Nullable String productId, @Nullable String vendorItemId, @Nullable String imsChannelCode, @Nullable String originalSource);

    /** 리뷰쓰기 화면으로 이동. */
    void toReviewContentInputActivity(@Nullable final String productId, @Nullable final WriteTemplateVO writeTemplateVO);
    /**
     * requestPosition is a primitive int and is always supplied, while the template list and the
     * disclaimer may be null.
     */
    void toReviewSmartAttachImageActivity(@Nullable final List<AttachmentTemplateVO> attachmentTemplateList, final int requestPosition, @Nullable final AttachmentDisclaimerVO disclaimer);

    /**
     * There are three overloads: no arguments, a review count with a photo Uri, or a selected tab
     * index.
     */
    void toMyReviewerActivity();

    void toMyReviewerActivity(int reviewCount, Uri photoUrl);

    void toMyReviewerActivity(final int selectedTab);
    void toReviewerRankActivity();

    // 리뷰어 페이지
    void toReviewerPageActivityV2(@Nullable String reviewerId, @Nullable Long productId, @Nullable Long vendorItemId, @Nullable Long sellerId, @Nullable Long reviewId, boolean isBestContent);
    /**
     * This second V2 form drops sellerId, adds a Theme and a nullable warningCode, and both forms
     * end with the isBestContent flag.
     */
    void toReviewerPageActivityV2(@Nullable String reviewerId, @Nullable Long productId, @Nullable Long vendorItemId, @Nullable Theme theme, @Nullable Long reviewId, @Nullable Long warningCode, boolean isBestContent);

    /**
     * The two non-V2 entry points take either string ids with a Theme, or a senderId and a
     * referrer.
     */
    void toReviewerPageActivity(@Nullable final String reviewerId, @Nullable final String productId, @Nullable Theme theme);

    void toReviewerPageActivity(String senderId, String referrer);

    // 리뷰 리스트로 이동
    void toReviewListActivity(ReviewProductIdInfoVO productIdInfo);
    /**
     * Same as the single-argument form, but with an explicit Activity to start from.
     */
    void toReviewListActivity(Activity activity, ReviewProductIdInfoVO productIdInfo);

    // WEB VIEW 에 해당 Reource 로딩
    void toReviewWebViewActivity(@Nullable String url, @Nullable String title, @Nullable List<NameValuePair> extraVars, @Nullable Theme theme);

    /**
     * These forms take a requestCode for a result, optionally with a method string, or with extra
     * name-value pairs and a Theme.
     */
    void toReviewWebViewActivity(String destinationUrl, String fullURL, int requestCode);
    void toReviewWebViewActivity(String destinationUrl, String fullURL, String method, int requestCode);
    void toReviewWebViewActivity(@Nullable String destinationUrl, @Nullable String fullURL, @Nullable List<NameValuePair> extraVars, final int requestCode, @Nullable Theme theme);


    /**
     * Takes senderId as a primitive long, unlike the String senderId in toReviewerPageActivity.
     */
    void toReviewProductActivity(long senderId);

    /**
     * Only this modify overload has a forResult flag, and every argument except the two booleans
     * may be null.
     */
    void toReviewModifyActivity(@Nullable final String productId, @Nullable final String vendorItemId, boolean hasVideo, @Nullable final String source, boolean forResult);

    // 이미지 피드 화면으로 이동
    void toImageFeedActivity(List<ReviewImageAttachmentInfoVO> imageAttachmentInfoList, int position);
    /**
     * The extended form adds a primitive reviewId plus nullable isBest and rankType strings.
     */
    void toImageFeedActivity(@Nullable List<ReviewImageAttachmentInfoVO> imageAttachmentInfoList, int position, long reviewId, @Nullable String isBest, @Nullable String rankType);

    // 상품평 이미지 갤러리 화면으로 이동.
    void toReviewImageGalleryActivity(String reviewId);
    /**
     * Every argument here may be null, including the Theme, while the short form above takes only
     * a reviewId.
     */
    void toReviewImageGalleryActivity(@Nullable String reviewId, @Nullable String vendorItemId, @Nullable String orderSeq, @Nullable String templateId, @Nullable String willRateGuide, @Nullable String existRateGuide, @Nullable String reviewerNo, @Nullable String addNewImageTitle, @Nullable String addNewImageRecoText, @Nullable Theme theme);

    /**
     * Its ids, rating and reviewTimes are primitive longs and thumbnailUrl is required, so each of
     * these must be supplied.
     */
    void toMediaViewerActivity(int type, long productId, long reviewId, @Nullable String reviewContent, long reviewerId, long rating, long reviewTimes, @NonNull String thumbnailUrl, @Nullable String videoUrl, @Nullable String viewType, @Nullable String splitResource, @Nullable String orderId, @Nullable Theme theme);

    /**
     * rdsList must be a non-null ArrayList of Parcelable, a type that Android can carry inside an
     * Intent.
     */
    void toMediaGalleryDetailActivity(int currentMediaPosition, @NonNull ArrayList<Parcelable> rdsList, @Nullable String reviewId, @Nullable String firstTab, @Nullable String secondTab);
    /**
     * This alternate form takes a single attached-image object and an onBackPress flag.
     */
    void toMediaGalleryDetailActivity(ReviewAttachedImageInfoVO reviewAttachedImageInfoVO, boolean onBackPress);

    /**
     * Takes the same arguments as the list form of toMediaGalleryDetailActivity.
     */
    void toTimelinePlayer(int currentMediaPosition, @NonNull ArrayList<Parcelable> rdsList, @Nullable String reviewId, @Nullable String firstTab, @Nullable String secondTab);

    /**
     * Only updateReviewContentButtonList is non-null; reviewId, productId, reviewContentType,
     * position, tabType and isOn are primitives, and the rest may be null.
     */
    void toMediaViewerActivityFromGallery(@Nullable List<ReviewContentVO> rdsList, @Nullable String currentMediaTitle, @Nullable String currentMediaSubTitle, long reviewId, long productId, @Nullable String currentMediaThumbnailUrl, int reviewContentType, int position, @Nullable String orderId, @Nullable String viewType, @Nullable String splitResource, @NonNull List<ContainerButtonVO> updateReviewContentButtonList, @Nullable UDynamicLayoutVO helpfulExpandContentActionDynamic, @Nullable String videoPlayUrl, @Nullable Theme theme, int tabType, boolean isOn, @Nullable Long reviewerProfileId);

    /**
     * currentDuration is a primitive long, so a duration value always accompanies the taken video
     * state.
     */
    void toMediaFullScreenPlayerActivity(Uri data, boolean isPortrait, ReviewVideoStateVO takenVideoState, long currentDuration);

    /**
     * Receives its payload as one string rather than as a Bundle.
     */
    void toCoupangDetailActivity(String bundleData);

    /**
     * The tab is required, while the dialog data, URL and login source may each be null.
     */
    void toMyCoupangReviewActivity(@NonNull final ReviewConstants.MyCoupangReviewTab tab, @Nullable ReviewImageDialogVO reviewImageDialogVO, @Nullable String url, @Nullable String loginSource);

    /**
     * Takes the Activity explicitly, plus a path string and start and end times as primitive
     * longs.
     */
    void toVideoEditorToReEdit(Activity activity, String pathFromActivityResult, long startTime, long endTime);

    /**
     * Returns a wildcard Class object, so callers get no compile-time check of which activity type
     * it names.
     */
    Class<?> getReviewListMvpActivityClassForLegacy();

    /**
     * This method and the next have identical nullable notification id and action URL parameters.
     */
    void toSellerReviewNotificationDetailActivity(@Nullable String notificationId, @Nullable String actionUrl);
    void toProductReviewNotificationDetailActivity(@Nullable String notificationId, @Nullable String actionUrl);

    /**
     * Unlike toMediaFullScreenPlayerActivity, which takes a ReviewVideoStateVO, this passes
     * takenVideoState as a String.
     */
    void toVideoEditor(Activity activity, String takenVideoState);

    void toBestReviewActivity();
}
