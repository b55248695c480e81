/*
 * Operations a presenter calls on an option selector: show or set titled values, clear or remove
 * options, show loading and dismiss.
 */
package com.telvilia.mobile.domain.sdp.view;

public interface OptionSelectorInterface extends SdpView {

    void showTitleAndValue(String title, String value);

    void showTitle(String title);

    void clearSelection();

    void setOptionValue(String title, String value);

    void showLoading();

    void dismiss();

    void removeOption(String title);
}
