/*
 * Contract a gift card option list view offers its presenter: show or hide a title, and replace or
 * redraw the option items.
 */
package com.telvilia.mobile.domain.sdp.view;

import com.telvilia.mobile.domain.sdp.common.model.dto.BrandAttributeListEntity;

public interface GiftCardOptionInterface extends SdpView {

    void showTitle(String title);

    void hideTitle();

    void updateOptions(int position, BrandAttributeListEntity attributeListEntity);

    void refreshOptions();
}
