/*
 * Binds the dialog fragment's listView field to the ListView with id list_view inside source, and
 * clears it on unbind. findRequiredViewAsType throws an IllegalStateException naming the field if
 * the id is missing or the view is not a ListView.
 */
package com.telvilia.mobile.domain.travel.tdp.view;

import android.view.View;
import android.widget.ListView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telvilia.mobile.domain.travel.R;

public class TravelDetailFacilityAccommodationDialogFragment_ViewBinding implements Unbinder {
    private TravelDetailFacilityAccommodationDialogFragment dialogFragment;

    @UiThread
    public TravelDetailFacilityAccommodationDialogFragment_ViewBinding(TravelDetailFacilityAccommodationDialogFragment dialogFragment, View source) {
        this.dialogFragment = dialogFragment;

        dialogFragment.listView = Utils.findRequiredViewAsType(source, R.id.list_view, "field 'listView'", ListView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        TravelDetailFacilityAccommodationDialogFragment dialogFragment = this.dialogFragment;
        if (dialogFragment == null)
            throw new IllegalStateException("Bindings already cleared.");
        // Nulling the binder's reference before clearing the field makes any later unbind call hit
        // the check above and throw.
        this.dialogFragment = null;

        dialogFragment.listView = null;
    }
}
