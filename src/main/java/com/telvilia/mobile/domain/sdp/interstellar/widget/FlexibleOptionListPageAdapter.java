/*
 * Feeds one attribute's detail values into a RecyclerView page of option cells and tracks which
 * one is selected. updateAttribute supplies the FlexibleAttributeModel and the attribute index,
 * and that attribute's details become the rows. onBindViewHolder looks up each detail's vendor
 * item in the model and picks the unavailable, loading or normal look from it. Taps go through
 * selectItem, which flips the selected flags on the detail objects, updates the model and tells
 * OnItemClickedListener; restock taps and restock prompts go to the same listener.
 * markRestockAvailable rewrites vendor items in the model and rebinds every row.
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
import com.telvilia.mobile.domain.sdp.common.model.dto.SdpAttributeVO;
import com.telvilia.mobile.domain.sdp.common.model.dto.SdpVendorItemVO;
import com.telvilia.mobile.domain.sdp.common.model.enums.OptionDisplayType;
import com.telvilia.mobile.domain.sdp.interstellar.model.FlexibleAttributeModel;
import com.telvilia.mobile.domain.sdp.interstellar.model.attribute.AttributeModelFactory;
import com.telvilia.mobile.domain.sdp.interstellar.view.EmptyItemView;
import com.telvilia.mobile.domain.sdp.interstellar.view.OptionItemViewInterface;
import com.telvilia.mobile.domain.sdp.interstellar.view.SdpOptionItemView;
import com.telvilia.mobile.foundation.util.StringUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

public class FlexibleOptionListPageAdapter extends RecyclerView.Adapter<FlexibleOptionListPageAdapter.VH> {
    public interface OnItemClickedListener {
        void onAttributeSelected(@NonNull SdpAttributeDetailVO detail);

        void onRestockRequested(@Nullable SdpVendorItemVO vo);

        void onRestockNeeded();
    }

    /**
     * If the item view implements OptionItemViewInterface, optionView is that view; otherwise it
     * is a detached EmptyItemView, so bind code can call optionView without a type check.
     * restockButton is looked up by id inside the item view.
     */
    static class VH extends RecyclerView.ViewHolder {
        @NonNull
        OptionItemViewInterface optionView;
        @NonNull
        TextView restockButton;

        VH(@NonNull View itemView) {
            super(itemView);
            if (itemView instanceof OptionItemViewInterface) {
                optionView = (OptionItemViewInterface) itemView;
            } else {
                optionView = new EmptyItemView();
            }
            restockButton = itemView.findViewById(R.id.button_restock);
        }
    }

    private boolean imageDisplay;
    @NonNull
    private FlexibleAttributeModel attributeModel = AttributeModelFactory.createDummyAttributeModel();
    @NonNull
    private List<SdpAttributeDetailVO> details = new ArrayList<>();
    @NonNull
    private final LinearLayoutManager layoutManager;
    @Nullable
    private OnItemClickedListener itemClickListener;
    /**
     * Vendor item ids for which onRestockNeeded has already fired. Entries are only ever added, so
     * each id prompts at most once for this adapter's lifetime.
     */
    @NonNull
    private final List<Long> restockNotified = new ArrayList<>();

    /**
     * 이 페이지가 표시하는 attribute의 index
     */
    private int selectedIndex = -1;
    /**
     * Detail currently marked selected. updateAttribute seeds it from the model's current detail
     * for the attribute's type id, and selectItem replaces it.
     */
    @Nullable
    private SdpAttributeDetailVO selectedDetail;
    /**
     * Holder last bound to or tapped on the selected detail. It may since have been recycled to
     * another position, which is why selectItem checks its position before clearing it.
     */
    @Nullable
    private VH selectedHolder;

    /**
     * layoutManager is read only to find the visible range when the old selection is cleared.
     */
    public FlexibleOptionListPageAdapter(@NonNull LinearLayoutManager layoutManager) {
        this.layoutManager = layoutManager;
    }

    private void onItemClicked(VH holder, SdpAttributeDetailVO detail, View v) {
        selectItem(holder, detail);
    }

    /**
     * Ignores the tap when the holder has no valid adapter position or the row at that position
     * has no value id. Otherwise it asks the listener to restock the vendor item that the model
     * maps to the detail bound to this holder.
     */
    private void onRestockClicked(VH holder, SdpAttributeDetailVO detail, View v) {
        int position = holder.getAdapterPosition();
        if (position < 0 || position >= details.size() || details.get(position) == null || !StringUtil.isNotEmpty(details.get(position).getValueId())) {
            return;
        }
        requestRestock(attributeModel.getOptionByAttrDetail(detail));
    }

    /**
     * 선택 아이템 변경후 View update
     */
    private void selectItem(@NonNull final VH vh, @NonNull SdpAttributeDetailVO detail) {
        // The new detail and its view are marked first. The old one is cleared only when its value
        // id differs, so tapping the already-selected value keeps it selected and just notifies
        // the listener again.
        detail.setSelected(true);
        vh.optionView.setSelected(true);

        // 기존에 선택된 셀을 취소하고, 변경된 셀을 UI에 반영한다.
        if (selectedDetail != null && !detail.getValueId().equals(selectedDetail.getValueId())) {
            selectedDetail.setSelected(false);
            if (selectedHolder != null && selectedHolder != vh) {
                try {
                    // The old cell is cleared only when its holder still sits at the old detail's
                    // index and that index is inside the visible range. Example: old detail at
                    // index 3, visible range 2..6, holder position 3, so the cell is cleared; if
                    // the holder was recycled to position 8 it is left alone. Any exception here
                    // is swallowed so the new selection still completes.
                    int pos = selectedHolder.getAdapterPosition();
                    // 사용자가 동기화 안되게 스크롤링으로 선택한 경우에 엉뚱한 view를 리셋하는 경우 있음
                    if (pos == details.indexOf(selectedDetail) && pos >= layoutManager.findFirstVisibleItemPosition() && pos <= layoutManager.findLastVisibleItemPosition()) {
                        selectedHolder.itemView.setSelected(false);
                    }
                } catch (Exception ignored) {
                }
            }
        }
        // Stored after the reset above, so the comparison used the previous selection. The model
        // is updated before the listener is called, so the listener sees the new choice.
        selectedDetail = detail;
        selectedHolder = vh;
        attributeModel.setSelectedAttribute(detail);

        if (itemClickListener != null) itemClickListener.onAttributeSelected(detail);
    }

    private void requestRestock(@Nullable SdpVendorItemVO vo) {
        if (itemClickListener != null) itemClickListener.onRestockRequested(vo);
    }

    @Override
    public void onBindViewHolder(@NonNull final VH holder, int position) {
        // Reset comes first because holders are recycled. If the detail at this position is null,
        // the row stays reset and gets no click handlers.
        holder.optionView.reset();

        final SdpAttributeDetailVO detail = details.get(position);
        if (detail == null) return;

        // Keeps selectedHolder pointing at whichever holder now shows the selected detail after
        // scrolling or rebinding.
        if (detail.isSelected()) {
            selectedHolder = holder;
        }

        holder.optionView.setOnClickListener(v -> onItemClicked(holder, detail, v));

        holder.restockButton.setOnClickListener(v -> onRestockClicked(holder, detail, v));

        // 디테일에 해당되는 아이템을 받아 온다.
        SdpVendorItemVO vo = attributeModel.getOptionByAttrDetail(detail);

        String imageUrl = null;
        // Only attributes with the IMAGE display type pass an image URL to the cell; all others
        // pass null.
        if (imageDisplay) {
            imageUrl = vo.getOptionImageUrl();
        }

        // 아이템을 사용할 수 없으면 사용할 수 없다고 표시하고, Loading 중이면 값만 표시한다.
        if (vo.isInvalidOption()) {
            // The unavailable title is getOtherSelectedAttrDetailDisplayNames for this page's
            // selectedIndex, then a space, then the model's unavailable message.
            String title = attributeModel.getOtherSelectedAttrDetailDisplayNames(selectedIndex) + " " + attributeModel.getOptionUnavailableMsg();
            holder.optionView.bindAttributeDetail(detail, title, attributeModel.getUnavailableHint(detail), imageUrl, true);
        } else if (vo.isLoading()) {
            holder.optionView.showValue(detail, imageUrl);
        } else {
            holder.optionView.bindVendorItem(detail, vo, imageUrl);
            // A vendor item whose getOosRestock is 2 fires onRestockNeeded once per vendor item
            // id, and only while a listener is set. markRestockAvailable sets matching items to 1,
            // which this check does not match.
            if (vo.getOosRestock() == 2 && !restockNotified.contains(vo.getVendorItemId()) && itemClickListener != null) {
                itemClickListener.onRestockNeeded();
                restockNotified.add(vo.getVendorItemId());
            }
        }
    }

    @NonNull
    @Override
    public VH onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View optionView = new SdpOptionItemView(parent.getContext());
        return new VH(optionView);
    }

    public void setOnItemClickedListener(@Nullable OnItemClickedListener listener) {
        itemClickListener = listener;
    }

    /**
     * If the index has no attribute, the model and index still change, but details, imageDisplay
     * and selectedDetail keep their old values. notifyDataSetChanged rebinds every row either way.
     */
    public void updateAttribute(@NonNull FlexibleAttributeModel attrList, int selectedIndex) {
        this.selectedIndex = selectedIndex;

        this.attributeModel = attrList;
        SdpAttributeVO target = attrList.getAttributeByIndex(selectedIndex);
        if (target != null) {
            details = target.getAttributes();
            imageDisplay = target.getDisplayType() == OptionDisplayType.IMAGE;
            selectedDetail = attributeModel.getCurrentDetailByTypeId(target.getTypeId());
        }

        notifyDataSetChanged();
    }

    /**
     * Sets getOosRestock to 1 on every vendor item in the model whose id is in providedIDs, then
     * rebinds all rows. An empty vendor map returns before any rebind.
     */
    public void markRestockAvailable(@NonNull Set<Long> providedIDs) {
        if (attributeModel.getVendorItemMap().size() == 0) return;

        for (SdpVendorItemVO vo : attributeModel.getVendorItemMap().values()) {
            if (providedIDs.contains(vo.getVendorItemId())) {
                vo.setOosRestock(1);
            }
        }

        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return details.size();
    }
}
