/*
 * Sends marketing foreground and background events from activity lifecycle callbacks, gated by one
 * static flag that all instances share. The flag starts true; the first resume while it is true
 * clears it, logs any background transition saved in preferences and then logs a foreground event.
 * A screen-off broadcast or a TRIM_MEMORY_UI_HIDDEN callback sets the flag true again, and while
 * it is true each activity stop saves the current time and a finished flag. Both events need
 * advertising id info, fetched through a callback or on a background thread depending on an A/B
 * switch. A saved background record is removed only after it has been logged.
 */
package com.telvilia.mobile.domain.notification.marketing;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.ComponentCallbacks2;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.AsyncTask;

import com.telvilia.mobile.common.logger.FluentLogger;
import com.telvilia.mobile.common.module.CommonABTestMap;
import com.telvilia.mobile.common.module.FeatureControl;
import com.telvilia.mobile.common.wrapper.GoogleAdvertisingIdProvider;
import com.telvilia.mobile.common.wrapper.GoogleAdvertisingIdWrapper;
import com.telvilia.mobile.commonui.architecture.activity.marker.MainActivityMarker;
import com.telvilia.mobile.domain.notification.data.sharedpref.MarketingBackgroundSharedPref;
import com.telvilia.mobile.domain.notification.interfaces.NotificationSingletonEntryPoint;
import com.telvilia.mobile.domain.notification.interfaces.push.PushBehavior;
import com.telvilia.mobile.domain.notification.mornitoring.schema.MarketingBackground;
import com.telvilia.mobile.domain.notification.mornitoring.schema.MarketingForeground;
import com.telvilia.mobile.foundation.cache.TrimMemoryManager;
import com.telvilia.mobile.foundation.platform.ActivityLifecycleAdapter;
import com.telvilia.mobile.foundation.util.StringUtil;
import com.telvilia.mobile.logger.CurrentTimeProvider;

import dagger.hilt.android.EntryPointAccessors;

import kotlin.Pair;
import kotlin.Unit;

/**
 * <p>Details : App 의 전/후면 전환 로깅을 담당한다.
 */
public class MarketingLifecycleLogger extends ActivityLifecycleAdapter {
	MarketingBackgroundSharedPref backgroundSharedPref;
	CurrentTimeProvider timeProvider;

	private final GoogleAdvertisingIdProvider adIdProvider;
	/**
	 * Static, so every instance shares one gate, which lifecycle, broadcast and trim-memory
	 * callbacks all read and write.
	 */
	private static boolean loggingEnabled = true;

    public MarketingLifecycleLogger(final Context context,
									final MarketingBackgroundSharedPref backgroundSharedPref,
									final CurrentTimeProvider timeProvider,
									final GoogleAdvertisingIdProvider adIdProvider) {
        this.backgroundSharedPref = backgroundSharedPref;
        this.timeProvider = timeProvider;
		this.adIdProvider = adIdProvider;

		// Registration happens on every construction, so each instance adds its own receiver and
		// its own trim callback.
		init(context);
    }

	private enum ApplicationState {
		FOREGROUND,
		BACKGROUND
	}

	/**
	 * Both re-enabling paths call this with true.
	 */
	static void setLoggingEnabled(final boolean enabled) {
		loggingEnabled = enabled;
	}

	private void fetchAdIdAndLog(final PushBehavior pushBehavior, final ApplicationState state,
								 final GoogleAdvertisingIdProvider adIdProviderInstance,
								 final String eventTime, final boolean appFinished) {
		// When the A/B switch is on, the callback-based lookup is used; otherwise a synchronous
		// lookup runs through AsyncTask.execute on a background thread, so it does not block the
		// lifecycle callback.
		final boolean shouldEnablePrefetchAdIdInfo = CommonABTestMap.shouldEnableADIDPrefetchingOpt();
		if (shouldEnablePrefetchAdIdInfo) {
			adIdProviderInstance.getAdvertisingIdInfo(adInfo -> onAdInfoForState(pushBehavior, state, eventTime, appFinished, adInfo));
		} else {
			AsyncTask.execute(() -> logAdIdForState(adIdProviderInstance, pushBehavior, state, eventTime, appFinished));
		}
	}

	/**
	 * Returns Unit so it can serve as the Kotlin callback. A null adInfo logs nothing and leaves
	 * any saved background record in place for a later gated resume.
	 */
	private Unit onAdInfoForState(PushBehavior pushBehavior, ApplicationState state, String eventTime, boolean appFinished,
							   GoogleAdvertisingIdWrapper.AdInfo adInfo) {
		if (adInfo != null) {
			// A missing push registration id is sent as an empty string rather than null.
			final String pushToken = StringUtil.nullToEmpty(pushBehavior.getGCMRegisterId());
			switch (state) {
				case FOREGROUND:
					logForegroundWithNotifyState(adInfo, pushToken, pushBehavior);
					break;
				case BACKGROUND:
					logBackgroundEvent(!adInfo.isLimitAdTracking(), adInfo.getAdvertisingId(), pushToken, eventTime, appFinished);
					// Removed only after the log call, so a record that could not be logged for
					// lack of ad info survives.
					backgroundSharedPref.removeBackgroundTransitionEvent();
					break;
				default:
					break;
			}
		}
		return Unit.INSTANCE;
	}

	/**
	 * Reports the device's notification setting as the allow-push value.
	 */
	private static void logForegroundWithNotifyState(GoogleAdvertisingIdWrapper.AdInfo adInfo, String pushToken, PushBehavior pushBehavior) {
		logForegroundEvent(!adInfo.isLimitAdTracking(), adInfo.getAdvertisingId(), pushToken, pushBehavior.isNotificationEnabled());
	}

	/**
	 * Sends allow-push as "N" whatever the device setting is.
	 */
	private static void logForegroundWithoutNotifyState(GoogleAdvertisingIdWrapper.AdInfo adInfo, String pushToken) {
		logForegroundEvent(!adInfo.isLimitAdTracking(), adInfo.getAdvertisingId(), pushToken, false);
	}

	private void logAdIdForState(final GoogleAdvertisingIdProvider adIdProviderInstance, final PushBehavior pushBehavior,
								 final ApplicationState state, final String eventTime,
								 final boolean appFinished) {
		// Synchronous lookup; this method runs only inside the AsyncTask runnable.
		final GoogleAdvertisingIdWrapper.AdInfo adInfo = adIdProviderInstance.getAdvertisingIdInfo();
		if (adInfo != null) {
			final String pushToken = StringUtil.nullToEmpty(pushBehavior.getGCMRegisterId());
			switch (state) {
				case FOREGROUND:
					// The feature switch decides whether the foreground event carries the real
					// notification setting or always false.
					FeatureControl.runFeatureOrFallback("MLP-2582",
							() -> logForegroundWithNotifyState(adInfo, pushToken, pushBehavior),
							() -> logForegroundWithoutNotifyState(adInfo, pushToken));
					break;
				case BACKGROUND:
					logBackgroundEvent(!adInfo.isLimitAdTracking(), adInfo.getAdvertisingId(), pushToken, eventTime, appFinished);
					backgroundSharedPref.removeBackgroundTransitionEvent();
					break;
				default:
					break;
			}
		}
	}

	/**
     * <p>Details : TrimMemory callback 및 화면 꺼짐 BroadcastReceiver 를 등록한다.
     * @param context : Receiver 를 등록할 Context.
     */
    private static void init(final Context context) {
		// Both hooks only ever set the flag to true.
		registerTrimMemoryCallback();

        registerScreenOffReceiver(context);
    }

	private static void onTrimMemory(final int level) {
		// Only UI_HIDDEN, which is reported when all of the app's UI is hidden, reopens logging;
		// other trim levels are ignored.
		if (level == ComponentCallbacks2.TRIM_MEMORY_UI_HIDDEN) {
			setLoggingEnabled(true);
		}
	}

	private static void registerScreenOffReceiver(final Context context) {
		final IntentFilter intentFilter = new IntentFilter(Intent.ACTION_SCREEN_OFF);
		final BroadcastReceiver screenOffReceiver = new BroadcastReceiver() {
			@Override
			public void onReceive(final Context context, final Intent intent) {
				MarketingLifecycleLogger.setLoggingEnabled(true);
			}
		};
		// ACTION_SCREEN_OFF reaches only receivers registered in code like this one, not receivers
		// declared in the manifest.
		context.registerReceiver(screenOffReceiver, intentFilter);
	}

	private static void registerTrimMemoryCallback() {
		TrimMemoryManager.getInstance().addTrimMemoryCallback(level -> onTrimMemory(level));
    }

    /**
     * <p>Details : 화면 꺼짐 또는 UI 숨김 이후 첫 resume 시점에만 후면/전면 이벤트를 로깅한다.
     * @param activity : Event 가 발생한 Activity.
     */
    @Override
    public void onActivityResumed(final Activity activity) {

        // The push behavior comes from the Hilt entry point of the resumed activity and is looked
        // up on every resume, even when logging is gated off.
        final PushBehavior pushBehavior = ((NotificationSingletonEntryPoint)EntryPointAccessors.fromActivity(activity,
        NotificationSingletonEntryPoint.class)).getPushBehavior();

		if (loggingEnabled) {
			// Cleared before logging, so later resumes do nothing until a screen-off or UI-hidden
			// signal arrives.
			loggingEnabled = false;
			// The background record is requested before the foreground event, but the two ad id
			// fetches are asynchronous and may finish in either order.
			logBackgroundTransition(pushBehavior);
			logForeground(pushBehavior);
		}

    }

    private void logForeground(final PushBehavior pushBehavior) {
        // Foreground events use neither the event time nor the finished flag, so empty and false
        // are passed.
        fetchAdIdAndLog(pushBehavior, ApplicationState.FOREGROUND, adIdProvider, "", false);
    }

    private void logBackgroundTransition(final PushBehavior pushBehavior) {
        // The pair holds the saved, formatted stop time and the finished flag; a null time means
        // no stop was saved, so no background event is sent.
        final Pair<String, Boolean> backgroundTransitionEvent = backgroundSharedPref.getBackgroundTransitionEvent();
        final String eventTime = backgroundTransitionEvent.getFirst();
        final boolean appFinished = backgroundTransitionEvent.getSecond();
        if (eventTime != null) {
            fetchAdIdAndLog(pushBehavior, ApplicationState.BACKGROUND, adIdProvider, eventTime, appFinished);
        }
    }

    /**
     * <p>Details : Activity 가 Background 로 전환되었을 때를 캐치한다. (사용자가 App 이 사용하지 않을 때)
     * @param activity : Event 가 발생한 Activity.
     */
    @Override
    public void onActivityStopped(final Activity activity) {
        if (loggingEnabled) {
			// True only when the stopping activity is the main one and is finishing; this value is
			// sent as appFinished, and any other stop records false.
			final boolean isHomeHeld = activity instanceof MainActivityMarker && activity.isFinishing();
			// Saved only while the gate is open, which means before the first resume or after a
			// screen-off or UI-hidden signal.
			backgroundSharedPref.saveBackgroundTransition(timeProvider.formatNow(), isHomeHeld);
        }
    }

    /**
     * Ad tracking is reported as enabled when the user has not limited it, and allow-push is
     * encoded as "Y" or "N".
     */
    private static void logForegroundEvent(final boolean isAdTrackEnable, final String adTrackingAdId,
                                    final String pushToken, final boolean isAllowDevicePush) {

        final MarketingForeground marketingForeground = MarketingForeground.builder()
                .setAdTrackEnabled(isAdTrackEnable)
                .setAdTrackId(adTrackingAdId)
                .setPushToken(pushToken)
				.setEvent("marketing_foreground")
                .setAllowDevicePush(isAllowDevicePush ? "Y" : "N")
                .build();

        // Both event kinds are sent through the same FluentLogger builder, each with its own
        // schema object.
        FluentLogger.createEventBuilder()
                .withSchema(marketingForeground)
				.send();

    }

    private static void logBackgroundEvent(final boolean isAdTrackEnable, final String adTrackingAdId, final String pushToken,
                                    final String eventTime, final boolean appFinished) {

        // The background event carries the stored stop time rather than the time of sending.
        final MarketingBackground marketingBackground = new MarketingBackground.Builder()
                .setEventTime(eventTime)
				.setAppFinished(appFinished)
                .setAdTrackEnabled(isAdTrackEnable)
                .setAdTrackId(adTrackingAdId)
                .setPushToken(pushToken)
                .build();

        FluentLogger.createEventBuilder()
                .withSchema(marketingBackground)
				.send();
    }

}
