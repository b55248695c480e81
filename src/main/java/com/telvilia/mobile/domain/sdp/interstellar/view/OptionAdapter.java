/*
 * Shows one product attribute's option values as a RecyclerView list, marking each option as
 * enabled, sold out or a collapse placeholder using vendor items keyed by value ids. The owner
 * sets the display type, view type and selectable flag, then calls setData with the selected
 * detail, the attribute and the vendor map, and then notifies the adapter. onCreateViewHolder
 * picks the item view class from displayType. onBindViewHolder checks each option through
 * findVendorItem, isOptionValid and isSoldOutOption, which all build the same key. Clicks on an
 * item go to the OnItemClickListener with the position and the selectable flag.
 */
package com.telvilia.mobile.domain.sdp.interstellar.view;

import android.annotation.SuppressLint;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.telvilia.mobile.domain.sdp.common.model.dto.SdpAttributeDetailVO;
import com.telvilia.mobile.domain.sdp.common.model.dto.SdpAttributeVO;
import com.telvilia.mobile.domain.sdp.common.model.dto.SdpVendorItemVO;
import com.telvilia.mobile.domain.sdp.common.model.enums.OptionDisplayType;
import com.telvilia.mobile.domain.sdp.common.model.enums.OptionViewType;
import com.telvilia.mobile.foundation.util.CollectionUtil;

import java.util.Map;

public class OptionAdapter extends RecyclerView.Adapter<OptionAdapter.OptionViewHolder> {
    @NonNull
    private OptionViewType viewType = OptionViewType.DEFAULT;

    @Nullable
    private OnItemClickListener itemClickListener;

    @NonNull
    private OptionDisplayType displayType = OptionDisplayType.TEXT;
    /**
     * This flag is passed unchanged to every click callback; the adapter does not use it to block
     * clicks.
     */
    private boolean selectable = true;

    @Nullable
    private SdpAttributeDetailVO selectedDetail;
    @Nullable
    private SdpAttributeVO attributeVO;
    @Nullable
    private Map<String, SdpVendorItemVO> vendorItemMap;

    /**
     * When false, getItemCount caps the list, and isCollapsed marks rows whose click expands it.
     * It starts true, so the full list shows by default.
     */
    private boolean expanded = true;

    public interface OnItemClickListener {
        void onItemClick(int position, boolean selectable);
    }

    /**
     * With a dummy selected detail the map is keyed by this option's value id alone. Otherwise the
     * key is two value ids joined by a colon, with this option's id first when
     * attributeVO.isFirst(). For example, option "A" with selection "B" gives "A:B" for the first
     * attribute and "B:A" otherwise. Returns null with no selection, a null or empty map, or no
     * entry for the key.
     */
    @Nullable
    private SdpVendorItemVO findVendorItem(@NonNull SdpAttributeDetailVO detailVO,
                                           @Nullable SdpAttributeDetailVO selectedDetail,
                                           @NonNull SdpAttributeVO attributeVO,
                                           @Nullable Map<String, SdpVendorItemVO> vendorItems) {
        if (selectedDetail == null || CollectionUtil.isEmpty(vendorItems)) {
            return null;
        }

        if (selectedDetail.isDummy()) {
            final String valueId = detailVO.getValueId();
            if (vendorItems.get(valueId) != null) {
                return vendorItems.get(valueId);
            }
        } else {
            final String valueIdKey = attributeVO.isFirst() ? detailVO.getValueId() + ":" + selectedDetail.getValueId() :
                selectedDetail.getValueId() + ":" + detailVO.getValueId();
            if (vendorItems.get(valueIdKey) != null) {
                return vendorItems.get(valueIdKey);
            }
        }

        return null;
    }

    /**
     * Uses the same key as findVendorItem. An option counts as sold out when its vendor item is
     * sold out or flagged isAddToCartForSoldOut. No selection, an empty map or a missing entry
     * gives false, so an unknown option is not shown as sold out.
     */
    private boolean isSoldOutOption(@NonNull SdpAttributeDetailVO detailVO,
                                    @Nullable SdpAttributeDetailVO selectedDetail,
                                    @NonNull SdpAttributeVO attributeVO,
                                    @Nullable Map<String, SdpVendorItemVO> vendorItems) {
        if (selectedDetail == null || CollectionUtil.isEmpty(vendorItems)) {
            return false;
        }

        if (selectedDetail.isDummy()) {
            /**
             * 선택된 옵션이 없을때는 단독 옵션이므로, 옵션이 품절된 것인지 판단한다.
             */
            SdpVendorItemVO vendorItem = vendorItems.get(detailVO.getValueId());
            if (vendorItem != null) {
                return vendorItem.isAddToCartForSoldOut() ||
                    vendorItem.isSoldOut();
            }
        } else {
            final String valueIdKey = attributeVO.isFirst() ? detailVO.getValueId() + ":" + selectedDetail.getValueId() :
                selectedDetail.getValueId() + ":" + detailVO.getValueId();

            SdpVendorItemVO vendorItem = vendorItems.get(valueIdKey);

            return vendorItem != null &&
                (vendorItem.isAddToCartForSoldOut() ||
                vendorItem.isSoldOut());
        }

        return false;
    }

    /**
     * Indexes 3 and 7 are the last rows inside the 4 and 8 row caps that getItemCount applies.
     */
    private boolean isCollapsed(@NonNull OptionViewType viewType, int position) {
        if (attributeVO == null) return false;

        switch (viewType) {
            case DEFAULT:
                if (position == 3 && attributeVO.getAttributes().size() > 4) {
                    return true;
                }
            case GRID:
                return (position == 7 && attributeVO.getAttributes().size() > 8);
            default:
                return false;
        }
    }

    /**
     * 옵션의 선택 유효성 체크
     * @param detailVO 체크할 옵션
     * @return 선택 가능 여부
     */
    private boolean isOptionValid(@NonNull SdpAttributeDetailVO detailVO,
                                  @Nullable SdpAttributeDetailVO selectedDetail,
                                  @NonNull SdpAttributeVO attributeVO,
                                  @Nullable Map<String, SdpVendorItemVO> vendorItems) {
        // Unlike isSoldOutOption, missing data or a key without a vendor item yields false here,
        // so such an option is bound disabled.
        if (selectedDetail == null || CollectionUtil.isEmpty(vendorItems)) return false;

        if (selectedDetail.isDummy()) {
            final String valueId = detailVO.getValueId();
            if (vendorItems.get(valueId) != null) {
                return !vendorItems.get(valueId).isInvalidOption();
            }
        } else {
            final String valueIdKey = attributeVO.isFirst()? detailVO.getValueId() + ":" + selectedDetail.getValueId() :
                selectedDetail.getValueId() + ":" + detailVO.getValueId();

            if (vendorItems.get(valueIdKey) != null) {
                return !vendorItems.get(valueIdKey).isInvalidOption();
            }
        }

        return false;
    }

    /**
     * A collapse placeholder's click lands here; it sets expanded and rebinds everything, so
     * getItemCount returns the full size.
     */
    private void expandList(View view) {
        expanded = true;
        notifyDataSetChanged();
    }

    /**
     * The listener receives the position captured when the row was bound, plus the adapter-wide
     * selectable flag.
     */
    private void dispatchItemClick(int position, View view) {
        if(itemClickListener != null) {
            itemClickListener.onItemClick(position, selectable);
        }
    }

    /**
     * Holds the option item view so binding can call its reset and bindData; the RecyclerView item
     * itself is that object's getView().
     */
    static class OptionViewHolder extends RecyclerView.ViewHolder {
        @NonNull
        AbstractOptionItemView optionView;
        OptionViewHolder(@NonNull AbstractOptionItemView optionView) {
            super(optionView.getView());
            this.optionView = optionView;
        }
    }

    @Override
    @SuppressLint("RecyclerView")
    public void onBindViewHolder(@Nullable OptionViewHolder holder, int position) {
        // Returns without binding when there is no data, leaving the recycled view as it was.
        if(holder == null || attributeVO == null) return;

        SdpAttributeDetailVO detailVO = attributeVO.getAttributes().get(position);
        if(detailVO == null) return;

        boolean optionValid = isOptionValid(detailVO, selectedDetail, attributeVO, vendorItemMap);
        boolean isSoldOutOption = isSoldOutOption(detailVO, selectedDetail, attributeVO, vendorItemMap);
        // Holders are recycled between positions, so state from the previous option is reset
        // before the new one is bound.
        holder.optionView.reset();
        holder.optionView.getView().setSelected(detailVO.isSelected());

        /**
         *  collapse 가능여부 지정
         */
        boolean isCollapsed = false;
        // A collapse placeholder gets the expand click, and its enabled state is not set here. Any
        // other row is enabled only when isOptionValid passed, and its clicks go to the listener.
        if(!expanded && isCollapsed(viewType, position)) {
            isCollapsed = true;
            holder.optionView.getView().setOnClickListener(this::expandList);
        } else {
            holder.optionView.getView().setEnabled(optionValid);
            holder.optionView.getView().setOnClickListener(view -> dispatchItemClick(position, view));
        }

        /**
         *  collapse 가능시 최대 아이템 수 지정
         */
        int collapseCount = viewType.equals(OptionViewType.GRID) ? 8 : 4;

        // Without a vendor map nothing is bound, so the row keeps only the selected and enabled
        // state set above. The flag passed down is false for a sold-out option even when it is
        // valid, since true && !true gives false.
        if(vendorItemMap != null) {
            holder.optionView.bindData(findVendorItem(detailVO, selectedDetail, attributeVO, vendorItemMap),
                detailVO,
                optionValid && !isSoldOutOption,
                isCollapsed,
                attributeVO.getAttributes().size(),
                collapseCount);
        }
    }

    @NonNull
    @Override
    public OptionViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        AbstractOptionItemView optionView;
        switch (displayType) {
            case IMAGE:
                optionView = new ImageOptionItemView(parent.getContext(), parent, 4, 1.6F);
                break;
            case BUNDLE:
                optionView = new BundleOptionView(parent.getContext(), parent);
                break;
            case TEXT:
            default:
                optionView = new TextOptionItemView(parent.getContext(), parent);
        }

        // Each item view takes the adapter's OptionViewType when it is created, so setViewType has
        // to come before the adapter creates holders.
        optionView.setOptionViewType(this.viewType);

        return new OptionViewHolder(optionView);
    }

    void setSelectable(boolean selectable) {
        this.selectable = selectable;
    }

    void setOnItemClickListener(@Nullable OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    void setDisplayType(@NonNull OptionDisplayType displayType) {
        this.displayType = displayType;
    }

    void setViewType(@NonNull OptionViewType viewType) {
        this.viewType = viewType;
    }

    /**
     * Only stores the references; the caller must notify the adapter afterwards, as
     * OptionChildView.bindOptions does.
     */
    void setData(@Nullable SdpAttributeDetailVO selectedDetail,
                 @Nullable SdpAttributeVO attributeVO, @Nullable Map<String, SdpVendorItemVO> vendorItems) {
        this.selectedDetail = selectedDetail;
        this.attributeVO = attributeVO;
        this.vendorItemMap = vendorItems;
    }

    @Override
    public int getItemCount() {
        if(attributeVO == null) return 0;

        // Collapsed caps: a GRID attribute with 10 options shows 8 rows, and a DEFAULT one with 6
        // options shows 4. Lists at or under the cap, and other view types, show every option.
        if(!expanded) {
            switch (viewType) {
                case GRID:
                    if (attributeVO.getAttributes().size() > 8) {
                        return 8;
                    }
                    break;
                case DEFAULT:
                    if (attributeVO.getAttributes().size() > 4) {
                        return 4;
                    }
            }
        }
        return attributeVO.getAttributes().size();
    }
}
