/*
 * Holds the views shared by lounge rows: a header with a title, a footer with text, and a ViewStub
 * that subclasses can inflate into. The base constructor runs initViews, so the views are looked
 * up once per holder.
 */
package com.telvilia.mobile.domain.review.presentation.view.widget.viewholder;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.telvilia.mobile.domain.review.R;

public class ReviewLoungeEntityViewHolder extends ReviewViewHolder {
    protected TextView titleView;
    protected TextView footerView;
    protected ViewGroup headerLayout;
    protected ViewGroup footerLayout;
    protected ViewGroup contentLayout;
    protected ViewStub containerStub;

    public ReviewLoungeEntityViewHolder(View itemView) {
        super(itemView);
    }

    @Override
    protected void initViews(View view) {
        titleView = view.findViewById(R.id.review_home_item_title);
        footerView = view.findViewById(R.id.review_home_item_footer);
        containerStub = view.findViewById(R.id.item_container_stub);
        // Both layouts are cast to RelativeLayout, so the layout must use that type at these ids
        // or the cast throws.
        headerLayout = (RelativeLayout) view.findViewById(R.id.review_home_item_header_layout);
        footerLayout = (RelativeLayout) view.findViewById(R.id.review_home_item_footer_layout);
    }
}
