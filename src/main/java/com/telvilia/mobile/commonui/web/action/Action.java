package com.telvilia.mobile.commonui.web.action;

/**
 * 특정스키마를 사용한 URL에 대하여 container가 실행하여야 할 것이 있을 경우
 */
public interface Action {
	/**
	 * Returns true when the action ran and false when it could not.
	 */
	boolean execute();
}
