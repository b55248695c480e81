/*
 * Adapts a list of GridItem rows to a RecyclerView, where each row is a GridLayout built in code
 * and filled with one cell per link. Binding clears the recycled grid, sizes it from the item's
 * row and column counts, and creates the cells. A CATEGORY_LIST link gets a "more" cell, any other
 * link gets an icon-and-name cell, and a blank cell fills each slot where the links run out. A
 * cell click tags the view with its link and goes to the registered OnItemClickListener.
 */
package com.telvilia.mobile.domain.home.main.widget;

import android.content.Context;
import android.support.v7.widget.GridLayout;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.telvilia.mobile.common.dto.widget.LinkVO;
import com.telvilia.mobile.common.tti.LatencyManager;
import com.telvilia.mobile.commonui.widget.icon.CategoryIconManager;
import com.telvilia.mobile.commonui.widget.icon.IconManager;
import com.telvilia.mobile.domain.home.R;
import com.telvilia.mobile.foundation.util.StringUtil;

import java.util.ArrayList;
import java.util.List;

public class CategoryGridRecyclerAdapter extends RecyclerView.Adapter {
    private List<GridItem> items = new ArrayList<>();
    private LayoutInflater inflater;
    private Context context;
    private CategoryIconManager iconManager;
    private OnItemClickListener itemClickListener;

    public CategoryGridRecyclerAdapter(Context context) {
        this.context = context;
        inflater = LayoutInflater.from(context);
        iconManager = new CategoryIconManager();
    }

    /**
     * Copies into the adapter's own list without notifying RecyclerView, so callers must trigger a
     * notify call afterwards; a null argument throws on addAll.
     */
    public void setItems(List<GridItem> items) {
        this.items.clear();
        this.items.addAll(items);
    }

    public void setOnItemClickListener(final OnItemClickListener onItemClickListener) {
        this.itemClickListener = onItemClickListener;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public ViewHolder onCreateViewHolder(final ViewGroup parent, final int viewType) {
        return createGridViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        bindItem((ViewHolder) holder, position);
    }

    /**
     * viewType is ignored because every position uses the same holder, and the view must be a
     * GridLayout since ViewHolder casts its item view to one.
     */
    public ViewHolder createGridViewHolder(final ViewGroup parent, final int viewType) {
        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        GridLayout layout = new GridLayout(this.context);
        layout.setLayoutParams(params);
        ViewHolder viewHolder = new ViewHolder(layout);
        return viewHolder;
    }

    public void bindItem(final ViewHolder holder, final int position) {
        GridItem gridItem = this.items.get(position);
        GridLayout layout = holder.layout;
        // a recycled holder still holds the cells of its previous item
        layout.removeAllViews();
        layout.setRowCount(gridItem.rowCount);
        layout.setColumnCount(gridItem.columnCount);

        // Each grid gets rows times columns cells: with 2 rows, 5 columns and 7 links, cells 0 to
        // 6 carry links, cells 7 to 9 are blank, and any links past index 9 are not shown.
        final int count = gridItem.rowCount * gridItem.columnCount;
        for (int columnIndex = 0; columnIndex < count; columnIndex++) {
            LinkVO link = null;
            if (columnIndex < gridItem.links.size()) {
                link = gridItem.links.get(columnIndex);
            }
            // Cells are added in row-major order, so the column is the index modulo columnCount;
            // cell 7 of a 5-column grid lands in column 2. A columnCount of 0 makes count 0, so
            // the loop body never runs then.
            final int columnNumber = columnIndex % gridItem.columnCount;
            View columnView = this.createCellView(columnNumber, layout, link, inflater, iconManager);
            layout.addView(columnView);
        }

    }

    private View createCellView(final int column, final ViewGroup parent, final LinkVO link, final LayoutInflater inflater,
                                final IconManager iconManager) {
        View result = null;
        Context context = inflater.getContext();

        if (link != null) {
            if ("CATEGORY_LIST".equals(link.getType())) {
                result = inflater.inflate(R.layout.item_category_more_vertical, parent, false);
                ImageView icon = (ImageView) result.findViewById(R.id.icon_image);
                icon.setImageResource(R.drawable.ic_more_category_vertical);

            } else {
                result = inflater.inflate(R.layout.item_category_grid, parent, false);
                ImageView icon = (ImageView) result.findViewById(R.id.icon_image);
                // Without a resource or icon URL the default icon is set directly; otherwise the
                // loader gets the default icon id and a LatencyManager listener keyed with
                // CATEGORY and the URL.
                if (link.getResource() != null && StringUtil.isNotEmpty(link.getResource().getIconUrl())) {
                    iconManager.loadIcon(link.getResource().getIconUrl(), icon, iconManager.getDefaultIconResId(),
                            LatencyManager.getInstance().createLatencyListener("CATEGORY", link.getResource().getIconUrl(), icon));
                } else {
                    icon.setImageResource(iconManager.getDefaultIconResId());
                }

                TextView name = (TextView) result.findViewById(R.id.name_text);
                name.setText(link.getName());
            }
            result.setOnClickListener(view -> notifyItemClick(link, view));
        } else {
            // A null link gives a blank cell with no click listener, so the grid keeps its full
            // shape.
            result = inflater.inflate(R.layout.item_category_grid, parent, false);
        }

        // Every cell gets the same fixed height, and weight 1.0 on its column spec makes the
        // columns share the grid's width equally.
        GridLayout.LayoutParams params = new GridLayout.LayoutParams();
        params.height = context.getResources().getDimensionPixelSize(R.dimen.size_quick_category_item_height);
        params.columnSpec = GridLayout.spec(column, 1.0F);
        result.setLayoutParams(params);
        return result;
    }

    private void notifyItemClick(final LinkVO link, final View view) {
        // The link is stored as the view's tag before the listener runs, so handlers can also read
        // it from the view.
        view.setTag(link);
        if (itemClickListener != null) {
            itemClickListener.onClick(view, link);
        }
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        private GridLayout layout;

        public ViewHolder(final View itemView) {
            super(itemView);
            this.layout = (GridLayout) itemView;
        }
    }

    /**
     * One grid row: its dimensions plus the links that fill it in row-major order; links starts
     * empty and grows through addLink.
     */
    public static class GridItem {
        int rowCount;
        int columnCount;
        List<LinkVO> links;
        boolean selected;

        public GridItem(int rowCount, int columnCount) {
            this.rowCount = rowCount;
            this.columnCount = columnCount;
            links = new ArrayList<>();
        }

        public void addLink(LinkVO link) {
            links.add(link);
        }

        public boolean isSelected() {
            return selected;
        }

        public void setSelected(boolean selected) {
            this.selected = selected;
        }
    }

    public interface OnItemClickListener {
        void onClick(View v, LinkVO link);
    }

}
