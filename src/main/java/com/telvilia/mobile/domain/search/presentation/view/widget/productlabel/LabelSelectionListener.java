/*
 * Callback interface that reports the newly selected index whenever the label selection changes.
 */
package com.telvilia.mobile.domain.search.presentation.view.widget.productlabel;

public interface LabelSelectionListener {
    void onSelectionChanged(int selectedIndex);
}
