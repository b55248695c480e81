/*
 * RecyclerView adapter that shows recent travel search keywords as icon buttons and forwards taps
 * to a TravelGatewayEventListener. setItems replaces the list and refreshes every row. Each bind
 * reads the item at its position from the adapter's current list. One deleteMode flag decides both
 * whether rows show a close icon and whether a tap reports a deletion or a keyword selection.
 */
package com.telvilia.mobile.domain.travel.input.view;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.telvilia.mobile.common.clickhook.ClickHookDispatcher;
import com.telvilia.mobile.common.dto.product.TravelAutoCompleteItemVO;
import com.telvilia.mobile.commonui.widget.spannable.TravelSpannedUtil;
import com.telvilia.mobile.design.button.ButtonWithIcon;
import com.telvilia.mobile.domain.travel.R;
import com.telvilia.mobile.foundation.util.CollectionUtil;
import com.telvilia.mobile.foundation.util.ListUtil;

import java.util.List;

public class TravelGatewayRecentKeywordRecyclerAdapter extends RecyclerView.Adapter<TravelGatewayRecentKeywordRecyclerAdapter.TravelGatewayRecentKeywordItemViewHolder> {

    private TravelGatewayEventListener listener;
    /**
     * Held by reference, not copied; each bind reads whatever this list contains at that moment.
     */
    private List<TravelAutoCompleteItemVO> items;

    private boolean deleteMode = false;

    @NonNull
    @Override
    public TravelGatewayRecentKeywordItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater in = LayoutInflater.from(parent.getContext());

        View v = in.inflate(R.layout.travel_view_gateway_recent_keyword_item, parent, false);
        return new TravelGatewayRecentKeywordItemViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull TravelGatewayRecentKeywordItemViewHolder viewHolder, int position) {
        viewHolder.bind(position);
    }

    /**
     * Click handlers read this flag at tap time, so taps switch behavior at once, but the close
     * icon on visible rows changes only when they are bound again, for example after setItems.
     */
    public void setDeleteMode(boolean deleteMode) {
        this.deleteMode = deleteMode;
    }

    public void setEventListener(final TravelGatewayEventListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return CollectionUtil.size(items);
    }

    public void setItems(List<TravelAutoCompleteItemVO> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    public class TravelGatewayRecentKeywordItemViewHolder extends RecyclerView.ViewHolder {

        ButtonWithIcon button;
        public TravelGatewayRecentKeywordItemViewHolder(@NonNull View itemView) {
            super(itemView);

            button = itemView.findViewById(R.id.keyword_item);
        }

        public void bind(final int position) {
            // When the lookup yields null, the method returns early, so a recycled row keeps its
            // previous text and click listener.
            final TravelAutoCompleteItemVO item = (TravelAutoCompleteItemVO) ListUtil.getOrDefault(items, position, null);
            if(item == null) {
                return;
            }

            // Runs on every bind, so a recycled row gets the close selector while deleteMode is on
            // and 0 as its right drawable otherwise.
            ButtonWithIcon.ButtonWithIconAttrser.of(button)
                    .setRightDrawable(deleteMode ? com.telvilia.mobile.design.R.drawable.dc_btn_close_black_selector : 0)
                    .apply();

            // The plain keyword is used when the item has no name parts; otherwise the name list
            // is rendered as styled text.
            if(CollectionUtil.isEmpty(item.getName())) {
                button.setText(item.getKeyword());
            } else {
                button.setText(TravelSpannedUtil.buildSpannableFromList(button.getContext(), item.getName()));
            }

            // The position captured here is the one at bind time; if items shift without a rebind,
            // callbacks report that older position. The listener must be set before any tap.
            ClickHookDispatcher.setOnClickListener(button, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(deleteMode) {
                        listener.onItemDelete(item, position);
                    } else {
                        listener.onKeywordClick(item, v, position);
                    }
                }
            });
        }
    }
}
