/*
 * A tooltip bubble that inflates a layout with a content holder, a text view and a pointer image,
 * then places itself beside an anchor view inside its parent. bind copies optional styling from a
 * ToolTipVO, where zero or null means keep the layout default. Positioning needs the content
 * width, so it waits for the first pre-draw: onPreDraw unregisters itself, records that width,
 * fixes the view's width to it and positions if data is already bound, while a bind after that
 * positions at once. The tooltip sits above the anchor with the pointer when it fits, otherwise
 * below without the pointer, then fades in, waits and fades out.
 */
package com.telvilia.mobile.commonui.widget.tooltip;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.DrawableRes;

import com.telvilia.mobile.common.dto.widget.ToolTipVO;
import com.telvilia.mobile.commonui.R;

public class ToolTipView extends LinearLayout implements ViewTreeObserver.OnPreDrawListener {

  /**
   * Property name given to ObjectAnimator, which drives this view's own setAlpha.
   */
  public static final String ALPHA_COMPAT = "alpha";

  private FrameLayout contentHolder;
  private TextView contentText;
  private ImageView pointerView;

  private ToolTipVO toolTip;
  private View anchorView;

  /**
   * Set by the first onPreDraw; bind reads it to decide whether it can position now or must wait.
   */
  private boolean preDrawn;
  /**
   * Content holder width captured at first pre-draw, used to center and clamp the tooltip
   * horizontally. It stays 0 until then.
   */
  private int contentWidth;

  public ToolTipView(Context context) {
    super(context);
    initViews();
  }

  /**
   * positionX serves both as the smallest allowed left edge and as the gap kept from the visible
   * frame's right edge.
   */
  private void positionRelativeToAnchor(int positionX) {
    int anchorArray[] = new int[2];
    anchorView.getLocationOnScreen(anchorArray);

    Rect windowVisibleRect = new Rect();
    anchorView.getWindowVisibleDisplayFrame(windowVisibleRect);

    int parentArray[] = new int[2];
    // setX and setY work in parent coordinates, so the anchor's screen position is made relative
    // to the parent. Without a View parent the tooltip is hidden instead.
    if (getParent() instanceof View) {
      ((View) getParent()).getLocationOnScreen(parentArray);
    } else {
      setVisibility(View.GONE);
      return;
    }

    int anchorWidth = anchorView.getWidth();
    int anchorHeight = anchorView.getHeight();

    int anchorX = anchorArray[0] - parentArray[0];
    int anchorY = anchorArray[1] - parentArray[1];

    int anchorCenterX = anchorX + (anchorWidth / 2);
    // Example: anchorY 300 and a height of 120 give yTop 180, so the tooltip goes on top; anchorY
    // 80 gives -40, so it goes below at anchorY plus anchorHeight.
    int yTop = anchorY - getHeight();
    int yBottom = Math.max(0, anchorY + anchorHeight);
    final boolean showOnTop = yTop >= 0;
    // Example: positionX 16, anchor center 500, contentWidth 300 and visible right 720 give tmpX
    // 350; its right edge 650 is within 704, so it stays. With center 650, tmpX is 500 and 800
    // exceeds 704, so diff is -96 and tmpX becomes 404.
    int tmpX = Math.max(positionX, anchorCenterX - (contentWidth / 2));

    if (tmpX + contentWidth > windowVisibleRect.right - positionX) {
      int diffToRight = (windowVisibleRect.right - positionX) - (tmpX + contentWidth);
      tmpX = Math.max(positionX, tmpX + diffToRight);
    }

    ToolTipView.this.setX(tmpX);

    // The pointer's x is relative to this view and subtracts getX, so this view's x must be set
    // before this call.
    setPointerCenterX(anchorCenterX);
    // The pointer appears only when the tooltip sits above the anchor.
    pointerView.setVisibility(showOnTop ? View.VISIBLE : View.GONE);
    ToolTipView.this.setY(showOnTop ? yTop : yBottom);

    // Fades in over 300 ms, waits a further 4000 ms after that, then fades out over 300 ms.
    // Nothing here removes the view afterwards; it stays at alpha 0.
    ObjectAnimator fadeInAnimator = ObjectAnimator.ofFloat(ToolTipView.this, ToolTipView.ALPHA_COMPAT, 0f, 1f);
    fadeInAnimator.setDuration(300);

    ObjectAnimator fadeOutAnimator = ObjectAnimator.ofFloat(ToolTipView.this, ToolTipView.ALPHA_COMPAT, 1f, 0f);
    fadeOutAnimator.setStartDelay(4000);
    fadeOutAnimator.setDuration(300);

    AnimatorSet animatorSet = new AnimatorSet();
    animatorSet.play(fadeInAnimator).before(fadeOutAnimator);
    animatorSet.start();
  }

  /**
   * Registering for pre-draw defers sizing and placement until the content has been measured and
   * laid out.
   */
  private void initViews() {
    setLayoutParams(
            new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    setOrientation(VERTICAL);
    inflate(getContext(), R.layout.brand_sdp_subscription_message_popup, this);

    contentHolder = (FrameLayout) findViewById(R.id.tooltip_contentholder);
    contentText = (TextView) findViewById(R.id.tooltip_contenttv);
    pointerView = (ImageView) findViewById(R.id.tooltip_pointer_down);
    getViewTreeObserver().addOnPreDrawListener(this);
  }

  /**
   * A zero width or height, or a null rect, leaves that setting as the layout defines it. The
   * holder's params must be MarginLayoutParams, or the cast throws.
   */
  private void applyLayoutParams(int width, int height, Rect paddingRect, Rect marginRect) {
    MarginLayoutParams layoutParams = (MarginLayoutParams) contentHolder.getLayoutParams();
    if (width != 0) {
      layoutParams.width = width;
    }

    if (height != 0) {
      layoutParams.height = height;
    }

    if (paddingRect != null) {
      contentHolder.setPadding(paddingRect.left, paddingRect.top, paddingRect.right, paddingRect.bottom);
    }

    if (marginRect != null) {
      layoutParams.setMargins(marginRect.left, marginRect.top, marginRect.right, marginRect.bottom);
    }
    contentHolder.setLayoutParams(layoutParams);
  }

  /**
   * Whatever the holder held before is dropped. A view that already has a parent makes addView
   * throw IllegalStateException.
   */
  private void setContentView(View view) {
    contentHolder.removeAllViews();
    contentHolder.addView(view);
  }

  /**
   * Example: a center of 500, a tooltip x of 404 and a measured pointer width of 20 give 500 - 10
   * - 404 = 86. The pointer must therefore be measured first.
   */
  private void setPointerCenterX(int pointerCenterX) {
    int pointerViewHalfWidth = pointerView.getMeasuredWidth() / 2;
    this.pointerView.setX(pointerCenterX - pointerViewHalfWidth - (int) this.getX());
  }

  private void setPointerImageResource(@DrawableRes int resId) {
    pointerView.setImageResource(resId);
  }

  /**
   * Changes the holder and the pointer but not this view, so the fade animation on this view
   * multiplies with this alpha.
   */
  private void setToolTipAlpha(Float alpha) {
    contentHolder.setAlpha(alpha);
    pointerView.setAlpha(alpha);
  }

  public void bind(ToolTipVO toolTip, View anchorView) {
    this.toolTip = toolTip;
    this.anchorView = anchorView;

    // Literal text takes priority over a text resource id when both are set.
    if (toolTip.getText() != null) {
      contentText.setText(this.toolTip.getText());
    } else if (this.toolTip.getTextResId() != 0) {
      contentText.setText(this.toolTip.getTextResId());
    }

    if (this.toolTip.getTypeface() != null) {
      contentText.setTypeface(this.toolTip.getTypeface(), this.toolTip.getTypeface().getStyle());
    }

    if (this.toolTip.getTextColor() != 0) {
      contentText.setTextColor(this.toolTip.getTextColor());
    }

    if (this.toolTip.getTextSize() != 0) {
      // The single-argument setTextSize reads the value in sp.
      contentText.setTextSize(this.toolTip.getTextSize());
    }

    if (this.toolTip.getBackgroundResource() != 0) {
      // This goes through the overridden setBackgroundResource, so it styles the content holder
      // rather than this view.
      setBackgroundResource(this.toolTip.getBackgroundResource());
    }

    if (this.toolTip.getArrowImageResource() != 0) {
      setPointerImageResource(this.toolTip.getArrowImageResource());
    }

    if (this.toolTip.getContentView() != null) {
      setContentView(this.toolTip.getContentView());
    }

    // An alpha of 0 counts as unset, so the tooltip's default alpha is kept.
    if (this.toolTip.getAlpha() != 0) {
      setToolTipAlpha(this.toolTip.getAlpha());
    }

    if (this.toolTip.getLayoutParamsWidth() != 0 || this.toolTip.getLayoutParamsHeight() != 0
            || this.toolTip.getPaddingRect() != null || this.toolTip.getMarginRect() != null) {
      applyLayoutParams(this.toolTip.getLayoutParamsWidth(), this.toolTip.getLayoutParamsHeight(),
              this.toolTip.getPaddingRect(), this.toolTip.getMarginRect());
    }

    // Before the first pre-draw the width is unknown, so positioning is left to onPreDraw. After
    // it, a rebind repositions at once with the stored width.
    if (preDrawn) {
      positionRelativeToAnchor(toolTip.getDefaultPositionLeft());
    }
  }

  @Override
  public float getX() {
    return super.getX();
  }

  @Override
  public float getY() {
    return super.getY();
  }

  @Override
  public boolean onPreDraw() {
    // Removed first so the listener runs once; later frames neither reposition nor restart the
    // fade.
    getViewTreeObserver().removeOnPreDrawListener(this);

    preDrawn = true;
    // Fixes this view's width to the holder's laid-out width, and the same value drives horizontal
    // centering and clamping.
    contentWidth = contentHolder.getWidth();
    ViewGroup.LayoutParams layoutParams = getLayoutParams();
    layoutParams.width = contentWidth;
    setLayoutParams(layoutParams);
    if (toolTip != null) {
      positionRelativeToAnchor(toolTip.getDefaultPositionLeft());
    }

    return true;
  }

  @Override
  public void setBackgroundResource(int resId) {
    contentHolder.setBackgroundResource(resId);
  }

  @Override
  public void setX(float x) {
    super.setX(x);
  }

  @Override
  public void setY(float y) {
    super.setY(y);
  }
}
