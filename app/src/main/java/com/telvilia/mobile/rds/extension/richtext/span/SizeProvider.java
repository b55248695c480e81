/*
 * Single-method interface that reports an integer width when asked.
 */
package com.telvilia.mobile.rds.extension.richtext.span;

public interface SizeProvider {

    int getWidth();
}
