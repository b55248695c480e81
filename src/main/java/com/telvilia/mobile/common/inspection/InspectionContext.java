/*
 * Two callbacks that let an interactor show or cancel an inspection dialog.
 */
package com.telvilia.mobile.common.inspection;

public interface InspectionContext {

    void showInspectionDialog();

    void cancelInspection();
}
