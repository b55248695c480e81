/*
 * Shows a list of product group entities as swipeable pages of up to three rows each, inside an
 * infinite pager with a dot indicator and a title taken from the first group's footer. bind()
 * hides everything for null or empty data. Otherwise it rebuilds the pager only when no adapter is
 * attached, either on the first bind or after isSameBrandList reports a changed list; a matching
 * list keeps the existing pages and indicator. bind() also makes sure the data carries a LoggingVO
 * with a bypass item, and sendImpressionLog reads that to decide whether to send a brand-count
 * impression.
 */
package com.telvilia.mobile.domain.plp.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.telvilia.mobile.common.dto.CommonListEntity;
import com.telvilia.mobile.common.dto.DummyEntity;
import com.telvilia.mobile.common.dto.ListItemEntity;
import com.telvilia.mobile.common.dto.logging.LoggingItemVO;
import com.telvilia.mobile.common.dto.logging.LoggingVO;
import com.telvilia.mobile.common.dto.product.MixedProductGroupEntity;
import com.telvilia.mobile.common.logger.FluentLogger;
import com.telvilia.mobile.commonui.widget.commonlist.event.ViewEventSender;
import com.telvilia.mobile.commonui.widget.list.IViewActivationObserver;
import com.telvilia.mobile.commonui.widget.list.viewholder.IViewHolder;
import com.telvilia.mobile.commonui.widget.viewpager.InfinitePagerAdapter;
import com.telvilia.mobile.commonui.widget.viewpager.InfinitePagerContainer;
import com.telvilia.mobile.design.pagination.PageIndicator;
import com.telvilia.mobile.domain.plp.R;
import com.telvilia.mobile.domain.plp.schema.PlpNewArrivalBrandShopImpression;
import com.telvilia.mobile.foundation.util.CollectionUtil;
import com.telvilia.mobile.foundation.util.ObjectUtils;
import com.telvilia.mobile.foundation.util.StringUtil;
import com.telvilia.mobile.foundation.util.view.Dp;

import java.util.ArrayList;
import java.util.List;

@SuppressLint("InflateParams")
public class NewArrivalForBrandShopItemView extends RelativeLayout implements IViewHolder<DummyEntity>, IViewActivationObserver {

    private View containerView;
    private TextView titleView;
    private InfinitePagerContainer pagerContainer;
    private View indicatorLayout;
    private PageIndicator pageIndicator;
    private InfinitePagerAdapter pagerAdapter;
    /**
     * Copy of the entity list from the last non-empty bind. The next bind compares against it, and
     * its size is the brand count sent with the exposure string and the impression.
     */
    private List<CommonListEntity> entities;
    @Nullable
    private LoggingVO loggingVO;
    private ListItemEntity.ItemEventListener itemEventListener;

    /**
     * Rows per page. Page count, page slicing and pager height (100dp per row) all use it.
     */
    private int itemsPerPage = 3;

    public NewArrivalForBrandShopItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    public NewArrivalForBrandShopItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    @Override
    public void onViewRecycled(DummyEntity item) { }
    @Override
    public void onViewActivated() { }

    public void setViewActivate(boolean visible) {}

    /**
     * Returns the more-link title only for a MixedProductGroupEntity that has both a header and a
     * more link, otherwise null. isSameBrandList uses it as the per-item comparison key.
     */
    private String getMoreLinkTitle(CommonListEntity commonListEntity) {
        if (commonListEntity instanceof MixedProductGroupEntity
                && ((MixedProductGroupEntity)commonListEntity).getHeader() != null
                && ((MixedProductGroupEntity)commonListEntity).getHeader().getMoreLink() != null) {
            return ((MixedProductGroupEntity)commonListEntity).getHeader().getMoreLink().getTitle();
        }
        return null;
    }

    /**
     * Reads only the first entity, so the list must be non-empty, which bind guarantees. With no
     * footer name, the title keeps whatever text an earlier bind set.
     */
    private void setTitle(DummyEntity dummyEntity) {
        if (dummyEntity.getEntityList().get(0) instanceof MixedProductGroupEntity) {
            MixedProductGroupEntity easyFashionProductGroupEntity = (MixedProductGroupEntity)dummyEntity.getEntityList().get(0);
            if (easyFashionProductGroupEntity.getFooter() != null
                    && CollectionUtil.size(easyFashionProductGroupEntity.getFooter().getNameAttr()) > 0) {
                titleView.setText(easyFashionProductGroupEntity.getFooter().getNameAttr().get(0).getText());
            }
        }
    }

    private void setViewHeight(List<CommonListEntity> items) {
        // Rows shown are min(size, itemsPerPage), so the pager fits a full page. For example, 7
        // items give 3 rows (300dp), 2 items give 200dp and an empty list gives 0.
        int count = CollectionUtil.size(items) <= itemsPerPage ? CollectionUtil.size(items) : itemsPerPage;
        int itemViewHeight = Dp.toPx(getContext(), 100);
        ViewGroup.LayoutParams layoutParams = pagerContainer.getLayoutParams();
        layoutParams.height = itemViewHeight * count;
        pagerContainer.setLayoutParams(layoutParams);
    }

    /**
     * Inner class that reads itemsPerPage and itemEventListener from the enclosing view each time
     * a page is created.
     */
    private class NewArrivalPagerAdapter extends PagerAdapter {
        private List<CommonListEntity> items;

        private NewArrivalPagerAdapter(List<CommonListEntity> items) {
            this.items = items;
        }

        @Override
        public boolean isViewFromObject(View view, Object o) {
            // instantiateItem returns the page view itself as the key, so a view matches only its
            // own key object.
            return ObjectUtils.isEqual(view, o);
        }

        @Override
        public int getCount() {
            if (CollectionUtil.isEmpty(items)) {
                return 0;
            }
            if (CollectionUtil.size(items) <= itemsPerPage) {
                return 1;
            }
            return CollectionUtil.size(items) %  itemsPerPage == 0
                    ? CollectionUtil.size(items) / itemsPerPage
                    : CollectionUtil.size(items) / itemsPerPage + 1;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            NewArrivalForBrandShopInnerGroupView itemView = new NewArrivalForBrandShopInnerGroupView(getContext());
            ViewGroup.LayoutParams params = container.getLayoutParams();
            params.width = ViewGroup.LayoutParams.MATCH_PARENT;
            params.height = ViewGroup.LayoutParams.MATCH_PARENT;
            itemView.setLayoutParams(params);
            itemView.setBackgroundColor(Color.WHITE);

            List<CommonListEntity> items = new ArrayList<>();
            // Page p covers indices p*3 up to min(p*3+3, size), exclusive. For 7 items, page 2
            // covers index 6 only.
            int startIndex = position * itemsPerPage;
            int endIndex = startIndex + itemsPerPage;
            endIndex = CollectionUtil.size(this.items) < endIndex ? CollectionUtil.size(this.items) : endIndex;
            // The sublist is copied into a new ArrayList, so the page holds its own list rather
            // than a view backed by the adapter's list.
            items.addAll(this.items.subList(startIndex, endIndex));
            itemView.setItemEventListener(itemEventListener);
            // Each page is also told the total page count.
            itemView.setItems(items, getCount());
            container.addView(itemView, 0);
            return itemView;
        }
    }

    @Override
    public void sendImpressionLog() {
        // Skips sending when there is no logging data, no bypass item, or the bypass item is
        // already flagged as sent. This method does not set that flag itself.
        if (loggingVO == null || loggingVO.getLoggingBypass() == null || loggingVO.getLoggingBypass().isLogSent()) {
            return;
        }

        final PlpNewArrivalBrandShopImpression impression = PlpNewArrivalBrandShopImpression.newBuilder()
                .setBrandCount((long) entities.size())
                .build();

        FluentLogger.getInstance().withData(impression).send();
    }

    /**
     * Returns false if either list is null, which forces a rebuild on the first bind. Returns true
     * if either list is empty. Otherwise it compares sizes and then more-link titles pairwise:
     * [A,B] vs [A,B] is true, [A,B] vs [A,C] is false.
     */
    public boolean isSameBrandList(List<CommonListEntity> entities1, List<CommonListEntity> entities2) {
        if (entities1 == null || entities2 == null) {
            return false;
        }

        if (!CollectionUtil.isNotEmpty(entities1) || !CollectionUtil.isNotEmpty(entities2)) {
            return true;
        }

        if (entities1.size() != entities2.size()) {
            return false;
        }

        for (int i = 0; i < entities1.size(); i++) {
            if (!StringUtil.isEqual(getMoreLinkTitle(entities1.get(i)), getMoreLinkTitle(entities2.get(i)))) {
                return false;
            }
        }

        return true;
    }

    /**
     * Both constructors call this, and bind depends on every field it sets.
     */
    public void initViews() {
        inflate(getContext(), R.layout.new_arrival_for_brand_shop_item, this);

        containerView = findViewById(R.id.container);
        titleView = findViewById(R.id.title);
        pagerContainer = findViewById(R.id.pager_container);
        indicatorLayout = findViewById(R.id.dot_page_indicator_layout);
        pageIndicator = findViewById(R.id.dot_page_indicator);
    }

    @Override
    public void bind(DummyEntity data, @Nullable ViewEventSender viewEventSender) {
        if (data == null || CollectionUtil.isEmpty(data.getEntityList())) {
            // Dropping the adapter means the next non-empty bind always rebuilds the pages.
            pagerContainer.getViewPager().setAdapter(null);
            containerView.setVisibility(View.GONE);
            return;
        }

        containerView.setVisibility(View.VISIBLE);
        // Stored before any adapter is created because new pages read this field in
        // instantiateItem.
        itemEventListener = data.getItemEventListener();

        setTitle(data);

        ViewPager viewPager = pagerContainer.getViewPager();

        viewPager.setPageMargin(Dp.toPx(getContext(), 10));

        // Clearing the adapter here is what makes the adapter-null branch below rebuild for a
        // changed list.
        if (!isSameBrandList(entities, data.getEntityList())) {
            viewPager.setAdapter(null);
        }

        // Copied after the comparison, so the next bind compares against this bind's list.
        entities = new ArrayList<>(data.getEntityList());

        loggingVO = data.getLoggingVO();
        // Attaches default logging objects to the data, so the exposure write below and the later
        // sendImpressionLog both find a bypass item.
        if (loggingVO == null) {
            loggingVO = new LoggingVO();
            loggingVO.setBypass(new LoggingItemVO());
            data.setLogging(loggingVO);
        }

        if (viewPager.getAdapter() == null) {
            // The exposure string embeds the current brand count.
            data.getLoggingVO().getLoggingBypass().setExposure("/impression_new_arrival_brand_shop?logCategory=impression&logType=impression&grp=WomenFashion_PLP&brand_cnt="+entities.size());

            setViewHeight(data.getEntityList());
            // The real pager adapter is wrapped in InfinitePagerAdapter, which gives the ViewPager
            // positions beyond the real page count.
            pagerAdapter = new InfinitePagerAdapter(new NewArrivalPagerAdapter(data.getEntityList()));
            viewPager.setAdapter(pagerAdapter);

            pagerContainer.setUseAutoRolling(false);

            pagerContainer.setOnContainerPageChangeListener(new ViewPager.OnPageChangeListener() {

                @Override
                public void onPageSelected(int position) {
                    // Maps the infinite position back onto an indicator dot. With a real count of
                    // 3, position 7 becomes dot 1.
                    position = position % pagerAdapter.getRealCount();
                    pageIndicator.setCurrentPage(position);
                }

                @Override
                public void onPageScrolled(int position, float offset, int offsetPixels) {
                }

                @Override
                public void onPageScrollStateChanged(int state) {
                }
            });

            // Dots are shown only when there is more than one page.
            indicatorLayout.setVisibility(pagerAdapter.getRealCount() > 1 ? VISIBLE : GONE);
            pageIndicator.setPageCount(pagerAdapter.getRealCount());
            pageIndicator.setCurrentPage(viewPager.getCurrentItem() % pagerAdapter.getRealCount());
            pageIndicator.populateDots();
        } else {
            // Reassigned so that the page listener, which reads this field on every callback, uses
            // the adapter that is actually attached.
            pagerAdapter = (InfinitePagerAdapter) viewPager.getAdapter();
        }
    }
}
