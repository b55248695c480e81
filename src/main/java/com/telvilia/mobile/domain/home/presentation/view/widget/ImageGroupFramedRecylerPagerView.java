/*
 * Shows a group of linked images in a looping pager with a row of dots below, and marks a bottom
 * line visible or invisible. setData rejects null or empty groups, stores the group and hands it
 * to setViewData. setViewData sets the bottom line, skips rebinding when the pager already shows
 * the same key, creates the adapter once, and passes the real item count to the pager and the
 * dots. Scroll callbacks map the looping position onto a dot. bindViews must run before any data
 * arrives, and the image loader proxy must be set before the adapter is created.
 */
package com.telvilia.mobile.domain.home.presentation.view.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewStub;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.telvilia.mobile.common.dto.widget.LinkGroupEntity;
import com.telvilia.mobile.common.dto.widget.LinkVO;
import com.telvilia.mobile.common.landing.SchemeHandler;
import com.telvilia.mobile.common.wrapper.CrashlyticsWrapper;
import com.telvilia.mobile.commonui.widget.DotPageIndicator;
import com.telvilia.mobile.commonui.widget.commonlist.handler.InjectedImageLoadRequesterProxy;
import com.telvilia.mobile.commonui.widget.commonlist.handler.ListItemEntityNavigator;
import com.telvilia.mobile.commonui.widget.commonlist.handler.TrackingLogger;
import com.telvilia.mobile.commonui.widget.list.viewholder.IViewHolder;
import com.telvilia.mobile.commonui.widget.viewpager.InfiniteRecyclerViewPagerAdapter;
import com.telvilia.mobile.domain.home.R;
import com.telvilia.mobile.foundation.util.CollectionUtil;
import com.telvilia.mobile.foundation.util.StringUtil;

import javax.inject.Inject;

import dagger.hilt.android.AndroidEntryPoint;

import kotlin.Lazy;

@AndroidEntryPoint
public class ImageGroupFramedRecylerPagerView extends Hilt_ImageGroupFramedRecylerPagerView implements IViewHolder<LinkGroupEntity> {

    /**
     * Filled by the members injector and passed to the adapter when createAdapter runs.
     */
    @Inject SchemeHandler schemeHandler;
    @Inject CrashlyticsWrapper crashlyticsWrapper;
    /**
     * Read only inside createAdapter, so changing it later does not reach an adapter that already
     * exists.
     */
    private Lazy lazyImageLoadRequesterProxy;

    private DotIndicatorView indicatorView;

    private View bottomLine;

    /**
     * Holds the dot indicator taken from the inflated stub layout; pageIndicator is null if that
     * layout lacks the id, which setDotIndicator checks.
     */
    class DotIndicatorView {
        private DotPageIndicator pageIndicator;

        private DotIndicatorView(final View parent) {
            pageIndicator = parent.findViewById(R.id.pager_dot_indicator);
        }
    }

    public ImageGroupFramedRecylerPagerView(Context context) {
        this(context, null);
    }

    public ImageGroupFramedRecylerPagerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Every constructor ends here; the shorter ones pass null attributes and a default style of 0.
     */
    public ImageGroupFramedRecylerPagerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void setData(@Nullable LinkGroupEntity data) {
        // Null or empty input keeps the previous group and views unchanged.
        if (data == null || CollectionUtil.isEmpty(data.getEntityList())) {
            return;
        }
        linkGroup = data;
        links = data.getEntityList();
        setViewData(data);
    }

    @Override
    protected int getPagerId() {
        return R.id.image_pager;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.item_framed_image_pager_list_recyclerview;
    }

    @Override
    protected void bindViews(View parent) {
        final ViewStub indicator = parent.findViewById(R.id.indicator_custom_view);
        // Inflating the stub creates indicatorView, and setViewData and setDotIndicator use it, so
        // this must run before data is set.
        inflateIndicator(indicator, R.layout.inc_dot_below_contents_indicator);
        bottomLine = parent.findViewById(R.id.bottom_line);
    }

    @Override
    protected void handlePageScrolled(int position) {
        // The dot moves before the superclass handles the scroll.
        setDotIndicator(position);
        super.handlePageScrolled(position);
    }

    @Override
    public void adjustStyle(LinkGroupEntity entity) {

    }

    private void setDotIndicator(int position) {
        // Requiring a real count of at least 1 avoids a modulo by zero; the looping position runs
        // past the real count, e.g. position 7 with 3 images selects dot 1.
        if (indicatorView.pageIndicator != null && pagerAdapter.getRealCount() >= 1 && position >= 0) {
            indicatorView.pageIndicator.setCurrentPage(position % pagerAdapter.getRealCount());
        }
    }

    private void setViewData(@NonNull final LinkGroupEntity dataEntity) {

        // With a divider the line is hidden but keeps its space, because INVISIBLE is used rather
        // than GONE.
        if (dataEntity.getDividerVO() != null) {
            bottomLine.setVisibility(View.INVISIBLE);
        } else {
            bottomLine.setVisibility(View.VISIBLE);
        }

        if (CollectionUtil.isEmpty(dataEntity.getEntityList())) {
            return;
        }

        // The pager's tag holds the key of the data it currently shows; the same data is only refreshed.
        final String dataKey = getDataKey(dataEntity);
        // A matching key means the same group is shown again, so the pager only refreshes and the
        // adapter and dots are not reset.
        if (StringUtil.isEqual((String) scrollPager.getTag(), dataKey)) {
            scrollPager.refresh();
            return;
        }

        scrollPager.setTag(dataKey);

        // The adapter is built only once per view, so the item event listener comes from the first
        // group bound and later groups keep it.
        if (pagerAdapter == null) {
            pagerAdapter = createAdapter();
            if (pagerAdapter instanceof HomeImageGroupRecyclerAdapter) {
                ((HomeImageGroupRecyclerAdapter) pagerAdapter).setItemEventListener(dataEntity.getItemEventListener());
            }
            scrollPager.setAdapter(pagerAdapter);
        }

        ((HomeImageGroupRecyclerAdapter) pagerAdapter).setGroupData(dataEntity);

        // The pager and the dots both receive the real item count, not the looping count.
        scrollPager.setItemCount(pagerAdapter.getRealCount());

        indicatorView.pageIndicator.setPageCount(pagerAdapter.getRealCount());
    }

    // Prefers the preference category id, then the first link's id.
    private String getDataKey(LinkGroupEntity data) {
        // getResourceVO and getFloatingTitle are called without checks, so both must be non-null
        // for any group passed in.
        if (data.getResourceVO().getFloatingTitle().getPreferenceCategoryId() != null) {
            return data.getResourceVO().getFloatingTitle().getPreferenceCategoryId();
        }

        // Only the first link is considered, and a null link list gives an empty key.
        return data.getLinks() != null && data.getLinks().get(0) != null ? ((LinkVO) data.getLinks().get(0)).getId() : "";
    }

    private void inflateIndicator(final ViewStub stub, int resId) {
        stub.setLayoutResource(resId);
        final View rootView = stub.inflate();
        indicatorView = new DotIndicatorView(rootView);
    }

    protected InfiniteRecyclerViewPagerAdapter createAdapter() {
        return new HomeImageGroupRecyclerAdapter(R.layout.inc_image_group_bottom_title, schemeHandler, crashlyticsWrapper, lazyImageLoadRequesterProxy);
    }

    /**
     * Takes effect only for an adapter created after this call.
     */
    public void setLazyInjectedImageLoadRequesterProxy(@Nullable Lazy<InjectedImageLoadRequesterProxy> lazy) {
        this.lazyImageLoadRequesterProxy = lazy;
    }

    public void setLazyListItemEntityNavigator(@NonNull Lazy<ListItemEntityNavigator> lazy) {
        // Before the first setData no adapter exists, so the navigator is dropped.
        if (pagerAdapter instanceof HomeImageGroupRecyclerAdapter) {
            ((HomeImageGroupRecyclerAdapter) pagerAdapter).setNavigatorLazy(lazy);
        }
    }

    public void setLazyTrackingLogger(@NonNull Lazy<TrackingLogger> lazy) {
        if (pagerAdapter instanceof HomeImageGroupRecyclerAdapter) {
            ((HomeImageGroupRecyclerAdapter) pagerAdapter).setTrackingLoggerLazy(lazy);
        }
        // Unlike the navigator, the logger is also kept in the inherited field whether or not an
        // adapter exists.
        this.trackingLogger = lazy;
    }
}
