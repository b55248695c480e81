/*
 * Edges of a view along which a Border line is drawn.
 */
package com.telvilia.mobile.domain.home.main.widget.border;

public enum BorderLine {
    TOP,
    RIGHT,
    BOTTOM,
    LEFT
}
