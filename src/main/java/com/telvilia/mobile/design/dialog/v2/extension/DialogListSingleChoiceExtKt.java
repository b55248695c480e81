/*
 * Final class with no members; it declares nothing beyond its name.
 */
package com.telvilia.mobile.design.dialog.v2.extension;

public final class DialogListSingleChoiceExtKt {
}
