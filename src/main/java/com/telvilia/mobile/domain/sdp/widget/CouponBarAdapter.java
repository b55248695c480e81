/*
 * Shows coupon display items in a RecyclerView and picks the holder and layout from each item's
 * type. Types 0 and 3 are coupon rows with different layouts, 1 is a header, and 2 is a footer
 * with no click listener. The click listener is handed to each holder when it is created, so
 * setOnCouponClickListener must come before rows are inflated. setDisplayItems only stores the
 * list and calls no notify method, so the caller must refresh the adapter.
 */
package com.telvilia.mobile.domain.sdp.widget;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.telvilia.mobile.domain.sdp.R;
import com.telvilia.mobile.domain.sdp.vo.CouponDisplayItemVO;

import java.util.List;

public class CouponBarAdapter extends RecyclerView.Adapter<SimpleCouponVH> {

    @Nullable
    private List<CouponDisplayItemVO> displayItems;

    @Nullable
    private OnCouponClickListener clickListener;

    /**
     * Null entries are skipped and a null list counts zero. The public count methods below pass
     * type 0, 3 or 1.
     */
    private int countItemsOfType(int type) {
        if (displayItems == null) {
            return 0;
        }

        int count = 0;
        for (CouponDisplayItemVO vo : displayItems) {
            if (vo == null) {
                continue;
            }

            if (vo.type == type) {
                count++;
            }
        }

        return count;
    }

    public int countRdsItems() {
        return countItemsOfType(0);
    }

    public int countRocketWowItems() {
        return countItemsOfType(3);
    }

    public int countHeaders() {
        return countItemsOfType(1);
    }

    @Override
    public void onBindViewHolder(@NonNull SimpleCouponVH holder, final int position) {
        if (displayItems == null) {
            return;
        }

        final CouponDisplayItemVO data = displayItems.get(position);
        // The holder is passed in as well, so its click handlers can read the adapter position at
        // click time.
        holder.bindCoupon(data, holder);
    }

    @NonNull
    @Override
    public SimpleCouponVH onCreateViewHolder(@NonNull ViewGroup parent, final int viewType) {
        switch (viewType) {
            case 1: // header
                // Each coupon holder receives the listener value current at creation; a later
                // setOnCouponClickListener call does not reach existing holders.
                return new CouponHeaderVH(LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.coupon_download_item_head, parent, false), clickListener);
            case 0: // rds
                return new RdsCouponItemVH(LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.coupon_download_item_rds, parent, false), clickListener);
            case 3: // rocket wow
                return new RdsCouponItemVH(LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.coupon_download_rocket_wow_item_rds, parent, false), clickListener);
            case 2: // footer
                return new SimpleCouponVH(LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.coupon_download_footer, parent, false), null);
            // An unknown type falls back to the type-0 coupon layout.
            default:
                return new RdsCouponItemVH(LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.coupon_download_item_rds, parent, false), clickListener);
        }
    }

    public void setDisplayItems(@NonNull List<CouponDisplayItemVO> displayItems) {
        this.displayItems = displayItems;
    }

    public void setOnCouponClickListener(@Nullable OnCouponClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public int getItemCount() {
        return displayItems == null ? 0 : displayItems.size();
    }

    @Override
    public int getItemViewType(final int position) {
        if (displayItems == null) {
            // With no list, getItemCount is 0, so this branch only guards direct calls.
            return 0;
        }

        // The item's type field is used directly as the view type handled in onCreateViewHolder.
        return displayItems.get(position).type;
    }

    public int getHeaderViewType() {
        // Same header value that countHeaders and onCreateViewHolder use.
        return 1;
    }

    public interface OnCouponClickListener {
        void onCouponClick(@NonNull CouponDisplayItemVO item, final int position);
    }
}
