/*
 * Abstract RelativeLayout base for review widgets that fold or expand: it holds a FOLD/EXPAND
 * state, starting at EXPAND, and every constructor calls the subclass's initView.
 */
package com.telvilia.mobile.domain.review.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import com.telvilia.mobile.domain.review.Expandable;

public abstract class ReviewExpandableView extends RelativeLayout implements Expandable {

    protected STATE viewState = STATE.EXPAND;

    public enum STATE { FOLD, EXPAND }

    public ReviewExpandableView(Context context) {
        super(context);
        initView();
    }

    public ReviewExpandableView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public STATE getViewState() {
        return viewState;
    }

    public void setViewState(STATE state) {
        this.viewState = state;
    }

    /**
     * Runs inside the superclass constructor, so subclass field initializers have not yet run when
     * it executes.
     */
    abstract void initView();
}
