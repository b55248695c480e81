/*
 * Feeds a RecyclerView with one image option cell per attribute value of an SdpAttributeVO.
 * setData stores the attribute and a map of vendor items, and getItemCount and onBindViewHolder
 * read them. Each bind looks up the vendor item for its value and hands it to the cell. A click on
 * a cell that is not already selected reaches the listener as the clicked position.
 */
package com.telvilia.mobile.domain.sdp.interstellar.view;

import android.annotation.SuppressLint;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.telvilia.mobile.domain.sdp.common.model.dto.SdpAttributeDetailVO;
import com.telvilia.mobile.domain.sdp.common.model.dto.SdpAttributeVO;
import com.telvilia.mobile.domain.sdp.common.model.dto.SdpVendorItemVO;
import com.telvilia.mobile.domain.sdp.common.model.enums.OptionViewType;
import com.telvilia.mobile.foundation.util.CollectionUtil;

import java.util.Map;

public class ImageOptionAdapter extends RecyclerView.Adapter<ImageOptionAdapter.ImageOptionViewHolder> {
    @Nullable
    private SdpAttributeVO attributeInfo;
    @Nullable
    private Map<String, SdpVendorItemVO> vendorItemMap;
    @Nullable
    private ImageOptionAdapter.OnItemClickListener itemClickListener;
    /**
     * Flagged as dummy in the constructor, so findVendorItem keys its lookups by the bound value's
     * id alone.
     */
    @NonNull
    private final SdpAttributeDetailVO dummyDetail = new SdpAttributeDetailVO();

    public ImageOptionAdapter() {
        super();
        dummyDetail.setDummy(true);
    }

    @SuppressLint("RecyclerView")
    @Override
    public void onBindViewHolder(@Nullable final ImageOptionViewHolder viewHolder, int position) {
        // Without attribute data the cell is left untouched, so setData must have run first.
        if (viewHolder == null || attributeInfo == null) {
            return;
        }

        SdpAttributeDetailVO sdpAttributeDetailVO = attributeInfo.getAttributes().get(position);

        // A null entry in the attribute list is skipped, leaving whatever the recycled cell showed
        // before.
        if (sdpAttributeDetailVO == null) {
            return;
        }

        viewHolder.optionItemView.getView().setSelected(sdpAttributeDetailVO.isSelected());
        // The listener is replaced on every bind and captures the position passed to this call.
        viewHolder.optionItemView.getView().setOnClickListener(v -> onItemViewClicked(viewHolder, position, v));

        if (vendorItemMap != null) {
            // Passes fixedImageSize true and shouldUpdateNavigator false, so cells are drawn at
            // full opacity and the more label stays hidden; the total is the list size and 4 is
            // the remaining count.
            viewHolder.optionItemView.bindData(findVendorItem(sdpAttributeDetailVO, dummyDetail, attributeInfo, vendorItemMap), sdpAttributeDetailVO, true, false, attributeInfo.getAttributes().size(), 4);
        }
    }

    @NonNull
    @Override
    public ImageOptionViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Sized for 4 columns with a 1.6 width-to-height ratio; the arithmetic is in
        // ImageOptionItemView's constructor.
        ImageOptionItemView itemView = new ImageOptionItemView(parent.getContext(), parent, 4, 1.6f);
        itemView.setOptionViewType(OptionViewType.DEFAULT);
        return new ImageOptionViewHolder(itemView);
    }

    private void onItemViewClicked(@NonNull ImageOptionAdapter.ImageOptionViewHolder viewHolder, int position, View view) {
        AbstractOptionItemView<RelativeLayout> targetOptionItemView = viewHolder.optionItemView;

        // Tapping the already selected cell does nothing, so the listener only hears about a
        // change of selection.
        if (targetOptionItemView.getView().isSelected()) {
            return;
        }

        if (itemClickListener != null) {
            itemClickListener.onItemClick(position);
        }
    }

    static class ImageOptionViewHolder extends RecyclerView.ViewHolder {
        @NonNull
        AbstractOptionItemView optionItemView;

        ImageOptionViewHolder(@NonNull AbstractOptionItemView optionItemView) {
            super(optionItemView.getView());
            this.optionItemView = optionItemView;
        }
    }

    public void setOnItemClickListener(@Nullable OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    /**
     * Only stores the references and does not notify the adapter, so the caller must trigger a
     * refresh for the list to redraw.
     */
    public void setData(@Nullable SdpAttributeVO attributeInfo, @Nullable Map<String, SdpVendorItemVO> vendorItemMap) {
        this.attributeInfo = attributeInfo;
        this.vendorItemMap = vendorItemMap;
    }

    @Nullable
    private SdpVendorItemVO findVendorItem(
            @NonNull SdpAttributeDetailVO sdpAttributeDetailVO,
            @Nullable SdpAttributeDetailVO selectedDummyAttributeDetailVO,
            @NonNull SdpAttributeVO sdpAttributeVO,
            @Nullable Map<String, SdpVendorItemVO> vendorItemMap) {
        // Returns null when the vendor map is null or empty.
        if (selectedDummyAttributeDetailVO == null || CollectionUtil.isEmpty(vendorItemMap)) {
            return null;
        }

        // For a dummy detail the key is the value id alone, e.g. "12". Otherwise two value ids are
        // joined with a colon, with this attribute's id first when it is the first attribute, e.g.
        // "12:34".
        if (selectedDummyAttributeDetailVO.isDummy()) {
            String vendorItemKey = sdpAttributeDetailVO.getValueId();

            if (vendorItemMap.get(vendorItemKey) != null) {
                return vendorItemMap.get(vendorItemKey);
            }
        } else {
            String vendorItemKey;
            if (sdpAttributeVO.isFirst()) {
                vendorItemKey = sdpAttributeDetailVO.getValueId() + ":" + selectedDummyAttributeDetailVO.getValueId();
            } else {
                vendorItemKey = selectedDummyAttributeDetailVO.getValueId() + ":" + sdpAttributeDetailVO.getValueId();
            }

            if (vendorItemMap.get(vendorItemKey) != null) {
                return vendorItemMap.get(vendorItemKey);
            }
        }

        return null;
    }

    @Override
    public int getItemCount() {
        // Zero until setData provides an attribute; after that, one cell per entry of its
        // attribute list.
        if (attributeInfo == null) {
            return 0;
        }

        return attributeInfo.getAttributes().size();
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }
}
