/*
 * Click handler that captures a CartWowBenefitDialog, its benefit data, an item index, a radio
 * button and a benefit item at construction. On each click it forwards all five, plus the clicked
 * view, to the static CartWowBenefitDialog.handleBenefitClick.
 */
package com.telvilia.mobile.domain.cart.business.interstitial.presentation.view.widget;

import android.view.View;

import com.telvilia.mobile.domain.cart.business.interstitial.dto.CartWowBenefitVO;
import com.telvilia.mobile.domain.cart.business.interstitial.dto.HandlebarBenefitItem;
import com.telvilia.mobile.rds.parts.RdsRadioButtonV2;

public final class WowBenefitClickListener implements View.OnClickListener {
    public final CartWowBenefitDialog dialog;
    public final CartWowBenefitVO benefitVO;
    public final int index;
    public final RdsRadioButtonV2 radioButton;
    public final HandlebarBenefitItem benefitItem;

    public WowBenefitClickListener(CartWowBenefitDialog cartWowBenefitDialog, CartWowBenefitVO cartWowBenefitVO, int i, RdsRadioButtonV2 rdsRadioButtonV2, HandlebarBenefitItem handlebarBenefitItem) {
        this.dialog = cartWowBenefitDialog;
        this.benefitVO = cartWowBenefitVO;
        this.index = i;
        this.radioButton = rdsRadioButtonV2;
        this.benefitItem = handlebarBenefitItem;
    }

    @Override
    public final void onClick(View view) {
        // The captured values are final, so every click passes the same dialog, index and button;
        // only the view argument comes from the click itself.
        CartWowBenefitDialog.handleBenefitClick(this.dialog, this.benefitVO, this.index, this.radioButton, this.benefitItem, view);
    }
}
