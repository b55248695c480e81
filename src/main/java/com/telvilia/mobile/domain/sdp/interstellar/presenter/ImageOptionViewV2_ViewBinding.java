/*
 * Connects ImageOptionViewV2's title text view and recycler view to views found by id in the given
 * source view, and clears both references on unbind.
 */
package com.telvilia.mobile.domain.sdp.interstellar.presenter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telvilia.mobile.domain.sdp.R;

public class ImageOptionViewV2_ViewBinding implements Unbinder {
    private ImageOptionViewV2 target;

    @UiThread
    public ImageOptionViewV2_ViewBinding(ImageOptionViewV2 target, View source) {
        this.target = target;
        // findRequiredViewAsType throws if the id is missing or has the wrong type, so the
        // inflated layout must contain both views.
        target.titleAttributeView = Utils.findRequiredViewAsType(source, R.id.title_attribute_text, "field 'titleAttributeView'", TextView.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ImageOptionViewV2 target = this.target;
        // target is cleared on the first unbind, so a second call throws instead of clearing
        // twice.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;
            target.titleAttributeView = null;
            target.recyclerView = null;
        }
    }
}
