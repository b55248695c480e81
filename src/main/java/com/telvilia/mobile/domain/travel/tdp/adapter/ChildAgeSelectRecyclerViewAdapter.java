/*
 * Backs a list of per-child age pickers: each row shows a numbered title and a horizontal picker
 * of ages, and the chosen index is written back into that row's unit as the user scrolls.
 * addChildAge adds rows one at a time, removeLastChildAge drops them from the end, updateChildAges
 * replaces them all, and getChildAges reads the current selections back as strings. addChildAge
 * reads the age data stored by setChildAgeData, so that call should come first.
 */
package com.telvilia.mobile.domain.travel.tdp.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.telvilia.mobile.domain.travel.R;
import com.telvilia.mobile.domain.travel.common.model.dto.ChildAgeData;
import com.telvilia.mobile.domain.travel.tdp.adapter.unit.ChildAgeSelectUnit;
import com.telvilia.mobile.domain.travel.tdp.widget.HorizontalPickerView;
import com.telvilia.mobile.foundation.util.CollectionUtil;

import java.util.ArrayList;
import java.util.List;

public class ChildAgeSelectRecyclerViewAdapter extends RecyclerView.Adapter<ChildAgeSelectRecyclerViewAdapter.ViewHolder> {
    private final Context context;

    private final String titleFormat;
    /**
     * Raw list of ChildAgeSelectUnit entries; bind and the picker callback cast each element back
     * to that type.
     */
    private List items;
    private ChildAgeData childAgeData;

    private ChildAgeSelectRecyclerViewAdapter(Context context) {
        this.context = context;
        this.titleFormat = context.getString(R.string.travel_child_title_format);
        this.items = new ArrayList();
    }

    public static ChildAgeSelectRecyclerViewAdapter create(Context context) {
        return new ChildAgeSelectRecyclerViewAdapter(context);
    }

    public void addChildAge() {
        // The size before adding equals the new row's position. For example, with two rows the new
        // one lands at index 2, which is what notifyItemInserted needs.
        int index = CollectionUtil.size(items);
        items.add(ChildAgeSelectUnit.createDefault(childAgeData, context.getString(R.string.travel_child_age_suffix)));

        notifyItemInserted(index);
    }

    public List getChildAges() {
        return ChildAgeSelectUnit.toIndexStrings(items);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder viewHolder, int position) {
        viewHolder.bind(position);
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int index) {
        return new ViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_child_age_select_view, viewGroup, false));
    }

    @Override
    public int getItemCount() {
        return CollectionUtil.size(items);
    }

    public void removeLastChildAge() {
        // With no rows this does nothing, so extra calls have no effect.
        if (CollectionUtil.isEmpty(items)) {
            return;
        }

        int index = CollectionUtil.size(items) - 1;
        items.remove(index);
        notifyItemRemoved(index);
    }

    public void setChildAgeData(ChildAgeData childAgeData) {
        this.childAgeData = childAgeData;
    }

    /**
     * The age data passed here is used only for these rows and is not stored, so a later
     * addChildAge still uses the value from setChildAgeData.
     */
    public void updateChildAges(List childAges, ChildAgeData childAgeData) {
        items.clear();
        items.addAll(ChildAgeSelectUnit.createFromStrings(childAges, childAgeData, context.getString(R.string.travel_child_age_suffix)));
        notifyDataSetChanged();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView       titleView;
        HorizontalPickerView agePicker;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);

            titleView = itemView.findViewById(R.id.child_title);
            agePicker = itemView.findViewById(R.id.child_age_picker);
        }

        void bind(int index) {
            ChildAgeSelectUnit item = (ChildAgeSelectUnit) items.get(index);
            // Titles count from one: position 0 shows the format filled with 1.
            titleView.setText(String.format(titleFormat, index + 1));

            agePicker.setItems(item.getAges2(), ChildAgeSelectUnit.INVALID);
            agePicker.scrollToItem(item.getSelectedIndex());
            agePicker.setOnItemChangeListener(new HorizontalPickerView.onValueChangeListener() {
                @Override
                public void onItemChange(int selectedValue) {
                    // Reads the holder's position when the value changes rather than the bound
                    // index, because rows shift after removals; hasIndex skips the write when the
                    // holder is detached and the position is NO_POSITION.
                    int index = getAdapterPosition();
                    if (CollectionUtil.hasIndex(items, index)) {
                        ((ChildAgeSelectUnit)items.get(index)).setSelectedIndex(selectedValue);
                    }
                }
            });
        }
    }
}
