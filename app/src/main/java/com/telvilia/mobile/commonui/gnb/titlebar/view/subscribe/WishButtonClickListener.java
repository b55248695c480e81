/*
 * Single-method callback that takes one boolean, isWished, for a wish-button click.
 */
package com.telvilia.mobile.commonui.gnb.titlebar.view.subscribe;

public interface WishButtonClickListener {
    void onClick(boolean isWished);
}
