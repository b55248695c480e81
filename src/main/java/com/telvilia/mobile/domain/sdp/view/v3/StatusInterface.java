/*
 * Declares what a status row offers on top of SdpView: hiding its parts, binding the title and
 * remain message lists, toggling visibility, and setting a loaded or a default icon.
 */
package com.telvilia.mobile.domain.sdp.view.v3;

import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO;
import com.telvilia.mobile.common.dto.widget.ImageVO;
import com.telvilia.mobile.domain.sdp.view.SdpView;

import java.util.List;

public interface StatusInterface extends SdpView {

    void hideStatus();

    void bindStatusMessages(List<TextAttributeVO> titleAttributeVOs, List<TextAttributeVO> remainAttributeVOs);

    void setVisible(boolean visible);

    void bindStatusIcon(String encodedItemId, ImageVO statusIcon, boolean isHeroItem);

    void showDefaultIcon();
}
