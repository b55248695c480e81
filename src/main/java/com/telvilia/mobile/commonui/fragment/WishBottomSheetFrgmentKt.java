/*
 * Empty final holder class that declares no fields or methods.
 */
package com.telvilia.mobile.commonui.fragment;

public final class WishBottomSheetFrgmentKt {
}
