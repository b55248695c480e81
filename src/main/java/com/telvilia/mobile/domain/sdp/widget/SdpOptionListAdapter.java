/*
 * RecyclerView adapter that lists the values of the attribute opposite the current one: the second
 * list when the current attribute is first, otherwise the first list. Each row renders in one of
 * three states. It shows loading while the option map has no entry for its key, unavailable when
 * that option is invalid, and the bound option otherwise. setAttributeModel must run first,
 * because it sets the list, the display type, the selection and the option map; updateOptions is
 * ignored until it has run. Clicks flow through selectItem, which keeps selectedOption and
 * selectedHolder in step, and the listener receives selection, restock-needed and restock-button
 * events.
 */
package com.telvilia.mobile.domain.sdp.widget;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO;
import com.telvilia.mobile.domain.sdp.R;
import com.telvilia.mobile.domain.sdp.common.model.dto.BrandOptionAttributeVO;
import com.telvilia.mobile.domain.sdp.common.model.enums.OptionDisplayType;
import com.telvilia.mobile.domain.sdp.presenter.viewmodel.AttributeModel;
import com.telvilia.mobile.domain.sdp.view.v4.EmptyItemView;
import com.telvilia.mobile.domain.sdp.view.v4.OptionItemViewInterface;
import com.telvilia.mobile.domain.sdp.view.v4.SdpOptionItemViewV4;
import com.telvilia.mobile.domain.sdp.vo.BrandOptionVO;
import com.telvilia.mobile.foundation.util.StringUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class SdpOptionListAdapter extends RecyclerView.Adapter<SdpOptionListAdapter.VH> {
    /**
     * Row source; getItemCount reads its size directly, so every list assigned here must be
     * non-null.
     */
    List<BrandOptionAttributeVO> attributeList = new ArrayList();
    /**
     * True when the listed attribute uses the IMAGE display type; only then does resolveImageUrl
     * return a URL.
     */
    private boolean imageDisplay;
    /**
     * Its key decides whether setAttributeModel rebuilds the adapter state or only refreshes, and
     * whether updateOptions is accepted.
     */
    private BrandOptionAttributeVO currentAttribute;
    /**
     * Attribute object currently marked selected; it is seeded from the model and replaced on
     * every selectItem call.
     */
    private BrandOptionAttributeVO selectedOption;
    /**
     * Holder last known to show the selected row. Because holders are recycled, it may now display
     * a different position.
     */
    private VH selectedHolder;
    private LinearLayoutManager layoutManager;
    /**
     * Attribute key to loaded option. A missing key is what puts a row into the loading state.
     */
    private Map<String, BrandOptionVO> optionMap = new HashMap();
    /**
     * Vendor item IDs already reported through onRestockNeeded; this adapter only ever adds to it.
     */
    private List<String> notifiedVendorItemIds = new ArrayList<>();
    OnItemClickedListener onItemClickedListener;
    AttributeModel attributeModel;
    /**
     * Both layout flags are read only in createItemHolder, so changing them affects only holders
     * created afterwards.
     */
    private boolean compactMode;
    private boolean useV4Layout;

    public VH createItemHolder(ViewGroup parent, int viewType) {

        // The V4 view ignores compactMode; only the older item view takes it.
        return useV4Layout ? new VH(new SdpOptionItemViewV4(parent.getContext())) : new VH(new SdpOptionItemView(parent.getContext(), compactMode));
    }

    public void bindItemHolder(VH holder, final int position) {
        // Holders are recycled, so the previous row's content is cleared before anything else; a
        // null entry therefore leaves a reset row.
        holder.optionView.reset();
        final BrandOptionAttributeVO attribute = attributeList.get(position);
        if(attribute == null) {
            return;
        }

        // Remembered so a later selectItem can clear this row's selected look.
        if(attribute.isSelected()) {
            selectedHolder = holder;
        }

        holder.optionView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectItem(holder, attribute);
            }
        });

        holder.restockButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is re-read at click time because the row may have moved since
                // binding. The range, null-entry and empty-key checks keep the map lookup within
                // the current list.
                int pos = holder.getAdapterPosition();
                if (pos >= 0 && pos < attributeList.size() && attributeList.get(pos) != null && StringUtil.isNotEmpty(attributeList.get(pos).getKey())) {
                    BrandOptionVO option = optionMap.get(attributeList.get(pos).getKey());
                    if (option != null) {
                        notifyOptionClicked(option);
                    }
                }
            }
        });

        // The image URL is resolved before branching, so all three states can show it.
        BrandOptionVO option = optionMap.get(attribute.getKey());
        String imageUrl = resolveImageUrl(attribute, option);
        if (option == null) {
            holder.optionView.showLoading(attribute, attributeModel != null ? attributeModel.loadingAttributeMessage : "", imageUrl);
        } else if (option.isInvalid()) {
            String unavailableText = "";
            List<TextAttributeVO> unavailableMessage = null;
            if(attributeModel != null) {
                // With a current value name of "Red" and an unavailable message of "sold out", the
                // text becomes "Red sold out"; with no current attribute it is just the message.
                unavailableText = (currentAttribute != null ? currentAttribute.getValueName() + " " : "") + attributeModel.unavailableMessage;
                unavailableMessage = attributeModel.getUnavailableMessages(attribute);
            }
            holder.optionView.showUnavailable(attribute, unavailableText, unavailableMessage, imageUrl, compactMode);
        } else {
            holder.optionView.bindBrandOption(attribute, option, imageUrl);

            // report each restockable out-of-stock vendor item only once
            if (option.getOosRestock() == 1 && !notifiedVendorItemIds.contains(option.getVendorItemId())) {
                // The ID is recorded only when a listener exists, so an item bound before a
                // listener is set is still reported on a later bind.
                if(onItemClickedListener != null) {
                    onItemClickedListener.onRestockNeeded();
                    notifiedVendorItemIds.add(option.getVendorItemId());
                }
            }
        }
    }

    /**
     * The layout manager is used only by selectItem, to learn which positions are on screen.
     */
    public SdpOptionListAdapter(LinearLayoutManager layoutManager) {
        this.layoutManager = layoutManager;
    }


    /**
     * On the first call or a changed key, it replaces the list, the display type, the selected
     * attribute and the option map. With the same key, it only rebinds and ignores model and
     * modelOptionMap. currentAttribute must be non-null, since its key is read here.
     */
    public void setAttributeModel(AttributeModel model, BrandOptionAttributeVO currentAttribute, Map<String, BrandOptionVO> modelOptionMap) {
        if (this.currentAttribute == null || !this.currentAttribute.getKey().equals(currentAttribute.getKey())) {
            this.currentAttribute = currentAttribute;
            attributeModel = model;
            if (currentAttribute.isFirst()) {
                attributeList = model.secondAttributeList.getAttributeList();
                imageDisplay = model.secondAttributeList.getDisplayType() == OptionDisplayType.IMAGE;
                selectedOption = model.getSecondSelectedAttribute();
            } else {
                attributeList = model.firstAttributeList.getAttributeList();
                imageDisplay = model.firstAttributeList.getDisplayType() == OptionDisplayType.IMAGE;
                selectedOption = model.getFirstSelectedAttribute();
            }
            // Clearing first keeps options of the previous attribute from leaking into the new
            // list; putAll then copies the caller's entries, so later changes to the caller's map
            // are not seen.
            optionMap.clear();
            optionMap.putAll(modelOptionMap);

            notifyDataSetChanged();
        } else {
            notifyDataSetChanged();
        }
    }

    /**
     * Merges newly loaded options for the same attribute. Entries with matching keys are
     * overwritten and others are kept. Calls for another attribute, or before any
     * setAttributeModel, are dropped.
     */
    public void updateOptions(BrandOptionAttributeVO currentAttribute, Map<String, BrandOptionVO> modelOptionMap) {
        if(this.currentAttribute == null || !this.currentAttribute.getKey().equals(currentAttribute.getKey())) {
            return;
        } else {
            optionMap.putAll(modelOptionMap);

            notifyDataSetChanged();
        }
    }

    /**
     * Fallback order is the option image, then the attribute's default thumbnail, then the model's
     * default image. For example, with no option loaded and an empty thumbnail, the model default
     * is used. It returns null whenever the list is not in image display.
     */
    private String resolveImageUrl(BrandOptionAttributeVO attribute, BrandOptionVO option) {
        if (imageDisplay) {
            String imageUrl = null;
            if(option != null) {
                imageUrl = option.getImageUrl();
            }

            if (StringUtil.isEmpty(imageUrl)) {
                imageUrl = attribute.getDefaultThumbnailImageUrl();
            }

            if (StringUtil.isEmpty(imageUrl) && attributeModel != null) {
                imageUrl = attributeModel.getDefaultAttributeImage();
            }
            return imageUrl;
        }

        return null;
    }

    @Override
    public int getItemCount() {
        return attributeList.size();
    }

    @Override
    public void onBindViewHolder(VH holder, int position) {
        bindItemHolder(holder, position);
    }

    @Override
    public VH onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItemHolder(parent, viewType);
    }

    /**
     * Wraps an item view that does not implement OptionItemViewInterface in an EmptyItemView, so
     * bind calls never need a type or null check on optionView.
     */
    public static class VH extends RecyclerView.ViewHolder{
        OptionItemViewInterface optionView;
        TextView restockButton;

        public VH(View itemView) {
            super(itemView);

            if (itemView instanceof OptionItemViewInterface) {
                this.optionView = (OptionItemViewInterface) itemView;
            } else {
                this.optionView = new EmptyItemView();
            }

            restockButton = (TextView) itemView.findViewById(R.id.button_restock);

        }
    }

    /**
     * Marks the clicked attribute selected. If the previous selection has a different key, the
     * previous model object is unmarked, and the old view's selected state is cleared. The
     * listener then gets the attribute and its option, which is null while the option is still
     * loading.
     */
    public void selectItem(final VH holder, final BrandOptionAttributeVO attribute) {
        attribute.setSelected(true);

        VH oldHolder = null;
        holder.optionView.setSelected(true);
        if(selectedOption != null) {
            if(!attribute.getKey().equals(selectedOption.getKey())) {
                selectedOption.setSelected(false);
                if (selectedHolder != null && selectedHolder != holder) {
                    oldHolder = selectedHolder;
                    // only clear the old view if it is still bound to the previously selected item and on screen
                    try{
                        int selectedIndex = oldHolder.getAdapterPosition();
                        // The old holder is cleared only if it still shows the previously selected
                        // item and lies within the visible range; a recycled holder now showing
                        // another row is left alone. Any exception here is ignored, so the new
                        // selection still proceeds.
                        if(selectedIndex == attributeList.indexOf(selectedOption) &&
                                selectedIndex >= layoutManager.findFirstVisibleItemPosition() &&
                                selectedIndex <= layoutManager.findLastVisibleItemPosition()) {
                            oldHolder.itemView.setSelected(false);
                        }
                    }catch (Exception e){
                    }
                }
            }
        }

        // Updated even when the same item is clicked again, so the current holder becomes the
        // tracked one.
        selectedOption = attribute;
        selectedHolder = holder;
        if (onItemClickedListener != null) {
            onItemClickedListener.onItemSelected(attribute, optionMap.get(attribute.getKey()));
        }
    }

    private void notifyOptionClicked(BrandOptionVO option) {
        if (onItemClickedListener != null) {
            onItemClickedListener.onOptionClicked(option);
        }
    }

    public void setOnItemClickedListener(OnItemClickedListener l) {
        onItemClickedListener = l;
    }

    public void setDisplayFlags(boolean compact, boolean useV4Layout) {
        compactMode = compact;
        this.useV4Layout = useV4Layout;
    }

    /**
     * Sets the restock flag to 0 on each option whose vendor item ID is in ids, then rebinds. The
     * map holds the same option objects the caller supplied, so those objects change too. An empty
     * map returns without a refresh.
     */
    public void clearRestockFlags(Set<String> ids) {
        if (optionMap.size() == 0) {
            return;
        }
        Iterator<BrandOptionVO> iterator = optionMap.values().iterator();
        BrandOptionVO option;
        while (iterator.hasNext()) {
            option = iterator.next();
            if (ids.contains(option.getVendorItemId())) {
                option.setOosRestock(0);
            }
        }
        notifyDataSetChanged();
    }

    /**
     * Callbacks are made only when a listener has been set; every call site checks for null.
     */
    public interface OnItemClickedListener {
        void onItemSelected(BrandOptionAttributeVO attrVO, BrandOptionVO optionVO);

        void onRestockNeeded();

        void onOptionClicked(BrandOptionVO optionVO);

    }
}
