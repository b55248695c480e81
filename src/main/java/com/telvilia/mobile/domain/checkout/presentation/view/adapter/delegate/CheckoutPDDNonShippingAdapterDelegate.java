/*
 * Binds a CheckoutNonShipping section, registered as CHECKOUT_PDD_RESERVATION_SECTION, into a row
 * that holds a title and a container of vendor item views. bindItem shows the title only when the
 * first title part has text. It then rebuilds the vendor rows from scratch, using a different view
 * class under the RLUX theme, and sets the row's top and bottom margins from the server style or a
 * default. The RLUX theme also gets a white background.
 */
package com.telvilia.mobile.domain.checkout.presentation.view.adapter.delegate;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.telvilia.mobile.annotation.checkout.CheckoutDelegate;
import com.telvilia.mobile.common.dto.widget.MarginVO;
import com.telvilia.mobile.common.dto.widget.StyleVO;
import com.telvilia.mobile.commonui.widget.WidgetUtil;
import com.telvilia.mobile.domain.checkout.R;
import com.telvilia.mobile.domain.checkout.dto.CheckoutNonShipping;
import com.telvilia.mobile.domain.checkout.mornitoring.logger.CheckoutLogInteractor;
import com.telvilia.mobile.domain.checkout.presentation.view.adapter.template.BaseCheckoutDelegate;
import com.telvilia.mobile.domain.checkout.presentation.view.widget.CheckoutPDDNonShippingItemView;
import com.telvilia.mobile.domain.checkout.presentation.view.widget.RluxCheckoutFreebieItemView;
import com.telvilia.mobile.domain.checkout.presentation.view.widget.util.CheckoutUIUtils;
import com.telvilia.mobile.foundation.util.view.Dp;
import com.telvilia.mobile.platform.rds.theme.Theme;

import java.util.List;

@CheckoutDelegate(dataClass = CheckoutNonShipping.class, type = "CHECKOUT_PDD_RESERVATION_SECTION")
public class CheckoutPDDNonShippingAdapterDelegate extends BaseCheckoutDelegate {

    public CheckoutPDDNonShippingAdapterDelegate(Context context) {
        super(context);
    }


    @Override
    protected boolean isForViewType(List items, int position) {
        // Matches only elements that are CheckoutNonShipping instances; a null element fails
        // instanceof.
        return items.size() >= position && items.get(position) instanceof CheckoutNonShipping;
    }

    @Override
    protected void bindItem(List items, int position, RecyclerView.ViewHolder viewHolder, List payloads) {
        if (items.size() < position || !(viewHolder instanceof CheckoutPDDNonShippingHolder)) {
            return;
        }
        CheckoutPDDNonShippingHolder holder = (CheckoutPDDNonShippingHolder) viewHolder;
        CheckoutNonShipping item = (CheckoutNonShipping) items.get(position);
        if (item == null) {
            return;
        }

        CheckoutLogInteractor.sendDataLog(item);

        // Only the first title part decides visibility; for example, an empty first part followed
        // by a second part with text still hides the title.
        if (item.getTitle() != null && item.getTitle().size() > 0 && !TextUtils.isEmpty(item.getTitle().get(0).getText())) {
            holder.titleView.setVisibility(View.VISIBLE);
            CheckoutUIUtils.setTextAttributes(holder.titleView, item.getTitle());
        } else {
            holder.titleView.setVisibility(View.GONE);
        }

        // Cleared on every bind so that a recycled holder does not accumulate vendor rows from a
        // previous item.
        holder.vendorLayout.removeAllViews();

        if (item.getVendorItems() != null && item.getVendorItems().size() > 0) {
            for (int i = 0; i < item.getVendorItems().size(); i++) {
                // Theme is checked per row; the RLUX view also receives the row index, so the
                // first vendor gets 0 and the third gets 2.
                if (getTheme() == Theme.RLUX) {
                    RluxCheckoutFreebieItemView view = new RluxCheckoutFreebieItemView(getContext());
                    view.setData(item.getVendorItems().get(i), i);
                    holder.vendorLayout.addView(view);
                } else {
                    CheckoutPDDNonShippingItemView view = new CheckoutPDDNonShippingItemView(getContext());
                    view.setData(item.getVendorItems().get(i));
                    holder.vendorLayout.addView(view);
                }
            }
        }

        // 서버 응답 Margin값으로 동적 세팅
        final StyleVO templateStyle = item.templateStyle;
        // A missing style or a missing margin both lead to the default margin branch.
        MarginVO margin = templateStyle != null ? templateStyle.getMargin() : null;
        if (margin != null) {
            // Left and right are forced to 0, and a null top or bottom becomes 0; for example, top
            // 12 with bottom null converts the top through Dp.viewToPixels and leaves no bottom
            // margin.
            WidgetUtil.setMargins(holder.itemView, 0,
                margin.getTop() != null ? Dp.viewToPixels(viewHolder.itemView, margin.getTop()) : 0,
                0,
                margin.getBottom() != null ? Dp.viewToPixels(viewHolder.itemView, margin.getBottom()) : 0);
        } else {
            // Without server margins, the row gets no top margin and an 8dp bottom margin.
            WidgetUtil.setMargins(holder.itemView, 0, 0, 0, Dp.toPixels(8, getContext()));
        }

        applyBackground(holder);
    }

    @Override
    protected RecyclerView.ViewHolder createViewHolder(ViewGroup parent) {
        return new CheckoutPDDNonShippingHolder(getLayoutInflater().inflate(R.layout.item_checkout_pdd_nonshipping, parent, false));
    }

    /**
     * Sets a white background only under RLUX; under other themes the background is not changed
     * here.
     */
    public void applyBackground(CheckoutPDDNonShippingHolder viewHolder) {
        if (getTheme() == Theme.RLUX) {
            viewHolder.itemView.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.rds_white));
        }
    }

    /**
     * Caches the title view and the vendor container once, so bindItem can clear and refill the
     * container on each bind.
     */
    static class CheckoutPDDNonShippingHolder extends RecyclerView.ViewHolder {
        public TextView titleView;
        public LinearLayout vendorLayout;

        public CheckoutPDDNonShippingHolder(View view) {
            super(view);
            titleView = view.findViewById(R.id.tv_nonshiping_title);
            vendorLayout = view.findViewById(R.id.tv_nonshiping_layout);
        }
    }
}
