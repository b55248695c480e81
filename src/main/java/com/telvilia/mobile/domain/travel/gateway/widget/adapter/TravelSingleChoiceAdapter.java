/*
 * Renders a list of strings as single-choice rows. The row at selectedPosition gets the selected
 * color and a visible check icon; every other row gets the default color and no icon. A row click
 * is only reported to the listener. The highlight moves only when the owner calls
 * setSelectedPosition, which rebinds every row.
 */
package com.telvilia.mobile.domain.travel.gateway.widget.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.telvilia.mobile.common.clickhook.ClickHookDispatcher;
import com.telvilia.mobile.domain.travel.R;

import java.util.List;

public class TravelSingleChoiceAdapter extends RecyclerView.Adapter<TravelSingleChoiceAdapter.ViewHolder> {
    /**
     * Index into items of the highlighted row. A value outside 0..size-1, such as -1, highlights
     * no row.
     */
    private int selectedPosition;
    private final OnItemClickListener onItemClickListener;
    private final List items;
    private final int selectedColor;
    private final int defaultColor;

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final TextView nameView;
        final ImageView checkedIconView;

        ViewHolder(View view) {
            super(view);
            this.nameView = (TextView) view.findViewById(R.id.name_view);
            this.checkedIconView = (ImageView) view.findViewById(R.id.checked_icon_view);
        }
    }

    /**
     * The list is kept by reference, so later changes to it show up on the next rebind or count
     * query.
     */
    public TravelSingleChoiceAdapter(Context context, List list, int i, OnItemClickListener onItemClickListener) {
        this.items = list;
        this.selectedPosition = i;
        this.onItemClickListener = onItemClickListener;
        // Both colors are resolved once from the context here, so binding does no resource
        // lookups.
        this.selectedColor = ContextCompat.getColor(context, R.color.rds_blue_600);
        this.defaultColor = ContextCompat.getColor(context, R.color.rds_bluegray_900);
    }

    private void onItemClicked(int i, View view) {
        OnItemClickListener onItemClickListener = this.onItemClickListener;
        if (onItemClickListener != null) {
            onItemClickListener.onItemClick(i);
        }
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, int i) {
        // Each item is cast to String, so the list must hold only strings.
        String str = (String) this.items.get(i);
        boolean z = i == this.selectedPosition;
        viewHolder.nameView.setText(str);
        viewHolder.nameView.setTextColor(z ? this.selectedColor : this.defaultColor);
        // 0 is View.VISIBLE and 8 is View.GONE, so an unselected row leaves no space for the icon.
        viewHolder.checkedIconView.setVisibility(z ? 0 : 8);
        // The lambda captures the position i from bind time. This stays correct because
        // setSelectedPosition rebinds every row.
        ClickHookDispatcher.setOnClickListener(viewHolder.itemView, view -> onItemClicked(i, view));
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return new ViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.travel_single_choice_item_view, viewGroup, false));
    }

    public void setSelectedPosition(int i) {
        this.selectedPosition = i;
        // A full data-set change rebinds both the old and the new selected row. With a highlight
        // at 2 and a call with 5, both rows are redrawn.
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }
}
