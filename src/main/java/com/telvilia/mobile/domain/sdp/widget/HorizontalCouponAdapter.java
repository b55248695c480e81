/*
 * Shows a horizontal row of downloadable coupon tickets in a RecyclerView, one HorizontalCouponVH
 * per ticket. The owning list view passes in the tickets together with a price unit and condition
 * attributes that apply to the whole list. Binding picks an icon, a price unit and conditions from
 * each ticket's download state. Clicks are reported through the listener with the list's index,
 * the item's current position and the ticket.
 */
package com.telvilia.mobile.domain.sdp.widget;

import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO;
import com.telvilia.mobile.domain.sdp.R;
import com.telvilia.mobile.domain.sdp.common.model.dto.CouponDownloadTicketVO;
import com.telvilia.mobile.domain.sdp.common.util.SdpTextUtil;
import com.jakewharton.rxbinding2.view.RxView;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class HorizontalCouponAdapter extends RecyclerView.Adapter {
    /**
     * The adapter owns this list. It is filled by copying in setCoupons, so later changes to the
     * caller's list do not reach the adapter.
     */
    private List<CouponDownloadTicketVO> tickets;
    private List<TextAttributeVO> conditionAttributes;
    private String priceUnit;
    private HorizontalCouponListView.ActionListener actionListener;
    private int listIndex;
    /**
     * Parsed once and shared by every adapter instance. It is the background used for downloaded
     * tickets that are not applicable.
     */
    private static int dimmedColor = Color.parseColor("#07111111");

    public HorizontalCouponAdapter(HorizontalCouponListView.ActionListener actionListener, int listIndex) {
        this.tickets = new ArrayList<>();
        this.actionListener = actionListener;
        this.listIndex = listIndex;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindCouponViewHolder((HorizontalCouponVH) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createCouponViewHolder(parent, viewType);
    }

    /**
     * A null ticket list empties the row. The price unit and the conditions are list-level values,
     * and a bound row uses them only when its ticket is downloaded and applicable. Any call
     * redraws every item.
     */
    public void setCoupons(List<CouponDownloadTicketVO> tickets, String priceUnit, List<TextAttributeVO> conditionAttributes) {
        this.tickets.clear();
        if(tickets != null) {
            this.tickets.addAll(tickets);
        }
        this.priceUnit = priceUnit;
        this.conditionAttributes = conditionAttributes;
        notifyDataSetChanged();
    }

    public HorizontalCouponVH createCouponViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.inc_sdp_coupon_item, parent, false);
        return new HorizontalCouponVH(view);
    }

    /**
     * There are three cases. A ticket not yet downloaded keeps the blue download icon, its own
     * conditions and a null price unit. A ticket that is downloaded and applicable gets the green
     * done icon and the list-level unit and conditions. A ticket that is downloaded but not
     * applicable gets the black done icon, a dimmed layout and a button at 0.1 alpha.
     */
    public void bindCouponViewHolder(final HorizontalCouponVH holder, int position) {
        final CouponDownloadTicketVO ticket = tickets.get(position);
        int downloadButtonImage = com.telvilia.mobile.design.R.drawable.dc_iconbtn_download_blue_selector;
        String priceUnit = null;
        List<TextAttributeVO> conditionAttributes = ticket.getCondition();

        if(ticket.hasDownloaded()) {
            if(ticket.isApplicable()) {
                downloadButtonImage = com.telvilia.mobile.design.R.drawable.dc_iconbtn_done_green_selector;
                priceUnit = this.priceUnit;
                conditionAttributes = this.conditionAttributes;
            } else {
                downloadButtonImage = com.telvilia.mobile.design.R.drawable.dc_iconbtn_done_black_selector;
                holder.downloadButtonLayout.setBackgroundColor(dimmedColor);
                holder.downloadButton.setAlpha(0.1f);
            }
        }

        holder.priceView.setText(SdpTextUtil.buildStyledText(ticket.getDiscountPrice(), priceUnit));
        holder.conditionView.setText(SdpTextUtil.buildStyledText(conditionAttributes, priceUnit));
        holder.downloadButton.setBackgroundResource(downloadButtonImage);

        Consumer<Object> clickConsumer = new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                // The position is read when the click happens, not when the row is bound, so a row
                // that moved still reports its current index. NO_POSITION during removal or a
                // pending layout suppresses the callback.
                final int index = holder.getAdapterPosition();
                if(actionListener != null && index != RecyclerView.NO_POSITION) {
                    actionListener.onCouponDownloadClicked(listIndex, index, ticket);
                }
            }
        };
        // The same consumer is subscribed on both the whole item and the download button, each
        // through the chain with 500 ms, so both report the identical callback.
        RxView.a(holder.itemView).e(500, TimeUnit.MILLISECONDS).subscribe(clickConsumer);
        RxView.a(holder.downloadButton).e(500, TimeUnit.MILLISECONDS).subscribe(clickConsumer);
    }

    @Override
    public int getItemCount() {
        return tickets.size();
    }
}
