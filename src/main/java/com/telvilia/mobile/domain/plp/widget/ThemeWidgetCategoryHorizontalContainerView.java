/*
 * Builds a horizontally scrolling row of category links with an optional header. It is a plain
 * helper object rather than a View: it inflates its own layout and hands out the categories
 * container for a caller to attach. bindHeader picks one of two header styles. bindLinks fills the
 * shared adapter, scrolls to the selected link, restores the recorded scroll position, then
 * applies padding and the delimiter from the item handler. The recycler view and adapter are
 * created once in the constructor and reused across binds, and the scroll position helper reads
 * the bound group back through getImpressionable and getItemCount.
 */
package com.telvilia.mobile.domain.plp.widget;

import static android.view.ViewGroup.LayoutParams.MATCH_PARENT;
import static android.view.ViewGroup.LayoutParams.WRAP_CONTENT;

import android.content.Context;
import android.text.SpannableString;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.telvilia.mobile.common.dto.product.HeaderVO;
import com.telvilia.mobile.common.dto.product.HorizontalImpressionable;
import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO;
import com.telvilia.mobile.common.dto.widget.LinkGroupEntity;
import com.telvilia.mobile.common.dto.widget.LinkVO;
import com.telvilia.mobile.commonui.rds.HeaderUnitUtil;
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.CommonHorizontalSectionViewHolder;
import com.telvilia.mobile.commonui.widget.list.HorizontalItemType;
import com.telvilia.mobile.commonui.widget.list.ScrollPositionHelper;
import com.telvilia.mobile.commonui.widget.list.adapter.HeaderFooterRecyclerViewAdapter;
import com.telvilia.mobile.commonui.widget.recyclerview.touchlistener.SmoothCrossTouchListener;
import com.telvilia.mobile.commonui.widget.spannable.SpannedUtil;
import com.telvilia.mobile.domain.plp.R;
import com.telvilia.mobile.domain.plp.common.widget.ConfigurableCenterLayoutManager;
import com.telvilia.mobile.foundation.util.CollectionUtil;
import com.telvilia.mobile.foundation.util.view.Dp;
import com.telvilia.mobile.rds.units.HeaderUnit;

import java.util.List;

public class ThemeWidgetCategoryHorizontalContainerView implements ScrollPositionHelper.ScrollPositionHelperListener {
    private RelativeLayout headerContainer;
    private ViewGroup categoriesContainer;
    private TextView titleText;
    private RecyclerView recyclerView;
    private View delimiterLine;
    private Context context;
    private LinkGroupEntity linkGroup;
    /**
     * One adapter instance lives for the whole object, so every bind replaces its items instead of
     * swapping adapters.
     */
    private HeaderFooterRecyclerViewAdapter adapter = new HeaderFooterRecyclerViewAdapter();
    private ScrollPositionHelper scrollPositionHelper;

    public ThemeWidgetCategoryHorizontalContainerView(Context context) {
        initView(context);
    }

    /**
     * Only child views are kept as fields; the inflated root is reached by callers through
     * getCategoriesContainer.
     */
    private void initView(Context context) {
        this.context = context;

        LayoutInflater inflater = LayoutInflater.from(context);
        // Inflating with a null parent means the root's XML layout params are not applied here;
        // whoever attaches the container supplies them.
        View layout = inflater.inflate(R.layout.item_theme_widget_horizontal_category_container, null);

        recyclerView = layout.findViewById(R.id.recycler_view);
        recyclerView.addOnItemTouchListener(new SmoothCrossTouchListener());
        scrollPositionHelper = new ScrollPositionHelper(this);
        scrollPositionHelper.setRecyclerView(recyclerView);
        setupRecyclerView();
        titleText = layout.findViewById(R.id.title_text);
        headerContainer = layout.findViewById(R.id.header_container);
        categoriesContainer = layout.findViewById(R.id.categories_container);
        delimiterLine = layout.findViewById(R.id.delimiter_line);
    }

    /**
     * Sets up a horizontal, non-reversed layout with item prefetch turned off.
     */
    private void setupRecyclerView() {
        recyclerView.setAdapter(adapter);
        final ConfigurableCenterLayoutManager manager = new ConfigurableCenterLayoutManager(recyclerView.getContext(), LinearLayoutManager.HORIZONTAL, false, true);
        manager.setMsPerInch(100f);
        manager.setItemPrefetchEnabled(false);
        recyclerView.setLayoutManager(manager);

        RecyclerView.ItemAnimator itemAnimator = recyclerView.getItemAnimator();
        // With change animations off, notifyItemChanged from refreshItem rebinds the cell in place
        // without a cross-fade between old and new content.
        if (itemAnimator instanceof SimpleItemAnimator) {
            ((SimpleItemAnimator) itemAnimator).setSupportsChangeAnimations(false);
        }

    }

    /**
     * Styled title pieces from the server are merged into one spannable before display.
     */
    private void setTitleText(List<TextAttributeVO> textAttributeList) {
        SpannableString titleSpan = SpannedUtil.createSpannableString(textAttributeList);
        titleText.setText(titleSpan);
    }

    @Override
    @Nullable
    public HorizontalImpressionable getImpressionable() {
        return linkGroup;
    }

    /**
     * Counts the group's entity list, not its links. It is 0 before any successful bindLinks or
     * when that list is null or empty.
     */
    @Override
    public int getItemCount() {
        return linkGroup != null && CollectionUtil.isNotEmpty(linkGroup.getEntityList()) ? linkGroup.getEntityList().size() : 0;
    }

    public View getCategoriesContainer() {
        return categoriesContainer;
    }

    /**
     * Does nothing if the recycler view was never found. Otherwise the move is animated rather
     * than a jump.
     */
    public void scrollToPosition(int position) {
        if (null == recyclerView) {
            return;
        }
        recyclerView.smoothScrollToPosition(position);
    }

    /**
     * A null header leaves both header views exactly as they were.
     */
    public void bindHeader(LinkVO linkHeader) {
        if (linkHeader == null) {
            return;
        }

        // The RDS carousel type shows a built header unit and hides the plain title; any other or
        // null view type shows the spannable title instead.
        if (HorizontalItemType.HeaderType.RDS_CAROUSEL.name().equals(linkHeader.getViewType())) {
            headerContainer.setVisibility(View.VISIBLE);
            titleText.setVisibility(View.GONE);

            HeaderUnit headerUnit = HeaderUnitUtil.createHeaderUnit(context, HeaderVO.convert(linkHeader));

            HeaderUnitUtil.bindHeaderUnit(headerUnit, HeaderVO.convert(linkHeader), null);

            // Clearing first makes a rebind replace the previous header unit rather than stack a
            // second one.
            headerContainer.removeAllViews();
            headerContainer.addView(headerUnit, new RelativeLayout.LayoutParams(MATCH_PARENT, WRAP_CONTENT));
        } else {
            headerContainer.setVisibility(View.GONE);
            titleText.setVisibility(View.VISIBLE);
            setTitleText(linkHeader.getNameAttr());
        }
    }

    /**
     * An empty or null link list returns before anything is stored, so the previous group, items,
     * padding and delimiter stay as they were.
     */
    public void bindLinks(@NonNull LinkGroupEntity linkGroup,
                          @NonNull ThemeWidgetCategoryItemHandler carouselHandler,
                          @NonNull RecyclerView.OnScrollListener onScrollListener) {
        List<LinkVO> links = linkGroup.getLinks();
        if (CollectionUtil.isEmpty(links)) {
            return;
        }

        this.linkGroup = linkGroup;
        recyclerView.addOnScrollListener(onScrollListener);

        adapter.setItems(links);
        adapter.setItemHandler(carouselHandler);

        // Only the first selected link is scrolled to. For example, with links A, B(selected),
        // C(selected) the loop scrolls to index 1 and stops.
        for (int idx = 0; idx < links.size(); idx++) {
            if (links.get(idx).isSelected()) {
                scrollToPosition(idx);
                break;
            }
        }

        // Runs after the items and handler are set so every visible cell rebinds with the new data
        // and handler.
        adapter.notifyDataSetChanged();

        // Restoring after the data change lets a previously recorded offset override the scroll to
        // the selected link.
        if (null != scrollPositionHelper) {
            scrollPositionHelper.restoreScrollPosition(recyclerView);
        }

        CommonHorizontalSectionViewHolder.LayoutInformation layoutInformation = carouselHandler.createLayoutInformation();

        // Padding comes from the handler in dp and is converted to pixels with this object's
        // context.
        recyclerView.setPadding(
                Dp.toPx(layoutInformation.getPaddingLeft(), context),
                Dp.toPx(layoutInformation.getPaddingTop(), context),
                Dp.toPx(layoutInformation.getPaddingRight(), context),
                Dp.toPx(layoutInformation.getPaddingBottom(), context));

        // The delimiter line is shown only for the round style and hidden otherwise.
        if (carouselHandler.isRoundStyle()) {
            delimiterLine.setVisibility(View.VISIBLE);
        } else {
            delimiterLine.setVisibility(View.GONE);
        }
    }

    /**
     * Rebinds a single cell, for example after its selected state changes, without resetting the
     * whole list.
     */
    public void refreshItem(int position) {
        adapter.notifyItemChanged(position);
    }
}
