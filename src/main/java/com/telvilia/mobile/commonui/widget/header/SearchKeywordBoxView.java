/*
 * Horizontal row that shows keyword items, each inflated item tagged with its keyword, with one
 * shared full-size overlay view added after each item. Clicks on items and on the overlay both go
 * to the single listener stored by setOnClickListener, which replaces normal click handling for
 * the row. Adding a keyword appends the item and the overlay, optionally zooms the item in, and
 * makes the row visible. clearKeywords removes every child but keeps the overlay instance for
 * reuse.
 */
package com.telvilia.mobile.commonui.widget.header;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.telvilia.mobile.common.clickhook.ClickHookDispatcher;
import com.telvilia.mobile.commonui.R;

public class SearchKeywordBoxView extends LinearLayout {

    /**
     * Created lazily once and reused for every keyword added.
     */
    private View overlayView = null;
    /**
     * A single Animation instance loaded at init and shared by each item that zooms in.
     */
    private Animation zoomInAnimation;

    private OnClickListener clickListener;

    public SearchKeywordBoxView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    private View getOverlayView() {
        if(overlayView == null) {
            overlayView = new View(getContext());
            overlayView.setLayoutParams(new LinearLayout.LayoutParams(MATCH_PARENT, MATCH_PARENT));
            ClickHookDispatcher.setOnClickListener(overlayView, new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Overlay taps are dropped while no listener is set.
                    if(clickListener != null) clickListener.onClick(v);
                }
            });
        }
        return overlayView;
    }

    private View createKeywordItem(final String key, final Object tag) {
        final View keywordItemView = View.inflate(getContext(), R.layout.item_horizontal_keyword_box_item_view, null);
        final TextView keywordText = keywordItemView.findViewById(R.id.filter_name_text);
        keywordText.setText(key);
        // The tag carries the keyword so the listener can read it back from the clicked item.
        keywordItemView.setTag(tag);
        ClickHookDispatcher.setOnClickListener(keywordItemView, view -> SearchKeywordBoxView.this.dispatchClick(view));

        // The color, 16 sp size and bold style are applied in code over whatever the item layout
        // sets.
        keywordText.setTextColor(ContextCompat.getColor(getContext(), com.telvilia.mobile.design.R.color.primary_black_text_02));
        keywordText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f);
        keywordText.setTypeface(null, Typeface.BOLD);
        return keywordItemView;
    }

    private void initView() {
        zoomInAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.common_view_keyword_box_zoom_in);
        setOrientation(LinearLayout.HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
    }

    private void dispatchClick(View keywordItemView) {
        if(clickListener == null) {
            return;
        }

        // The clicked item itself is passed, so its tag holds the keyword.
        clickListener.onClick(keywordItemView);
    }

    public void addKeyword(String keyword) {
        addKeywordWithAnimation(keyword, true);
    }

    public void addKeywordWithAnimation(String keyword, boolean scale) {
        final View keywordView = createKeywordItem(keyword, keyword);
        addView(keywordView);
        // The same overlay instance is added again, and ViewGroup.addView throws
        // IllegalStateException for a child that already has a parent, so clearKeywords must run
        // before each further keyword.
        addView(getOverlayView());

        if(scale) {
            keywordView.startAnimation(zoomInAnimation);
        }
        this.setVisibility(VISIBLE);
    }

    public void clearKeywords() {
        // Also detaches the overlay, which lets it be added again later.
        removeAllViews();
    }

    @Override
    public void setOnClickListener(OnClickListener l) {
        // Stores the listener instead of calling super, so only items and the overlay report to it
        // and taps on the row itself are not wired.
        clickListener = l;
    }
}
