/*
 * Declares an empty final class that holds no fields or methods.
 */
package com.telvilia.mobile.commonui.widget.animation;

public final class CustomNativeAnimationViewKt {
}
