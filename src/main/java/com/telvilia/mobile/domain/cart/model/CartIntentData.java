/*
 * Holds three nullable page fields, type, title and id, set directly by callers.
 */
package com.telvilia.mobile.domain.cart.model;

import androidx.annotation.Nullable;

public class CartIntentData {

    @Nullable
    public String pageType;
    @Nullable
    public String pageTitle;
    @Nullable
    public String pageId;
}
