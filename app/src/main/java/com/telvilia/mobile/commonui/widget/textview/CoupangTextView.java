/*
 * A text view that loads a font file from the app's assets in each of its constructors and applies
 * it as the typeface. The two-argument setTypeface then keeps that font and applies only the
 * style, so later bold or italic changes cannot switch the family.
 */
package com.telvilia.mobile.commonui.widget.textview;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

/**
 * Roboto-Regular 폰트를 기본 폰트로 사용하는 TextView.
 */
public class CoupangTextView extends AppCompatTextView {

    private void init() {
        // Typeface.createFromAsset reads the asset again for every instance, and it throws if the
        // file is missing, so the view cannot be built without it.
        Typeface typeface = Typeface.createFromAsset(getContext().getAssets(), "fonts/Roboto-Regular.ttf");
        this.setTypeface(typeface);
    }

    @Override
    public void setTypeface(Typeface tf) {
        super.setTypeface(tf);
    }

    /**
     * 전달된 tf 대신 현재 Typeface에 style만 적용한다.
     */
    @Override
    public void setTypeface(Typeface tf, int style) {
        super.setTypeface(getTypeface(), style);
    }

    public CoupangTextView(Context context) {
        super(context);
        // init runs after super, so the asset font replaces whatever typeface the superclass set
        // up from attributes.
        init();
    }

    public CoupangTextView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public CoupangTextView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

}
