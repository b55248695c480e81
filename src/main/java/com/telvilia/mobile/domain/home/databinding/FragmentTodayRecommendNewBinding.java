/*
 * Turns the fragment_today_recommend_new layout into typed view references. inflate creates the
 * layout and passes its root to bind. bind finds the recycler list, the floating tab view and the
 * snack bar container by id and stores them with the root. The root fills both rootView and
 * containerLayout, so those two fields hold the same FrameLayout. A missing child makes bind throw
 * rather than return a partial binding.
 */
package com.telvilia.mobile.domain.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.telvilia.mobile.domain.home.R;
import com.telvilia.mobile.domain.home.main.widget.FloatingTitleTabView;

public final class FragmentTodayRecommendNewBinding implements ViewBinding {

    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final FrameLayout containerLayout;

    @NonNull
    public final RecyclerView contentList;

    @NonNull
    public final FloatingTitleTabView floatingTabView;

    @NonNull
    public final CoordinatorLayout snackBarContainer;

    private FragmentTodayRecommendNewBinding(@NonNull FrameLayout rootView,
                                             @NonNull FrameLayout containerLayout,
                                             @NonNull RecyclerView contentList,
                                             @NonNull FloatingTitleTabView floatingTabView,
                                             @NonNull CoordinatorLayout snackBarContainer) {
        this.rootView = rootView;
        this.containerLayout = containerLayout;
        this.contentList = contentList;
        this.floatingTabView = floatingTabView;
        this.snackBarContainer = snackBarContainer;
    }

    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentTodayRecommendNewBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root gets no layout params from a container and is never
        // attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentTodayRecommendNewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here, so the parent only supplies layout params and adding
        // happens below; a true attachToParent with a null parent throws NullPointerException at
        // addView.
        View root = inflater.inflate(R.layout.fragment_today_recommend_new, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentTodayRecommendNewBinding bind(@NonNull View rootView) {
        // The root must be a FrameLayout, or this cast throws ClassCastException before any lookup
        // runs.
        FrameLayout containerLayout = (FrameLayout) rootView;

        int id;
        // id is set before each lookup, so breaking out leaves it on the first missing view. For
        // example, with floating_layout absent, the message ends in that id's full resource name,
        // of the form package:id/floating_layout.
        missingId: {
            id = R.id.content_list;
            RecyclerView contentList = rootView.findViewById(id);
            if (contentList == null) {
                break missingId;
            }

            id = R.id.floating_layout;
            FloatingTitleTabView floatingTabView = rootView.findViewById(id);
            if (floatingTabView == null) {
                break missingId;
            }

            id = R.id.today_snack_bar_container;
            CoordinatorLayout snackBarContainer = rootView.findViewById(id);
            if (snackBarContainer == null) {
                break missingId;
            }

            // Reached only when all three lookups found their views.
            return new FragmentTodayRecommendNewBinding((FrameLayout) rootView, containerLayout, contentList, floatingTabView, snackBarContainer);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
