package com.telvilia.mobile.foundation.intentbuilder;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import com.telvilia.mobile.foundation.util.view.ActivityUtil;

public abstract class ActivityIntentBuilder<T extends ActivityIntentBuilderInterface> extends BaseIntentBuilder<T> implements ActivityIntentBuilderInterface<T> {
    private Bundle activityOptionsBundle;
    /**
     * -1 means no override. A transition is applied only when both ids are >= 0.
     */
    protected int transitionEnterAnim = -1;
    protected int transitionExitAnim = -1;

    private void applyTransition(Activity context, int enterAnim, int exitAnim) {
        // 0 passes this check, so overridePendingTransition(0, 0) is applied. With one id
        // negative, the system default stays.
        if (enterAnim >= 0 && exitAnim >= 0) {
            context.overridePendingTransition(enterAnim, exitAnim);
        }
    }

    /**
     *
     * ActivityOptions.makeSceneTransitionAnimation 을 사용하여 애니메이션 설정을 오버라이드하려면 ActivityOptions를 설정하라.
     * @param options ActivityOptions for make scene transition animation
     * @return ActivityIntentBuilderInterface
     */
    @Override
    public final T activityOptions(Bundle options) {
        this.activityOptionsBundle = options;
        // Unchecked cast. T must be the concrete subclass for chaining to work.
        return (T) this;
    }

    /**
     *
     * @param enterAnim Incoming activity enter animation resource ID
     * @param exitAnim Outgoing activity exit animation resource ID
     * @return ActivityIntentBuilderInterface
     */
    @Override
    public final T overridePendingTransition(int enterAnim, int exitAnim) {
        this.transitionEnterAnim = enterAnim;
        this.transitionExitAnim = exitAnim;
        return (T) this;
    }

    /**
     *
     * 액티비티를 시작한다.
     * @param context Activity or Context
     */
    @Override
    public final void start(Context context) {
        if (context instanceof Activity) {
            start((Activity) context);
        } else if (context != null) {
            // A non-Activity context is resolved to its host Activity. If none is found, nothing
            // starts. This path never applies the pending transition.
            Activity activity = ActivityUtil.findActivity(context);
            if (activity != null) {
                activity.startActivity(this.build(context), activityOptionsBundle);
            }
        }
    }

    /**
     *
     * @param activity 액티비티 startForResult를 위한 액티비티 객체
     * @param requestCode Current activity request code
     */
    @Override
    public final void startForResult(Activity activity, int requestCode) {
        if (activity != null) {
            ActivityCompat.startActivityForResult(activity, build(activity), requestCode, activityOptionsBundle);
            // Runs after the start call, because overridePendingTransition affects the transition
            // just requested.
            applyTransition(activity, transitionEnterAnim, transitionExitAnim);
        }
    }

    /**
     *
     * @param fragment 프래그먼트 타입의 호출
     */
    @Override
    public final void startFromFragment(Fragment fragment) {
        if (fragment == null || fragment.getActivity() == null) {
            // A detached fragment has no Activity to build the intent from, so nothing starts.
            return;
        }
        fragment.startActivity(build(fragment.getActivity()), activityOptionsBundle);
        applyTransition(fragment.getActivity(), transitionEnterAnim, transitionExitAnim);
    }

    /**
     *
     * @param fragment 프래그먼트에서 호출하는 경우
     * @param requestCode 다음 intent 부터 사용되는 request code
     */
    @Override
    public final void startFromFragmentForResult(Fragment fragment, int requestCode) {
        if (fragment == null || fragment.getActivity() == null) {
            return;
        }
        fragment.startActivityForResult(build(fragment.getActivity()), requestCode, activityOptionsBundle);
        applyTransition(fragment.getActivity(), transitionEnterAnim, transitionExitAnim);
    }

    /**
     *
     * @param context Activity
     */
    @Override
    public final void start(Activity context) {
        // A null activity is silently ignored.
        if (context != null) {
            ContextCompat.startActivity(context, build(context), activityOptionsBundle);
            applyTransition(context, transitionEnterAnim, transitionExitAnim);
        }
    }
}
