/*
 * A RecyclerView adapter for a grid of category links. Each cell shows an icon and an optional
 * name, its width is set from the screen width and the span count, and a tap goes to the click
 * listener. Icons come from a remote URL when there is one. A CATEGORY_LIST entry without a URL
 * gets a padded "more" icon, and any other entry gets the icon manager's default icon. setItems
 * replaces the contents and refreshes the whole grid.
 */
package com.telvilia.mobile.domain.home.main.widget;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.telvilia.mobile.common.dto.widget.LinkVO;
import com.telvilia.mobile.common.tti.LatencyManager;
import com.telvilia.mobile.commonui.widget.icon.CategoryIconManager;
import com.telvilia.mobile.commonui.widget.spannable.SpannedUtil;
import com.telvilia.mobile.design.R;
import com.telvilia.mobile.foundation.util.StringUtil;
import com.telvilia.mobile.foundation.util.device.DeviceInfoUtil;
import com.telvilia.mobile.foundation.util.view.Dp;

import java.util.ArrayList;
import java.util.List;

public class CategoryGridAdapter extends RecyclerView.Adapter<CategoryGridAdapter.ViewHolder> {
    private List<LinkVO> items = new ArrayList<>();
    private Context context;
    /**
     * Must be set to a positive value before cells are bound, because resizeItemWidth divides by
     * it.
     */
    private int spanCount;

    private OnItemClickListener itemClickListener;
    private CategoryIconManager iconManager;

    public interface OnItemClickListener {
        void onItemClick(View view, LinkVO linkEntity);
    }

    public CategoryGridAdapter(Context context) {
        this.context = context;
        iconManager = new CategoryIconManager();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull final ViewGroup parent, int viewType) {
        final View view = LayoutInflater.from(parent.getContext())
                .inflate(com.telvilia.mobile.domain.home.R.layout.item_category_grid, parent, false);
        return new ViewHolder(view);
    }

    /**
     * Everything is set on each bind, including padding and visibility, because holders are reused
     * for other positions.
     */
    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, final int position) {
        final LinkVO item = items.get(position);
        bindIcon(holder, item);
        bindName(holder, item);
        // Cell width is set by code on every bind, whatever width the layout file gives the cell.
        resizeItemWidth(holder);
        holder.itemLayout.setOnClickListener(view -> dispatchItemClick(item, view));
    }

    /**
     * The item is put in the view's tag before the listener runs, so code holding only the view
     * can still get the link.
     */
    private void dispatchItemClick(LinkVO item, View view) {
        view.setTag(item);
        if (itemClickListener != null) itemClickListener.onItemClick(view, item);
    }

    /**
     * Each branch sets its own padding, so a reused holder does not keep the 12 dp top padding of
     * the "more" icon.
     */
    private void bindIcon(@NonNull ViewHolder holder, LinkVO item) {
        if (item.getResource() != null && StringUtil.isNotEmpty(item.getResource().getIconUrl())) {
            holder.iconImage.setPadding(0, 0, 0, 0);
            iconManager.loadIcon(item.getResource().getIconUrl(), holder.iconImage, iconManager.getDefaultIconResId(),
                    LatencyManager.getInstance().createImageListener("CATEGORY", item.getResource().getIconUrl(), holder.iconImage));
        } else if ("CATEGORY_LIST".equals(item.getType())) {
            // The 12 dp top padding is used only for the "more" icon.
            holder.iconImage.setPadding(0, Dp.toPx(holder.iconImage, 12), 0, 0);
            holder.iconImage.setImageResource(R.drawable.dc_iconbtn_more_horiz_blue);
        } else {
            // Entries with no icon URL and no CATEGORY_LIST type get the default icon.
            holder.iconImage.setPadding(0, 0, 0, 0);
            holder.iconImage.setImageResource(iconManager.getDefaultIconResId());
        }
    }

    /**
     * For example, a 1080 px wide screen at density 3, where 8 dp is 24 px, with 4 spans gives
     * (1080 - 96) / 4 = 246 px.
     */
    private void resizeItemWidth(@NonNull ViewHolder holder) {
        ViewGroup.LayoutParams lp = holder.itemLayout.getLayoutParams();
        int screenWidth = DeviceInfoUtil.getScreenSize(context)[0];
        lp.width = (screenWidth - (Dp.dpToPx(context, 8) * spanCount)) / spanCount;
        holder.itemLayout.setLayoutParams(lp);
    }

    /**
     * Whether the name is shown depends on getName, but the text shown is built from getNameAttr.
     */
    private void bindName(@NonNull ViewHolder holder, LinkVO item) {
        if (StringUtil.isNotEmpty(item.getName())) {
            holder.nameText.setText(SpannedUtil.toSpannableString(item.getNameAttr()));
            holder.nameText.setVisibility(View.VISIBLE);
        } else {
            holder.nameText.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public void setSpanCount(int spanCount) {
        this.spanCount = spanCount;
    }

    public void setOnItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    /**
     * The given items are copied into the adapter's own list, so later changes to the caller's
     * list do not reach the grid.
     */
    public void setItems(List<LinkVO> items) {
        this.items.clear();
        this.items.addAll(items);
        notifyDataSetChanged();
    }

    /**
     * Returns the adapter's own list, so changes made through it skip the notify call in setItems.
     */
    public List<LinkVO> getItems() {
        return this.items;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        View itemLayout;
        TextView nameText;
        ImageView iconImage;

        public ViewHolder(@NonNull final View itemView) {
            super(itemView);
            this.itemLayout = itemView;
            this.iconImage = itemView.findViewById(com.telvilia.mobile.domain.home.R.id.icon_image);
            this.nameText = itemView.findViewById(com.telvilia.mobile.domain.home.R.id.name_text);
        }
    }
}
