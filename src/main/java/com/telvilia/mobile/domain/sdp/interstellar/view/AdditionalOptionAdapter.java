/*
 * RecyclerView adapter that shows a list of additional attribute values as text option items and
 * reports taps by position. Each holder wraps a TextOptionItemView whose root view becomes the
 * item view. Binding resets the item, copies the selected flag onto the view and sets its option
 * value. setItems only stores the list and sends no change notification, so the caller must tell
 * the adapter to refresh.
 */
package com.telvilia.mobile.domain.sdp.interstellar.view;

import android.annotation.SuppressLint;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.telvilia.mobile.domain.sdp.common.model.dto.AdditionalAttributeVO;
import com.telvilia.mobile.domain.sdp.common.model.enums.OptionViewType;
import com.telvilia.mobile.foundation.util.CollectionUtil;

import java.util.List;

public class AdditionalOptionAdapter extends RecyclerView.Adapter<AdditionalOptionAdapter.ViewHolder> {

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    @Nullable
    private List<AdditionalAttributeVO> items;

    @Nullable
    private OnItemClickListener listener;

    private void onOptionClicked(ViewHolder viewHolder, int position, View v) {
        // A tap on an item that is already selected is ignored, so the listener hears only about a
        // change of selection.
        if (viewHolder.view.getView().isSelected()) {
            return;
        }

        if (listener != null) {
            listener.onItemClick(position);
        }
    }

    @Override
    @SuppressLint("RecyclerView")
    public void onBindViewHolder(@Nullable ViewHolder holder, int position) {
        // An empty list leaves the holder unbound.
        if (holder == null || CollectionUtil.isEmpty(items)) {
            return;
        }

        AdditionalAttributeVO vo = items.get(position);
        holder.view.reset();
        holder.view.getView().setSelected(vo.getSelected());
        // The position is captured at bind time, which the suppressed RecyclerView lint check
        // would otherwise flag.
        holder.view.getView().setOnClickListener(v -> onOptionClicked(holder, position, v));
        holder.view.setOptionValue(vo.getOptionValue());
    }

    @Override
    @NonNull
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        TextOptionItemView view = new TextOptionItemView(parent.getContext(), parent);
        // Every holder uses the DEFAULT option view type, whatever viewType is passed in.
        view.setOptionViewType(OptionViewType.DEFAULT);
        return new ViewHolder(view);
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return items == null ? 0 : items.size();
    }

    public void setItems(List<AdditionalAttributeVO> items) {
        this.items = items;
    }

    public void setOnItemClickListener(@Nullable OnItemClickListener listener) {
        this.listener = listener;
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @NonNull
        TextOptionItemView view;

        ViewHolder(@NonNull TextOptionItemView v) {
            super(v.getView());
            view = v;
        }
    }
}
