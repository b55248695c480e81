/*
 * start passes straight to InspectionContext.showInspectionDialog. request and cancel do nothing,
 * so a callback passed to request is never called.
 */
package com.telvilia.mobile.common.inspection;

@Deprecated
public class InspectionRemoteInteractorForB implements InspectionInteractor {

    private final InspectionContext context;

    public InspectionRemoteInteractorForB(InspectionContext context) {
        this.context = context;
    }

    @Override
    public void start() {
        context.showInspectionDialog();
    }

    @Override
    public void request(final InspectionDialogCallback callback) {

    }

    @Override
    public void cancel() {

    }
}
