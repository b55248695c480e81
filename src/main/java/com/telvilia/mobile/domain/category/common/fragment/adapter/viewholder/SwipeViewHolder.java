/*
 * Shows a theme category as a title with an optional badge and a more link, above an auto-rolling
 * pager of the category's children wrapped in InfinitePagerAdapter. Each bind resets the set of
 * reported theme ids, wires the more link, and installs a fresh banner adapter. Page selections
 * map the pager position back to a child and report it once per bind, while a transformer fades
 * pages by distance.
 */
package com.telvilia.mobile.domain.category.common.fragment.adapter.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.telvilia.mobile.common.dto.category.CategoryVO;
import com.telvilia.mobile.commonui.widget.icon.CategoryIconManager;
import com.telvilia.mobile.commonui.widget.viewpager.AutoScrollViewPager;
import com.telvilia.mobile.commonui.widget.viewpager.InfinitePagerAdapter;
import com.telvilia.mobile.domain.category.common.R;
import com.telvilia.mobile.domain.category.common.fragment.adapter.CategorySwipeBannerAdapter;
import com.telvilia.mobile.domain.category.common.fragment.adapter.CategoryViewItemInnerEventListener;
import com.telvilia.mobile.domain.category.common.fragment.adapter.OnCategoryGridItemClickListener;
import com.telvilia.mobile.foundation.util.StringUtil;
import com.telvilia.mobile.foundation.util.view.Dp;
import com.telvilia.mobile.image.loader.ImageLoader;

import java.util.HashSet;
import java.util.Set;

public class SwipeViewHolder extends CategoryViewHolder {

    private TextView titleText;
    private TextView moreLink;
    private ImageView newIcon;
    private AutoScrollViewPager swipePager;
    CategorySwipeBannerAdapter bannerAdapter;
    /**
     * Receives the more-link click and the first selection of each theme page; when it is null,
     * both are skipped.
     */
    CategoryViewItemInnerEventListener innerEventListener;

    //실제 보여지고 있는 시점에 해당 테마가 있는지 확인하기 위해 id를 저장함.
    Set<String> shownThemeIds = new HashSet<>();

    public SwipeViewHolder(View view, CategoryIconManager iconManager, OnCategoryGridItemClickListener itemClickListener,
                           CategoryViewItemInnerEventListener innerEventListener) {
        super(view, iconManager, itemClickListener);

        bindViews(view);
        this.innerEventListener = innerEventListener;
    }

    /**
     * Recreates the set if it is null and otherwise empties it, so every bind starts with no theme
     * reported.
     */
    private void clearShownIds() {
        if (shownThemeIds == null) {
            shownThemeIds = new HashSet<>();
        } else {
            shownThemeIds.clear();
        }
    }

    private void bindViews(View view) {
        this.titleText = (TextView) view.findViewById(R.id.categoryNameKo);
        this.moreLink = (TextView) view.findViewById(R.id.link_more);
        this.newIcon = (ImageView) view.findViewById(R.id.new_icon);
        this.swipePager = (AutoScrollViewPager) view.findViewById(R.id.swipe_list);
    }

    @Override
    public void bind(final CategoryVO category) {
        clearShownIds();
        titleText.setText(category.getName());
        // Hidden first so that a recycled holder drops the previous badge when the new category
        // has none.
        newIcon.setVisibility(View.GONE);
        if (StringUtil.isNotEmpty(category.getCategoryBadge())) {
            ImageLoader.getInstance().load(category.getCategoryBadge())
                    .applyDefaults()
                    .into(newIcon);
            newIcon.setVisibility(View.VISIBLE);
        }

        moreLink.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (innerEventListener != null) {
                    innerEventListener.onInnerEvent(category, CategoryViewItemInnerEventListener.TargetType.CLICK_THEME_LINK_MORE);
                }
            }
        });

        // A new adapter replaces the old one on each bind; onPageSelected reads this field when
        // called, so it indexes the current category's children.
        bannerAdapter = new CategorySwipeBannerAdapter(category.getChildren(), itemClickListener);
        swipePager.setAdapter(new InfinitePagerAdapter(bannerAdapter));
        swipePager.setPageMargin(Dp.toPxForView(swipePager, 16));
        swipePager.setOffscreenPageLimit(5);

        swipePager.setUseAutoRolling(true);
        swipePager.setAutoRollingTime(5000);
        swipePager.setPagerScrollDuration(1000);
        swipePager.startAutoRolling();
        swipePager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                swipePager.startAutoRolling();
                // The position is reduced modulo the banner count to pick a child: with 3
                // children, position 7 gives index 1.
                int index = position % bannerAdapter.getCount();
                String themeId = bannerAdapter.getItems().get(index).getId();
                // The id is added only after a report, so each theme is reported at most once
                // until the next bind clears the set.
                if (innerEventListener != null && !shownThemeIds.contains(themeId)) {
                    innerEventListener.onInnerEvent(bannerAdapter.getItems().get(index),
                            CategoryViewItemInnerEventListener.TargetType.THEME_SWIPE_PAGE_SELECT);
                    shownThemeIds.add(themeId);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // true makes ViewPager draw the pages in reverse order.
        swipePager.setPageTransformer(true, pageTransformer);
    }

    /**
     * Reads swipePager when it is called rather than when it is created, so it sees the pager that
     * bindViews assigns after this field is initialized.
     */
    ViewPager.PageTransformer pageTransformer = new ViewPager.PageTransformer() {
        @Override
        public void transformPage(View page, float position) {
            // Shifting by the left padding as a fraction of page width gives distance 0 to the
            // page resting just after the padding: with 100 px padding on a 1000 px page, position
            // 0.1 gives distance 0.
            float distance = position - (float) swipePager.getPaddingLeft() / (float) page.getWidth();
            float MIN_ALPHA = 0.4F;
            if (distance < -1) {
                page.setAlpha(MIN_ALPHA);
            } else if (distance <= 1) { // [-1,1]
                // Alpha falls linearly from 1 at distance 0 to 0.4 at distance ±1: distance 0.5
                // gives 0.6 × 0.5 + 0.4 = 0.7.
                float factor = 1 - Math.abs(distance);
                page.setAlpha((1 - MIN_ALPHA) * factor + MIN_ALPHA);
            } else {
                page.setAlpha(MIN_ALPHA);
            }
        }
    };
}
