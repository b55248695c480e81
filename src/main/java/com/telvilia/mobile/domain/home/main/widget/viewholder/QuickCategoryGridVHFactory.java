/*
 * Builds view holders that show a link group as a horizontally scrolling grid of category links,
 * with one extra entry of type CATEGORY_LIST and category type ALL appended after the group's own
 * links. bindData sizes the grid from the group's style and fills the adapter. It also records, on
 * the LinkGroupEntity, how many items were seen after layout and after scrolling, and rewrites the
 * exposure schema's exposedIconLists entry to match. Taps become LANDING events.
 */
package com.telvilia.mobile.domain.home.main.widget.viewholder;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.telvilia.mobile.common.dto.logging.LoggingVO;
import com.telvilia.mobile.common.dto.widget.LinkEntity;
import com.telvilia.mobile.common.dto.widget.LinkGroupEntity;
import com.telvilia.mobile.common.dto.widget.LinkVO;
import com.telvilia.mobile.common.dto.widget.StyleVO;
import com.telvilia.mobile.common.module.CommonModule;
import com.telvilia.mobile.common.module.ModuleManager;
import com.telvilia.mobile.commonui.widget.commonlist.event.ViewEvent;
import com.telvilia.mobile.commonui.widget.commonlist.eventhandler.TrackingEventHandler;
import com.telvilia.mobile.commonui.widget.commonlist.log.ViewEventLogHelper;
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.CommonViewHolder;
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.CommonViewHolderFactory;
import com.telvilia.mobile.domain.home.R;
import com.telvilia.mobile.domain.home.main.widget.CategoryGridAdapter;
import com.telvilia.mobile.domain.home.main.widget.viewtype.HorizontalScrollbar;
import com.telvilia.mobile.domain.home.main.widget.viewtype.QuickCategoryGridView;
import com.telvilia.mobile.foundation.util.CollectionUtil;
import com.telvilia.mobile.foundation.util.DelimiterUtil;
import com.telvilia.mobile.foundation.util.StringUtil;
import com.telvilia.mobile.foundation.util.view.Dp;

import java.util.ArrayList;
import java.util.List;

public class QuickCategoryGridVHFactory implements CommonViewHolderFactory<LinkGroupEntity> {

    @NonNull
    @Override
    public CommonViewHolder<LinkGroupEntity> createViewHolder(@NonNull final ViewGroup parent) {
        final QuickCategoryGridView quickCategoryGridView = new QuickCategoryGridView(parent.getContext());
        return new QuickCategoryGridViewHolder(quickCategoryGridView);
    }

    private static final class QuickCategoryGridViewHolder extends CommonViewHolder<LinkGroupEntity> {
        private RecyclerView recyclerView;
        private HorizontalScrollbar scrollbar;
        private CategoryGridAdapter adapter;
        private LinkGroupEntity linkGroup;

        private RecyclerView.LayoutManager layoutManager;
        private RecyclerView.ItemDecoration itemDecoration;

        /**
         * Takes the first visible count as the last visible position plus one.
         * findLastVisibleItemPosition returns -1 when nothing is laid out, which gives 0. Items 0
         * to 4 on screen give 5, and that count is also written into the exposure schema.
         */
        private void updateVisibleItemCount(final LinkGroupEntity linkGroup) {
            if (!(recyclerView.getLayoutManager() instanceof GridLayoutManager)) {
                return;
            }

            final GridLayoutManager gridLayoutManager = (GridLayoutManager) recyclerView.getLayoutManager();
            if (linkGroup == null) {
                return;
            }

            final int visibleItemCount = gridLayoutManager.findLastVisibleItemPosition() + 1;
            linkGroup.setNumVisibleItems(visibleItemCount);
            updateExposedIcons(linkGroup.getLoggingVO(), visibleItemCount);
        }

        private void logItemClick(@NonNull View itemView) {
            ViewEventLogHelper.sendClickLog(getEventSender(), itemView, null, linkGroup, TrackingEventHandler.InnerViewType.ITEM);
        }

        /**
         * Keeps a high-water mark of scroll progress, capped at the adapter size, and stores it
         * only when it grows. For example, with 5 stored a new value of 8 is stored, and a later 6
         * leaves 8 in place.
         */
        private void updateScrolledCount(final LinkGroupEntity linkGroup) {
            if (!(recyclerView.getLayoutManager() instanceof GridLayoutManager)) {
                return;
            }

            final GridLayoutManager gridLayoutManager = (GridLayoutManager) recyclerView.getLayoutManager();
            final int currentMaxScrolledCount = Math.min(adapter.getItemCount(), gridLayoutManager.findLastVisibleItemPosition() + 1);
            if (linkGroup.getNumScrolledToItems() < currentMaxScrolledCount) {
                linkGroup.setNumScrolledToItems(currentMaxScrolledCount);
                updateExposedIcons(linkGroup.getLoggingVO(), currentMaxScrolledCount);
            }
        }

        /**
         * Writes only into a mandatory map that exists and already has entries. A missing link in
         * the chain or an empty map leaves the logging data untouched.
         */
        private void updateExposedIcons(LoggingVO loggingVO, int visibleItemCount) {
            if (loggingVO != null && loggingVO.getLoggingBypass() != null && loggingVO.getLoggingBypass().getExposureSchema() != null
                    && CollectionUtil.isNotEmptyMap(loggingVO.getLoggingBypass().getExposureSchema().getMandatory())) {
                loggingVO.getLoggingBypass().getExposureSchema().getMandatory().put("exposedIconLists", buildExposedIconList(visibleItemCount));
            }
        }

        /**
         * A stored count of zero means no first count has been taken yet. Posting defers the
         * update until after the RecyclerView has had its chance to lay out items.
         */
        private void scheduleVisibleCount(@NonNull LinkGroupEntity linkGroup) {
            if (linkGroup.getNumVisibleItems() == 0) {
                recyclerView.post(() -> updateVisibleItemCount(linkGroup));
            }
        }

        /**
         * Only ever shows the scrollbar; other types leave its visibility unchanged.
         */
        private void updateScrollbarVisibility(String type) {
            if (StringUtil.isEqual(type, "SCROLLBAR_INDICATOR")) {
                scrollbar.setVisibility(View.VISIBLE);
            }
        }

        /**
         * Joins the category types of the first visibleItemCount adapter items inside braces, e.g.
         * items of types A, B and ALL with a count of 3 give {A,B,ALL}. The count passes through
         * CollectionUtil.clampIndex before it becomes the subList end. An absent adapter or an
         * empty item list yields an empty string, and the empty-list case is also reported to
         * crash logging.
         */
        private String buildExposedIconList(int visibleItemCount) {
            if (adapter != null) {
                List<LinkVO> links = adapter.getItems();
                if (CollectionUtil.isNotEmpty(links)) {
                    visibleItemCount = CollectionUtil.clampIndex(links, visibleItemCount, links.size());
                    return "{" + DelimiterUtil.join(links.subList(0, visibleItemCount), LinkVO::getCategoryType, ",") + "}";
                } else {
                    ModuleManager.getModule(CommonModule.CRASHLYTICS).logException(new Exception("links is empty when building the exposedIconList string ..."));
                }
            }

            return "";
        }

        /**
         * Runs on each bind that has an adapter. It schedules the first visible count, refreshes
         * the scrolled count on every scroll-state change, and sends the group's impression log.
         */
        private void bindEvents(@NonNull LinkGroupEntity linkGroup) {
            scheduleVisibleCount(linkGroup);
            recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                    super.onScrollStateChanged(recyclerView, newState);
                    updateScrolledCount(linkGroup);
                }
            });

            ViewEventLogHelper.sendImpressionLog(getEventSender(), itemView, linkGroup);
        }

        /**
         * Copies the group's links so that appending the ALL entry leaves the group's own list
         * unchanged.
         */
        private List<LinkVO> buildLinks(LinkGroupEntity linkGroup) {
            List<LinkVO> links = new ArrayList<>(linkGroup.getLinks());

            LinkVO allCategoryLink = new LinkVO();
            allCategoryLink.setType("CATEGORY_LIST");
            allCategoryLink.setCategoryType("ALL");
            links.add(allCategoryLink);

            return links;
        }

        /**
         * Every tap sends LANDING with the link wrapped in a LinkEntity. Links of type
         * CATEGORY_LIST, including the appended ALL entry, also send an item click log.
         */
        private void onLinkSelected(@NonNull View itemView, @Nullable LinkVO linkVO) {
            LinkEntity linkEntity = new LinkEntity();
            linkEntity.setLink(linkVO);

            sendEvent(ViewEvent.Action.LANDING, itemView, linkEntity);

            if ("CATEGORY_LIST".equals(linkVO.getType())) {
                logItemClick(itemView);
            }
        }

        @Override
        protected void bindData(@Nullable LinkGroupEntity linkGroup) {
            if (linkGroup == null) {
                return;
            }

            // Stored before the empty-links check, so a group without links still becomes the one
            // that click logging uses.
            this.linkGroup = linkGroup;
            final StyleVO style = linkGroup.getStyle();
            final List<LinkVO> links = linkGroup.getLinks();

            if (CollectionUtil.isEmpty(links)) {
                return;
            }

            int rowCount = 2;
            int columnCount = 5;

            // Counts the appended ALL entry. With a 2 by 5 style and 4 links, itemCount is 5,
            // which fits one row, so rowCount becomes 1; 5 links give 6, which keeps 2 rows. The
            // single-row case applies only when a style is present.
            int itemCount = links.size() + 1;
            if (style != null && style.getRowCount() > 0 && style.getColumnCount() > 0) {
                rowCount = style.getRowCount();
                columnCount = style.getColumnCount();
                if (itemCount <= columnCount) {
                    rowCount = 1;
                }
            }

            // Built only once, with rowCount as the span count of a horizontal grid, so later
            // binds with another row count keep the first shape.
            if (layoutManager == null) {
                layoutManager = new GridLayoutManager(itemView.getContext(), rowCount, RecyclerView.HORIZONTAL, false);
                recyclerView.setLayoutManager(layoutManager);
            }

            if (itemDecoration == null) {
                itemDecoration = new GridItemDecoration(rowCount, columnCount);
                recyclerView.addItemDecoration(itemDecoration);
            }

            if (adapter != null) {
                adapter.setSpanCount(columnCount);
                adapter.setItems(buildLinks(linkGroup));
                bindEvents(linkGroup);
            }

            updateScrollbarVisibility(linkGroup.getHeaderNoMore().getType());

            if (itemView instanceof QuickCategoryGridView) {
                ((QuickCategoryGridView)itemView).awaitLayout();
            }
        }

        private QuickCategoryGridViewHolder(@NonNull View itemView) {
            super(itemView);

            recyclerView = itemView.findViewById(R.id.recycler_category);
            scrollbar = itemView.findViewById(R.id.scrollbar_category);
            adapter = new CategoryGridAdapter(itemView.getContext());
            adapter.setOnItemClickListener((v, link) -> onLinkSelected(v, link));
            recyclerView.setAdapter(adapter);
        }

        /**
         * Adds horizontal spacing in dp. A horizontal grid fills each column top to bottom, so
         * position / spanCount is the column when spanCount is the row count. With 2 rows and 11
         * items the last column is (11 - 1) / 2 = 5: column 0 gets 10 dp on the left and 8 dp on
         * the right, column 5 gets 10 dp on the right, and the others get 8 dp on the right.
         */
        private class GridItemDecoration extends RecyclerView.ItemDecoration {
            final int edgeSpacing = 10;
            final int innerSpacing = 8;
            final int endSpacing = 10;

            int spanCount;
            int columnCount;

            public GridItemDecoration(int spanCount, int columnCount) {
                this.spanCount = spanCount;
                this.columnCount = columnCount;
            }

            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                final int totalItemCount = parent.getAdapter().getItemCount();
                final int position = parent.getChildAdapterPosition(view);
                final int column = position / spanCount;
                final int maxColumns = (totalItemCount - 1) / spanCount;

                if (column == 0) {
                    Dp.toPixel(view, edgeSpacing);
                    outRect.left = Dp.toPixel(view, edgeSpacing);
                    outRect.right = Dp.toPixel(view, innerSpacing);
                } else if (column == maxColumns) {
                    outRect.right = Dp.toPixel(view, edgeSpacing);
                } else {
                    outRect.right = Dp.toPixel(view, innerSpacing);
                }
            }
        }
    }
}
