/*
 * Feeds a RecyclerView with the values of the attribute opposite to a parent detail in an
 * AttributeModel: setModel takes the second attribute's values when the parent is the first, and
 * the first attribute's values otherwise. Each row looks up its vendor item in the model to show
 * the price, image, unavailable text or restock state. Taps go through selectItem, which moves the
 * selection in both the details and the views and reports it to OnItemClickedListener. Restock
 * taps and the first sighting of each restockable row are reported there too. Until setModel is
 * called, the list is empty.
 */
package com.telvilia.mobile.domain.sdp.interstellar.widget;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.telvilia.mobile.domain.sdp.R;
import com.telvilia.mobile.domain.sdp.common.model.dto.SdpAttributeDetailVO;
import com.telvilia.mobile.domain.sdp.common.model.dto.SdpVendorItemVO;
import com.telvilia.mobile.domain.sdp.common.model.enums.OptionDisplayType;
import com.telvilia.mobile.domain.sdp.interstellar.model.AttributeModel;
import com.telvilia.mobile.domain.sdp.interstellar.model.attribute.AttributeModelFactory;
import com.telvilia.mobile.domain.sdp.interstellar.view.DeliveryDateOptionItemView;
import com.telvilia.mobile.domain.sdp.interstellar.view.EmptyItemView;
import com.telvilia.mobile.domain.sdp.interstellar.view.OptionItemViewInterface;
import com.telvilia.mobile.domain.sdp.interstellar.view.SdpOptionItemView;
import com.telvilia.mobile.foundation.util.StringUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

public class SdpOptionListAdapter extends RecyclerView.Adapter<SdpOptionListAdapter.VH> {

    @NonNull
    private final LinearLayoutManager layoutManager;
    /**
     * Starts as a dummy model so that methods can be called before setModel.
     */
    @NonNull
    private AttributeModel attributeModel = AttributeModelFactory.createDummyAttributeModel();
    @NonNull
    private List<SdpAttributeDetailVO> attributeDetails = new ArrayList<>();
    @Nullable
    private OnItemClickedListener itemClickedListener;

    private boolean showImages;
    @Nullable
    private SdpAttributeDetailVO selectedDetail;
    /**
     * The holder last bound to, or tapped on, the selected detail; it may since have been recycled
     * for another row.
     */
    @Nullable
    private VH selectedHolder;

    /**
     * The same for every row: 0 builds an SdpOptionItemView and 1 builds a
     * DeliveryDateOptionItemView.
     */
    private int viewType = 0;
    @Nullable
    private SdpAttributeDetailVO parentDetail;
    /**
     * Vendor item ids already reported through onRestockItemShown, so each id is reported at most
     * once per adapter.
     */
    @NonNull
    private final List<Long> restockNotifiedIds = new ArrayList<>();

    public SdpOptionListAdapter(@NonNull LinearLayoutManager layoutManager) {
        this.layoutManager = layoutManager;
    }

    /**
     * The previous holder's view is deselected only if it still sits at the previous detail's
     * index and inside the visible range, because a recycled holder may be showing another row;
     * offscreen rows pick up the model flag when they are rebound. The model and the listener
     * always receive the new detail.
     */
    private void selectItem(@NonNull VH holder, @NonNull SdpAttributeDetailVO detail) {
        detail.setSelected(true);
        holder.optionItemView.setSelected(true);

        // Tapping the value that is already selected skips the deselect step but still reports the
        // selection again.
        if (selectedDetail != null && !detail.getValueId().equals(selectedDetail.getValueId())) {
            selectedDetail.setSelected(false);

            try {
                if (selectedHolder != null && selectedHolder != holder) {
                    int position = selectedHolder.getAdapterPosition();
                    int selectedIndex = attributeDetails.indexOf(selectedDetail);
                    if (position == selectedIndex
                            && position >= layoutManager.findFirstVisibleItemPosition()
                            && position <= layoutManager.findLastVisibleItemPosition()) {
                        selectedHolder.itemView.setSelected(false);
                    }
                }
            } catch (Exception e) {
            }
        }

        selectedDetail = detail;
        selectedHolder = holder;

        attributeModel.setSelectedAttribute(selectedDetail);

        if (itemClickedListener != null) {
            itemClickedListener.onAttributeDetailSelected(selectedDetail);
        }
    }

    private void notifyVendorItemClicked(@Nullable SdpVendorItemVO vendorItemVO) {
        if (itemClickedListener != null) {
            itemClickedListener.onRestockClicked(vendorItemVO);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull VH holder, int position) {
        // Holders are reused, so the previous row's content is cleared first.
        holder.optionItemView.reset();

        final SdpAttributeDetailVO detail = attributeDetails.get(position);
        if (detail == null) {
            return;
        }

        if (detail.isSelected()) {
            // Keeps selectedHolder pointing at whichever holder currently shows the selected
            // detail.
            selectedHolder = holder;
        }

        // Listeners are set before the vendor lookup, so the row still reacts to taps when the
        // method returns early below.
        holder.optionItemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(@NonNull View v) {
                selectItem(holder, detail);
            }
        });

        holder.restockButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(@NonNull View v) {
                // Guards on the live adapter position, but the lookup below uses the detail
                // captured at bind time.
                int adapterPosition = holder.getAdapterPosition();
                if (adapterPosition < 0 || adapterPosition >= attributeDetails.size()
                        || attributeDetails.get(adapterPosition) == null
                        || !StringUtil.isNotEmpty(attributeDetails.get(adapterPosition).getValueId())) {
                    return;
                }
                SdpVendorItemVO vendorItemVO = attributeModel.getOptionByAttrDetail(detail);
                if (vendorItemVO == null) {
                    return;
                }
                notifyVendorItemClicked(vendorItemVO);
            }
        });

        String imageUrl = null;
        // No vendor lookup happens without a parent detail; the row then keeps only its reset
        // state and shows no price.
        SdpVendorItemVO vendorItem = parentDetail != null ? attributeModel.getOptionByAttrDetail(detail) : null;

        if (vendorItem == null) {
            return;
        }

        if (showImages) {
            imageUrl = vendorItem.getOptionImageUrl();
        }

        if (vendorItem.isInvalidOption()) {
            // The message is the parent's name, a space, then the model's unavailable text; with a
            // parent named "Red" it begins "Red ".
            StringBuilder sb = new StringBuilder();

            if (parentDetail != null) {
                sb.append(parentDetail.getName())
                        .append(" ");
            }

            sb.append(attributeModel.getOptionUnavailableMsg());
            holder.optionItemView.bindAttributeDetail(detail, sb.toString(),
                    attributeModel.getUnavailableHint(detail), imageUrl, false);
        } else if (vendorItem.isLoading()) {
            holder.optionItemView.showValue(detail, imageUrl);
        } else {
            holder.optionItemView.bindVendorItem(detail, vendorItem, imageUrl);
            // The id is recorded only when a listener exists, so with no listener a later bind can
            // still report it.
            if (vendorItem.getOosRestock() == 2
                    && !restockNotifiedIds.contains(vendorItem.getVendorItemId())) {
                if (itemClickedListener != null) {
                    itemClickedListener.onRestockItemShown();
                    restockNotifiedIds.add(vendorItem.getVendorItemId());
                }
            }
        }

        // Reached for invalid, loading and normal items alike.
        holder.optionItemView.showPrice(vendorItem.getOptionListPrice(), vendorItem.isSoldOut());
    }

    @NonNull
    @Override
    public VH onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return viewType == 0 ? new VH(new SdpOptionItemView(parent.getContext())) :
                new VH(new DeliveryDateOptionItemView(parent.getContext()));
    }

    public void setOnItemClickedListener(@Nullable OnItemClickedListener listener) {
        itemClickedListener = listener;
    }

    /**
     * Must be called before any rows show content; it ends with a full rebind.
     */
    public void setModel(@NonNull AttributeModel attributeModel, @NonNull SdpAttributeDetailVO attributeDetail) {
        this.parentDetail = attributeDetail;
        this.attributeModel = attributeModel;

        // The selected detail and the view type come from the same attribute as the list.
        if (attributeDetail.isFirst()) {
            this.attributeDetails = attributeModel.getSecondAttribute().getAttributes();

            this.showImages = attributeModel.getSecondAttribute().getDisplayType() == OptionDisplayType.IMAGE;
            this.selectedDetail = attributeModel.getSecondDetail();
            this.viewType = attributeModel.getSecondAttribute().isDeliveryType() ? 1 : 0;
        } else {
            this.attributeDetails = attributeModel.getFirstAttribute().getAttributes();
            this.showImages = attributeModel.getFirstAttribute().getDisplayType() == OptionDisplayType.IMAGE;
            this.selectedDetail = attributeModel.getFirstDetail();
            this.viewType = attributeModel.getFirstAttribute().isDeliveryType() ? 1 : 0;
        }
        notifyDataSetChanged();
    }

    /**
     * Marks matching vendor items with state 1, which no longer equals the value 2 checked in
     * onBindViewHolder, and then rebinds every row.
     */
    public void updateRestockStatus(@NonNull Set<Long> restockedVendorItemIds) {

        if (attributeModel.getVendorItemMap().size() == 0) {
            return;
        }

        for (SdpVendorItemVO vendorItem : attributeModel.getVendorItemMap().values()) {
            if (restockedVendorItemIds.contains(vendorItem.getVendorItemId())) {
                vendorItem.setOosRestock(1);
            }
        }
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return attributeDetails.size();
    }

    @Override
    public int getItemViewType(int position) {
        return viewType;
    }

    public interface OnItemClickedListener {
        void onAttributeDetailSelected(@NonNull SdpAttributeDetailVO attributeDetail);
        void onRestockClicked(@Nullable SdpVendorItemVO vendorItem);
        void onRestockItemShown();
    }

    static class VH extends RecyclerView.ViewHolder {
        @NonNull
        OptionItemViewInterface optionItemView;
        @NonNull
        TextView restockButton;

        VH(@NonNull View itemView) {
            super(itemView);
            // Falls back to EmptyItemView so callers never need a null check on optionItemView.
            if (itemView instanceof OptionItemViewInterface) {
                optionItemView = (OptionItemViewInterface) itemView;
            } else {
                optionItemView = new EmptyItemView();
            }
            restockButton = itemView.findViewById(R.id.button_restock);
        }
    }
}
