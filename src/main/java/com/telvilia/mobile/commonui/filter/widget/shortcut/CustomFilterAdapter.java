/*
 * RecyclerView adapter that renders filter groups as single-line chips. Each chip shows either the
 * group's title or the joined titles of its selected filters. The owner supplies the list with
 * setFilterGroups and must then notify the adapter itself. A click on a bound chip tags the chip
 * view with its FilterGroup and passes the view to the one listener set through
 * setItemClickListener.
 */
package com.telvilia.mobile.commonui.filter.widget.shortcut;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.telvilia.mobile.common.clickhook.ClickHookDispatcher;
import com.telvilia.mobile.common.domainmodel.search.FilterUtils;
import com.telvilia.mobile.common.dto.search.filter.FilterGroup;
import com.telvilia.mobile.commonui.R;
import com.telvilia.mobile.design.internal.Utils;
import com.telvilia.mobile.foundation.util.CollectionUtil;

import java.util.List;

public class CustomFilterAdapter extends RecyclerView.Adapter<CustomFilterAdapter.ViewHolder> {
    /**
     * Raw list whose elements are cast to FilterGroup when bound; getItemCount treats null as
     * empty.
     */
    private List filterGroups;
    /**
     * Adapter position of the most recently bound group with a selection; reset to 0 whenever the
     * list is replaced.
     */
    private int selectedPosition;
    private View.OnClickListener clickListener;

    class ViewHolder extends RecyclerView.ViewHolder {
        private TextView unitText = null;

        ViewHolder(View itemView) {
            super(itemView);
            unitText = itemView.findViewById(R.id.custom_filter_unit);
            unitText.setSingleLine(true);
            Utils.resetLevelListBackground(unitText);
        }

        static TextView getUnitText(ViewHolder holder) {
            return holder.unitText;
        }
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, int position) {
        final FilterGroup item = (FilterGroup) filterGroups.get(position);
        final List selectedFilters = FilterUtils.getSelectedFilters2(item, true);
        final int selectedCount = CollectionUtil.size(selectedFilters);

        // A group with at least one selected filter is drawn selected and labeled with those
        // filters' joined titles instead of its own title.
        if (selectedCount > 0) {
            selectedPosition = holder.getAdapterPosition();
            holder.itemView.setSelected(true);
            ViewHolder.getUnitText(holder).setText(FilterUtils.joinSelectedTitles(selectedFilters));
        } else {
            holder.itemView.setSelected(false);
            ViewHolder.getUnitText(holder).setText(item.getTitle());
        }

        ClickHookDispatcher.setOnClickListener(holder.itemView, v -> handleItemClick(holder, item, v));
    }

    private void handleItemClick(ViewHolder holder, FilterGroup item, View v) {
        // Ignores clicks while the holder has no adapter position or no listener has been set.
        if (holder.getAdapterPosition() == RecyclerView.NO_POSITION || clickListener == null) {
            return;
        }
        // The tag carries the group to the listener, which reads it back from the clicked view.
        v.setTag(item);
        clickListener.onClick(v);
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull final ViewGroup parent, final int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_custom_filter, parent, false);
        return new ViewHolder(view);
    }

    public void setFilterGroups(List filterGroups) {
        selectedPosition = 0;
        this.filterGroups = filterGroups;
    }

    public void setItemClickListener(View.OnClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public int getItemCount() {
        return CollectionUtil.isNotEmpty(filterGroups) ? CollectionUtil.size(filterGroups) : 0;
    }
}
