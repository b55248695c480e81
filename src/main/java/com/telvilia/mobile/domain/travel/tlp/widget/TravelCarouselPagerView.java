/*
 * An endlessly swipeable carousel. Its ViewPager adapter reports Integer.MAX_VALUE pages once it
 * has items and maps each page position back to an item index with a modulo. setData stores the
 * items, refreshes the adapter and jumps to a page far from zero. When auto rolling is on and
 * there are at least two items, it also hands the pager to a TravelAutoRollingManager. Page views
 * are built by TravelListItemActor, and clicks and page selections go to the adapter event
 * listener with item indexes. Scroll state and the onPause/onResume lifecycle start and stop the
 * rolling.
 */
package com.telvilia.mobile.domain.travel.tlp.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.telvilia.mobile.common.dto.ListItemEntity;
import com.telvilia.mobile.common.tti.SimpleLatencyLogger;
import com.telvilia.mobile.domain.travel.common.util.logger.InternalLogImpl;
import com.telvilia.mobile.domain.travel.data.listitem.TravelListItemWrapper;
import com.telvilia.mobile.domain.travel.databinding.TravelListCarouselPagerBinding;
import com.telvilia.mobile.domain.travel.tlp.adapter.TravelListItemActor;
import com.telvilia.mobile.domain.travel.tlp.adapter.TravelListItemType;
import com.telvilia.mobile.domain.travel.tlp.vo.TravelListItemWrapperVO;
import com.telvilia.mobile.domain.travel.widget.listitem.OnTravelAdapterEventListener;
import com.telvilia.mobile.domain.travel.widget.listitem.OnTravelListItemLifeCycle;
import com.telvilia.mobile.foundation.util.CollectionUtil;
import com.telvilia.mobile.foundation.util.ObjectUtils;

import java.util.List;

public class TravelCarouselPagerView extends RelativeLayout implements ViewPager.OnPageChangeListener, OnTravelListItemLifeCycle {

    private CarouselPagerAdapter adapter;
    private SimpleLatencyLogger latencyLogger;
    private OnTravelAdapterEventListener adapterEventListener;
    private TravelRecyclerViewManager.ItemDecoratorEventListener itemDecoratorEventListener;

    private TravelAutoRollingManager autoRollingManager;
    private TravelListCarouselPagerBinding binding;

    public TravelCarouselPagerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initLayout(context);
    }

    public TravelCarouselPagerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initLayout(context);
    }

    /**
     * Builds pages on demand from the item list. Each instantiated view is added to the container
     * and removed from it again in destroyItem, so the adapter keeps no views itself.
     */
    public class CarouselPagerAdapter extends PagerAdapter {
        private List items;

        private final TravelListItemActor itemActor = new TravelListItemActor();

        CarouselPagerAdapter() {}

        public void setItems(List items) {
            this.items = items;
        }

        @Override
        public int getCount() {
            // 무한 스크롤을 위해 아이템이 있으면 최대 개수를 반환
            if (CollectionUtil.isNotEmpty(items)) {
                return Integer.MAX_VALUE;
            }
            // With no items the count falls back to the list size, so the pager shows no pages.
            return countItems();
        }

        private int countItems() {
            return CollectionUtil.size(items);
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return ObjectUtils.equals(view, object);
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // Page positions run far past the list size, so they are folded into 0..size-1 before
            // indexing.
            final int itemPosition = modPosition(position);
            final TravelListItemWrapperVO item = (TravelListItemWrapperVO) items.get(itemPosition);
            itemActor.setLatencyLogger(latencyLogger);
            // The view type comes from the entity. If the actor returns no holder for it, a bare
            // TextView is returned as the page object instead.
            RecyclerView.ViewHolder viewHolder = itemActor.createViewHolderWithLogger(container, TravelListItemType.findItemViewTypeIndex(item.getEntity()), latencyLogger);
            if (viewHolder == null) {
                return new TextView(getContext());
            }
            // Whatever event the actor reports, the outer listener receives CLICK with this page's
            // entity and folded index, not the callback's own data and position.
            itemActor.bindViewHolder(viewHolder, itemPosition, item.getEntity(), new OnTravelAdapterEventListener() {
                @Override
                public void onAdapterEvent(ListItemEntity.ItemEvent event, View v, TravelListItemWrapper data, int position, Object extraData) {
                    if (adapterEventListener != null) {
                        adapterEventListener.onAdapterEvent(ListItemEntity.ItemEvent.CLICK, v, item.getEntity(), itemPosition, extraData);
                    }
                }
            });

            if (itemDecoratorEventListener != null) {
                itemDecoratorEventListener.itemDecorator(viewHolder, itemPosition);
            }
            // The same view is added and returned, which is what the identity check in
            // isViewFromObject relies on.
            container.addView(viewHolder.itemView, 0);
            return viewHolder.itemView;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        @Override
        public int getItemPosition(Object object) {
            // POSITION_NONE makes the pager drop and rebuild every page on notifyDataSetChanged,
            // so items from setData show at once.
            return POSITION_NONE;
        }
    }

    /**
     * Example: with 3 items, page 30005 gives 30005 % 3 = 2. With no items the modulo divides by
     * zero; that exception is logged and 0 is returned.
     */
    private int modPosition(int position) {
        try {
            return position % adapter.countItems();
        } catch (Exception e) {
            new InternalLogImpl().log(getClass(), e);
            return 0;
        }
    }

    private void initLayout(Context context) {
        binding = TravelListCarouselPagerBinding.inflate(LayoutInflater.from(context), this, true);
        setupPager();
    }

    private void setupPager() {
        adapter = new CarouselPagerAdapter();
        binding.pager.setAdapter(adapter);
        // The adapter has no items yet at this point, so countItems() is 0 and the limit comes out
        // as 10.
        binding.pager.setOffscreenPageLimit(Math.max(10, adapter.countItems()));
        binding.pager.addOnPageChangeListener(this);
    }

    public ViewPager getPager() {
        return binding.pager;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageScrollStateChanged(int state) {
        // Rolling resumes only once the pager is idle, and any drag or settle cancels the pending
        // step, so an automatic move does not cut across a user swipe.
        switch (state) {
            case ViewPager.SCROLL_STATE_IDLE:
                if (autoRollingManager != null) {
                    autoRollingManager.start();
                }
                break;
            case ViewPager.SCROLL_STATE_DRAGGING:
            case ViewPager.SCROLL_STATE_SETTLING:
            default:
                if (autoRollingManager != null) {
                    autoRollingManager.stop();
                }
        }
    }

    public void setData(List items, int position, boolean autoRollingEnabled, SimpleLatencyLogger latencyLogger) {
        // An empty list is ignored, keeping the previous items and any rolling state.
        if (CollectionUtil.isEmpty(items)) {
            return;
        }

        this.latencyLogger = latencyLogger;
        adapter.setItems(items);
        if (position >= 0) {
            adapter.notifyDataSetChanged();
            if (binding.pager != null) {
                // Starting at size*10000 leaves room to swipe backwards. Example: 3 items and
                // position 1 give page 30001, which folds back to item 1.
                binding.pager.setCurrentItem(CollectionUtil.size(items) * 10000 + position, false);
            }
        } else {
            adapter.notifyDataSetChanged();
        }

        if (!autoRollingEnabled || !CollectionUtil.hasMinimumSize(items, 2)) {
            return;
        }

        if (autoRollingManager == null) {
            autoRollingManager = new TravelAutoRollingManager(binding.pager, items);
        } else {
            // An existing manager keeps its original pager. It is stopped before the new list is
            // set, so start() schedules a single fresh step.
            autoRollingManager.stop();
            autoRollingManager.setItems(items);
        }
        autoRollingManager.start();
    }

    @Override
    public void onPageSelected(int position) {
        if (adapterEventListener != null) {
            // Reports the folded item index rather than the raw page, with this view as the source
            // and no data.
            adapterEventListener.onAdapterEvent(ListItemEntity.ItemEvent.PAGE_SELECTED, this, null, modPosition(position), null);
        }
    }

    @Override
    public void onPause() {
        if (autoRollingManager != null) {
            autoRollingManager.stop();
        }
    }

    @Override
    public void onResume() {
        if (autoRollingManager != null) {
            autoRollingManager.start();
        }
    }

    public void setEventListener(TravelRecyclerViewManager.ItemDecoratorEventListener listener) {
        // A null listener is ignored, so one set earlier stays in place.
        if (listener == null) {
            return;
        }
        this.itemDecoratorEventListener = listener;
    }

    public void setOnAdapterEventListener(OnTravelAdapterEventListener listener) {
        this.adapterEventListener = listener;
    }
}
