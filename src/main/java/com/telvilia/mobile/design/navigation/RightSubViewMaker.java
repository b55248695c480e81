/*
 * Builds the right region by appending a view for every element, in list order, after the stub in
 * its LinearLayout, then hides the stub. Each element type sets its own margins, gravity and
 * optional fixed size before the shared margin step and the onViewAdded hook run.
 */
package com.telvilia.mobile.design.navigation;

import android.view.Gravity;
import android.view.View;
import android.view.ViewStub;
import android.widget.LinearLayout;

import com.telvilia.mobile.design.R;

import java.util.List;

class RightSubViewMaker extends SubViewMaker {


    RightSubViewMaker(final TouchDelegateProvider touchDelegateProvider) {
        super(touchDelegateProvider);
    }

    @Override
    boolean buildElements(final ViewStub stub, final List<NavigationBarElementData> elements) {
        // An empty list keeps the stub and returns true; a non-empty list returns false.
        if(elements.isEmpty()) {
            return true;
        }

        LinearLayout parent = (LinearLayout) stub.getParent();

        for (final NavigationBarElementData composite : elements) {
            addElementView(parent, stub, composite);
        }

        stub.setVisibility(View.GONE);

        return false;
    }

    private void addElementView( LinearLayout parent, ViewStub stub, NavigationBarElementData composite) {
        final View element;

        boolean isImageButton = false;
        boolean hasFixedSize = false;
        int marginTop = 0;
        // Defaults in dp for elements not overridden below: a 16 dp right margin, vertical
        // centering, and a 24 x 24 size applied only when hasFixedSize is set.
        int marginRight = 16;
        int gravity = Gravity.CENTER_VERTICAL;
        int width = 24, height = 24;

        if (composite.viewType == NavigationBarElementData.ViewType.ImageButton) {
            element = createImageButton(stub, composite);
            isImageButton = true;
            hasFixedSize = true;
        } else if (composite.viewType == NavigationBarElementData.ViewType.Button) {
            // Text buttons keep the width from their layout, hug the right edge and drop the right
            // margin.
            element = createTextButton(stub, composite);
            gravity = Gravity.RIGHT | Gravity.CENTER_VERTICAL;
            marginRight = 0;
        } else if (composite.viewType == NavigationBarElementData.ViewType.Cart) {
            // The cart gets a fixed 36 x 32 dp size with a 2 dp top margin and a 4 dp right
            // margin.
            element = inflateLayout(stub.getContext(), R.layout.dc_cart_titlebar);
            marginTop = 2;
            marginRight = 4;
            hasFixedSize = true;
            width = 36;
            height = 32;
        } else {
            element = createView(stub, composite);
        }

        if (element != null) {
            parent.addView(element);

            applyRightMargins(element, marginTop, marginRight, gravity);
            onViewAdded(isImageButton, parent, element);

            if (hasFixedSize) {
                setSize(element, width, height);
            }
        }


    }

    private void applyRightMargins(final View element, final int top, final int right, final int gravity) {
        final LinearLayout.LayoutParams params = (LinearLayout.LayoutParams)element.getLayoutParams();
        params.setMargins(0, dpToPx(element.getContext(), top), dpToPx(element.getContext(), right), 0);
        // Gravity is set only when there is no top margin, so the cart keeps the default gravity
        // and sits 2 dp below the top.
        if(top == 0) {
            params.gravity = gravity;
        }
    }
}
