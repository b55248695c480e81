/*
 * Base activity that shows one content fragment in a fixed container, plays swipe transitions on
 * entry and exit, and listens on the travel fragment event manager while alive. Subclasses supply
 * the fragment through createContentFragment and handle events in onFragmentEvent; the
 * subscription opened in onCreate is closed in onDestroy.
 */
package com.telvilia.mobile.domain.travel.legacy.base.activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;

import com.telvilia.mobile.common.domainmodel.category.CategoryPool;
import com.telvilia.mobile.common.event.channel.Disposer;
import com.telvilia.mobile.common.module.ModuleManager;
import com.telvilia.mobile.commonui.architecture.activity.ActivityUtil;
import com.telvilia.mobile.commonui.architecture.fragment.FragmentUtil;
import com.telvilia.mobile.domain.travel.R;
import com.telvilia.mobile.domain.travel.common.module.TravelFragmentEvent;
import com.telvilia.mobile.domain.travel.common.module.TravelModule;

public abstract class TravelContentsActivity extends AppCompatActivity implements TravelBaseActivity {
    private CategoryPool categoryPool;

    private Disposer disposer;

    public void subscribeEvents() {
        // A new Disposer per subscription; disposing it in unsubscribeEvents ends delivery to
        // onFragmentEvent.
        disposer = new Disposer();

        ModuleManager.get(TravelModule.TRAVEL_FRAGMENT_EVENT_MANAGER).subscribe(disposer, this::onFragmentEvent);
    }

    public void unsubscribeEvents() {
        if (disposer != null) {
            disposer.dispose();
            disposer = null;
        }
    }

    protected abstract void onFragmentEvent(TravelFragmentEvent event);

    @Override
    public CategoryPool getCategoryPool() {
        // Created on first request, so every caller gets the same pool for the activity's
        // lifetime.
        if (categoryPool == null) {
            categoryPool = new CategoryPool();
        }

        return categoryPool;
    }

    @Override
    public void finish() {
        super.finish();
        // Set after super.finish so this exit animation replaces the default one.
        ActivityUtil.overridePendingTransition(this, ActivityUtil.PendingTransition.EXIT_RIGHT_SWIPE);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityUtil.overridePendingTransition(this, ActivityUtil.PendingTransition.ENTER_LEFT_SWIPE);

        setContentView(R.layout.activity_travel_contents);
        // Binding must follow setContentView, and the fragment is attached after both so
        // layout_container exists.
        ButterKnife.bind(this);

        attachContentFragment();

        subscribeEvents();
    }

    @Override
    protected void onDestroy() {
        unsubscribeEvents();
        super.onDestroy();
    }

    protected void attachContentFragment() {
        Fragment contentFragment = createContentFragment();

        if (contentFragment == null) {
            return;
        }

        FragmentUtil.replaceFragment(this, R.id.layout_container, contentFragment);
    }

    /**
     * Returns null by default, which makes attachContentFragment leave the container empty.
     */
    protected Fragment createContentFragment() {
        return null;
    }
}
