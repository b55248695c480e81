/*
 * Shared network constants: HTTP header names and an auth scheme, server return codes, keys for
 * finding the return code and message in a query string, and retry and connection-timeout
 * settings.
 */
package com.telvilia.mobile.common.network;

/**
 * 네트워크 관련 주요 상수값
 */
public final class NetworkConstants {

	/**
	 * Most of these header names are lowercase, but HTTP header names are case-insensitive, so
	 * lookups should not depend on case.
	 */
	public static final String HTTP_HEADER_NAME = "coupang-app";
	public static final String HTTP_HEADER_PAGE_NAME = "x-view-name";
	public static final String HTTP_HEADER_TEST_CATEGORY = "x-test-category";
	public static final String HTTP_HEADER_INSTALL_MARKET_INFO = "install-market-info";
	public static final String HTTP_HEADER_REQUEST_TIME = "x-cp-app-req-time";
	public static final String HTTP_HEADER_PREVIEW_DATETIME = "x-preview-datetime";
	public static final String HTTP_HEADER_BUSINESS_TYPE = "x-cp-pt-business-type";
	public static final String HTTP_HEADER_CMG_DCO = "X-CMG-DCO";
	public static final String HTTP_HEADER_COUPANG_REFRESH_TOKEN = "x-coupang-refreshtoken";
	public static final String HTTP_HEADER_COUPANG_SEC_TOKEN_BINDING = "x-coupang-sec-token-binding";
	public static final String HTTP_HEADER_RUNMODE_NAME = "run-mode";

	/**
	 * BEARER goes into this header's value and is followed by the token.
	 */
	public static final String HTTP_HEADER_AUTHORIZATION = "Authorization";
	/**
	 * There is no trailing space here, so the caller must add a space between Bearer and the
	 * token.
	 */
	public static final String BEARER = "Bearer";

	/**
	 * Every code begins with RETURN_CODE_VALUE_PREFIX. Most general codes have four digits after
	 * it, while the cart and product-detail codes have five.
	 */
	public static final class ReturnCode {

		public static final String INSPECTION_FLAG = "RET0001";      //점검
		public static final String INVALID_PARAMETERS = "RET0002";   //요청 파라미터 유효성 에러
		public static final String INVALID_CUST_INFO = "RET0003";    //고객 정보 오류
		public static final String INVALID_HEADER_INFO = "RET0004";  // 헤더 정보 오류
		public static final String INVALID_TOKEN_INFO = "RET0005";   // Token 정보 오류
		public static final String SUCCESS = "RET0000";              //성공
		public static final String SYSTEM_ERR = "RET9999";           //시스템 에러
		public static final String IS_BLOCK_MEMBER = "RET1001";      //차단된 회원
		public static final String ACCOUNT_PENDING = "RET1500";      //계정 비활성화 회원
		public static final String ACCOUNT_TYPE_MISMATCH = "RET1501"; // 계정 유형 불일치
		public static final String PAYMENT_ERROR = "RET2000";        //결제실패
		public static final String PAYMENT_CANCEL = "RET2001";       //결제취소
		public static final String IS_SUBSCRIBE_USER = "RET0019";    //WOW 사용자
		public static final String WRONG_PW_10_TIMES = "RET0020";    //로그인 오류 10번 초과
		public static final String USAGE_RESTRICTED = "RET1006";     // 사용제한
		public static final String TWO_FACTOR_AUTH_REQUIRED = "RET1005"; // 2차인증 화면 이동시

		// Shopping Cart
		public static final String MAXIMUM_ERROR = "RET31411";
		/**
		 * The cart codes run from RET31411 to RET31420 and then continue at RET31430 and above.
		 */
		public static final String CART_NATIVE_PURCHASE_ROCKET_HUDDLE = "RET31413";
		public static final String CART_NATIVE_PURCHASE_HEALTH_FOOD = "RET31414";
		public static final String CART_DUPLICATED_SECONDARY_VENDOR_ITEM_CE_INSURANCE = "RET31415";
		public static final String CART_OVERWRITE_ERROR = "RET31416";
		public static final String CART_DUPLICATED_BUNDLE_VENDOR_ITEM = "RET31417";
		public static final String CART_BUNDLE_OVER_ERROR = "RET31418";
		public static final String CART_OOS_BUNDLE_VENDOR_ITEM = "RET31419";
		public static final String CART_OOS_INTERSTITIAL_ITEM_VENDOR_ITEM = "RET31420";
        public static final String CART_ADD_TO_WARDROBE_CART_WOW_MEMBER_ERROR = "RET31430";
		public static final String CART_ADD_TO_WARDROBE_CART_ERROR = "RET31440";
		public static final String CART_NATIVE_ACTION_FAIL_RELOAD = "RET31554";
		public static final String CART_NATIVE_INVALID_SNAPSHOT = "RET31556";
		public static final String CART_INVALID_COUPONS = "RET31557";
		/**
		 * RET21001 상품 정보를 가져오지 못하였습니다.
		 */
		public static final String PRODUCT_DETAIL_FAILED = "RET21001";
		/**
		 * RET7001 검색결과 없음
		 */
		public static final String NO_SEARCH_RESULT = "RET7001";
		/**
		 * RET4003 로그인 필요
		 */
		public static final String LOGIN_REQUIRE_ERROR = "RET4003";
		/**
		 * RET8800 - 컴포넌트 업데이트 오류
		 */
		public static final String UPDATE_COMPONENTS_ERROR = "RET8800";
		/**
		 * RET4004 성인 인증 미완료
		 */
		public static final String ADULT_AUTH_ERROR = "RET4004";
		/**
		 * RET4005 아동 접근 불가
		 */
		public static final String KIDS_ACCESS_ERROR = "RET4005";
	}

	/**
	 * Every ReturnCode value shown begins with these three letters.
	 */
	public static final String RETURN_CODE_VALUE_PREFIX = "RET";

	/**
	 * The key includes the '=', so the code follows it directly. For example, in a=1&rCode=RET0000
	 * the text after this key starts with RET0000.
	 */
	public static final String RETURN_CODE_PARAM_KEY = "rCode=";

	/**
	 * Group 1 captures the message. The lazy (.*?) stops at the first & or at the end of the
	 * input, so rCode=RET0000&rMessage=done&x=1 gives done, and rMessage=done on its own also
	 * gives done.
	 */
	public static final String RETURN_MESSAGE_PATTERN = "rMessage=(.*?)(&|$)";

	/**
	 * The upper bound on retries. NOT_SET_RETRY_COUNT is -1, which lies outside 0 to
	 * MAX_RETRY_TIME, so it can never be mistaken for a count in that range.
	 */
	public static final int MAX_RETRY_TIME = 3;

	/**
	 * 아직 설정된 횟수가 없음.. (즉, 처음으로.. 시작할때)
	 */
	public static final int NOT_SET_RETRY_COUNT = -1;

	/**
	 * A single connection timeout value; no separate read timeout is defined here.
	 */
	public static final int HTTP_CONNECTION_TIME_OUT = 5000;

}
