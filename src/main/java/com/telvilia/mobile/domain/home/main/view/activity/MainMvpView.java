/*
 * Declares the commands the main screen takes: show or hide the deal list, sections, splash, error
 * page, tab bar, floating button, tabs, dialog and banner, plus setting title, image, alpha and
 * refresh, passing activity results and local notifications, and finishing. isTabVisible is the
 * only method that returns a value, so it is how a caller reads tab state back.
 */
package com.telvilia.mobile.domain.home.main.view.activity;

import android.content.Intent;

import androidx.annotation.NonNull;

import com.telvilia.mobile.common.dto.product.DealListVO;
import com.telvilia.mobile.common.dto.push.LocalNotifyInfoVO;
import com.telvilia.mobile.common.dto.widget.ImageVO;
import com.telvilia.mobile.common.dto.widget.SectionVO;
import com.telvilia.mobile.foundation.mvp.MvpView;

import java.util.List;

public interface MainMvpView extends MvpView {
    void showDealList(DealListVO dealListVO);

    void hideDealList();

    void showNotice();

    /**
     * needScrollTop tells the implementation whether to move back to the top after the section
     * list is shown.
     */
    void showSections(List<SectionVO> sectionList, boolean needScrollTop);

    void showSection(@NonNull SectionVO sectionVO);

    void hideSection();

    void showSplash();

    void hideSplash();

    void showErrorPage();

    void hideErrorPage();

    void showTabBar();

    void hideTabBar();

    void hideFloatingButton();

    void showFloatingButton();

    void hideTabs();

    boolean isTabVisible();

    void showImage(@NonNull ImageVO imageVO);

    void showTitle(String title);

    void setRefreshEnabled(boolean enable);

    void showDialog();

    void hideDialog();

    void showBanner();

    void setBannerVisible(boolean visible);

    void setAlpha(float alpha);

    void handleActivityResult(Integer resultCode, Intent data);

    void showLocalNotify(LocalNotifyInfoVO infoVO);

    void onFinish();
}
