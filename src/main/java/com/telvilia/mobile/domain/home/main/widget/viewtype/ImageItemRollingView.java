/*
 * Shows a product group as an auto-rolling, endlessly looping image pager with a title bar, a page
 * counter and an expand button. setProductGroup applies padding and records the group. setData
 * then rebuilds the pager adapter, listeners, background height and header only when no adapter
 * exists yet or the group differs from the recorded one. On every call, setData jumps to the
 * group's top index and restarts auto rolling. A CENTER_TITLE header switches the layout to a
 * centred title with a right-side counter, and the page listener updates whichever counter is
 * visible.
 */
package com.telvilia.mobile.domain.home.main.widget.viewtype;

import android.content.Context;
import android.graphics.Color;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.Html;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.telvilia.mobile.common.dto.product.HeaderVO;
import com.telvilia.mobile.common.dto.product.MixedProductGroupEntity;
import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO;
import com.telvilia.mobile.commonui.architecture.activity.marker.MainActivityMarker;
import com.telvilia.mobile.commonui.architecture.fragment.IFragmentManager;
import com.telvilia.mobile.commonui.widget.WidgetUtil;
import com.telvilia.mobile.commonui.widget.spannable.SpannedUtil;
import com.telvilia.mobile.commonui.widget.viewpager.InfinitePagerAdapter;
import com.telvilia.mobile.commonui.widget.viewpager.InfinitePagerContainer;
import com.telvilia.mobile.commonui.widget.viewpager.InfiniteViewPager;
import com.telvilia.mobile.domain.home.R;
import com.telvilia.mobile.domain.home.main.widget.rolling.ExpandRollingFragment;
import com.telvilia.mobile.domain.home.main.widget.rolling.RollingImagePagerAdapter;
import com.telvilia.mobile.foundation.util.L;

public class ImageItemRollingView extends RelativeLayout {

    /**
     * Set only by setProductGroup and never by setData, so the rebuild check compares against the
     * group this view was created with.
     */
    private MixedProductGroupEntity productGroup;

    private InfinitePagerContainer pagerContainer;

    private RelativeLayout titleLayout;
    private TextView titleText;
    private TextView rollingCountText;
    private TextView dividerText;
    private TextView categoryText;
    private View expandView;
    private View pagerBackground;
    private RelativeLayout pagerLayout;
    private View itemImageView;
    private TextView rightCountText;

    public ImageItemRollingView(final Context context) {
        super(context);
        initViews();
    }

    public ImageItemRollingView(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    public ImageItemRollingView(final Context context, final AttributeSet attrs, final int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    private void initViews() {
        final View view = inflate(getContext(), R.layout.category_home_rolling_view, this);
        pagerContainer = (InfinitePagerContainer) view.findViewById(R.id.pager_container);
        titleLayout = (RelativeLayout) view.findViewById(R.id.title_layout);
        titleText = (TextView) view.findViewById(R.id.title_text_view);
        dividerText = (TextView) view.findViewById(R.id.divider_text_view);
        categoryText = (TextView) view.findViewById(R.id.category_text_view);
        rollingCountText = (TextView) view.findViewById(R.id.rolling_count_text_view);
        expandView = view.findViewById(R.id.expand_text_view);
        pagerBackground = view.findViewById(R.id.pager_background_view);
        itemImageView = view.findViewById(R.id.item_image_main);
        rightCountText = (TextView) view.findViewById(R.id.right_count_text_view);
        pagerLayout = (RelativeLayout) view.findViewById(R.id.pager_layout);

        // Inside a main-activity context the pager container is told so, with a null second
        // argument.
        if (getContext() instanceof MainActivityMarker) {
            pagerContainer.setInMainActivity(true, null);
        }
    }

    /**
     * The raw margin values win over the dp ones and go to setPadding unconverted. For example,
     * marginTopDp 8 with marginTop 12 gives a top padding of 12 pixels, and with no marginTop it
     * gives dpToPx(8). A side with neither value gets 0.
     */
    public void setProductGroup(MixedProductGroupEntity mixedProductGroupEntity) {
        final int defaultTopPadding = mixedProductGroupEntity.getMarginTopDp() != null ? WidgetUtil.dpToPx(mixedProductGroupEntity.getMarginTopDp()) : 0;
        final int defaultBottomPadding = mixedProductGroupEntity.getMarginBottomDp() != null ? WidgetUtil.dpToPx(mixedProductGroupEntity.getMarginBottomDp()) : 0;

        // MarginTop/MarginBottom 값이 있으면 해당 값을 사용하고 없으면 dp 값을 사용한다.
        final int newTopPadding = mixedProductGroupEntity.getMarginTop() != null ? mixedProductGroupEntity.getMarginTop() : defaultTopPadding;
        final int newBottomPadding = mixedProductGroupEntity.getMarginBottom() != null ? mixedProductGroupEntity.getMarginBottom() : defaultBottomPadding;

        itemImageView.setPadding(itemImageView.getPaddingLeft(), newTopPadding, itemImageView.getPaddingRight(), newBottomPadding);

        this.productGroup = mixedProductGroupEntity;
    }

    public void setData(MixedProductGroupEntity productGroup) {
        bindRollingData(productGroup);
    }

    private void bindRollingData(final MixedProductGroupEntity productGroup) {
        InfiniteViewPager viewPager = (InfiniteViewPager) pagerContainer.getViewPager();
        // The group is only compared once an adapter exists, so the first bind never reads the
        // stored group. Rebinding an equal group keeps the current adapter and position, and a
        // different one builds a fresh adapter wrapped for looping.
        if (viewPager.getAdapter() == null || !this.productGroup.equals(productGroup)) {
            PagerAdapter rollingImagePagerAdapter = new RollingImagePagerAdapter(productGroup, getContext());
            final InfinitePagerAdapter infinitePagerAdapter = new InfinitePagerAdapter(rollingImagePagerAdapter);
            viewPager.setAdapter(infinitePagerAdapter);
            // At most three pages are kept off screen, fewer for small groups; two products give a
            // limit of 2.
            viewPager.setOffscreenPageLimit(Math.min(3, rollingImagePagerAdapter.getCount()));

            // A failure to set the 10dp page gap is logged and binding continues.
            try {
                viewPager.setPageMargin(WidgetUtil.dpToPx(10));
            } catch (Exception e) {
                L.log("ImageItemRollingView Exception : " + e.getMessage());
            }

            pagerContainer.setOnContainerPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(final int position, final float positionOffset, final int positionOffsetPixels) {
                }

                @Override
                public void onPageSelected(final int position) {
                    if (rollingCountText.getVisibility() == View.VISIBLE) {
                        // Looping pager positions are folded back into product indexes. With 5
                        // products, position 7 gives 7 % 5 + 1 = 3, shown as 3 of 5. An empty
                        // product list would make this modulo divide by zero.
                        rollingCountText.setText(Html.fromHtml(String.format(getContext().getString(R.string.rolling_view_count_html_text), (position % (productGroup.getProductEntities().size())) + 1, productGroup.getProductEntities().size())));
                    } else {
                        updateCountText((position % (productGroup.getProductEntities().size())) + 1, productGroup.getProductEntities().size());
                    }
                }

                @Override
                public void onPageScrollStateChanged(final int state) {
                    // Any drag or settle pauses automatic rolling, and it resumes once the pager
                    // is idle again.
                    if (state != ViewPager.SCROLL_STATE_IDLE) {
                        pagerContainer.stopAutoRolling();
                    } else {
                        pagerContainer.startAutoRolling();
                    }
                }
            });

            final ViewGroup.LayoutParams pagerBackgroundViewLayoutParams = pagerBackground.getLayoutParams();
            // The background covers the group's image height, the info row height and twice the
            // 10dp page gap.
            pagerBackgroundViewLayoutParams.height = RollingImagePagerAdapter.getGroupHeight(productGroup, getContext())
                    + getContext().getResources().getDimensionPixelSize(R.dimen.category_home_rolling_view_info_height)
                    + WidgetUtil.dpToPx(10) * 2;
            pagerBackground.setLayoutParams(pagerBackgroundViewLayoutParams);

            // The counter starts at the first of the products, matching the initial page before
            // any selection event.
            rollingCountText.setText(Html.fromHtml(String.format(getContext().getString(R.string.rolling_view_count_html_text), 1, productGroup.getProductEntities().size())));

            HeaderVO headerVO = productGroup.getHeader();
            if (headerVO != null) {
                if (headerVO.getName() != null) {
                    titleText.setText(headerVO.getName());
                }

                if (headerVO.getSubName() != null) {
                    categoryText.setVisibility(VISIBLE);
                    dividerText.setVisibility(VISIBLE);
                    categoryText.setText(headerVO.getSubName());
                    dividerText.setText("|");
                } else {
                    categoryText.setVisibility(GONE);
                    dividerText.setVisibility(GONE);
                }

                // TITLE_NONE hides the whole title bar. CENTER_TITLE restyles it and shows the
                // right-side counter starting at 1. Other types keep the default layout.
                if (headerVO.getType() != null && "TITLE_NONE".equals(headerVO.getType())) {
                    titleLayout.setVisibility(GONE);
                } else if (headerVO.getType() != null && "CENTER_TITLE".equals(headerVO.getType())) {
                    applyCenterTitleStyle();
                    updateCountText(1, productGroup.getProductEntities().size());
                }
            }

            expandView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(final View v) {
                    // The expand popup opens only when the context can provide a fragment manager;
                    // otherwise the click is ignored.
                    if (getContext() instanceof IFragmentManager) {
                        showExpandFragment(((IFragmentManager) getContext()).provideFragmentManager());
                    }
                }

                private void showExpandFragment(FragmentManager fragmentManager) {
                    ExpandRollingFragment fragment = ExpandRollingFragment.newInstance(productGroup);
                    // The popup is anchored to the pager's on-screen location and receives the
                    // group bound when this listener was created.
                    fragment.setAnchorLocation(WidgetUtil.getViewLocation(pagerContainer.getViewPager()));
                    fragment.show(fragmentManager, "ExpandRollingFragment");
                }
            });
        }

        // This runs on every bind, outside the rebuild block, so a top index moves the pager even
        // when the adapter is kept.
        if (productGroup.getTodayTopIndex() != null) {
            viewPager.setCurrentItem(productGroup.getTodayTopIndex());
        }

        // Auto rolling is enabled and started on each bind, including rebinds that reuse the
        // adapter.
        pagerContainer.setUseAutoRolling(true);
        pagerContainer.startAutoRolling();
    }

    /**
     * This hides the expand button and pager background and removes title and pager margins. It
     * centres a 16dp title on white and swaps the inline counter for the right-side one, which is
     * why onPageSelected then updates rightCountText.
     */
    private void applyCenterTitleStyle() {
        expandView.setVisibility(GONE);
        pagerBackground.setVisibility(GONE);

        RelativeLayout.LayoutParams titleLayoutParams = (RelativeLayout.LayoutParams) titleLayout.getLayoutParams();
        titleLayoutParams.setMargins(0, 0, 0, 0);
        titleLayout.setBackgroundColor(Color.WHITE);
        titleLayout.setLayoutParams(titleLayoutParams);

        RelativeLayout.LayoutParams titleTextLayoutParams = (RelativeLayout.LayoutParams) titleText.getLayoutParams();
        titleTextLayoutParams.setMargins(0, 0, 0, 0);
        titleTextLayoutParams.addRule(CENTER_IN_PARENT, TRUE);

        titleText.setLayoutParams(titleTextLayoutParams);
        titleText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16.0F);

        rollingCountText.setVisibility(GONE);
        rightCountText.setVisibility(VISIBLE);

        pagerLayout.setBackgroundColor(Color.WHITE);
        pagerLayout.setPadding(0, 0, 0, WidgetUtil.dpToPx(20));

        RelativeLayout.LayoutParams pagerContainerLayoutParams = (RelativeLayout.LayoutParams) pagerContainer.getLayoutParams();
        pagerContainerLayoutParams.topMargin = 0;
        pagerContainer.setLayoutParams(pagerContainerLayoutParams);
    }

    /**
     * The counter is built as two spans in the same colour. The current number is size 16 and
     * "/total" is size 13, so 3 of 5 reads "3" followed by a smaller "/5".
     */
    private void updateCountText(int now, int total) {
        final TextAttributeVO current = SpannedUtil.createTextAttribute(String.valueOf(now), "#555555", false, 16);
        final TextAttributeVO last = SpannedUtil.createTextAttribute("/" + total, "#555555", false, 13);

        rightCountText.setText(SpannedUtil.buildSpannedText(current, last));
    }
}
