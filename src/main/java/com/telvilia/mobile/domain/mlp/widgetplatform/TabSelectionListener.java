/*
 * Callback told the index of the newly selected tab.
 */
package com.telvilia.mobile.domain.mlp.widgetplatform;

public interface TabSelectionListener {
    void onSelectionChanged(int index);
}
