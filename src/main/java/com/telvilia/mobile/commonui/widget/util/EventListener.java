/*
 * Declares an empty marker interface that listener contracts such as SearchHomeEventListener
 * extend.
 */
package com.telvilia.mobile.commonui.widget.util;

public interface EventListener {
}
