/*
 * Shows a message box tooltip next to an anchor view, styled from a ToolTipVO. The constructor
 * inflates the layout and registers a one-shot pre-draw listener. setToolTip stores the value and
 * the anchor, then copies onto the child views only the attributes that are not zero or null.
 * Placement needs the tooltip's measured height, so updatePosition runs on the first pre-draw, or
 * at the end of setToolTip once that pre-draw has passed. The tooltip goes above the anchor when
 * it fits inside its parent and below it otherwise.
 */
package com.telvilia.mobile.domain.sdp.widget;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.telvilia.mobile.common.dto.widget.ToolTipVO;
import com.telvilia.mobile.domain.sdp.R;

public class MessageBoxToolTipView extends LinearLayout implements ViewTreeObserver.OnPreDrawListener {
    private ToolTipVO toolTip;
    private View anchorView;
    @BindView(R.id.tooltip_content_holder)
    ViewGroup contentHolder;
    @BindView(R.id.tooltip_content)
    TextView toolTipContent;
    @BindView(R.id.tooltip_close)
    View closeButton;

    /**
     * Set on the first pre-draw; it tells setToolTip whether it can position right away or must
     * wait.
     */
    private boolean laidOut;

    /**
     * Works in the parent's coordinates: both on-screen positions are read and subtracted to get
     * the anchor's top inside the parent. For example, an anchor at screen y 300 and a parent at
     * 100 give 200. A tooltip 150 high then sits at 50, while one 250 high would give -50 and
     * moves below to 200 plus the anchor height.
     */
    private void updatePosition() {
        int[] anchorLocation = new int[2];
        anchorView.getLocationOnScreen(anchorLocation);
        Rect rect = new Rect();
        anchorView.getWindowVisibleDisplayFrame(rect);

        int[] parentLocation = new int[2];
        // Without a View parent there is nothing to measure against, so the tooltip is hidden.
        if (!(getParent() instanceof View)) {
            setVisibility(GONE);
            return;
        }

        View parent = (View)getParent();
        parent.getLocationOnScreen(parentLocation);

        int anchorHeight = anchorView.getHeight();
        int position = anchorLocation[1] - parentLocation[1];

        // 레이어를 위에 그릴때 레이어를 보여줄 만한 빈공간이 부족하면 아래쪽에 그리도록 한다.
        int upperPos = position - getHeight();
        int lowerPos = Math.max(0, position + anchorHeight);

        boolean drawBelow = (upperPos < 0);
        position = drawBelow ? lowerPos : upperPos;

        // X is the anchor's on-screen x as read, without subtracting the parent's x.
        setX(anchorLocation[0]);
        setY(position);
    }

    public MessageBoxToolTipView(final Context context) {
        super(context);
        initView();
    }

    private void initView() {
        setLayoutParams(new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        setOrientation(VERTICAL);

        View view = LinearLayout.inflate(getContext(), R.layout.message_box_tooltip, this);
        ButterKnife.bind(this, view);

        // Positioning depends on getHeight(), which is zero until layout, so placement waits for
        // the first pre-draw.
        this.getViewTreeObserver().addOnPreDrawListener(this);
    }

    /**
     * A zero width or height, or a null padding or margin, leaves the current value unchanged, so
     * zero itself cannot be applied as a size.
     */
    private void applyLayoutParams(final int width, final int height
            , final Rect padding
            , final Rect margin) {
        MarginLayoutParams params = (MarginLayoutParams) contentHolder.getLayoutParams();
        if (width != 0) {
            params.width = width;
        }
        if (height != 0) {
            params.height = height;
        }

        if (padding != null) {
            contentHolder.setPadding(padding.left, padding.top, padding.right, padding.bottom);
        }

        if (margin != null) {
            params.setMargins(margin.left, margin.top, margin.right, margin.bottom);
        }

        this.contentHolder.setLayoutParams(params);
    }

    private void setContentView(View view) {
        // Clearing first leaves exactly one custom child in the holder.
        contentHolder.removeAllViews();
        contentHolder.addView(view);
    }

    /**
     * Backgrounds go to the content holder, so the outer layout never gets one through this
     * method.
     */
    @Override
    public void setBackgroundResource(int resId) {
        contentHolder.setBackgroundResource(resId);
    }

    private void setToolTipAlpha(Float alpha) {
        contentHolder.setAlpha(alpha);
        closeButton.setAlpha(alpha);
    }

    /**
     * toolTip must be non-null because it is read at once, and anchorView must be non-null by the
     * time positioning runs. Literal text takes priority over the text resource ID.
     */
    public void setToolTip(ToolTipVO toolTip, View anchorView) {
        this.toolTip = toolTip;
        this.anchorView = anchorView;

        if (toolTip.getText() != null) {
            toolTipContent.setText(this.toolTip.getText());
        } else if (toolTip.getTextResId() != 0) {
            toolTipContent.setText(this.toolTip.getTextResId());
        }

        if (toolTip.getTypeface() != null) {
            toolTipContent.setTypeface(this.toolTip.getTypeface(), toolTip.getTypeface().getStyle());
        }

        if (toolTip.getTextColor() != 0) {
            toolTipContent.setTextColor(this.toolTip.getTextColor());
        }

        if (toolTip.getTextSize() != 0) {
            toolTipContent.setTextSize(this.toolTip.getTextSize());
        }

        if (toolTip.getBackgroundResource() != 0) {
            setBackgroundResource(this.toolTip.getBackgroundResource());
        }

        if (toolTip.getContentView() != null) {
            setContentView(this.toolTip.getContentView());
        }

        if (toolTip.getAlpha() != 0) {
            setToolTipAlpha(this.toolTip.getAlpha());
        }

        if (toolTip.getTextMaxWidth() > 0) {
            toolTipContent.setMaxWidth(this.toolTip.getTextMaxWidth());
        }

        if (toolTip.getTextMaxHeight() > 0) {
            toolTipContent.setMaxHeight(this.toolTip.getTextMaxHeight());
        }

        if (toolTip.getLayoutParamsWidth() != 0 || toolTip.getLayoutParamsHeight() != 0
            || toolTip.getPaddingRect() != null || toolTip.getMarginRect() != null) {
            applyLayoutParams(toolTip.getLayoutParamsWidth(), toolTip.getLayoutParamsHeight()
                    , toolTip.getPaddingRect()
                    , toolTip.getMarginRect());
        }

        // Before the first pre-draw the height is still unknown, so onPreDraw does the positioning
        // instead.
        if (this.laidOut) {
            updatePosition();
        }
    }

    @Override
    public boolean onPreDraw() {
        // The listener removes itself at once so it acts only on the first frame; returning true
        // lets that frame draw.
        this.getViewTreeObserver().removeOnPreDrawListener(this);
        this.laidOut = true;
        if (toolTip != null) {
            updatePosition();
        }
        return true;
    }
}
