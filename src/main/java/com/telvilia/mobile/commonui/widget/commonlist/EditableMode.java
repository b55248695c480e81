/*
 * Single-method contract that is told when edit mode is turned on or off.
 */
package com.telvilia.mobile.commonui.widget.commonlist;

public interface EditableMode {
    void updateEditMode(boolean isEditMode);
}
