/*
 * Binds a list of menu items to rows of an icon and a label for the menu popup's RecyclerView. A
 * row shows its icon only when the resource id is positive, and then widens the label's minimum
 * width to make room. Enabled rows forward clicks, with position and item, to the listener that
 * MenuPopup installs through setOnItemClickListener. Disabled rows are dimmed to half opacity and
 * are not given a click handler here.
 */
package com.telvilia.mobile.design.menu;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.telvilia.mobile.design.R;
import com.telvilia.mobile.design.internal.Utils;

import java.util.List;

public class MenuPopupRecyclerAdapter extends RecyclerView.Adapter<MenuPopupRecyclerAdapter.ViewHolder>
        implements IMenuPopupListAdapter {

    private List<IMenuItem> items;
    private MenuPopup.OnItemClickListener itemClickListener;

    public MenuPopupRecyclerAdapter(@NonNull List<IMenuItem> items) {
        // The list is stored by reference, so rows show whatever the caller's list holds when they
        // are bound.
        this.items = items;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        holder.bind(position, items.get(position));
    }

    @Override
    @NonNull
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.dc_menu_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public long getItemId(int index) {
        // The row position doubles as its id.
        return index;
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return items != null ? items.size() : 0;
    }

    @Override
    public void setOnItemClickListener(MenuPopup.OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        ImageView icon;
        TextView label;

        ViewHolder(View itemView) {
            super(itemView);
            icon = itemView.findViewById(R.id.icon_dc_menu_item);
            label = itemView.findViewById(R.id.text_dc_menu_item);
        }

        void bind(final int position, final IMenuItem item) {
            Utils.UnitConverter unitConverter = new Utils.UnitConverter(label.getContext());
            if (item.getIconResId() > 0) {
                icon.setVisibility(View.VISIBLE);
                icon.setImageResource(item.getIconResId());
                // Rows with an icon get a wider minimum label width (128dp) than text-only rows
                // (80dp).
                label.setMinWidth(unitConverter.dpToPx(128));

            } else {
                icon.setVisibility(View.GONE);
                label.setMinWidth(unitConverter.dpToPx(80));
            }

            label.setText(item.getLabel());

            if (item.isEnabled()) {
                itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (itemClickListener != null) {
                            // The listener is read when the click happens, so one set after
                            // binding is still used.
                            itemClickListener.onItemClick(v, position, item);
                        }
                    }
                });

            } else {
                icon.setAlpha(0.5f);
                label.setAlpha(0.5f);
            }
        }
    }
}
