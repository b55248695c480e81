/*
 * Builds and binds a home-list row that shows quick category links as horizontally paged grids
 * with a dot page indicator. createView reuses or inflates the row, and createViewHolder wires a
 * horizontal RecyclerView with a PagerSnapHelper and an idle-scroll listener. bindLinkGroup splits
 * the group's links, plus one appended "CATEGORY_LIST" link, into pages of rows × columns. The
 * layout manager, snap helper, page list, logging info and click listener live in delegate fields,
 * so holders and scroll callbacks read whatever the latest create and bind stored there. When
 * scrolling settles, the snapped page updates the indicator and sends an exposure log once per
 * page.
 */
package com.telvilia.mobile.domain.home.main.widget.viewtype;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.PagerSnapHelper;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SnapHelper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.telvilia.mobile.common.dto.ListItemEntity;
import com.telvilia.mobile.common.dto.logging.LoggingItemVO;
import com.telvilia.mobile.common.dto.logging.LoggingVO;
import com.telvilia.mobile.common.dto.widget.LinkEntity;
import com.telvilia.mobile.common.dto.widget.LinkGroupEntity;
import com.telvilia.mobile.common.dto.widget.LinkVO;
import com.telvilia.mobile.common.dto.widget.StyleVO;
import com.telvilia.mobile.common.dto.widget.SubViewType;
import com.telvilia.mobile.common.logger.FluentLogger;
import com.telvilia.mobile.common.logger.TrackingKey;
import com.telvilia.mobile.common.logger.fluent.newlog.EventModel;
import com.telvilia.mobile.common.module.CommonModule;
import com.telvilia.mobile.common.module.ModuleManager;
import com.telvilia.mobile.common.referrer.ReferrerStore;
import com.telvilia.mobile.commonui.widget.DotPageIndicator;
import com.telvilia.mobile.commonui.widget.list.action.TodayRecommendEventListenerMarker;
import com.telvilia.mobile.commonui.widget.list.viewtype.ListItemDelegate;
import com.telvilia.mobile.commonui.widget.schema.HomeQuickCategoryClick;
import com.telvilia.mobile.domain.home.R;
import com.telvilia.mobile.domain.home.main.widget.CategoryGridRecyclerAdapter;
import com.telvilia.mobile.foundation.util.CollectionUtil;

import java.util.ArrayList;
import java.util.List;

public class QuickCategoryGridItemListItemDelegate extends ListItemDelegate {

    /**
     * Caches the row's view type and child views; it is stored as the row view's tag so that
     * isReusableView can match it on a later call.
     */
    public static class ViewHolder {
        private SubViewType viewType;
        private RecyclerView recyclerView;
        private DotPageIndicator pageIndicator;

        public ViewHolder(final SubViewType viewType, final View itemView) {
            this.viewType = viewType;
            this.recyclerView = itemView.findViewById(R.id.recycler_category);
            this.pageIndicator = itemView.findViewById(R.id.indicator_category);
        }
    }

    /**
     * Replaced only when the bound group's listener is a TodayRecommendEventListenerMarker;
     * otherwise the value from an earlier bind, or null, stays, and clicks are dropped while it is
     * null.
     */
    private ListItemEntity.ItemEventListener itemEventListener;
    /**
     * Pages of the last bound group; the scroll listener reads this field when it fires, not the
     * list that existed when the listener was registered.
     */
    private List<CategoryGridRecyclerAdapter.GridItem> gridItems;
    /**
     * Set by each createViewHolder call and used by updatePageIndicator to find the snapped page.
     */
    private RecyclerView.LayoutManager layoutManager;
    private SnapHelper pageSnapHelper;
    private LoggingVO loggingInfo;

    public QuickCategoryGridItemListItemDelegate() {
        super(SubViewType.QUICK_GRID_CATEGORY);
    }

    @Override
    public View createView(final Context context, final String screenName, final int position, final ViewGroup parent, final View convertView, final List<ListItemEntity> entities, final boolean latencyEnabled) {
        ViewHolder holder;
        View view = convertView;
        // A convertView is reused only if its tag is a ViewHolder with this delegate's view type;
        // anything else gets a freshly inflated row.
        if (isReusableView(view)) {
            holder = (ViewHolder) convertView.getTag();
        } else {
            view = inflateItemView(context, parent);
            holder = createViewHolder(view);
        }
        // Binding runs on both paths, and the tag is set afterwards so the holder stays attached
        // for the next reuse check.
        bindLinkGroup(position, entities, holder);
        view.setTag(holder);
        return view;
    }

    private boolean isReusableView(final View convertView) {
        return convertView != null &&
                (convertView.getTag() instanceof ViewHolder) &&
                (((ViewHolder) convertView.getTag()).viewType == subViewType);
    }

    private View inflateItemView(final Context context, final ViewGroup parent) {
        // Passing the parent with attachToRoot false applies the parent's layout params without
        // adding the view to it.
        return LayoutInflater.from(context).inflate(R.layout.item_quick_grid_category, parent, false);
    }

    private ViewHolder createViewHolder(final View view) {
        ViewHolder holder = new ViewHolder(subViewType, view);
        Context context = view.getContext();

        // Overwrites the shared fields, so pages are tracked against the RecyclerView of the most
        // recently created holder.
        layoutManager = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);
        pageSnapHelper = new PagerSnapHelper();
        // Snapping to one item per fling makes each adapter item behave as a page.
        pageSnapHelper.attachToRecyclerView(holder.recyclerView);

        CategoryGridRecyclerAdapter adapter = new CategoryGridRecyclerAdapter(context);
        adapter.setOnItemClickListener((itemView, linkVO) -> onItemClicked(itemView, linkVO));
        holder.recyclerView.setLayoutManager(layoutManager);
        holder.recyclerView.setAdapter(adapter);
        // Only the idle state triggers work, so the indicator and the exposure log update once per
        // settled scroll rather than on every scroll step.
        holder.recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                boolean scrollFinished = (newState == RecyclerView.SCROLL_STATE_IDLE);
                if (scrollFinished) {
                    updatePageIndicator(holder.pageIndicator, gridItems);
                }
            }
        });
        return holder;
    }

    private void bindLinkGroup(final int position, final List<ListItemEntity> entities, final ViewHolder holder) {
        ListItemEntity entity = entities.get(position);
        // Rows holding another entity type, or a group without links, keep whatever they showed
        // before, with no rebind.
        if (!(entity instanceof LinkGroupEntity)) {
            return;
        }

        LinkGroupEntity linkGroupEntity = (LinkGroupEntity) entity;
        StyleVO styleVO = linkGroupEntity.getStyle();

        List<LinkVO> links = linkGroupEntity.getLinks();
        if (CollectionUtil.isEmpty(links)) {
            return;
        }

        if (linkGroupEntity.getItemEventListener() instanceof TodayRecommendEventListenerMarker) {
            this.itemEventListener = linkGroupEntity.getItemEventListener();
        }

        // rows, columns 값이 없을 때는
        // grid 로 데이터를 보여지도록 기본값을 설정 함
        int rows = 2;
        int columns = 5;
        int itemCount = (links.size() + 1); // "전체보기" 링크 추가로, 1개 증가

        if (styleVO != null && styleVO.getRowCount() > 0 && styleVO.getColumnCount() > 0) {
            rows = styleVO.getRowCount();
            columns = styleVO.getColumnCount();
            // A style grid is used only when both counts are positive. If every item, including
            // the appended link, fits in one row, the grid collapses to one row: 3 links with a
            // 2×4 style give itemCount 4 ≤ 4, so rows becomes 1.
            rows = (itemCount <= columns) ? 1 : rows;
        }

        // With the default 2×5 grid and 12 links, the 13 items split into one page of 10 and one
        // page of 3.
        gridItems = createGridItems(links, rows, columns);
        loggingInfo = linkGroupEntity.getLoggingVO();

        CategoryGridRecyclerAdapter adapter = (CategoryGridRecyclerAdapter) holder.recyclerView.getAdapter();
        if (adapter != null) {
            adapter.setItems(gridItems);
        }

        // The indicator is set up only for two or more pages; with a single page this block leaves
        // it untouched.
        if (gridItems.size() > 1) {
            holder.pageIndicator.setVisibility(View.VISIBLE);
            holder.pageIndicator.setPageCount(gridItems.size());
            updatePageIndicator(holder.pageIndicator, gridItems);
        }
    }

    private List<CategoryGridRecyclerAdapter.GridItem> createGridItems(final List<LinkVO> links, final int rowCount, final int colCount) {
        // Never zero: the defaults are 2 and 5, and style values replace them only when both are
        // positive.
        int rowColCount = rowCount * colCount; // 페이지당 아이템 수
        List<LinkVO> allCategoryAppendData = appendCategoryMenuLink(links); // "전체보기" 링크 추가
        List<CategoryGridRecyclerAdapter.GridItem> gridItems = new ArrayList<>();

        for (int index = 0; index < allCategoryAppendData.size(); index++) {
            // Integer division assigns each run of rowColCount items to one page. A new page is
            // added the first time an index reaches it, so pages fill in order and only the last
            // one can be partial.
            int position = (index / rowColCount);
            if (gridItems.size() <= position) {
                gridItems.add(new CategoryGridRecyclerAdapter.GridItem(rowCount, colCount));
            }

            CategoryGridRecyclerAdapter.GridItem gridItem = gridItems.get(position);
            gridItem.addLink(allCategoryAppendData.get(index));
        }

        return gridItems;
    }

    private List<LinkVO> appendCategoryMenuLink(final List<LinkVO> links) {
        // Copies the list so that the entity's own links are not modified.
        List<LinkVO> allCategoryAppendData = new ArrayList<>(links);
        LinkVO linkVO = new LinkVO();
        // The type marks the trailing "view all" entry; onItemClicked checks the same string to
        // log its click.
        linkVO.setType("CATEGORY_LIST");
        allCategoryAppendData.add(linkVO);

        return allCategoryAppendData;
    }

    private void updatePageIndicator(final DotPageIndicator pageIndicator, List<CategoryGridRecyclerAdapter.GridItem> gridItems) {
        // findSnapView may return null, for example when no child is laid out yet; in that case
        // neither the indicator nor the log changes.
        View snapView = pageSnapHelper.findSnapView(layoutManager);

        if (snapView != null) {
            // The snapped item's adapter position is used directly as the page index into
            // gridItems.
            int position = layoutManager.getPosition(snapView);
            pageIndicator.setCurrentPage(position);
            logGridItemExposure(loggingInfo, gridItems, position);
        }
    }

    private void onItemClicked(final View itemView, final LinkVO linkVO) {
        if (itemEventListener != null) {
            itemEventListener.onEvent(
                    ListItemEntity.ItemEvent.CLICK,
                    itemView,
                    new LinkEntity(linkVO, SubViewType.LINK_CATEGORY_GROUP)
            );

            // The category-list click is logged only when a listener exists, and only after the
            // event has been dispatched.
            if (linkVO != null && "CATEGORY_LIST".equals(linkVO.getType())) {
                logCategoryListClick(itemView.getContext());
            }
        }
    }

    private void logGridItemExposure(
            final LoggingVO loggingInfo,
            final List<CategoryGridRecyclerAdapter.GridItem> gridItems,
            final int position) {

        // If there is no logging VO, no bypass item in it, or no exposure schema there, nothing is
        // marked or sent.
        EventModel eventModel = getExposureModel(loggingInfo);
        if (eventModel == null) {
            return;
        }

        // 노출 로그 전송 여부 표시
        loggingInfo.setLogSent(true);

        // The sent flag is set before these checks, so it becomes true even when the position is
        // out of range or the page was already logged.
        if (!CollectionUtil.isValidIndex(gridItems, position)) {
            return;
        }

        CategoryGridRecyclerAdapter.GridItem gridItem = gridItems.get(position);
        // A page's selected flag records that its exposure was sent, so revisiting a page in the
        // same page list does not log it again; a rebind builds new GridItems, which starts this
        // over.
        if (gridItem.isSelected()) {
            return;
        }

        gridItem.setSelected(true);

        // Page numbers in the log are 1-based: snapped position 0 is sent as pageNum 1.
        eventModel.getMandatory().put("pageNum", position + 1);

        FluentLogger.getInstance().withData(eventModel).send();
    }

    private EventModel getExposureModel(final LoggingVO loggingInfo) {
        if (loggingInfo == null) {
            return null;
        }

        LoggingItemVO loggingItemVO = loggingInfo.getLoggingBypass();
        if (loggingItemVO == null) {
            return null;
        }

        return loggingItemVO.getExposureSchema();
    }

    private void logCategoryListClick(final Context context) {
        // Uses the same group-name string, link type and target type as QuickCategoryItemView's
        // menu click log, plus the referrer store's current view.
        ReferrerStore referrerStore = ModuleManager.get(CommonModule.REFERRER_STORE);
        String temp = context.getString(com.telvilia.mobile.common.R.string.grp_home_quick_category);
        HomeQuickCategoryClick eventModel = HomeQuickCategoryClick.builder()
                .groupName(temp)
                .linkType("LINKS")
                .targetType("all")
                .extra(TrackingKey.CURRENT_VIEW.getKey(), referrerStore.getCurrentView())
                .build();

        FluentLogger.getInstance().withData(eventModel).send();
    }
}
