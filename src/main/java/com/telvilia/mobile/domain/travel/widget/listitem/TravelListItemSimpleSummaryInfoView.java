/*
 * Builds a two-column grid of title and content pairs from the item's summary entries, rebuilt
 * from scratch on each bind. bindSummaryInfos clears the grid and adds a title view and a content
 * view for each entry whose contents render to non-empty text. It then shows or hides the sub
 * layout depending on whether anything was added. Item margins are applied only when the grid ends
 * up with content.
 */
package com.telvilia.mobile.domain.travel.widget.listitem;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.gridlayout.widget.GridLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.telvilia.mobile.common.tti.SimpleLatencyLogger;
import com.telvilia.mobile.commonui.widget.WidgetUtil;
import com.telvilia.mobile.commonui.widget.spannable.TravelSpannedUtil;
import com.telvilia.mobile.domain.travel.R;
import com.telvilia.mobile.domain.travel.data.listitem.TravelSimpleSummaryInfoListItem;
import com.telvilia.mobile.domain.travel.tdp.vo.TravelSimpleSummaryVO;
import com.telvilia.mobile.domain.travel.tlp.adapter.TravelListItemType;
import com.telvilia.mobile.domain.travel.widget.TravelTextView;
import com.telvilia.mobile.foundation.util.CollectionUtil;
import com.telvilia.mobile.foundation.util.StringUtil;

import java.util.List;

public class TravelListItemSimpleSummaryInfoView implements TravelListItemView<TravelSimpleSummaryInfoListItem, TravelListItemSimpleSummaryInfoView.ViewHolder> {
    class ViewHolder extends RecyclerView.ViewHolder {
        View layout;
        View subLayout;
        GridLayout gridLayout;

        public ViewHolder(View itemView) {
            super(itemView);

            layout = itemView.findViewById(R.id.layout);
            subLayout = itemView.findViewById(R.id.sub_layout);
            gridLayout = itemView.findViewById(R.id.grid_layout);
        }
    }

    @Override
    public void setLatencyLogger(SimpleLatencyLogger simpleLatencyLogger) {}

    @Override
    public void bindViewHolder(ViewHolder viewHolder, TravelSimpleSummaryInfoListItem item, int position, OnTravelAdapterEventListener listener) {
        // Margins apply only when at least one pair was added.
        if(bindSummaryInfos(viewHolder, item)){
            WidgetUtil.setMarginsFromVo(viewHolder.layout, item.getMargin());
        }
    }

    @NonNull
    @Override
    public ViewHolder createViewHolder(@NonNull ViewGroup parent, TravelListItemType viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.travel_list_item_type_simple_summary_layout, parent, false);
        return new ViewHolder(view);
    }

    private boolean bindSummaryInfos(ViewHolder viewHolder, TravelSimpleSummaryInfoListItem item) {
        // Clears the views from the previous bind, so a recycled grid does not pile up rows.
        viewHolder.gridLayout.removeAllViews();

        if (CollectionUtil.isEmpty(item.getSummaryInfos())) {
            // A null or empty list hides the whole sub layout and reports that nothing is shown.
            WidgetUtil.setVisibleOrGone(viewHolder.subLayout, false);
            return false;
        }

        Context context = viewHolder.itemView.getContext();
        for(TravelSimpleSummaryVO vo : item.getSummaryInfos()){
            if(!CollectionUtil.isEmpty(vo.getContents())){
                // Skips an entry whose contents exist but render to empty text, so no title
                // appears without a value beside it.
                if(StringUtil.isEmpty(TravelSpannedUtil.buildSpannableFromList(context, vo.getContents()))){
                    continue;
                }

                // Each kept entry adds two children, the title and then the contents, filling
                // column 0 and then column 1 of one row.
                viewHolder.gridLayout.addView(createTextView(context, vo.getTitle()), createLayoutParams(viewHolder, 0));
                viewHolder.gridLayout.addView(createTextView(context, vo.getContents()), createLayoutParams(viewHolder, 1));
            }
        }

        // Only pairs are added after the clear, so any child at all means at least one row is
        // shown.
        boolean showSummaryInfos = viewHolder.gridLayout.getChildCount() > 0;
        WidgetUtil.setVisibleOrGone(viewHolder.subLayout, showSummaryInfos);
        return showSummaryInfos;
    }

    private GridLayout.LayoutParams createLayoutParams(ViewHolder viewHolder, int columnNumber) {
        GridLayout.LayoutParams layoutParams = new GridLayout.LayoutParams();
        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        layoutParams.columnSpec = GridLayout.spec(columnNumber);
        layoutParams.topMargin = WidgetUtil.pxToDp(4);
        layoutParams.bottomMargin = WidgetUtil.pxToDp(4);

        // Chooses the content column by position modulo the grid's column count. With 2 columns,
        // column 0 gives 0 and wraps its title, while column 1 gives 1 and takes the remaining
        // width. Width 0 with FILL_HORIZONTAL lets the content stretch, and the gap after the
        // title is pxToDp(27).
        if(columnNumber % viewHolder.gridLayout.getColumnCount() == 1) {
            layoutParams.width = 0;
            layoutParams.leftMargin = WidgetUtil.pxToDp(27);
            layoutParams.setGravity(Gravity.FILL_HORIZONTAL);
        } else {
            layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT;
        }

        return layoutParams;
    }

    /**
     * Takes a raw List so both the title and the contents can be passed to TravelTextView.setText.
     */
    private View createTextView(Context context, List contents) {
        TravelTextView textView = new TravelTextView(context);
        textView.setText(contents);
        textView.setGravity(Gravity.CENTER);

        return textView;
    }
}
