/*
 * Custom LinearLayout that inflates a hot keyword row and fills in its name, its rank number and
 * an icon for the rank change. Both constructors inflate the layout into this view and cache the
 * child views. The row's click is routed through ClickHookDispatcher to whichever listener
 * setNameClickListener stored last, read at the moment of the click. setGradeVariation parses a
 * string to choose one of four icons. setTag copies the tag onto the clickable row so that click
 * handlers, which receive that row, can read it.
 */
package com.telvilia.mobile.domain.search.presentation.view.searchhome;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.telvilia.mobile.common.clickhook.ClickHookDispatcher;
import com.telvilia.mobile.domain.search.R;
import com.telvilia.mobile.domain.search.util.IgnoreInGeneratedCoverageReport;
import com.telvilia.mobile.foundation.util.StringUtil;

import java.util.Locale;

@IgnoreInGeneratedCoverageReport
public class HotKeywordView extends LinearLayout {
    private TextView keywordNameView;
    private TextView keywordRankView;
    private ImageView gradeVariationView;
    private View hotKeywordLayout;

    private View.OnClickListener nameClickListener;

    public HotKeywordView(Context context) {
        super(context);

        initViews();
    }

    public HotKeywordView(Context context, AttributeSet attrs) {
        super(context, attrs);

        initViews();
    }

    private void initViews() {

        // Inflates the layout with this view as its root and attaches it, so the layout's children
        // become children of this LinearLayout.
        final View view = inflate(getContext(), R.layout.item_search_keyword_hot, HotKeywordView.this);

        keywordNameView = (TextView) view.findViewById(R.id.keyword_name);
        keywordRankView = (TextView) view.findViewById(R.id.keyword_rank);
        gradeVariationView = (ImageView) view.findViewById(R.id.img_keyword_grade_variation);

        hotKeywordLayout = view.findViewById(R.id.hot_keyword_layout);
        // The field is read when the click happens, so a listener set later still takes effect;
        // until one is set, clicks do nothing.
        ClickHookDispatcher.setOnClickListener(hotKeywordLayout, new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (nameClickListener != null) {
                    nameClickListener.onClick(view);
                }
            }
        });
    }

    /**
     * Returns null for anything that is not a plain integer; for example "3" gives 3, "-2" gives
     * -2 and "abc" gives null.
     */
    private Integer parseRank(final String gradeVariation) {
        try {
            return Integer.valueOf(gradeVariation);
        } catch (NumberFormatException e) {
            return null;
        }
    }

    /**
     * A null rank selects ico_new_hc, 0 selects the zero icon, a positive value the up icon and a
     * negative value the down icon; for example -2 shows dc_icon_rank_down_blue.
     */
    private void updateRankIcon(final Integer rank) {
        final int resId;
        if (rank == null) {
            resId = R.drawable.ico_new_hc;
        } else if (rank == 0) {
            resId = com.telvilia.mobile.design.R.drawable.dc_icon_rank_zero_black;
        } else if (rank > 0) {
            resId = com.telvilia.mobile.design.R.drawable.dc_icon_rank_up_red;
        } else {
            resId = com.telvilia.mobile.design.R.drawable.dc_icon_rank_down_blue;
        }
        gradeVariationView.setImageResource(resId);
    }

    public void setGradeVariation(final String gradeVariation) {
        if (StringUtil.o(gradeVariation)) {
            return;
        }

        // Upper-casing changes only letters, so numeric input such as "-2" parses exactly as it
        // would without it.
        final String trimmed = gradeVariation.toUpperCase(Locale.getDefault());
        updateRankIcon(parseRank(trimmed));
    }

    public void setKeyword(String name) {
        // Returns early, leaving the previous text in place, when the name view is missing or the
        // StringUtil.t check fails.
        if (keywordNameView == null || !StringUtil.t(name)) {
            return;
        }

        keywordNameView.setText(name);
    }

    public void setNameClickListener(OnClickListener nameClickListener) {
        this.nameClickListener = nameClickListener;
    }

    public void setRank(int rank) {
        if (keywordRankView == null) {
            return;
        }

        // Shows the rank as plain decimal text; for example 3 becomes "3".
        keywordRankView.setText(Integer.toString(rank));
    }

    /**
     * The tag is mirrored onto hotKeywordLayout because clicks hand that row, not this view, to
     * nameClickListener. The null check guards calls made before initViews has set the row.
     */
    @Override
    public void setTag(Object tag) {
        super.setTag(tag);

        if (hotKeywordLayout != null) {
            hotKeywordLayout.setTag(tag);
        }
    }
}
