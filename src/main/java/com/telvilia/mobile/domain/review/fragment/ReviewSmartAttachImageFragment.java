/*
 * Lets the user fill a grid of image slots, some captioned from templates, and returns the chosen
 * images to the calling activity. onActivityCreated turns the "template" arguments into captioned
 * slots, pads them with blank ones and builds the grid adapter. Tapping a slot stores its index
 * and starts a picker request. onReviewResult puts the first returned URI into that slot unless it
 * is already attached. The captionImages field collects only the attached images; it drives the
 * footer, the count limit and the result sent back under "captionImageList" when confirm is
 * tapped.
 */
package com.telvilia.mobile.domain.review.fragment;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.AbsListView;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.view.ViewCompat;

import com.telvilia.mobile.common.files.DeviceInfoSharedPref;
import com.telvilia.mobile.commonui.architecture.fragment.event.MultiFragmentEvent;
import com.telvilia.mobile.commonui.device.permission.PermissionHelper;
import com.telvilia.mobile.commonui.gnb.titlebar.TitleBarFragment;
import com.telvilia.mobile.commonui.widget.WidgetUtil;
import com.telvilia.mobile.domain.review.R;
import com.telvilia.mobile.domain.review.adapter.ReviewSmartImageGridAdapter;
import com.telvilia.mobile.domain.review.common.model.dto.AttachmentTemplateVO;
import com.telvilia.mobile.domain.review.common.model.dto.ReviewCaptionImageVO;
import com.telvilia.mobile.domain.review.mvp.interactor.logging.ReviewWriteLogInteractor;
import com.telvilia.mobile.foundation.util.CollectionUtil;
import com.telvilia.mobile.foundation.util.view.Dp;

import java.util.ArrayList;
import java.util.List;

public class ReviewSmartAttachImageFragment extends ReviewFragment implements TitleBarFragment.Callback {

    public static ReviewSmartAttachImageFragment newInstance(Bundle arguments) {
        ReviewSmartAttachImageFragment fragment = new ReviewSmartAttachImageFragment();
        fragment.setArguments(arguments);
        return fragment;
    }

    /**
     * Created in setupGrid and used to read, replace and identify the grid's slots.
     */
    private ReviewSmartImageGridAdapter imageAdapter;
    /**
     * Only slots that have been given an image, kept apart from the adapter's list of all slots;
     * its size is checked against maxImageCount.
     */
    private final ArrayList<ReviewCaptionImageVO> captionImages = new ArrayList<>();
    /**
     * Replaced by the "restImageCount" argument whenever arguments exist; a missing key gives 0,
     * and then every tap shows the limit toast.
     */
    private int maxImageCount = 10;
    private TextView guideText;
    private ViewGroup contentLayout;
    private ViewGroup footerLayout;
    private GridView imageGrid;
    /**
     * Slot waiting for a picked image; reset to Integer.MIN_VALUE once filled.
     */
    private int pendingImageIndex;

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // A local list for the adapter that shadows the captionImages field, which stays empty
        // until images are attached.
        List<ReviewCaptionImageVO> captionImages = new ArrayList<>();

        Bundle arguments = getArguments();
        if (arguments != null) {
            final ArrayList<AttachmentTemplateVO> templateVOs = arguments.getParcelableArrayList("template");
            if (CollectionUtil.isNotEmpty(templateVOs)) {
                // Entries that are not AttachmentTemplateVO are skipped, so each template makes
                // exactly one captioned slot.
                for (Object templateVO: templateVOs) {
                    if (templateVO instanceof AttachmentTemplateVO) {
                        ReviewCaptionImageVO captionImageVO = new ReviewCaptionImageVO();
                        captionImageVO.setCaption(((AttachmentTemplateVO) templateVO).getAttachmentTemplateText());
                        captionImageVO.setId(((AttachmentTemplateVO) templateVO).getAttachmentTemplateId());
                        captionImages.add(captionImageVO);
                    }
                }
            }
            maxImageCount = arguments.getInt("restImageCount");
        }

        // Fill the grid with empty slots up to 10 items
        int emptyCount = 10 - captionImages.size();
        for (int i = 0; i < emptyCount; i++) {
            captionImages.add(new ReviewCaptionImageVO());
        }

        // Runs after setupViews, so computeImageSize can already read contentLayout's padding.
        setupGrid(captionImages);

        showEmptyState(false, null);
    }

    @Override
    protected void inflateContent(LayoutInflater inflater, View container) {
        ViewStub contentViewStub = (ViewStub) container.findViewById(com.telvilia.mobile.commonui.R.id.content_view_multi_fragment);
        contentViewStub.setLayoutResource(R.layout.fragment_smart_attach_image);
        contentViewStub.inflate();
    }

    @Override
    protected void setupViews(LayoutInflater inflater, View container) {
        // The ids must point to LinearLayouts, or these casts throw ClassCastException.
        contentLayout = (LinearLayout) container.findViewById(R.id.content_layout);
        footerLayout = (LinearLayout) container.findViewById(R.id.footer_layout);

        imageGrid = (GridView) container.findViewById(R.id.smart_attach_image_grid);
        guideText = (TextView) container.findViewById(R.id.guide_text);
        guideText.setText(getString(R.string.smart_attach_tip_text_new));

        // Lets the grid take part in nested scrolling with its scrolling parents.
        ViewCompat.setNestedScrollingEnabled(imageGrid, true);

        // Confirm logs, then returns the attached list to the activity and closes it.
        container.findViewById(R.id.confirm_button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ReviewWriteLogInteractor.logSmartAttachmentCompleteClick();
                finishWithResult();
            }
        });
    }

    @Override
    protected void onReviewResult(@NonNull Intent response) {
        // Integer.MIN_VALUE stands for a missing code and falls through to the default branch.
        int requestCode = response.getIntExtra("requestCode", Integer.MIN_VALUE);
        switch (requestCode) {
            case 1001:
                // Only the first URI of the returned list is used.
                if (CollectionUtil.isNotEmpty(response.getStringArrayListExtra("imageUriList"))) {
                    Uri uri = Uri.parse(response.getStringArrayListExtra("imageUriList").get(0));
                    // A duplicate leaves the slot unchanged and keeps pendingImageIndex;
                    // isImageAttached has already shown the toast.
                    if (uri != null && isImageAttached(uri)) {
                        return;
                    }

                    ReviewCaptionImageVO captionImage = imageAdapter.getCaptionImage(pendingImageIndex);
                    // Removed before being changed and added again, so filling a slot twice leaves
                    // one entry instead of two.
                    captionImages.remove(captionImage);
                    captionImage.setImageUri(uri);
                    // A positive item id from the adapter is copied onto the slot so a template id
                    // is carried into the result.
                    if (imageAdapter.getItemId(pendingImageIndex) > 0) {
                        captionImage.setId(imageAdapter.getItemId(pendingImageIndex));
                    }
                    imageAdapter.replaceItem(pendingImageIndex, captionImage);
                    captionImages.add(captionImage);

                    pendingImageIndex = Integer.MIN_VALUE;
                    updateFooterVisibility();
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onTitleBarEvent(MultiFragmentEvent event, Object params) {
        // Cancel and back are logged; every other event also closes the activity, only without
        // logging.
        switch (event) {
            case CANCEL:
            case BACK_PRESSED:
                ReviewWriteLogInteractor.logSmartAttachmentCancelClick();
                finishActivity();
                break;
            default:
                finishActivity();
                break;
        }
    }

    @Override
    protected void onContentVisibilityChanged(boolean visible) {
        // GONE rather than INVISIBLE, so the hidden content takes no space.
        int visibility = visible ? View.VISIBLE : View.GONE;
        this.contentLayout.setVisibility(visibility);
    }

    /**
     * Cells are square with the computed size, and the adapter works on the list passed in.
     */
    private void setupGrid(List<ReviewCaptionImageVO> captionImages) {
        int gridItemSize = computeImageSize();

        imageAdapter = new ReviewSmartImageGridAdapter(captionImages);
        imageAdapter.setLayoutParams(new AbsListView.LayoutParams(gridItemSize, gridItemSize));
        imageAdapter.setOnGridItemClickListener(new ReviewSmartImageGridAdapter.OnGridItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // The limit counts attached images, e.g. with a limit of 3 and 3 attached, any tap
                // only shows the toast.
                if (ReviewSmartAttachImageFragment.this.captionImages.size() >= maxImageCount) {
                    toastManager.show(String.format(getString(R.string.attached_max_image_intro), String.valueOf(maxImageCount)));
                    return;
                }
                // The picker starts only when the permission check passes; the slot index is
                // stored first so the result can find its slot.
                if (PermissionHelper.checkPermission(getActivity(), 0)) {
                    pendingImageIndex = position;
                    startReviewWriteWithRequest(1);
                }
            }

            @Override
            public void onImageChanged(int position, ReviewCaptionImageVO captionImage) {
                // Drops that item from the attached list and refreshes the footer.
                ReviewSmartAttachImageFragment.this.captionImages.remove(captionImage);
                updateFooterVisibility();
            }
        });

        imageGrid.setAdapter(imageAdapter);
    }

    // Two columns across the device width, minus paddings and the gap between them
    private int computeImageSize() {
        // Gap between the two columns.
        int intervalSize = Dp.toPx(getContext(), 17);
        if (contentLayout == null) {
            // 150 dp fallback when the layout has not been found yet.
            return Dp.toPx(getContext(), Integer.valueOf(150));
        }
        int paddings = contentLayout.getPaddingLeft() + contentLayout.getPaddingRight();
        // E.g. a 1080 px screen with 48 px padding on each side and a 51 px gap gives (1080 - 96 -
        // 51) / 2 = 466 px by integer division.
        return (DeviceInfoSharedPref.getDeviceWidth() - paddings - intervalSize) / 2;
    }

    private void updateFooterVisibility() {
        // The footer shows only while at least one image is attached.
        WidgetUtil.setVisible(footerLayout, CollectionUtil.isNotEmpty(captionImages));
    }

    /**
     * Besides answering, shows the already-attached toast on a match; a null URI counts as not
     * attached.
     */
    private boolean isImageAttached(@Nullable Uri uri) {
        if (uri == null) {
            return false;
        }

        if (CollectionUtil.isNotEmpty(captionImages)) {
            for (ReviewCaptionImageVO vo: captionImages) {
                // Called on the picked URI, so blank slots whose image URI is null never match.
                if (uri.equals(vo.getImageUri())) {
                    toastManager.show(getString(R.string.already_attached_image));
                    return true;
                }
            }
        }

        return false;
    }

    private void finishWithResult() {
        // The result is set before finishing so the activity delivers it to its caller.
        setResultIntent();
        finishActivity();
    }

    private void setResultIntent() {
        Intent intent = new Intent();
        intent.putParcelableArrayListExtra("captionImageList", captionImages);
        // Needs the fragment to be attached, because getActivity() is used directly.
        getActivity().setResult(Activity.RESULT_OK, intent);
    }
}
