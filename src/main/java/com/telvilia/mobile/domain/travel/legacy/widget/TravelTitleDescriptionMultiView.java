/*
 * A vertical list of title and description rows built from TitleDescriptionVO items.
 * setTitleDescriptions clears the old rows and hides the whole view when CollectionUtil.j accepts
 * the list. Otherwise it inflates one row per item and makes the view visible. Each row converts
 * both texts with TravelSpannedUtil.i, and an item is skipped when both results satisfy
 * StringUtil.m.
 */
package com.telvilia.mobile.domain.travel.legacy.widget;

import android.content.Context;
import android.text.SpannableString;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.telvilia.mobile.commonui.widget.WidgetUtil;
import com.telvilia.mobile.commonui.widget.spannable.TravelSpannedUtil;
import com.telvilia.mobile.domain.travel.R;
import com.telvilia.mobile.domain.travel.tdp.idp.vo.TitleDescriptionVO;
import com.telvilia.mobile.foundation.util.CollectionUtil;
import com.telvilia.mobile.foundation.util.StringUtil;

import java.util.List;

public class TravelTitleDescriptionMultiView extends LinearLayout {

    public TravelTitleDescriptionMultiView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TravelTitleDescriptionMultiView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    private void addTitleDescriptionRow(final TitleDescriptionVO titleDescriptionVO) {
        final SpannableString title = TravelSpannedUtil.i(getContext(), titleDescriptionVO.getTitle());
        final SpannableString description = TravelSpannedUtil.i(getContext(), titleDescriptionVO.getDescription());

        // When both converted texts satisfy StringUtil.m, no row is inflated or added for this
        // item.
        if (StringUtil.m(title) && StringUtil.m(description)) {
            return;
        }

        // The row is inflated with this layout as parent but not attached, so an item that gets
        // skipped never leaves an empty row; addView attaches it at the end.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.travel_title_description_multi_view, this, false);
        WidgetUtil.U(view, 0, WidgetUtil.l(4), 0, WidgetUtil.l(4));

        // title
        TextView textTitle = (TextView) view.findViewById(R.id.text_title);
        WidgetUtil.m0(textTitle, title);

        // description
        TextView textDescription = (TextView) view.findViewById(R.id.text_description);
        WidgetUtil.m0(textDescription, description);

        addView(view);
    }

    public void setTitleDescriptions(List<TitleDescriptionVO> list) {
        // Clearing first makes each call replace the rows rather than append to them.
        this.removeAllViews();

        if (CollectionUtil.j(list)) {
            setVisibility(GONE);
            return;
        }
        for (TitleDescriptionVO titleDescription : list) {
            addTitleDescriptionRow(titleDescription);
        }

        // The view is shown even if every item was skipped, which leaves an empty visible
        // container.
        setVisibility(VISIBLE);
    }
}
