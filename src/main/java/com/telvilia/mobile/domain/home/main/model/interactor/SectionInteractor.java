/*
 * Contract for refreshing and cancelling home sections, with a change callback.
 */
package com.telvilia.mobile.domain.home.main.model.interactor;

public interface SectionInteractor {
    void refreshSections();
    void onCancel();

    interface Callback {
        void onSectionsChanged(boolean loadFirst);
   }
}
