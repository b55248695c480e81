/*
 * Arranges children left to right in rows, wrapping to a new row when the next child would run
 * past the available width; the class is marked deprecated. onMeasure measures each visible child
 * and records it by row, together with each row's tallest height and smallest leftover width.
 * onLayout then walks those records to place the children, so it depends on the state left by the
 * last measure pass. An optional fixed child, found by id, is put in row 0 and narrows that row.
 * Chosen ids force a row break, single-line mode squeezes overflowing children instead of
 * wrapping, and an optional divider view turns invisible when nothing visible follows it.
 */
package com.telvilia.mobile.commonui.widget.layout;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.telvilia.mobile.commonui.R;

import java.util.HashSet;
import java.util.Set;

@Deprecated
public class FlowLayoutV2 extends ViewGroup {
    /**
     * Set by measureFixedView to the visible child whose id equals fixedId; null when fixedId is 0
     * or no such child exists.
     */
    private View fixedView;

    private int verticalSpacing;
    private int horizontalSpacing;
    private int fixedId;
    /**
     * A value of 1 centers a shorter child in its row and 2 (the XML default) aligns it to the row
     * bottom; any other value aligns it to the top.
     */
    private int verticalAlign;
    /**
     * Fixed child's measured width plus its horizontal margins and horizontalSpacing; it is
     * subtracted from the width of row 0 only.
     */
    private int fixedViewWidth;

    private View dividerView;
    private boolean singleLine;
    /**
     * Null means no shift; otherwise each row is moved right by this value plus that row's
     * smallest remaining width.
     */
    private Integer lineOffset = null;

    /**
     * Maps a row index to the children of that row, keyed by their position in the row; onMeasure
     * fills it and onLayout reads it.
     */
    private SparseArray<SparseArray<View>> lines = new SparseArray<>();
    /**
     * Height of the tallest child in each row, vertical margins included.
     */
    private SparseIntArray maxLineHeight = new SparseIntArray();
    /**
     * For each row, the smallest width left after adding a child, computed as widthSize minus the
     * space used so far.
     */
    private SparseIntArray minLineRemaining = new SparseIntArray();
    private Set<Integer> lineBreakIds = new HashSet<>();

    public FlowLayoutV2(Context context) {
        super(context);
    }

    public FlowLayoutV2(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);

        readAttributes(attrs);
    }

    public FlowLayoutV2(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        readAttributes(attrs);
    }

    /**
     * Row maps are emptied rather than removed, so lines.size() keeps the highest row count seen;
     * emptied rows place no children in onLayout.
     */
    private void clearLines() {
        for (int i = 0; i < lines.size(); i++) {
            SparseArray<View> child = lines.get(i);
            if (child != null) {
                child.clear();
            }
        }
        maxLineHeight.clear();
        minLineRemaining.clear();
    }

    /**
     * Returns how far below the row top a child starts. Example: row 30, child 25, center mode
     * gives remain 5 and 5/2 + 5%2 = 3, so an odd leftover pixel goes above the child.
     */
    private int alignOffset(int childHeight, int lineHeight) {
        if (childHeight >= lineHeight) {
            return 0;
        }
        switch (verticalAlign) {
            case 1:
                int remain = lineHeight - childHeight;
                return (remain / 2) + remain % 2;
            case 2:
                return lineHeight - childHeight;
            default:
                return 0;
        }
    }

    private void readAttributes(AttributeSet attrs) {
        // Without attributes every field keeps its Java default, so verticalAlign is 0 (top)
        // instead of the XML default of 2.
        if (attrs == null) {
            return;
        }

        TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.FlowLayoutV2);

        horizontalSpacing = a.getDimensionPixelSize(R.styleable.FlowLayoutV2_horizontalSpaces, 0);
        verticalSpacing = a.getDimensionPixelSize(R.styleable.FlowLayoutV2_verticalSpaces, 0);
        fixedId = a.getResourceId(R.styleable.FlowLayoutV2_fixedId, 0);
        verticalAlign = a.getInt(R.styleable.FlowLayoutV2_verticalAlign, 2);
        singleLine = a.getBoolean(R.styleable.FlowLayoutV2_singleLine, false);

        // A missing attribute yields -1, which addLineBreakId drops.
        addLineBreakId(a.getResourceId(R.styleable.FlowLayoutV2_newLineId, -1));

        a.recycle();
    }

    /**
     * Scans for a visible child carrying fixedId and measures it with heightUsed set to curHeight.
     * fixedView is reassigned on every iteration, so it has to be reset to null when nothing
     * matches.
     */
    private void measureFixedView(int widthMeasureSpec, int heightMeasureSpec, int curHeight) {
        if (fixedId == 0) {
            fixedView = null;
            fixedViewWidth = 0;
            return;
        }

        int count = getChildCount();
        for (int i = 0; i < count; i++) {
            fixedView = getChildAt(i);
            if (fixedView != null &&
                    fixedView.getVisibility() != GONE &&
                    fixedView.getId() == fixedId) {
                measureChildWithMargins(fixedView, widthMeasureSpec, 0, heightMeasureSpec, curHeight);
                MarginLayoutParams lp = (MarginLayoutParams) fixedView.getLayoutParams();
                fixedViewWidth = fixedView.getMeasuredWidth() + lp.leftMargin + lp.rightMargin
                        + horizontalSpacing;
                return;
            }
        }

        fixedView = null;
        fixedViewWidth = 0;
    }

    /**
     * Appends the child at the row's next slot, raises the row's max height and keeps the smallest
     * remaining width. A stored 0 is read as unset, because SparseIntArray.get returns 0 for a
     * missing key, so a true remaining of 0 is overwritten by the next value.
     */
    private void addToLine(int lineIndex, View child, int lineHeight, int remaining) {
        SparseArray<View> children = lines.get(lineIndex);
        if (children == null) {
            children = new SparseArray<>();
            lines.put(lineIndex, children);
        }
        children.put(children.size(), child);

        if (lineHeight > maxLineHeight.get(lineIndex)) {
            maxLineHeight.put(lineIndex, lineHeight);
        }

        int minRemaining = minLineRemaining.get(lineIndex);
        if (minRemaining == 0) {
            minLineRemaining.put(lineIndex, remaining);
        } else {
            if (remaining < minRemaining) {
                minLineRemaining.put(lineIndex, remaining);
            }
        }
    }

    public void addLineBreakId(int viewId) {
        // Only positive ids are stored, so -1 and 0 are ignored.
        if (viewId > 0) {
            lineBreakIds.add(viewId);
        }
    }

    public void setLineOffset(int lineOffset) {
        this.lineOffset = lineOffset;
        requestLayout();
    }

    @Override
    protected boolean checkLayoutParams(LayoutParams p) {
        // Measure and layout cast every child's params to MarginLayoutParams, so no other type is
        // accepted.
        return super.checkLayoutParams(p) && p instanceof MarginLayoutParams;
    }

    /**
     * Does not request a layout; the new spacing takes effect at the next measure pass.
     */
    public void setSpacing(int verticalSpacing, int horizontalSpacing) {
        this.verticalSpacing = verticalSpacing;
        this.horizontalSpacing = horizontalSpacing;
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        return new MarginLayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
    }

    @Override
    protected LayoutParams generateLayoutParams(LayoutParams p) {
        return new MarginLayoutParams(p);
    }

    public int getHorizontalSpacing() {
        return horizontalSpacing;
    }

    /**
     * Counts row entries in lines, including rows emptied by clearLines.
     */
    public int getTotalLine() {
        return lines.size();
    }

    public int getVerticalSpacing() {
        return verticalSpacing;
    }

    /**
     * Places each row's children from the left padding plus the optional offset, inserts
     * horizontalSpacing before every child but the first, and then moves down by the row's max
     * height plus verticalSpacing.
     */
    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int paddingLeft = getPaddingLeft();
        int paddingTop = getPaddingTop();
        int currentTop = paddingTop;
        boolean hasNonGoneChild = false;
        int totalLineCount = lines.size();
        for (int i = 0; i < totalLineCount; i++) {
            SparseArray<View> children = lines.get(i);
            if (children != null) {
                int currentLeft = paddingLeft;
                int maxHeight = maxLineHeight.get(i);
                int offset = lineOffset == null ? 0 : (lineOffset + minLineRemaining.get(i));
                boolean isDivided = false;
                for (int j = 0, size = children.size(); j < size; j++) {
                    View child = children.get(j);
                    if (child != null && child.getVisibility() != GONE) {
                        // isDivided is reset for each row, so only visible children after the
                        // divider in the same row count toward showing it.
                        if (isDivided) {
                            hasNonGoneChild = true;
                        }
                        if (child == dividerView) {
                            isDivided = true;
                        }
                        MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
                        if (j == 0) {
                            // Writes into the child's own LayoutParams, so the first child of a
                            // row keeps a zero left margin in later passes too.
                            lp.leftMargin = 0;
                        }
                        int childWidth = child.getMeasuredWidth();
                        int childHeight = child.getMeasuredHeight();
                        int extraWidth = j == 0 ? 0 : horizontalSpacing;
                        int totalWidth = childWidth + lp.leftMargin + lp.rightMargin + extraWidth;
                        int totalHeight = childHeight + lp.topMargin + lp.bottomMargin;
                        // Example: row height 40, child height with margins 30, bottom alignment
                        // gives vOffset 10.
                        int vOffset = alignOffset(totalHeight, maxLineHeight.get(i));
                        child.layout(
                                currentLeft + offset + extraWidth + lp.leftMargin,
                                currentTop + lp.topMargin + vOffset,
                                currentLeft + offset + extraWidth + lp.leftMargin + childWidth,
                                currentTop + lp.topMargin + childHeight + vOffset
                        );
                        currentLeft += totalWidth;
                    }
                }
                currentTop += maxHeight + verticalSpacing;
            }
        }
        if (dividerView != null) {
            // INVISIBLE rather than GONE, so the divider keeps taking part in measure and keeps
            // its space.
            dividerView.setVisibility(hasNonGoneChild ? VISIBLE : INVISIBLE);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int paddingLeft = getPaddingLeft();
        int paddingRight = getPaddingRight();
        int paddingTop = getPaddingTop();
        int paddingBottom = getPaddingBottom();
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);
        // Starts at the top padding and grows by each finished row's height plus verticalSpacing;
        // it is used as heightUsed when measuring children.
        int curHeight = paddingTop;

        // Width used in the current row, starting from the horizontal padding; vspace below is the
        // spacing owed before the next child and is 0 at the start of a row.
        int lineSpace = paddingLeft + paddingRight;
        int lineWidth = 0;

        clearLines();
        measureFixedView(widthMeasureSpec, heightMeasureSpec, curHeight);
        if (fixedView != null) {
            lineWidth = widthSize - fixedViewWidth;
        } else {
            lineWidth = widthSize;
        }

        int currentLine = 0;
        int lineHeight = 0;
        int vspace = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }

            // Children are measured against the full parent spec with curHeight as height already
            // used; the row fitting is done afterwards from the measured size.
            measureChildWithMargins(child, widthMeasureSpec, 0, heightMeasureSpec, curHeight);
            MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();

            int childWidth = child.getMeasuredWidth();
            int childHeight = child.getMeasuredHeight();
            int focusSpace = childWidth + lp.leftMargin + lp.rightMargin + vspace;
            int focusHeight = childHeight + lp.topMargin + lp.bottomMargin;
            if (child == fixedView) {
                // 고정 뷰는 항상 첫 번째 줄에 배치
                addToLine(0, child, focusHeight, widthSize - focusSpace);
            } else {
                boolean isLineBreak = lineBreakIds.contains(child.getId());
                // Example: widthSize 300, no padding, spacing 10, three children 100 wide. The
                // first uses 100 and the second 110, making 210. The third needs 110, and 320 is
                // over 300, so it wraps and counts as 100 on row 1.
                if (lineSpace + focusSpace > lineWidth || isLineBreak) {
                    if (singleLine) {
                        // Instead of wrapping, the child is remeasured to exactly the width left
                        // in the row, minus its margins and the pending spacing, while keeping its
                        // measured height.
                        focusSpace = lineWidth - lineSpace;
                        int widthSpec = MeasureSpec.makeMeasureSpec(focusSpace -
                                lp.leftMargin - lp.rightMargin - vspace, MeasureSpec.EXACTLY);
                        int heightSpec = MeasureSpec.makeMeasureSpec(childHeight, MeasureSpec.EXACTLY);
                        child.measure(widthSpec, heightSpec);
                        vspace = horizontalSpacing;
                    } else {
                        // Starting a new row: the pending spacing is dropped because a row's first
                        // child has none, and the full width is restored because the fixed child
                        // only narrows row 0.
                        curHeight += lineHeight + verticalSpacing;
                        focusSpace -= vspace;
                        currentLine++;
                        lineWidth = widthSize;
                        lineSpace = paddingLeft + paddingRight;
                        lineHeight = 0;
                        vspace = 0;
                    }
                } else {
                    vspace = horizontalSpacing;
                }
                if (focusHeight > lineHeight) {
                    lineHeight = focusHeight;
                }
                lineSpace += focusSpace;
                // Passes the row's running height, which may be the height of an earlier, taller
                // child rather than this one.
                addToLine(currentLine, child, lineHeight, widthSize - lineSpace);
            }
        }

        // Reports the current row's width limit as the width, which is widthSize, or widthSize
        // minus fixedViewWidth if no row was wrapped. Height is the exact spec size, or else top
        // padding plus finished rows, the last row and bottom padding.
        setMeasuredDimension(
                lineWidth,
                heightMode == MeasureSpec.EXACTLY ? heightSize : curHeight + lineHeight + paddingBottom
        );
    }

    /**
     * 디바이더로 사용할 뷰를 지정합니다. 디바이더 뒤에 Gone이 아닌 자식 뷰가 있으면 디바이더가 노출되고,
     * 없으면 디바이더는 Visibility.Invisible 처리됩니다.
     */
    public void setDividerView(@Nullable View dividerView) {
        // Only stored; the divider's visibility changes on the next onLayout, where it is matched
        // by identity against the laid-out children.
        this.dividerView = dividerView;
    }

    public void setSingleLine(boolean singleLine) {
        this.singleLine = singleLine;
        requestLayout();
    }

    public void setVerticalAlign(int verticalAlign) {
        this.verticalAlign = verticalAlign;
        requestLayout();
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        // Used for XML inflation, so layout_margin attributes in the layout file are read into the
        // params.
        return new MarginLayoutParams(getContext(), attrs);
    }
}
