/*
 * A ListView adapter that shows the filters of one filter group as rows. Each row has a title and
 * a divider line, and the selected filter's title is shown in bold with the selected state set.
 * Count, items and the selected state all come from filterGroup at the time of each call. Rows are
 * reused through a holder kept in the view's tag.
 */
package com.telvilia.mobile.domain.home.main.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.telvilia.mobile.common.dto.search.FilterGroupVO;
import com.telvilia.mobile.common.dto.search.FilterVO;
import com.telvilia.mobile.domain.home.R;

import java.util.List;

public class CategorySortFilterListAdapter extends BaseAdapter {
    private Context context;

    protected FilterGroupVO filterGroup;
    private int lineHeight;
    /**
     * One line width per position, used when a row is inflated for that position.
     */
    List<Integer> lineWidths;

    @Override
    public int getCount() {
        return filterGroup.getFilters().size();
    }

    @Override
    public FilterVO getItem(int position) {
        return filterGroup.getFilters().get(position);
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    /**
     * Binds the title text and selection every time, whether the row is new or reused, so reused
     * rows show the current filter.
     */
    @SuppressLint("InflateParams")
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder vh;
        // A new row sets its line size and stores its holder in the tag. A reused row gets its
        // holder back from the tag.
        if (convertView == null) {
            vh = new ViewHolder();
            convertView = LayoutInflater.from(context)
                    .inflate(R.layout.item_sort_category, null);

            RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) convertView.findViewById(R.id.line).getLayoutParams();
            lp.width = lineWidths.get(position);
            lp.height = lineHeight;
            vh.titleText = convertView.findViewById(R.id.title);
            convertView.setTag(vh);
        } else {
            vh = (ViewHolder) convertView.getTag();
        }

        FilterVO filter = getItem(position);
        vh.titleText.setText(filter.getName());
        // The selection state is read from the filter itself on each call, so updating the filter
        // and refreshing the list shows the change.
        updateSelection(vh, filter.isSelected());

        return convertView;
    }

    /**
     * Passing a null typeface with BOLD or NORMAL switches between the default font's bold and
     * regular styles.
     */
    private void updateSelection(ViewHolder vh, boolean isSelected) {
        vh.titleText.setSelected(isSelected);
        if (isSelected) {
            vh.titleText.setTypeface(null, Typeface.BOLD);
        } else {
            vh.titleText.setTypeface(null, Typeface.NORMAL);
        }
    }

    private static class ViewHolder {
        private TextView titleText;
    }

}
