/*
 * Lets the user fill a grid of photo slots, some labelled by caption templates from the arguments,
 * and returns the chosen photos to the calling activity. onActivityCreated turns the "template"
 * argument into slot items, pads the grid to ten cells and wires the adapter. An add tap records
 * the slot in selectedImageIdx and starts the picker, and onResultReceived later writes the
 * returned URI into that slot. captionImageList holds every slot that has a photo, drives the
 * footer and the size limit, and is what the confirm button puts in the result intent; any event
 * from the host finishes the activity without setting a result.
 */
package com.telvilia.mobile.domain.review.presentation.view.fragment;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Parcelable;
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
import androidx.lifecycle.ViewModelProvider;

import com.telvilia.mobile.common.clickhook.ClickHookDispatcher;
import com.telvilia.mobile.common.util.DisplayMetricsProvider;
import com.telvilia.mobile.commonui.architecture.fragment.event.MultiFragmentEvent;
import com.telvilia.mobile.commonui.device.permission.PermissionHelper;
import com.telvilia.mobile.commonui.gnb.titlebar.TitleBarFragment;
import com.telvilia.mobile.commonui.widget.WidgetUtil;
import com.telvilia.mobile.domain.review.R;
import com.telvilia.mobile.domain.review.common.model.dto.AttachmentDisclaimerVO;
import com.telvilia.mobile.domain.review.common.model.dto.AttachmentTemplateVO;
import com.telvilia.mobile.domain.review.common.model.dto.ReviewCaptionImageVO;
import com.telvilia.mobile.domain.review.monitoring.logger.ReviewWriteLogInteractor;
import com.telvilia.mobile.domain.review.presentation.view.widget.adapter.ReviewSmartImageGridAdapter;
import com.telvilia.mobile.domain.review.presentation.viewmodels.ReviewSmartAttachImageViewModel;
import com.telvilia.mobile.foundation.util.CollectionUtil;
import com.telvilia.mobile.foundation.util.view.Dp;

import dagger.hilt.android.AndroidEntryPoint;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

@AndroidEntryPoint
public class ReviewSmartAttachImageFragment extends Hilt_ReviewSmartAttachImageFragment implements TitleBarFragment.Callback {

    /**
     * Root content view; its horizontal padding feeds the cell-size calculation, and
     * onLoadingStateChanged toggles its visibility.
     */
    private ViewGroup contentLayout3;
    private ViewGroup footerLayout;
    private TextView guideText;
    private GridView imageGrid;
    private ReviewSmartImageGridAdapter adapter;

    private ReviewSmartAttachImageViewModel viewModel;

    /**
     * Slots that currently hold a photo, in the order they were filled; this list, not the
     * adapter, is checked for duplicates and for the limit, and it is returned in the result.
     */
    private final ArrayList<ReviewCaptionImageVO> captionImageList = new ArrayList<>();

    /**
     * Grid position waiting for a picker result. It is set when an add tap is accepted and reset
     * to Integer.MIN_VALUE once a result is applied, so a later result with no pending tap fails
     * isLegalRequestImageIdx.
     */
    private int selectedImageIdx;
    /**
     * Replaced by the restImageCount argument whenever arguments exist; Bundle.getInt gives 0 for
     * an absent key, and then every add tap only shows the limit toast.
     */
    private int maxImageNumber = 10;

    @Inject
    ReviewWriteLogInteractor writeLogInteractor;

    /**
     * The result has to be set before the activity finishes, or the caller will not receive it.
     */
    private void finishWithResult() {
        putResultIntent();
        finishActivity();
    }

    /**
     * Side of one square cell in pixels: screen width minus the content layout's side padding and
     * a 17dp gap, halved for two columns. For a 1080 px screen with 48 px padding per side and
     * 17dp = 51 px at density 3, the size is (1080 - 96 - 51) / 2 = 466 after integer division. A
     * fixed 150dp is used until the content layout has been found.
     */
    private int getAdapterItemSize() {
        int margin = Dp.convertToPixels(getContext(), 17);
        if (contentLayout3 == null) {
            return Dp.convertToPixels(getContext(), 150);
        }
        // 두 열 그리드 기준 아이템 크기
        return (DisplayMetricsProvider.INSTANCE.getScreenWidth(requireContext()) - contentLayout3.getPaddingLeft() - contentLayout3.getPaddingRight() - margin)
                / 2;
    }

    /**
     * Returns true, after showing a toast, when the URI is already in captionImageList. A null URI
     * or an empty list counts as no duplicate.
     */
    private boolean checkImageDuplicate(@Nullable Uri imageUri) {
        if (imageUri != null && CollectionUtil.isNotEmpty(captionImageList)) {
            for (ReviewCaptionImageVO captionImage : captionImageList) {
                if (imageUri.equals(captionImage.getImageUri())) {
                    appContextHolder.showToast(getString(com.telvilia.mobile.domain.review.R.string.already_attached_image));
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Keeps onResultReceived from using a slot index outside the adapter, including the
     * Integer.MIN_VALUE reset value.
     */
    private boolean isLegalRequestImageIdx() {
        return selectedImageIdx >= 0 && selectedImageIdx < adapter.getCount();
    }

    public static ReviewSmartAttachImageFragment newInstance(Bundle args) {
        ReviewSmartAttachImageFragment fragment = new ReviewSmartAttachImageFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * The attached photos go back under the "captionImageList" extra, with RESULT_OK.
     */
    private void putResultIntent() {
        Intent resultIntent = new Intent();
        resultIntent.putParcelableArrayListExtra("captionImageList", captionImageList);
        getActivity().setResult(Activity.RESULT_OK, resultIntent);
    }

    /**
     * Every cell gets the same square size. The listener ties grid taps to captionImageList and
     * selectedImageIdx.
     */
    private void setupGridAdapter(List<ReviewCaptionImageVO> templateVOList, AttachmentDisclaimerVO disclaimerVO) {
        int itemSize = getAdapterItemSize();
        adapter = new ReviewSmartImageGridAdapter(templateVOList);
        adapter.setLayoutParams(new AbsListView.LayoutParams(itemSize, itemSize));
        adapter.setItemClickListener(new ReviewSmartImageGridAdapter.OnGridItemClickListener() {
            @Override
            public void onAddPhotoClick(int position) {
                // The limit counts filled slots: with maxImageNumber 3 and three photos placed, a
                // fourth tap only shows the toast.
                if (captionImageList.size() >= maxImageNumber) {
                    appContextHolder.showToast(String.format(getString(com.telvilia.mobile.domain.review.R.string.attached_max_image_intro), String.valueOf(maxImageNumber)));
                    return;
                }
                // The slot is remembered and the picker started only when the permission call
                // returns true; otherwise nothing is recorded.
                if (PermissionHelper.requestImagePermissionForActivity(getActivity(), 0)) {
                    selectedImageIdx = position;
                    startReviewAttachmentIntent(1, disclaimerVO);
                }
            }

            @Override
            public void onRemoveClick(int position, ReviewCaptionImageVO captionImage) {
                // Dropping the image frees one place under the limit, and it hides the footer once
                // the list is empty.
                captionImageList.remove(captionImage);
                updateFooterVisibility();
            }
        });
        imageGrid.setAdapter(adapter);
    }

    /**
     * The footer shows only while at least one photo is attached.
     */
    private void updateFooterVisibility() {
        WidgetUtil.setVisibleOrGone(footerLayout, CollectionUtil.isNotEmpty(captionImageList));
    }

    @Override
    protected void inflateTopContent(LayoutInflater inflater, @Nullable View container) {
        // The top content is this screen's layout, swapped into the base class's view stub.
        ViewStub stub = container.findViewById(com.telvilia.mobile.commonui.R.id.content_view_multi_fragment);
        stub.setLayoutResource(com.telvilia.mobile.domain.review.R.layout.fragment_smart_attach_image);
        stub.inflate();
    }

    @Override
    protected void inflateBodyContent(LayoutInflater inflater, @Nullable View container) {

        // 컨텐트 레이아웃 초기화
        contentLayout3 = (LinearLayout) container.findViewById(com.telvilia.mobile.domain.review.R.id.content_layout);
        footerLayout = (LinearLayout) container.findViewById(com.telvilia.mobile.domain.review.R.id.footer_layout);

        imageGrid = container.findViewById(com.telvilia.mobile.domain.review.R.id.smart_attach_image_grid);
        guideText = container.findViewById(com.telvilia.mobile.domain.review.R.id.guide_text);
        guideText.setText(getString(com.telvilia.mobile.domain.review.R.string.smart_attach_tip_text_new));

        // 스크롤 설정
        ViewCompat.setNestedScrollingEnabled(imageGrid, true);
        // Confirm logs the completion click, then returns the attached photos and closes the
        // screen.
        ClickHookDispatcher.setOnClickListener(container.findViewById(com.telvilia.mobile.domain.review.R.id.confirm_button), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                writeLogInteractor.logSmartAttachmentCompleteClick();
                finishWithResult();
            }
        });
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Each AttachmentTemplateVO in the "template" list becomes an empty slot that carries its
        // caption and id; other Parcelable types are skipped.
        List<ReviewCaptionImageVO> templateVOList = new ArrayList<>();

        AttachmentDisclaimerVO disclaimerVO = null;
        if (getArguments() != null) {
            List<Parcelable> parcelableList = getArguments().getParcelableArrayList("template");
            if (CollectionUtil.isNotEmpty(parcelableList)) {
                for (Parcelable p : parcelableList) {
                    if (p instanceof AttachmentTemplateVO) {
                        ReviewCaptionImageVO imageVO = new ReviewCaptionImageVO();
                        imageVO.setCaption(((AttachmentTemplateVO) p).getAttachmentTemplateText());
                        imageVO.setId(((AttachmentTemplateVO) p).getAttachmentTemplateId());
                        templateVOList.add(imageVO);
                    }
                }
            }
            maxImageNumber = getArguments().getInt("restImageCount");
            disclaimerVO = (AttachmentDisclaimerVO) getArguments().getSerializable("disclaimer");
        }
        // 전체 10칸이 되도록 빈 항목 추가
        int templateSize = templateVOList.size();
        // Pads the grid to ten cells. With three templates, seven blank items are added; with ten
        // or more, none are, so the grid can hold more than ten.
        for (int i = 0; i < 10 - templateSize; i++) {
            templateVOList.add(new ReviewCaptionImageVO());
        }
        setupGridAdapter(templateVOList, disclaimerVO);
        updateEmptyView(false, null);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        viewModel = new ViewModelProvider(this).get(ReviewSmartAttachImageViewModel.class);
    }

    @Override
    public void onReceiveEvent(@NonNull MultiFragmentEvent event, @Nullable Object object) {
        // Every event finishes the activity; only back press and cancel are logged first.
        switch (event) {
            case BACK_PRESSED:
            case CANCEL:
                writeLogInteractor.logSmartAttachmentCancelClick();
                break;
        }
        finishActivity();
    }

    @Override
    protected void onResultReceived(Intent data) {
        // Integer.MIN_VALUE is the fallback when the extra is missing, so such intents match no
        // branch and are ignored.
        int requestCode = data.getIntExtra("requestCode", Integer.MIN_VALUE);

        if (1001 == requestCode) {
            List<String> imageUriList = data.getStringArrayListExtra("imageUriList");
            // Only the first URI is used, because each pick fills one slot.
            if (CollectionUtil.isNotEmpty(imageUriList)) {
                Uri returnedUri = Uri.parse(imageUriList.get(0));

                // 기존 이미지들과 중복 선택 이미지 처리
                if (!checkImageDuplicate(returnedUri) && isLegalRequestImageIdx()) {
                    ReviewCaptionImageVO captionImage = adapter.getCaptionImage(selectedImageIdx);
                    // The slot's own object is taken out, updated and added back, so replacing a
                    // slot's photo never leaves that slot listed twice.
                    captionImageList.remove(captionImage);
                    // 이미지 데이터 설정
                    captionImage.setImageUri(returnedUri);
                    // The item's id changes only when the adapter reports a positive id for this
                    // position.
                    if (adapter.getItemId(selectedImageIdx) > 0) {
                        captionImage.setId(adapter.getItemId(selectedImageIdx));
                    }
                    adapter.setCaptionImage(selectedImageIdx, captionImage);
                    captionImageList.add(captionImage);
                    // 선택 위치 초기화
                    selectedImageIdx = Integer.MIN_VALUE;
                    updateFooterVisibility();
                }
            }
        }
    }

    @Override
    protected void onLoadingStateChanged(boolean isLoading) {
        int visibility = isLoading ? View.VISIBLE : View.GONE;
        contentLayout3.setVisibility(visibility);
    }
}
