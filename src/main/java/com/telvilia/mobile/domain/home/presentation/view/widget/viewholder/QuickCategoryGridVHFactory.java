/*
 * Renders a LinkGroupEntity as a horizontal grid of category shortcuts with an extra SEE_ALL tile
 * appended, and records how many tiles were exposed for logging. The holder keeps one RecyclerView
 * with a CategoryGridAdapter, a GridLayoutManager and a GridItemDecoration; the manager and
 * decoration are created on the first bind that has links and reused afterwards. The adapter is
 * built in the constructor when preloading is enabled, and otherwise on any bind whose entity
 * instance differs from the last. bindEntity derives rows and columns from the style, fills the
 * adapter and starts scroll tracking, which stores visible and scrolled counts on the entity and
 * writes an exposedIconLists string into its logging exposure schema. Clicks navigate and are
 * logged, and a missing entity, links, navigator or category URI is reported through
 * AvailabilityLoggerProvider.
 */
package com.telvilia.mobile.domain.home.presentation.view.widget.viewholder;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.telvilia.mobile.common.abtest.schema.CspUnavailableEvent;
import com.telvilia.mobile.common.di.module.CommonModuleEntryPoint;
import com.telvilia.mobile.common.dto.logging.LoggingVO;
import com.telvilia.mobile.common.dto.widget.LinkEntity;
import com.telvilia.mobile.common.dto.widget.LinkGroupEntity;
import com.telvilia.mobile.common.dto.widget.LinkVO;
import com.telvilia.mobile.common.dto.widget.StyleVO;
import com.telvilia.mobile.common.logger.AvailabilityLoggerProvider;
import com.telvilia.mobile.common.module.di.ViewHolderGetModuleExtKt;
import com.telvilia.mobile.common.wrapper.CrashlyticsWrapper;
import com.telvilia.mobile.commonui.widget.commonlist.handler.ListItemEntityNavigator;
import com.telvilia.mobile.commonui.widget.commonlist.handler.TrackingActionHolder;
import com.telvilia.mobile.commonui.widget.commonlist.handler.TrackingLogger;
import com.telvilia.mobile.commonui.widget.commonlist.log.ViewEventLogHelper;
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.CommonViewHolder;
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.CommonViewHolderFactory;
import com.telvilia.mobile.commonui.widget.scrollcontrol.HorizontalScrollbar;
import com.telvilia.mobile.domain.home.R;
import com.telvilia.mobile.domain.home.abtest.HomeFeatureFlag;
import com.telvilia.mobile.domain.home.presentation.scopedmodule.dialogscopedmodule.QuickCategoryUIController;
import com.telvilia.mobile.domain.home.presentation.view.widget.CategoryGridAdapter;
import com.telvilia.mobile.domain.home.presentation.view.widget.viewtype.QuickCategoryGridView;
import com.telvilia.mobile.foundation.util.CollectionUtil;
import com.telvilia.mobile.foundation.util.DelimiterUtil;
import com.telvilia.mobile.foundation.util.StringUtil;
import com.telvilia.mobile.foundation.util.view.Dp;

import dagger.hilt.android.EntryPointAccessors;

import java.util.ArrayList;
import java.util.List;

import kotlin.Lazy;

public class QuickCategoryGridVHFactory implements CommonViewHolderFactory<LinkGroupEntity> {

  @NonNull
  @Override
  public CommonViewHolder createViewHolder(@NonNull ViewGroup parent) {
    QuickCategoryGridView categoryView = new QuickCategoryGridView(parent.getContext());
    return new QuickCategoryGridViewHolder(categoryView);
  }

  private static final class QuickCategoryGridViewHolder extends CommonViewHolder<LinkGroupEntity> {
    private final Lazy<TrackingLogger> trackingLoggerLazy =
        ViewHolderGetModuleExtKt.injectLazy(this, TrackingLogger.class);
    private final Lazy<ListItemEntityNavigator> navigatorLazy =
        ViewHolderGetModuleExtKt.injectLazy(this, ListItemEntityNavigator.class);
    private final Lazy<QuickCategoryUIController> uiControllerLazy =
        ViewHolderGetModuleExtKt.injectLazy(this, QuickCategoryUIController.class);
    private RecyclerView recyclerView;
    private HorizontalScrollbar scrollbar;
    private CategoryGridAdapter categoryAdapter;
    /**
     * Held as the base type; it is created on the first non-empty bind, and later binds only
     * change its span count.
     */
    private RecyclerView.LayoutManager layoutManager;
    private RecyclerView.ItemDecoration itemDecoration;
    /**
     * This is the last bound entity. bindEntity compares it by reference to decide whether to
     * rebuild the adapter, and logItemClick reads its logging data.
     */
    private LinkGroupEntity entity;
    private final CrashlyticsWrapper crashlytics;

    /**
     * The string is written only into an existing, non-empty mandatory map; if any link in the
     * chain is null or the map is empty, nothing is written. The key is overwritten on every call,
     * so the latest count wins.
     */
    private void addExposedIconList(LoggingVO loggingVO, int position) {
      if (null == loggingVO || null == loggingVO.getLoggingBypass() || null == loggingVO.getLoggingBypass()
          .getExposureSchema() || !CollectionUtil.isMapNotEmpty(loggingVO.getLoggingBypass().getExposureSchema()
          .getMandatory())) {
        return;
      }

      loggingVO.getLoggingBypass().getExposureSchema().getMandatory()
          .put("exposedIconLists", buildExposedIconList(position));
    }

    /**
     * The count runs through the last visible position and is capped by the adapter size. For
     * example, with 11 items and last visible index 5 the count is 6. The stored count only grows,
     * and the exposed list is rewritten only when it does.
     */
    private void updateScrolledItems(LinkGroupEntity entity) {
      if (recyclerView.getLayoutManager() instanceof GridLayoutManager) {
        // GridLayoutManager extends LinearLayoutManager, which is what provides
        // findLastVisibleItemPosition.
        LinearLayoutManager layoutManager = ((GridLayoutManager) recyclerView.getLayoutManager());
        int totalCount = categoryAdapter.getItemCount();
        int lastVisibleItemCount = Math.min(totalCount, layoutManager.findLastVisibleItemPosition() + 1);

        if (entity.getNumScrolledToItems() < lastVisibleItemCount) {
          entity.setNumScrolledToItems(lastVisibleItemCount);
          addExposedIconList(entity.getLoggingVO(), lastVisibleItemCount);
        }
      }
    }

    /**
     * The update is deferred with post so positions are read after the current work finishes. It
     * is skipped once the entity already holds a nonzero visible count.
     */
    private void postVisibleItemsUpdate(LinkGroupEntity entity) {
      if (entity.getNumVisibleItems() == 0) {
        recyclerView.post(() -> updateVisibleItems(entity));
      }
    }

    /**
     * Static relay used by the anonymous scroll listener to reach the private update method.
     */
    static void onScrolled(QuickCategoryGridViewHolder holder, LinkGroupEntity entity) {
      holder.updateScrolledItems(entity);
    }

    /**
     * This only ever makes the scrollbar visible; nothing in this holder hides it again.
     */
    private void showScrollbarIfIndicator(String headerType) {
      if (StringUtil.isEqual(headerType, "SCROLLBAR_INDICATOR")) {
        scrollbar.setVisibility(View.VISIBLE);
      }
    }

    /**
     * Joins the category types of the leading links with commas inside braces; for example, types
     * A, B and C give "{A,B,C}". The sublist end comes from indexOrDefault, with the list size as
     * the fallback. A null adapter yields an empty string, and an empty list logs an exception to
     * Crashlytics and also yields an empty string.
     */
    private String buildExposedIconList(int end) {
      String results = "";
      if (null != categoryAdapter) {
        List<LinkVO> links = categoryAdapter.getItems();

        if (CollectionUtil.isNotEmpty(links)) {
          results = "{"+ DelimiterUtil.joinConverted(links.subList(0, CollectionUtil.indexOrDefault(links, end, links.size())),
              LinkVO::getCategoryType,",")+"}";
        } else {
          crashlytics.logException(new Exception("links is empty when building the exposedIconList string ..."));
        }
      }

      return results;
    }

    private void setupScrollTracking(LinkGroupEntity entity) {
      postVisibleItemsUpdate(entity);
      // Tracking is refreshed on every scroll-state change, including the change to idle, rather
      // than on each scroll offset.
      recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
          super.onScrollStateChanged(recyclerView, newState);
          QuickCategoryGridViewHolder.onScrolled(QuickCategoryGridViewHolder.this, entity);
        }
      });
      // An impression is logged against the whole item view each time tracking is set up.
      ViewEventLogHelper.logImpressionMarking(trackingLoggerLazy.getValue(), itemView, entity);
    }


    /**
     * The entity's links are copied so that appending the SEE_ALL tile leaves the entity's own
     * list untouched. That tile is typed CATEGORY_LIST, the same type that click logging checks
     * for.
     */
    private List buildLinksWithSeeAll(LinkGroupEntity entity) {
      List<LinkVO> links = new ArrayList<>(entity.getLinks());
      LinkVO seeAll = new LinkVO();
      seeAll.setType("CATEGORY_LIST");
      seeAll.setCategoryType("SEE_ALL");
      links.add(seeAll);
      return links;
    }

    /**
     * Navigation is tried first; if the navigator is null, a NavigatorIsNull event is logged
     * instead. Click logging and the URI check run for CATEGORY_LIST items whether or not
     * navigation happened.
     */
    private void onCategoryClick(View v, LinkVO item) {
      LinkEntity linkEntity = new LinkEntity();
      linkEntity.setLink(item);
      if (navigatorLazy.getValue()!=null){
        navigatorLazy.getValue().landing(linkEntity, v);
      }else{
        AvailabilityLoggerProvider.INSTANCE.logEvent(
            "gateway",
            "HomeFragment",
            "categoryShortcut",
            CspUnavailableEvent.Source.SERVER,
            CspUnavailableEvent.EventType.ACTIONABLE,
            "NavigatorIsNull",
            "ListItemEntityNavigator is null",
            null, null
        );
      }
      if ("CATEGORY_LIST".equals(item.getType())) {
        logItemClick(v);
        if (null == item.getRequestUri()) {
          AvailabilityLoggerProvider.INSTANCE.logEvent(
              "gateway",
              "HomeFragment",
              "categoryShortcut",
              CspUnavailableEvent.Source.SERVER,
              CspUnavailableEvent.EventType.ACTIONABLE,
              "noCategoryLink",
              "Category Url is null",
              "apiError",
              null
          );
        }
      }
    }

    /**
     * Stores the count through the last visible position, for example 10 for last index 9. Unlike
     * updateScrolledItems, it is not capped by the adapter size and it overwrites the stored
     * value.
     */
    private void updateVisibleItems(LinkGroupEntity entity){
      if (recyclerView.getLayoutManager() instanceof GridLayoutManager){
        LinearLayoutManager layoutManager = ((GridLayoutManager) recyclerView.getLayoutManager());
        if (entity!=null){
          int numVisibleItems = layoutManager.findLastVisibleItemPosition()+1;
          entity.setNumVisibleItems(numVisibleItems);
          addExposedIconList(entity.getLoggingVO(), numVisibleItems);
        }
      }
    }

    /**
     * The grid and scrollbar are looked up inside itemView, and Crashlytics comes from the Hilt
     * application entry point.
     */
    private QuickCategoryGridViewHolder(View itemView) {
      super(itemView);
      recyclerView = itemView.findViewById(R.id.recycler_category);
      scrollbar = itemView.findViewById(R.id.scrollbar_category);

      CommonModuleEntryPoint entryPoint = EntryPointAccessors.fromApplication(itemView.getContext(), CommonModuleEntryPoint.class);
      this.crashlytics = entryPoint.getCrashlytics();

      // With preloading on, a single adapter is created here and reused for every bound entity.
      if(HomeFeatureFlag.isPreloadWidgetsEnabled()) {
        categoryAdapter = new CategoryGridAdapter(itemView.getContext());
        categoryAdapter.setOnItemClickListener(
            (v, item) -> onCategoryClick(v, item));
        recyclerView.setAdapter(categoryAdapter);
      }
    }

    /**
     * This reads this.entity, so it relies on a bind having set that field; clicks come only from
     * adapter items that a bind filled in.
     */
    private void logItemClick(View itemClicked) {
      ViewEventLogHelper.logClickWithEntity(
          trackingLoggerLazy.getValue(),
          itemClicked,
          entity.getLoggingVO(),
          entity,
          TrackingActionHolder.InnerViewType.ITEM
      );
    }

    @Override
    protected void bindEntity(LinkGroupEntity data) {
      LinkGroupEntity entity = data;
      // A null entity is reported as a render event, and the holder keeps its previous state.
      if (entity == null) {
        AvailabilityLoggerProvider.INSTANCE.logEvent(
            "gateway",
            "HomeFragment",
            "categoryShortcut",
            CspUnavailableEvent.Source.SERVER,
            CspUnavailableEvent.EventType.RENDER,
            "noCategoryShortcut",
            "LinkGroupEntity is null",
            "apiError",
            null
        );
        return;
      }

      if(!HomeFeatureFlag.isPreloadWidgetsEnabled()) {
        // The comparison is by reference: rebinding the same instance keeps the current adapter,
        // while any other instance gets a fresh adapter and click listener.
        if (this.entity != entity) {
          categoryAdapter = new CategoryGridAdapter(itemView.getContext());
          categoryAdapter.setOnItemClickListener(
              (v, item) -> onCategoryClick(v, item));
          recyclerView.setAdapter(categoryAdapter);
        }
      }

      // This is assigned before the links are checked, so it is updated even when the bind has
      // nothing to render.
      this.entity = entity;

      StyleVO style = entity.getStyle();
      List<LinkVO> links = entity.getLinks();
      boolean isEmpty = CollectionUtil.isEmpty(links);
      // The count starts from the entity's links and is then incremented for the SEE_ALL tile that
      // buildLinksWithSeeAll adds.
      int linkCount = isEmpty ? 0 : links.size(); //LinkVO count
      // add "SEE_ALL" category
      linkCount += 1;

      int spanCount;
      int columnCount;
      // Style values are used only when both are positive. With 2 rows, 5 columns and 4 links,
      // linkCount is 5, which is at most 5, so a single row is used; with 6 links, linkCount is 7
      // and 2 rows stay. Without such a style, 2 rows and 5 columns apply.
      if (style != null && style.getRowCount() > 0 && style.getColumnCount() > 0) {
        // In a horizontal GridLayoutManager the span count is the number of rows.
        spanCount = style.getRowCount();
        columnCount = style.getColumnCount();
        if (linkCount <= columnCount) {
          spanCount = 1;
        }
      } else {
        spanCount = 2; // default style
        columnCount = 5;
      }

      // With no links the grid is left as it was, the adapter keeps its earlier items, and a
      // render event is logged instead.
      if (!isEmpty) {
        if (layoutManager == null) {
          // Orientation is fixed here at creation; later binds only update the span count.
          layoutManager = new GridLayoutManager(itemView.getContext(), spanCount, RecyclerView.HORIZONTAL, false);
          recyclerView.setLayoutManager(layoutManager);
        } else if (layoutManager instanceof GridLayoutManager) {
          ((GridLayoutManager) layoutManager).setSpanCount(spanCount);
        }

        if (itemDecoration == null) {
          // The column count is captured only at creation; later binds pass just the span count to
          // the decoration.
          itemDecoration = new GridItemDecoration(spanCount, columnCount);
          recyclerView.addItemDecoration(itemDecoration);
        } else if (itemDecoration instanceof GridItemDecoration) {
          ((GridItemDecoration) itemDecoration).setSpanCount2(spanCount);
        }

        if(null != categoryAdapter) {
          // The adapter receives the column count, while the layout manager and decoration receive
          // the row count.
          categoryAdapter.setSpanCount(columnCount);
          categoryAdapter.setItems(buildLinksWithSeeAll(entity));
          setupScrollTracking(entity);
        }

        showScrollbarIfIndicator(entity.getHeaderNoMore().getType());

        // Holders from createViewHolder always wrap a QuickCategoryGridView. The view gets the
        // controller and entity before scheduleInitialLoad is called.
        if(itemView instanceof QuickCategoryGridView){
          QuickCategoryGridView quickCategoryGridView = (QuickCategoryGridView) itemView;
          quickCategoryGridView.setQuickCategoryUIController(uiControllerLazy);
          quickCategoryGridView.setEntity(this.entity);
          quickCategoryGridView.scheduleInitialLoad();
        }
      } else {
        AvailabilityLoggerProvider.INSTANCE.logEvent(
            "gateway",
            "HomeFragment",
            "categoryShortcut",
            CspUnavailableEvent.Source.SERVER,
            CspUnavailableEvent.EventType.RENDER,
            "noCategoryShortcut",
            "links is null",
            "apiError",
            null
        );
      }

    }

    /**
     * Spacing is set per column of the horizontal grid, where the column index is the adapter
     * position divided by spanCount. For example, with 11 items and span 2, positions 0 and 1 are
     * column 0 and the last column is 10/2 = 5. The first column gets edge spacing on the left and
     * inner spacing on the right, the last gets edge spacing on the right, and the others get
     * inner spacing on the right; when there is only one column, the first-column rule applies.
     * Values are in dp and converted per view.
     */
    private class GridItemDecoration extends RecyclerView.ItemDecoration {

      int spanCount;
      int columnCount;
      final int edgeSpacing = 10;
      final int innerSpacing = 8;
      final int outerSpacing = 10;

      public GridItemDecoration(int spanCount, int columnCount) {
        this.spanCount = spanCount;
        this.columnCount = columnCount;
      }

      /**
       * Only the span count can change after construction.
       */
      public void setSpanCount2(int spanCount) {
        this.spanCount = spanCount;
      }

      @Override
      public void getItemOffsets(@NonNull Rect outRect, @NonNull View view,
          @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        int count = parent.getAdapter().getItemCount();
        int position = parent.getChildAdapterPosition(view);

        int positionColumn = position / spanCount;
        int lastColumn = (count - 1) / spanCount;

        if (positionColumn == 0) {
          outRect.left = Dp.viewToPixels(view, edgeSpacing);
          outRect.right = Dp.viewToPixels(view, innerSpacing);
        } else if (positionColumn == lastColumn) {
          outRect.right = Dp.viewToPixels(view, edgeSpacing);
        } else {
          outRect.right = Dp.viewToPixels(view, innerSpacing);
        }
      }
    }
  }
}
