/*
 * Callback that takes the index of a tapped tab.
 */
package com.telvilia.mobile.domain.home.presentation.view.widget.horizontallist.tab;

public interface TabClickListener {
   void onClick(int index);
}
