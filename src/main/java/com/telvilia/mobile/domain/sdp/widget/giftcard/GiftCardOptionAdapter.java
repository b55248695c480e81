/*
 * Feeds gift card options to a RecyclerView. The display type given at construction picks, for
 * every row, either a text or an image option view. setAttributeList supplies the options. Each
 * bind fills the row, copies the option's selected flag onto the view and forwards clicks, with
 * the row position and display type, to the registered listener.
 */
package com.telvilia.mobile.domain.sdp.widget.giftcard;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.telvilia.mobile.domain.sdp.common.model.dto.BrandAttributeListEntity;
import com.telvilia.mobile.domain.sdp.common.model.dto.BrandOptionAttributeVO;
import com.telvilia.mobile.domain.sdp.common.model.enums.OptionDisplayType;

public class GiftCardOptionAdapter extends RecyclerView.Adapter<GiftCardOptionAdapter.GiftCardOptionViewHolder> {
    private OptionDisplayType displayType;
    private BrandAttributeListEntity attributeList;
    private OnItemClickListener itemClickListener;

    class GiftCardOptionViewHolder extends RecyclerView.ViewHolder {
        AbstractGiftCardOptionView optionView;

        GiftCardOptionViewHolder(@NonNull AbstractGiftCardOptionView optionView) {
            super(optionView.getItemView());
            this.optionView = optionView;
        }
    }

    public GiftCardOptionAdapter(@Nullable OptionDisplayType displayType) {
        this.displayType = displayType;
    }

    public void setAttributeList(@Nullable BrandAttributeListEntity attributeList) {
        // Only stores the reference; no notify call is made here.
        this.attributeList = attributeList;
    }

    public void setOnItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    @NonNull
    @Override
    public GiftCardOptionViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        AbstractGiftCardOptionView optionView;
        // Any type other than TEXT, including null, gets the image view.
        if (displayType == OptionDisplayType.TEXT) {
            optionView = new GiftCardTextOptionView(parent.getContext(), parent);
        } else {
            optionView = new GiftCardImageOptionView(parent.getContext(), parent);
        }
        return new GiftCardOptionViewHolder(optionView);
    }

    @Override
    public void onBindViewHolder(@Nullable final GiftCardOptionViewHolder holder, final int position) {
        // Without a list there is nothing to show; getItemCount also reports zero then.
        if (holder == null || attributeList == null) {
            return;
        }

        final BrandOptionAttributeVO option = attributeList.getAttributeList().get(position);
        // Null entries are skipped, leaving the row showing what it was last bound with.
        if (option == null) {
            return;
        }
        holder.optionView.bindOption(option);
        // The selection state comes only from the data; clicks do not change it here.
        holder.optionView.getItemView().setSelected(option.isSelected());
        // A new listener replaces the previous one on each bind; it reports the position given to
        // this bind call.
        holder.optionView.getItemView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemClickListener != null) {
                    itemClickListener.onItemClick(position, displayType);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return attributeList == null ? 0 : attributeList.getAttributeList().size();
    }

    public interface OnItemClickListener {
        void onItemClick(int position, OptionDisplayType displayType);
    }
}
