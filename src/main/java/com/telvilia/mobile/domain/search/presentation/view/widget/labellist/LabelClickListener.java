/*
 * Callback contract that reports a click using only the clicked item's integer position.
 */
package com.telvilia.mobile.domain.search.presentation.view.widget.labellist;

public interface LabelClickListener {
    void onClick(int position);
}
