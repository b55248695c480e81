/*
 * Contract a presenter uses to drive a handle bar panel. It covers showing, dismissing and
 * resetting the panel, posting text messages, and presenting option attributes with per-option
 * state. It also covers subscription promotions, delivery details, a footer and the choice of
 * button style. The int constants define the allowed host and button styles. The two
 * source-retained IntDef annotations let lint check that only those values are passed.
 */
package com.telvilia.mobile.domain.sdp.view;

import android.support.annotation.IntDef;

import com.telvilia.mobile.common.dto.widget.ResourceInfoVO;
import com.telvilia.mobile.domain.sdp.common.model.dto.BrandAttributeListEntity;
import com.telvilia.mobile.domain.sdp.common.model.dto.BrandOptionAttributeVO;
import com.telvilia.mobile.domain.sdp.common.model.dto.SubscriptionPromotion;
import com.telvilia.mobile.domain.sdp.vo.BrandOptionVO;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.List;
import java.util.Map;

public interface HandleBarView extends SdpView {
    int HOST_STYLE_SDP = 0;
    int HOST_STYLE_STANDALONE = 1;

    int BTN_STYLE_SELECTION = 0;
    int BTN_STYLE_PURCHASE = 1;
    int BTN_STYLE_SUBSCRIBE = 2;
    /**
     * BTN_STYLE_NONE is -1, outside the 0 to 2 range used by the other button styles.
     */
    int BTN_STYLE_NONE = -1;

    /**
     * Source retention means these annotations exist only for static checking and are absent at
     * run time.
     */
    @Retention(RetentionPolicy.SOURCE)
    @IntDef({HOST_STYLE_SDP, HOST_STYLE_STANDALONE})
    @interface HandleBarHostStyle {}

    @Retention(RetentionPolicy.SOURCE)
    @IntDef({BTN_STYLE_SELECTION, BTN_STYLE_PURCHASE, BTN_STYLE_SUBSCRIBE, BTN_STYLE_NONE})
    @interface HandleBarButtonStyle {}

    void show();
    void dismiss();
    void reset();
    void refresh();
    boolean isShowing();
    void setExpanded(boolean expanded);

    void setIcon(boolean visible, ResourceInfoVO resourceInfo);

    void showSubtitle(String subtitle);
    void showTip(String tip);
    void showNotice(String notice);
    void showWarning(String warning);
    void showError(String error);
    void showMessage(String message);

    void showSelection(BrandAttributeListEntity attr1, BrandAttributeListEntity attr2, String footer);
    void showAttributes(BrandOptionAttributeVO attr1, BrandOptionAttributeVO attr2);
    void showOptionMap(BrandOptionAttributeVO parentOptionAttr, Map<String, BrandOptionVO> brandOptionMap);

    void selectOption(BrandOptionVO option);
    void deselectOption(BrandOptionVO option);
    void selectOptionAt(BrandOptionVO option, int position);
    void enableOption(BrandOptionVO option);
    void disableOption(BrandOptionVO option);
    void highlightOption(BrandOptionVO option);

    void showSubscriptionPromotions(List<SubscriptionPromotion> subscriptionPromotions);

    void showDeliveryInfo(String deliveryDate, String deliveryText, String deliveryClick);
    void showFooter(String footer);
    /**
     * The annotation limits style to the four BTN_STYLE values only under lint; the compiler
     * accepts any int.
     */
    void setButtonStyle(@HandleBarButtonStyle int style);
}
