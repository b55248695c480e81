/*
 * An abstract RelativeLayout base for review views that fold or expand. It holds the current STATE
 * and calls the subclass init from both constructors, after setting the state to EXPAND. expand
 * and fold do nothing here, so subclasses must override them for any effect.
 */
package com.telvilia.mobile.domain.review.presentation.view.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

public abstract class ReviewExpandableView extends RelativeLayout implements Expandable {

    protected ReviewExpandableView.STATE viewState;

    public ReviewExpandableView(Context context) {
        super(context);
        viewState = STATE.EXPAND;
        init();
    }

    public ReviewExpandableView(Context context, AttributeSet attrs) {
        super(context, attrs);
        viewState = STATE.EXPAND;
        init();
    }

    /**
     * Runs inside the super constructor chain, so fields the subclass sets in its own constructor
     * are not yet assigned; being package-private, it can only be implemented within this package.
     */
    abstract void init();

    @Override
    public void expand() {

    }

    @Override
    public void fold() {

    }

    public STATE getViewState() {
        return viewState;
    }

    /**
     * Only records the state; it does not trigger expand or fold.
     */
    public void setViewState(STATE viewState) {
        this.viewState = viewState;
    }

    public enum STATE {
        FOLD, EXPAND
    }
}
