package com.telvilia.mobile.medusa.internal.binder.el;

import android.view.View;

/***
 * EL View bind information
 */
public class ELViewData {
    /**
     * Package-private, so only code in this package sets it. It is null when the view had no id
     * prefix.
     */
    String id;
    public String description;
    public View view;

}
