/*
 * Base holder for the titled lounge sections, each with a header, a footer and a content area.
 * bindViews runs from the ReviewViewHolder constructor and finds the title and footer texts, the
 * content ViewStub and the header and footer layouts. contentLayout is declared here but not
 * assigned. A subclass has to set it, for example by inflating itemContainerStub, before anything
 * uses it.
 */
package com.telvilia.mobile.domain.review.widget.viewholder;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.telvilia.mobile.domain.review.R;

/*
 *  홈화면 리뷰 탭 중 best, 리뷰어 랭킹 아이템 컴포넌트
 *   베스트 리뷰(Best reviews), 리뷰어 랭킹 (Ranked reviews) 을 구현하기 위한 뷰홀더
 */
public class ReviewLoungeEntityViewHolder extends ReviewViewHolder {
    protected TextView titleView;
    protected TextView footerView;

    /**
     * Left uninflated here so that each subclass can pick the layout it inflates into the content
     * area.
     */
    protected ViewStub itemContainerStub;
    protected ViewGroup headerLayout;
    protected ViewGroup footerLayout;
    /**
     * Stays null unless a subclass assigns it, usually from the inflated stub.
     */
    protected ViewGroup contentLayout;


    public ReviewLoungeEntityViewHolder(View view) {
        super(view);
    }

    @Override
    protected void bindViews(View view) {
        titleView = view.findViewById(R.id.review_home_item_title);
        footerView = view.findViewById(R.id.review_home_item_footer);

        itemContainerStub = view.findViewById(R.id.item_container_stub);
        // The cast means both header and footer views must be RelativeLayouts in the layout, or
        // construction fails with a ClassCastException.
        headerLayout = (RelativeLayout) view.findViewById(R.id.review_home_item_header_layout);
        footerLayout = (RelativeLayout) view.findViewById(R.id.review_home_item_footer_layout);
    }
}
