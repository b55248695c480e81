/*
 * Pairs a fixed value with a mutable selection flag, so selection can change without replacing the
 * wrapped value or the wrapper object.
 */
package com.telvilia.mobile.domain.livestream.livehome.widget;

public final class Selectable<T> {

    private final T value;

    private boolean selected;

    public Selectable(T value, boolean selected) {
        this.value = value;
        this.selected = selected;
    }

    public final T getValue() {
        return value;
    }

    public final boolean isSelected() {
        return selected;
    }

    public final void setSelected(boolean isSelected) {
        this.selected = isSelected;
    }
}
