/*
 * Builds the header row view holder for a common list by inflating a fixed notice-header layout
 * and wiring its see-all text to a click listener. The listener is given once at construction, so
 * every header this factory creates shares that same listener instance.
 */
package com.telvilia.mobile.domain.fbi.widget.viewholder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.telvilia.mobile.common.clickhook.ClickHookDispatcher;
import com.telvilia.mobile.common.dto.CommonListEntity;
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.CommonViewHolder;
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.CommonViewHolderFactory;
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.DefaultCommonViewHolder;
import com.telvilia.mobile.domain.fbi.common.R;

public class RocketFreshHeaderVHFactory implements CommonViewHolderFactory<CommonListEntity> {
    private View.OnClickListener   clickListener;

    public RocketFreshHeaderVHFactory(View.OnClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public CommonViewHolder createViewHolder(ViewGroup parent) {
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        // Passing false for attachToRoot returns the view unattached so the list can add it
        // itself, while parent still supplies the layout params.
        View view = layoutInflater.inflate(R.layout.item_rocket_fresh_notice_header, parent, false);

        TextView seeAll = view.findViewById(R.id.see_all_text);
        // The listener goes through ClickHookDispatcher rather than straight onto the view, and
        // seeAll comes from the inflated layout's see_all_text id.
        ClickHookDispatcher.setOnClickListener(seeAll, clickListener);
        return DefaultCommonViewHolder.create(view);
    }
}
