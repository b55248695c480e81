/*
 * Binds the header row of a search-home keyword group. It inflates the header layout and shows the
 * section's header title. A tap anywhere on the row becomes a clear request sent to the
 * search-home listener.
 */
package com.telvilia.mobile.domain.search.searchhome.viewholder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.telvilia.mobile.common.domainmodel.search.GroupSection;
import com.telvilia.mobile.commonui.widget.list.adapter.GroupExpandableRecyclerAdapter;
import com.telvilia.mobile.domain.search.R;
import com.telvilia.mobile.domain.search.common.util.EventListener;
import com.telvilia.mobile.domain.search.common.util.SearchHomeEventListener;
import com.telvilia.mobile.domain.search.common.widget.SearchHomeSection;
import com.telvilia.mobile.domain.search.searchhome.SearchKeywordRecyclerAdapter;
import com.telvilia.mobile.foundation.util.L;

public class HeaderViewHolder extends SearchKeywordRecyclerAdapter.BaseViewHolder {
    private TextView titleView;
    /**
     * Stays null when the listener passed in is not a SearchHomeEventListener. The click handler
     * checks for null, so such rows ignore taps.
     */
    private SearchHomeEventListener eventListener;

    public HeaderViewHolder(View itemView, EventListener eventListener) {
        super(itemView);

        if (eventListener instanceof SearchHomeEventListener) {
            this.eventListener = (SearchHomeEventListener) eventListener;
        }

        // The whole row is the click target. It is registered once here rather than in
        // bindSection, so it keeps working when the holder is rebound to another section.
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (HeaderViewHolder.this.eventListener != null) {
                    HeaderViewHolder.this.eventListener.onClearClicked();
                }
            }
        });

        titleView = (TextView) itemView.findViewById(R.id.keyword_header_title);
    }

    public static HeaderViewHolder create(ViewGroup parent, EventListener eventListener) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.search_keyword_list_header, parent, false);
        return new HeaderViewHolder(itemView, eventListener);
    }

    @Override
    public void bindSection(GroupSection groupSection, GroupExpandableRecyclerAdapter.GroupIndex groupIndex) {

        // Sections of any other type return without touching titleView, so a recycled holder keeps
        // the title from its earlier bind.
        if (!(groupSection instanceof SearchHomeSection)) {
            L.d("wrapper type is not matched");
            return;
        }

        // The header title must be a String or null, because the cast accepts nothing else.
        String title = (String) ((SearchHomeSection) groupSection).getHeaderTitle();
        titleView.setText(title);

    }

}
