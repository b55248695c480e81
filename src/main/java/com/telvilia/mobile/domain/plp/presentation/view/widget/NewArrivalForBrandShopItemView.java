/*
 * Shows a list of entities as a looping, paged pager inside a titled container, itemsPerPage
 * entries per page, with a dot indicator for the real page. setData hides the block on empty
 * input. Otherwise it compares the new list with the held one by more-link titles and clears the
 * pager adapter when they differ. A rebuild (adapter, pager height, indicator, exposure string)
 * happens only while the pager has no adapter. The held list and the logging object set in setData
 * are later read by onView to send an impression carrying the list size. The inner adapter cuts
 * the list into per-page slices that an inner group view binds.
 */
package com.telvilia.mobile.domain.plp.presentation.view.widget;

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
import com.telvilia.mobile.commonui.widget.list.IViewActivationObserver;
import com.telvilia.mobile.commonui.widget.list.viewholder.IViewHolder;
import com.telvilia.mobile.commonui.widget.viewpager.InfinitePagerAdapter;
import com.telvilia.mobile.commonui.widget.viewpager.InfinitePagerContainer;
import com.telvilia.mobile.design.presentation.view.pagination.PageIndicator;
import com.telvilia.mobile.domain.plp.R;
import com.telvilia.mobile.domain.plp.monitoring.schema.PlpNewArrivalBrandShopImpression;
import com.telvilia.mobile.foundation.util.CollectionUtil;
import com.telvilia.mobile.foundation.util.ObjectUtils;
import com.telvilia.mobile.foundation.util.StringUtil;
import com.telvilia.mobile.foundation.util.view.Dp;

import java.util.ArrayList;
import java.util.List;

/**
 * Row view bound to a DummyEntity whose entity list supplies the paged entries; the activation
 * callbacks drive impression logging.
 */
@SuppressLint("InflateParams")
public class NewArrivalForBrandShopItemView extends RelativeLayout implements IViewHolder<DummyEntity>,
        IViewActivationObserver {
    /**
     * Copy of the last non-empty bound list, null before the first bind; setData compares against
     * it and onView logs its size.
     */
    private List entities;
    /**
     * Entries per page; it drives the page count, the slice bounds and the pager height cap.
     */
    private int itemsPerPage = 3;

    private View container;
    private TextView title;

    private InfinitePagerContainer pagerContainer;
    /**
     * Looping wrapper around NewArrivalPagerAdapter; its real count maps a looping position back
     * to a page for the indicator.
     */
    private InfinitePagerAdapter pagerAdapter;
    private View dotIndicatorLayout;
    private PageIndicator pageIndicator;

    private ListItemEntity.ItemEventListener itemEventListener;
    /**
     * Set on every non-empty setData and checked in onView before an impression is sent.
     */
    private LoggingVO loggingVO;

    public NewArrivalForBrandShopItemView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NewArrivalForBrandShopItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    /**
     * Activation changes are ignored; impressions come only from onView.
     */
    @Override
    public void setViewActivate(boolean isActivated) {
    }

    /**
     * Returns the header more-link title of a MixedProductGroupEntity, or null for other types or
     * a missing header or link; isSameEntities uses it as the identity key.
     */
    private String getMoreLinkTitle(CommonListEntity entity) {

        if (entity instanceof MixedProductGroupEntity) {
            MixedProductGroupEntity data = ((MixedProductGroupEntity) entity);
            return ((data.getHeader() == null) || (data.getHeader().getMoreLink() == null)) ? null : data.getHeader()
                    .getMoreLink().getTitle();
        }

        return null;
    }
    
    /**
     * oldEntities 와 newEntities 의 moreLink 타이틀이 모두 같은지만 비교 한다.
     */
    public boolean isSameEntities(List oldEntities, List newEntities) {

        // A null list on either side counts as different, so the first bind, with entities still
        // null, always clears the adapter.
        if ((oldEntities == null) || (newEntities == null)) {
            return false;
        }

        // If either list is empty the loop is skipped and the lists count as the same; setData
        // never passes an empty new list here.
        if (CollectionUtil.isNotEmpty(oldEntities) && CollectionUtil.isNotEmpty(newEntities)) {

            if (oldEntities.size() != newEntities.size()) {
                return false;
            }

            // Comparison is by position, so order matters: titles [A, B] against [B, A] differ.
            for (int index = 0; index < oldEntities.size(); index++) {

                String oldMobileId = this.getMoreLinkTitle((CommonListEntity) oldEntities.get(index));
                String newMobileId = this.getMoreLinkTitle((CommonListEntity) newEntities.get(index));

                if (!StringUtil.isEqual(oldMobileId, newMobileId)) {
                    return false;
                }
            }
        }

        return true;
    }

    /**
     * Called from the constructor; every field below must be set before setData runs.
     */
    public void initViews() {
        inflate(getContext(), R.layout.new_arrival_for_brand_shop_item, this);
        container = findViewById(R.id.container);
        title = (TextView) findViewById(R.id.title);
        pagerContainer = (InfinitePagerContainer) findViewById(R.id.pager_container);
        dotIndicatorLayout = findViewById(R.id.dot_page_indicator_layout);
        pageIndicator = (PageIndicator) findViewById(R.id.dot_page_indicator);
    }

    /**
     * Uses the text of the first footer name attribute of the first entity; when it is absent the
     * previous text stays, so a reused view keeps its old title.
     */
    private void setTitle(DummyEntity entity) {
        CommonListEntity tempEntity = entity.getEntityList().get(0);
        if (tempEntity instanceof MixedProductGroupEntity) {
            MixedProductGroupEntity mixedProductGroupEntity = (MixedProductGroupEntity) entity.getEntityList().get(0);
            if (mixedProductGroupEntity.getFooter() != null && CollectionUtil.size(mixedProductGroupEntity.getFooter().getNameAttr()) > 0) {
                title.setText(mixedProductGroupEntity.getFooter().getNameAttr().get(0).getText());
            }
        }
    }

    @Override
    public void onView() {

        // entities is non-null here whenever loggingVO is, because setData assigns both past its
        // empty check.
        if (this.loggingVO != null && this.loggingVO.getLoggingBypass() != null && !this.loggingVO.getLoggingBypass().isLogSent()) {

            final PlpNewArrivalBrandShopImpression impression = PlpNewArrivalBrandShopImpression.builder()
                    .brandCount(entities.size())
                    .build();

            FluentLogger.getInstance().log(impression)
                    .send();
        }
    }

    @Override
    public void offView() {

    }

    @Override
    public void adjustStyle(DummyEntity dummyEntity) {

    }

    /**
     * 100dp per entity, capped at itemsPerPage rows: 2 entities give 200dp, 7 give 300dp.
     */
    private void setViewHeight(List<CommonListEntity> entityList) {

        int entitySize = CollectionUtil.size(entityList) > itemsPerPage ? itemsPerPage : CollectionUtil.size(entityList);
        int pixelSize = Dp.dpToPx(getContext(), 100);

        ViewGroup.LayoutParams layoutParams = pagerContainer.getLayoutParams();
        layoutParams.height = pixelSize * entitySize;
        pagerContainer.setLayoutParams(layoutParams);
    }

    @Override
    public void setData(@Nullable DummyEntity data) {
        // Clearing the adapter here makes the next non-empty bind rebuild the pager.
        if (data == null || CollectionUtil.isEmpty(data.getEntityList())) {
            pagerContainer.getViewPager().setAdapter(null);
            container.setVisibility(View.GONE);
            return;
        }

        container.setVisibility(View.VISIBLE);

        this.itemEventListener = data.getItemEventListener();

        setTitle(data);

        final ViewPager viewPager = pagerContainer.getViewPager();
        viewPager.setPageMargin(Dp.dpToPx(getContext(), 10));

        // 엔티티가 바뀌었다면 어댑터를 초기화한다.
        if(!isSameEntities(this.entities, data.getEntityList()))
            viewPager.setAdapter(null);

        // Copied after the comparison, so the held list does not follow later changes to the
        // caller's list.
        this.entities = new ArrayList(data.getEntityList());

        loggingVO = data.getLoggingVO();

        // A missing logging object is created with an empty bypass item and attached to the data
        // as well as held here.
        if (loggingVO == null) {
            loggingVO = new LoggingVO();
            LoggingItemVO loggingItemVO = new LoggingItemVO();
            loggingVO.setBypass(loggingItemVO);
            data.setLogging(loggingVO);
        }
        // The build runs on the first bind, after a list change or after empty data; an unchanged
        // list keeps its pages and indicator state.
        if (viewPager.getAdapter() == null) {
            data.getLoggingVO().getLoggingBypass().setExposure(
                    "/impression_new_arrival_brand_shop?logCategory=impression&logType=impression&grp=WomenFashion_PLP&brand_cnt="
                            + entities.size());
            setViewHeight(data.getEntityList());
            viewPager.setAdapter(pagerAdapter = new InfinitePagerAdapter(new NewArrivalPagerAdapter(data.getEntityList())));
            pagerContainer.setUseAutoRolling(false);
            pagerContainer.setOnContainerPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                }

                @Override
                public void onPageSelected(int position) {
                    // Reduces the looping position to a real page: with 3 real pages, position 7
                    // gives page 1.
                    int realPagePosition = position % pagerAdapter.getRealCount();
                    pageIndicator.setCurrentPage(realPagePosition);
                }

                @Override
                public void onPageScrollStateChanged(int state) {
                }
            });
            // One page needs no dots, so the indicator layout is hidden.
            dotIndicatorLayout.setVisibility(pagerAdapter.getRealCount() <= 1 ? View.GONE : View.VISIBLE);
            pageIndicator.setPageCount(pagerAdapter.getRealCount());
            // Syncs the indicator with the pager's current position before any page change fires.
            pageIndicator.setCurrentPage(viewPager.getCurrentItem() % pagerAdapter.getRealCount());
            pageIndicator.refresh();
        } else {
            // Kept in step with the pager so the listener's getRealCount reads the live adapter.
            pagerAdapter = (InfinitePagerAdapter) viewPager.getAdapter();
        }
    }

    /**
     * Real, non-looping page source; each page is a new inner group view holding one slice of
     * items.
     */
    private class NewArrivalPagerAdapter extends PagerAdapter {
        private List items;

        private NewArrivalPagerAdapter(List items) {
            this.items = items;
        }

        @Override
        public int getCount() {
            if (CollectionUtil.isEmpty(items)) {
                return 0;
            }
            // Ceiling of size / itemsPerPage, at least one page: 3 items give 1, 4 give 2, 6 give
            // 2, 7 give 3.
            return CollectionUtil.size(items) <= itemsPerPage ?
                    1 :
                    ((CollectionUtil.size(items) % itemsPerPage) == 0 ?
                            (CollectionUtil.size(items) / itemsPerPage) :
                            ((CollectionUtil.size(items) / itemsPerPage) + 1));
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // instantiateItem returns the page view itself as the key, so the view is matched
            // against that object.
            return ObjectUtils.isEqual(view, object);
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            NewArrivalForBrandShopInnerGroupView realPager = new NewArrivalForBrandShopInnerGroupView(getContext());
            ViewGroup.LayoutParams layoutParams = container.getLayoutParams();
            layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
            layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
            realPager.setLayoutParams(layoutParams);
            realPager.setBackgroundColor(Color.WHITE);

            List pageItems = new ArrayList<>();
            // Slice for page p is [p * itemsPerPage, min(size, p * itemsPerPage + itemsPerPage)):
            // with 7 items, page 2 is [6, 7).
            int start = position * itemsPerPage;
            int end = start + itemsPerPage > CollectionUtil.size(items) ? CollectionUtil.size(items) : start
                    + itemsPerPage;
            pageItems.addAll(items.subList(start, end));

            realPager.setItemEventListener(itemEventListener);
            // Each page also receives the total page count alongside its slice.
            realPager.bindItems(pageItems, getCount());
            container.addView(realPager, 0);
            return realPager;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // The key is the page view, so removing it undoes the addView in instantiateItem.
            container.removeView((View) object);
        }
    }

}
