/*
 * Extends a text view so that, at construction, it applies a ripple background and an optional
 * fixed size for its compound drawables from XML attributes. It also accepts text as text
 * attribute value objects, converting them to styled text and hiding itself when there is nothing
 * to show.
 */
package com.telvilia.mobile.domain.travel.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.annotation.Nullable;

import com.telvilia.mobile.common.dto.widget.TravelTextAttributeVO;
import com.telvilia.mobile.commonui.widget.WidgetUtil;
import com.telvilia.mobile.commonui.widget.spannable.TravelSpannedUtil;
import com.telvilia.mobile.commonui.widget.textview.CoupangTextView;
import com.telvilia.mobile.domain.travel.R;
import com.telvilia.mobile.foundation.util.CollectionUtil;
import com.telvilia.mobile.foundation.util.ListUtil;

import java.util.List;

/**
 * 여행 화면에서 설정해야 할 ripple, drawable을 손쉽게 설정할 수 있도록 TextView를 확장
 */
public class TravelTextView extends CoupangTextView {
    public TravelTextView(Context context) {
        super(context);
        applyAttributes(null);
    }

    public TravelTextView(Context context, @Nullable final AttributeSet attrs) {
        super(context, attrs);
        applyAttributes(attrs);
    }

    public TravelTextView(Context context, @Nullable final AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        applyAttributes(attrs);
    }

    private void applyAttributes(AttributeSet attrs) {
        // -1 marks each value as unset; without attributes the ripple call still runs with -1.
        int rippleResId = -1;
        int drawableWidth = -1;
        int drawableHeight = -1;
        if (attrs != null) {
            final TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.TravelTextView);
            rippleResId = a.getResourceId(R.styleable.TravelTextView_rippleRes, -1);
            drawableWidth = a.getDimensionPixelSize(R.styleable.TravelTextView_drawableWidth, -1);
            drawableHeight = a.getDimensionPixelSize(R.styleable.TravelTextView_drawableHeight, -1);
            a.recycle();
        }

        WidgetUtil.setRippleBackground(getContext(), this, rippleResId);
        // Both dimensions must be positive, so setting only the width or only the height leaves
        // the drawables at their own size.
        if (drawableWidth > 0 && drawableHeight > 0) {
            setDrawableSize(drawableWidth, drawableHeight);
        }
    }

    /**
     * Gives each non-null compound drawable (left, top, right, bottom) the bounds 0,0 to
     * width,height. It then re-applies them with setCompoundDrawables, which keeps those bounds.
     * Drawables set after this call are not resized.
     */
    public void setDrawableSize(final int width, final int height) {
        final Drawable[] drawables = getCompoundDrawables();
        for (final Drawable drawable : drawables) {
            if (drawable == null) {
                continue;
            }
            drawable.setBounds(0, 0, width, height);
        }
        setCompoundDrawables(drawables[0], drawables[1], drawables[2], drawables[3]);
    }

    /**
     * An empty list hides the view; otherwise the view is shown and the list is rendered as styled
     * text.
     */
    public void setText(List<TravelTextAttributeVO> textAttributes) {
        if (CollectionUtil.isEmpty(textAttributes)) {
            setVisibility(GONE);
        } else {
            setVisibility(VISIBLE);
            setText(TravelSpannedUtil.toSpanned(getContext(), textAttributes));
        }
    }

    public void setText(TravelTextAttributeVO textAttributes) {
        // Wraps the single attribute in a list so it follows the same empty-check and visibility
        // rules as the list overload.
        setText(ListUtil.asList(textAttributes));

    }
}
