/*
 * Produces a UserCredentials snapshot of the member info cache held by the member manager.
 */
package com.telvilia.mobile.auth.model.source;

import com.telvilia.mobile.auth.model.vo.UserCredentials;
import com.telvilia.mobile.common.module.MemberManager;

public class UserLoginDataSource {

	private final MemberManager memberManager;

	public UserLoginDataSource(MemberManager memberManager) {
		this.memberManager = memberManager;
	}

	/**
	 * Returns a new object on each call; each value is read once here, so later cache changes do
	 * not reach an instance already returned.
	 */
	public UserCredentials loadCredentials() {
		UserCredentials userCredentials = new UserCredentials();
		userCredentials.setLogin(memberManager.getMemberInfoCache().isCoupangLogin());
		userCredentials.setAccessToken(memberManager.getMemberInfoCache().getAccessToken());
		userCredentials.setAccessTokenSecret(memberManager.getMemberInfoCache().getAccessTokenSecret());
		userCredentials.setSessionKey(memberManager.getMemberInfoCache().getSessionKey());
		userCredentials.setUpdateToken(memberManager.getMemberInfoCache().getUpdateToken());

		return userCredentials;
	}

}
