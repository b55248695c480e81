/*
 * An adapter that shows rows of IMenuItem, each with an optional icon and a label, for MenuPopup.
 * The list is held as a raw List and each entry is cast to IMenuItem in onBindViewHolder, so every
 * element must implement that interface. Rows are inflated from dc_menu_item. bind sets the icon,
 * the label's width and the click handling, and then applyRluxStyle overrides the text appearance
 * when the theme is RLUX. MenuPopup installs the selection listener through
 * setOnItemSelectedListener, and a row reads it only when clicked.
 */
package com.telvilia.mobile.design.presentation.view.menu;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.telvilia.mobile.common.clickhook.ClickHookDispatcher;
import com.telvilia.mobile.design.R;
import com.telvilia.mobile.design.internal.Utils;
import com.telvilia.mobile.design.menu.IMenuItem;
import com.telvilia.mobile.design.menu.IMenuPopupListAdapter;
import com.telvilia.mobile.platform.rds.theme.Theme;
import com.telvilia.mobile.rds.parts.util.ContextExtensionKt;

import java.util.List;

public class MenuPopupRecyclerAdapter extends RecyclerView.Adapter<MenuPopupRecyclerAdapter.ViewHolder> implements IMenuPopupListAdapter {
    /**
     * May be null, in which case getItemCount reports 0 rows.
     */
    @SuppressWarnings("rawtypes")
    private List items;

    private Theme theme = Theme.COUPANG;
    private  MenuPopup.OnItemClickListener itemClickListener;

    /**
     * An inner class, so it reads the adapter's theme and itemClickListener directly.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        ImageView icon;
        TextView label;

        ViewHolder(final View itemView) {
            super(itemView);

            icon = (ImageView) itemView.findViewById(R.id.icon_dc_menu_item);
            label = (TextView) itemView.findViewById(R.id.text_dc_menu_item);
        }

        // RLUX 테마 스타일 적용 (비활성 아이템 포함)
        private void applyRluxStyle(IMenuItem item) {
            if (item == null) {
                return;
            }

            if (theme == Theme.RLUX) {
                // Under RLUX a disabled item is shown with a lighter text colour instead of
                // reduced opacity, which is why the label's alpha is reset to 1 just below.
                int textColor = item.getEnabled() ? R.color.rds_bluegray_1000 : R.color.rds_bluegray_300;
                label.setTextColor(ContextCompat.getColor(label.getContext(), textColor));

                label.setTextSize((float) 14);
                label.setAlpha(1.0f);

                // Clearing the minimum sizes drops the 80dp or 128dp minimum width that bind set,
                // so RLUX labels size to their text plus the 12dp vertical padding.
                label.setMinWidth(0);
                label.setMinHeight(0);

                ViewGroup.LayoutParams params = label.getLayoutParams();
                if (params != null) {
                    params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                    label.setLayoutParams(params);
                }

                int navigationBarStyleGeneralVerticalSpacing = ContextExtensionKt.dpToPxRounded(label.getContext(), 12);
                label.setPadding(0, navigationBarStyleGeneralVerticalSpacing, 0, navigationBarStyleGeneralVerticalSpacing);
            }

        }

        void bind(final int position, final IMenuItem item) {
            Utils.UnitConverter unitConverter = new Utils.UnitConverter(label.getContext());
            // An icon resource id above 0 means the item has an icon. Such rows get a 128dp
            // minimum label width, and rows without an icon get 80dp.
            if(item.getIconResId() > 0) {
                icon.setVisibility(View.VISIBLE);
                icon.setImageResource(item.getIconResId());

                label.setMinWidth(unitConverter.toPixels(128));
            } else {
                icon.setVisibility(View.GONE);

                label.setMinWidth(unitConverter.toPixels(80));
            }
            label.setText(item.getLabel());

            // Only enabled rows receive a click listener. Disabled rows are dimmed to half opacity
            // and are given no listener here.
            if (item.getEnabled()) {
                ClickHookDispatcher.setOnClickListener(this.itemView, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (itemClickListener != null) {
                            // position is the value captured when the row was bound, and it is
                            // passed on together with the item.
                            itemClickListener.onItemClick(v, position, item);
                        }
                    }
                });
            } else {
                icon.setAlpha(0.5f);
                label.setAlpha(0.5f);
            }

            // Runs last so that, under RLUX, its colour, alpha and size settings override those
            // set above.
            applyRluxStyle(item);
        }
    }

    @Override
    public long getItemId(final int position) {
        // Each row's id is simply its position in the list.
        return position;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        holder.bind(position, (IMenuItem)items.get(position));
    }

    @Override
    public ViewHolder onCreateViewHolder(final ViewGroup parent, final int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.dc_menu_item, parent, false);

        return new ViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return items != null ? items.size() : 0;
    }

    @SuppressWarnings("rawtypes")
    public MenuPopupRecyclerAdapter(final List menuItems) {
        items = menuItems;
    }

    @SuppressWarnings("rawtypes")
    public MenuPopupRecyclerAdapter(final List menuItems, final Theme selectedTheme) {
        items = menuItems;
        theme = selectedTheme;
    }

    @Override
    public void setOnItemSelectedListener(final MenuPopup.OnItemClickListener listener) {
        itemClickListener = listener;
    }
}
