/*
 * Adapter for the region grid, whose rows are the keyword strings of the single entry at
 * selectedIndex rather than the entries themselves. Both the row count and each row's text are
 * read through that selected entry. Changing the index, as the country list does on a tap,
 * therefore replaces the whole grid after a redraw. An index outside the list gives zero rows, and
 * a keyword position outside the entry's list gives an empty string.
 */
package com.telvilia.mobile.domain.travel.input.view;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.telvilia.mobile.common.clickhook.ClickHookDispatcher;
import com.telvilia.mobile.domain.travel.R;
import com.telvilia.mobile.domain.travel.input.vo.TravelAutoCompleteRecommendedKeywordVO;
import com.telvilia.mobile.foundation.util.CollectionUtil;
import com.telvilia.mobile.foundation.util.ListUtil;

import java.util.ArrayList;
import java.util.List;

public class TravelGatewayRecommendationRegionListAdapter extends RecyclerView.Adapter<TravelGatewayRecommendationRegionListAdapter.ItemViewHolder> {
    public interface OnItemClickListener {
        void onClick(String keyword);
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
    private int selectedIndex;

    private OnItemClickListener itemClickListener;

    TravelGatewayRecommendationRegionListAdapter(Context context, List items) {
        this.context = context;
        this.items = CollectionUtil.isEmpty(items) ? new ArrayList<TravelAutoCompleteRecommendedKeywordVO>() : items;
        this.selectedIndex = 0;
    }

    /**
     * Example: with selectedIndex 1 and entry 1 holding three keywords, position 2 returns the
     * third keyword, while position 5 falls back to the empty string.
     */
    private String getKeyword(int position) {
        if (CollectionUtil.hasIndex(items, selectedIndex)) {
            TravelAutoCompleteRecommendedKeywordVO vo = (TravelAutoCompleteRecommendedKeywordVO)items.get(selectedIndex);
            return ListUtil.getOrDefault(vo.getKeywords(), position, "");
        }

        return "";
    }

    @Override
    public void onBindViewHolder(final ItemViewHolder holder, final int position) {
        // The text is captured at bind time, so a click reports exactly the keyword that was shown
        // in that row.
        final String keyword = getKeyword(position);
        holder.textView.setText(keyword);
        holder.textView.setGravity(Gravity.CENTER_VERTICAL);

        ClickHookDispatcher.setOnClickListener(holder.textView, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // itemClickListener must be set before a keyword can be tapped.
                itemClickListener.onClick(keyword);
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
        // Example: with three entries and selectedIndex 3, hasIndex fails and the grid has zero
        // rows. With index 0, the count is the size of entry 0's keyword list.
        if (CollectionUtil.hasIndex(items, selectedIndex)) {
            TravelAutoCompleteRecommendedKeywordVO vo = (TravelAutoCompleteRecommendedKeywordVO)items.get(selectedIndex);
            return CollectionUtil.size(vo.getKeywords());
        }

        return 0;
    }
}
