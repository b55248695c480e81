/*
 * Lays out a group's links as a non-scrolling grid of see-more items. A 6-column GridLayoutManager
 * sizes items in repeating runs of five positions, so each row holds either three items of span 2
 * or two items of span 3, depending on the total count. bind sets the span count from the link
 * count and hands the links, the item listener and the event sender to the inner adapter, which
 * renders each link as a SimpleSeeMoreItemView. The adapter reads its links only after setItems
 * has been called through bind.
 */
package com.telvilia.mobile.domain.home.main.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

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
import com.telvilia.mobile.commonui.widget.commonlist.event.ViewEventSender;
import com.telvilia.mobile.domain.home.R;

import java.util.List;

public class MultiSeeMoreItemView extends LinearLayout {
    private GridLayoutManager layoutManager;
    private GridAdapter adapter;

    public MultiSeeMoreItemView(Context context) {
        this(context, null);
    }

    public MultiSeeMoreItemView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MultiSeeMoreItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        setupRecyclerView(context);
    }

    private GridLayoutManager createLayoutManager(Context context) {
        // Six columns divide evenly into rows of three items at span 2 or two items at span 3.
        final GridLayoutManager layoutManager = new GridLayoutManager(context, 6);
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // Positions 0 to 2 of each run of five form one row and positions 3 and 4 form the
                // next. For example, 4 items give two rows of two at span 3, 5 items give 3+2, 6
                // items give 3+3, and 7 or more are all span 2.
                switch (position % 5) {
                    case 0:
                    case 1:
                    case 2:
                        // 아이템 개수가 4의 배수가 아니거나 전체 아이템 개수가 6개 초과인 경우 첫 번째 라인의 아이템은 모두 span 2
                        if (adapter.getItemCount() % 4 != 0 || adapter.getItemCount() > 6) {
                            return 2;
                        }

                        return 3;
                    case 3:
                    case 4:
                        // 아이템 개수가 3의 배수가 아니고 전체 아이템 개수가 6개 이하인 경우에만 span 3
                        // (그 외의 경우에는 두 번째 라인의 아이템은 모두 span 2)
                        if (adapter.getItemCount() % 3 == 0 || adapter.getItemCount() > 6) {
                            return 2;
                        }

                        return 3;
                    default:
                        return 2;
                }
            }
        });
        return layoutManager;
    }

    private void setupRecyclerView(Context context) {
        final View rootView = MultiSeeMoreItemView.inflate(context, R.layout.item_see_more_multi_flat, this);
        RecyclerView recyclerView = rootView.findViewById(R.id.recycler_view);
        // HORIZONTAL orientation draws the divider drawable at the right edge of each child.
        DividerItemDecoration dividerDecoration = new DividerItemDecoration(context, DividerItemDecoration.HORIZONTAL);
        dividerDecoration.setDrawable(ContextCompat.getDrawable(context, R.drawable.item_grid_divider));
        // Nested scrolling is off so the grid does not scroll on its own inside a scrolling
        // parent.
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.addItemDecoration(dividerDecoration);
        layoutManager = createLayoutManager(context);
        recyclerView.setLayoutManager(layoutManager);

        adapter = new GridAdapter();
        recyclerView.setAdapter(adapter);
    }

    public void bind(LinkGroupEntity linkGroupEntity, @Nullable ViewEventSender viewEventSender) {
        List<LinkVO> links = linkGroupEntity.getLinks();

        // With fewer than three links, the columns shrink to two per link, so each span-2 item
        // fills its share. For example, 2 links give 4 columns and one row.
        if (links.size() < 3) {
            layoutManager.setSpanCount(links.size() * 2);
        } else {
            layoutManager.setSpanCount(6);
        }

        adapter.setItems(links, linkGroupEntity.getItemEventListener(), viewEventSender);
    }

    public void setStyle(StyleVO style) {
        // A null style is ignored and the current styling is kept.
        if (style != null) {
            WidgetUtil.applyStyle(this, style);
        }
    }

    private class GridAdapter extends RecyclerView.Adapter<GridAdapter.SeeMoreViewHolder> {

        @Nullable
        private ViewEventSender viewEventSender;

        private List<LinkVO> links;
        private ListItemEntity.ItemEventListener itemEventListener;

        @Override
        public void onBindViewHolder(SeeMoreViewHolder holder, int position) {
            LinkVO link = links.get(position);
            holder.bindItem(link);
            // The listener and the sender are set on every bind, so recycled holders always carry
            // the latest ones.
            holder.simpleView.setItemEventListener(itemEventListener);
            holder.simpleView.setViewEventSender(viewEventSender);
        }

        @Override
        public SeeMoreViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new SeeMoreViewHolder(new SimpleSeeMoreItemView(parent.getContext()));
        }

        public void setItems(List<LinkVO> links, ListItemEntity.ItemEventListener itemEventListener, @Nullable ViewEventSender viewEventSender) {
            this.links = links;
            this.itemEventListener = itemEventListener;
            this.viewEventSender = viewEventSender;
            // Redraws every item, and the span lookup then sees the new item count.
            notifyDataSetChanged();
        }

        @Override
        public int getItemCount() {
            return links.size();
        }

        class SeeMoreViewHolder extends RecyclerView.ViewHolder {
            private SimpleSeeMoreItemView simpleView;

            SeeMoreViewHolder(View itemView) {
                super(itemView);
                simpleView = (SimpleSeeMoreItemView) itemView;
                simpleView.setDividerStyle(1, 0xFFEEEEEE);
            }

            public void bindItem(LinkVO link) {
                simpleView.setData(link);
            }
        }
    }
}
