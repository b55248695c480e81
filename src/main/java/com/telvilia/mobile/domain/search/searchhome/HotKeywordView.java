/*
 * A single hot-keyword row that inflates item_search_keyword_hot and shows a rank number, the
 * keyword text and an icon for how the rank changed. Clicks land on an inner layout and are
 * forwarded to whatever listener was set last. The view's tag is copied onto that inner layout so
 * a click handler, which receives the inner view, can read the same tag.
 */
package com.telvilia.mobile.domain.search.searchhome;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.telvilia.mobile.domain.search.R;
import com.telvilia.mobile.foundation.util.StringUtil;

import java.util.Locale;

public class HotKeywordView extends LinearLayout {
    private RelativeLayout rowContainer;
    private TextView keywordName;
    private TextView keywordRank;
    private ImageView gradeImage;

    private OnClickListener clickListener;
    /**
     * Inner layout that receives the clicks; its tag mirrors this view's tag through setTag.
     */
    private View clickLayout;

    public HotKeywordView(Context context) {
        super(context);
        initViews();
    }

    public HotKeywordView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    private void initViews() {
        inflate(getContext(), R.layout.item_search_keyword_hot, this);
        rowContainer = (RelativeLayout) findViewById(R.id.row_container);
        keywordName = (TextView) findViewById(R.id.keyword_name);
        keywordRank = (TextView) findViewById(R.id.keyword_rank);
        gradeImage = (ImageView) findViewById(R.id.img_keyword_grade_variation);

        clickLayout = findViewById(R.id.hot_keyword_layout);
        // Installed once; clickListener is read at click time, so setNameClickListener may be
        // called at any point, and a null listener makes clicks do nothing. The view passed on is
        // clickLayout, not this row.
        clickLayout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (clickListener != null) {
                    clickListener.onClick(v);
                }
            }
        });
    }

    /**
     * Returns null for any text that is not a plain integer, which setGradeIcon shows as the
     * new-entry icon; for example "-2" gives -2 and the down icon, while "x" gives null.
     */
    private Integer parseRank(String rank) {
        try {
            return Integer.valueOf(rank);
        } catch (NumberFormatException e) {
            return null;
        }
    }

    // null: new entry, 0: unchanged, positive: rank up, negative: rank down
    private void setGradeIcon(Integer rank) {
        int icon = rank == null ? R.drawable.ico_new_hc :
                rank == 0 ? com.telvilia.mobile.design.R.drawable.dc_icon_rank_zero_black :
                        rank > 0 ? com.telvilia.mobile.design.R.drawable.dc_icon_rank_up_red :
                                com.telvilia.mobile.design.R.drawable.dc_icon_rank_down_blue;
        gradeImage.setImageResource(icon);
    }

    /**
     * A null or empty value leaves the icon that was set before unchanged. Upper-casing does not
     * change digits or signs, so numeric input parses the same either way.
     */
    public void setGradeVariation(String rank) {
        if (StringUtil.isEmpty(rank)) {
            return;
        }

        setGradeIcon(parseRank(rank.toUpperCase(Locale.getDefault())));
    }

    /**
     * A null or empty keyword, or a missing TextView, leaves the previous text in place.
     */
    public void setKeyword(String keyword) {
        if (keywordName != null && StringUtil.isNotEmpty(keyword)) {
            keywordName.setText(keyword);
        }
    }

    public void setNameClickListener(OnClickListener clickListener) {
        this.clickListener = clickListener;
    }

    /**
     * The rank is shown as its decimal text, e.g. 3 becomes "3".
     */
    public void setRank(int rank) {
        if (keywordRank != null) {
            String rankString = Integer.toString(rank);
            keywordRank.setText(rankString);
        }
    }

    /**
     * Copies the tag to clickLayout as well, because the forwarded click carries clickLayout as
     * its view; the null check covers calls made before initViews has run.
     */
    @Override
    public void setTag(Object tag) {
        super.setTag(tag);
        if (clickLayout != null) {
            clickLayout.setTag(tag);
        }
    }
}
