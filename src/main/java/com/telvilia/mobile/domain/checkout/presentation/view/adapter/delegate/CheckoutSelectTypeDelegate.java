/*
 * Binds a CheckoutSelectType element by handing all drawing to the CheckoutSelectTypeView that is
 * the inflated layout's root. On bind it logs the item and rebuilds the view only when the item
 * carries at least one notice, passing the delegate's current theme.
 */
package com.telvilia.mobile.domain.checkout.presentation.view.adapter.delegate;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.telvilia.mobile.annotation.checkout.CheckoutDelegate;
import com.telvilia.mobile.domain.checkout.R;
import com.telvilia.mobile.domain.checkout.dto.CheckoutSelectType;
import com.telvilia.mobile.domain.checkout.mornitoring.logger.CheckoutLogInteractor;
import com.telvilia.mobile.domain.checkout.presentation.view.adapter.template.BaseCheckoutDelegate;
import com.telvilia.mobile.domain.checkout.presentation.view.widget.CheckoutSelectTypeView;

import java.util.List;

@CheckoutDelegate(dataClass = CheckoutSelectType.class, type = "CHECKOUT_SELECT_TYPE_CHECKBOX")
public class CheckoutSelectTypeDelegate extends BaseCheckoutDelegate {

    public CheckoutSelectTypeDelegate(final Context context) {
        super(context);
    }

    /**
     * The item view itself is cast to CheckoutSelectTypeView, so the layout's root must be that
     * widget or construction throws ClassCastException.
     */
    static class CheckoutSelectTypeViewHolder extends RecyclerView.ViewHolder {
        public CheckoutSelectTypeView selectTypeView;

        public CheckoutSelectTypeViewHolder(View itemView) {
            super(itemView);
            selectTypeView = (CheckoutSelectTypeView) itemView;
        }
    }

    @Override
    protected RecyclerView.ViewHolder createViewHolder(ViewGroup parent) {
        final View itemView = getLayoutInflater().inflate(R.layout.template_checkout_select_type, parent, false);

        return new CheckoutSelectTypeViewHolder(itemView);
    }

    @Override
    protected boolean isForPosition(List items, int position) {
        // Claims a position only when its element is a CheckoutSelectType.
        return items.size() >= position && items.get(position) instanceof CheckoutSelectType;
    }

    @Override
    protected void bindViewHolder(List items, int position, RecyclerView.ViewHolder holder, List payloads) {
        // A holder of another type, or a position beyond the list size, returns without logging.
        if (items.size() < position || !(holder instanceof CheckoutSelectTypeViewHolder)) {
            return;
        }

        final CheckoutSelectTypeViewHolder viewHolder = (CheckoutSelectTypeViewHolder)holder;
        final CheckoutSelectType checkoutSelectType = (CheckoutSelectType)items.get(position);

        if (checkoutSelectType == null) {
            return;
        }

        CheckoutLogInteractor.sendDataLog(checkoutSelectType);
        // Children are removed before bind so a recycled view does not keep rows from an earlier
        // item. With a null or empty notice list, nothing is removed and the view keeps its
        // previous contents.
        if (checkoutSelectType.getNotices() != null && checkoutSelectType.getNotices().size() > 0) {
            viewHolder.selectTypeView.removeAllViews();
            viewHolder.selectTypeView.bind(checkoutSelectType, getTheme());
        }
    }
}
