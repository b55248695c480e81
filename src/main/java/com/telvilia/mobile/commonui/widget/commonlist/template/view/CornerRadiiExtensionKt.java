/*
 * Declares an empty final class with no members at all.
 */
package com.telvilia.mobile.commonui.widget.commonlist.template.view;

public final class CornerRadiiExtensionKt {}
