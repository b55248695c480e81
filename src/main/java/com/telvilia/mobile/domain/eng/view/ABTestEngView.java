/*
 * Declares the screen callbacks a presenter uses to list A/B test containers, report errors or
 * messages, and stop progress.
 */
package com.telvilia.mobile.domain.eng.view;

import com.telvilia.mobile.domain.eng.common.internal.dto.ABTestContainerViewData;
import com.telvilia.mobile.foundation.mvp.MvpView;

import java.util.List;

public interface ABTestEngView extends MvpView {

    void showError(String message);

    void showTests(List<ABTestContainerViewData> tests);

    void showMessage(String message);

    void hideProgress();

}
