/*
 * A header with a title and an optional link, above a horizontal list of coupon tickets. The
 * constructor inflates the layout into this view, binds the fields and wires a
 * HorizontalCouponAdapter to the list. Ticket data and refresh requests pass straight through to
 * that adapter. The listIndex given at construction is handed back in every callback, so one
 * listener can tell several of these lists apart.
 */
package com.telvilia.mobile.domain.sdp.widget;

import android.content.Context;
import android.support.constraint.ConstraintLayout;
import android.support.v4.content.res.ResourcesCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO;
import com.telvilia.mobile.commonui.widget.WidgetUtil;
import com.telvilia.mobile.domain.sdp.R;
import com.telvilia.mobile.domain.sdp.R2;
import com.telvilia.mobile.domain.sdp.common.model.dto.CouponDownloadTicketVO;
import com.telvilia.mobile.domain.sdp.common.util.SdpTextUtil;
import com.telvilia.mobile.domain.sdp.util.SdpUtil;
import com.telvilia.mobile.foundation.util.StringUtil;

import io.reactivex.functions.Consumer;

import java.util.List;

public class HorizontalCouponListView extends ConstraintLayout {

    @BindView(R2.id.title_text_view)
    TextView titleView;
    @BindView(R2.id.go_to_vfp_view)
    TextView gotoVfpView;
    @BindView(R2.id.coupon_list_view)
    RecyclerView couponListView;
    private HorizontalCouponAdapter couponAdapter;

    /**
     * Inflation must come before ButterKnife.bind, because the bound fields are null until the
     * layout exists. For the decoration, the first item gets a left inset of 0 and the last item a
     * right inset of 16dp. Each inner edge gets 8dp, so neighbouring items end up 8+8 = 16dp
     * apart.
     */
    public HorizontalCouponListView(Context context, final ActionListener actionListener, final int listIndex) {
        super(context);
        View view = View.inflate(getContext(), R.layout.inc_sdp_horizontal_coupon, this);
        ButterKnife.bind(this, view);

        couponListView.addItemDecoration(new HorizontalSpaceDecoration(0, WidgetUtil.dpToPx(16), WidgetUtil.dpToPx(8)));
        couponListView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        couponAdapter = new HorizontalCouponAdapter(actionListener, listIndex);
        couponListView.setAdapter(couponAdapter);

        setBackgroundColor(ResourcesCompat.getColor(getResources(), com.telvilia.mobile.design.R.color.gray_line_bg_00, null));

        // The title and the link share this consumer, so a tap on either one reports
        // onHeaderClicked with this list's index.
        Consumer<Object> clickConsumer = new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                if(actionListener != null) {
                    actionListener.onHeaderClicked(listIndex);
                }
            }
        };
        SdpUtil.subscribeClicks(gotoVfpView, clickConsumer);
        SdpUtil.subscribeClicks(titleView, clickConsumer);
    }

    public void setTitle(List<TextAttributeVO> title) {
        SdpTextUtil.setStyledText(titleView, title);
    }

    /**
     * A null or empty text hides the link with GONE, so it takes no space. Any non-empty text
     * shows it.
     */
    public void setLinkText(String linkText) {
        if(StringUtil.isNotEmpty(linkText)) {
            gotoVfpView.setText(linkText);
            gotoVfpView.setVisibility(View.VISIBLE);
        } else {
            gotoVfpView.setVisibility(View.GONE);
        }
    }

    public void setCoupons(List<CouponDownloadTicketVO> tickets, String priceUnit, List<TextAttributeVO> conditionAttributes) {
        couponAdapter.setCoupons(tickets, priceUnit, conditionAttributes);
    }

    /**
     * A single index redraws just that item. NO_POSITION (-1) falls back to redrawing the whole
     * list.
     */
    public void refreshCoupon(int index) {
        if(index != RecyclerView.NO_POSITION) {
            couponAdapter.notifyItemChanged(index);
        } else {
            couponAdapter.notifyDataSetChanged();
        }
    }

    /**
     * listIndex is the value given to the view's constructor. position is the adapter position at
     * the moment of the click.
     */
    public interface ActionListener {
        void onHeaderClicked(int listIndex);
        void onCouponDownloadClicked(int listIndex, final int position, CouponDownloadTicketVO ticket);
    }
}
