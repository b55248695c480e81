/*
 * Wraps the add-to-cart JSON reply: the payload is stored as AddCartDealListVO, and each getRdata
 * call converts it into a fresh CartResponseDTO.
 */
package com.telvilia.mobile.domain.cart.common.dto;

import com.telvilia.mobile.common.network.data.extractor.json.JsonResponse;
import com.telvilia.mobile.foundation.dto.VO;

public class JsonAddCartVO extends JsonResponse implements VO {

    private AddCartDealListVO rData;

    @Override
    public Object getRdata() {
        // A missing payload yields null, not an empty DTO, so callers must null-check.
        if (rData == null) {
            return null;
        }

        // All fifteen fields are copied, but the two lists and the logging object are shared, not
        // duplicated. A field added to both classes needs its own line here, or the DTO keeps its
        // default.
        final CartResponseDTO target = new CartResponseDTO(rData.getSid(), rData.getCartItemCount());
        target.setConsolidatedShippingMessage(rData.getConsolidatedShippingMessage());
        target.setTotalCount(rData.getTotalCount());
        target.setEntityList(rData.getEntityList());
        target.setCartItemId(rData.getCartItemId());
        target.setKeepShowPAC(rData.isKeepShowPAC());
        target.setCartItemQuantity(rData.getCartItemQuantity());
        target.setMaximumBuyForPerson(rData.getMaximumBuyForPerson());
        target.setSnackBarMessage(rData.getSnackBarMessage());
        target.setShowSnackBarActionButton(rData.isShowSnackBarActionButton());
        target.setNextNativePage(rData.getNextNativePage());
        target.setRemainQuantity(rData.getRemainQuantity());
        target.setPreLandingContext(rData.getPreLandingContext());
        target.setLogging(rData.getLogging());
        return target;
    }

    public void setRData(final AddCartDealListVO rData) {
        this.rData = rData;
    }
}
