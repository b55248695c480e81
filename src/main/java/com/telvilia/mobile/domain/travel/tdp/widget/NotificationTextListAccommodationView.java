/*
 * A vertical RecyclerView that shows a list of plain strings, one row each, using the
 * item_notification_text_list row layout. setTextList replaces the backing list and refreshes
 * every row. The inner adapter reads the outer view's textList field directly, so it always shows
 * the list that was last set.
 */
package com.telvilia.mobile.domain.travel.tdp.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.telvilia.mobile.commonui.widget.textview.CoupangTextView;
import com.telvilia.mobile.domain.travel.R;
import com.telvilia.mobile.foundation.util.CollectionUtil;
import com.telvilia.mobile.foundation.util.ListUtil;

import java.util.List;

public class NotificationTextListAccommodationView extends RecyclerView {
    /**
     * Holds the caller's list by reference, not a copy; later changes to that list appear only
     * after another refresh.
     */
    private List<String> textList;
    private NotificationTextRecyclerAdapter adapter;

    public NotificationTextListAccommodationView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    public NotificationTextListAccommodationView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    /**
     * Runs from both constructors, so the adapter and the vertical layout manager are in place
     * before any data is set.
     */
    private void initView() {
        textList = ListUtil.newArrayList();
        adapter = new NotificationTextRecyclerAdapter();
        setAdapter(adapter);
        setLayoutManager(new LinearLayoutManager(getContext()));
    }

    public void setTextList(List<String> textList) {
        this.textList = textList;
        // Rebinds all rows, because the new list may differ in any position or size.
        adapter.notifyDataSetChanged();
    }

    public class NotificationTextRecyclerAdapter extends RecyclerView.Adapter<NotificationTextListAccommodationView.ViewHolder> {

        @Override
        public void onBindViewHolder(ViewHolder holder, int position) {
            // Row text is the string at the same position, with an empty string as the given
            // default.
            holder.textView.setText(ListUtil.getOrDefault(textList, position, ""));
        }

        @Override
        public NotificationTextListAccommodationView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Inflates with the parent for layout parameters but does not attach, since
            // RecyclerView attaches row views itself.
            return new ViewHolder(LayoutInflater.from(getContext()).inflate(R.layout.item_notification_text_list, parent, false));
        }

        @Override
        public int getItemCount() {
            // The row count comes from the current list through CollectionUtil.size.
            return CollectionUtil.size(textList);
        }
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        CoupangTextView textView;

        public ViewHolder(View itemView) {
            super(itemView);
            // Caches the row's text view, looked up by the id text, once per holder.
            textView = itemView.findViewById(R.id.text);
        }
    }
}
