/*
 * Two-call contract: show a dialog, later dismiss it.
 */
package com.telvilia.mobile.common.domainmodel.category;

public interface LoadCategoriesCallbackWithProgressDelegate {

    void showDialog();

    void dismiss();
}
