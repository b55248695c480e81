/*
 * Empty final class with no fields or methods, so nothing reads it.
 */
package com.telvilia.mobile.commonui.rds.productunit.staticgroup;

public final class ImageViewGroupViewKt {
}
