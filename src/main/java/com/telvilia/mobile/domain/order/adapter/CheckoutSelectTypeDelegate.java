/*
 * Shows a CheckoutSelectType item by handing the whole item to a CheckoutSelectTypeView. That view
 * is the root of the inflated layout, and it also serves as the holder's only field. Each bind
 * sends data logs, then rebuilds the view's children only when the item has notices.
 */
package com.telvilia.mobile.domain.order.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.telvilia.mobile.domain.checkout.R;
import com.telvilia.mobile.domain.order.dto.CheckoutSelectType;
import com.telvilia.mobile.domain.order.dto.Data;
import com.telvilia.mobile.domain.order.model.interactor.CheckoutLogInteractor;
import com.telvilia.mobile.domain.order.view.CheckoutSelectTypeView;

import java.util.List;

public class CheckoutSelectTypeDelegate extends AdapterDelegate<List<Data>> {
    private LayoutInflater inflater;
    private Activity activity;
    private CheckoutSelectTypeViewHolder viewHolder;

    /**
     * Both the activity and the inflater stay null when the activity is null, and no holder can
     * then be created.
     */
    public CheckoutSelectTypeDelegate(Activity activity) {
        if (activity != null) {
            this.activity = activity;
            this.inflater = activity.getLayoutInflater();
        }
    }

    @NonNull
    @Override
    protected RecyclerView.ViewHolder createViewHolder(@NonNull ViewGroup parent) {
        if (inflater != null) {
            return new CheckoutSelectTypeViewHolder(inflater.inflate(R.layout.template_checkout_select_type, parent, false));
        }
        return null;
    }

    @Override
    protected boolean isForViewType(@NonNull List<Data> items, int position) {
        // Returns true only for a non-null list whose entry at position is a CheckoutSelectType.
        return items != null && items.size() >= position && items.get(position) instanceof CheckoutSelectType;
    }

    @Override
    protected void onBindViewHolder(@NonNull List<Data> items, int position,
                                    @NonNull RecyclerView.ViewHolder holder, @NonNull List<Object> payloads) {
        // Binding is skipped for a null list, for a position the size check rejects, or for a
        // foreign holder type.
        if (items == null || items.size() < position || !(holder instanceof CheckoutSelectTypeViewHolder)) {
            return;
        }
        viewHolder = (CheckoutSelectTypeViewHolder) holder;
        CheckoutSelectType selectType = (CheckoutSelectType) items.get(position);
        if (selectType == null) {
            return;
        }
        // Logs are sent before the notices check, so items without notices are logged too.
        CheckoutLogInteractor.sendDataLogs(selectType);
        // Old children are removed only when new notices exist. With null or empty notices, the
        // view keeps whatever an earlier bind put there.
        if (selectType.getNotices() != null && selectType.getNotices().size() > 0) {
            viewHolder.selectTypeView.removeAllViews();
            viewHolder.selectTypeView.setData(selectType);
        }
    }

    static class CheckoutSelectTypeViewHolder extends RecyclerView.ViewHolder {
        public CheckoutSelectTypeView selectTypeView;

        public CheckoutSelectTypeViewHolder(View view) {
            super(view);
            // The layout's root must be a CheckoutSelectTypeView, or this cast throws a
            // ClassCastException.
            selectTypeView = (CheckoutSelectTypeView) view;
        }
    }
}
