/*
 * Declares a callback that reports a brand click by its integer position.
 */
package com.telvilia.mobile.business.ecommerce.view.widget.keyword;

public interface BrandClickListener {
    void onClickBrand(int position);
}
