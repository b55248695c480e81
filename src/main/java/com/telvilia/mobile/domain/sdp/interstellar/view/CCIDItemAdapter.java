/*
 * Adapter for a horizontal logo list, where each item shows a row of badge images built at bind
 * time and a text label, both from one SdpImagesLabelVO. setItems replaces the list without any
 * notify call, so the owner must trigger a rebind afterwards, as CCIDInfoView does with
 * notifyDataSetChanged. A tap on an item passes the tapped view, not its position, to the optional
 * click listener.
 */
package com.telvilia.mobile.domain.sdp.interstellar.view;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.telvilia.mobile.commonui.widget.WidgetUtil;
import com.telvilia.mobile.domain.sdp.R;
import com.telvilia.mobile.domain.sdp.common.model.dto.SdpImagesLabelVO;
import com.telvilia.mobile.domain.sdp.common.model.dto.SdpResourceVO;
import com.telvilia.mobile.domain.sdp.common.util.SdpImageUtil;
import com.telvilia.mobile.domain.sdp.common.util.SdpTextUtil;
import com.telvilia.mobile.foundation.util.CollectionUtil;

import java.util.List;

public class CCIDItemAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public interface OnCCIDItemClickListener {
        void onItemClick(View v);
    }
    /**
     * Null when no listener was given, and clicks are then dropped.
     */
    @Nullable
    private final OnCCIDItemClickListener clickListener;
    /**
     * Replaced whole by setItems and may be null.
     */
    @Nullable
    private List<SdpImagesLabelVO> items;

    public CCIDItemAdapter(@Nullable OnCCIDItemClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    @NonNull
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View ccidItemLayout = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_sdp_horizontal_ccid_item_view,parent, false);

        return new ItemViewHolder(ccidItemLayout);
    }

    @Override
    public int getItemCount() {
        return CollectionUtil.size(items);
    }

    public void setItems(@Nullable List<SdpImagesLabelVO> items) {
        this.items = items;
    }

    /**
     * Does nothing when the list is empty or the holder is null; otherwise the position indexes
     * straight into items.
     */
    @Override
    public void onBindViewHolder(@Nullable RecyclerView.ViewHolder holder, final int position) {
        if (CollectionUtil.isEmpty(items) || holder == null) {
            return;
        }
        final ItemViewHolder itemViewHolder = (ItemViewHolder) holder;
        final SdpImagesLabelVO detailInfo = items.get(position);

        bindBadges(itemViewHolder, detailInfo);

        SdpTextUtil.setTextAttributes(itemViewHolder.ccidText, detailInfo.getBadgeLabel());
        // The listener is attached to the view with id item_layout, so a tap anywhere in that view
        // counts as a tap on the item.
        itemViewHolder.itemLayout.setOnClickListener(this::notifyItemClick);
    }

    private void notifyItemClick(View v) {
        if (clickListener != null) {
            clickListener.onItemClick(v);
        }
    }

    /**
     * Holders are recycled, so the old logos are removed first; without that, logos from earlier
     * binds would pile up. Each badge gets a new wrap-content ImageView with a 4dp right margin
     * and is loaded undimmed, so two badges produce two image views. An empty badge list hides the
     * logo row instead.
     */
    private void bindBadges(@NonNull ItemViewHolder holder, SdpImagesLabelVO detailInfo) {
        final List<SdpResourceVO> badgeList = detailInfo.getBadges();
        holder.logoLayout.removeAllViews();
        if (CollectionUtil.isEmpty(badgeList)) {
            holder.logoLayout.setVisibility(View.GONE);
        } else {
            for (SdpResourceVO badge : badgeList) {
                final ImageView ccidImageView = new ImageView(holder.itemLayout.getContext());
                final LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                layoutParams.rightMargin = WidgetUtil.dpToPx(4);
                ccidImageView.setLayoutParams(layoutParams);
                SdpImageUtil.loadImage(ccidImageView,
                        badge.getUrl(),
                        badge.getWidth(),
                        badge.getHeight(),
                    false);
                holder.logoLayout.addView(ccidImageView);
            }
            holder.logoLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Looks up the item root, the logo container and the label once, when the holder is created.
     */
    static class ItemViewHolder extends RecyclerView.ViewHolder {
        @NonNull
        private final View itemLayout;
        @NonNull
        private final LinearLayout logoLayout;
        @NonNull
        private final TextView ccidText;

        ItemViewHolder(View itemView) {

            super(itemView);
            itemLayout = itemView.findViewById(R.id.item_layout);
            logoLayout = itemView.findViewById(R.id.layout_image_logo);
            ccidText = itemView.findViewById(R.id.ccid_text);
        }
    }

}
