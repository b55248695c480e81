package com.telvilia.mobile.commonui.widget.commonlist;

/**
 * 로컬에서 사용할 viewTypes 를 추가, 제거하기 위해 사용합니다.
 */

public interface LocalViewTypeManager extends CommonViewTypeStore {
}
