/*
 * Feeds a horizontal picker list of text-value pairs, framed by two copies of a padding item on
 * each side. Adapter positions are therefore offset by two from data positions: toDataPosition
 * undoes that offset, and isValidPosition tells real entries from pads by object identity. Clicks
 * on real entries report the adapter position to the listener, and the nested item decoration
 * draws a short divider to the right of each visible row.
 */
package com.telvilia.mobile.domain.travel.tdp.adapter;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.telvilia.mobile.common.clickhook.ClickHookDispatcher;
import com.telvilia.mobile.domain.travel.R;
import com.telvilia.mobile.domain.travel.common.model.dto.TextValuePair;
import com.telvilia.mobile.foundation.util.CollectionUtil;
import com.telvilia.mobile.foundation.util.ListUtil;

import java.util.ArrayList;
import java.util.List;

public class HorizontalPickerRecyclerViewAdapter extends RecyclerView.Adapter<HorizontalPickerRecyclerViewAdapter.ViewHolder> {
    private OnItemSelectedListener listener;
    private List items;
    /**
     * A sentinel compared by reference, not by equals; setItems stores it before padding, so the
     * pads and the validity check use the same object.
     */
    private TextValuePair paddingItem;

    private HorizontalPickerRecyclerViewAdapter(OnItemSelectedListener listener) {
        this.listener = listener;
    }

    private List addPadding(List list) {
        for (int i = 0; i < 2; ++i) {
            list.add(paddingItem);
        }

        return list;
    }

    public static HorizontalPickerRecyclerViewAdapter create(OnItemSelectedListener listener) {
        return new HorizontalPickerRecyclerViewAdapter(listener);
    }

    public HorizontalPickerItemDecoration createItemDecoration(Context context) {
        return new HorizontalPickerItemDecoration(context);
    }

    /**
     * Removes the two leading pads, so adapter position 2 is data index 0; pad positions give
     * negative or past-the-end indexes.
     */
    public int toDataPosition(int position) {
        return position - 2;
    }

    @Override
    public int getItemCount() {
        return CollectionUtil.size(items);
    }

    public boolean isValidPosition(int position) {
        // A real entry that is the very same object as the padding item would also count as
        // invalid.
        return ListUtil.getOrDefault(items, position, paddingItem) != paddingItem;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder viewHolder, int position) {
        viewHolder.bind(position);
        // A new listener is set on every bind, and it reads the position at click time, so it
        // still reports the right row after inserts or moves.
        ClickHookDispatcher.setOnClickListener(viewHolder.itemView, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final int position = viewHolder.getAdapterPosition();
                if (listener != null && isValidPosition(position)) {
                    // This is the adapter position with pads included; toDataPosition turns it
                    // into a data index.
                    listener.onItemSelected(position);
                }
            }
        });
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        return new ViewHolder(LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.item_horizontal_picker_text_view, viewGroup, false));
    }

    /**
     * The padding item must be stored first, because withPadding reads that field.
     */
    public void setItems(List items, TextValuePair paddingItem) {
        this.paddingItem = paddingItem;
        this.items = withPadding(items);
        notifyDataSetChanged();
    }

    private List withPadding(List list) {
        // For example, [A, B, C] becomes [P, P, A, B, C, P, P], seven rows; an empty list gives
        // just the four pads.
        List padded = addPadding(new ArrayList());
        if (CollectionUtil.isNotEmpty(list)) {
            padded.addAll(list);
        }
        return addPadding(padded);
    }

    public interface OnItemSelectedListener {
        void onItemSelected(int position);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView labelView;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);

            labelView = itemView.findViewById(R.id.label);
        }

        void bind(int index) {
            TextValuePair item = (TextValuePair) items.get(index);
            labelView.setText(item.getText());
        }
    }

    public class HorizontalPickerItemDecoration extends RecyclerView.ItemDecoration {
        private Drawable divider;

        HorizontalPickerItemDecoration(Context context) {
            divider = ContextCompat.getDrawable(context, R.drawable.line_divider_one_dp_with_d6e1ff);
        }

        @Override
        public void onDrawOver(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
            int top = parent.getPaddingTop();
            int bottom = parent.getHeight() - parent.getPaddingBottom();

            // Insets the divider by a quarter of the inner height at each end: a 100 px tall view
            // with no padding gives a line from 25 to 75.
            int padding = (bottom - top) / 4;
            top += padding;
            bottom -= padding;

            int childCount = parent.getChildCount();
            for (int index = 0; index < childCount; ++index) {

                View child = parent.getChildAt(index);
                RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
                // The divider starts just past the child's right margin and is as wide as the
                // drawable's intrinsic width; pad rows get a divider too.
                final int lineLeft = child.getRight() + params.rightMargin;
                final int lineRight = lineLeft + divider.getIntrinsicWidth();

                divider.setBounds(lineLeft, top, lineRight, bottom);
                divider.draw(c);
            }
        }
    }
}
