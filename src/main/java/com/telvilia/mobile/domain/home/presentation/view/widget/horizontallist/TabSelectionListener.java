/*
 * Callback that receives the index of the selected tab.
 */
package com.telvilia.mobile.domain.home.presentation.view.widget.horizontallist;

public interface TabSelectionListener {
   void onSelectionChanged(int index);
}
