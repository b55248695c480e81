/*
 * Assigns the fragment's editText and listRecyclerView from views found by id in the inflated
 * layout, and nulls them on unbind. unbind works once: the fragment reference is cleared, so a
 * second call throws IllegalStateException.
 */
package com.telvilia.mobile.domain.travel.legacy.feature.booking.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telvilia.mobile.domain.travel.R;
import com.telvilia.mobile.domain.travel.legacy.widget.TravelCancelableEditTextView;

public class TravelOverseasHotelKeywordSearchFragment_ViewBinding implements Unbinder {
    private TravelOverseasHotelKeywordSearchFragment fragment;

    public TravelOverseasHotelKeywordSearchFragment_ViewBinding(TravelOverseasHotelKeywordSearchFragment fragment, View source) {
        this.fragment = fragment;
        // findRequiredViewAsType fails when the id is missing or the view has the wrong type,
        // naming the field in its message.
        fragment.editText = Utils.findRequiredViewAsType(source, R.id.cancel_edit_search_input, "field 'editText'", TravelCancelableEditTextView.class);
        fragment.listRecyclerView = Utils.findRequiredViewAsType(source, R.id.list_search_auto_complete, "field 'listRecyclerView'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        TravelOverseasHotelKeywordSearchFragment target = this.fragment;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.fragment = null;

        target.editText = null;
        target.listRecyclerView = null;
    }
}
