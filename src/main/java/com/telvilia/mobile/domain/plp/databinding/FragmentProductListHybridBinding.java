/*
 * Binds the hybrid product-list fragment layout. Its ConstraintLayout root contains a
 * CoordinatorLayout for snack bars and a ProductListHybridWebView. inflate inflates the layout,
 * attaches it on request, and passes it to bind. bind looks up the snack bar container and then
 * the web view, and throws a NullPointerException naming whichever id it fails to find first.
 */
package com.telvilia.mobile.domain.plp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvilia.mobile.domain.plp.R;
import com.telvilia.mobile.domain.plp.hybrid.webview.view.ProductListHybridWebView;

public final class FragmentProductListHybridBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout root;

    @NonNull
    public final CoordinatorLayout snackBarContainer;

    @NonNull
    public final ProductListHybridWebView webView;

    private FragmentProductListHybridBinding(@NonNull ConstraintLayout rootView,
                                             @NonNull CoordinatorLayout snackBarContainer,
                                             @NonNull ProductListHybridWebView webView) {
        this.root = rootView;
        this.snackBarContainer = snackBarContainer;
        this.webView = webView;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static FragmentProductListHybridBinding inflate(@NonNull LayoutInflater inflater,
                                                           @Nullable ViewGroup parent,
                                                           boolean attachToRoot) {
        // The parent is used only for layout params during inflation. Attaching is a separate step
        // that needs a non-null parent.
        View rootView = inflater.inflate(R.layout.fragment_product_list_hybrid, parent, false);
        if (attachToRoot) {
            parent.addView(rootView);
        }
        return bind(rootView);
    }

    @NonNull
    public static FragmentProductListHybridBinding bind(@NonNull View rootView) {
        int id;
        // A failed lookup exits this block and reaches the error path with id still set to the
        // missing view's id.
        missingId:
        {
            // The snack bar container is checked first, so if both views are missing the message
            // names the container's id.
            id = R.id.snack_bar_container;
            CoordinatorLayout snackBarContainer = ViewBindings.findChildViewById(rootView, id);
            if (snackBarContainer == null) {
                break missingId;
            }

            // This id is spelled in camel case, unlike the layout's other ids, and a lookup must
            // use it exactly as written here.
            id = R.id.webView;
            ProductListHybridWebView webView = ViewBindings.findChildViewById(rootView, id);
            if (webView == null) {
                break missingId;
            }

            // The root is cast without a lookup. A root of another type fails with
            // ClassCastException after both children have been found.
            return new FragmentProductListHybridBinding((ConstraintLayout) rootView,
                    snackBarContainer, webView);
        }
        // The exception message uses the resource name of the missing id, not its integer value.
        String missingId2 = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId2));
    }
}
