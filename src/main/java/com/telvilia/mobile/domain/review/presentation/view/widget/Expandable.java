/*
 * Contract for views that can be expanded and folded back on request.
 */
package com.telvilia.mobile.domain.review.presentation.view.widget;

public interface Expandable {
    void expand();
    void fold();
}
