/*
 * Lets the user pick device images or videos from a grid and hands the chosen URIs back to the
 * hosting activity as its result. Media are streamed in once the activity is created, collected
 * together with their bucket names, and given to a grid adapter that reports taps back here. Each
 * selection is mirrored as a removable thumbnail in selectedImageContainer. That container's child
 * count drives the count text, the adapter's selection limit and the visibility of the footer and
 * the selected strip. For images, a camera item leads through a permission request and an XML read
 * to a camera launch; the capture is inserted and selected when the camera returns.
 */
package com.telvilia.mobile.domain.review.fragment;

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
import android.widget.ImageButton;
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

import com.telvilia.mobile.common.module.CommonModule;
import com.telvilia.mobile.common.module.ModuleLazy;
import com.telvilia.mobile.common.module.ModuleManager;
import com.telvilia.mobile.common.resource.ResourceXmlReadTask;
import com.telvilia.mobile.common.resource.ResourceXmlReadTaskFactory;
import com.telvilia.mobile.commonui.architecture.fragment.BaseMultiFragment;
import com.telvilia.mobile.commonui.architecture.fragment.event.MultiFragmentEvent;
import com.telvilia.mobile.commonui.device.CameraIntentUtil;
import com.telvilia.mobile.commonui.device.permission.RuntimePermissionDialog;
import com.telvilia.mobile.commonui.gnb.titlebar.TitleBarFragment;
import com.telvilia.mobile.commonui.video.VideoIntentUtil;
import com.telvilia.mobile.commonui.widget.WidgetUtil;
import com.telvilia.mobile.design.dialog.Popup;
import com.telvilia.mobile.domain.review.R;
import com.telvilia.mobile.domain.review.activity.ReviewMaterialActivity;
import com.telvilia.mobile.domain.review.adapter.MediaGalleryGridAdapter;
import com.telvilia.mobile.domain.review.common.MediaType;
import com.telvilia.mobile.domain.review.common.module.ReviewModelProvider;
import com.telvilia.mobile.domain.review.common.module.ReviewModule;
import com.telvilia.mobile.domain.review.common.view.ImageDetailActivity;
import com.telvilia.mobile.domain.review.common.view.ImageUtil;
import com.telvilia.mobile.domain.review.model.dto.BucketNameSetVO;
import com.telvilia.mobile.domain.review.model.dto.DeviceMediaVO;
import com.telvilia.mobile.domain.review.mvp.interactor.logging.ReviewWriteLogInteractor;
import com.telvilia.mobile.domain.review.util.ReviewImageUtils;
import com.telvilia.mobile.foundation.util.CollectionUtil;
import com.telvilia.mobile.foundation.util.L;
import com.telvilia.mobile.foundation.util.permission.RuntimePermissions2;
import com.telvilia.mobile.foundation.util.version.VersionUtils;

import io.reactivex.BackpressureStrategy;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subscribers.ResourceSubscriber;

import java.util.ArrayList;
import java.util.List;

public class MediaGalleryFragment extends BaseMultiFragment implements
        View.OnClickListener, TitleBarFragment.Callback, ResourceXmlReadTask.XmlAttributeValueCallback {

    private static final String TAG = MediaGalleryFragment.class.getSimpleName();

    /**
     * Target Uri of the pending camera capture. It is saved and restored under "productImagePath"
     * so onActivityResult can still build the captured item after the fragment is recreated.
     */
    private Uri productImageUri;

    /**
     * The last permission dialog shown, kept so onDetach can dismiss it.
     */
    private Dialog permissionDialog;

    @NonNull
    private MediaType mediaType = MediaType.IMAGE;

    private CardView selectedImageLayout;

    private ViewGroup footerLayout;

    /**
     * Holds one thumbnail per selected item, each tagged with its Uri. Its child count is the
     * selected count that refreshSelection uses everywhere.
     */
    private ViewGroup selectedImageContainer;

    private TextView selectedCountText;

    /**
     * Gathers bucket names as media stream in, and feeds the directory popup.
     */
    private final BucketNameSetVO bucketNameSet = new BucketNameSetVO();

    private GridView gridView;

    private TextView emptyImageText;

    private ResourceXmlReadTask xmlReadTask;

    private MediaGalleryGridAdapter adapter;

    private final CompositeDisposable disposables = new CompositeDisposable();

    /**
     * Selection cap. It is overridden from the "maxItemSize" argument, where zero or a negative
     * value falls back to 10. A cap of 1 makes a single tap return at once.
     */
    private int maxItemSize = 10;

    /**
     * Grid columns: 3 unless a positive "columnCount" argument is given.
     */
    private int columnCount = 3;

    @NonNull
    private final ModuleLazy<ReviewModelProvider> modelProviderLazy = new ModuleLazy<>(ReviewModule.REVIEW_MODEL_PROVIDER);

    /**
     * Permission helper, rebuilt on each camera tap. The resume and permission-result callbacks
     * forward to the latest one.
     */
    private RuntimePermissions2 permissions;

    /**
     *
     * @param imageUri The image uri to remove.
     * @return true if a thumbnail was removed
     */
    private boolean removeSelectedImage(@NonNull Uri imageUri) {
        boolean res = false;
        // Matches on the Uri tag set in createSelectedThumbnail and removes only the first match.
        // For example, with thumbnails for a, b and c and b's Uri, index 1 is removed and true is
        // returned; false comes back only when no child carries the tag.
        for (int i = 0; i < selectedImageContainer.getChildCount(); i++) {
            if (imageUri.equals(selectedImageContainer.getChildAt(i).getTag())) {
                selectedImageContainer.removeViewAt(i);
                res = true;
                break;
            }
        }
        return res;
    }

    private void onImageSelected(DeviceMediaVO deviceMedia) {
        // With a cap of 1 no thumbnail is kept: the tap ends the screen right away and returns
        // whatever the adapter reports as selected.
        if (maxItemSize == 1) {
            returnResult();
        } else {
            // Toggles the thumbnail: removes it if present, otherwise adds it
            if (removeSelectedImage(deviceMedia.getImageUri()) == false) {
                selectedImageContainer.addView(createSelectedThumbnail(deviceMedia));
            }
            // Recomputes the count text, the limit and the visibility from the new child count.
            // For example, adding a third item with a cap of 10 shows 3 and 10.
            refreshSelection();
        }
    }

    private void updateCountText(final int selectedCount) {
        // Fills the two placeholders of added_count_with_max with the current count and the cap as
        // strings, for example "4" and "10".
        selectedCountText.setText(
                String.format(getString(R.string.added_count_with_max),
                        String.valueOf(selectedCount),
                        String.valueOf(maxItemSize)));
        selectedCountText.setVisibility(View.VISIBLE);
    }

    /**
     * Builds a fresh adapter over the loaded list and wires its callbacks. A media tap goes to
     * onImageSelected, a preview request plays a video or opens the image viewer, and the camera
     * item starts the permission flow.
     */
    private void setupGrid(final Context context, final List<DeviceMediaVO> imageList, final int columnCount) {
        adapter = new MediaGalleryGridAdapter(context, imageList, columnCount);
        adapter.setOnImageClickListener(new MediaGalleryGridAdapter.OnImageClickListener() {
            @Override
            public void onMediaSelected(DeviceMediaVO deviceMedia) {
                onImageSelected(deviceMedia);
            }

            @Override
            public void onPreviewRequested(@Nullable final Uri selectedUri) {
                if (selectedUri == null) {return;}
                if (MediaType.VIDEO.equals(mediaType)) {
                    VideoIntentUtil.playVideo(getActivity(), selectedUri);
                } else {
                    // The image viewer gets a one-item list at position 0 with delete, title and
                    // indicator hidden. It is started from the hosting activity, reached by
                    // casting the context, with request code 100.
                    ArrayList<Uri> tempList = new ArrayList<>();
                    tempList.add(selectedUri);
                    ImageDetailActivity.builder()
                            .position(0)
                            .imageUris(tempList)
                            .showDeleteButton(false)
                            .showTitle(false)
                            .showIndicator(false)
                            .startForResult((Activity) getContext(), 100);
                }
            }

            @Override
            public void onCameraClicked() {
                // Asks for CAMERA and WRITE_EXTERNAL_STORAGE under request code 1, the code that
                // onRequestPermissionsResult matches. A grant starts the XML read that leads to
                // onValueRead and the camera. A permanent refusal shows the settings dialog, and a
                // plain refusal shows the permission dialog.
                permissions = RuntimePermissions2.with(getActivity())
                        .permissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        .onGranted(new RuntimePermissions2.Callback() {
                            @Override
                            public void call() {
                                startXmlRead();
                            }
                        })
                        .onNeverAskAgain(new RuntimePermissions2.Callback() {
                            @Override
                            public void call() {
                                showPermissionSettingsDialog();
                            }
                        })
                        .onDenied(new RuntimePermissions2.Callback() {
                            @Override
                            public void call() {
                                showPermissionDialog();
                            }
                        })
                        .request(1);
            }
        });
        // The camera item is offered only for images, and only when VersionUtils reports a
        // supported version.
        if (VersionUtils.isSupportedVersion() && MediaType.IMAGE.equals(mediaType)) {
            adapter.addCameraItem();
        }
        // Uses the columnCount passed in, which onActivityCreated may have taken from the
        // arguments.
        gridView.setNumColumns(columnCount);
        gridView.setAdapter(adapter);
    }

    private void returnResult() {
        Intent returnIntent = null;
        // A result is set only when the adapter exists and reports at least one selected Uri;
        // otherwise the screen closes without this method setting any result. The Uris go out
        // under "imageUriList" in a new ArrayList.
        if (adapter != null && CollectionUtil.isNotEmpty(adapter.getSelectedUris())) {
            returnIntent = new Intent();
            returnIntent.putStringArrayListExtra("imageUriList", new ArrayList<>(adapter.getSelectedUris()));

            Activity activity = getActivity();
            activity.setResult(Activity.RESULT_OK, returnIntent);
        }
        closeScreen();
    }

    private void updateAdapterSelectionLimit(int selectedCount) {
        // Turns selection off once the count reaches the cap. For example, with a cap of 10, the
        // tenth thumbnail makes 10 < 10 false.
        adapter.setSelectable(selectedCount < maxItemSize);
    }

    private void updateEmptyView() {
        // The empty text shows when the adapter is missing (before loading finishes or after a
        // failed load) or when it holds no items.
        if (adapter != null && adapter.getCount() > 0) {
            gridView.setVisibility(View.VISIBLE);
            emptyImageText.setVisibility(View.GONE);
        } else {
            gridView.setVisibility(View.GONE);
            emptyImageText.setVisibility(View.VISIBLE);
        }
    }

    private void loadDeviceMedia() {
        // Media from ReviewImageUtils.queryDeviceMedia for the current type are gathered into a
        // local list. The grid is built only on completion, so nothing shows until the whole query
        // has finished.
        disposables.b(ReviewImageUtils.queryDeviceMedia(getContext(), mediaType)
                .C0(BackpressureStrategy.BUFFER)
                .v()
                .I(Schedulers.b())
                .s(AndroidSchedulers.mainThread())
                .K(new ResourceSubscriber<DeviceMediaVO>() {
                    // A per-subscription list, filled item by item and handed whole to setupGrid.
                    final List<DeviceMediaVO> images = new ArrayList<>();
                    @Override
                    public void onError(Throwable t) {
                        // On error the grid is never set up and updateEmptyView is not called; the
                        // error is only reported and logged.
                        ModuleManager.get(CommonModule.CRASHLYTICS).logException(t);
                        L.d(TAG, t);
                    }

                    @Override
                    public void onNext(DeviceMediaVO image) {
                        images.add(image);
                        bucketNameSet.addAddBucketName(image.getBucketName());
                    }

                    @Override
                    public void onComplete() {
                        setupGrid(getContext(), images, columnCount);
                        updateEmptyView();
                    }
                }));
    }

    private void showDirectoryPopup() {
        // Index 0 of the array is the all-products label passed in, and the remaining entries are
        // bucket names.
        final String[] items = bucketNameSet.getBucketNameArray(getString(com.telvilia.mobile.commonui.R.string.all_product));
        Popup.builder(getActivity())
                .title(R.string.select_directory)
                .items(items, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (adapter == null) {return;}
                        // The first item shows all buckets
                        String filter = null;
                        // For example, picking index 2 filters by items[2], while index 0 keeps
                        // filter null.
                        if (which > 0)
                            filter = items[which];
                        adapter.filterByBucket(filter);
                        dialog.dismiss();
                    }
                }).create().show();
    }

    /**
     * Builds a square thumbnail sized by review_thumbnail_width_height, with a delete button
     * pinned top right. The wrapper uses LinearLayout params because it is added to
     * selectedImageContainer, which bindViews casts to LinearLayout. Tapping the image opens the
     * photo viewer from the review model provider.
     */
    private ViewGroup createSelectedThumbnail(final DeviceMediaVO deviceMedia) {
        RelativeLayout relativeLayout = new RelativeLayout(getContext());
        ImageView thumbnail = new ImageView(getContext());
        ImageView imageDeleteButton = new ImageView(getContext());

        int widthHeight = getContext().getResources().getDimensionPixelSize(R.dimen.review_thumbnail_width_height);
        relativeLayout.setLayoutParams(new LinearLayout.LayoutParams(widthHeight, widthHeight));
        thumbnail.setLayoutParams(new RelativeLayout.LayoutParams(widthHeight, widthHeight));
        thumbnail.setScaleType(ImageView.ScaleType.CENTER_CROP);
        thumbnail.setAdjustViewBounds(false);

        ImageUtil.loadThumbnail(getContext(), deviceMedia.getImageUri(), thumbnail);
        thumbnail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                modelProviderLazy.get().getPhotoViewer(getActivity())
                        .showPhoto(deviceMedia.getImageUri());
            }
        });

        relativeLayout.addView(thumbnail);

        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);

        imageDeleteButton.setLayoutParams(layoutParams);
        imageDeleteButton.setImageResource(com.telvilia.mobile.commonui.R.drawable.btn_delete);
        imageDeleteButton.setBackgroundResource(com.telvilia.mobile.commonui.R.drawable.selector_list_item_transparent_bg);
        imageDeleteButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clears the selected flag and pushes it to the adapter before removing the
                // thumbnail, so the grid cell and the strip agree. refreshSelection then lowers
                // the count and may turn selection back on.
                deviceMedia.setSelected(false);
                if (adapter != null) {
                    adapter.updateMedia(deviceMedia);
                }
                removeSelectedImage(deviceMedia.getImageUri());
                refreshSelection();
            }
        });
        relativeLayout.addView(imageDeleteButton);
        // This Uri tag is what removeSelectedImage matches on.
        relativeLayout.setTag(deviceMedia.getImageUri());
        return relativeLayout;
    }

    private void closeScreen() {
        Activity activity;
        // A ReviewMaterialActivity host finishes after its transition, and any other host finishes
        // directly. Exceptions, such as a null activity once detached, are caught and logged.
        try {
            activity = getActivity();
            if (activity instanceof ReviewMaterialActivity) {
                ActivityCompat.finishAfterTransition(activity);
            } else {
                activity.finish();
            }
        } catch (Exception e) {
            L.d(TAG, e);
        }
    }

    private void updateFooterVisibility() {
        WidgetUtil.setVisible(footerLayout, selectedImageContainer.getChildCount() > 0);
    }

    private void updateSelectedLayoutVisibility() {
        WidgetUtil.setVisible(selectedImageLayout, selectedImageContainer.getChildCount() > 0);
    }

    private void refreshSelection() {
        // Every selection change passes through here. All four updates come from the container's
        // child count, so the thumbnails are the one source of the count.
        int selectedCount = selectedImageContainer.getChildCount();
        updateCountText(selectedCount);
        updateAdapterSelectionLimit(selectedCount);
        updateSelectedLayoutVisibility();
        updateFooterVisibility();
    }

    /**
     * The arguments may carry "maxItemSize" and "columnCount", which are read later in
     * onActivityCreated.
     */
    public static MediaGalleryFragment newInstance(@Nullable final Bundle args, MediaType mediaType) {
        MediaGalleryFragment fragment = new MediaGalleryFragment();
        fragment.setArguments(args);
        fragment.setMediaType(mediaType);
        return fragment;
    }

    private void startXmlRead() {
        // The task from the factory reports back through onValueRead with a file path, or with
        // null on failure.
        xmlReadTask = ResourceXmlReadTaskFactory.create(getContext(), this);
        xmlReadTask.execute();
    }

    private void showPermissionDialog() {
        // Both dialog methods do nothing without a context, and both keep the dialog in
        // permissionDialog for onDetach.
        if (getContext() != null) {
            permissionDialog = RuntimePermissionDialog.createPermissionDialog(getContext(), permissions);
            permissionDialog.show();
        }
    }

    private void showPermissionSettingsDialog() {
        if (getContext() != null) {
            permissionDialog = RuntimePermissionDialog.createSettingsDialog(getContext(), permissions);
            permissionDialog.show();
        }
    }

    @Override
    public void onFragmentEvent(MultiFragmentEvent event, Object addition) {
        // Back and cancel log the cancel click before closing. DIRECTORY opens the bucket filter.
        // Any other event closes without logging.
        switch (event) {
            case BACK_PRESSED:
            case CANCEL:
                ReviewWriteLogInteractor.logGeneralAttachmentCancelClick();
                closeScreen();
                break;
            case DIRECTORY:
                showDirectoryPopup();
                break;
            default:
                closeScreen();
                break;
        }
    }

    @Override
    public void onValueRead(String filePath) {
        // A non-null path launches the camera with request code 55, the code onActivityResult
        // checks, and stores the capture Uri. A null path shows a failure toast.
        if (filePath != null) {
            productImageUri = CameraIntentUtil.startCamera(getActivity(), 55, filePath);
        } else {
            Toast.makeText(getActivity(), getContext().getString(com.telvilia.mobile.commonui.R.string.webview_review_video_upload_fail_notification_text), Toast.LENGTH_SHORT).show();
        }
    }

    public void setMediaType(@NonNull MediaType mediaType) {
        this.mediaType = mediaType;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Restores the pending capture Uri, because the camera activity may outlast this fragment
        // instance.
        if (savedInstanceState != null && savedInstanceState.containsKey("productImagePath")) {
            productImageUri = Uri.parse(savedInstanceState.getString("productImagePath"));
        }
        final Bundle args = getArguments();
        if (args != null) {
            // For example, an argument of 0 or an absent key (getInt gives 0) leaves maxItemSize
            // at 10 and keeps the current columnCount, while 4 sets that value.
            maxItemSize = args.getInt("maxItemSize") <= 0 ? 10 : args.getInt("maxItemSize");
            columnCount = args.getInt("columnCount") <= 0 ? columnCount : args.getInt("columnCount");
        }
        // Loading starts after the arguments are read, so setupGrid sees the final column count
        // and the cap is already in force.
        loadDeviceMedia();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only a successful camera return is handled. If the adapter does not exist yet, for
        // example before loading completes, the capture is dropped.
        if (requestCode == 55 && resultCode == Activity.RESULT_OK) {
            if (adapter == null) {return;}
            // The capture is built as an image with 0L and the saved Uri, marked selected, and
            // inserted into the grid. It then goes through onImageSelected, which adds its
            // thumbnail or, with a cap of 1, returns at once.
            DeviceMediaVO cameraCapture = new DeviceMediaVO(MediaType.IMAGE, 0L, productImageUri);
            cameraCapture.setSelected(true);
            adapter.insertMedia(cameraCapture);
            onImageSelected(cameraCapture);
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.confirm_button) {
            ReviewWriteLogInteractor.logGeneralAttachmentCompleteClick();
            returnResult();
        } else if (v.getId() == R.id.cancel_button) {
            ReviewWriteLogInteractor.logGeneralAttachmentCancelClick();
            closeScreen();
        } else if (v.getId() == R.id.selected_image_container
                || v.getId() == R.id.close_bottom_sheet) {
            // These only hide the selected strip; the selection itself is kept.
            selectedImageLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void onDestroyView() {
        disposables.d();
        super.onDestroyView();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Stops a pending XML read and drops the permission dialog once the fragment is detached.
        // Clearing the field means a later detach does not dismiss the same dialog again.
        if (xmlReadTask != null) {
            xmlReadTask.cancel(true);
        }
        if (permissionDialog != null) {
            permissionDialog.dismiss();
            permissionDialog = null;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        switch (requestCode) {
            case 1:
                // Only the first grant result is checked. If it is not granted, a toast shows and
                // the helper is not told. For example, results of [GRANTED, DENIED] pass this
                // check and are forwarded.
                if (!(grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED)) {
                    Toast.makeText(getContext(), getString(com.telvilia.mobile.commonui.R.string.permission_denied), Toast.LENGTH_SHORT).show();
                    return;
                }

                if (this.permissions != null) {
                    this.permissions.onRequestPermissionsResult(requestCode, permissions, grantResults);
                }
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Forwards resume to the latest permission helper, if a camera tap created one.
        if (permissions != null) {
            permissions.onResume();
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saved under the key that onActivityCreated reads back.
        if (productImageUri != null) {
            outState.putString("productImagePath", productImageUri.toString());
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // Dismisses any toast the adapter is showing when the screen stops.
        if (adapter != null) { adapter.dismissToast();}
    }

    @Override
    protected void inflateContentView(LayoutInflater inflater, View rootView) {
        // Swaps the base layout's stub for the gallery layout; the views bound in bindViews come
        // from this layout.
        ViewStub stub = rootView.findViewById(com.telvilia.mobile.commonui.R.id.content_view_multi_fragment);
        stub.setLayoutResource(R.layout.fragment_image_gallery);
        stub.inflate();
    }

    @Override
    protected void bindViews(LayoutInflater inflater, View view) {
        gridView = view.findViewById(R.id.media_gallery_grid);
        emptyImageText = view.findViewById(R.id.empty_image_text);
        // Video mode replaces the empty text, while image mode keeps the layout's own text.
        if (MediaType.VIDEO.equals(mediaType)) {
            emptyImageText.setText(getResources().getString(R.string.no_device_video));
        }
        selectedCountText = view.findViewById(R.id.image_selected_count_text);
        footerLayout = (LinearLayout) view.findViewById(R.id.footer_layout);
        selectedImageContainer = (LinearLayout) view.findViewById(R.id.selected_image_container);
        selectedImageLayout = view.findViewById(R.id.selected_image_layout);

        gridView.setNumColumns(columnCount);

        Button cancelButton = view.findViewById(R.id.cancel_button);
        Button confirmButton = view.findViewById(R.id.confirm_button);
        ImageButton imageButton = (AppCompatImageButton) view.findViewById(R.id.close_bottom_sheet);

        // The fragment itself handles all three clicks in onClick.
        confirmButton.setOnClickListener(this);
        cancelButton.setOnClickListener(this);
        imageButton.setOnClickListener(this);

    }
}
