/*
 * Empty abstract base type that declares no members or behavior.
 */
package com.telvilia.mobile.commonui.fragment;

public abstract class BottomSheetFragmentBase {
}
