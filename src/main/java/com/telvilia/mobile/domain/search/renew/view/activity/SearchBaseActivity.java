/*
 * Base for search screens. onCreate sets a layout with a content container and places the fragment
 * from createFragment into it. Subclasses supply that fragment and can look up the one currently
 * shown in the same container.
 */
package com.telvilia.mobile.domain.search.renew.view.activity;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.telvilia.mobile.commonui.architecture.activity.BaseActivity;
import com.telvilia.mobile.commonui.architecture.fragment.FragmentUtil;
import com.telvilia.mobile.domain.search.R;

import java.util.Objects;

public abstract class SearchBaseActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_renew);
        // Must follow setContentView, because the fragment is placed into a container from that
        // layout.
        showFragment(savedInstanceState);
    }

    private void showFragment(Bundle savedInstanceState) {
        Fragment target = createFragment(savedInstanceState);
        // A subclass returning null fails here with a NullPointerException carrying this message.
        Objects.requireNonNull(target, "You have to create Fragment");
        // The fragment is replaced on every creation, including one with saved state.
        FragmentUtil.replace(createManagingParams(), target);
    }

    protected abstract Fragment createFragment(Bundle savedInstanceState);

    private FragmentUtil.ManagingParams createManagingParams() {
        return new FragmentUtil.ManagingParams(this, R.id.content_container, null);
    }

    @Nullable
    protected Fragment getCurrentFragment(){
        return FragmentUtil.findFragment(createManagingParams());
    }
}
