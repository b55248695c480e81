/*
 * Declares the calls the calendar presenter makes on its view: show loaded off days, hand back a
 * result, close, and refresh the status text and confirm button.
 */
package com.telvilia.mobile.domain.travel.tdp.view;

import com.telvilia.mobile.domain.travel.common.model.dto.tdp.CalendarSelectSource;
import com.telvilia.mobile.foundation.mvp.MvpView;

import java.util.Map;

public interface CalendarSelectView extends MvpView {
    void showOffDays(Map<String, String> days);
    void setResult(CalendarSelectSource data);
    void closeDialog();
    void updateStatusText();
    void updateConfirmButton();
}
