/*
 * Turns review screen events into Android navigation: each public method checks its arguments,
 * fills an intent builder or a plain Intent, and starts the target screen from the inherited
 * activity (or fragment) either with startActivity or with a fixed request code so the caller's
 * onActivityResult can tell the replies apart. Login entry points first call prepareLogin() on the
 * device user and then share one login builder and request code 7. Web pages go through
 * openWebUrlWithQuery, which builds the final URL. Video playback paths are gated by
 * ReviewCommon.isAlwaysEnabled() and, off wifi, by a data-charge confirmation dialog before the
 * player opens.
 */
package com.telvilia.mobile.domain.review;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Parcelable;
import android.provider.Settings;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.telvilia.mobile.common.account.DeviceUser;
import com.telvilia.mobile.common.landing.GlobalDispatcher;
import com.telvilia.mobile.common.module.CommonModule;
import com.telvilia.mobile.common.module.ModuleLazy;
import com.telvilia.mobile.common.network.CoupangNetwork;
import com.telvilia.mobile.commonui.video.deeplink.FullScreenVideoRemoteIntentBuilder;
import com.telvilia.mobile.domain.checkout.common.deeplink.PurchaseRemoteIntentBuilder;
import com.telvilia.mobile.domain.member.common.deeplink.LoginRemoteIntentBuilder;
import com.telvilia.mobile.domain.review.activity.CaptionImagePagerActivity;
import com.telvilia.mobile.domain.review.activity.MyCoupangReviewActivity;
import com.telvilia.mobile.domain.review.activity.ReviewCaptionImageListActivity;
import com.telvilia.mobile.domain.review.activity.ReviewContentInputActivity;
import com.telvilia.mobile.domain.review.activity.ReviewGalleryPlayerActivity;
import com.telvilia.mobile.domain.review.activity.ReviewImageFeedActivity;
import com.telvilia.mobile.domain.review.activity.ReviewSearchActivity;
import com.telvilia.mobile.domain.review.activity.ReviewSmartAttachImageActivity;
import com.telvilia.mobile.domain.review.activity.ReviewWebViewActivity;
import com.telvilia.mobile.domain.review.activity.VideoEditorActivity;
import com.telvilia.mobile.domain.review.common.ReviewConstants;
import com.telvilia.mobile.domain.review.common.deeplink.BestReviewMvpRemoteIntentBuilder;
import com.telvilia.mobile.domain.review.common.deeplink.CoupangAdventurerRemoteIntentBuilder;
import com.telvilia.mobile.domain.review.common.deeplink.ProductReviewNotificationDetailRemoteIntentBuilder;
import com.telvilia.mobile.domain.review.common.deeplink.ReviewAlarmHistoryRemoteIntentBuilder;
import com.telvilia.mobile.domain.review.common.deeplink.ReviewDetailRemoteIntentBuilder;
import com.telvilia.mobile.domain.review.common.deeplink.ReviewImageGalleryRemoteIntentBuilder;
import com.telvilia.mobile.domain.review.common.deeplink.ReviewListMvpRemoteIntentBuilder;
import com.telvilia.mobile.domain.review.common.deeplink.ReviewLoungeMvpRemoteIntentBuilder;
import com.telvilia.mobile.domain.review.common.deeplink.ReviewVendorItemSelectionRemoteIntentBuilder;
import com.telvilia.mobile.domain.review.common.deeplink.ReviewableProductListMvpRemoteIntentBuilder;
import com.telvilia.mobile.domain.review.common.deeplink.ReviewerPageRemoteIntentBuilder;
import com.telvilia.mobile.domain.review.common.deeplink.ReviewerRankMvpRemoteIntentBuilder;
import com.telvilia.mobile.domain.review.common.deeplink.SellerReviewNotificationDetailRemoteIntentBuilder;
import com.telvilia.mobile.domain.review.common.model.ReviewCommon;
import com.telvilia.mobile.domain.review.common.model.dto.AttachmentTemplateVO;
import com.telvilia.mobile.domain.review.common.model.dto.ReviewAttachmentInfoVO;
import com.telvilia.mobile.domain.review.common.model.dto.ReviewCaptionImageVO;
import com.telvilia.mobile.domain.review.common.model.dto.ReviewContentVO;
import com.telvilia.mobile.domain.review.common.model.dto.ReviewImageAttachmentInfoVO;
import com.telvilia.mobile.domain.review.common.model.dto.ReviewImageDialogVO;
import com.telvilia.mobile.domain.review.common.model.dto.ReviewProductIdInfoVO;
import com.telvilia.mobile.domain.review.common.model.dto.ReviewProductVO;
import com.telvilia.mobile.domain.review.common.model.dto.ReviewVideoStateVO;
import com.telvilia.mobile.domain.review.common.model.dto.WriteTemplateVO;
import com.telvilia.mobile.domain.review.common.module.ReviewNavigator;
import com.telvilia.mobile.domain.review.common.video.ReviewVideoPlayerManager;
import com.telvilia.mobile.domain.review.common.view.ImageDetailActivity;
import com.telvilia.mobile.domain.review.landing.intentbuilder.CustomerFeedbackRemoteIntentBuilder;
import com.telvilia.mobile.domain.review.landing.intentbuilder.MyCoupangReviewRemoteIntentBuilder;
import com.telvilia.mobile.domain.review.landing.intentbuilder.ReviewWriteRemoteIntentBuilder;
import com.telvilia.mobile.domain.review.mvp.interactor.logging.ReviewDataUsageDialogLogInteractor;
import com.telvilia.mobile.domain.review.mvp.view.ReviewListMvpActivity;
import com.telvilia.mobile.domain.review.util.FeedImageListTransfer;
import com.telvilia.mobile.domain.review.util.ReviewCommonNavigator;
import com.telvilia.mobile.domain.review.widget.popup.SingleMessageTwoButtonSimpleDialog;
import com.telvilia.mobile.domain.sdp.common.deeplink.SdpRemoteIntentBuilder;
import com.telvilia.mobile.foundation.intentbuilder.ActivityIntentBuilder;
import com.telvilia.mobile.foundation.util.BasicNameValuePair;
import com.telvilia.mobile.foundation.util.CollectionUtil;
import com.telvilia.mobile.foundation.util.NameValuePair;
import com.telvilia.mobile.foundation.util.StringUtil;
import com.telvilia.mobile.foundation.util.URLEncodedUtils;
import com.telvilia.mobile.foundation.util.device.NetworkInfoUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

/**
 * Implements ReviewNavigator on top of ReviewCommonNavigator, whose activity and fragment fields
 * are the launch points for every screen started here; most methods use activity, and only the
 * login-for-result paths can use fragment.
 */
public class ReviewActivityNavigator extends ReviewCommonNavigator implements ReviewNavigator {
    /**
     * Request code for the full-screen video player started by playFullScreenVideo; it is public
     * so result handlers elsewhere can match it.
     */
    public static final int FULL_SCREEN_VIDEO_REQUEST_CODE = 42;

    /**
     * The three module dependencies are resolved lazily through ModuleLazy.get() at the point of
     * use instead of in a constructor.
     */
    private final ModuleLazy<DeviceUser> deviceUserLazy = new ModuleLazy<>(CommonModule.DEVICE_USER);
    private final ModuleLazy<CoupangNetwork> networkLazy = new ModuleLazy<>(CommonModule.NETWORK);
    private final ModuleLazy<GlobalDispatcher> globalDispatcherLazy = new ModuleLazy<>(CommonModule.GLOBAL_DISPATCHER);

    /**
     * Shared base for every login launch: clears activities above an existing login instance, tags
     * the access as "REVIEW", and records backType (null is allowed) so the login screen's result
     * can say which action to resume.
     */
    private LoginRemoteIntentBuilder.IntentBuilder createLoginIntentBuilder(@Nullable String backType) {
        return LoginRemoteIntentBuilder.create()
                .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                .setAccessType("REVIEW")
                .setBackType(backType);
    }

    /**
     * Copies every field of productIdInfo into the review list builder, turning productId and
     * reviewCategoryId into strings with String.valueOf; rating-only mode is derived through
     * ReviewCommon.isRatingOnly rather than read directly, and productIdInfo must not be null.
     */
    private ActivityIntentBuilder createReviewListIntentBuilder(ReviewProductIdInfoVO productIdInfo) {
        return ReviewListMvpRemoteIntentBuilder.newBuilder()
                .setProductId(String.valueOf(productIdInfo.getProductId()))
                .setVendorId(productIdInfo.getVendorId())
                .setSurveyAvailable(productIdInfo.isSurveyAvailable())
                .setSortBy(productIdInfo.getSortBy())
                .setRatingOnly(ReviewCommon.isRatingOnly(productIdInfo))
                .setReviewCategoryId(String.valueOf(productIdInfo.getReviewCategoryId()))
                .setDdp(productIdInfo.isDDP())
                .setPopUp(productIdInfo.isPopUp())
                .setRoleCode(productIdInfo.getRoleCode())
        		.setSizeReviewShown(productIdInfo.isSizeReviewShown())
                .setVendorItemId(productIdInfo.getVendorItemId());
    }

    /**
     * 로그인 후 결과를 전달받아야 할때
     */
    private void openLoginForResult(@Nullable String backType, Bundle extras, boolean isFragment) {
        // prepareLogin() runs before the login screen is built, the same order that openLogin,
        // sendHelpfulVote and openLoginFragment keep.
        deviceUserLazy.get().prepareLogin();
        ActivityIntentBuilder builder = createLoginIntentBuilder(backType);
        builder.putExtras(extras);

        // The fragment is used only when the caller asks for it and it is non-null; otherwise the
        // activity receives the result, so onActivityResult lands in a different place depending
        // on this branch.
        if (isFragment && fragment != null) {
            builder.startForResultFromFragment(fragment, 7);
        } else {
            builder.startForResult(activity, 7);
        }
    }

    /**
     * Each id is set only when non-empty, so a null or "" argument leaves that extra unset on the
     * reviewable product list screen instead of passing an empty value.
     */
    private void openReviewableProductList(String productId, String vendorItemId, String orderId) {
        ReviewableProductListMvpRemoteIntentBuilder.IntentBuilder builder = ReviewableProductListMvpRemoteIntentBuilder.newBuilder();

        if (StringUtil.isNotEmpty(orderId)) {
            builder.setOrderId(orderId);
        }

        if (StringUtil.isNotEmpty(productId)) {
            builder.setProductId(productId);
        }

        if (StringUtil.isNotEmpty(vendorItemId)) {
            builder.setVendorItemId(vendorItemId);
        }

        builder.start(this.activity);
    }

    /**
     * Opens the gallery player on one video in "SIMPLE" mode; used both for direct playback and
     * from the positive button of the data-charge dialog in playVideo.
     */
    private void openSimpleGalleryPlayer(String url, boolean isAutoPlay, String userId) {
        ReviewGalleryPlayerActivity.newIntentBuilder()
                .setVideoPath(url)
                .setPlayMode("SIMPLE")
                .setAutoPlay(isAutoPlay)
                .setUserId(userId)
                .start(activity);
    }

    /**
     * Opens the gallery player on a playlist at a given index; callers check that the index is
     * within the list before reaching here.
     */
    private void openGalleryPlayerAt(int index, ArrayList<Parcelable> list) {
        ReviewGalleryPlayerActivity.newIntentBuilder()
                .setPlayIndex(index)
                .setPlayList(list)
                .start(activity);
    }

    @Override
    public void playFullScreenVideo(final Uri uri, boolean isPlaying, ReviewVideoStateVO videoStateInfo, final long reviewSearchId) {
        // A null uri ends the call silently, with no toast and no screen.
        if (uri == null) {
            return;
        }

        // When video is disabled by ReviewCommon.isAlwaysEnabled(), a long toast explains it and
        // nothing launches; the same gate appears in playVideo, both video editor entry points and
        // playGalleryFromIndex.
        if (!ReviewCommon.isAlwaysEnabled()) {
            Toast.makeText(activity, activity.getString(R.string.review_video_streaming_unsupport), Toast.LENGTH_LONG).show();
            return;
        }

        // Substitutes a default state object so getPlayPosition, getVolume and getVideoLength
        // below can be read without null checks.
        if (videoStateInfo == null) {
            videoStateInfo = new ReviewVideoStateVO();
        }

        // The callback carries the review search id and the video length into the full-screen
        // player, which is started for result with FULL_SCREEN_VIDEO_REQUEST_CODE so the caller
        // can restore position and volume afterwards.
        ReviewFullscreenPlayerCallback fullScreenPlayerCallback = new ReviewFullscreenPlayerCallback(reviewSearchId, videoStateInfo.getVideoLength());

        FullScreenVideoRemoteIntentBuilder.newBuilder()
                .setUri(uri)
                .setFullScreen(true)
                .setPlaying(isPlaying)
                .setPlayPosition(videoStateInfo.getPlayPosition())
                .setVolume(videoStateInfo.getVolume())
                .setCallback(fullScreenPlayerCallback)
                .startForResult(activity, FULL_SCREEN_VIDEO_REQUEST_CODE);
    }

    @Override
    public void openWebUrl(String title, String url, int requestCode) {
        // Delegates with an empty parameter list, so the URL is passed through without an appended
        // query string.
        openWebUrlWithQuery(title, url, new ArrayList<NameValuePair>(), requestCode);
    }

    @Override
    public void openLandingUrl(String webUrl) {
        // Hands an arbitrary landing URL to the global dispatcher, which decides which screen
        // handles it.
        globalDispatcherLazy.get().dispatch(activity, webUrl);
    }

    @Override
    public void openLoginDefault() {
        // Login with a null back type, so the login result carries no action to resume.
        openLogin(null);
    }

    @Override
    public void openLounge() {
        ReviewLoungeMvpRemoteIntentBuilder.newBuilder().start(activity);
    }

    @Override
    public void openImageGallery(String imagePaths, String startIndex, String productId, String fixedReviewId) {
        // Started for result with request code 8; openImageGalleryByUrl reaches this with only
        // imagePaths set and the other three arguments null.
        ReviewImageGalleryRemoteIntentBuilder.newBuilder()
                .setImagePaths(imagePaths)
                .setStartIndex(startIndex)
                .setProductId(productId)
                .setFixedReviewId(fixedReviewId)
                .startForResult(activity, 8);
    }

    @Override
    public void openImageDetail(List<Uri> imageUriList, List<String> reviewImagePathList, int initPosition) {
        // Returns when both lists are empty or the position is negative; by operator precedence
        // this reads as (both empty) || initPosition < 0. A position past the end of the lists is
        // not checked here.
        if (CollectionUtil.isEmpty(imageUriList) && CollectionUtil.isEmpty(reviewImagePathList) || initPosition < 0) {
            return;
        }

        ImageDetailActivity.IntentBuilder builder = ImageDetailActivity.builder()
                .setPosition(initPosition);

        if (CollectionUtil.isNotEmpty(imageUriList)) {
            builder.setImageUris(new ArrayList<>(imageUriList));
        }

        if (CollectionUtil.isNotEmpty(reviewImagePathList)) {
            builder.setImageUrls(new ArrayList<>(reviewImagePathList));
        }

        // Counts images from both sources, treating a null or empty list as zero, because a detail
        // screen can show URIs and URL paths together.
        int imageCount = (CollectionUtil.isEmpty(imageUriList) ? 0 : imageUriList.size())
                + (CollectionUtil.isEmpty(reviewImagePathList) ? 0 : reviewImagePathList.size());

        // Dot paging is shown only for 15 or fewer images; for example 10 URIs plus 6 paths gives
        // 16, so the dot indicator is turned off.
        boolean isDotPageIndicatorEnable = imageCount <= 15;

        builder.setDotPageIndicatorEnable(isDotPageIndicatorEnable)
                .setCloseButtonEnable(false)
                .start(activity);
    }

    @Override
    public void openLoginWithReview(@Nullable String backType, @NonNull String reviewId) {
        // Always the activity variant: passes isFragment as false so the login result returns to
        // the activity.
        openLoginWithReviewId(backType, reviewId, false);
    }

    @Override
    public Class<?> getReviewListActivity() {
        return ReviewListMvpActivity.class;
    }

    @Override
    public void openReviewDetail(String reviewId, String productId, String vendorItemId) {
        // Opens the detail with the product link on and the comment box unfocused, started for
        // result with request code 3.
        ReviewDetailRemoteIntentBuilder.newBuilder()
                .setReviewId(reviewId)
                .setProductId(productId)
                .setVendorItemId(vendorItemId)
                .setProductLinkEnabled(true)
                .setCommentFocused(false)
                .startForResult(activity, 3);
    }

    @Override
    public void openReviewContentInput(String content, @NonNull WriteTemplateVO template) {
        // Builds a plain Intent rather than a builder; the "CONTENT" and "template" extras must
        // match the keys the input screen reads, and the result comes back under request code 43.
        Intent intent = new Intent(activity, ReviewContentInputActivity.class);
        intent.putExtra("CONTENT", content);
        intent.putExtra("template", template);
        startIntentForResult(intent, 43);
    }

    @Override
    public void openWriteReview(ReviewProductVO productProcessVo) {
        // New review write started for result with request code 1; CLEAR_TOP reuses a write screen
        // already in the stack instead of stacking another.
        ReviewWriteRemoteIntentBuilder.create()
                .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                .setReviewProduct(productProcessVo)
                .setWriteMode(ReviewConstants.ReviewWriteMode.MODE_NEW)
                .setNeedResult(true)
                .startForResult(activity, 1);
    }

    @Override
    public void openVideoEditor(Activity launchActivity, String trimOriginFilePath) {

        // Unlike the other video gates, the toast and the editor both use launchActivity instead
        // of the inherited activity, so the editor's result (request code 50) returns to the
        // caller's activity.
        if (!ReviewCommon.isAlwaysEnabled()) {
            Toast.makeText(launchActivity, launchActivity.getString(R.string.review_video_streaming_unsupport), Toast.LENGTH_LONG).show();
            return;
        }

        VideoEditorActivity.createIntentBuilder()
                .setFilePath(trimOriginFilePath)
                .startForResult(launchActivity, 50);
    }

    @Override
    public void sendHelpfulVote(String reviewId, boolean isGood) {
        // Same flow as openLoginForResult, except it always uses the activity and backs the login
        // with "HELPFUL" plus the review id and vote direction, so the vote can be sent after
        // login completes.
        deviceUserLazy.get().prepareLogin();
        ActivityIntentBuilder builder = createLoginIntentBuilder("HELPFUL");
        Bundle bundle = new Bundle();
        bundle.putString("reviewId", reviewId);
        bundle.putBoolean("useful", isGood);

        // Login result for the vote arrives under the shared login request code 7, and the
        // "HELPFUL" back type is what tells it apart from other logins.
        builder.putExtras(bundle);
        builder.startForResult(this.activity, 7);
    }

    @Override
    public void openMyReview(int fixedPage) {
        // CLEAR_TOP with a fixed page means a my-review screen already in the stack is brought
        // back showing that page.
        MyCoupangReviewActivity.newIntentBuilder()
                .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                .setFixedPage(fixedPage)
                .start(activity);
    }

    @Override
    public void openModifyReview(ReviewProductVO reviewProduct) {
        // Modify mode uses request code 2, distinct from new writes on 1, so the caller can
        // refresh differently after an edit.
        ReviewWriteRemoteIntentBuilder.create()
                .setReviewProduct(reviewProduct)
                .setWriteMode(ReviewConstants.ReviewWriteMode.MODE_MODIFY)
                .setNeedResult(true)
                .startForResult(activity, 2);
    }

    @Override
    public void openAlarmHistory() {
        ReviewAlarmHistoryRemoteIntentBuilder.newBuilder()
                .addFlags(Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT)
                .start(activity);
    }

    @Override
    public void openImageGalleryByUrl(String url) {
        // Only the image path string is known here, so start index, product and fixed review id
        // are passed as null.
        openImageGallery(url, null, null, null);
    }

    @Override
    public void openLogin(String backType) {
        // The login intent carries no extras, unlike openLoginWithReviewId or sendHelpfulVote.
        deviceUserLazy.get().prepareLogin();

        createLoginIntentBuilder(backType).startForResult(activity, 7);
    }

    @Override
    public void openSellerReviewNotification(@Nullable String productId, @Nullable String vendorItemId) {
        // Both ids are optional and passed through as given, including null.
        SellerReviewNotificationDetailRemoteIntentBuilder.createBuilder()
                .setProductId(productId)
                .setVendorItemId(vendorItemId)
                .start(activity);
    }

    @Override
    public void openCustomerFeedback(@NonNull String vendorItemPackageId, @Nullable String orderId, @Nullable String vendorItemId) {
        // Shares request code 1 with new review writes, so the caller handles both results in the
        // same branch.
        CustomerFeedbackRemoteIntentBuilder.newBuilder()
                .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                .setVendorItemPackageId(vendorItemPackageId)
                .setOrderId(orderId)
                .setVendorItemId(vendorItemId)
                .startForResult(activity, 1);
    }

    @Override
    public void openImageFeed(List<ReviewImageAttachmentInfoVO> imageReviewList, int startPosition, long startFeedReviewSeq) {
        // An empty list or negative start position ends the call; a position past the end of the
        // list is not checked here.
        if (CollectionUtil.isEmpty(imageReviewList) || startPosition < 0) {
            return;
        }
        Intent intent = new Intent(activity, ReviewImageFeedActivity.class);
        // The image list travels through the FeedImageListTransfer singleton instead of intent
        // extras, so both setters must run before startActivity for the feed screen to find the
        // data.
        FeedImageListTransfer.getInstance().setImageList(imageReviewList, startPosition);
        FeedImageListTransfer.getInstance().setStartFeedReviewSeq(startFeedReviewSeq);

        activity.startActivity(intent);
    }

    @Override
    public void openWebUrlWithParams(String title, String url, List<NameValuePair> params) {
        // Request code -1 makes startActivityForResult behave like startActivity, so the web view
        // returns no result.
        openWebUrlWithQuery(title, url, params, -1);
    }

    @Override
    public void openAdventurerWeb(String title, String url, String selectedId, int requestCode) {
        // No URL means no screen, checked here as well as in openWebUrlWithQuery.
        if (StringUtil.isEmpty(url)) {
            return;
        }

        // The query holds at most one pair; for selectedId "123" the page URL gets
        // "?adventurerProductId=123", and with no id it is opened unchanged.
        List<NameValuePair> params = new LinkedList<>();
        if (StringUtil.isNotEmpty(selectedId)) {
            params.add(new BasicNameValuePair("adventurerProductId", selectedId));
        }

        openWebUrlWithQuery(title, url, params, requestCode);
    }

    @Override
    public void openSdpWithProduct(@Nullable ReviewContentVO reviewContent, @Nullable View anchorView) {
        // A null review content opens nothing.
        if(reviewContent == null){
            return;
        }

        // Keys are added only for positive numbers and non-empty strings, so for a review whose
        // itemId is 0 the map has no "itemId" entry and the product page falls back to its own
        // data.
        Map<String, Object> data = new HashMap<>();

        if (reviewContent.getProductId() > 0) {
            data.put("id", String.valueOf(reviewContent.getProductId()));
        }

        if(reviewContent.getItemId() > 0) {
            data.put("itemId", String.valueOf(reviewContent.getItemId()));
        }

        if (reviewContent.getVendorItemId() > 0) {
            data.put("vendorItemId", String.valueOf(reviewContent.getVendorItemId()));
        }

        if(StringUtil.isNotEmpty(reviewContent.getItemImagePath())){
            data.put("thumbnailSquare", reviewContent.getItemImagePath());
        }

        if(StringUtil.isNotEmpty(reviewContent.getItemName())){
            data.put("title", reviewContent.getItemName());
        }

        if(reviewContent.getPrice() > 0){
            data.put("salePrice", String.valueOf(reviewContent.getPrice()));
        }

        // All values are strings; the anchor view may be null and is passed through for the
        // transition from that view.
        SdpRemoteIntentBuilder.fromMap(data).sourceType("review").anchorView(anchorView).start(activity);
    }

    @Override
    public void openMyCoupangReview() {
        MyCoupangReviewActivity.newIntentBuilder().start(activity);
    }

    @Override
    public void playVideo(final String videoPath, final boolean isAutoPlay, final String reviewSearchId) {
        // An empty path ends playback before any toast or dialog.
        if (StringUtil.isEmpty(videoPath)) {
            return;
        }

        if (!ReviewCommon.isAlwaysEnabled()) {
            Toast.makeText(activity, activity.getString(R.string.review_video_streaming_unsupport), Toast.LENGTH_LONG).show();
            return;
        }

        // Off wifi the call asks ReviewVideoPlayerManager.tryAcquire(), which by short-circuit is
        // not called on wifi; only when it returns true is the data-charge dialog shown, and
        // otherwise playback falls through to the player directly.
        if(!"wifi".equals(NetworkInfoUtil.getNetworkType(activity)) && ReviewVideoPlayerManager.tryAcquire()) {
            final SingleMessageTwoButtonSimpleDialog dialog = new SingleMessageTwoButtonSimpleDialog(activity);
            dialog.setMessage(activity.getString(R.string.data_fee_could_be_charged_streaming)).setPositiveText(activity.getString(R.string.direct_play)).setNegativeText(activity.getString(R.string.change_wifi_setting));
            dialog.setListener(new SingleMessageTwoButtonSimpleDialog.OnDialogListener() {
                @Override
                public void onPositiveClick() {
                    // Each button logs its choice before dismissing the dialog and acting on it.
                    ReviewDataUsageDialogLogInteractor.logDataUsagePlayClick();
                    dialog.dismiss();
                    openSimpleGalleryPlayer(videoPath, isAutoPlay, reviewSearchId);
                }

                @Override
                public void onNegativeClick() {
                    ReviewDataUsageDialogLogInteractor.logDataUsageWifiClick();
                    dialog.dismiss();
                    // The negative button opens the system wifi settings instead of playing, so
                    // the user can switch networks first.
                    startIntent(new Intent(Settings.ACTION_WIFI_SETTINGS));
                }

                @Override
                public void onDismissed() {

                }
            });

            dialog.show();
            return;
        }

        // Reached on wifi or when tryAcquire() returns false, playing without a prompt.
        openSimpleGalleryPlayer(videoPath, isAutoPlay, reviewSearchId);
    }

    @Override
    public void openCaptionImagePager(int pagerPosition, List<ReviewAttachmentInfoVO> attachmentInfoList) {
        // A negative position or empty list opens nothing; an index past the end is not checked
        // here.
        if (pagerPosition < 0 || CollectionUtil.isEmpty(attachmentInfoList)) {
            return;
        }

        CaptionImagePagerActivity
                .newIntentBuilder()
                .setPosition(pagerPosition)
                .setAttachmentInfoList(attachmentInfoList)
                .start(activity);
    }

    @Override
    public void openReviewSearch(String productId, String vendorItemId, String searchKeyword) {
        // The search screen needs a product id; vendor item and keyword may be empty, and the
        // result returns under request code 47, shared with openReviewSearchById.
        if (StringUtil.isEmpty(productId)) {
            return;
        }

        ReviewSearchActivity.newIntentBuilder()
                .setProductId(productId)
                .setSearchKeyword(searchKeyword)
                .setVendorItemId(vendorItemId)
                .startForResult(activity, 47);
    }

    @Override
    public void openProductReviewNotification(@Nullable String productId, @Nullable String vendorItemId) {
        ProductReviewNotificationDetailRemoteIntentBuilder.createBuilder()
                .setProductId(productId)
                .setVendorItemId(vendorItemId)
                .start(activity);
    }

    @Override
    public void openPurchase(String purchaseUrl) {
        // The page title comes from the common UI string resources, and purchase type "direct" is
        // fixed for every call.
        PurchaseRemoteIntentBuilder
                .newBuilder()
                .setPurchaseUrl(purchaseUrl)
                .setTitle(activity.getString(com.telvilia.mobile.commonui.R.string.title_text_14))
                .setPurchaseType("direct")
                .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                .start(activity);
    }

    @Override
    public void openReviewerPage(String productId, String reviewerId) {
        // Without a reviewer id there is no page to open; the product id may be empty and the
        // result returns under request code 9.
        if(StringUtil.isEmpty(reviewerId)){
            return;
        }

        ReviewerPageRemoteIntentBuilder.newIntentBuilder()
                .setReviewerId(reviewerId)
                .setProductId(productId)
                .startForResult(activity, 9);
    }

    @Override
    public void openBestReviewMvp() {
        BestReviewMvpRemoteIntentBuilder.newBuilder()
                .addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT)
                .start(activity);
    }

    /**
     * Plain launch from the inherited activity; used for the wifi settings intent from both
     * data-charge dialogs.
     */
    public void startIntent(Intent intent){
        activity.startActivity(intent);
    }

    @Override
    public void openCaptionImageList(List<ReviewCaptionImageVO> captionImageList){
        // An empty caption list opens nothing.
        if (CollectionUtil.isEmpty(captionImageList)){
            return;
        }

        Intent intent = new Intent(activity, ReviewCaptionImageListActivity.class);
        // The list is copied into an ArrayList because putParcelableArrayListExtra accepts only
        // that type; the result returns under request code 44.
        intent.putParcelableArrayListExtra("captionImageList", new ArrayList<>(captionImageList));
        startIntentForResult(intent, 44);
    }

    /**
     * Every raw-Intent for-result launch in this class goes through here, so results always return
     * to the inherited activity, never to the fragment.
     */
    public void startIntentForResult(Intent intent, int requestCode){
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    public void openVideoEditorWithRange(Activity launchActivity, String trimOriginFilePath, long videoStartPosition, long videoEndPosition) {
        // Same gate as openVideoEditor, but range mode passes the start and end positions and uses
        // request code 51, so the caller can tell a trim-range result from a plain edit on 50.
        if (!ReviewCommon.isAlwaysEnabled()) {
            Toast.makeText(launchActivity, launchActivity.getString(R.string.review_video_streaming_unsupport), Toast.LENGTH_LONG).show();
            return;
        }

        VideoEditorActivity.createIntentBuilder()
                .setFilePath(trimOriginFilePath)
                .setRangeMode(true)
                .setStartPosition(videoStartPosition)
                .setEndPosition(videoEndPosition)
                .startForResult(launchActivity, 51);
    }

    @Override
    public void openReviewerRankMvp() {
        ReviewerRankMvpRemoteIntentBuilder.newIntentBuilder()
                .addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT)
                .start(activity);
    }

    /**
     * Wraps the review id in a Bundle so the login result can name the review the user was acting
     * on; isFragment chooses which component receives it.
     */
    public void openLoginWithReviewId(@Nullable String backType, @NonNull String reviewId, boolean isFragment) {
        Bundle extra = new Bundle();
        extra.putString("reviewId", reviewId);
        openLoginForResult(backType, extra, isFragment);
    }

    @Override
    public void openReviewableProducts(long orderId) {
        openReviewableProductList(String.valueOf(orderId), null, null);
    }

    @Override
    public void openWebUrlWithQuery(String title, String url, List<NameValuePair> params, int requestCode) {
        // An empty URL returns before any host lookup or intent.
        if(StringUtil.isEmpty(url)){
            return;
        }

        StringBuilder bobUrl = new StringBuilder();

        // A leading "/" marks a path on the app's own host, so the base URL from the network host
        // config is put in front; any other string is used as an absolute URL.
        if (url.startsWith("/")) {
            bobUrl.append(networkLazy.get().getHostConfig().getBaseUrl());
            bobUrl.append(url);
        } else {
            bobUrl.append(url);
        }

        // Parameters are URL-encoded as UTF-8 and appended after "?", for example the pair ("a",
        // "b c") becomes "?a=b+c".
        if (CollectionUtil.isNotEmpty(params) && !url.endsWith("?")) {
            bobUrl.append("?");
            bobUrl.append(URLEncodedUtils.format(params, "utf-8"));
        }

        // The "web_url" and "title" keys are what the web view screen reads from its extras.
        Bundle bundle = new Bundle();
        bundle.putString("web_url", bobUrl.toString());
        bundle.putString("title", title);

        Intent intent = new Intent(activity, ReviewWebViewActivity.class);
        intent.putExtras(bundle);

        // The caller's request code is passed through, so openWebUrlWithParams' -1 gives a plain
        // launch while other callers get a result.
        startIntentForResult(intent, requestCode);
    }

    @Override
    public void openSmartAttachImage(List<AttachmentTemplateVO> loadTemplate, int maxCount) {
        Intent intent = new Intent(activity, ReviewSmartAttachImageActivity.class);
        // Templates are attached only when present; "restImageCount" is always sent, even when it
        // is zero.
        if (CollectionUtil.isNotEmpty(loadTemplate)) {
            intent.putParcelableArrayListExtra("template", new ArrayList<>(loadTemplate));
        }
        // maxCount goes out under "restImageCount", the key the attach screen reads, and the
        // result returns under request code 45.
        intent.putExtra("restImageCount", maxCount);
        startIntentForResult(intent, 45);
    }

    @Override
    public void openReviewSearchById(long reviewId) {
        // A negative id opens nothing; zero passes the check and is searched for as "0".
        if (reviewId < 0) {
            return;
        }
        ReviewSearchActivity.newIntentBuilder()
                .setReviewId(String.valueOf(reviewId))
                .startForResult(activity, 47);
    }

    @Override
    public void openSingleImage(Uri uri) {
        if (uri == null) {
            return;
        }
        // Wraps the one URI in a list so it reuses openImageDetail at position 0, which also gives
        // it the dot indicator because the count is 1.
        List<Uri> imageUris = new ArrayList<>();
        imageUris.add(uri);
        openImageDetail(imageUris, null,0);
    }

    @Override
    public void openWriteReviewWithContent(String vendorItemPackageId, String vendorItemId, String sourceType) {
        // The package id goes into setProductId, and the write screen opens in new mode with the
        // shared request code 1.
        ReviewWriteRemoteIntentBuilder.create()
                .setProductId(vendorItemPackageId)
                .setSourceType(sourceType)
                .setWriteMode(ReviewConstants.ReviewWriteMode.MODE_NEW)
                .setNeedResult(true)
                .setVendorItemId(vendorItemId)
                .startForResult(activity, 1);
    }

    @Override
    public void openSdp(@Nullable String productId, long itemId, @Nullable View source) {
        // No product id, no detail page.
        if (StringUtil.isEmpty(productId)) {
            return;
        }

        SdpRemoteIntentBuilder.IntentBuilder builder = SdpRemoteIntentBuilder.fromProductId(productId)
                .sourceType("review")
                .anchorView(source);

        // Item ids of zero or below are not sent as the vendor item package id.
        if (itemId > 0) {
            builder.vendorItemPackageId(String.valueOf(itemId));
        }

        builder.start(activity);
    }

    @Override
    public void openAdventurer(Bundle bundle) {
        CoupangAdventurerRemoteIntentBuilder.IntentBuilder builder = CoupangAdventurerRemoteIntentBuilder
                .newBuilder().addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);

        // The bundle is optional; null leaves the adventurer screen with its defaults, and
        // REORDER_TO_FRONT brings an existing instance forward instead of creating another.
        if (bundle != null) {
            builder.setBundle(bundle);
        }

        builder.start(activity);
    }

    @Override
    public void openMyCoupangReviewWithImage(int fixedPage, @Nullable ReviewImageDialogVO image, @Nullable String name, @Nullable String price) {
        // The image dialog, name and price may each be null and are passed straight to the builder
        // alongside the fixed page.
        MyCoupangReviewRemoteIntentBuilder.create()
                .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                .setFixedPage(fixedPage)
                .setImageDialog(image)
                .setName(name)
                .setPrice(price)
                .start(activity);
    }

    @Override
    public void openVendorItemSelection(String productId, String vendorItemId) {
        // Vendor item choice returns under request code 54.
        ReviewVendorItemSelectionRemoteIntentBuilder.newBuilder()
                .setProductId(productId)
                .setVendorItemId(vendorItemId)
                .startForResult(activity, 54);
    }

    @Override
    public void openSdpFromFragment(@NonNull Fragment fragment, @NonNull String productId) {
        // Launches from the fragment's host activity with the status check turned off.
        SdpRemoteIntentBuilder.fromProductId(productId).sourceType("review").setCheckStatus(false).start(fragment.getActivity());
    }

    @Override
    public void openReviewList(Activity launchActivity, ReviewProductIdInfoVO productIdInfo) {
        // Request code 0 goes to launchActivity, so the list result returns to the caller's
        // activity rather than the inherited one.
        createReviewListIntentBuilder(productIdInfo).startForResult(launchActivity, 0);
    }

    @Override
    public void playGalleryFromIndex(int playIndex, ArrayList<Parcelable> playListToBeParcel) {
        // Rejects a negative index, an empty list and an index past the end; for example index 3
        // on a list of 3 items returns, while index 2 opens.
        if (playIndex < 0 || CollectionUtil.isEmpty(playListToBeParcel) || playListToBeParcel.size() <= playIndex) {
            return;
        }

        if (!ReviewCommon.isAlwaysEnabled()) {
            Toast.makeText(activity, activity.getString(R.string.review_video_streaming_unsupport), Toast.LENGTH_LONG).show();
            return;
        }

        // Same data-charge prompt as playVideo: only off wifi and only when tryAcquire() returns
        // true; both buttons capture playIndex and the list, so the dialog plays the same item the
        // caller asked for.
        if (!"wifi".equals(NetworkInfoUtil.getNetworkType(activity)) && ReviewVideoPlayerManager.tryAcquire()) {
            final SingleMessageTwoButtonSimpleDialog dialog = new SingleMessageTwoButtonSimpleDialog(activity);
            dialog.setMessage(activity.getString(R.string.data_fee_could_be_charged_streaming))
                  .setPositiveText(activity.getString(R.string.direct_play))
                  .setNegativeText(activity.getString(R.string.change_wifi_setting));

            dialog.setListener(new SingleMessageTwoButtonSimpleDialog.OnDialogListener() {
                @Override
                public void onPositiveClick() {
                    ReviewDataUsageDialogLogInteractor.logDataUsagePlayClick();
                    dialog.dismiss();
                    openGalleryPlayerAt(playIndex, playListToBeParcel);
                }

                @Override
                public void onNegativeClick() {
                    ReviewDataUsageDialogLogInteractor.logDataUsageWifiClick();
                    dialog.dismiss();
                    startIntent(new Intent(Settings.ACTION_WIFI_SETTINGS));
                }

                @Override
                public void onDismissed() {
                }
            });
            dialog.show();
            return;
        }
        // On wifi or when no prompt is needed, the player opens at the requested index straight
        // away.
        openGalleryPlayerAt(playIndex, playListToBeParcel);
    }

    @Override
    public void openImageDetailSingle(String reviewImagePath) {
        // An empty path opens nothing; otherwise the single URL goes through openImageDetail at
        // position 0.
        if (StringUtil.isEmpty(reviewImagePath)) {
            return;
        }

        List<String> reviewImagePathList = new ArrayList<>();
        reviewImagePathList.add(reviewImagePath);
        openImageDetail(null, reviewImagePathList, 0);
    }

    @Override
    public void openLoginFragment(@NonNull String backType) {
        // Unlike openLoginForResult this always uses the fragment, so the result returns to it.
        deviceUserLazy.get().prepareLogin();

        createLoginIntentBuilder(backType).startForResultFromFragment(fragment, 7);
    }

    @Override
    public void openReviewListFromActivity(ReviewProductIdInfoVO productIdInfo) {
        // Same list builder as openReviewList but always launched from the inherited activity,
        // with request code 0.
        createReviewListIntentBuilder(productIdInfo).startForResult(activity, 0);
    }

    @Override
    public void openModifyReviewWithTemplate(String productId, String orderId, boolean isReward, String sourceType) {
        // Modify mode shares request code 2 with openModifyReview, and the reward flag and order
        // id come through to the write screen.
        ReviewWriteRemoteIntentBuilder.create()
                .setProductId(productId)
                .setOrderId(orderId)
                .setSourceType(sourceType)
                .setWriteMode(ReviewConstants.ReviewWriteMode.MODE_MODIFY)
                .setNeedResult(true)
                .setReward(isReward)
                .startForResult(activity, 2);
    }
}
