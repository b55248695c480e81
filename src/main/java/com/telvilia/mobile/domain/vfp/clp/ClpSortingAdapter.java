/*
 * Binds a list of sort options to rows that each show an option's label and a radio icon. The row
 * equal to selectedOption is marked through the views' selected state. Row taps go to one
 * OnRecyclerViewItemClickListener with that row's option. The owner decides whether to call
 * setSelectedOption, which redraws every row.
 */
package com.telvilia.mobile.domain.vfp.clp;

import android.support.v7.widget.RecyclerView;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.telvilia.mobile.domain.vfp.R;

import java.util.List;

public class ClpSortingAdapter extends RecyclerView.Adapter {
    private List<Pair<String, String>> items;
    private OnRecyclerViewItemClickListener clickListener = null;
    private Pair<String, String> selectedOption;

    public ClpSortingAdapter(List<Pair<String, String>> sortingOptions) {
        items = sortingOptions;
    }

    /**
     * Inflates a row without attaching it, since RecyclerView attaches rows itself.
     */
    public SortOptionViewHolder inflateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.clp_sort_option_layout, parent, false);
        return new SortOptionViewHolder(view);
    }

    public void bindItem(SortOptionViewHolder holder, final int position) {
        // A null entry returns before any listener or text is set.
        final Pair<String, String> option = items.get(position);
        if (option == null) {
            return;
        }
        // The listener is set on each bind and captures this row's option, so a recycled row
        // reports the option it now shows.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (clickListener != null) {
                    clickListener.onItemClick(option);
                }
            }
        });

        // Pair.equals compares both values, so a different Pair object with the same label and
        // code still counts as selected.
        boolean selected = option.equals(selectedOption);

        // Only the selected state changes here; how a selected row looks comes from the row
        // layout's resources.
        holder.optionRadio.setSelected(selected);
        holder.optionText.setSelected(selected);

        holder.optionText.setText(option.first);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return inflateViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindItem((SortOptionViewHolder) holder, position);
    }

    @Override
    public int getItemCount() {
        // A null list shows no rows.
        return items == null ? 0 : items.size();
    }

    /**
     * List drawable 변경을 위해 selectedOption 업데이트
     *
     * @param sortOption
     */
    public void setSelectedOption(Pair<String, String> sortOption) {
        this.selectedOption = sortOption;
        // Redraws all rows because the previously selected row must be cleared as well as the new
        // one marked.
        notifyDataSetChanged();
    }

    /**
     * adapter click event
     */
    public interface OnRecyclerViewItemClickListener {
        void onItemClick(Pair<String, String> item);
    }

    public void setOnItemClickListener(OnRecyclerViewItemClickListener listener) {
        clickListener = listener;
    }

    /**
     * Holds the row's text and radio icon, looked up once per inflated row.
     */
    static class SortOptionViewHolder extends RecyclerView.ViewHolder {
        TextView optionText;
        ImageView optionRadio;

        public SortOptionViewHolder(View itemView) {
            super(itemView);
            optionText = (TextView) itemView.findViewById(R.id.option_text);
            optionRadio = (ImageView) itemView.findViewById(R.id.option_radio);
        }
    }
}
