/*
 * Shows a recommendation card with a header title, a horizontally paging, auto-scrolling carousel
 * of reviewed products, and a "current/total" page indicator. bindData accepts only a
 * ReviewerRecommendListEntity, sets the header text, then builds the pager. bindViews finds the
 * three views and pads the pager sideways so one page sits centred with its neighbours peeking in.
 * The pager, its page listener and updatePageIndicator all use the pager's adapter. That adapter
 * is wrapped in InfinitePagerAdapter, so the pager's raw position must be reduced by the real page
 * count.
 */
package com.telvilia.mobile.application.viewtype.item;

import android.text.Html;
import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.telvilia.mobile.application.R;
import com.telvilia.mobile.common.files.DeviceInfoSharedPref;
import com.telvilia.mobile.commonui.widget.WidgetUtil;
import com.telvilia.mobile.commonui.widget.viewpager.AutoScrollViewPager;
import com.telvilia.mobile.commonui.widget.viewpager.InfinitePagerAdapter;
import com.telvilia.mobile.domain.review.model.dto.ReviewerRecommendListEntity;
import com.telvilia.mobile.domain.review.widget.ReviewerProductPagerAdapter;
import com.telvilia.mobile.domain.review.widget.viewholder.ReviewViewHolder;
import com.telvilia.mobile.foundation.util.StringUtil;
import com.telvilia.mobile.foundation.util.view.Dp;

public class ReviewerRecommendViewHolder extends ReviewViewHolder {
    private TextView headerTitle;
    private AutoScrollViewPager pager;
    private TextView pageIndicator;
    private ReviewerProductPagerAdapter.ReviewerProductClickListener clickListener;

    /**
     * Turns the infinite pager's position into a 1-based real page number. With 4 real pages and
     * position 9, 9 % 4 + 1 gives 2, shown as a bold 2 followed by /4. Does nothing before an
     * adapter is set.
     */
    private void updatePageIndicator() {
        if (pager.getAdapter() == null) {
            return;
        }

        int count = ((InfinitePagerAdapter) pager.getAdapter()).getRealCount();
        int index = (pager.getPosition() % count) + 1;
        pageIndicator.setText(Html.fromHtml(
                String.format("<b>%1$s</b>/%2$s", String.valueOf(index), String.valueOf(count))));
    }

    private void bindPager(ReviewerRecommendListEntity entity) {
        if (entity == null) {
            return;
        }

        // Set-up runs only while the pager has no adapter, so binding again on this holder keeps
        // the first entity's pages, listener and auto-scroll as they are.
        if (pager.getAdapter() == null) {
            ReviewerProductPagerAdapter reviewerProductPagerAdapter =
                    new ReviewerProductPagerAdapter(itemView.getContext(),
                            entity.getReviewEntities());

            reviewerProductPagerAdapter.setClickListener(clickListener);

            InfinitePagerAdapter adapter = new InfinitePagerAdapter(reviewerProductPagerAdapter);

            pager.setAdapter(adapter);
            // Keeps up to three pages on each side alive, or fewer when the wrapping adapter
            // reports fewer pages.
            pager.setOffscreenPageLimit(Math.min(3, adapter.getCount()));

            pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                }

                @Override
                public void onPageSelected(int position) {
                    updatePageIndicator();
                }

                // Any drag or settle pauses auto-scrolling and returning to idle resumes it, so
                // the timer does not fight a user's swipe.
                @Override
                public void onPageScrollStateChanged(int state) {
                    if (state != ViewPager.SCROLL_STATE_IDLE) {
                        pager.stopAutoScroll();
                    } else {
                        pager.startAutoScroll();
                    }
                }
            });

            // The listener is added after setAdapter, so the first page's indicator text is set
            // here.
            updatePageIndicator();

            // A single real page neither rolls nor auto-scrolls.
            if (adapter.getRealCount() > 1) {
                pager.setUseAutoRolling(true);
                pager.startAutoScroll();
            }
        }
    }

    private void bindHeader(ReviewerRecommendListEntity entity) {
        if(entity == null){
            return;
        }

        // Falls back to the bundled title string when the header is missing or its name is empty.
        final String headerTitleText = entity.getHeader() != null
                && !StringUtil.isEmpty(entity.getHeader().getName())
                ? entity.getHeader().getName()
                : itemView.getResources().getString(R.string.reviewer_recommend_product);

        WidgetUtil.setTextViewText(headerTitle, headerTitleText);
    }

    @Override
    protected void bindViews(View itemView) {
        headerTitle = (TextView) itemView.findViewById(R.id.header_title_text);
        pageIndicator = (TextView) itemView.findViewById(R.id.page_indicator_text);
        pager = (AutoScrollViewPager) itemView.findViewById(R.id.review_item_pager);

        // 페이지가 가운데에 오도록 좌우 패딩을 준다
        int childSpace = DeviceInfoSharedPref.getDeviceWidth()
                - Dp.toPxForView(itemView, 290);
        // Example: on a 1080 px wide device where 290 dp is 870 px, 210 px is left over, so 105 px
        // goes on each side.
        int pagePadding = childSpace / 2;

        pager.setPadding(pagePadding, 0, pagePadding, 0);
    }

    @Override
    public void bindData(Object data) {
        // Any other data type is ignored, leaving the views as they were.
        if (!(data instanceof ReviewerRecommendListEntity)) {
            return;
        }
        ReviewerRecommendListEntity reviewerRecommendListEntity = (ReviewerRecommendListEntity) data;
        bindHeader(reviewerRecommendListEntity);
        bindPager(reviewerRecommendListEntity);
    }

    protected ReviewerRecommendViewHolder() {
        super(null);
    }
}
