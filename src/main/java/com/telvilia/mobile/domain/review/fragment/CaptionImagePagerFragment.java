/*
 * Shows a full-screen, swipeable pager of review images with a caption for each. onActivityCreated
 * reads the "captionImageList" parcelables and "position" from the arguments, keeps only
 * ReviewAttachmentInfoVO items, and passes them to setupPager. setupPager relies on the views that
 * setupViews looks up. Each image uses its original source when one is present and its image URI
 * otherwise. Selecting a page updates the dot indicator, the caption and currentPosition, and
 * currentPosition in turn decides whether a swipe is logged.
 */
package com.telvilia.mobile.domain.review.fragment;

import android.os.Bundle;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewStub;

import androidx.viewpager.widget.ViewPager;

import com.telvilia.mobile.commonui.R;
import com.telvilia.mobile.commonui.widget.DotPageIndicator;
import com.telvilia.mobile.commonui.widget.WidgetUtil;
import com.telvilia.mobile.commonui.widget.viewpager.ImageViewPagerAdapter;
import com.telvilia.mobile.commonui.widget.viewpager.MultiTouchViewPager;
import com.telvilia.mobile.domain.review.common.model.dto.ReviewAttachmentInfoVO;
import com.telvilia.mobile.domain.review.mvp.interactor.logging.ReviewWriteLogInteractor;
import com.telvilia.mobile.domain.review.widget.ReviewImageCaptionContentView;
import com.telvilia.mobile.foundation.util.CollectionUtil;
import com.telvilia.mobile.foundation.util.StringUtil;

import java.util.ArrayList;
import java.util.List;

public class CaptionImagePagerFragment extends ReviewFragment {
    /**
     * The arguments should carry "captionImageList" and, optionally, "position"; both are read in
     * onActivityCreated.
     */
    public static CaptionImagePagerFragment newInstance(Bundle args) {
        CaptionImagePagerFragment fragment = new CaptionImagePagerFragment();
    	fragment.setArguments(args);
    	return fragment;
    }

    private MultiTouchViewPager pager;
    private DotPageIndicator pageIndicator;
    private ReviewImageCaptionContentView captionView;
    /**
     * Stays -1 until a page is selected. onPageSelected logs a swipe only when the previous value
     * is above 0.
     */
    private int currentPosition = -1;

    private void showCaption(String captionText){
        // reset runs before the new text is set, so no state from the previous caption carries
        // over.
        captionView.reset();
        captionView.setCaptionText(captionText);
    }

	private void setupPager(final List<ReviewAttachmentInfoVO> items, int startPos) {
        // An empty list leaves the pager and indicator untouched, and no caption is shown.
        if (CollectionUtil.isEmpty(items)) {
            return;
        }

        // dataSource keeps the same order and size as items, so a pager position indexes items
        // directly when looking up its caption.
        final List<Object> dataSource = new ArrayList<>(items.size());
        for (ReviewAttachmentInfoVO item : items) {
            if (StringUtil.isNotEmpty(item.getImgSrcOrigin())) {
                dataSource.add(item.getImgSrcOrigin());
            } else {
                dataSource.add(item.getImageUri());
            }
		}
        
		final ImageViewPagerAdapter adapter = new ImageViewPagerAdapter(dataSource);
		adapter.setBackgroundColorRes(android.R.color.black);
		pager.setAdapter(adapter);
		pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
			@Override
			public void onPageScrollStateChanged(int state) {
			}

			@Override
			public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
			}

			@Override
			public void onPageSelected(int position) {
                // Example: when currentPosition is -1 or 0, no swipe is logged; moving from page 2
                // to page 3 logs one.
                if (currentPosition > 0) {
                    ReviewWriteLogInteractor.logCaptionImageSwipe();
			    }

                currentPosition = position;

                if (pageIndicator != null) {
                    pageIndicator.setCurrentPage(position);
                }
                showCaption(items.get(position).getCaption());
			}
		});
		
		// startPos is not range-checked; items.get(startPos) below requires it to lie inside the
		// list.
		pager.setCurrentItem(startPos);
		pageIndicator.setPageCount(items.size());
		pageIndicator.setCurrentPage(startPos);
		
		// Example: a single image or 16 images hide the dots, while 2 through 15 images show them.
		WidgetUtil.setVisible(pageIndicator, items.size() > 1 && items.size() <= 15);

        // The caption for the start page is set here directly, without depending on the page
        // listener.
        showCaption(items.get(startPos).getCaption());
	}
	
	@Override
	protected void inflateContent(LayoutInflater inflater, View parentView) {
        // Swaps the stub's layout for the caption pager layout and inflates it; the pager,
        // indicator and caption view ids come from that layout.
        ViewStub stub = (ViewStub) parentView.findViewById(R.id.content_view_multi_fragment);
        stub.setLayoutResource(com.telvilia.mobile.domain.review.R.layout.fragment_caption_pager);
        stub.inflate();
    }

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);

        Bundle bundle = getArguments();

		List<ReviewAttachmentInfoVO> items = new ArrayList<>();
		int position = 0;

		if (bundle != null) {
            ArrayList<Parcelable> list = bundle.getParcelableArrayList("captionImageList");
            if (CollectionUtil.isNotEmpty(list)) {
                for (Parcelable item : list) {
                    if (item instanceof ReviewAttachmentInfoVO) {
                        items.add((ReviewAttachmentInfoVO) item);
                    }
                }
            }

			// getInt returns 0 when "position" is absent, so the pager then opens on the first
			// image.
			position = bundle.getInt("position");
		}

        setupPager(items, position);

        // The empty state is cleared even when no items were passed.
        showEmptyState(false, null);
    }

	@Override
	protected void setupViews(LayoutInflater inflater, View view) {
		pager = (MultiTouchViewPager) view.findViewById(com.telvilia.mobile.domain.review.R.id.image_detail_pager);
		pageIndicator = (DotPageIndicator) view.findViewById(com.telvilia.mobile.domain.review.R.id.dot_page_indicator);
        captionView = (ReviewImageCaptionContentView) view.findViewById(com.telvilia.mobile.domain.review.R.id.image_caption_view);
	}
}
