/*
 * Callback contract for a tab tap, reporting the tapped tab's index.
 */
package com.telvilia.mobile.business.ecommerce.view.widget.tab;

public interface TabClickListener {

    void onClick(int index);
}
