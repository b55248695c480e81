/*
 * Displays a list of rows, where each row is itself a list of text attributes. createRowView turns
 * a row into one full-width TextView when all its attributes share a size, or into a horizontal
 * LinearLayout of TextViews when the sizes are mixed. setRowsWithSpacing adds plain rows.
 * setFoldableRows shows the last row inside an inflated layout that has fold and unfold labels on
 * the right, and after the first layout pass it narrows the left part if it doesn't fit beside the
 * fold label. Each setter removes all children first, and the view is gone when no row produced a
 * child.
 */
package com.telvilia.mobile.domain.travel.widget;

import android.content.Context;
import android.text.SpannableString;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.telvilia.mobile.common.dto.widget.TravelTextAttributeVO;
import com.telvilia.mobile.commonui.widget.WidgetUtil;
import com.telvilia.mobile.commonui.widget.spannable.TravelSpannedUtil;
import com.telvilia.mobile.domain.travel.R;
import com.telvilia.mobile.domain.travel.abtest.TravelABTest;
import com.telvilia.mobile.domain.travel.tdp.vo.TravelFoldingInfoVO;
import com.telvilia.mobile.foundation.util.CollectionUtil;
import com.telvilia.mobile.foundation.util.StringUtil;
import com.telvilia.mobile.foundation.util.view.CompatUtils;

import java.util.List;

/**
 * 리스트뷰 같은 구조를 가진 뷰.
 * List of list 구조를 표시할 뷰.
 *
 */
public class TravelMultiListOfTextAttributeListView extends LinearLayout {
    public TravelMultiListOfTextAttributeListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TravelMultiListOfTextAttributeListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    private void addRow(List<TravelTextAttributeVO> listOfAttribute, float letterSpacing, float marginTop) {
        View view = createRowView(listOfAttribute, letterSpacing, marginTop, false);
        // createRowView returns null only in the same-size branch when the text is empty. A
        // mixed-size row is always returned, even when all of its texts were empty.
        if (view != null) {
            addView(view);
        }
    }

    private void addFoldableRow(List<TravelTextAttributeVO> listOfAttribute, @Nullable TravelFoldingInfoVO vo) {
        // The layout is inflated with no parent, so its root's XML layout params are not applied;
        // the addView call at the end gives it this view's default params.
        View rootFoldableRow = inflate(getContext(),
                R.layout.travel_text_plus_right_align_more_view, null);

        final ViewGroup leftLayoutHolder =
                rootFoldableRow.findViewById(R.id.left_layout_holder);
        final TravelTextView foldingInfoText =
                rootFoldableRow.findViewById(R.id.folding_info_text);
        final TravelTextView unfoldingInfoText =
                rootFoldableRow.findViewById(R.id.unfolding_info_text);

        // Both button value objects must be present; otherwise the labels keep whatever the layout
        // file sets.
        if (vo != null && vo.getButtonFolded() != null
                && vo.getButtonUnfolded() != null) {
            foldingInfoText.setText(vo.getButtonFolded().getName());
            unfoldingInfoText.setText(vo.getButtonUnfolded().getName());

            // The fold label is shown only while the row is folded.
            WidgetUtil.setVisibleOrGone(foldingInfoText, !vo.isUnfolded());
            // AB 테스트 조건이고 펼쳐진 상태일 때만 보기 버튼 노출
            WidgetUtil.setVisibleOrGone(unfoldingInfoText, TravelABTest.isUnsupported() && vo.isUnfolded());
        }

        // The row is forced onto one line with an end ellipsis, so narrowing its holder later
        // truncates the text instead of wrapping it.
        final View view = createRowView(listOfAttribute, 0.0f, 0.0f,true);
        if (view != null) {
            leftLayoutHolder.addView(view);
        }

        // Measured widths exist only after layout, so the fit check waits for a global layout
        // pass. The listener removes itself on its first call, so the check runs once.
        leftLayoutHolder.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                CompatUtils.removeLayoutListener(leftLayoutHolder, this);

                // 왼쪽 영역과 접기 버튼이 한 줄에 들어가지 않으면 왼쪽 영역을 남는 너비로 제한
                if (vo != null && !vo.isUnfolded()) {
                    // Example: root 360, so the limit is 340. A left part of 250 plus a label of
                    // 80 gives 330, which is under 340, so nothing changes. A left part of 270
                    // gives 350, so the holder is narrowed.
                    if ((leftLayoutHolder.getMeasuredWidth() + foldingInfoText.getMeasuredWidth()) < (rootFoldableRow.getMeasuredWidth()-20)) {
                        return;
                    }

                    // A width of 0 with weight 1 makes the holder take only the space its siblings
                    // leave, and its single-line text then ellipsizes.
                    leftLayoutHolder.setLayoutParams(
                            new LinearLayout.LayoutParams(0,
                                    LayoutParams.WRAP_CONTENT, 1));
                }
            }
        });

        addView(rootFoldableRow);
    }
    private View createRowView(List<TravelTextAttributeVO> listOfAttribute, float letterSpacing, float marginTop,
    boolean isSingleLine) {
        View view = null;
        // When sizes are mixed, each attribute gets its own TextView so they can be vertically
        // centered in the row.
        if (TravelSpannedUtil.hasMixedSizes(listOfAttribute)) {
            final LinearLayout rowLayout = new LinearLayout(getContext());
            rowLayout.setOrientation(HORIZONTAL);
            rowLayout.setGravity(Gravity.CENTER_VERTICAL);

            rowLayout.setLayoutParams(
                    new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

            for (TravelTextAttributeVO vo : listOfAttribute) {
                final SpannableString spannedString = TravelSpannedUtil.buildSpannableFromAttribute(getContext(), vo);
                TextView textView = createTextView(
                        spannedString, letterSpacing, isSingleLine, marginTop, LayoutParams.WRAP_CONTENT);
                if (textView != null) {
                    rowLayout.addView(textView);
                }
            }
            view = rowLayout;
        } else {
            // 크기가 동일
            final SpannableString spannableString = TravelSpannedUtil.buildSpannableFromList(getContext(), listOfAttribute);
            view = createTextView(spannableString, letterSpacing, isSingleLine, marginTop, LayoutParams.MATCH_PARENT);
        }
        return view;
    }

    private TextView createTextView(SpannableString spannedString, float letterSpacing, boolean isSingleLine,
        float marginTop, int layoutWidth) {
        TextView textView = null;
        // An empty spannable yields null, and callers must check for it.
        if (StringUtil.isNotEmpty(spannedString)) {
            textView = new TextView(getContext());

            final LayoutParams layoutParams = new LinearLayout.LayoutParams(
                    layoutWidth, LayoutParams.WRAP_CONTENT);
            textView.setLayoutParams(layoutParams);
            textView.setText(spannedString);
            // A spacing of 0 means the default is kept; any other value is applied.
            if (letterSpacing != 0.0f) {
                WidgetUtil.applyLetterSpacing(textView, letterSpacing);
            }

            if (marginTop != 0.0f) {
                // The margin is truncated to whole pixels, so 7.9 becomes 7.
                WidgetUtil.setTopMargin(textView, (int) marginTop);
            }

            if (isSingleLine) {
                textView.setSingleLine();
                textView.setEllipsize(TextUtils.TruncateAt.END);
            }
        }
        return textView;
    }

    /**
     * 2차원으로 구성된 TravelTextAttributeVO 리스트를 세팅한다.
     * @param rows 리스트 아이템, 각 리스트 아이템은 0개 이상의 TextAttribute가 들어간 리스트이다.
     */
    public void setRows(List<List<TravelTextAttributeVO>> rows) {
        // Plain rows with no extra letter spacing and no top margin.
        setRowsWithSpacing(rows, 0.0f, 0.0f);
    }

    public void setRowsWithSpacing(List<List<TravelTextAttributeVO>> rows,
                                   float letterSpacing, float marginTopPixel) {
        removeAllViews();
        // A null or empty list hides the view after the old children are removed.
        if (CollectionUtil.isEmpty(rows)) {
            setVisibility(View.GONE);
        } else {
            for (List<TravelTextAttributeVO> listOfAttribute : rows) {
                addRow(listOfAttribute, letterSpacing, marginTopPixel);
            }

            WidgetUtil.setVisibleOrGone(this, getChildCount() > 0);
        }
    }

    public void setFoldableRows(
            @Nullable TravelFoldingInfoVO info, List<List<TravelTextAttributeVO>> rows) {
        removeAllViews();
        if (CollectionUtil.isEmpty(rows)) {
            setVisibility(View.GONE);
        } else {
            int rowCount = rows.size();
            for (int i = 0; i < rowCount; ++i) {
                List<TravelTextAttributeVO> listOfAttribute = rows.get(i);
                // Only the last row is foldable. With 3 rows, rows 0 and 1 are plain and row 2 is
                // foldable; with 1 row, that row is foldable. Plain rows here get no spacing or
                // margin.
                if ((rowCount-1) == i) {
                    addFoldableRow(listOfAttribute, info);
                } else {
                    addRow(listOfAttribute, 0.0f, 0.0f);
                }
            }

            // addFoldableRow always adds a child, so the view is visible whenever rows is
            // non-empty.
            WidgetUtil.setVisibleOrGone(this, getChildCount() > 0);
        }
    }
}
