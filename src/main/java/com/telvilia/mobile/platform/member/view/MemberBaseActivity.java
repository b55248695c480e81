/*
 * Activity base that passes each incoming base context through the configuration updater function
 * from Member before the framework attaches it.
 */
package com.telvilia.mobile.platform.member.view;

import android.content.Context;

import com.telvilia.mobile.foundation.mvp.BaseEdgeToEdgeFragmentActivity;
import com.telvilia.mobile.platform.member.init.Member;

import kotlin.jvm.functions.Function1;

public class MemberBaseActivity extends BaseEdgeToEdgeFragmentActivity {
    private final Function1<Context, Context> contextWrapperFactory() {
        return Member.INSTANCE.getContextConfigurationUpdater();
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        // A null newBase skips the updater, and null is passed on to the superclass.
        Context context = null;
        if (newBase != null) {
            context = contextWrapperFactory().invoke(newBase);
        }
        super.attachBaseContext(context);
    }
}
