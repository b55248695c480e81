/*
 * Binds a statement row made of a title, a subtitle and a divider line. The holder looks up the
 * three views once. On bind it logs the statement, sets both texts through CheckoutUIUtils, and
 * shows the divider only when at least one of the texts joins to something non-empty.
 */
package com.telvilia.mobile.domain.checkout.presentation.view.adapter.delegate;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.telvilia.mobile.annotation.checkout.CheckoutDelegate;
import com.telvilia.mobile.domain.checkout.R;
import com.telvilia.mobile.domain.checkout.dto.CheckoutStatement;
import com.telvilia.mobile.domain.checkout.mornitoring.logger.CheckoutLogInteractor;
import com.telvilia.mobile.domain.checkout.presentation.view.adapter.template.BaseCheckoutDelegate;
import com.telvilia.mobile.domain.checkout.presentation.view.widget.util.CheckoutUIUtils;
import com.telvilia.mobile.domain.checkout.util.CheckoutUtils;

import java.util.List;

@CheckoutDelegate(dataClass = CheckoutStatement.class, type = "CHECKOUT_STATEMENT")
public class CheckoutStatementAdapterDelegate extends BaseCheckoutDelegate {

    public CheckoutStatementAdapterDelegate(final Context context) {
        super(context);
    }

    static class StatementTemplateViewHolder extends RecyclerView.ViewHolder {
        public TextView titleText;
        public TextView subtitleText;
        public View dividerLine;

        public StatementTemplateViewHolder(View itemView) {
            super(itemView);
            titleText = itemView.findViewById(R.id.statment_title);
            subtitleText = itemView.findViewById(R.id.statment_subtitle);
            dividerLine = itemView.findViewById(R.id.divider_line);
        }
    }

    @Override
    protected RecyclerView.ViewHolder createViewHolder(ViewGroup parent) {
        // Inflates the statement layout without attaching it, leaving attachment to RecyclerView.
        final View itemView = getLayoutInflater().inflate(R.layout.item_statment, parent, false);

        return new StatementTemplateViewHolder(itemView);
    }

    @Override
    protected boolean isForPosition(List items, int position) {
        // Claims a position only when its element is a CheckoutStatement.
        return items.size() >= position && items.get(position) instanceof CheckoutStatement;
    }

    @Override
    protected void bindViewHolder(List items, int position, RecyclerView.ViewHolder holder, List payloads) {
        if (items.size() < position || !(holder instanceof StatementTemplateViewHolder)) {
            return;
        }

        // The element is read before the holder is cast, so a null element returns before logging
        // or any view change.
        final CheckoutStatement statement = (CheckoutStatement)items.get(position);

        if (statement == null) {
            return;
        }

        CheckoutLogInteractor.sendDataLog(statement);
        final StatementTemplateViewHolder viewHolder = (StatementTemplateViewHolder)holder;
        CheckoutUIUtils.setTextAttributes(viewHolder.titleText, statement.getTitle());
        CheckoutUIUtils.setTextAttributes(viewHolder.subtitleText, statement.getSubTitle());
        // Title and subtitle are each joined into one string with the false flag. The divider
        // hides only when both results are empty: an empty title with a non-empty subtitle keeps
        // the divider visible.
        if (TextUtils.isEmpty(CheckoutUtils.joinTexts(statement.getTitle(), false)) && TextUtils.isEmpty(CheckoutUtils.joinTexts(statement.getSubTitle(), false))) {
            viewHolder.dividerLine.setVisibility(View.GONE);
        } else {
            viewHolder.dividerLine.setVisibility(View.VISIBLE);
        }
    }
}
