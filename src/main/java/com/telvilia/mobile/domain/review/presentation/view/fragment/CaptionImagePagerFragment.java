/*
 * Shows review images full screen in a swipeable pager, with a dot indicator and a folded caption
 * for the current page. onCreate gets the fragment-scoped view model. onActivityCreated then reads
 * the image list and start position from the arguments, initializes the view model and subscribes
 * to its events. When the arguments carry no images and the view model's source is "reviewSwiper",
 * images are loaded through the view model and arrive in onImagesLoaded; otherwise the argument
 * images are bound at once. Load failures reach onLoadStatus, which shows the empty view, a toast,
 * or both.
 */
package com.telvilia.mobile.domain.review.presentation.view.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewStub;

import androidx.lifecycle.ViewModelProvider;
import androidx.viewpager.widget.ViewPager;

import com.telvilia.mobile.commonui.R;
import com.telvilia.mobile.commonui.widget.DotPageIndicator;
import com.telvilia.mobile.commonui.widget.EmptyView;
import com.telvilia.mobile.commonui.widget.WidgetUtil;
import com.telvilia.mobile.commonui.widget.viewpager.ImageViewPagerAdapter;
import com.telvilia.mobile.commonui.widget.viewpager.MultiTouchViewPager;
import com.telvilia.mobile.domain.review.common.model.dto.ReviewAttachmentInfoVO;
import com.telvilia.mobile.domain.review.monitoring.logger.ReviewWriteLogInteractor;
import com.telvilia.mobile.domain.review.presentation.view.widget.ReviewImageCaptionContentView;
import com.telvilia.mobile.domain.review.presentation.viewmodels.CaptionImagePagerViewModel;
import com.telvilia.mobile.domain.review.presentation.viewstate.ShowToastOrEmptyView;
import com.telvilia.mobile.foundation.arch.EventObserver;
import com.telvilia.mobile.foundation.util.CollectionUtil;
import com.telvilia.mobile.foundation.util.StringUtil;

import dagger.hilt.android.AndroidEntryPoint;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import kotlin.Unit;

@AndroidEntryPoint
public class CaptionImagePagerFragment extends Hilt_CaptionImagePagerFragment {
    /**
     * Start page taken from the "position" argument; it is 0 when that key is absent.
     */
    int initialPosition;
    private ReviewImageCaptionContentView captionContentView;
    private MultiTouchViewPager imagePager;
    private CaptionImagePagerViewModel viewModel;
    private DotPageIndicator pageIndicator;
    /**
     * Page last reported by onPageSelected; it stays -1 until the first selection.
     */
    private int currentPosition = -1;
    @Inject
    ReviewWriteLogInteractor writeLogInteractor;

    public static CaptionImagePagerFragment newInstance(Bundle args) {
        CaptionImagePagerFragment fragment = new CaptionImagePagerFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Both observers follow the view lifecycle, so they stop delivering once the view is
     * destroyed.
     */
    private void observeViewModel() {
        viewModel.getImageListEvent().observe(getViewLifecycleOwner(), new EventObserver<>(this::onImagesLoaded));
        viewModel.getToastOrEmptyViewEvent().observe(getViewLifecycleOwner(), new EventObserver<>(this::onLoadStatus));
    }

    /**
     * Picks one of three outcomes. No images shows the no-data view. A selected position outside
     * 0..size-1 shows the failure view and a toast; with 3 images, position 3 or -1 fails.
     * Otherwise the images are bound at that position and the empty view is hidden. Returns null
     * as the Unit result the callback type requires.
     */
    private Unit onImagesLoaded(List<ReviewAttachmentInfoVO> images) {
        if (images.size() == 0) {
            updateEmptyView(true, EmptyView.LoadStatus.NODATA);
        } else   if (viewModel.getSelectedPosition() < 0 || images.size() <= viewModel.getSelectedPosition()) {
            updateEmptyView(true, EmptyView.LoadStatus.FAIL);
            toastManager.showMessage(getString(R.string.temporary_load_fail));
        } else {
            bindImages(images, viewModel.getSelectedPosition());
            updateEmptyView(false, null);
        }
        return null;
    }

    /**
     * Both flags are checked independently, so one event can show the failure view and a toast
     * together.
     */
    private Unit onLoadStatus(ShowToastOrEmptyView showToastOrEmptyView) {
        if (showToastOrEmptyView.isShowEmptyView()) {
            updateEmptyView(true, EmptyView.LoadStatus.FAIL);
        }
        if (showToastOrEmptyView.isShowToast()) {
            toastManager.showMessage(getString(R.string.temporary_load_fail));
        }
        return null;
    }

    /**
     * Folds the caption view before setting the text, so each page's caption starts collapsed.
     */
    private void showCaption(String caption) {
        captionContentView.fold();
        captionContentView.setCaptionText(caption);
    }

    /**
     * Does nothing for an empty list. Each page uses the attachment's imgSrcOrigin when it is
     * non-empty and imageUri otherwise. Pages stay aligned with the images list, so onPageSelected
     * can look up captions by index.
     */
    private void bindImages(List<ReviewAttachmentInfoVO> images, int initialPosition) {
        if (CollectionUtil.isEmpty(images)) {
            return;
        }
        List<String> imageUrls = new ArrayList<>(images.size());
        for (ReviewAttachmentInfoVO attachment : images) {
            if (StringUtil.isNotEmpty(attachment.getImgSrcOrigin())) {
                imageUrls.add(attachment.getImgSrcOrigin());
            } else {
                imageUrls.add(attachment.getImageUri());
            }
        }
        ImageViewPagerAdapter adapter = new ImageViewPagerAdapter(imageUrls);
        adapter.setBackgroundRes(android.R.color.black);
        imagePager.setAdapter(adapter);
        imagePager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                // Logs a swipe only when the previous page was above 0. A move away from page 0 is
                // not logged, and neither is the first selection while currentPosition is still
                // -1.
                if (currentPosition > 0) {
                    writeLogInteractor.logImageDetailSwipe();
                }

                currentPosition = i;

                if (pageIndicator != null) {
                    pageIndicator.setCurrentPage(i);
                }

                showCaption(images.get(i).getCaption());
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });

        // initialPosition must lie within 0..size-1, because images.get(initialPosition) below
        // does not check the range.
        imagePager.setCurrentItem(initialPosition);
        pageIndicator.setPageCount(images.size());
        pageIndicator.setCurrentPage(initialPosition);
        // The indicator shows only for 2 to 15 images; a single image or 16 images hide it.
        WidgetUtil.setVisibleOrGone(pageIndicator, images.size() > 1 && images.size() <= 15);
        showCaption(images.get(initialPosition).getCaption());

    }

    @Override
    protected void inflateTopContent(LayoutInflater inflater, View parentView) {
        // Replaces the stub with the fragment_caption_pager layout, which holds the pager,
        // indicator and caption views looked up in inflateBodyContent.
        ViewStub bodyStub = parentView.findViewById(R.id.content_view_multi_fragment);
        bodyStub.setLayoutResource(com.telvilia.mobile.domain.review.R.layout.fragment_caption_pager);
        bodyStub.inflate();
    }

    @Override
    protected boolean shouldUseEmptyView() {
        return false;
    }

    @Override
    protected void inflateBodyContent(LayoutInflater inflater, View parentView) {
        imagePager = (MultiTouchViewPager) parentView.findViewById(com.telvilia.mobile.domain.review.R.id.image_detail_pager);
        pageIndicator = (DotPageIndicator) parentView.findViewById(com.telvilia.mobile.domain.review.R.id.dot_page_indicator);
        captionContentView = (ReviewImageCaptionContentView) parentView.findViewById(com.telvilia.mobile.domain.review.R.id.image_caption_view);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        Bundle bundle = getArguments();
        List<ReviewAttachmentInfoVO> images = new ArrayList<>();
        if (bundle != null) {
            // Keeps only ReviewAttachmentInfoVO entries from the "captionImageList" argument and
            // skips any other parcelable type.
            ArrayList<?> objectList = bundle.getParcelableArrayList("captionImageList");
            if (CollectionUtil.isNotEmpty(objectList)) {
                for (Object object : objectList) {
                    if (object instanceof ReviewAttachmentInfoVO) {
                        images.add((ReviewAttachmentInfoVO) object);
                    }
                }
            }
            initialPosition = bundle.getInt("position");
            // The view model receives the string stored under the "reviewSwiper" key as its
            // source, along with the same start position.
            viewModel.initialize(bundle.getString("reviewSwiper"), bundle.getInt("position"));
        }
        // Observers are registered before any load is started below.
        observeViewModel();
        // Loads remotely only when no argument images arrived and the source is "reviewSwiper";
        // the empty view's retry then repeats the load. Otherwise the argument images, even an
        // empty list, go straight to bindImages, which returns early when the list is empty.
        if (CollectionUtil.isEmpty(images) && "reviewSwiper".equals(viewModel.getSource())) {
            setEmptyViewRetryListener(this::retryLoad);
            viewModel.loadImages();
        } else {
            bindImages(images, initialPosition);
            updateEmptyView(false, null);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Created here so it exists before onActivityCreated initializes it. Because it is scoped
        // to this fragment, it survives configuration changes.
        viewModel = new ViewModelProvider(this).get(CaptionImagePagerViewModel.class);
    }

    /**
     * Retry handler for the empty view; the clicked view is not used.
     */
    private void retryLoad( final View v ){
        viewModel.loadImages();
    }
}
