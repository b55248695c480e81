/*
 * Lists what the presenter of the main product detail screen can ask of its view: messages,
 * warnings, errors and a restock popup; progress, empty and hidden states; adding items in bulk or
 * at an index; scrolling, badges, string maps, sharing, the cart animation and lifecycle calls. It
 * extends SdpView, and isReady reports readiness as a boolean.
 */
package com.telvilia.mobile.domain.sdp.view;

import com.telvilia.mobile.commonui.share.ShareVO;
import com.telvilia.mobile.domain.cart.common.widget.CartAnimationDialog;
import com.telvilia.mobile.domain.sdp.common.model.dto.InitParams;
import com.telvilia.mobile.domain.sdp.common.model.dto.RestockPopupVO;
import com.telvilia.mobile.domain.sdp.util.rxbus.StringMap;

import java.util.List;

public interface SdpMainView extends SdpView {

    void showMessage(String message);

    void showWarning(String message);

    void showMessagePair(String message, String title);

    void showError(String message);

    void showRestockPopup(RestockPopupVO popup);

    boolean isReady();

    void scrollToTop();

    void setRange(int from, int to);

    void setEnabledFlag(boolean enabled);

    void setFlag(boolean enabled);

    void setOffset(int distance);

    void showItems(List<Object> appendItems);

    void showItemsAt(List<Object> items, int itemIndex);

    void refreshView();

    void updateBadge();

    void setCountBadge(int count);

    void showShareSheet(ShareVO shareData);

    void playCartAnimation(CartAnimationDialog.CartAnimAction animationAction);

    void setStringMap(StringMap stringMap);

    void updateStringMap(StringMap stringMap);

    void showInitData(InitParams initParams);

    void showEmpty();

    void showProgress();

    void hideProgress();

    void hideContent();

    void resetState();

    void onResume2();

    void onStart();
}
