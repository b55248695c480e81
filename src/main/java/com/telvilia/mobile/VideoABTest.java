package com.telvilia.mobile;

import com.telvilia.mobile.common.abtest.ABTestInfo;
import com.telvilia.mobile.common.abtest.ABTestManagerHolder;

public class VideoABTest extends ABTestManagerHolder {


	public static boolean isVideoCacheEnabled() {
		// Each call queries the manager by test id and does not cache the result.
		return ABTestManagerHolder.getManager().isEnabled(Info.VIDEO_CACHE.abTestInfo.testId);
	}


	public static boolean isVideoPreloadEnabled(){
		return ABTestManagerHolder.getManager().isEnabled(Info.VIDEO_PRELOAD.abTestInfo.testId);
	}


	public static boolean isVideoHideOnReadyEnabled(){
		return ABTestManagerHolder.getManager().isEnabled(Info.VIDEO_HIDE_ON_READY.abTestInfo.testId);
	}

	public enum Info {

		VIDEO_CACHE (new ABTestInfo(8177, ABTestInfo.LifeCycle.NON_APPLICATION, ABTestInfo.LogType.ON_QUERY)),
		VIDEO_HIDE_ON_READY(new ABTestInfo(8228, ABTestInfo.LifeCycle.NON_APPLICATION, ABTestInfo.LogType.SEVER_SIDE)),

		VIDEO_PRELOAD(new ABTestInfo(8190, ABTestInfo.LifeCycle.NON_APPLICATION, ABTestInfo.LogType.ON_QUERY)),
		;


		public final ABTestInfo abTestInfo;

		Info(ABTestInfo abTestInfo) {
			this.abTestInfo = abTestInfo;
			// The enum constant name becomes the key, for example "VIDEO_CACHE", so renaming a
			// constant changes the key. Each constant owns its own ABTestInfo instance.
			abTestInfo.key = toString();
		}

	}
}
