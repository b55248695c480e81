/*
 * Declares PagerMover, an interface with no methods.
 */
package com.telvilia.mobile.commonui.widget.viewpager;

public interface PagerMover {
}
