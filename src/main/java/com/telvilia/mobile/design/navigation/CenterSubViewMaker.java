/*
 * Builds the center region from only the first element. The logo id yields a logo layout, a text
 * element yields a styled text view, any other element yields a reflected view, and an empty list
 * yields a bare placeholder view. The view is inserted at child index 1 of the stub's
 * LinearLayout, and the stub is hidden.
 */
package com.telvilia.mobile.design.navigation;

import android.view.Gravity;
import android.view.View;
import android.view.ViewStub;
import android.widget.LinearLayout;

import com.telvilia.mobile.design.R;

import java.util.List;

class CenterSubViewMaker extends SubViewMaker {

    CenterSubViewMaker(final TouchDelegateProvider touchDelegateProvider) {
        super(touchDelegateProvider);
    }

    @Override
    boolean buildElements(final ViewStub stub, final List<NavigationBarElementData> elements) {
        final View elementView;

        if (elements.isEmpty()) {
            elementView = new View(stub.getContext());
        } else {
            final NavigationBarElementData composite = elements.get(0);

            if (composite.viewId == R.id.image_logo) {
                elementView = inflateLayout(stub.getContext(), R.layout.dc_logo_titlebar);
            } else if (composite.viewType == NavigationBarElementData.ViewType.TextView) {
                elementView = createTextView(stub, composite);
            } else {
                elementView = createView(stub, composite);
            }
        }

        final LinearLayout parent = (LinearLayout) stub.getParent();
        parent.addView(elementView, 1);

        stub.setVisibility(View.GONE);

        if (elementView != null) {
            applyCenterLayout(elementView);
        }

        return true;
    }

    private void applyCenterLayout(View elementView) {
        final LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) elementView.getLayoutParams();
        layoutParams.setMargins(0, 0, 0, 0);
        // Weight 1 makes the center take all the width the side regions leave, so even the empty
        // placeholder fills the space between them.
        layoutParams.weight = 1;
        layoutParams.gravity = Gravity.CENTER_VERTICAL;
    }
}
