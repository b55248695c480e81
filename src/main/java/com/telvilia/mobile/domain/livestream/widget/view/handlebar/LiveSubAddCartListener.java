/*
 * Callback invoked when a subscription add-to-cart finishes.
 */
package com.telvilia.mobile.domain.livestream.widget.view.handlebar;

public interface LiveSubAddCartListener {
    void onSubAddCartFinished();
}
