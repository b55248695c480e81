/*
 * Kinds of header that a home unit can show.
 */
package com.telvilia.mobile.domain.home.main.widget.header;

public enum HeaderType {
    NONE, BANNER, TIMER, COMPLEX, MARGIN, SIMPLE_TITLE
}
