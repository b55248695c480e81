/*
 * Lays out guide labels as wrapping rows inside a RelativeLayout. setTags inflates one item per
 * GuideVO, with view ids from 1 up. A posted layoutTags call then uses those ids as RelativeLayout
 * anchors, wrapping a tag to a new line when it would not fit. It removes every tag from the first
 * line past maxCount onward and reports the remaining child count to the expose listener. Each
 * kept tag gets a click listener that passes its GuideVO to the tag click listener.
 */
package com.telvilia.mobile.domain.search.presentation.view.filter.guidedsearchbar;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.telvilia.mobile.common.clickhook.ClickHookDispatcher;
import com.telvilia.mobile.common.dto.search.GuideVO;
import com.telvilia.mobile.common.util.DisplayMetricsProvider;
import com.telvilia.mobile.commonui.widget.WidgetUtil;
import com.telvilia.mobile.domain.search.R;
import com.telvilia.mobile.foundation.util.CollectionUtil;
import com.telvilia.mobile.foundation.util.view.Dp;

import java.util.ArrayList;
import java.util.List;

public class GuidedSearchTagView extends RelativeLayout {
    private LayoutInflater inflater;
    private int horizontalSpacing, verticalSpacing;
    private int itemLayoutId;
    /**
     * Raw list holding GuideVO items; layoutTags casts it back.
     */
    private List tags = new ArrayList<>();
    private OnTagClick tagClickListener;
    private int maxWidth;
    /**
     * Row limit; MAX_VALUE means no limit until setTagsWithLimit gets a positive count.
     */
    private int maxCount = Integer.MAX_VALUE;
    private OnExposeListener exposeListener;

    public GuidedSearchTagView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initialize();
    }

    public GuidedSearchTagView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initialize();
    }

    private void addTagViews() {
        if (CollectionUtil.isNotEmpty(tags)) {
            for (int i = 0; i < tags.size(); i++) {
                View view = inflater.inflate(itemLayoutId, null);
                // Ids start at 1 because RelativeLayout reads an anchor of 0 as "false", not as a
                // view id; layoutTags also finds each view by this id.
                view.setId(i + 1);
                TextView tv = view.findViewById(R.id.tv_tag_item_contain);
                tv.setText(((GuideVO) tags.get(i)).getLabel());
                addView(view);
            }
        }

        // Deferred until after a layout pass so that tv.getWidth() in layoutTags returns measured
        // widths rather than 0.
        post(new Runnable() {
            @Override
            public void run() {
                layoutTags();
            }
        });
    }

    private void initialize() {
        if (isInEditMode()) {
            return;
        }

        inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        // Computed once from the screen width, not from this view's own measured width.
        maxWidth = DisplayMetricsProvider.INSTANCE.getScreenWidth(getContext()) - getPaddingLeft() - getPaddingRight();
        horizontalSpacing = Dp.toPx(getContext(), 8);
        verticalSpacing = Dp.toPx(getContext(), 8);
        itemLayoutId = R.layout.guided_search_tag_text_item;
    }

    /**
     * Despite its name, currentRow is the id of the tag being placed. lineRule is the id of the
     * first tag on the current line (the ALIGN_TOP anchor), and lineHeight is the id of the last
     * tag placed on it, used as the BELOW anchor when the next line starts.
     */
    private void layoutTags() {
        float lineX = getPaddingLeft() + getPaddingRight();
        int lineRule = 1;
        int lineHeight = 1;
        int currentRow = 1;
        int rowCount = 1;

        for (final GuideVO guide : (List<GuideVO>) tags) {
            View tagView = findViewById(currentRow);
            if (tagView == null) {
                // A missing view ends layout without calling the expose listener.
                return;
            }

            TextView tv = tagView.findViewById(R.id.tv_tag_item_contain);
            tv.setTextColor(WidgetUtil.parseColor(guide.getTextColor()));
            ClickHookDispatcher.setOnClickListener(tagView, new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(tagClickListener != null){
                        tagClickListener.onClick(guide);
                    }
                }
            });

            float tagWidth = tv.getWidth();

            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            params.bottomMargin = verticalSpacing;

            int contentWidth = maxWidth;

            if (rowCount == 1) {
                // The first line only gets 52 dp less width.
                contentWidth = maxWidth - Dp.toPx(getContext(), 52);
            }

            if (contentWidth <= lineX + tagWidth) {
                params.addRule(RelativeLayout.BELOW, lineHeight);
                lineX = getPaddingLeft() + getPaddingRight();
                lineRule = currentRow;
                lineHeight = currentRow;
                rowCount++;
            } else {
                params.addRule(RelativeLayout.ALIGN_TOP, lineRule);
                if (currentRow != lineRule) {
                    params.addRule(RelativeLayout.RIGHT_OF, currentRow - 1);
                    params.leftMargin = horizontalSpacing;
                    lineX += params.leftMargin;
                    lineHeight = currentRow;
                }
            }

            // When a wrap pushes rowCount past maxCount, the current tag's child index (currentRow
            // - 1) and every later child are removed, and placement stops.
            if (rowCount <= maxCount) {
                lineX += tagWidth;
            } else {
                // remove the views beyond the row limit
                for (int i = getChildCount() - 1; i >= currentRow - 1; i--) {
                    removeViewAt(i);
                }
                break;
            }

            tagView.setLayoutParams(params);

            currentRow++;
        }

        // Reports the count after trimming, which the popup stores as its displayed count.
        if(exposeListener != null) {
            exposeListener.onExpose(getChildCount());
        }
    }

    /**
     * A count of 0 or less keeps the previous limit.
     */
    public void setTagsWithLimit(List tags, int count) {
        if (count > 0) {
            maxCount = count;
        }
        setTags(tags);
    }

    public void setExposeListener(OnExposeListener listener) {
        exposeListener = listener;
    }

    public void setOnTagClick(OnTagClick listener) {
        tagClickListener = listener;
    }

    public void setTags(List<GuideVO> tags) {
        // An empty list removes the views, keeps the old list contents and never reaches
        // layoutTags, so no expose callback fires.
        if (CollectionUtil.isEmpty(tags)) {
            removeAllViews();
        } else {
            this.tags.clear();
            this.tags.addAll(tags);
            addTagViews();
        }

    }

    public interface OnTagClick {
        void onClick(GuideVO guideVO);
    }

    public interface OnExposeListener {
        void onExpose(int size);
    }
}
