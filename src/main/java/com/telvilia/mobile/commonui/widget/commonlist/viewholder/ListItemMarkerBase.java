/*
 * Empty abstract class; it declares no fields or methods.
 */
package com.telvilia.mobile.commonui.widget.commonlist.viewholder;

public abstract class ListItemMarkerBase {

}
