/*
 * Empty abstract base class with no members, so subclasses inherit no state or behavior from it.
 */
package com.telvilia.mobile.commonui.widget.progressbar.smoothprogressbar;

abstract public class BrandShopLogSchemaBase {
}
