/*
 * Turns review-feature navigation requests into Android intents and launches them, mostly from the
 * activity held by the base navigator and, for some logins, from its fragment. Most methods guard
 * against empty input, fill a remote intent builder (fresh from an injected provider or a static
 * factory), then call start or startForResult with a fixed request code that the caller must match
 * in its result handling. Image feeds and gallery media travel through the FeedImageListTransfer
 * singleton, which is filled before the target activity starts. The two video-streaming entry
 * points first show a data-charge dialog when the device is off wifi.
 */
package com.telvilia.mobile.domain.review.presentation.navigation.landing;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.telvilia.front.datamodel.common.definition.protocol.UDynamicLayoutVO;
import com.telvilia.mobile.common.account.DeviceUser;
import com.telvilia.mobile.common.domainmodel.product.dispatch.extra.ExtraDTO;
import com.telvilia.mobile.common.landing.GlobalDispatcher;
import com.telvilia.mobile.common.landing.intentbuilder.ContributionIntentBuilder;
import com.telvilia.mobile.common.module.MemberManager;
import com.telvilia.mobile.common.mornitoring.referrer.ReferrerStore;
import com.telvilia.mobile.common.network.CoupangNetwork;
import com.telvilia.mobile.commonui.R;
import com.telvilia.mobile.commonui.video.deeplink.FullScreenVideoRemoteIntentBuilder;
import com.telvilia.mobile.domain.checkout.common.deeplink.PurchaseRemoteIntentBuilder;
import com.telvilia.mobile.domain.review.common.ReviewConstants;
import com.telvilia.mobile.domain.review.common.deeplink.ImageDetailRemoteIntentBuilder;
import com.telvilia.mobile.domain.review.common.deeplink.ReviewListRemoteIntentBuilder;
import com.telvilia.mobile.domain.review.common.model.dto.AttachmentDisclaimerVO;
import com.telvilia.mobile.domain.review.common.model.dto.ReviewAttachedImageInfoVO;
import com.telvilia.mobile.domain.review.common.model.dto.ReviewContentVO;
import com.telvilia.mobile.domain.review.common.model.dto.ReviewImageDialogVO;
import com.telvilia.mobile.domain.review.common.model.dto.ReviewProductIdInfoVO;
import com.telvilia.mobile.domain.review.common.model.dto.ReviewProductVO;
import com.telvilia.mobile.domain.review.common.model.dto.ReviewVideoStateVO;
import com.telvilia.mobile.domain.review.common.model.dto.WriteTemplateVO;
import com.telvilia.mobile.domain.review.common.module.ReviewNavigator;
import com.telvilia.mobile.domain.review.data.file.ReviewVideoPlayerManager;
import com.telvilia.mobile.domain.review.monitoring.logger.ReviewDataUsageDialogLogInteractor;
import com.telvilia.mobile.domain.review.presentation.navigation.deeplink.BestReviewMvpRemoteIntentBuilder;
import com.telvilia.mobile.domain.review.presentation.navigation.deeplink.CoupangAdventurerRemoteIntentBuilder;
import com.telvilia.mobile.domain.review.presentation.navigation.deeplink.CustomerFeedbackRemoteIntentBuilder;
import com.telvilia.mobile.domain.review.presentation.navigation.deeplink.MyCoupangReviewRemoteIntentBuilder;
import com.telvilia.mobile.domain.review.presentation.navigation.deeplink.ProductReviewNotificationDetailRemoteIntentBuilder;
import com.telvilia.mobile.domain.review.presentation.navigation.deeplink.ReviewAlarmHistoryRemoteIntentBuilder;
import com.telvilia.mobile.domain.review.presentation.navigation.deeplink.ReviewDetailRemoteIntentBuilder;
import com.telvilia.mobile.domain.review.presentation.navigation.deeplink.ReviewImageGalleryRemoteIntentBuilder;
import com.telvilia.mobile.domain.review.presentation.navigation.deeplink.ReviewLoungeMvpRemoteIntentBuilder;
import com.telvilia.mobile.domain.review.presentation.navigation.deeplink.ReviewMediaRemoteIntentBuilder;
import com.telvilia.mobile.domain.review.presentation.navigation.deeplink.ReviewVendorItemSelectionRemoteIntentBuilder;
import com.telvilia.mobile.domain.review.presentation.navigation.deeplink.ReviewWriteRemoteIntentBuilder;
import com.telvilia.mobile.domain.review.presentation.navigation.deeplink.ReviewableProductListMvpRemoteIntentBuilder;
import com.telvilia.mobile.domain.review.presentation.navigation.deeplink.ReviewerPageRemoteIntentBuilder;
import com.telvilia.mobile.domain.review.presentation.navigation.deeplink.ReviewerRankMvpRemoteIntentBuilder;
import com.telvilia.mobile.domain.review.presentation.navigation.deeplink.SellerReviewNotificationDetailRemoteIntentBuilder;
import com.telvilia.mobile.domain.review.presentation.view.activity.CaptionImagePagerActivity;
import com.telvilia.mobile.domain.review.presentation.view.activity.MyCoupangReviewActivity;
import com.telvilia.mobile.domain.review.presentation.view.activity.ReviewCaptionImageListActivity;
import com.telvilia.mobile.domain.review.presentation.view.activity.ReviewContentInputActivity;
import com.telvilia.mobile.domain.review.presentation.view.activity.ReviewGalleryPlayerActivity;
import com.telvilia.mobile.domain.review.presentation.view.activity.ReviewListActivity;
import com.telvilia.mobile.domain.review.presentation.view.activity.ReviewSmartAttachImageActivity;
import com.telvilia.mobile.domain.review.presentation.view.activity.ReviewWebViewActivity;
import com.telvilia.mobile.domain.review.presentation.view.fragment.ReviewImageFeedActivity;
import com.telvilia.mobile.domain.review.presentation.view.fragment.VideoEditorActivity;
import com.telvilia.mobile.domain.review.presentation.view.widget.listener.ReviewFullscreenPlayerCallback;
import com.telvilia.mobile.domain.review.presentation.view.widget.popup.SingleMessageTwoButtonSimpleDialog;
import com.telvilia.mobile.domain.review.util.FeedImageListTransfer;
import com.telvilia.mobile.domain.review.util.ReviewCommon;
import com.telvilia.mobile.domain.sdp.interfaces.deeplink.ProductDetailPageDispatcher;
import com.telvilia.mobile.domain.sdp.interfaces.deeplink.SdpRemoteIntentBuilder;
import com.telvilia.mobile.foundation.util.BasicNameValuePair;
import com.telvilia.mobile.foundation.util.CollectionUtil;
import com.telvilia.mobile.foundation.util.StringUtil;
import com.telvilia.mobile.foundation.util.URLEncodedUtils;
import com.telvilia.mobile.foundation.util.device.NetworkInfoUtil;
import com.telvilia.mobile.platform.member.service.dto.LoginParam;
import com.telvilia.mobile.platform.rds.theme.Theme;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import javax.inject.Provider;

/**
 * Implements every ReviewNavigator call by delegating to intent builders, dispatchers and the
 * member manager. The activity and fragment it launches from are inherited from
 * ReviewCommonNavigator, so they must be set there before any navigation method runs.
 */
public class ReviewActivityNavigator extends ReviewCommonNavigator implements ReviewNavigator {

    /**
     * Public so the caller of the full-screen player can recognise this code in its
     * activity-result callback.
     */
    public static final int FULL_SCREEN_VIDEO_REQUEST_CODE = 42;

    private final DeviceUser deviceUser;
    private final CoupangNetwork coupangNetwork;
    private final GlobalDispatcher globalDispatcher;

    /**
     * Providers are used instead of builder instances so each navigation call gets a builder from
     * get() rather than reusing state filled in by an earlier call.
     */
    private final Provider<ImageDetailRemoteIntentBuilder> imageDetailIntentBuilderProvider;
    /**
     * Records which button the user picks in the data-charge dialog shown before streaming video
     * off wifi.
     */
    private final ReviewDataUsageDialogLogInteractor dataUsageDialogLogInteractor;
    private final Provider<SdpRemoteIntentBuilder> sdpIntentBuilderProvider;
    private final Provider<ReviewListRemoteIntentBuilder> reviewListIntentBuilderProvider;
    private final Provider<PurchaseRemoteIntentBuilder> purchaseIntentBuilderProvider;
    private final ProductDetailPageDispatcher productDetailPageDispatcher;
    private final MemberManager memberManager;

    /**
     * Stores the injected collaborators. The referrer store is not kept as a field; it is used
     * only to build the data-usage dialog logger.
     */
    public ReviewActivityNavigator(DeviceUser deviceUser,
                                   CoupangNetwork coupangNetwork,
                                   GlobalDispatcher globalDispatcher,
                                   ReferrerStore referrerStore,
                                   Provider<ReviewListRemoteIntentBuilder> reviewListIntentBuilderProvider,
                                   Provider<ImageDetailRemoteIntentBuilder> imageDetailIntentBuilderProvider,
                                   ProductDetailPageDispatcher productDetailPageDispatcher,
                                   Provider<SdpRemoteIntentBuilder> sdpIntentBuilderProvider,
                                   Provider<PurchaseRemoteIntentBuilder> purchaseIntentBuilderProvider,
                                   MemberManager memberManager) {
        this.deviceUser = deviceUser;
        this.coupangNetwork = coupangNetwork;
        this.globalDispatcher = globalDispatcher;
        this.reviewListIntentBuilderProvider = reviewListIntentBuilderProvider;
        this.imageDetailIntentBuilderProvider = imageDetailIntentBuilderProvider;
        // The logger is built here from the referrer store, not injected, so it lives exactly as
        // long as this navigator.
        this.dataUsageDialogLogInteractor = new ReviewDataUsageDialogLogInteractor(referrerStore);
        this.productDetailPageDispatcher = productDetailPageDispatcher;
        this.sdpIntentBuilderProvider = sdpIntentBuilderProvider;
        this.purchaseIntentBuilderProvider = purchaseIntentBuilderProvider;
        this.memberManager = memberManager;
    }

    /**
     * Copies every field of the product info VO into a review-list builder, turning the product
     * and review-category ids into strings with String.valueOf and deriving the rating-only flag
     * through ReviewCommon. Both review-list overloads share this, so a new list parameter needs
     * to be added only here.
     */
    private ReviewListRemoteIntentBuilder buildReviewListIntentBuilder(ReviewProductIdInfoVO productIdInfoVO) {
        return reviewListIntentBuilderProvider.get()
                .productId(String.valueOf(productIdInfoVO.getProductId()))
                .vendorId(productIdInfoVO.getVendorId())
                .isSurveyAvailable(productIdInfoVO.isSurveyAvailable())
                .isRatingOnly(ReviewCommon.isRatingOnly(productIdInfoVO))
                .reviewCategoryId(String.valueOf(productIdInfoVO.getReviewCategoryId()))
                .isDdp(productIdInfoVO.isDDP())
                .isPopUp(productIdInfoVO.isPopUp())
                .roleCode(productIdInfoVO.getRoleCode())
                .isSizeReviewShown(productIdInfoVO.isSizeReviewShown())
                .vendorItemId(productIdInfoVO.getVendorItemId())
                .optionAmount(productIdInfoVO.getOptionAmount())
                .sdpVisitKey(productIdInfoVO.getSdpVisitKey())
                .sortBy(productIdInfoVO.getSortBy())
                .reviewExtraParams(productIdInfoVO.getReviewExtraParams())
                .searchQuery(productIdInfoVO.getSearchQuery())
                .theme(productIdInfoVO.getTheme())
                .hideGNB(productIdInfoVO.isHideGNB())
                .reviewWritableStyle(productIdInfoVO.getReviewWritableStyle())
                .llmKeywordId(productIdInfoVO.getLlmKeywordId())
                .reviewId(productIdInfoVO.getReviewId())
                .itemId(productIdInfoVO.getItemId());
    }

    // Logs in from the fragment when requested and available, otherwise from the activity
    private void loginWithBackType(String backType, Bundle bundle, boolean fromFragment) {
        // The back type is written into the caller's bundle, which is changed in place, so the
        // login screen gets it alongside any extras already there, such as the review id. The
        // login uses CLEAR_TOP and request code 7, the same code as the other login paths.
        bundle.putString("back_type", backType);
        LoginParam loginParam = new LoginParam.Builder()
                .setIntentFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                .setParams(bundle)
                .build();
        if (fromFragment && this.fragment != null) {
            memberManager.login(this.fragment, loginParam, 7);
            return;
        }
        memberManager.login(activity, loginParam, 7);
    }

    /**
     * Forwards to the base activity; the dialog callbacks below call this to open the wifi
     * settings screen.
     */
    @Override
    public void startActivity(Intent intent) {
        activity.startActivity(intent);
    }

    /**
     * A negative request code, as passed by the themed web-view overload, makes the platform start
     * the activity without sending a result back.
     */
    @Override
    public void startActivityForResult(Intent intent, int requestCode) {
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * A null URI is ignored; otherwise it is wrapped as a one-item URI list at position 0 for the
     * list-based viewer.
     */
    @Override
    public void toImageDetailActivity(Uri photoUri) {
        if (photoUri == null) {
            return;
        }
        List<Uri> photoUris = new ArrayList<>();
        photoUris.add(photoUri);
        toImageDetailActivity(photoUris, null, 0);
    }

    /**
     * Opens the image viewer with local URIs and remote URLs, which may both be present; each
     * non-empty list is copied into a new ArrayList before it goes to the builder.
     */
    @Override
    public void toImageDetailActivity(List<Uri> photoUri, List<String> photoUrl, int position) {
        // Returns silently when both lists are empty or the position is negative.
        if ((CollectionUtil.isEmpty(photoUri) && CollectionUtil.isEmpty(photoUrl)) || position < 0) {
            return;
        }

        ImageDetailRemoteIntentBuilder imageViewerBuilder = imageDetailIntentBuilderProvider.get()
                .position(position);
        if (CollectionUtil.isNotEmpty(photoUri)) {
            imageViewerBuilder.imageUriList(new ArrayList<>(photoUri));
        }
        if (CollectionUtil.isNotEmpty(photoUrl)) {
            imageViewerBuilder.imageUrlList(new ArrayList<>(photoUrl));
        }
        // Page dots are shown only when the two lists hold at most 15 images in total; for
        // example, 10 URIs plus 6 URLs make 16, so the dots are turned off.
        imageViewerBuilder.dotEnable(
                (CollectionUtil.isEmpty(photoUri) ? 0 : photoUri.size())
                        + (CollectionUtil.isEmpty(photoUrl) ? 0 : photoUrl.size()) <= 15)
                .closeButtonEnable(false);

        // The viewer starts only if the provided builder is a ContributionIntentBuilder; any other
        // implementation makes this call do nothing.
        if (imageViewerBuilder instanceof ContributionIntentBuilder) {
            ((ContributionIntentBuilder) imageViewerBuilder).start(activity);
        }
    }

    /**
     * Delegates with a null back type, which is still written into the bundle under back_type.
     */
    @Override
    public void toLoginActivity() {
        toLoginActivity(null);
    }

    /**
     * Logs in from the base activity with CLEAR_TOP and request code 7, so the result comes back
     * to that activity.
     */
    @Override
    public void toLoginActivity(String backType) {
        Bundle bundle = new Bundle();
        bundle.putString("back_type", backType);
        LoginParam loginParam = new LoginParam.Builder()
                .setParams(bundle)
                .setIntentFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                .build();
        memberManager.login(activity, loginParam, 7);
    }

    /**
     * Same as the activity login, but the given fragment launches it, so the fragment receives the
     * request code 7 result.
     */
    @Override
    public void toLoginActivity(Fragment fragment, String backType) {
        Bundle bundle = new Bundle();
        bundle.putString("back_type", backType);
        LoginParam loginParam = new LoginParam.Builder()
                .setParams(bundle)
                .setIntentFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                .build();
        memberManager.login(fragment, loginParam, 7);
    }

    /**
     * Uses the fragment held by the base navigator rather than a parameter, so that field must be
     * set before this is called.
     */
    @Override
    public void toLoginActivityFromFragment(String backType) {
        Bundle bundle = new Bundle();
        bundle.putString("back_type", backType);
        LoginParam loginParam = new LoginParam.Builder()
                .setParams(bundle)
                .setIntentFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                .build();
        memberManager.login(fragment, loginParam, 7);
    }

    /**
     * Carries the review id and the useful flag so the helpful vote can be resumed after login.
     * The back type is fixed to HELPFUL and, unlike the other logins, no CLEAR_TOP flag is set.
     */
    @Override
    public void toHelpfulLoginActivity(String reviewId, boolean useful) {
        Bundle bundle = new Bundle();
        bundle.putString("reviewId", reviewId);
        bundle.putBoolean("useful", useful);
        bundle.putString("back_type", "HELPFUL");
        LoginParam loginParam = new LoginParam.Builder()
                .setParams(bundle)
                .build();
        memberManager.login(activity, loginParam, 7);
    }

    /**
     * Always launches from the activity; the three-argument overload can choose the fragment
     * instead.
     */
    @Override
    public void toLoginActivity(String backType, String reviewId) {
        toLoginActivity(backType, reviewId, false);
    }

    /**
     * Puts the review id in a new bundle and hands it on; loginWithBackType adds the back type and
     * picks the launching component.
     */
    @Override
    public void toLoginActivity(String backType, String reviewId, boolean fromFragment) {
        Bundle bundle = new Bundle();
        bundle.putString("reviewId", reviewId);
        loginWithBackType(backType, bundle, fromFragment);
    }

    /**
     * Starts the review list from the base activity with request code 0, so a result is still
     * returned.
     */
    @Override
    public void toReviewListActivity(ReviewProductIdInfoVO productIdInfoVO) {
        buildReviewListIntentBuilder(productIdInfoVO)
                .startForResult(activity, 0);
    }

    /**
     * Same list launch, but from the activity passed in, which gets the request code 0 result
     * instead of the base activity.
     */
    @Override
    public void toReviewListActivity(Activity activity, ReviewProductIdInfoVO productIdInfoVO) {
        buildReviewListIntentBuilder(productIdInfoVO)
                .startForResult(activity, 0);
    }

    /**
     * Exposes the list activity class so other code can refer to it, for example to build an
     * intent for it directly.
     */
    @Override
    public Class getReviewListMvpActivityClassForLegacy() {
        return ReviewListActivity.class;
    }

    /**
     * Delegates with startMediaFragment false, so the editor opens without going to the media
     * attachment step.
     */
    @Override
    public void toReviewModifyActivity(String sdpVisitKey, String reviewId,
                                       boolean isFromMyCoupang, String source) {
        toReviewModifyActivity(sdpVisitKey, reviewId, isFromMyCoupang, source, false);
    }

    /**
     * Opens the review editor in modify mode with the survey enabled, using request code 2; the
     * write flow uses code 1, so callers can tell the two results apart.
     */
    @Override
    public void toReviewModifyActivity(String sdpVisitKey, String reviewId,
                                       boolean isFromMyCoupang, String source,
                                       boolean startMediaFragment) {
        ReviewWriteRemoteIntentBuilder.create()
                .setProductId(sdpVisitKey)
                .setReviewId(reviewId)
                .setVendorItemId(source)
                .setWriteMode(ReviewConstants.ReviewWriteMode.MODE_MODIFY)
                .setSurveyAvailable(true)
                .setFromMyCoupang(isFromMyCoupang)
                .setAttachMedia(startMediaFragment)
                .startForResult(activity, 2);
    }

    /**
     * Modify mode driven by a whole product VO instead of separate ids, also with request code 2.
     */
    @Override
    public void toReviewModifyActivity(ReviewProductVO product) {
        ReviewWriteRemoteIntentBuilder.create()
                .setReviewProduct(product)
                .setWriteMode(ReviewConstants.ReviewWriteMode.MODE_MODIFY)
                .setSurveyAvailable(true)
                .startForResult(activity, 2);
    }

    /**
     * Opens checkout on the given web URL with a title from the common UI resources and type
     * direct. CLEAR_TOP removes activities stacked above an existing checkout screen.
     */
    @Override
    public void toProductCheckoutActivity(String webUrl) {
        purchaseIntentBuilderProvider.get()
                .setWebUrl(webUrl)
                .setAtTitle(activity.getString(R.string.title_text_14))
                .setType("direct")
                .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                .start(activity);
    }

    /**
     * Opens the product page by product id with source type review. Returns without navigating
     * when the id is empty.
     */
    @Override
    public void toProductDetailActivity(String productId, long vendorItemPackageId, View imgView) {
        if (StringUtil.isEmpty(productId)) {
            return;
        }

        SdpRemoteIntentBuilder builder = sdpIntentBuilderProvider.get()
                .from(productId)
                .setSourceType("review")
                .setClickedView(imgView);
        // The package id is sent only when positive, so 0 or -1 leaves it out of the intent.
        if (vendorItemPackageId > 0) {
            builder.setVendorItemPackageId(String.valueOf(vendorItemPackageId));
        }
        builder.start(activity);
    }

    /**
     * Goes through the product detail dispatcher when a display item is given. An empty display
     * item falls back to the plain overload above, so both paths keep the same empty-id check.
     */
    @Override
    public void toProductDetailActivity(String displayItem, String productId, long vendorItemPackageId, View imgView) {
        if (StringUtil.isEmpty(productId)) {
            return;
        }

        if (StringUtil.isEmpty(displayItem)) {
            toProductDetailActivity(productId, vendorItemPackageId, imgView);
            return;
        }

        // The source type and clicked view go into an ExtraDTO because the dispatcher takes extras
        // in that form rather than as builder calls.
        ExtraDTO.Builder builder = new ExtraDTO.Builder()
                .withSourceType("review")
                .withClickedView(imgView);

        if(vendorItemPackageId > 0) {
            builder.withVendorItemPackageId(String.valueOf(vendorItemPackageId));
        }

        ExtraDTO extraDTO = builder.build();
        productDetailPageDispatcher.moveToDetailByProductId(activity, displayItem, productId, extraDTO);
    }

    /**
     * Builds a product map from the review content, adding only keys that carry data: ids and
     * price when positive, image path and name when non-empty. For example, productId 123, itemId
     * 0 and price 15900 give {id=123, salePrice=15900}.
     */
    @Override
    public void toProductDetailActivity(ReviewContentVO reviewContentVO, View imgView) {
        if (reviewContentVO == null) {
            return;
        }

        // A HashMap is enough because the receiver looks values up by key, so entry order does not
        // matter.
        Map<String, String> product = new HashMap<>();
        if (reviewContentVO.getProductId() > 0) {
            product.put("id", String.valueOf(reviewContentVO.getProductId()));
        }

        if (reviewContentVO.getItemId() > 0) {
            product.put("itemId", String.valueOf(reviewContentVO.getItemId()));
        }

        if (reviewContentVO.getVendorItemId() > 0) {
            product.put("vendorItemId", String.valueOf(reviewContentVO.getVendorItemId()));
        }

        if (StringUtil.isNotEmpty(reviewContentVO.getItemImagePath())) {
            product.put("thumbnailSquare", reviewContentVO.getItemImagePath());
        }

        if (StringUtil.isNotEmpty(reviewContentVO.getItemName())) {
            product.put("title", reviewContentVO.getItemName());
        }

        if (reviewContentVO.getPrice() > 0) {
            product.put("salePrice", String.valueOf(reviewContentVO.getPrice()));
        }

        // Unlike the string-id overload, this one does not check whether the map is empty, so
        // content with no usable fields still starts the product page with an empty map.
        sdpIntentBuilderProvider.get()
                .from(product)
                .setSourceType("review")
                .setClickedView(imgView)
                .start(activity);
    }

    /**
     * Display-item variant of the content overload. An empty display item falls back to it,
     * otherwise the same product map is built and sent through the dispatcher.
     */
    @Override
    public void toProductDetailActivity(String displayItem, ReviewContentVO reviewContentVO, View imgView) {
        if (reviewContentVO == null) {
            return;
        }

        if (StringUtil.isEmpty(displayItem)) {
            toProductDetailActivity(reviewContentVO, imgView);
            return;
        }

        Map<String, String> product = new HashMap<>();
        if (reviewContentVO.getProductId() > 0) {
            product.put("id", String.valueOf(reviewContentVO.getProductId()));
        }

        if (reviewContentVO.getItemId() > 0) {
            product.put("itemId", String.valueOf(reviewContentVO.getItemId()));
        }

        if (reviewContentVO.getVendorItemId() > 0) {
            product.put("vendorItemId", String.valueOf(reviewContentVO.getVendorItemId()));
        }

        if (StringUtil.isNotEmpty(reviewContentVO.getItemImagePath())) {
            product.put("thumbnailSquare", reviewContentVO.getItemImagePath());
        }

        if (StringUtil.isNotEmpty(reviewContentVO.getItemName())) {
            product.put("title", reviewContentVO.getItemName());
        }

        if (reviewContentVO.getPrice() > 0) {
            product.put("salePrice", String.valueOf(reviewContentVO.getPrice()));
        }

        ExtraDTO extraDTO = new ExtraDTO.Builder()
                .withSourceType("review")
                .withClickedView(imgView)
                .build();

        // The dispatcher receives the product id as text as well as the map, so its map-building
        // rules stay the same as in the overload above.
        productDetailPageDispatcher.moveToDetailByDisplayItem(activity, String.valueOf(reviewContentVO.getProductId()), product, displayItem, extraDTO);
    }

    /**
     * Returns when the visit key is empty. Only a null source type is replaced with review; an
     * empty string is passed through unchanged.
     */
    @Override
    public void toProductDetailActivity(String sdpVisitKey, String vendorItemId, String sourceType, String subSourceType) {
        if (StringUtil.isEmpty(sdpVisitKey)) {
            return;
        }

        sdpIntentBuilderProvider.get()
                .from(sdpVisitKey)
                .setSourceType(sourceType != null ? sourceType : "review")
                .setSubSourceType(subSourceType)
                .setVendorItemId(vendorItemId)
                .start(activity);
    }

    /**
     * Launches from the fragment's host activity with data sharing turned off. The visit key is
     * not checked for emptiness here.
     */
    @Override
    public void toProductDetailActivity(Fragment fragment, String sdpVisitKey) {
        sdpIntentBuilderProvider.get()
                .from(sdpVisitKey)
                .setSourceType("review")
                .setCanShareData(false)
                .start(fragment.getActivity());
    }

    /**
     * Opens the editor in new-review mode with the survey enabled and request code 1, passing the
     * product image path so the form can show it.
     */
    @Override
    public void toReviewWriteActivity(String sdpVisitKey, String productImagePath, String source) {
        ReviewWriteRemoteIntentBuilder.create()
                .setProductId(sdpVisitKey)
                .setVendorItemId(source)
                .setWriteMode(ReviewConstants.ReviewWriteMode.MODE_NEW)
                .setSurveyAvailable(true)
                .setProductImagePath(productImagePath)
                .startForResult(activity, 1);
    }

    /**
     * Product-VO variant of new-review mode; CLEAR_TOP removes activities stacked above an
     * existing editor. It uses the same request code 1.
     */
    @Override
    public void toReviewWriteActivity(ReviewProductVO product) {
        ReviewWriteRemoteIntentBuilder.create()
                .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                .setReviewProduct(product)
                .setWriteMode(ReviewConstants.ReviewWriteMode.MODE_NEW)
                .setSurveyAvailable(true)
                .startForResult(activity, 1);
    }

    /**
     * Passes an empty parameter list, so no query string is appended to the URL.
     */
    @Override
    public void toReviewWebViewActivity(String title, String webUrl, int requestCode) {
        toReviewWebViewActivity(title, webUrl, new ArrayList<>(), requestCode, null);
    }

    /**
     * Adds adventurerProductId as a query parameter only when it is non-empty. An empty URL
     * returns early, before the parameter list is built.
     */
    @Override
    public void toReviewWebViewActivity(String title, String webUrl, String adventurerProductId, int requestCode) {
        if (StringUtil.isEmpty(webUrl)) {
            return;
        }

        List<BasicNameValuePair> queryParams = new LinkedList<>();
        if (StringUtil.isNotEmpty(adventurerProductId)) {
            queryParams.add(new BasicNameValuePair("adventurerProductId", adventurerProductId));
        }
        toReviewWebViewActivity(title, webUrl, queryParams, requestCode, null);
    }

    /**
     * Passes request code -1, which makes startActivityForResult behave like a plain start, so no
     * result comes back.
     */
    @Override
    public void toReviewWebViewActivity(String title, String webUrl, List queryParams, Theme theme) {
        toReviewWebViewActivity(title, webUrl, queryParams, -1, theme);
    }

    /**
     * Builds the final URL, stores it with the title and theme in a bundle, and opens the in-app
     * web view.
     */
    @Override
    public void toReviewWebViewActivity(String title, String webUrl, List queryParams, int requestCode, Theme theme) {
        if (StringUtil.isEmpty(webUrl)) {
            return;
        }

        StringBuilder sb = new StringBuilder();
        // Relative paths are resolved against the review service host
        if (webUrl.startsWith("/")) {
            sb.append(this.coupangNetwork.getCoupangUrl().getReviewServiceUrl());
            sb.append(webUrl);

        } else {
            sb.append(webUrl);
        }
        // The query string is added only when there are parameters and the URL does not already
        // end with a question mark. For example, a path /guide with one pair becomes the review
        // service host, then /guide?, then the output of URLEncodedUtils.b for the pairs in utf-8.
        if (CollectionUtil.isNotEmpty(queryParams) && !webUrl.endsWith("?")) {
            sb.append("?");
            sb.append(URLEncodedUtils.b(queryParams, "utf-8"));
        }

        // A null theme is stored as a null serializable under the key theme.
        Bundle bundleParams = new Bundle();
        bundleParams.putString("web_url", sb.toString());
        bundleParams.putString("title", title);
        bundleParams.putSerializable("theme", theme);

        Intent intent = new Intent(activity, ReviewWebViewActivity.class);
        intent.putExtras(bundleParams);
        startActivityForResult(intent, requestCode);
    }

    /**
     * Opens the review image gallery with only the review id set; every other filter and the theme
     * are null.
     */
    @Override
    public void toReviewImageGalleryActivity(String reviewId) {
        toReviewImageGalleryActivity(reviewId, null, null, null, null,
                null, null, null, null, null);
    }

    /**
     * Forwards all arguments to the gallery builder and launches it with request code 8.
     */
    @Override
    public void toReviewImageGalleryActivity(String reviewId, String sdpVisitKey, String source, String type,
                                             String targetSourceType, String subSourceType, String searchQuery, String sortBy,
                                             String reviewExtraParams, Theme theme) {
        ReviewImageGalleryRemoteIntentBuilder.create()
                .setReviewId(reviewId)
                .setProductId(sdpVisitKey)
                .setVendorItemId(source)
                .setSdpVisitKey(type)
                .setSourceType(targetSourceType)
                .setSubSourceType(subSourceType)
                .setSearchKeyword(searchQuery)
                .setSortBy(sortBy)
                .setReviewExtraParams(reviewExtraParams)
                .setTheme(theme)
                .startForResult(activity, 8);
    }

    /**
     * Opens vendor item selection with request code 54 so the caller can read the chosen item from
     * the result.
     */
    @Override
    public void toVendorItemSelectionActivity(String productId, String source) {
        ReviewVendorItemSelectionRemoteIntentBuilder.create()
                .setProductId(productId)
                .setVendorId(source)
                .startForResult(activity, 54);
    }

    /**
     * Marks the detail as opened from the list and not from a push notification, with request code
     * 3.
     */
    @Override
    public void toReviewDetailActivity(String reviewId, String productId, String source,
                                       String sourceType) {
        ReviewDetailRemoteIntentBuilder.newBuilder()
                .setReviewId(reviewId)
                .setProductId(productId)
                .setVendorItemId(source)
                .setFromList(true)
                .setFromPush(false)
                .setSourceType(sourceType)
                .startForResult(activity, 3);
    }

    /**
     * Returns without navigating when viewType is empty; otherwise starts the reviewer page with
     * request code 9.
     */
    @Override
    public void toReviewerPageActivity(String sourceType, String viewType) {
        if (StringUtil.isEmpty(viewType)) {
            return;
        }

        ReviewerPageRemoteIntentBuilder.create()
                .setReviewerId(viewType)
                .setSourceType(sourceType)
                .startForResult(activity, 9);
    }

    /**
     * Same as the overload above but also passes a theme, with the same request code 9.
     */
    @Override
    public void toReviewerPageActivity(String sourceType, String viewType, Theme theme) {
        if (StringUtil.isEmpty(viewType)) {
            return;
        }

        ReviewerPageRemoteIntentBuilder.create()
                .setReviewerId(viewType)
                .setSourceType(sourceType)
                .setTheme(theme)
                .startForResult(activity, 9);
    }

    /**
     * Cursor-based reviewer page launch with no empty checks; null Long arguments are handed to
     * the builder unchanged. It also uses request code 9.
     */
    @Override
    public void toReviewerPageActivityV2(String sourceType, Long reviewId, Long preReviewId, Long vendorId, Long roleCode, boolean isSizeReviewShown) {
        ReviewerPageRemoteIntentBuilder.create()
                .setSourceType(sourceType)
                .setCursorId(reviewId)
                .setLastCursorId(preReviewId)
                .setFirstId(vendorId)
                .setLastId(roleCode)
                .setFilterFlag(isSizeReviewShown)
                .startForResult(activity, 9);
    }

    /**
     * Themed version of the cursor-based launch; the arguments go to the same setters as the
     * overload above.
     */
    @Override
    public void toReviewerPageActivityV2(String sourceType, Long reviewId, Long preReviewId, Theme theme, Long vendorId, Long roleCode, boolean isSizeReviewShown) {
        ReviewerPageRemoteIntentBuilder.create()
                .setSourceType(sourceType)
                .setCursorId(reviewId)
                .setLastCursorId(preReviewId)
                .setFirstId(vendorId)
                .setLastId(roleCode)
                .setFilterFlag(isSizeReviewShown)
                .setTheme(theme)
                .startForResult(activity, 9);
    }

    /**
     * Turns the numeric id into text with String.valueOf and opens the reviewable product list
     * with no vendor item or order filter.
     */
    @Override
    public void toReviewProductActivity(long productId) {
        toReviewableProductList(String.valueOf(productId), null, null);
    }

    /**
     * Sets only the values that are non-empty, so null or empty arguments leave those builder
     * fields unset. The list is started without waiting for a result.
     */
    private void toReviewableProductList(String sdpVisitKey, String source, String orderId) {
        ReviewableProductListMvpRemoteIntentBuilder.IntentBuilder intentBuilder = ReviewableProductListMvpRemoteIntentBuilder.create();
        if (StringUtil.isNotEmpty(orderId)) {
            intentBuilder.setOrderId(orderId);
        }
        if (StringUtil.isNotEmpty(sdpVisitKey)) {
            intentBuilder.setProductId(sdpVisitKey);
        }
        if (StringUtil.isNotEmpty(source)) {
            intentBuilder.setVendorItemId(source);
        }
        intentBuilder.start(activity);

    }

    /**
     * Delegates with no cursor data: lastId 0 and a null visit key and item id.
     */
    @Override
    public void toImageFeedActivity(List imageList, int imageIndex) {
        toImageFeedActivity(imageList, imageIndex, 0, null, null);
    }

    /**
     * The intent carries no extras. The image list, starting index and paging values are written
     * into the FeedImageListTransfer singleton before the activity starts, so they are in place
     * when it reads them.
     */
    @Override
    public void toImageFeedActivity(List imageList, int imageIndex, long lastId, String visitKey, String itemId) {
        // An empty list or negative index returns before the singleton is touched, so earlier
        // contents stay as they were.
        if (CollectionUtil.isEmpty(imageList) || imageIndex < 0) {
            return;
        }

        Intent intent = new Intent(activity, ReviewImageFeedActivity.class);
        FeedImageListTransfer.getInstance().updateImages(imageList, imageIndex);
        FeedImageListTransfer.getInstance().setTimestamp(lastId);
        FeedImageListTransfer.getInstance().setToken(visitKey);
        FeedImageListTransfer.getInstance().setCursor(itemId);
        activity.startActivity(intent);
    }

    /**
     * Wraps a single non-empty URL as a one-item URL list at position 0.
     */
    @Override
    public void toImageDetailActivity(String imgUrl) {
        if (StringUtil.isEmpty(imgUrl)) {
            return;
        }
        List<String> photoUrl = new ArrayList<>();
        photoUrl.add(imgUrl);
        toImageDetailActivity(null, photoUrl, 0);
    }

    /**
     * Passes the product id straight to the global dispatcher with no empty check.
     */
    @Override
    public void toCoupangDetailActivity(String productId) {
        globalDispatcher.moveToDetail(activity, productId);
    }

    /**
     * Opens the free-text input screen with the current text and template under request code 43.
     */
    @Override
    public void toReviewContentInputActivity(String content, WriteTemplateVO writeTemplate) {
        Intent intent = new Intent(activity, ReviewContentInputActivity.class);
        intent.putExtra("CONTENT", content);
        intent.putExtra("template", writeTemplate);
        if (writeTemplate != null) {
            // These values are typed loosely, so they are put in only when they are Serializable
            // at runtime. The instanceof check is also false for null, which leaves out absent
            // values.
            if (writeTemplate.getDetailContentGuideText() instanceof Serializable) {
                intent.putExtra("CONTENT_PLACE_HOLDER", (Serializable) writeTemplate.getDetailContentGuideText());
            }
            if (writeTemplate.getStyledTooltips() instanceof Serializable) {
                intent.putExtra("REVIEW_TOOL_TIPS", (Serializable) writeTemplate.getStyledTooltips());
            }
            if (writeTemplate.getDisclaimer() != null) {
                intent.putExtra("REVIEW_DISCLAIMER", writeTemplate.getDisclaimer());
            }
        }
        // Goes through this class's startActivityForResult, so the base activity receives code 43.
        startActivityForResult(intent, 43);
    }

    /**
     * Opens the feedback screen with CLEAR_TOP and request code 1, the same code the new-review
     * flow uses, so results from both arrive with code 1.
     */
    @Override
    public void toCustomerFeedbackActivity(String closeBehavior, String reviewId, String modifyTemplateUrl, String writeReviewFrom, String submitType) {
        CustomerFeedbackRemoteIntentBuilder.newBuilder()
                .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                .setCloseBehavior(closeBehavior)
                .setReviewId(reviewId)
                .setModifyTemplateUrl(modifyTemplateUrl)
                .setEntryPageName(writeReviewFrom)
                .setSubmitType(submitType)
                .startForResult(activity, 1);
    }

    /**
     * Identical to the overload above except for request code 64, which lets the caller tell edit
     * results apart.
     */
    @Override
    public void toCustomerFeedbackActivityForEdit(String closeBehavior, String reviewId, String modifyTemplateUrl, String writeReviewFrom, String submitType) {
        CustomerFeedbackRemoteIntentBuilder.newBuilder()
                .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                .setCloseBehavior(closeBehavior)
                .setReviewId(reviewId)
                .setModifyTemplateUrl(modifyTemplateUrl)
                .setEntryPageName(writeReviewFrom)
                .setSubmitType(submitType)
                .startForResult(activity, 64);
    }

    /**
     * Always uses the CLOSE behavior and skips the completion page. Each Long argument becomes
     * text with String.valueOf, while null stays null instead of becoming the word null. The
     * request code comes from the caller.
     */
    @Override
    public void toCustomerFeedbackActivity(int requestCode, Long updateTimelineId, Long vendorId, Long starRate, String writeReviewFrom, String editType, String submitType) {
        CustomerFeedbackRemoteIntentBuilder.newBuilder()
                .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                .setCloseBehavior(ReviewConstants.CloseBehavior.CLOSE.name())
                .setProductId(updateTimelineId != null ? String.valueOf(updateTimelineId) : null)
                .setReviewId(vendorId != null ? String.valueOf(vendorId) : null)
                .setVendorItemId(starRate != null ? String.valueOf(starRate) : null)
                .setSkipCompletionPage(true)
                .setOrderId(writeReviewFrom)
                .setWriteReviewFrom(editType)
                .setModifyTemplateUrl(submitType)
                .startForResult(activity, requestCode);
    }

    /**
     * Plain start of the review home screen; no result is expected.
     */
    @Override
    public void toReviewHomeActivity() {
        ReviewLoungeMvpRemoteIntentBuilder.create()
                .start(activity);
    }

    /**
     * REORDER_TO_FRONT brings an existing best-review activity forward instead of stacking a
     * second one.
     */
    @Override
    public void toBestReviewActivity() {
        BestReviewMvpRemoteIntentBuilder.newBuilder()
                .addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT)
                .start(activity);
    }

    /**
     * Opens the user's review screen on its default tab.
     */
    @Override
    public void toMyReviewerActivity() {
        MyCoupangReviewActivity.newIntentBuilder()
                .start(activity);
    }

    /**
     * CLEAR_TOP removes screens stacked above an existing instance before the chosen tab is shown.
     */
    @Override
    public void toMyReviewerActivity(int selectedTab) {
        MyCoupangReviewActivity.newIntentBuilder()
                .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                .setTab(selectedTab)
                .start(activity);
    }

    /**
     * Reads the videoUpload query parameter from the given URI and passes it on, so the URI must
     * be non-null; a missing parameter comes through as null.
     */
    @Override
    public void toMyReviewerActivity(int selectedTab, Uri reviewImagePopUp) {
        MyCoupangReviewActivity.newIntentBuilder()
                .setTab(selectedTab)
                .setReviewVideoUploaded(reviewImagePopUp.getQueryParameter("videoUpload"))
                .start(activity);
    }

    /**
     * Opens the user's review screen on a tab with an optional image popup, a score text and an
     * upload flag, with CLEAR_TOP.
     */
    @Override
    public void toMyCoupangReviewActivity(ReviewConstants.MyCoupangReviewTab reviewTab,
                                          ReviewImageDialogVO reviewImageDialogVO,
                                          String gainedScoreText,
                                          String reviewVideoUploaded) {
        MyCoupangReviewRemoteIntentBuilder.newBuilder()
                .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                .setTab(reviewTab)
                .setReviewImagePopUp(reviewImageDialogVO)
                .setGainedScoreText(gainedScoreText)
                .setReviewVideoUploaded(reviewVideoUploaded)
                .start(activity);
    }

    /**
     * Brings an existing reviewer-rank activity forward rather than creating a new one.
     */
    @Override
    public void toReviewerRankActivity() {
        ReviewerRankMvpRemoteIntentBuilder.create()
                .addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT)
                .start(activity);
    }

    /**
     * Attaches the caller's bundle only when one is given; the activity is reordered to the front
     * if it already exists.
     */
    @Override
    public void toCoupangAdventurerActivity(Bundle bundle) {
        CoupangAdventurerRemoteIntentBuilder.IntentBuilder intentBuilder = CoupangAdventurerRemoteIntentBuilder.newBuilder()
                .addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);

        if (bundle != null) {
            intentBuilder.setBundle(bundle);
        }
        intentBuilder.start(activity);
    }

    /**
     * Starts the alarm history screen without waiting for a result.
     */
    @Override
    public void toReviewAlarmHistoryActivity() {
        ReviewAlarmHistoryRemoteIntentBuilder.newBuilder()
                .addFlags(Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT)
                .start(activity);
    }

    /**
     * Opens a product review notification detail for the given product and review ids, with no
     * result.
     */
    @Override
    public void toProductReviewNotificationDetailActivity(String productId, String reviewId) {
        ProductReviewNotificationDetailRemoteIntentBuilder.newBuilder()
                .setProductId(productId)
                .setReviewId(reviewId)
                .start(activity);
    }

    /**
     * Seller-side counterpart of the notification detail above, started the same way.
     */
    @Override
    public void toSellerReviewNotificationDetailActivity(String productId, String reviewId) {
        SellerReviewNotificationDetailRemoteIntentBuilder.create()
                .setProductId(productId)
                .setReviewId(reviewId)
                .start(activity);
    }

    /**
     * Opens the timeline player for one item of a media list, asking for data-charge consent first
     * when the device is not on wifi.
     */
    @Override
    public void toMediaGalleryDetailActivity(int itemPosition, ArrayList itemList, String sourceType, String encodedSdpVisitKey, String encodedSourceVendorItemId) {
        // Rejects positions outside the list; for example, with 3 items, position 3 returns and
        // position 2 goes on.
        if (itemPosition < 0 || CollectionUtil.isEmpty(itemList) || itemList.size() <= itemPosition) {
            return;
        }

        // Warn about data charges before streaming without wifi
        if (!"wifi".equals(NetworkInfoUtil.getNetworkType(activity)) && ReviewVideoPlayerManager.tryAcquire()) {
            // Because && short-circuits, tryAcquire is called only off wifi, and the dialog
            // appears only when it returns true; otherwise playback starts at once.
            SingleMessageTwoButtonSimpleDialog dialog = new SingleMessageTwoButtonSimpleDialog(activity);
            dialog.setMessageText(activity.getString(com.telvilia.mobile.domain.review.R.string.data_fee_could_be_charged_streaming))
                    .setPositiveButtonText(activity.getString(com.telvilia.mobile.domain.review.R.string.direct_play))
                    .setNegativeButtonText(activity.getString(com.telvilia.mobile.domain.review.R.string.change_wifi_setting));
            // The wifi choice logs, closes the dialog and opens the system wifi settings without
            // starting the player. The play choice logs, closes and starts it. Dismissing the
            // dialog any other way does nothing.
            dialog.setDialogListener(new SingleMessageTwoButtonSimpleDialog.OnDialogListener() {
                @Override
                public void onNegativeButtonClick() {
                    dataUsageDialogLogInteractor.logWifiClick();
                    dialog.dismiss();
                    startActivity(new Intent(Settings.ACTION_WIFI_SETTINGS));
                }

                @Override
                public void onPositiveButtonClick() {
                    dataUsageDialogLogInteractor.logPlayClick();
                    dialog.dismiss();
                    toTimelinePlayer(itemPosition, itemList, sourceType, encodedSdpVisitKey, encodedSourceVendorItemId);
                }

                @Override
                public void onDialogDismiss() {
                }
            });
            dialog.show();
            // Returns here so the player starts only from the dialog's play button, not also right
            // after the dialog is shown.
            return;
        }

        // Reached on wifi, or when tryAcquire returns false off wifi.
        toTimelinePlayer(itemPosition, itemList, sourceType, encodedSdpVisitKey, encodedSourceVendorItemId);
    }

    /**
     * Passes the position and item list straight to the gallery player builder and starts it
     * without a result; it does no bounds check of its own.
     */
    @Override
    public void toTimelinePlayer(int itemPosition, ArrayList itemList, String sdpVisitKey, String source, String productUrl) {
        ReviewGalleryPlayerActivity.newBuilder()
                .setPosition(itemPosition)
                .setImageList(itemList)
                .setProductId(sdpVisitKey)
                .setVendorItemId(source)
                .setSourceType(productUrl)
                .start(activity);
    }

    /**
     * Sends the writer's images only when there are any, copied into an ArrayList as the
     * parcelable extra requires. The elements must be Parcelable at runtime for the intent to be
     * delivered. Request code 45.
     */
    @Override
    public void toReviewSmartAttachImageActivity(List writerImageList, int restImageCount, AttachmentDisclaimerVO disclaimerVO) {
        Intent intent = new Intent(activity, ReviewSmartAttachImageActivity.class);

        if (CollectionUtil.isNotEmpty(writerImageList)) {
            intent.putParcelableArrayListExtra("template", new ArrayList<>(writerImageList));
        }
        intent.putExtra("restImageCount", restImageCount);
        intent.putExtra("disclaimer", disclaimerVO);
        startActivityForResult(intent, 45);
    }

    /**
     * Returns on an empty list; otherwise the images go as a parcelable ArrayList under
     * captionImageList with request code 44.
     */
    @Override
    public void toReviewCaptionImageListActivity(List imageList) {
        if (CollectionUtil.isEmpty(imageList)) {
            return;
        }

        Intent intent = new Intent(activity, ReviewCaptionImageListActivity.class);
        intent.putParcelableArrayListExtra("captionImageList", new ArrayList<>(imageList));
        startActivityForResult(intent, 44);
    }

    /**
     * Rejects a negative position or an empty list, then opens the caption image pager.
     */
    @Override
    public void toCaptionImageDetailActivity(int position, List imageList) {
        if (position < 0 || CollectionUtil.isEmpty(imageList)) {
            return;
        }

        CaptionImagePagerActivity.newIntentBuilder()
                .setPosition(position)
                .setImageList(imageList)
                .start(activity);
    }

    /**
     * Forwards viewer ids and paging offsets to the media builder, turning the numeric ids into
     * strings, and starts with CLEAR_TOP and no result.
     */
    @Override
    public void toMediaViewerActivity(int reviewOrderIndex,
                                      long productId, long productItemId,
                                      String sdpVisitKey, long reviewId,
                                      long imageOrderIndex, long lastImageOrderIndex,
                                      String sourceType, String searchQuery, String sortBy,
                                      String reviewExtraParams, String imageRegisterFrom, Theme theme) {
        ReviewMediaRemoteIntentBuilder.newBuilder()
                .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                .setReviewItemId(reviewOrderIndex)
                .setProductId(String.valueOf(productId))
                .setVendorItemId(String.valueOf(productItemId))
                .setSdpVisitKey(sdpVisitKey)
                .setReviewId(String.valueOf(reviewId))
                .setAttachmentOffset(imageOrderIndex)
                .setLastAttachmentOffset(lastImageOrderIndex)
                .setViewerFrom(sourceType)
                .setPageFrom(sortBy)
                .setViewerExtraParam(reviewExtraParams)
                .setSortBy(searchQuery)
                .setReviewExtraParams(imageRegisterFrom)
                .setTheme(theme)
                .start(activity);
    }

    /**
     * Returns when there are no photos, even if videos are present.
     */
    @Override
    public void toMediaViewerActivityFromGallery(List photoList, String sourceType, String searchQuery, long productId, long itemId, String reviewExtraParams, int reviewItemId, int reviewId, String imageRegisterFrom, String genId, String titleText, List videoList, UDynamicLayoutVO filterOptions, String loggingString, Theme theme, int requestCodeToGIP, boolean startPhotoFragment, Long firstOptionId) {
        if (CollectionUtil.isEmpty(photoList)) {
            return;
        }

        // Photos and videos are handed over through the singleton rather than the intent, so it
        // must be filled before start is called below.
        FeedImageListTransfer.getInstance().setPhotosAndVideos(photoList, videoList);
        ReviewMediaRemoteIntentBuilder.newBuilder()
                .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                .setReviewItemId(requestCodeToGIP)
                .setFromAiImages(startPhotoFragment)
                .setProductId(String.valueOf(productId))
                .setVendorItemId(String.valueOf(itemId))
                .setSdpVisitKey(reviewExtraParams)
                .setReviewId(String.valueOf(searchQuery))
                .setPage(reviewItemId)
                .setTotalPage(reviewId)
                .setPageFrom(imageRegisterFrom)
                .setContentUrl(sourceType)
                .setNextPageParam(genId)
                .setReviewExtraParams(titleText)
                .setFilterOptionsImageViewerSDUI(filterOptions)
                .setVendorItemIds(loggingString)
                .setTheme(theme)
                .setCateCode2(firstOptionId)
                .start(activity);
    }

    /**
     * Starts full-screen playback of a non-null URI with autoplay, resuming from the saved
     * position and volume. A callback tied to the review id and video length goes with it, and the
     * result uses FULL_SCREEN_VIDEO_REQUEST_CODE.
     */
    @Override
    public void toMediaFullScreenPlayerActivity(Uri playUri, boolean isMuteOn, ReviewVideoStateVO reviewVideoStateVO, long reviewId) {
        if (playUri == null) {
            return;
        }

        // A missing state is replaced with a default-constructed VO so the getters below can be
        // called without a null check.
        if (reviewVideoStateVO == null) {
            reviewVideoStateVO = new ReviewVideoStateVO();
        }
        ReviewFullscreenPlayerCallback reviewFullscreenPlayerCallback =
                new ReviewFullscreenPlayerCallback(reviewId, reviewVideoStateVO.getVideoLength());
        FullScreenVideoRemoteIntentBuilder.newIntentBuilder()
                .setVideoUri(playUri)
                .setAutoPlay(true)
                .setStartMuted(isMuteOn)
                .setPlayPosition(reviewVideoStateVO.getPlayPosition())
                .setVolume(reviewVideoStateVO.getVolume())
                .setPlayerCallback(reviewFullscreenPlayerCallback)
                .startForResult(activity, FULL_SCREEN_VIDEO_REQUEST_CODE);
    }

    /**
     * Opens the gallery player for one attached image. The edit-mode flag is not passed on, so
     * both modes open the same screen.
     */
    @Override
    public void toMediaGalleryDetailActivity(ReviewAttachedImageInfoVO attachedImageInfoVO, boolean isEditMode) {
        if (attachedImageInfoVO == null) {
            return;
        }
        ReviewGalleryPlayerActivity.newBuilder()
                .setAttachedImageInfo(attachedImageInfoVO)
                .start(activity);
    }

    /**
     * Launches from the activity passed in, not the base one, so that activity receives the result
     * under code 50.
     */
    @Override
    public void toVideoEditor(Activity activity, String videoPath) {
        VideoEditorActivity.intentBuilder()
                .setOriginVideoPath(videoPath)
                .startForResult(activity, 50);
    }

    /**
     * Re-edits an existing clip within the given start and end times in microseconds, marking the
     * original file for deletion, with result code 51.
     */
    @Override
    public void toVideoEditorToReEdit(Activity activity, String videoPath, long startTimeUs, long endTimeUs) {
        VideoEditorActivity.intentBuilder()
                .setOriginVideoPath(videoPath)
                .setDeleteOriginFile(true)
                .setStartTimeUs(startTimeUs)
                .setEndTimeUs(endTimeUs)
                .startForResult(activity, 51);
    }

    /**
     * Same wifi gate as the gallery detail method above: an empty URL returns, and off wifi the
     * dialog may ask first before the simple player starts.
     */
    @Override
    public void toReviewMediaSimplePlayerActivity(String videoUrl, boolean startMuted, String reviewId) {
        if (StringUtil.isEmpty(videoUrl)) {
            return;
        }

        // Warn about data charges before streaming without wifi
        if (!"wifi".equals(NetworkInfoUtil.getNetworkType(activity)) && ReviewVideoPlayerManager.tryAcquire()) {
            // The dialog buttons behave like those in the gallery detail method; only the play
            // button goes on to the simple player.
            SingleMessageTwoButtonSimpleDialog dialog = new SingleMessageTwoButtonSimpleDialog(activity);
            dialog.setMessageText(activity.getString(com.telvilia.mobile.domain.review.R.string.data_fee_could_be_charged_streaming))
                    .setPositiveButtonText(activity.getString(com.telvilia.mobile.domain.review.R.string.direct_play))
                    .setNegativeButtonText(activity.getString(com.telvilia.mobile.domain.review.R.string.change_wifi_setting));
            dialog.setDialogListener(new SingleMessageTwoButtonSimpleDialog.OnDialogListener() {
                @Override
                public void onNegativeButtonClick() {
                    dataUsageDialogLogInteractor.logWifiClick();
                    dialog.dismiss();
                    startActivity(new Intent(Settings.ACTION_WIFI_SETTINGS));
                }

                @Override
                public void onPositiveButtonClick() {
                    dataUsageDialogLogInteractor.logPlayClick();
                    dialog.dismiss();
                    startGalleryPlayer(videoUrl, startMuted, reviewId);
                }

                @Override
                public void onDialogDismiss() {
                }
            });
            dialog.show();
            return;
        }
        // Reached on wifi, or when no dialog was needed off wifi.
        startGalleryPlayer(videoUrl, startMuted, reviewId);
    }

    /**
     * Starts the gallery player in SIMPLE mode for a single video URL and review, without waiting
     * for a result.
     */
    private void startGalleryPlayer(String videoUrl, boolean startMuted, String reviewId) {
        ReviewGalleryPlayerActivity.newBuilder()
                .setVideoUrl(videoUrl)
                .setPlayerType("SIMPLE")
                .setAutoPlay(startMuted)
                .setReviewId(reviewId)
                .start(activity);
    }
}
