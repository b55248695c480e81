/*
 * Callback reporting which recommend tab index was selected.
 */
package com.telvilia.mobile.domain.plp.presentation.view.widget;

public interface OnRecommendTabItemSelectedListener {
    void onItemSelected(int index);
}
