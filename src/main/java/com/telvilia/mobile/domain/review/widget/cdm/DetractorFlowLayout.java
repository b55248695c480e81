/*
 * Arranges children in horizontal rows, wrapping to a new row when the next child plus
 * horizontalSpace would pass the available width, and stacks the rows with verticalSpace between
 * them. onMeasure walks the children once to total the widest row and the summed row heights.
 * onLayout rebuilds rows, rowHeights and rowOffsets from the measured sizes and then places each
 * child. The container gravity shifts each row horizontally and the whole block vertically, and a
 * child's own layout gravity can align it inside its row. Children are cast to the nested
 * LayoutParams, which checkLayoutParams enforces.
 */
package com.telvilia.mobile.domain.review.widget.cdm;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

import com.telvilia.mobile.domain.review.R;

import java.util.ArrayList;
import java.util.List;

public class DetractorFlowLayout extends ViewGroup {
    /**
     * The gravity used to place the flow lines inside this container.
     */
    private int gravity = Gravity.START | Gravity.TOP;

    /**
     * The amount of vertical space between two children.
     */
    private int verticalSpace = 2;

    /**
     * The amount of horizontal space between two children.
     */
    private int horizontalSpace = 10;

    /**
     * The set of flow lines composing this flow layout container.
     * Each layout of children, in a two-dimensional space, is decomposed in a collection of flow lines,
     * that is, an horizontal set of child that only grows vertically.
     * We then stack each flow line one above the other, and justify them inside this container.
     */
    private final List<List<View>> rows = new ArrayList<List<View>>();

    /**
     * The total height of each flow line.
     */
    private final List<Integer> rowHeights = new ArrayList<Integer>();

    /**
     * The horizontal offset to apply to each flow line in order to justify them inside this container.
     */
    private final List<Integer> rowOffsets = new ArrayList<Integer>();

    /**
     * Spacing attributes are read as pixel sizes, with defaults of 10 horizontal and 2 vertical. A
     * missing gravity (-1) or a zero value is skipped, which keeps START|TOP.
     */
    public DetractorFlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);

        final TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.DetractorFlowLayout);

        try {
            horizontalSpace = array.getDimensionPixelSize(R.styleable.DetractorFlowLayout_horizontalSpace, 10);
            verticalSpace = array.getDimensionPixelSize(R.styleable.DetractorFlowLayout_verticalSpace, 2);

            final int gravity = array.getInt(R.styleable.DetractorFlowLayout_android_gravity, -1);
            if (gravity > 0) {
                setGravity(gravity);
            }
        } finally {
            // Recycled in finally so the TypedArray is released even if an attribute read throws.
            array.recycle();
        }
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        return new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new LayoutParams(getContext(), attrs);
    }

    @Override
    protected LayoutParams generateLayoutParams(ViewGroup.LayoutParams p) {
        return new LayoutParams(p);
    }

    /**
     * Rejecting other LayoutParams types makes the framework convert them through
     * generateLayoutParams(p), so the casts in onMeasure and onLayout hold.
     */
    @Override
    protected boolean checkLayoutParams(ViewGroup.LayoutParams p) {
        return super.checkLayoutParams(p) && p instanceof LayoutParams;
    }

    public int getGravity() {
        return gravity;
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // The row lists are rebuilt from scratch on every layout pass.
        rows.clear();
        rowHeights.clear();
        rowOffsets.clear();

        // The full view width, padding included, is what rows wrap against here.
        int width = getWidth();
        int height = getHeight();

        int offset = getPaddingTop();

        List<View> row = new ArrayList<View>();

        float spacing = 0.0f;
        // Masking drops the relative bit, so START falls into the LEFT case and END into RIGHT.
        // The spacing value is the share of a row's leftover width placed before it.
        switch (gravity & Gravity.HORIZONTAL_GRAVITY_MASK) {
            default:
            case Gravity.LEFT:
                spacing = 0.0f;
                break;
            case Gravity.CENTER_HORIZONTAL:
                spacing = 0.5f;
                break;
            case Gravity.RIGHT:
                spacing = 1.0f;
                break;
        }

        int rowHeight = 0;
        int rowWidth = 0;

        for (int i = 0, size = getChildCount(); i < size; i++) {
            View child = getChildAt(i);

            if (child.getVisibility() == GONE) {
                continue;
            }

            LayoutParams lp = (LayoutParams) child.getLayoutParams();

            int cw = child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin;
            int ch = child.getMeasuredHeight() + lp.bottomMargin + lp.topMargin;

            // A child that is wider than the whole width on its own closes an empty row first,
            // because rowWidth is 0 and the test still passes.
            if (rowWidth + cw + horizontalSpace > width) {

                rowHeights.add(rowHeight);
                rows.add(row);
                // Example: width 300, row width 200, centered gives (300 - 200) * 0.5 = 50, plus
                // paddingLeft.
                rowOffsets.add((int) ((width - rowWidth) * spacing) + getPaddingLeft());
                // offset sums row heights from paddingTop without verticalSpace; only the vertical
                // gravity uses it.
                offset += rowHeight;

                row = new ArrayList<View>();
                rowHeight = 0;
                rowWidth = 0;
            }

            rowWidth += cw + horizontalSpace;
            rowHeight = Math.max(rowHeight, ch);

            row.add(child);
        }

        // The last row is always appended, and it is empty when no child is visible.
        rowHeights.add(rowHeight);
        rows.add(row);
        rowOffsets.add((int) ((width - rowWidth) * spacing) + getPaddingLeft());
        offset += rowHeight;

        int verticalGravity = gravity & Gravity.VERTICAL_GRAVITY_MASK;

        int voffset = 0;
        // Example: height 200 and offset 120 give a vertical shift of 40 when centered and 80 at
        // the bottom; other gravities keep 0.
        switch (verticalGravity) {
            case Gravity.CENTER_VERTICAL:
                voffset = (height - offset) / 2;
                break;
            case Gravity.BOTTOM:
                voffset = height - offset;
                break;
            default:
                voffset = 0;
                break;
        }

        int v = 0;
        int h = 0;

        List<View> line;
        // The local int rows shadows the field, so the list is reached through this.rows.
        for (int i = 0, rows = this.rows.size(); i < rows; i++) {
            rowHeight = rowHeights.get(i);
            line = this.rows.get(i);
            h = rowOffsets.get(i);

            for (int j = 0, count = line.size(); j < count; j++) {
                View child = line.get(j);

                if (child.getVisibility() == GONE) {
                    continue;
                }

                LayoutParams lp = (LayoutParams) child.getLayoutParams();

                // A MATCH_PARENT-height child is measured again to the exact row height minus its
                // margins. Its width comes from lp.width when fixed, otherwise from rowWidth as
                // the first pass left it.
                if (lp.height == LayoutParams.MATCH_PARENT) {
                    int width1 = rowWidth;
                    int spec;

                    if (lp.width != LayoutParams.MATCH_PARENT) {
                        width1 = lp.width < 0 ? rowWidth : lp.width;
                        spec = lp.width < 0 ? MeasureSpec.AT_MOST : MeasureSpec.EXACTLY;
                    } else {
                        spec = MeasureSpec.EXACTLY;
                    }

                    child.measure(
                            MeasureSpec.makeMeasureSpec(width1, spec),
                            MeasureSpec.makeMeasureSpec(rowHeight - lp.topMargin - lp.bottomMargin,
                                    MeasureSpec.EXACTLY));
                }

                int cw = child.getMeasuredWidth();
                int ch = child.getMeasuredHeight();

                int voffset2 = 0;

                // Only an exact CENTER_VERTICAL, CENTER or BOTTOM gravity moves a child; other
                // values keep it at the row top. Example: row 40, child 20, centered gives a shift
                // of 10.
                if (!Gravity.isVertical(lp.gravity)) {
                    voffset2 = 0;
                } else {
                    switch (lp.gravity) {
                        case Gravity.CENTER_VERTICAL:
                        case Gravity.CENTER:
                            voffset2 = (rowHeight - ch - lp.topMargin - lp.bottomMargin) / 2;
                            break;
                        case Gravity.BOTTOM:
                            voffset2 = rowHeight - ch - lp.topMargin - lp.bottomMargin;
                            break;
                    }
                }

                // The top edge adds the row start, top margin, the child's gravity shift, top
                // padding and the block's vertical shift.
                child.layout(h + lp.leftMargin, v + lp.topMargin + voffset2 + getPaddingTop() + voffset,
                        h + lp.leftMargin + cw, v + lp.topMargin + ch + voffset2 + getPaddingTop() + voffset);

                // The advance matches the first pass: margins plus horizontalSpace.
                h += cw + lp.leftMargin + lp.rightMargin + horizontalSpace;
            }

            v += rowHeight + verticalSpace;
        }

    }

    /**
     * super.onMeasure and measureChildWithMargins run before the explicit child.measure below, and
     * that last measure sets the size used.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        // Width excludes horizontal padding; height keeps the raw spec size.
        int widthSize = MeasureSpec.getSize(widthMeasureSpec) - getPaddingLeft() - getPaddingRight();
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);

        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);

        int width = 0;
        int height = getPaddingTop() + getPaddingBottom();

        int currentWidth = 0;
        int currentHeight = 0;

        boolean newLine = false;
        // CanvasLine marks the last child, whose row totals must be flushed into width and height.
        boolean CanvasLine = false;

        final int count = getChildCount();
        for (int i = 0; i < count; i++) {
            View child = getChildAt(i);
            CanvasLine = i == getChildCount() - 1;

            if (child.getVisibility() == GONE) {
                // A GONE last child still flushes the open row, or its height would be lost.
                if (CanvasLine) {
                    width = Math.max(width, currentWidth);
                    height += currentHeight;
                }
                continue;
            }

            measureChildWithMargins(child, widthMeasureSpec, currentWidth, heightMeasureSpec, height);

            LayoutParams lp = (LayoutParams) child.getLayoutParams();
            int childWidthMode = MeasureSpec.AT_MOST;
            int childWidthSize = widthSize;

            int childHeightMode = MeasureSpec.AT_MOST;
            int childHeightSize = heightSize;

            // MATCH_PARENT gets exactly the available width minus margins, WRAP_CONTENT at most
            // the available width, and a fixed width exactly that width.
            if (lp.width == LayoutParams.MATCH_PARENT) {
                childWidthMode = MeasureSpec.EXACTLY;
                childWidthSize = widthSize - lp.leftMargin - lp.rightMargin;
            } else if (lp.width < 0) {
                childWidthMode = MeasureSpec.AT_MOST;
                childWidthSize = widthSize;
            } else {
                childWidthMode = MeasureSpec.EXACTLY;
                childWidthSize = lp.width;
            }

            // A fixed height is exact; otherwise the child gets at most the parent height, or
            // UNSPECIFIED when the parent is unspecified.
            if (lp.height >= 0) {
                childHeightMode = MeasureSpec.EXACTLY;
                childHeightSize = lp.height;
            } else if (heightMode == MeasureSpec.UNSPECIFIED) {
                childHeightMode = MeasureSpec.UNSPECIFIED;
                childHeightSize = 0;
            }

            child.measure(MeasureSpec.makeMeasureSpec(childWidthSize, childWidthMode),
                    MeasureSpec.makeMeasureSpec(childHeightSize, childHeightMode));

            // horizontalSpace is counted per child, as in onLayout.
            int childWidth = child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin + horizontalSpace;

            // Example: available width 100, children 40 wide and spacing 10 give 50 and then 100,
            // which still fit, so the third child wraps.
            if (currentWidth + childWidth > widthSize) {
                width = Math.max(width, currentWidth);
                height += currentHeight;
                currentWidth = childWidth;
                newLine = true;
            } else {
                currentWidth += childWidth;
            }

            // a wrapped line's height includes the vertical space above it
            currentHeight = newLine ? child.getMeasuredHeight() + lp.topMargin + lp.bottomMargin + verticalSpace
                    : Math.max(currentHeight, child.getMeasuredHeight() + lp.topMargin + lp.bottomMargin);
            newLine = false;

            if (CanvasLine) {
                width = Math.max(width, currentWidth);
                height += currentHeight;
            }

        }

        // Padding is added back after rows are measured against the inner width.
        width += getPaddingLeft() + getPaddingRight();

        // In EXACTLY mode the size from the spec is kept; otherwise the computed content size is
        // used.
        setMeasuredDimension(widthMode == MeasureSpec.EXACTLY ? widthSize : width,
                heightMode == MeasureSpec.EXACTLY ? heightSize : height);
    }

    /**
     * The comparison uses the raw argument, before the missing axes are filled with START and TOP.
     * A relayout is requested only when it differs.
     */
    public void setGravity(int gravity) {
        if (this.gravity != gravity) {
            if ((gravity & Gravity.RELATIVE_HORIZONTAL_GRAVITY_MASK) == 0) {
                gravity |= Gravity.START;
            }

            if ((gravity & Gravity.VERTICAL_GRAVITY_MASK) == 0) {
                gravity |= Gravity.TOP;
            }

            this.gravity = gravity;

            requestLayout();
        }
    }

    /**
     * Adds a per-child gravity that only the XML constructor reads; the other constructors keep it
     * at -1, meaning unset.
     */
    public static class LayoutParams extends MarginLayoutParams {
        public int gravity = -1;

        public LayoutParams(Context context, AttributeSet attrs) {
            super(context, attrs);

            final TypedArray a =
                    context.obtainStyledAttributes(attrs, R.styleable.DetractorFlowLayout_Layout);

            try {
                gravity = a.getInt(R.styleable.DetractorFlowLayout_Layout_android_layout_gravity, -1);
            } finally {
                a.recycle();
            }
        }

        public LayoutParams(int width, int height) {
            super(width, height);
        }

        public LayoutParams(ViewGroup.LayoutParams p) {
            super(p);
        }
    }

}
