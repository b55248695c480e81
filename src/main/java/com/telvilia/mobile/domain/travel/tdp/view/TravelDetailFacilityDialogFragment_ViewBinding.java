/*
 * Looks up the ListView with id list_view in source and stores it in the dialog fragment's
 * listView field, then sets that field back to null on unbind. Construction fails if the view is
 * absent or of another type.
 */
package com.telvilia.mobile.domain.travel.tdp.view;

import android.view.View;
import android.widget.ListView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telvilia.mobile.domain.travel.R;

public class TravelDetailFacilityDialogFragment_ViewBinding implements Unbinder {
    private TravelDetailFacilityDialogFragment dialogFragment;

    @UiThread
    public TravelDetailFacilityDialogFragment_ViewBinding(TravelDetailFacilityDialogFragment dialogFragment, View source) {
        this.dialogFragment = dialogFragment;

        dialogFragment.listView = Utils.findRequiredViewAsType(source, R.id.list_view, "field 'listView'", ListView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        TravelDetailFacilityDialogFragment dialogFragment = this.dialogFragment;
        // A null reference here means unbind already ran; a second call is treated as an error
        // rather than ignored.
        if (dialogFragment == null)
            throw new IllegalStateException("Bindings already cleared.");
        this.dialogFragment = null;

        dialogFragment.listView = null;
    }
}
