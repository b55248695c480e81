/*
 * Lays out wish tags as wrapped rows of text chips, capped at a line count, followed by a "more"
 * chip and an input chip. Children keep a fixed order: tag views first, then the more view and the
 * input view as the last two, and getTagViewCount depends on that order. setTagItemList decides
 * which tags fit within maxLine rows using the last measured width, narrows or drops tags that
 * overflow, hides leftover views, shows the more chip when tags were left out, then requests
 * layout. onMeasure and onLayout place the visible children with the same greedy wrap rule.
 */
package com.telvilia.mobile.common.widget.wish.redesign;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.telvilia.mobile.common.domainmodel.product.DisplayItemExtractUtil;
import com.telvilia.mobile.commonui.R;
import com.telvilia.mobile.commonui.widget.WidgetUtil;

import java.util.Collections;
import java.util.List;
import java.util.Map;

public class WishItemTagLayout extends ViewGroup{
    /**
     * Narrowest width a truncated tag may be given; below it the tag moves to the next line
     * instead.
     */
    private int minWidthCanShow = WidgetUtil.dpToPx(48);
    private int maxLine;
    private int horizontalSpace;
    private int verticalSpace;
    /**
     * Current tags; entries that are Maps supply the tag name and the click payload.
     */
    private List<Object> tagItemList;

    private View inputTagView;
    private View moreTagView;

    /**
     * Input chip width, reserved on the last line.
     */
    private int inputTagViewWidth;
    /**
     * More chip width including its trailing spacing, reserved on the last line when more tags
     * follow the current one.
     */
    private int moreTagWidth;

    private OnTagClickListener tagClickListener;

    public WishItemTagLayout(Context context, AttributeSet attrs) {
        super(context, attrs);

        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.WishItemTagLayout);

        // Line cap and gaps come from android attributes, defaulting to 2 lines and 8dp spacing.
        maxLine = ta.getInt(R.styleable.WishItemTagLayout_android_lines, 2);
        horizontalSpace = ta.getDimensionPixelSize(R.styleable.WishItemTagLayout_android_horizontalSpacing, WidgetUtil.dpToPx(8));
        verticalSpace = ta.getDimensionPixelSize(R.styleable.WishItemTagLayout_android_verticalSpacing, WidgetUtil.dpToPx(8));

        ta.recycle();

        init();
    }

    public WishItemTagLayout(Context context) {
        this(context, null);
    }

    private void init() {
        // Both chips are measured before any layout so setTagItemList can reserve their widths.
        moreTagView = LayoutInflater.from(getContext()).inflate(R.layout.wish_wish_item_tag_more, this, false);
        moreTagView.measure(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // addView swaps the inflated plain LayoutParams for MarginLayoutParams through
        // checkLayoutParams and generateLayoutParams, so the margin cast must come after the add.
        addView(moreTagView);
        ((MarginLayoutParams)moreTagView.getLayoutParams()).rightMargin = horizontalSpace;
        moreTagWidth = moreTagView.getMeasuredWidth() + horizontalSpace;

        // Added last, so the input chip is always the final child and the more chip the one before
        // it.
        inputTagView = LayoutInflater.from(getContext()).inflate(R.layout.wish_wish_item_input_tag, this, false);
        inputTagView.measure(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        inputTagViewWidth = inputTagView.getMeasuredWidth();
        addView(inputTagView);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int childWidth = 0;
        int maxChildHeight = 0;
        // Height starts from the padding and grows by each finished row plus verticalSpace.
        int height = getPaddingTop() + getPaddingBottom();

        int widthSpecSize = MeasureSpec.getSize(widthMeasureSpec);

        int measureWidth = widthSpecSize - getPaddingLeft() - getPaddingRight();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility()  == GONE)
                continue;

            child.measure(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            MarginLayoutParams layoutParams = (MarginLayoutParams) child.getLayoutParams();

            int childHeight = child.getMeasuredHeight();
            int currChildWidth = child.getMeasuredWidth() + layoutParams.leftMargin + layoutParams.rightMargin;
            // Greedy wrap counting margins: with 300px available and widths 120, 120 and 100, the
            // third child wraps and height becomes padding + row1 height + verticalSpace + row2
            // height.
            if (childWidth + currChildWidth > measureWidth) {
                height += maxChildHeight + verticalSpace;
                maxChildHeight = 0;
                childWidth = 0;
            }

            maxChildHeight = Math.max(maxChildHeight, childHeight);
            childWidth = childWidth + currChildWidth;
        }

        height += maxChildHeight;

        // Width is taken from the spec as given; only the height is computed.
        setMeasuredDimension(widthSpecSize, height);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int parentWidth = getMeasuredWidth();
        final int parentPaddingTop = getPaddingTop();
        int parentPaddingLeft = getPaddingLeft();
        int currentLineElementMaxHeight = 0;
        int currentLineElementTotalWidth = 0;
        int availableWidth = parentWidth - getPaddingLeft() - getPaddingRight();
        int currentY = parentPaddingTop;
        int currentX = parentPaddingLeft;

        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
            int childHeight = child.getMeasuredHeight();
            int childWidth = child.getMeasuredWidth();

            int elementWidth = childWidth + lp.leftMargin + lp.rightMargin;
            // Same break test as onMeasure, so the rows placed here match the measured height.
            if (currentLineElementTotalWidth + elementWidth > availableWidth) {
                currentX = parentPaddingLeft;
                currentY = currentY + currentLineElementMaxHeight + verticalSpace;
                currentLineElementMaxHeight = 0;
                currentLineElementTotalWidth = 0;
            }

            // Only the left margin shifts the child; vertical margins are not applied.
            child.layout(currentX + lp.leftMargin, currentY, currentX + lp.leftMargin + childWidth, currentY + childHeight);

            currentLineElementTotalWidth = currentLineElementTotalWidth + childWidth + lp.rightMargin;
            currentLineElementMaxHeight = Math.max(currentLineElementMaxHeight, childHeight);
            currentX = currentX + childWidth + lp.leftMargin + lp.rightMargin;
        }
    }

    public void setTagItemList(List<Object> tagItemList) {
        this.tagItemList = tagItemList;
        if (this.tagItemList == null) {
            this.tagItemList = Collections.emptyList();
        }

        // Based on the last measure pass; getMeasuredWidth is 0 before the view has been measured.
        int availableWidth = getMeasuredWidth() - getPaddingLeft() - getPaddingRight();
        int currentLineCount = 1;
        int currentLineItemsTotalWidth = 0;
        int i = 0;
        // Stops after the last allowed line or the last tag; on exit i is the index of the first
        // tag not shown.
        for (; i < this.tagItemList.size() && currentLineCount <= maxLine; i++) {
            TextView tagViewCurrentItem = prepareTextView(this.tagItemList, i);
            MarginLayoutParams marginLayoutParam = (MarginLayoutParams) tagViewCurrentItem.getLayoutParams();
            marginLayoutParam.leftMargin = 0;
            marginLayoutParam.rightMargin = 0;

            int currentItemMeasuredWidth = tagViewCurrentItem.getMeasuredWidth();
            int currentItemAvailableWidth = getAvailableWidthForCurrentTag(availableWidth, currentLineItemsTotalWidth, currentLineCount, i);
            // Fits with its trailing gap: keep the natural width and add the gap to the line
            // total.
            if ((horizontalSpace + currentItemMeasuredWidth) <= currentItemAvailableWidth) {
                tagViewCurrentItem.setWidth(currentItemMeasuredWidth);
                marginLayoutParam.rightMargin = horizontalSpace;
                currentLineItemsTotalWidth  = currentLineItemsTotalWidth + currentItemMeasuredWidth + marginLayoutParam.rightMargin;
            } else {
                // Taken on the last line or when the tag is wider than all remaining space;
                // otherwise the tag fits without its gap and closes the line.
                if (currentLineCount == maxLine || currentItemMeasuredWidth > currentItemAvailableWidth) {
                    if (currentLineCount != maxLine || !(currentItemAvailableWidth - horizontalSpace >= minWidthCanShow)) {
                        // 마지막 라인이 아니거나 표시할 폭이 부족함
                        // 표시할 수 없으면 스킵하고 다음 라인으로 넘김
                        if (currentLineCount != maxLine && currentItemAvailableWidth >= minWidthCanShow) {
                            // 마지막 줄이 아니지만 최대한 넣을 수 있으면 넣을 수 있는 데까지만 fit
                            tagViewCurrentItem.setWidth(currentItemAvailableWidth);
                        } else {
                            // Moves to the next line and retries the same tag, since i-- cancels
                            // the loop's increment; on the last line this ends the loop and the
                            // tag counts as not shown.
                            currentLineCount ++;
                            currentLineItemsTotalWidth =  0;
                            i--;
                            continue;
                        }
                    } else {
                        // 마지막 라인, 표시할 수 있음
                        tagViewCurrentItem.setWidth(currentItemAvailableWidth - horizontalSpace);
                        marginLayoutParam.rightMargin = horizontalSpace;
                    }
                    // A narrowed tag fills the rest of the line, so the next tag starts a new
                    // line, or the loop ends after the last line.
                    currentLineCount ++;
                    currentLineItemsTotalWidth = 0;
                } else {
                    // 마지막라인 아니면서 현재텍스트가 포함되어도 현재라인에서 표시할 수 있음
                    currentLineCount ++;
                    // The tag ends this line with no right margin, and the next tag starts a new
                    // line.
                    currentLineItemsTotalWidth = 0;
                    tagViewCurrentItem.setWidth(currentItemMeasuredWidth);
                }
            }
        }

        //i 까지 표시한다.
        for (int hideIndex = i; hideIndex < getTagViewCount(); hideIndex++) {
            // Hides tag views left from an earlier, longer list or from tags that did not fit;
            // they stay as children for reuse.
            getChildAt(hideIndex).setVisibility(GONE);
        }

        if (i == this.tagItemList.size()) {
            //모두 표시했다면 더보기를 숨긴다.
            moreTagView.setVisibility(GONE);
        } else {
            moreTagView.setVisibility(VISIBLE);
        }

        // Measure and layout then wrap only the visible children.
        requestLayout();
    }


    /**
     * On the last line reserves room for the input chip and, unless this is the final tag, the
     * more chip: with 300 total, 100 used, input 60 and more 50, a middle tag gets 90 and the
     * final tag 140.
     */
    private int getAvailableWidthForCurrentTag(int totalWidth, int currentLineItemsTotalWidth, int currentLineCount, int currentTagIndex) {
        if (currentLineCount == maxLine) {
            return totalWidth - currentLineItemsTotalWidth - (currentTagIndex == tagItemList.size() - 1 ? inputTagViewWidth : inputTagViewWidth + moreTagWidth);
        } else {
            return totalWidth - currentLineItemsTotalWidth;
        }
    }

    /**
     * Reuses or creates the tag view at position, binds its name and click handler, and measures
     * its natural width.
     */
    private TextView prepareTextView(final List<Object> tagItemList, final int position) {

        final TextView textView = getTagView(position);
        textView.setVisibility(View.VISIBLE);

        // Clears any width fixed by setWidth in an earlier pass so the measure below yields the
        // text's natural width.
        textView.setMaxWidth(Integer.MAX_VALUE);
        textView.setMinWidth(0);
        MarginLayoutParams layoutParams = (MarginLayoutParams) textView.getLayoutParams();
        layoutParams.leftMargin = 0;
        layoutParams.rightMargin = 0;

        // The map is captured by the click listener; a non-Map entry gives null, which reaches the
        // listener as is.
        final Map tagInfo = getTagInfo(tagItemList, position);

        setTagName(textView, tagInfo);

        textView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (tagClickListener != null) {
                    tagClickListener.onClick(tagInfo);
                }
            }
        });

        textView.measure(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        return textView;
    }

    private Map getTagInfo(List<Object> tagItemList, final int position) {
        final Object obj = tagItemList.get(position);
        if (obj instanceof Map) {
            return (Map)obj;
        } else {
            return null;
        }
    }

    private void setTagName(TextView textView, Map tagInfo) {
        String tagName = DisplayItemExtractUtil.getString(tagInfo, "wishTagName", "");
        textView.setText(getContext().getString( R.string.medusa_wish_tag_name_wish_prefix, tagName));
    }

    /**
     * Views below the tag count are reused by position; otherwise a new one is inflated and
     * inserted ahead of the more and input chips.
     */
    private TextView getTagView(int position) {
        LayoutInflater inflater = LayoutInflater.from(getContext());
        if (position < getTagViewCount()) {
            return (TextView) getChildAt(position);
        } else {
            TextView tagItemSmallSize = (TextView)inflater.inflate(R.layout.wish_wish_item_tag, this, false);
            addTagView(tagItemSmallSize);
            return tagItemSmallSize;
        }
    }

    private void addTagView(View child) {
        // Inserting at the tag count keeps the more and input chips as the last two children.
        addView(child, getTagViewCount());
    }

    // the last two children are the "more" and input tag views
    private int getTagViewCount() {
        return getChildCount() - 2;
    }

    /**
     * With generateLayoutParams, makes addView convert any other params to MarginLayoutParams,
     * which measure, layout and setTagItemList cast to.
     */
    @Override
    protected boolean checkLayoutParams(ViewGroup.LayoutParams p) {
        return p instanceof MarginLayoutParams;
    }

    @Override
    protected ViewGroup.LayoutParams generateLayoutParams(ViewGroup.LayoutParams p) {
        return new MarginLayoutParams(p);
    }

    /**
     * Passed straight to the input chip, which exists from construction.
     */
    public void setOnInputTagClickListener(OnClickListener listener) {
        inputTagView.setOnClickListener(listener);
    }

    public void setOnTagClickListener(OnTagClickListener listener) {
        this.tagClickListener = listener;
    }

    public interface OnTagClickListener {
        void onClick(Map data);
    }
}
