/*
 * Lets the user pick device images or videos, up to a limit, for a review attachment and returns
 * the chosen URIs to the hosting activity. loadDeviceMedia queries device media off the main
 * thread and collects it into a list. When the stream completes, that list is handed to a
 * MediaGalleryGridAdapter, and the bucket names gathered along the way feed the directory dialog.
 * Checking an item toggles a thumbnail in selectedImageContainer, and that container's child count
 * is the shared state from which the counter, checkbox visibility and footer are all refreshed.
 * For images, the camera tile runs a permission request, then a resource XML read whose callback
 * launches the camera, and the photo returns through onActivityResult as a newly selected item.
 */
package com.telvilia.mobile.domain.review.presentation.view.fragment;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.cardview.widget.CardView;
import androidx.core.app.ActivityCompat;
import androidx.lifecycle.ViewModelProvider;

import com.telvilia.mobile.common.clickhook.ClickHookDispatcher;
import com.telvilia.mobile.common.clickhook.TouchHookDispatcher;
import com.telvilia.mobile.common.landing.intentbuilder.ContributionIntentBuilder;
import com.telvilia.mobile.common.mornitoring.referrer.ReferrerStore;
import com.telvilia.mobile.common.presentation.view.util.resource.ResourceXmlReadTask;
import com.telvilia.mobile.common.presentation.view.util.resource.ResourceXmlReadTaskFactory;
import com.telvilia.mobile.common.tti.LatencyManager;
import com.telvilia.mobile.common.wrapper.CrashlyticsWrapper;
import com.telvilia.mobile.commonui.architecture.activity.ActivityUtil;
import com.telvilia.mobile.commonui.architecture.fragment.event.MultiFragmentEvent;
import com.telvilia.mobile.commonui.device.CameraIntentUtil;
import com.telvilia.mobile.commonui.device.permission.RuntimePermissionDialog;
import com.telvilia.mobile.commonui.gnb.titlebar.TitleBarFragment;
import com.telvilia.mobile.commonui.video.VideoIntentUtil;
import com.telvilia.mobile.commonui.widget.WidgetUtil;
import com.telvilia.mobile.commonui.widget.spannable.SpannedUtil;
import com.telvilia.mobile.design.dialog.Popup;
import com.telvilia.mobile.domain.review.R;
import com.telvilia.mobile.domain.review.common.MediaType;
import com.telvilia.mobile.domain.review.common.deeplink.ImageDetailRemoteIntentBuilder;
import com.telvilia.mobile.domain.review.common.model.dto.AttachmentDisclaimerVO;
import com.telvilia.mobile.domain.review.common.model.dto.ReviewProductVO;
import com.telvilia.mobile.domain.review.common.module.ReviewModelProvider;
import com.telvilia.mobile.domain.review.dto.BucketNameSetVO;
import com.telvilia.mobile.domain.review.dto.CommentTemplateVO;
import com.telvilia.mobile.domain.review.dto.DeviceMediaVO;
import com.telvilia.mobile.domain.review.monitoring.logger.ReviewWriteLogInteractor;
import com.telvilia.mobile.domain.review.presentation.view.activity.ReviewMaterialActivity;
import com.telvilia.mobile.domain.review.presentation.view.widget.adapter.MediaGalleryGridAdapter;
import com.telvilia.mobile.domain.review.presentation.view.widget.util.ReviewImageUtils;
import com.telvilia.mobile.domain.review.presentation.viewmodels.MediaGalleryViewModel;
import com.telvilia.mobile.foundation.util.CollectionUtil;
import com.telvilia.mobile.foundation.util.L;
import com.telvilia.mobile.foundation.util.StringUtil;
import com.telvilia.mobile.foundation.util.view.Dp;
import com.telvilia.mobile.image.loader.ImageLoader;
import com.telvilia.mobile.permission.RuntimePermissions;

import dagger.hilt.android.AndroidEntryPoint;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.BackpressureStrategy;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.schedulers.Schedulers;
import io.reactivex.rxjava3.subscribers.ResourceSubscriber;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Provider;

@AndroidEntryPoint
public class MediaGalleryFragment extends Hilt_MediaGalleryFragment implements View.OnClickListener, TitleBarFragment.Callback,
        ResourceXmlReadTask.XmlAttributeValueCallback {
    private static final String LOG_TAG = "MediaGalleryFragment";
    private static final int GRANT_CAMERA_PERMISSION_REQUEST_CODE = 1;
    private static final int CAMERA_PHOTO_REQUEST_CODE = 55;
    /**
     * Passed when opening the image detail screen, but onActivityResult only acts on
     * CAMERA_PHOTO_REQUEST_CODE, so results for this code are ignored.
     */
    private static final int REQUEST_IMAGE_DETAIL = 100;
    /**
     * Result extra key under which submitSelection puts the selected URIs as a string array list.
     */
    private static final String IMAGE_URI_LIST = "imageUriList";

    @Inject
    Provider<ImageDetailRemoteIntentBuilder> imageDetailBuilderProvider;
    @Inject
    ReviewModelProvider reviewModelProvider;
    @Inject
    ReviewWriteLogInteractor writeLogInteractor;
    @Inject
    CrashlyticsWrapper crashlyticsWrapper;
    @Inject
    ReferrerStore referrerStore;

    /**
     * product, commentTemplate and rating are filled by newInstance and are read only for logging.
     */
    ReviewProductVO product;
    CommentTemplateVO commentTemplate;
    Integer rating;

    private MediaGalleryViewModel viewModel;
    /**
     * Target URI of the camera capture. It is set in onFilePathValue, written to the saved state
     * in onSaveInstanceState and read back in onActivityCreated, so it survives recreation while
     * the camera activity is in front.
     */
    private Uri productImageUri;

    private MediaType mediaType = MediaType.IMAGE;
    @NonNull
    private final BucketNameSetVO bucketNameSet = new BucketNameSetVO();

    private ViewGroup disclaimerView;
    private TextView disclaimerTitleView;
    private TextView disclaimerDescriptionView;
    private ImageView closeButtonView;

    private MediaGalleryGridAdapter gridAdapter;
    private GridView mediaGrid;
    private TextView emptyImageText;
    private TextView selectedCountText;
    private ViewGroup footerLayout;
    private ViewGroup selectedImageContainer;
    private CardView selectedImageLayout;

    private RuntimePermissions runtimePermissions;
    @NonNull
    private final CompositeDisposable disposables = new CompositeDisposable();
    private Dialog permissionDialog;
    private ResourceXmlReadTask xmlReadTask;

    /**
     * Defaults, overridden in onActivityCreated only when the arguments hold a positive value.
     */
    private int maxItemSize = 10;
    private int columnCount = 3;

    // 첨부 이미지 선택 갤러리에서 썸네일(프리뷰)를 보여주기 위해 View 를 동적생성
    private ViewGroup createSelectedItemView(final DeviceMediaVO media) {
        RelativeLayout frameLayout = new RelativeLayout(getContext());
        ImageView thumbnailImageView = new ImageView(getContext());
        ImageView deleteImageView = new ImageView(getContext());

        // One dimension is used for both width and height, so each preview is a square of that
        // size.
        final int size = getContext().getResources().getDimensionPixelSize(R.dimen.review_thumbnail_width_height);

        frameLayout.setLayoutParams(new LinearLayout.LayoutParams(size, size));
        thumbnailImageView.setLayoutParams(new RelativeLayout.LayoutParams(size, size));
        thumbnailImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        thumbnailImageView.setAdjustViewBounds(false);

        loadThumbnail(getContext(), media.getImageUri(), thumbnailImageView);

        // Opens the full image for this thumbnail through the review navigator.
        ClickHookDispatcher.setOnClickListener(thumbnailImageView, new View.OnClickListener() {
            // 이미지 프리뷰
            @Override
            public void onClick(final View view) {
                reviewModelProvider.newReviewNavigator(getActivity()).toImageDetailActivity(media.getImageUri());
            }
        });

        frameLayout.addView(thumbnailImageView);

        RelativeLayout.LayoutParams deleteImgParams = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);

        deleteImgParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        deleteImgParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
        deleteImageView.setLayoutParams(deleteImgParams);
        deleteImageView.setImageResource(com.telvilia.mobile.commonui.R.drawable.btn_delete);
        deleteImageView.setBackgroundResource(com.telvilia.mobile.commonui.R.drawable.selector_list_item_transparent_bg);

        // Deselecting from the preview strip has to mirror a grid uncheck. It clears the flag on
        // the media, pushes it to the adapter so the grid checkbox updates, then drops the
        // thumbnail and recomputes the counters.
        ClickHookDispatcher.setOnClickListener(deleteImageView, new View.OnClickListener() {
            // 이미지 제거
            @Override
            public void onClick(final View view) {
                media.setSelected(false);

                if (gridAdapter != null) {
                    gridAdapter.updateMedia(media);
                }

                removeThumbnailByUri(media.getImageUri());
                refreshSelectionState();
            }
        });

        frameLayout.addView(deleteImageView);
        // The URI tag is the key removeThumbnailByUri matches on, so a preview can be found again
        // from the media it shows.
        frameLayout.setTag(media.getImageUri());

        return frameLayout;
    }

    private void onDisclaimerClick(@NonNull final AttachmentDisclaimerVO disclaimer, final View v) {
        disclaimerView.setVisibility(View.GONE);
        // Besides hiding the banner, reports the disclaimer's own logging payload as a component
        // click.
        writeLogInteractor.sendComponentLog(disclaimer.getLogging());
    }

    public MediaGalleryFragment() {

    }
    /**
     * The media type is set on the instance and is not part of the arguments. A product entry of
     * another type raises ClassCastException, which is swallowed, leaving product null. A missing
     * rating key yields -1.
     */
    public static MediaGalleryFragment newInstance(Bundle args, MediaType mediaType) {
        MediaGalleryFragment imageGalleryFragment = new MediaGalleryFragment();
        imageGalleryFragment.setArguments(args);
        imageGalleryFragment.setMediaType(mediaType);

        try {
            final ReviewProductVO product = (ReviewProductVO)args.getSerializable("product");

            if (product != null) {
                imageGalleryFragment.product = product;
            }
        } catch (ClassCastException ignored) {
        }

        imageGalleryFragment.commentTemplate = args.getParcelable("WRITE_REVIEW_TEMPLATE");
        imageGalleryFragment.rating = args.getInt("rating", -1);

        return imageGalleryFragment;
    }

    /**
     * Second step of the camera flow. The task reads resource XML and reports back through
     * onFilePathValue, which then launches the camera.
     */
    private void startXmlRead() {
        xmlReadTask = ResourceXmlReadTaskFactory.create(getContext(), this);
        xmlReadTask.execute();
    }

    private void showPermissionRationaleDialog() {
        if (getContext() == null) {
            return;
        }

        // Both dialogs are stored in permissionDialog so onDetach can dismiss whichever is
        // showing.
        permissionDialog = RuntimePermissionDialog.createIntroDialog(getContext(), runtimePermissions);
        TouchHookDispatcher.showDialog(permissionDialog);
    }

    private void showPermissionDeniedDialog() {
        if (getContext() == null) {
            return;
        }

        permissionDialog = RuntimePermissionDialog.createIdentifyDialog(getContext(), runtimePermissions);
        TouchHookDispatcher.showDialog(permissionDialog);
    }

    /**
     * Returns true when a thumbnail with an equal URI tag was found and removed. Only the first
     * match is removed, and a false result tells the caller the item was not yet shown.
     */
    private boolean removeThumbnailByUri(final Uri uri) {
        for (int i = 0; i < selectedImageContainer.getChildCount(); i++) {
            if (uri.equals(selectedImageContainer.getChildAt(i).getTag())) {
                selectedImageContainer.removeViewAt(i);
                return true;
            }
        }
        return false;
    }

    // 스트림에서 아이템 선택시 (+, -) 눌렀을 때
    private void handleMediaSelection(final DeviceMediaVO media) {
        // With a limit of one there is no multi-select strip: picking an item submits at once.
        if (this.maxItemSize == 1) {
            submitSelection();
        } else {
            // Acts as a toggle. If a thumbnail for this URI existed, removing it is the deselect.
            // Otherwise a new thumbnail is added for the select.
            if (!removeThumbnailByUri(media.getImageUri())) {
                selectedImageContainer.addView(createSelectedItemView(media));
            }

            refreshSelectionState();
        }
    }

    private void updateSelectedCount(final int size) {
        // Formats the current count and the limit into the resource string, for example 3 and 10
        // with a limit of ten.
        String countTxt = String.format(this.getString(R.string.added_count_with_max), String.valueOf(size), String.valueOf(this.maxItemSize));
        selectedCountText.setText(countTxt);
        selectedCountText.setVisibility(View.VISIBLE);
    }

    private void setupGridAdapter(@NonNull final Context context, @NonNull final List<DeviceMediaVO> medias,
                                                     final int columnCount) {
        gridAdapter = new MediaGalleryGridAdapter(context, medias, columnCount);
        gridAdapter.setOnImageClickListener(new MediaGalleryGridAdapter.OnImageClickListener() {
            @Override
            public void onCameraClick() {
                // Camera permission is requested through RuntimePermissions; the grant path
                // continues the camera flow in startXmlRead. The builder is kept in
                // runtimePermissions because onRequestPermissionsResult forwards granted results
                // to it.
                runtimePermissions = RuntimePermissions.withFragment(MediaGalleryFragment.this)
                        .permissions(Manifest.permission.CAMERA)
                        .setOnGranted(() -> startXmlRead())
                        .setOnAlreadyGranted(() -> showPermissionDeniedDialog())
                        .setOnPermanentDenied(() -> showPermissionRationaleDialog())
                        .start(GRANT_CAMERA_PERMISSION_REQUEST_CODE);
            }

            @Override
            public void onImageChecked(final DeviceMediaVO media, final boolean isChecked) {
                // The step code and the product and vendor item IDs go into the selection log. The
                // IDs fall back to 0 when no product was passed.
                final String stepCode = mediaType == MediaType.VIDEO ? "video" : "image";
                writeLogInteractor.logMediaSelectionClick(stepCode, isChecked, product != null ? product.getProductId() : 0L, product != null ? product.getVendorItemId() : 0L);
                handleMediaSelection(media);
            }

            @Override
            public void onImageClick(Uri imageUri) {
                if (imageUri == null) {
                    return;
                }

                // Videos play through VideoIntentUtil. An image opens a detail screen with a
                // one-item list at position 0, with dots and close buttons turned off.
                if (MediaType.VIDEO.equals(mediaType)) {
                    VideoIntentUtil.playVideo(getActivity(), imageUri);
                } else {
                    final ArrayList<Uri> imageList = new ArrayList<>();
                    imageList.add(imageUri);

                    ImageDetailRemoteIntentBuilder imageDetailIntentBuilder = imageDetailBuilderProvider.get()
                            .position(0)
                            .imageUriList(imageList)
                            .dotEnable(false)
                            .closeButtonEnable(false)
                            .isRightCloseButton(false);

                    // The detail screen is started only when the injected builder is a
                    // ContributionIntentBuilder; otherwise the click does nothing.
                    if (imageDetailIntentBuilder instanceof ContributionIntentBuilder) {
                        Activity activity = ActivityUtil.findActivity(getContext());
                        ((ContributionIntentBuilder) imageDetailIntentBuilder).startForResult(activity, REQUEST_IMAGE_DETAIL);
                    }
                }
            }
        });

        // Only the image gallery gets a camera item in the grid.
        if (MediaType.IMAGE.equals(mediaType)) {
            gridAdapter.addCameraItem();
        }

        mediaGrid.setNumColumns(columnCount);
        mediaGrid.setAdapter(gridAdapter);
    }

    private void updateAddEnabled(final int size) {
        // Checkboxes are shown while the count is below the limit. With a limit of 10, nine
        // selected still shows them and ten hides them, so no further item can be added.
        gridAdapter.setShowCheckBox(size < this.maxItemSize);
    }

    private void loadThumbnail(@NonNull Context context, @Nullable Uri uri, @NonNull ImageView target) {
        String uriString = uri.toString();

        // An empty URI string skips the request, leaving the ImageView blank.
        if (StringUtil.isNotEmpty(uriString)) {
            ImageLoader.requesterFromContext(context)
                    .load(uriString)
                    .thumbnailUrl(uriString)
                    .dontTransform()
                    .into(target, LatencyManager.create().wrapListenerWithoutPage(uriString, target));
        }
    }

    private void updateEmptyView() {
        // With no adapter yet, or an adapter reporting zero items, the grid is hidden and the
        // empty text shown instead.
        if (gridAdapter != null && gridAdapter.getCount() > 0) {
            this.mediaGrid.setVisibility(View.VISIBLE);
            this.emptyImageText.setVisibility(View.GONE);
        } else {
            this.mediaGrid.setVisibility(View.GONE);
            this.emptyImageText.setVisibility(View.VISIBLE);
        }
    }

    private void bindDisclaimer(@Nullable AttachmentDisclaimerVO disclaimerVO) {
        // Returns early if any of the four views is missing, for example before inflateBodyContent
        // has run.
        if (disclaimerView == null || disclaimerTitleView == null || disclaimerDescriptionView == null || closeButtonView == null
                ) {
            return;
        }

        if (disclaimerVO == null) {
            disclaimerView.setVisibility(View.GONE);
            return;
        }

        disclaimerView.setVisibility(View.VISIBLE);
        disclaimerTitleView.setText(SpannedUtil.buildSpannableList(getContext(), disclaimerVO.getTitle()));
        disclaimerDescriptionView.setText(SpannedUtil.buildSpannableList(getContext(), disclaimerVO.getDescription()));

        // The close icon is loaded only when a non-empty URL is given; its width and height are
        // converted from dp to pixels first.
        if (disclaimerVO.getCloseButton() != null && StringUtil.isNotEmpty(disclaimerVO.getCloseButton().getUrl())) {
            ImageLoader.requesterFromContext(getContext())
                    .load(disclaimerVO.getCloseButton().getUrl())
                    .size(Dp.toPixels(disclaimerVO.getCloseButton().getWidth(), getContext()),
                            Dp.toPixels(disclaimerVO.getCloseButton().getHeight(), getContext()))
                    .into(closeButtonView);
        }

        ClickHookDispatcher.setOnClickListener(closeButtonView, v -> onDisclaimerClick(disclaimerVO, v));
        // An impression is logged every time a non-null disclaimer is bound.
        writeLogInteractor.sendComponentImpressionLog(disclaimerVO.getLogging());
    }

    private void showBucketDialog() {
        // The localized all-items label is passed in, and item 0 of the resulting array is that
        // all-items entry.
        final String[] bucketNames = this.bucketNameSet.getBucketNameArray(getString(com.telvilia.mobile.commonui.R.string.all_product));
        Dialog dialog = Popup.with(getActivity())
                .setTitleResId(R.string.select_directory)
                .setItems(bucketNames, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (gridAdapter == null) {
                            return;
                        }
                        // null is used as the filter for the all entry and for any index outside
                        // the array.
                        String bucketName = null;

                        // 0 번째 항목은 전체 보기
                        if (which > 0 && which < bucketNames.length) {
                            bucketName = bucketNames[which];
                        }

                        gridAdapter.filterByBucket(bucketName);
                        dialog.dismiss();
                    }
                })
                .create();
        TouchHookDispatcher.showDialog(dialog);
    }

    private void updateFooterVisibility() {
        // The footer and the selected preview layout are both visible exactly when at least one
        // thumbnail exists.
        WidgetUtil.setVisibleOrGone(footerLayout, selectedImageContainer.getChildCount() > 0);
    }

    private void updateSelectedLayoutVisibility() {
        WidgetUtil.setVisibleOrGone(selectedImageLayout, selectedImageContainer.getChildCount() > 0);
    }

    /**
     * Single place that derives the UI from the container's child count. Call it after every
     * thumbnail add or remove, or the counter, checkbox state and footer fall out of step.
     */
    private void refreshSelectionState() {
        int count = selectedImageContainer.getChildCount();

        updateSelectedCount(count);
        updateAddEnabled(count);
        updateSelectedLayoutVisibility();
        updateFooterVisibility();
    }

    private void finishActivity() {
        try {
            // ReviewMaterialActivity is finished with finishAfterTransition and any other host
            // with plain finish. Any exception, such as a null activity after detach, is only
            // logged.
            if (getActivity() instanceof ReviewMaterialActivity) {
                ActivityCompat.finishAfterTransition(getActivity());
            } else {
                getActivity().finish();
            }
        } catch (Exception ex) {
            L.d(LOG_TAG, ex);
        }
    }

    private void submitSelection() {
        // A result intent is set only when at least one URI is selected; the activity finishes
        // either way, so an empty selection closes without setting a result here.
        if (gridAdapter != null &&
                CollectionUtil.isNotEmpty(gridAdapter.getSelectedUris())) {
            Intent intent = new Intent();
            intent.putStringArrayListExtra(IMAGE_URI_LIST, new ArrayList<>(gridAdapter.getSelectedUris()));
            getActivity().setResult(Activity.RESULT_OK, intent);
        }
        finishActivity();
    }

    private void loadDeviceMedia() {
        disposables.add(
                ReviewImageUtils.queryDeviceMedia(getContext(), mediaType)
                    .toFlowable(BackpressureStrategy.BUFFER)
                        .Q()
                    // queryDeviceMedia() 함수를 백그라운드 Thread에서 동작하도록 지정
                    .i0(Schedulers.d())

                    // 이하 로직은 AndroidSchedulers.mainThread() Thread에서 동작
                    .O(AndroidSchedulers.mainThread())
                    .subscribeWith(new ResourceSubscriber<DeviceMediaVO>() {
                        // Items are gathered here rather than added to the grid one by one; the
                        // adapter is created once, in onComplete, with the whole list.
                        final List<DeviceMediaVO> items = new ArrayList<>();

                        // item 단위로 동작
                        @Override
                        public void onNext(DeviceMediaVO deviceMediaVO) {
                            // 이미지 추가
                            items.add(deviceMediaVO);
                            // 버킷 이름 추가
                            bucketNameSet.addAddBucketName(deviceMediaVO.getBucketName());
                        }

                        // 전체 복귀 전부 끝났을 때 동작
                        @Override
                        public void onComplete() {
                            // Building the adapter happens only after every item has arrived, so
                            // the grid appears in one step.
                            setupGridAdapter(getContext(), items, columnCount);
                            updateEmptyView();
                        }

                        @Override
                        public void onError(Throwable t) {
                            // On error no adapter is built, and the failure is reported to
                            // Crashlytics and the debug log.
                            crashlyticsWrapper.logException(t);
                            L.d(LOG_TAG, t);
                        }
                    })
        );
    }


    public void setMediaType(MediaType mediaType) {
        this.mediaType = mediaType;
    }

    @Override
    protected void inflateTopContent(@NonNull LayoutInflater inflater, @NonNull View container) {
        // Puts the gallery layout into the shared multi-fragment ViewStub.
        final ViewStub stub = container.findViewById(com.telvilia.mobile.commonui.R.id.content_view_multi_fragment);
        stub.setLayoutResource(R.layout.fragment_image_gallery);
        stub.inflate();
    }

    @Override
    protected void inflateBodyContent(@NonNull LayoutInflater inflater, @NonNull View view) {
        disclaimerView = view.findViewById(R.id.disclaimer_view);
        disclaimerTitleView = view.findViewById(R.id.disclaimer_title);
        disclaimerDescriptionView = view.findViewById(R.id.disclaimer_description);
        closeButtonView = view.findViewById(R.id.close_button);
        // grid 생성
        mediaGrid = view.findViewById(R.id.media_gallery_grid);
        emptyImageText = view.findViewById(R.id.empty_image_text);

        // The default empty text is left as is for images; videos get their own message.
        if (MediaType.VIDEO.equals(mediaType)) {
            emptyImageText.setText(getResources().getString(R.string.no_device_video));
        }

        selectedCountText = view.findViewById(R.id.image_selected_count_text);
        footerLayout = view.findViewById(R.id.footer_layout);
        selectedImageContainer = view.findViewById(R.id.selected_image_container);
        selectedImageLayout = view.findViewById(R.id.selected_image_layout);

        // Uses the field's current value; setupGridAdapter sets the columns again once arguments
        // have been read.
        mediaGrid.setNumColumns(columnCount);

        Button cancelButton = (Button) view.findViewById(R.id.cancel_button);
        Button okButton = (Button) view.findViewById(R.id.confirm_button);
        AppCompatImageButton showBottomLayoutButton = view.findViewById(R.id.close_bottom_sheet);

        ClickHookDispatcher.setOnClickListener(okButton, this);
        ClickHookDispatcher.setOnClickListener(cancelButton, this);
        ClickHookDispatcher.setOnClickListener(showBottomLayoutButton, this);
    }

    @Override
    public void onActivityCreated(Bundle bundle) {
        super.onActivityCreated(bundle);

        // Restores the camera target URI saved in onSaveInstanceState, so a photo taken while the
        // fragment was recreated can still be added.
        if (bundle != null) {
            if (bundle.containsKey("productImagePath")) {
                productImageUri = Uri.parse(bundle.getString("productImagePath"));
            }
        }

        AttachmentDisclaimerVO disclaimer = null;
        if (getArguments() != null) {
            // A missing or non-positive maxItemSize becomes 10, and a missing or non-positive
            // columnCount keeps the current value, 3 by default.
            maxItemSize = getArguments().getInt("maxItemSize") <= 0 ? 10 :
                    getArguments().getInt("maxItemSize");
            columnCount = getArguments().getInt("columnCount") <= 0 ? columnCount :
                    getArguments().getInt("columnCount");
            disclaimer = (AttachmentDisclaimerVO) getArguments().getSerializable("disclaimer");
        }

        // The disclaimer is bound before the media query starts, so the banner shows while loading
        // runs.
        bindDisclaimer(disclaimer);
        loadDeviceMedia();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful camera capture is handled. Cancelled captures and other request codes
        // stop here, as does the case where the media load has not yet built the adapter.
        if (requestCode != CAMERA_PHOTO_REQUEST_CODE || resultCode != Activity.RESULT_OK) {
            return;
        }

        if (gridAdapter == null) {
            return;
        }

        // The captured photo is wrapped with ID 0 and marked selected before it reaches the
        // adapter. handleMediaSelection then adds its thumbnail, or submits at once when the limit
        // is one.
        DeviceMediaVO mediaVO = new DeviceMediaVO(MediaType.IMAGE, 0L, productImageUri);
        mediaVO.setSelected(true);
        gridAdapter.addMedia(mediaVO);

        handleMediaSelection(mediaVO);
    }

    @Override
    public void onClick(View v) {
        // Confirm and cancel both log with the product and template before leaving. A null rating
        // is logged as -1.
        if (v.getId() == R.id.confirm_button) {
            writeLogInteractor.logGeneralAttachmentCompleteClick(product, commentTemplate, rating != null ? rating : -1);
            submitSelection();
        } else if (v.getId() ==  R.id.cancel_button) {
            writeLogInteractor.logGeneralAttachmentCancelClick(product, commentTemplate);
            finishActivity();
        } else if (v.getId() == R.id.selected_image_container || v.getId() == R.id.close_bottom_sheet) {
            selectedImageLayout.setVisibility(View.GONE);
        }
    }
    
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        viewModel = new ViewModelProvider(this).get(MediaGalleryViewModel.class);
    }

    @Override
    public void onDestroyView() {
        // disposables holds the media query subscription added in loadDeviceMedia and is handled
        // here before the view is torn down.
        disposables.a();
        super.onDestroyView();
    }
    
    
    @Override
    public void onDetach() {
        super.onDetach();
        
        // The XML task is cancelled with interruption allowed, and any permission dialog is
        // dismissed and cleared, so neither reaches the fragment after it detaches.
        if (xmlReadTask != null) {
            xmlReadTask.cancel(true);
        }
        
        if (permissionDialog != null) {
            permissionDialog.dismiss();
            permissionDialog = null;
        }
    }

    @Override
    public void onFilePathValue(String key) {
        // A non-null key lets CameraIntentUtil create the capture URI and start the camera with
        // CAMERA_PHOTO_REQUEST_CODE. A null key shows the upload-failure toast instead.
        if (key != null) {
            productImageUri = CameraIntentUtil.captureImageUri(getActivity(), CAMERA_PHOTO_REQUEST_CODE, key);
        } else {
            Toast.makeText(getActivity(), getContext().getString(com.telvilia.mobile.commonui.R.string.webview_review_video_upload_fail_notification_text), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onReceiveEvent(MultiFragmentEvent event, Object obj) {
        // DIRECTORY opens the bucket picker. BACK_PRESSED and CANCEL log a cancel first, and every
        // other event just finishes the activity.
        switch (event) {
            case DIRECTORY:
                showBucketDialog();
                break;
            case BACK_PRESSED:
            case CANCEL:
                writeLogInteractor.logGeneralAttachmentCancelClick(product, commentTemplate);
                finishActivity();
                break;
            default:
                finishActivity();
                break;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           String permissions[], int[] grantResults) {
        if (requestCode == GRANT_CAMERA_PERMISSION_REQUEST_CODE) {
            // Only a granted first result is forwarded to runtimePermissions, which runs the grant
            // callback. A denial shows a toast, and a missing runtimePermissions ends the call.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                if (runtimePermissions == null) {
                    return;
                }

                runtimePermissions.onResult(requestCode, permissions, grantResults);
            } else {
                Toast.makeText(getContext(), getString(com.telvilia.mobile.commonui.R.string.permission_denied), Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        
         if (productImageUri != null) {
            outState.putString("productImagePath", productImageUri.toString());
        }
    }

    @Override
    public void onStop() {
        if (gridAdapter != null) {
            // Dismisses any toast the adapter is showing so it does not stay on screen after the
            // fragment stops.
            gridAdapter.dismissToast();
        }
        super.onStop();
    }
}
