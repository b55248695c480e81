/*
 * Lays out guide labels as wrapped rows of tags, capped at a maximum row count, and reports how
 * many tags stay visible. setTags copies the list and inflates one item view per guide with ids
 * 1..n, then posts layoutTags so the items are measured before their widths are read. layoutTags
 * walks the guides in order and chains RelativeLayout rules to put each tag right of the previous
 * one or below the current row. It wires each tag's click to onTagClick and drops every tag from
 * the first row past the limit.
 */
package com.telvilia.mobile.domain.search.filter.guidedfilter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.telvilia.mobile.common.dto.search.GuideVO;
import com.telvilia.mobile.common.files.DeviceInfoSharedPref;
import com.telvilia.mobile.commonui.widget.WidgetUtil;
import com.telvilia.mobile.domain.search.R;
import com.telvilia.mobile.foundation.util.CollectionUtil;
import com.telvilia.mobile.foundation.util.view.Dp;

import java.util.ArrayList;
import java.util.List;

public class GuidedSearchTagView extends RelativeLayout {

    public interface OnTagClick {
        void onTagClick(GuideVO guideVO);
    }

    public interface OnExposeListener {
        void onExposed(final int count);
    }

    private LayoutInflater inflater;
    private List<GuideVO> guides = new ArrayList<>();
    private int availableWidth;
    private int horizontalSpacing;
    private int verticalSpacing;
    private int itemLayoutRes;
    private OnExposeListener exposeListener;
    private OnTagClick onTagClick;
    /**
     * Counts rows, not tags; unlimited unless setTagsWithLimit gets a positive value.
     */
    private int maxCount = Integer.MAX_VALUE;

    public GuidedSearchTagView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public GuidedSearchTagView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        if (isInEditMode()) {
            return;
        }
        inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Width comes from the device width minus this view's padding, not from the parent's
        // measured width.
        availableWidth = DeviceInfoSharedPref.getDeviceWidth() - getPaddingLeft() - getPaddingRight();
        horizontalSpacing = Dp.toPx(getContext(), 8);
        verticalSpacing = Dp.toPx(getContext(), 8);
        itemLayoutRes = R.layout.guided_search_tag_text_item;
    }

    @SuppressLint("InflateParams")
    private void addTagViews() {

        if (CollectionUtil.isNotEmpty(this.guides)) {
            for (int i = 0; i < guides.size(); i++) {
                View tagView = inflater.inflate(itemLayoutRes, null);
                // Ids start at 1 so that findViewById(index) in layoutTags finds the view for the
                // same guide position.
                tagView.setId(i + 1);
                TextView textView = tagView.findViewById(R.id.tv_tag_item_contain);
                GuideVO guideVO = guides.get(i);
                textView.setText(guideVO.getLabel());
                this.addView(tagView);
            }
        }

        // Posting defers layout until after a measure pass, so getWidth on each label returns its
        // real width.
        post(new Runnable() {
            @Override
            public void run() {
                layoutTags();
            }
        });
    }

    private void layoutTags() {
        float totalWidth = getPaddingLeft() + getPaddingRight();
        float tagWidth;
        // previousLineId is the id of the first tag on the current row; sameLineId is the id of
        // the latest tag placed on it.
        int previousLineId = 1;
        int sameLineId = 1;
        int currentLine = 1;
        int index = 1;

        for (final GuideVO guide : guides) {
            View tagView =  findViewById(index);
            if (tagView != null) {
                TextView textView =  tagView.findViewById(R.id.tv_tag_item_contain);
                textView.setTextColor(WidgetUtil.parseColor(guide.getTextColor()));
                tagView.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (onTagClick != null) {
                            onTagClick.onTagClick(guide);
                        }
                    }
                });
                tagWidth = textView.getWidth();
                RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
                        RelativeLayout.LayoutParams.WRAP_CONTENT,
                        RelativeLayout.LayoutParams.WRAP_CONTENT);
                layoutParams.bottomMargin = verticalSpacing;

                int availableWidth = this.availableWidth;
                // The first row has 52 dp less room than the rows after it.
                if(currentLine == 1) {
                    availableWidth -= Dp.toPx(getContext(), 52);
                }

                // e.g. first-row room 844 px, no padding, three 300 px tags, spacing 24: tag 2
                // fits (600 < 844, total becomes 624); tag 3 does not (924 ≥ 844), so it starts
                // row 2.
                if (availableWidth <= totalWidth + tagWidth) {
                    // The new row goes below the last tag of the previous row, and the tag that
                    // starts it becomes that row's reference for ALIGN_TOP.
                    layoutParams.addRule(RelativeLayout.BELOW, sameLineId);
                    sameLineId = previousLineId = index;
                    totalWidth = getPaddingLeft() + getPaddingRight();
                    currentLine++;
                } else {
                    layoutParams.addRule(RelativeLayout.ALIGN_TOP, previousLineId);
                    // The tag that starts a row only aligns its top to itself and gets no RIGHT_OF
                    // rule or left margin.
                    if (index != previousLineId) {
                        layoutParams.addRule(RelativeLayout.RIGHT_OF, index - 1);
                        layoutParams.leftMargin = horizontalSpacing;
                        sameLineId = index;
                        totalWidth += horizontalSpacing;
                    }
                }

                if(currentLine > maxCount) {
                    // Removes this tag and every later child, since children are the tags in guide
                    // order; with a limit of 8 this means the first tag of row 9 onward.
                    for(int i = getChildCount() - 1; i >= index - 1; i--) {
                        removeViewAt(i);
                    }
                    break;
                } else {
                    totalWidth += tagWidth;
                    tagView.setLayoutParams(layoutParams);
                }

                index++;
            } else {
                // A missing view ends the pass without calling the expose listener.
                return;
            }
        }

        if(exposeListener != null) {
            // Reports the number of tags still attached after any rows past the limit were
            // removed.
            exposeListener.onExposed(getChildCount());
        }
    }

    public void setTagsWithLimit(final List<GuideVO> guideList, final int maxCount) {
        // A value of 0 or below keeps the previous limit.
        if(maxCount > 0) {
            this.maxCount = maxCount;
        }

        setTags(guideList);
    }

    public void setExposeListener(OnExposeListener exposeListener) {
        this.exposeListener = exposeListener;
    }

    public void setOnTagClick(OnTagClick onTagClick) {
        this.onTagClick = onTagClick;
    }

    public void setTags(List<GuideVO> guideList) {
        if (CollectionUtil.isEmpty(guideList)) {
            // Only removes views; the stored guides stay as they were, and with no layout pass the
            // expose listener is not called.
            removeAllViews();
        } else {
            this.guides.clear();
            guides.addAll(guideList);
            addTagViews();
        }
    }
}
