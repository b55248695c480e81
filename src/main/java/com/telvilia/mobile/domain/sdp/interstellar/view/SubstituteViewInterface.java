/*
 * The contract SubstituteView implements for its presenter. It has setters for the title, icon,
 * image, name, discount, price and nudge content, switches for the card's and the nudge's
 * visibility, and a Callback for taps.
 */
package com.telvilia.mobile.domain.sdp.interstellar.view;

import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO;
import com.telvilia.mobile.common.dto.widget.ImageVO;
import com.telvilia.mobile.domain.sdp.view.SdpView;

import java.util.List;

public interface SubstituteViewInterface extends SdpView {
    void setDiscountInfo(final List<TextAttributeVO> discountPeriod, final List<TextAttributeVO> discountRate);

    void setNudgeInfo(final ImageVO productImage, final List<TextAttributeVO> productName, final List<TextAttributeVO> productInfo);

    void setPriceInfo(final List<TextAttributeVO> price, final List<TextAttributeVO> pricePerUnit);

    void setCallback(final Callback callback);

    void setImageInfo(final ImageVO image);

    void setNudgeVisible(final boolean visible);

    void setProductName(final List<TextAttributeVO> productName);

    void setTitle(final List<TextAttributeVO> title);

    void setTitleIcon(final ImageVO icon);

    void setVisible(final boolean visible);

    void showNudgeAnimated(final boolean isAnimate);

    /**
     * Receives card taps, nudge bar taps and nudge close button taps. In SubstituteView, each one
     * fires before the nudge starts hiding.
     */
    interface Callback {
        void onItemClick();

        void onNudgeClick();

        void onNudgeCloseClick();
    }
}
