/*
 * Title bar fragment for travel screens that titles the bar from the host activity's intent,
 * refreshes the cart badge on every resume and listens on the travel fragment event manager from
 * attach to destroy. The title comes from a category_vo extra when present, otherwise from a
 * category requested by the category_id extra; with neither, no title is set here.
 */
package com.telvilia.mobile.domain.travel.legacy.base.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.telvilia.mobile.common.domainmodel.category.CategoryHelper;
import com.telvilia.mobile.common.domainmodel.category.CategoryPool;
import com.telvilia.mobile.common.dto.category.CategoryVO;
import com.telvilia.mobile.common.event.channel.Disposer;
import com.telvilia.mobile.common.module.ModuleManager;
import com.telvilia.mobile.commonui.gnb.titlebar.TitleBarFragment;
import com.telvilia.mobile.domain.notification.common.badge.BadgeSharedPref;
import com.telvilia.mobile.domain.travel.common.module.TravelFragmentEvent;
import com.telvilia.mobile.domain.travel.common.module.TravelModule;
import com.telvilia.mobile.foundation.util.StringUtil;

public class TravelTitleBarFragment extends TitleBarFragment implements TravelBaseFragment {
    private Disposer disposer;

    private void updateCartBadge() {
        // Skipped when there is no title bar; otherwise the badge shows the stored total cart
        // count.
        if (getTitleBar() != null) {
            getTitleBar().setCartBadge(BadgeSharedPref.getTotalCartCount());
        }
    }

    private void handleIntentCategory(final Intent intent) {
        if (intent == null) {
            return;
        }

        String categoryId = intent.getStringExtra("category_id");
        CategoryVO categoryVO = (CategoryVO) intent.getSerializableExtra("category_vo");

        // A full category object wins over an id, so no request is made when both extras are
        // present.
        if (categoryVO != null) {
            setCategoryTitle(categoryVO);
        } else if (StringUtil.isNotEmpty(categoryId)) {
            // The title is set from the callback's category, whenever requestCategory delivers it.
            CategoryHelper.requestCategory(getContext(), categoryId, new CategoryPool.ListCategoryCallback() {
                @Override
                public void onCategoryLoaded(@NonNull CategoryVO categoryVO) {
                    setCategoryTitle(categoryVO);
                }
            });
        }
    }

    private void setCategoryTitle(CategoryVO categoryVO) {
        // Does nothing without a title bar, which keeps both the direct path and the callback path
        // from failing.
        if (getTitleBar() != null) {
            getTitleBar().setTitle(categoryVO);
        }
    }

    public void subscribeEvents() {
        disposer = new Disposer();

        ModuleManager.get(TravelModule.TRAVEL_FRAGMENT_EVENT_MANAGER).subscribe(disposer, this::onFragmentEvent);
    }

    public void unsubscribeEvents() {
        if (disposer != null) {
            disposer.dispose();
            disposer = null;
        }
    }

    protected void onFragmentEvent(TravelFragmentEvent event) {
    }

    @Override
    public void onAttach(Context activity) {
        super.onAttach(activity);
        subscribeEvents();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);

        // Reads the host activity's intent; getActivity() is not null-checked, so this relies on
        // the fragment being attached.
        handleIntentCategory(getActivity().getIntent());

        return view;
    }

    @Override
    public void onDestroy() {
        unsubscribeEvents();
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Refreshed on each resume so a cart count changed on another screen shows on return.
        updateCartBadge();
    }
}
