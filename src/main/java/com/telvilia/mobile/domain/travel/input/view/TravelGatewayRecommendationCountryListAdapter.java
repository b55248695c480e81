/*
 * Adapter for the country column of the recommendation panel, with one row per recommended keyword
 * entry showing that entry's title. One index, starting at 0, is drawn in the selected style and
 * every other row in the unselected style. A tap reports the tapped row's position to the click
 * listener, and the owning view uses that position to move the selection. Input that
 * CollectionUtil.isEmpty accepts is replaced by a new empty list of the adapter's own.
 */
package com.telvilia.mobile.domain.travel.input.view;

import android.content.Context;
import android.graphics.Typeface;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.telvilia.mobile.common.clickhook.ClickHookDispatcher;
import com.telvilia.mobile.domain.travel.R;
import com.telvilia.mobile.domain.travel.input.vo.TravelAutoCompleteRecommendedKeywordVO;
import com.telvilia.mobile.foundation.util.CollectionUtil;

import java.util.ArrayList;
import java.util.List;

public class TravelGatewayRecommendationCountryListAdapter extends RecyclerView.Adapter<TravelGatewayRecommendationCountryListAdapter.ItemViewHolder> {
    public interface OnItemClickListener {
        void onClick(int position);
    }
    public class ItemViewHolder extends RecyclerView.ViewHolder {
        public TextView textView;

        public ItemViewHolder(View view) {
            super(view);
            textView = (TextView) view.findViewById(R.id.tv_recommendation_item);
        }
    }

    private Context context;
    private List items;
    /**
     * Marks the row drawn as selected. It is not range-checked, so an index past the end simply
     * highlights no row.
     */
    private int selectedIndex;

    private OnItemClickListener itemClickListener;

    TravelGatewayRecommendationCountryListAdapter(Context context, List items) {
        this.context = context;
        this.items = CollectionUtil.isEmpty(items) ? new ArrayList<TravelAutoCompleteRecommendedKeywordVO>() : items;
        this.selectedIndex = 0;
    }

    /**
     * Returns the entry title, or an empty string when hasIndex rejects the position, so binding
     * never reads outside the list.
     */
    private String getItemTitle(int position) {
        if (CollectionUtil.hasIndex(items, position)) {
            TravelAutoCompleteRecommendedKeywordVO item = (TravelAutoCompleteRecommendedKeywordVO)items.get(position);
            return item.getTitle();
        }

        return "";
    }

    @Override
    public void onBindViewHolder(final ItemViewHolder holder, final int position) {
        String item = getItemTitle(position);
        holder.textView.setText(item);
        holder.textView.setGravity(Gravity.CENTER);

        // Both branches set the background, typeface and text colour because holders are reused. A
        // recycled holder would otherwise keep the previous row's selected look.
        if (selectedIndex == position) {
            holder.textView.setBackgroundColor(context.getResources().getColor(R.color.rds_white));
            holder.textView.setTypeface(null, Typeface.BOLD);
            holder.textView.setTextColor(ContextCompat.getColor(context, com.telvilia.mobile.commonui.R.color.black_111111));
        } else {
            holder.textView.setBackgroundColor(context.getResources().getColor(com.telvilia.mobile.commonui.R.color.gray_f6f6f6));
            holder.textView.setTypeface(null, Typeface.NORMAL);
            holder.textView.setTextColor(ContextCompat.getColor(context, com.telvilia.mobile.commonui.R.color.gray_888888));
        }

        // The position is read when the click happens, not when the row is bound, so it matches
        // the holder's place after list changes. The click listener must be set before any row can
        // be tapped.
        ClickHookDispatcher.setOnClickListener(holder.textView, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                itemClickListener.onClick(holder.getAdapterPosition());
            }
        });
    }

    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.travel_fragment_gateway_recommendation_item, parent, false);
        return new ItemViewHolder(view);
    }

    public void setItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    /**
     * Replaces only the list. The selected index stays as it was, so the same position stays
     * highlighted with the new data.
     */
    public void setItems(List items) {
        if (CollectionUtil.isEmpty(items)) {
            this.items = new ArrayList<TravelAutoCompleteRecommendedKeywordVO>();
        } else {
            this.items = items;
        }
    }

    public void setSelectedIndex(int selectedIndex) {
        this.selectedIndex = selectedIndex;
    }

    @Override
    public int getItemCount() {
        return CollectionUtil.size(items);
    }
}
