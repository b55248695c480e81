/*
 * Builds the left region from only the first element, choosing an image button, a styled text view
 * or a reflected view by its type. The view is inserted as child 0 of the stub's LinearLayout with
 * 16 dp side margins and vertical centering. Image buttons also get a 24 dp square size.
 */
package com.telvilia.mobile.design.navigation;

import android.view.Gravity;
import android.view.View;
import android.view.ViewStub;
import android.widget.LinearLayout;

import java.util.List;

class LeftSubViewMaker extends SubViewMaker {

    LeftSubViewMaker(final TouchDelegateProvider touchDelegateProvider) {
        super(touchDelegateProvider);
    }

    @Override
    boolean buildElements(final ViewStub stub, final List<NavigationBarElementData> elements) {
        // With no elements the stub is left untouched.
        if (!elements.isEmpty()) {
            final NavigationBarElementData composite = elements.get(0);

            boolean isImageButton = false;
            final View elementView;
            if (composite.viewType == NavigationBarElementData.ViewType.ImageButton) {
                elementView = createImageButton(stub, composite);
                isImageButton = true;
            } else if (composite.viewType == NavigationBarElementData.ViewType.TextView) {
                elementView = createTextView(stub, composite);
            } else {
                elementView = createView(stub, composite);
            }

            if (elementView != null) {
                final LinearLayout parent = (LinearLayout) stub.getParent();
                parent.addView(elementView, 0);

                // Layout params exist here only because addView gives LinearLayout defaults to a
                // view that has none.
                applyLeftLayout(elementView);
                onViewAdded(isImageButton, parent, elementView);

                if (isImageButton) {
                    // Sizing runs after addView for the same reason; at density 2.0 this is 48 x
                    // 48 px.
                    setSquareSize(elementView, 24);
                }
            }

            stub.setVisibility(View.GONE);
        }
        return true;
    }

    private void applyLeftLayout(final View elementView) {
        final LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams)elementView.getLayoutParams();
        layoutParams.setMargins(dpToPx(elementView.getContext(),16), 0, dpToPx(elementView.getContext(),16), 0);
        layoutParams.gravity = Gravity.CENTER_VERTICAL;
    }
}
