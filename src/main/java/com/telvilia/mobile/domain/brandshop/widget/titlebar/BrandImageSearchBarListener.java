/*
 * Lets a search title bar show brand details from a search option that may be null.
 */
package com.telvilia.mobile.domain.brandshop.widget.titlebar;

import androidx.annotation.Nullable;

import com.telvilia.mobile.common.dto.search.SearchOption;

public interface BrandImageSearchBarListener {

    void showBrandInfo(@Nullable SearchOption searchOption);
}
