package com.telvilia.mobile.commonui.web.action;

public interface PostLoginAction {
	/**
	 * 로그인 성공시
	 * 이 메소드를 호출한다.
	 * @param pendingUrl 로그인 전 지정한 url
	 */
	boolean handleLoginUrl(String pendingUrl);
}
