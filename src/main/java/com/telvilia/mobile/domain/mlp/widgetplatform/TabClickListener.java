/*
 * Callback that receives the index of a clicked tab.
 */
package com.telvilia.mobile.domain.mlp.widgetplatform;

public interface TabClickListener {
    void onClick(int index);
}
