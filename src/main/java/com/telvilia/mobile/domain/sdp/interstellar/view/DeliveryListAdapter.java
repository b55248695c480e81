/*
 * Feeds a RecyclerView with one DeliveryItemView per delivery entry, plus one optional trailing
 * foot row when footComponent is set. getItemCount, getItemViewType and onCreateViewHolder share
 * the rule that the foot, if present, is the last position and has view type 1; every other
 * position indexes items. On each bind it passes the item, the pre-order entry at the same index
 * (if any), the shared wow benefit, showDetails and deliveryType to the item view. It then
 * forwards the view's callbacks to the registered listeners. The setters only store values, so the
 * caller must notify the adapter before the changes are shown.
 */
package com.telvilia.mobile.domain.sdp.interstellar.view;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.telvilia.mobile.common.dto.HeaderEntryVO;
import com.telvilia.mobile.common.dto.search.LinkUrlVO;
import com.telvilia.mobile.domain.sdp.common.model.dto.SdpDeliveryInfo;
import com.telvilia.mobile.domain.sdp.common.model.dto.SdpPreOrderInfoVO;
import com.telvilia.mobile.domain.sdp.common.model.dto.SdpWowBenefit;
import com.telvilia.mobile.domain.sdp.common.model.enums.SdpDeliveryType;
import com.telvilia.mobile.domain.sdp.common.model.enums.SdpLabelType;
import com.telvilia.mobile.foundation.util.CollectionUtil;

import java.util.List;

/**
 * All state is held in nullable fields set from outside; a null items list simply yields no
 * delivery rows.
 */
public class DeliveryListAdapter extends RecyclerView.Adapter<DeliveryListAdapter.VH> {

    /**
     * 아이템을 눌렀을 때 발생되는 event
     */
    public interface OnDeliveryItemClickedListener {
        void onLabelClicked(int position, SdpLabelType type);

        void onDetailClicked(int position);

        void onHeaderClicked(@NonNull HeaderEntryVO header);

        void onTrackingCodeSelected(@NonNull String trackingCode);

        void onBadgeClicked(int position);

        void onUrlClicked(String trackingUrl);

        void onLinkWithUrlClicked(@NonNull String linkName, @NonNull LinkUrlVO link);

        void onRefreshClicked(int position);

        void onSchemeClicked(@NonNull String scheme);

        void onLinkClicked(@NonNull LinkUrlVO link);

        void onInfoClicked(int position);

        void onToggleChanged(int position, boolean isChecked);
    }

    /**
     * Receives impression events from delivery rows; it is wired up again on every bind of a
     * delivery row.
     */
    public interface OnDeliveryItemImpressionListener {
        void onImpressionStart();
        void onImpressionEnd();
    }

    /**
     * Wraps either a DeliveryItemView or the foot component's view, kept as the plain View it was
     * created with.
     */
    static class VH extends RecyclerView.ViewHolder {
        @NonNull
        View view;

        VH(@NonNull View itemView) {
            super(itemView);
            view = itemView;
        }
    }

    private @Nullable
    List<SdpDeliveryInfo> items;
    /**
     * Matched to items by position only: entry n is used for items entry n, and a shorter list
     * leaves the later rows without pre-order data.
     */
    private @Nullable
    List<SdpPreOrderInfoVO> preOrderInfos;
    private @Nullable
    SdpWowBenefit wowBenefit;
    /**
     * When non-null it adds exactly one extra row at the end of the list, which is bound through
     * its own bindViews instead of a DeliveryItemView.
     */
    private @Nullable
    DeliveryListFootComponent footComponent;

    private @Nullable
    OnDeliveryItemClickedListener clickedListener;
    private @Nullable
    OnDeliveryItemImpressionListener impressionListener;

    private @Nullable
    SdpDeliveryType deliveryType;

    /**
     * Passed unchanged to every delivery row on bind; changing it affects only rows bound after
     * the change.
     */
    private boolean showDetails;

    private boolean hasFootComponent() {
        return footComponent != null;
    }

    /**
     * With 3 items and a foot component, getItemCount is 4 and only position 3 is the foot.
     * Without a foot component this is always false.
     */
    private boolean isFootPosition(int position) {
        return hasFootComponent() && position == getItemCount() - 1;
    }

    /**
     * The cast holds only for delivery rows; the foot holder's view is whatever footComponent
     * supplies, so this must not be called for the foot position.
     */
    private DeliveryItemView getItemView(VH holder) {
        return (DeliveryItemView) holder.view;
    }

    /**
     * Replaces the row's click listener on every bind. Each callback checks clickedListener at
     * click time, so a listener set after binding is still used. Position-based callbacks read
     * getAdapterPosition when the click happens, which follows moves but can be
     * RecyclerView.NO_POSITION (-1) while the holder is detached or a layout is pending.
     */
    private void bindItemClickListeners(@NonNull final VH holder) {
        getItemView(holder).setViewClickedListener(new DeliveryItemView.OnViewClickedListener() {
            @Override
            public void onHeaderEntryClicked(@NonNull HeaderEntryVO header) {
                if (clickedListener != null) {
                    clickedListener.onHeaderClicked(header);
                }
            }

            @Override
            public void onTrackingCodeClicked(@NonNull String trackingCode) {
                if (clickedListener != null) {
                    clickedListener.onTrackingCodeSelected(trackingCode);
                }
            }

            @Override
            public void onTrackEvent(String trackingUrl) {
                if (clickedListener != null) {
                    clickedListener.onUrlClicked(trackingUrl);
                }
            }

            @Override
            public void onBenefitLinkClicked(@NonNull String linkName, @NonNull LinkUrlVO link) {
                if (clickedListener != null) {
                    clickedListener.onLinkWithUrlClicked(linkName, link);
                }
            }

            @Override
            public void onSpanClicked(@NonNull String scheme) {
                if (clickedListener != null) {
                    clickedListener.onSchemeClicked(scheme);
                }
            }

            @Override
            public void onBenefitMoreClicked(@NonNull LinkUrlVO link) {
                if (clickedListener != null) {
                    clickedListener.onLinkClicked(link);
                }
            }

            @Override
            public void onLinkClicked() {
                if (clickedListener != null) {
                    clickedListener.onDetailClicked(holder.getAdapterPosition());
                }
            }

            @Override
            public void onNudgeClicked() {
                if (clickedListener != null) {
                    clickedListener.onRefreshClicked(holder.getAdapterPosition());
                }
            }

            @Override
            public void onRefreshDynamicClicked() {
                if (clickedListener != null) {
                    clickedListener.onBadgeClicked(holder.getAdapterPosition());
                }
            }

            @Override
            public void onInfoIconClicked() {
                if (clickedListener != null) {
                    clickedListener.onInfoClicked(holder.getAdapterPosition());
                }
            }

            @Override
            public void onReturnFeeClicked(SdpLabelType labelType) {
                if (clickedListener != null) {
                    clickedListener.onLabelClicked(holder.getAdapterPosition(), labelType);
                }
            }

            @Override
            public void onArrowToggled(boolean isChecked) {
                if (clickedListener != null) {
                    clickedListener.onToggleChanged(holder.getAdapterPosition(), isChecked);
                }
            }
        });
    }

    @Override
    public void onBindViewHolder(@NonNull VH holder, int position) {
        // The foot check comes first because the foot position lies past the end of items;
        // isFootPosition is true only when footComponent is non-null.
        if (isFootPosition(position)) {
            footComponent.bindViews();
            return;
        }

        // Rows whose position CollectionUtil.isValidIndex rejects for items are left as they were,
        // so the items.get calls below run only for positions it accepts.
        if (!CollectionUtil.isValidIndex(items, position)) {
            return;
        }

        getItemView(holder).setViewImpressionListener(new DeliveryItemView.OnViewImpressionListener() {
            @Override
            public void onNoticeBannerImpression() {
                if(impressionListener != null) {
                    impressionListener.onImpressionStart();
                }
            }

            @Override
            public void onPddCutOffImpression() {
                if(impressionListener != null) {
                    impressionListener.onImpressionEnd();
                }
            }
        });

        // 판매자별 예정배송 정보가 정상적으로 들어온 경우에만 해당 정보 연동
        SdpPreOrderInfoVO preOrderInfoVO = null;
        // Example: with 3 items and 2 pre-order entries, positions 0 and 1 receive their entry and
        // position 2 receives null.
        if (CollectionUtil.isNotEmpty(preOrderInfos) && CollectionUtil.isValidIndex(preOrderInfos, position)) {
            preOrderInfoVO = preOrderInfos.get(position);
        }
        if (preOrderInfoVO != null) {
            getItemView(holder).bindDeliveryInfo(items.get(position), preOrderInfoVO, wowBenefit, showDetails, deliveryType);
        } else {
            getItemView(holder).bindDeliveryInfo(items.get(position), null, wowBenefit, showDetails, deliveryType);
        }

        // Done after bindDeliveryInfo, so the freshly bound content is already in place before the
        // row's click handlers are replaced.
        bindItemClickListeners(holder);
    }

    @NonNull
    @Override
    public VH onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // view type 1 is the foot component
        if (viewType == 1) {
            // View type 1 is produced only by getItemViewType at the foot position, which requires
            // footComponent to be non-null, so this dereference has a value there.
            return new VH(footComponent.view);
        }
        // Delivery rows are built in code from the parent's context rather than inflated, so no
        // layout parameters from parent are applied here.
        return new VH(new DeliveryItemView(parent.getContext()));
    }

    /**
     * Stores the list reference as given; the adapter does not notify itself, so the caller must
     * trigger a refresh.
     */
    void setItems(@Nullable List<SdpDeliveryInfo> items) {
        this.items = items;
    }

    public void setDeliveryType(@Nullable SdpDeliveryType deliveryType) {
        this.deliveryType = deliveryType;
    }

    void setClickedListener(@Nullable OnDeliveryItemClickedListener listener) {
        this.clickedListener = listener;
    }

    void setImpressionListener(@Nullable OnDeliveryItemImpressionListener listener) {
        this.impressionListener = listener;
    }

    public void setShowDetails(final boolean showDetails) { this.showDetails = showDetails; }

    void setPreOrderInfos(@Nullable List<SdpPreOrderInfoVO> preOrderInfos) {
        this.preOrderInfos = preOrderInfos;
    }

    void setWowBenefit(@Nullable SdpWowBenefit wowBenefit) {
        this.wowBenefit = wowBenefit;
    }

    /**
     * Example: items null or empty with a foot component gives 1, a foot-only list; 5 items
     * without one gives 5.
     */
    @Override
    public int getItemCount() {
        int count = CollectionUtil.isNotEmpty(items) ? items.size() : 0;
        return hasFootComponent() ? count + 1 : count;
    }

    /**
     * Must agree with isFootPosition and onCreateViewHolder, since type 1 is the only signal that
     * creates the foot holder.
     */
    @Override
    public int getItemViewType(int position) {
        // 1: foot component, 0: delivery item
        if (isFootPosition(position)) {
            return 1;
        }

        return 0;
    }
}
