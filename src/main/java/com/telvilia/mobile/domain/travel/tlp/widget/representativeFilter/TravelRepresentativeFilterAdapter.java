/*
 * Shows a horizontal row of filter chips whose data lives in TravelRepresentativeFilterPresenter.
 * The adapter holds no list of its own, so getItemCount and each bind read from the presenter, and
 * the presenter must be updated before notifyDataSetChanged is called. Each bound row reports taps
 * through OnFilterItemClickListener with the row's current adapter position.
 */
package com.telvilia.mobile.domain.travel.tlp.widget.representativeFilter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.telvilia.mobile.common.clickhook.ClickHookDispatcher;
import com.telvilia.mobile.domain.travel.R;
import com.telvilia.mobile.domain.travel.common.model.dto.tlp.SearchFilterValue;

public class TravelRepresentativeFilterAdapter extends RecyclerView.Adapter<TravelRepresentativeFilterAdapter.ViewHolder> {

    protected class ViewHolder extends RecyclerView.ViewHolder {
        LinearLayout filterLayout;
        TextView filterText;

        public ViewHolder(View itemView) {
            super(itemView);
            filterLayout = itemView.findViewById(R.id.representative_filter_layout);
            filterText = itemView.findViewById(R.id.filter_text);
        }

        /**
         * A null value for the position returns early, so a recycled row keeps the text, color and
         * selected state it showed before.
         */
        void bind(int position) {
            SearchFilterValue filterValue = presenter.getFilterValueAt(position);
            if (filterValue == null) return;
            filterText.setText(filterValue.getText());
            // Selected chips get white text and unselected ones the common UI's black_333333
            // color. The layout's selected flag below is set from the same value, so the two stay
            // in step.
            filterText.setTextColor(ContextCompat.getColor(filterText.getContext(), filterValue.isSelected() ? R.color.rds_white : com.telvilia.mobile.commonui.R.color.black_333333));
            filterLayout.setSelected(filterValue.isSelected());
        }
    }

    private OnFilterItemClickListener filterItemClickListener;
    private TravelRepresentativeFilterPresenter presenter;

    TravelRepresentativeFilterAdapter(TravelRepresentativeFilterPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        holder.bind(position);
        // The listener is set again on every bind and reads filterItemClickListener at tap time,
        // so a listener set after binding still gets taps. It reports getAdapterPosition rather
        // than the bound position, so moves made since binding are reflected; while the row is
        // being removed it reports RecyclerView.NO_POSITION (-1).
        ClickHookDispatcher.setOnClickListener(holder.itemView, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(filterItemClickListener != null) {
                    filterItemClickListener.onFilterItemClick(holder.getAdapterPosition());
                }
            }
        });
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.travel_view_list_representative_filter_item, parent, false));
    }

    public void setFilterItemClickListener(OnFilterItemClickListener listener){
        this.filterItemClickListener = listener;
    }

    @Override
    public int getItemCount() {
        return presenter.getFilterCount();
    }

    public interface OnFilterItemClickListener {
        void onFilterItemClick(int position);
    }
}
