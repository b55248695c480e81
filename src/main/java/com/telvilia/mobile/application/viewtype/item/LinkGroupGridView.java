/*
 * Renders a link group as an optional header above a grid of link tiles inside a list row. Both
 * bindView and applyStyle accept a LinkGroupEntity, or a DummyEntity whose first child is one.
 * They unwrap it through resolveLinkGroupEntity and ignore any other input. bindView sets the
 * header, builds a fresh grid layout manager and adapter, and passes the links to the adapter.
 * Each tile receives the item event listener stored by bindView and the view event sender passed
 * to it.
 */
package com.telvilia.mobile.application.viewtype.item;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.telvilia.mobile.application.R;
import com.telvilia.mobile.common.dto.DummyEntity;
import com.telvilia.mobile.common.dto.ListItemEntity;
import com.telvilia.mobile.common.dto.product.HeaderVO;
import com.telvilia.mobile.common.dto.widget.LinkGroupEntity;
import com.telvilia.mobile.common.dto.widget.LinkVO;
import com.telvilia.mobile.commonui.widget.WidgetUtil;
import com.telvilia.mobile.commonui.widget.commonlist.event.ViewEventSender;
import com.telvilia.mobile.commonui.widget.list.ViewMode;
import com.telvilia.mobile.commonui.widget.list.viewholder.IViewHolder;
import com.telvilia.mobile.commonui.widget.recyclerview.decoration.GridSpaceItemDecoration;
import com.telvilia.mobile.commonui.widget.spannable.SpannedUtil;
import com.telvilia.mobile.domain.plp.widget.BestReviewGridCoverItemView;
import com.telvilia.mobile.foundation.util.CollectionUtil;

import java.util.List;

public class LinkGroupGridView extends LinearLayout implements IViewHolder<ListItemEntity> {
    @BindView(R.id.title_text)
    TextView headerView;

    @BindView(R.id.content_recycler)
    RecyclerView recyclerView;

    /**
     * Set by bindView and read by each LinkViewHolder.bind, so tiles bound later use the listener
     * of the most recently bound entity.
     */
    private ListItemEntity.ItemEventListener itemEventListener;

    public LinkGroupGridView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    @Nullable
    private LinkGroupEntity resolveLinkGroupEntity(final ListItemEntity entity) {
        if (entity instanceof LinkGroupEntity) {
            return (LinkGroupEntity) entity;
        }

        final DummyEntity dummyEntity = (DummyEntity) entity;
        if (CollectionUtil.isNotEmpty(dummyEntity.getEntityList()) && dummyEntity.getEntityList().get(0) instanceof LinkGroupEntity) {
            return (LinkGroupEntity) dummyEntity.getEntityList().get(0);
        }

        return null;
    }

    public LinkGroupGridView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        LinearLayout.inflate(context, R.layout.item_link_group_grid, this);

        // Binding after inflation fills headerView and recyclerView from the item_link_group_grid
        // layout, so the calls below see non-null views.
        ButterKnife.bind(this, this);
        recyclerView.setNestedScrollingEnabled(false);
        // Added once here because initView runs once per view; adding it on each bind would stack
        // the spacing.
        recyclerView.addItemDecoration(new GridSpaceItemDecoration(4));
    }

    private void bindLinks(final @NonNull LinkGroupEntity entity, final @Nullable ViewEventSender viewEventSender) {
        // Column count comes from the entity and falls back to 2 when it is zero or negative, so 3
        // gives three columns and 0 gives two.
        GridLayoutManager layoutManager = new GridLayoutManager(getContext(), entity.getColumnCount() > 0 ? entity.getColumnCount() : 2);
        recyclerView.setLayoutManager(layoutManager);

        // A new adapter is created on every bind, carrying this bind's event sender.
        GridAdapter adapter = new GridAdapter(viewEventSender);
        recyclerView.setAdapter(adapter);
        adapter.setLinks(entity.getLinks());
    }

    private void setHeader(HeaderVO entity) {
        if (entity == null) {
            headerView.setVisibility(GONE);
        } else {
            headerView.setVisibility(VISIBLE);
            headerView.setText(SpannedUtil.getSpannedText(entity.getNameAttr()));
        }
    }

    @Override
    public void applyStyle(ListItemEntity entity) {
        if (!(entity instanceof LinkGroupEntity) && !(entity instanceof DummyEntity)) {
            return;
        }

        final LinkGroupEntity linkGroupEntity = resolveLinkGroupEntity(entity);
        // Style is applied only when the group has a non-empty entity list; otherwise the current
        // style stays.
        if (linkGroupEntity == null || CollectionUtil.isEmpty(linkGroupEntity.getEntityList())) {
            return;
        }

        WidgetUtil.applyGroupStyle(this, linkGroupEntity.getGroupStyle());
    }

    @Override
    public void bindView(ListItemEntity entity, @Nullable ViewEventSender viewEventSender) {
        if (!(entity instanceof LinkGroupEntity) && !(entity instanceof DummyEntity)) {
            return;
        }

        final LinkGroupEntity linkGroupEntity = resolveLinkGroupEntity(entity);
        if (linkGroupEntity == null || CollectionUtil.isEmpty(linkGroupEntity.getEntityList())) {
            // Hides both the whole row and the grid when no group or an empty entity list is
            // found.
            setVisibility(GONE);
            recyclerView.setVisibility(GONE);
            return;
        }

        // Stored before the links are bound so that holders of the new adapter read this entity's
        // listener.
        itemEventListener = entity.getItemEventListener();
        setHeader(linkGroupEntity.getHeader());
        bindLinks(linkGroupEntity, viewEventSender);
    }

    private class GridAdapter extends RecyclerView.Adapter<GridAdapter.LinkViewHolder> {
        private ViewEventSender eventSender;

        private List<LinkVO> links;

        public GridAdapter(@Nullable ViewEventSender eventSender) {
            this.eventSender = eventSender;
            setHasStableIds(true);
        }

        @Override
        public void onBindViewHolder(@NonNull LinkViewHolder holder, int position) {
            LinkVO link = links.get(position);
            holder.bind(link);
        }

        @NonNull
        @Override
        public LinkViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            BestReviewGridCoverItemView view = new BestReviewGridCoverItemView(parent.getContext());
            return new LinkViewHolder(view);
        }

        /**
         * Replaces the list by reference and redraws all tiles; getItemCount reads its size, so
         * the list must be non-null.
         */
        public void setLinks(List<LinkVO> links) {
            this.links = links;
            notifyDataSetChanged();
        }

        @Override
        public int getItemCount() {
            return links.size();
        }

        class LinkViewHolder extends RecyclerView.ViewHolder {
            BestReviewGridCoverItemView coverView;

            LinkViewHolder(final BestReviewGridCoverItemView v) {
                super(v);
                ButterKnife.bind(this, v);
                coverView = v;
            }

            public void bind(LinkVO link) {
                // Data, listener and sender are all set on every bind, so a recycled tile shows
                // the link at its new position.
                coverView.bindData(link, ViewMode.NORMAL);
                coverView.setItemEventListener(itemEventListener);
                coverView.setViewEventSender(eventSender);
            }
        }
    }
}
