/*
 * A vertical RecyclerView in which each row is built from a list of styled text segments.
 * TravelSpannedUtil merges the segments into one spanned text, which is shown through
 * WidgetUtil.setTextOrHide. The outer view owns the list: setTextList swaps it and refreshes every
 * row, and the inner adapter reads that field directly. Row views come from the
 * item_notification_text_list layout.
 */
package com.telvilia.mobile.domain.travel.tdp.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.telvilia.mobile.common.dto.widget.TravelTextAttributeVO;
import com.telvilia.mobile.commonui.widget.WidgetUtil;
import com.telvilia.mobile.commonui.widget.spannable.TravelSpannedUtil;
import com.telvilia.mobile.domain.travel.R;
import com.telvilia.mobile.foundation.util.CollectionUtil;
import com.telvilia.mobile.foundation.util.ListUtil;

import java.util.List;

public class NotificationTextListView extends RecyclerView {
    /**
     * The outer list is the rows; each inner list is the segments of one row.
     */
    private List<List<TravelTextAttributeVO>> textList;
    private NotificationTextRecyclerAdapter adapter;

    public NotificationTextListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    public NotificationTextListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    private void initView() {
        // Starts as an empty list, so the adapter has a list to count before setTextList is
        // called.
        textList = ListUtil.newArrayList();
        adapter = new NotificationTextRecyclerAdapter();
        setAdapter(adapter);
        setLayoutManager(new LinearLayoutManager(getContext()));
    }

    /**
     * Keeps the caller's list by reference and rebinds all rows.
     */
    public void setTextList(List<List<TravelTextAttributeVO>> textList) {
        this.textList = textList;
        adapter.notifyDataSetChanged();
    }

    public class NotificationTextRecyclerAdapter extends RecyclerView.Adapter<ViewHolder> {

        @Override
        public void onBindViewHolder(ViewHolder holder, int position) {
            // Reads the row with get(position), which is in range because getItemCount reports the
            // size of the same list.
            WidgetUtil.setTextOrHide(holder.textView, TravelSpannedUtil.buildSpannableFromList(getContext(), textList.get(position)));
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Row views are inflated unattached, as RecyclerView requires, and then wrapped in a
            // holder.
            return new ViewHolder(LayoutInflater.from(getContext()).inflate(R.layout.item_notification_text_list, parent, false));
        }

        @Override
        public int getItemCount() {
            return CollectionUtil.size(textList);
        }
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        /**
         * Cached once per holder from the row view's text id.
         */
        TextView textView;

        public ViewHolder(View itemView) {
            super(itemView);
            textView = itemView.findViewById(R.id.text);
        }
    }
}
