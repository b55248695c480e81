/*
 * Renders a statement row with a title, a subtitle and a divider line. createViewHolder inflates
 * the layout, and isForViewType claims CheckoutStatement entries. onBindViewHolder sends data
 * logs, sets both texts and shows the divider only when at least one text joins to something
 * non-empty.
 */
package com.telvilia.mobile.domain.order.adapter;

import android.app.Activity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.telvilia.mobile.domain.checkout.R;
import com.telvilia.mobile.domain.order.dto.CheckoutStatement;
import com.telvilia.mobile.domain.order.dto.Data;
import com.telvilia.mobile.domain.order.model.interactor.CheckoutLogInteractor;
import com.telvilia.mobile.domain.order.util.CheckoutUIUtils;
import com.telvilia.mobile.domain.order.util.CheckoutUtils;

import java.util.List;

/**
 * The statement and viewHolder fields hold the last bound item and holder, and nothing else in the
 * class reads them.
 */
public class CheckoutStatmentAdapterDelegate extends AdapterDelegate<List<Data>> {
    private LayoutInflater inflater;
    private CheckoutStatement statement;
    private StatmentTemplateViewHolder viewHolder;

    /**
     * Only the inflater is taken from the activity. A null activity leaves it null, and
     * createViewHolder then returns null.
     */
    public CheckoutStatmentAdapterDelegate(Activity activity) {
        if (activity != null) {
            this.inflater = activity.getLayoutInflater();
        }
    }

    @NonNull
    @Override
    protected RecyclerView.ViewHolder createViewHolder(@NonNull ViewGroup parent) {
        if (inflater != null) {
            return new StatmentTemplateViewHolder(inflater.inflate(R.layout.item_statment, parent, false));
        }
        return null;
    }

    @Override
    protected boolean isForViewType(@NonNull List<Data> items, int position) {
        // Returns true only for a non-null list whose entry at position is a CheckoutStatement.
        return items != null && items.size() >= position && items.get(position) instanceof CheckoutStatement;
    }

    @Override
    protected void onBindViewHolder(@NonNull List<Data> items, int position,
                                    @NonNull RecyclerView.ViewHolder holder, @NonNull List<Object> payloads) {
        // Binding is skipped for a null list, for a position the size check rejects, or for a
        // holder of another type.
        if (items == null || items.size() < position || !(holder instanceof StatmentTemplateViewHolder)) {
            return;
        }

        this.statement = (CheckoutStatement) items.get(position);
        if (statement == null) {
            return;
        }

        // Logs are sent on each bind, before the texts are set.
        CheckoutLogInteractor.sendDataLogs(statement);
        viewHolder = (StatmentTemplateViewHolder) holder;
        CheckoutUIUtils.setTextList(viewHolder.titleView, statement.getTitle());
        CheckoutUIUtils.setTextList(viewHolder.subTitleView, statement.getSubTitle());

        // The divider hides only when both joined texts are empty. For example, an empty title
        // with a subtitle of "A" keeps it visible, and so does the reverse.
        if(TextUtils.isEmpty(CheckoutUtils.joinTexts(statement.getTitle(), false))
                && TextUtils.isEmpty(CheckoutUtils.joinTexts(statement.getSubTitle(), false))){
            viewHolder.dividerView.setVisibility(View.GONE);
        } else {
            viewHolder.dividerView.setVisibility(View.VISIBLE);
        }

    }

    static class StatmentTemplateViewHolder extends RecyclerView.ViewHolder {
        public TextView titleView;
        public TextView subTitleView;
        public View dividerView;
        public StatmentTemplateViewHolder(@NonNull View itemView) {
            super(itemView);
            // A null view leaves all three fields null.
            if (itemView == null) {
                return;
            }
            titleView = itemView.findViewById(R.id.statment_title);
            subTitleView = itemView.findViewById(R.id.statment_subtitle);
            dividerView = itemView.findViewById(R.id.divider_line);

        }
    }
}
