/*
 * Shows the title of a keyword list header. The title is read from the tag of a SearchHomeSection,
 * and a tap on the whole row is forwarded to a SearchHomeEventListener when one was given. The
 * click handler and the divider state are set once in the constructor, so bindSection only updates
 * the text.
 */
package com.telvilia.mobile.domain.search.presentation.view.searchhome.viewholder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.telvilia.mobile.common.clickhook.ClickHookDispatcher;
import com.telvilia.mobile.common.domainmodel.search.GroupSection;
import com.telvilia.mobile.commonui.widget.SearchHomeSection;
import com.telvilia.mobile.commonui.widget.list.adapter.GroupExpandableRecyclerAdapter;
import com.telvilia.mobile.commonui.widget.util.EventListener;
import com.telvilia.mobile.commonui.widget.util.SearchHomeEventListener;
import com.telvilia.mobile.domain.search.R;
import com.telvilia.mobile.domain.search.presentation.view.searchhome.adapter.SearchKeywordRecyclerAdapter;
import com.telvilia.mobile.domain.search.presentation.view.util.SearchKeywordViewExtensions;
import com.telvilia.mobile.domain.search.util.IgnoreInGeneratedCoverageReport;
import com.telvilia.mobile.foundation.util.L;

@IgnoreInGeneratedCoverageReport(reason = "This should be covered under ui tests")
public class HeaderViewHolder extends SearchKeywordRecyclerAdapter.BaseViewHolder {
    private TextView titleView;
    private SearchHomeEventListener listener;

    public HeaderViewHolder(View itemView, EventListener listener) {
        super(itemView);
        // Any other EventListener type is dropped, which leaves listener null, so header taps then
        // do nothing.
        if (listener instanceof SearchHomeEventListener) {
            this.listener = (SearchHomeEventListener) listener;
        }

        // The handler is registered once per holder, not on each bind. It reads the listener field
        // when the tap happens.
        ClickHookDispatcher.setOnClickListener(itemView, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (HeaderViewHolder.this.listener != null) {
                    HeaderViewHolder.this.listener.onItemClickListener();
                }
            }
        });

        titleView = (TextView) itemView.findViewById(R.id.keyword_header_title);

        final View itemDividerV1 = itemView.findViewById(R.id.item_divider);
        final View itemDividerV2 = itemView.findViewById(R.id.item_divider_v2);
        // Sets the visibility of the two divider variants as a pair, using the shared extension.
        SearchKeywordViewExtensions.applyViewPairState(itemDividerV1, itemDividerV2);
    }

    public static HeaderViewHolder create(ViewGroup parent, EventListener listener) {
        // The view is inflated without attaching it, because RecyclerView attaches it itself.
        final View convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.search_keyword_list_header, parent, false);
        return new HeaderViewHolder(convertView, listener);
    }

    @Override
    public void bindSection(GroupSection wrapper, GroupExpandableRecyclerAdapter.GroupIndex groupIndex) {
        // A section of any other type is only logged, and the row keeps its previous title.
        if (!(wrapper instanceof SearchHomeSection)) {
            L.d("wrapper type is not matched");
            return;
        }
        // The section tag is expected to be the header title as a String. Any other non-null tag
        // type fails this cast.
        String title = (String) ((SearchHomeSection) wrapper).getTag();
        titleView.setText(title);
    }
}
