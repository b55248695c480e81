/*
 * Shows a category's children in an auto-rolling pager wrapped in InfinitePagerAdapter, with a
 * title, an optional badge and a link-more view. Each bind clears the seen ids, installs a fresh
 * CategorySwipeBannerAdapter, configures paging and rolling, and adds a page listener. The first
 * time a child's page is selected after a bind, the listener reports it to the inner event
 * listener. The page transformer fades pages by how far they are from the center.
 */
package com.telvilia.mobile.domain.category.view.adapter.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.telvilia.mobile.common.clickhook.ClickHookDispatcher;
import com.telvilia.mobile.common.dto.category.CategoryVO;
import com.telvilia.mobile.commonui.widget.icon.CategoryIconManager;
import com.telvilia.mobile.commonui.widget.viewpager.AutoScrollViewPager;
import com.telvilia.mobile.commonui.widget.viewpager.InfinitePagerAdapter;
import com.telvilia.mobile.domain.category.R;
import com.telvilia.mobile.domain.category.view.adapter.CategorySwipeBannerAdapter;
import com.telvilia.mobile.domain.category.view.adapter.CategoryViewItemInnerEventListener;
import com.telvilia.mobile.domain.category.view.adapter.OnCategoryGridItemClickListener;
import com.telvilia.mobile.foundation.util.StringUtil;
import com.telvilia.mobile.foundation.util.view.Dp;
import com.telvilia.mobile.image.loader.ImageLoader;

import java.util.HashSet;
import java.util.Set;

public class SwipeViewHolder extends CategoryViewHolder {
    private TextView categoryName;
    private TextView linkMore;
    private ImageView newIcon;
    private AutoScrollViewPager swipePager;
    /**
     * Ids of the children already reported as shown; they are reset on each bind so reporting
     * starts over for the new data.
     */
    Set<String> shownIds = new HashSet<>();
    CategorySwipeBannerAdapter swipeAdapter;
    CategoryViewItemInnerEventListener innerEventListener;

    public SwipeViewHolder(View view,
                           CategoryIconManager iconManager,
                           OnCategoryGridItemClickListener clickListener,
                           CategoryViewItemInnerEventListener innerEventListener) {
        super(view, iconManager, clickListener);

        bindViews(view);

        this.innerEventListener = innerEventListener;
    }

    /**
     * Ensures shownIds exists and is empty before a bind fills it.
     */
    private void clearShownIds() {
        if (shownIds == null) {
            shownIds = new HashSet<>();
        } else {
            shownIds.clear();
        }
    }

    private void bindViews(View view) {
        categoryName = (TextView) view.findViewById(R.id.categoryNameKo);
        linkMore = (TextView) view.findViewById(R.id.link_more);
        newIcon = (ImageView) view.findViewById(R.id.new_icon);
        swipePager = (AutoScrollViewPager) view.findViewById(R.id.swipe_list);
    }

    @Override
    public void bind(CategoryVO category) {
        clearShownIds();
        categoryName.setText(category.getName());
        // Hidden first so that a recycled holder does not keep an earlier badge; it is shown only
        // when a badge URL exists.
        newIcon.setVisibility(View.GONE);
        if (StringUtil.isNotEmpty(category.getCategoryBadge())) {
            ImageLoader.get()
                    .load(category.getCategoryBadge())
                    .dontTransform()
                    .into(newIcon);
            newIcon.setVisibility(View.VISIBLE);
        }
        // The link reports CLICK_THEME_LINK_MORE with the bound category to the inner event
        // listener, not to clickListener.
        ClickHookDispatcher.setOnClickListener(linkMore, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (innerEventListener != null) {
                    innerEventListener.onInnerEvent(category, CategoryViewItemInnerEventListener.TargetType.CLICK_THEME_LINK_MORE);
                }
            }
        });

        // A new adapter is built on each bind from the category's children, and it shares the grid
        // click listener.
        swipeAdapter = new CategorySwipeBannerAdapter(category.getChildren(), clickListener);
        swipePager.setAdapter(new InfinitePagerAdapter(swipeAdapter));
        // Pages are 16 dp apart, and ViewPager keeps up to 5 pages on each side of the current
        // one.
        swipePager.setPageMargin(Dp.toPx(swipePager, 16));
        swipePager.setOffscreenPageLimit(5);
        swipePager.setUseAutoRolling(true);
        swipePager.setAutoRollingTime(5000);
        swipePager.setPagerScrollDuration(1000);
        swipePager.startAutoRolling();
        swipePager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Rolling is restarted on every selection.
                swipePager.startAutoRolling();
                // Maps the pager position onto the real list; with 3 children, position 7 becomes
                // 1.
                position %= swipeAdapter.getCount();
                String categoryId = swipeAdapter.getItemList().get(position).getId();
                // THEME_SWIPE_PAGE_SELECT fires only for an id not yet in shownIds, so paging back
                // and forth reports each child once per bind.
                if (innerEventListener != null && !shownIds.contains(categoryId)) {
                    innerEventListener.onInnerEvent(swipeAdapter.getItemList().get(position), CategoryViewItemInnerEventListener.TargetType.THEME_SWIPE_PAGE_SELECT);
                    shownIds.add(categoryId);
                }
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });

        // The true argument makes ViewPager draw pages in reverse order.
        swipePager.setPageTransformer(true, pageTransformer);
    }

    ViewPager.PageTransformer pageTransformer = new ViewPager.PageTransformer() {
        @Override
        public void transformPage(View page, float position) {
            // Shifts the position by the pager's left padding, measured in page widths, so a page
            // sitting just after the padding counts as centered. With 40 px of padding and 400 px
            // pages, 0.1 becomes 0.
            position -= (float) swipePager.getPaddingLeft() / page.getWidth();
            // Alpha is 1 at the center and falls linearly to 0.4 at one page away, then stays at
            // 0.4. At 0.5 it is 0.5 × 0.6 + 0.4 = 0.7.
            if (position < -1) {
                page.setAlpha(0.4F);
            } else if (position <= 1) {
                float alpha = (1 - Math.abs(position)) * 0.6F;
                page.setAlpha(alpha + 0.4F);
            } else {
                page.setAlpha(0.4F);
            }
        }
    };
}
