/*
 * Declares an empty public class with no fields or methods.
 */
package com.telvilia.mobile.commonui.widget.spannable;

public class SubscribeSpannableUtil {
}
