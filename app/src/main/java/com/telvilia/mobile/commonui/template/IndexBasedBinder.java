/*
 * Contract for objects that rebind themselves to a given integer data index.
 */
package com.telvilia.mobile.commonui.template;

public interface IndexBasedBinder {
    void applyDataIndex(int i);
}
