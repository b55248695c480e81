/*
 * Shows a link group's links as a non-scrolling grid of SimpleSeeMoreItemView cells. bind sets the
 * grid's span count from the number of links. It then hands the links, the group's item event
 * listener and the navigator to the inner GridAdapter, which redraws every cell. The span-size
 * lookup reads the adapter's item count on each call, so the row shape follows whichever list bind
 * supplied last. Each cell decides when it is tapped whether to use the navigator or its own
 * scheme handler.
 */
package com.telvilia.mobile.domain.home.presentation.view.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.telvilia.mobile.common.dto.ListItemEntity;
import com.telvilia.mobile.common.dto.widget.LinkGroupEntity;
import com.telvilia.mobile.common.dto.widget.LinkVO;
import com.telvilia.mobile.common.dto.widget.StyleVO;
import com.telvilia.mobile.commonui.widget.WidgetUtil;
import com.telvilia.mobile.commonui.widget.commonlist.handler.ListItemEntityNavigator;
import com.telvilia.mobile.domain.home.R;

import dagger.hilt.android.AndroidEntryPoint;

import java.util.List;

import kotlin.Lazy;

@AndroidEntryPoint
public class MultiSeeMoreItemView extends Hilt_MultiSeeMoreItemView {

    /**
     * Kept as a field so bind can reset the span count for each link group.
     */
    private GridLayoutManager layoutManager;
    private GridAdapter adapter;

    public MultiSeeMoreItemView(@NonNull Context context) {
        this(context, null);
    }

    public MultiSeeMoreItemView(@NonNull final Context context, @Nullable final AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MultiSeeMoreItemView(@NonNull final Context context, @Nullable final AttributeSet attrs,
                                final int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    /**
     * Builds a six-span grid in which a cell's span depends on both its position and the current
     * item count. With 4 items every cell takes 3 spans, giving a 2x2 grid. With 5 items there is
     * a row of three cells at 2 spans each, then a row of two at 3 spans each. With 6 items there
     * are two rows of three. Above 6 items every cell takes 2 spans, so rows hold three.
     */
    private GridLayoutManager createLayoutManager(final Context context) {
        GridLayoutManager layoutManager = new GridLayoutManager(context, 6);
        // Six spans: within each group of five, the first three items and the last two share a row
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(final int position) {
                switch (position % 5) {
                    case 0:
                    case 1:
                    case 2:
                        // Among non-empty lists only a count of exactly 4 passes both tests, since
                        // 8 and up exceed 6. For example, with 4 items positions 0 to 2 take 3
                        // spans each, so positions 0 and 1 fill the first row.
                        if (adapter.getItemCount() % 4 == 0 && adapter.getItemCount() <= 6) {
                            return 3;
                        } else {
                            return 2;
                        }
                    case 3:
                    case 4:
                        // For example, with 5 items, 5 % 3 is 2 and 5 is not over 6, so positions
                        // 3 and 4 take 3 spans each and share the second row. With 4 items,
                        // position 3 likewise takes 3 spans and pairs with position 2.
                        if (adapter.getItemCount() % 3 == 0 || adapter.getItemCount() > 6) {
                            return 2;
                        } else {
                            return 3;
                        }
                    // Not reached for non-negative positions, whose remainder is 0 to 4; it keeps
                    // every path returning a value.
                    default:
                        return 2;
                }
            }
        });

        return layoutManager;
    }

    private void initView(final Context context) {
        View root = inflate(context, R.layout.item_see_more_multi_flat, this);
        RecyclerView recyclerView = root.findViewById(R.id.recycler_view);

        // HORIZONTAL orientation places the item_grid_divider drawable beside each cell rather
        // than below it.
        DividerItemDecoration divider = new DividerItemDecoration(context, DividerItemDecoration.HORIZONTAL);
        divider.setDrawable(ContextCompat.getDrawable(context, R.drawable.item_grid_divider));
        // Turns off nested scrolling so the grid does not pass its scroll gestures to a
        // nested-scrolling parent.
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.addItemDecoration(divider);

        layoutManager = createLayoutManager(context);
        recyclerView.setLayoutManager(layoutManager);
        adapter = new GridAdapter();
        recyclerView.setAdapter(adapter);
    }

    /**
     * Fewer than 3 links get two spans per link, so they split a single row evenly: 1 link gives 2
     * spans and 2 links give 4. Three or more links use all 6 spans. The span count is changed
     * before the adapter refresh so the relayout that follows already sees it.
     */
    public void bind(final LinkGroupEntity linkGroup, final Lazy<ListItemEntityNavigator> navigatorLazy) {
        final List<LinkVO> linkList = linkGroup.getLinks();
        if (linkList.size() < 3) {
            layoutManager.setSpanCount(linkList.size() * 2);
        } else {
            layoutManager.setSpanCount(6);
        }

        adapter.setItems(linkList, linkGroup.getItemEventListener(), navigatorLazy);
    }

    /**
     * A null style leaves the current spacing as it is.
     */
    public void setStyle(StyleVO styleVO) {
        if (styleVO != null) {
            WidgetUtil.applyStyleSpacing(this, styleVO);
        }
    }

    /**
     * Holds the current links as a raw List that is cast to LinkVO on bind. It also holds the
     * listener and navigator that it pushes into every cell.
     */
    private class GridAdapter extends RecyclerView.Adapter<GridAdapter.SeeMoreViewHolder> {
        private ListItemEntity.ItemEventListener itemEventListener;
        private List items;
        private Lazy<ListItemEntityNavigator> navigatorLazy;

        @Override
        public SeeMoreViewHolder onCreateViewHolder(@NonNull final ViewGroup parent, final int viewType) {
            // Cells are built in code rather than inflated, and all share one view type.
            View view = new SimpleSeeMoreItemView(parent.getContext());
            return new SeeMoreViewHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull final SeeMoreViewHolder holder, final int position) {
            // The cast assumes every element is a LinkVO; any other type fails here with a
            // ClassCastException.
            holder.bindData((LinkVO) items.get(position));
            // Listener and navigator are reapplied on every bind because cells are recycled across
            // positions. The cell reads the navigator only when tapped, so setting it after
            // bindData still takes effect.
            holder.view.setItemEventListener(itemEventListener);
            holder.view.setLazyListItemEntityNavigator(navigatorLazy);
        }

        @Override
        public int getItemCount() {
            // Also called by the span-size lookup during layout.
            return items.size();
        }

        public void setItems(final List items, final ListItemEntity.ItemEventListener itemEventListener,
                             final Lazy<ListItemEntityNavigator> navigatorLazy) {
            // Keeps the caller's list itself, not a copy, then rebinds every cell without diffing.
            this.items = items;
            this.itemEventListener = itemEventListener;
            this.navigatorLazy = navigatorLazy;
            notifyDataSetChanged();
        }

        class SeeMoreViewHolder extends RecyclerView.ViewHolder {
            private SimpleSeeMoreItemView view;

            SeeMoreViewHolder(final View itemView) {
                super(itemView);
                this.view = (SimpleSeeMoreItemView)itemView;
                // The divider style is set once per holder and reused on every rebind: 1 dp high
                // in the given ARGB color.
                this.view.setDividerStyle(1, 0xffeeeeee);
            }

            public void bindData(final LinkVO linkVO) {
                view.setData(linkVO);
            }
        }
    }
}
