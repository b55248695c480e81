/*
 * RecyclerView adapter for the coupon bar list. Each CouponDisplayItemVO's type field picks the
 * view type, onCreateViewHolder maps it to a SimpleCouponVH subclass and layout, and
 * onBindViewHolder hands the item to the holder's bind. Every holder except the footer receives
 * the shared OnCouponClickListener. The rocket wow flag and the large font scale setting change
 * which layouts are inflated. Saving amount rows also get a divider decision computed from the
 * rest of the list.
 */
package com.telvilia.mobile.domain.sdp.business.coupon.presentation.view.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.telvilia.mobile.common.util.FontScaleInfoProvider;
import com.telvilia.mobile.domain.sdp.R;
import com.telvilia.mobile.domain.sdp.business.coupon.dto.CouponDisplayItemVO;
import com.telvilia.mobile.domain.sdp.business.coupon.presentation.view.widget.viewholder.CouponHeaderVH;
import com.telvilia.mobile.domain.sdp.business.coupon.presentation.view.widget.viewholder.CouponInstantDiscountItemVH;
import com.telvilia.mobile.domain.sdp.business.coupon.presentation.view.widget.viewholder.CouponSavingAmountItemVH;
import com.telvilia.mobile.domain.sdp.business.coupon.presentation.view.widget.viewholder.CouponTopFlexboxItemVH;
import com.telvilia.mobile.domain.sdp.business.coupon.presentation.view.widget.viewholder.RdsCouponItemVH;
import com.telvilia.mobile.domain.sdp.business.coupon.presentation.view.widget.viewholder.RdsCouponItemVHV3;
import com.telvilia.mobile.domain.sdp.business.coupon.presentation.view.widget.viewholder.SimpleCouponVH;
import com.google.android.flexbox.FlexboxLayout;

import java.util.List;

public class CouponBarAdapter extends RecyclerView.Adapter<SimpleCouponVH> {

    /**
     * Held by reference, and a null list means an empty adapter. Type values used below: 0 RDS
     * coupon, 1 header, 2 footer, 3 rocket wow coupon, 4 instant discount, 5 saving amount, 6 top
     * flexbox; any other value falls back to the RDS layout.
     */
    private List<CouponDisplayItemVO> items;
    private OnCouponClickListener clickListener;
    private boolean rocketWowEnabled;

    public interface OnCouponClickListener {

        void onDismiss();

        void onCouponClick(@NonNull CouponDisplayItemVO coupon, int position);

        void onCouponImplicitClick(@Nullable View view, @NonNull CouponDisplayItemVO coupon);
    }

    /**
     * Replaces the list reference only; no change notification is sent here, so the view refreshes
     * only when one is requested separately.
     */
    public void setItems(List<CouponDisplayItemVO> items) {
        this.items = items;
    }

    public void setClickListener(OnCouponClickListener clickListener) {
        this.clickListener = clickListener;
    }

    /**
     * Read only in onCreateViewHolder, so it affects holders created after the change; holders
     * that already exist keep their layout.
     */
    public void setRocketWowEnabled(boolean rocketWowEnabled) {
        this.rocketWowEnabled = rocketWowEnabled;
    }

    /**
     * Counts entries whose type equals the argument, skipping null entries; a null list yields 0.
     * For types [1, 0, 0, 2], type 0 gives 2.
     */
    private int countItemsOfType(int type) {
        if (items == null) return 0;
        int count = 0;
        for (CouponDisplayItemVO item : items) {
            if (item != null && item.type == type) {
                count++;
            }
        }
        return count;
    }

    
    public int countHeaderItems() {
        return countItemsOfType(1);
    }

    
    public int countRdsItems() {
        return countItemsOfType(0);
    }

    public int countRocketWowItems() {
        return countItemsOfType(3);
    }
    
    /**
     * @return 항상 1
     */
    public int getFixedSpanCount() {
        return 1;
    }

    
    /**
     * 이후에 saving amount 아이템이 없고, footer를 제외한 마지막 아이템도 아닌지 확인
     * @param position 체크할 position
     * @return 조건을 만족하면 true
     */
    private boolean isSavingAmountDividerPosition(int position) {
        // Out-of-range positions and a null or empty list never show a divider.
        if (items == null || items.isEmpty() || position < 0 || position >= items.size()) {
            return false;
        }

        // footer 타입 개수 계산
        int savingAmountCount = 0;
        for (CouponDisplayItemVO item : items) {
            if (item.type == 2) {
                savingAmountCount++;
            }
        }

        // footer를 제외한 마지막 아이템인 경우: divider 안 보여줌
        boolean isLastSavingAmount = (position == items.size() - 1 - savingAmountCount);
        // Example: types [5, 0, 2] have size 3 and one footer, so the last index is 1; position 0
        // is not 1 and no later item has type 5, so it returns true. With [5, 5, 2], position 0
        // sees a type 5 after it and position 1 is the last index, so neither row shows a divider.
        if (isLastSavingAmount) {
            return false;
        }

        // 이후에 saving amount 아이템이 있으면 divider 숨김
        for (int next = position + 1; next < items.size(); next++) {
            if (items.get(next) != null && items.get(next).type == 5) {
                return false;
            }
        }

        // isLastSavingAmount is already known to be false here, so this line always returns true.
        return !isLastSavingAmount; // 이후에 saving amount 아이템이 없으면 divider 보여줌
    }

    /**
     * Builds the holder for a view type. The large font scale check picks the fontscale variants
     * of the header and RDS v3 layouts only; every other type uses one layout each.
     */
    @NonNull
    @Override
    public SimpleCouponVH onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        SimpleCouponVH holder = null;
        boolean isFontscale = FontScaleInfoProvider.Companion.isLargeFontScale(parent.getContext());

        switch (viewType) {
            case 1: { // header
                if (isFontscale) {
                    holder = new CouponHeaderVH(LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.coupon_download_item_head_fontscale, parent, false),
                        clickListener);
                } else {
                    holder = new CouponHeaderVH(LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.coupon_download_item_head, parent, false),
                        clickListener);
                }
                break;
            }
            case 0: {
                // 기존 RDS 쿠폰: 로켓와우 있음 = RdsCouponItemVHV3, 없음 = RdsCouponItemVH
                if (rocketWowEnabled) {
                    // 로켓와우 있음 → RdsCouponItemVHV3
                    if (isFontscale) {
                        holder = new RdsCouponItemVHV3(LayoutInflater.from(parent.getContext())
                                .inflate(R.layout.coupon_download_rocket_wow_item_rds_v3_fontscale, parent, false),
                            clickListener);
                    } else {
                        holder = new RdsCouponItemVHV3(LayoutInflater.from(parent.getContext())
                                .inflate(R.layout.coupon_download_rocket_wow_item_rds_v3, parent, false),
                            clickListener);
                    }
                } else {
                    // 로켓와우 없음 → RdsCouponItemVH
                    holder = new RdsCouponItemVH(LayoutInflater.from(parent.getContext())
                            .inflate(R.layout.coupon_download_item_rds, parent, false),
                        clickListener);
                }
                break;
            }
            case 5: {
                // saving amount 쿠폰
                holder =  new CouponSavingAmountItemVH(LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.coupon_download_item_saving_amount, parent, false),
                    clickListener);
                break;
            }
            case 2: {
                // Footer는 null 리스너
                holder = new SimpleCouponVH(LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.coupon_download_footer, parent, false),
                    null);
                break;
            }
            // With rocket wow on, types 0 and 3 get the same holder and layouts; with it off, both
            // use RdsCouponItemVH and differ only by layout.
            case 3: {
                // 로켓와우 쿠폰: 로켓와우 있음 = 기존 RDS v3, 없음 = 로켓와우 rds layout
                if (rocketWowEnabled) {
                    // 로켓와우 있음 → 기존 RDS v3 사용
                    if (isFontscale) {
                        holder = new RdsCouponItemVHV3(LayoutInflater.from(parent.getContext())
                                .inflate(R.layout.coupon_download_rocket_wow_item_rds_v3_fontscale, parent, false),
                            clickListener);
                    } else {
                        holder = new RdsCouponItemVHV3(LayoutInflater.from(parent.getContext())
                                .inflate(R.layout.coupon_download_rocket_wow_item_rds_v3, parent, false),
                            clickListener);
                    }
                } else {
                    // 로켓와우 없음 → 로켓와우 rds layout 사용
                    holder = new RdsCouponItemVH(LayoutInflater.from(parent.getContext())
                            .inflate(R.layout.coupon_download_rocket_wow_item_rds, parent, false),
                        clickListener);
                }
                break;
            }
            case 6: { // top flexbox
                // Uses a FlexboxLayout built in code instead of an inflated layout, so it carries
                // no layout parameters from XML.
                holder = new CouponTopFlexboxItemVH(new FlexboxLayout(parent.getContext()), clickListener);
                break;
            }
            case 4: { // instant discount
                holder = new CouponInstantDiscountItemVH(LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.coupon_download_item_instant_discount, parent, false),
                    clickListener);
                break;
            }
            default: {
                // 기본값: rds 아이템으로 처리
                holder = new RdsCouponItemVH(LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.coupon_download_item_rds, parent, false),
                    clickListener);
                break;
            }
        }

        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull SimpleCouponVH holder, int position) {
        // With no list nothing is bound; the holder is also passed to its own bind call.
        if(this.items == null) return;

        holder.bind(items.get(position), holder);

        // CouponSavingAmountItemVH인 경우 divider 표시 여부 설정
        if (holder instanceof CouponSavingAmountItemVH) {
            // Recomputed on every bind because a recycled holder may carry the previous row's
            // visibility, and the answer depends on later rows in the list.
            boolean shouldShowDivider = isSavingAmountDividerPosition(position);
            ((CouponSavingAmountItemVH) holder).setDividerVisible(shouldShowDivider);
        }
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // A null list returns 0, though getItemCount is then 0, so no position is requested.
        return items == null ? 0 : items.get(position).type;
    }
}
