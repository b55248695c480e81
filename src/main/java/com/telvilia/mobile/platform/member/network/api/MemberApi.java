/*
 * Declares the member sign-in and account HTTP endpoints as a Retrofit interface, each returning
 * an RxJava Observable or Single that performs the request when subscribed. Form-encoded methods
 * send fields or a field map, body methods serialize a request object, and methods taking a Url
 * argument get their full address at runtime. A nested helper fills in a generated nonce when a
 * caller omits it, then delegates to getMemberInfo.
 */
package com.telvilia.mobile.platform.member.network.api;

import static com.telvilia.mobile.platform.member.network.api.MemberAPIConstants.DEFAULT_PASSWORD;
import static com.telvilia.mobile.platform.member.network.api.MemberAPIConstants.DELETE_REFRESH_TOKEN;
import static com.telvilia.mobile.platform.member.network.api.MemberAPIConstants.GET_AUTHORIZATION_CODE;
import static com.telvilia.mobile.platform.member.network.api.MemberAPIConstants.GET_MEMBERINFO;
import static com.telvilia.mobile.platform.member.network.api.MemberAPIConstants.LOGIN_API;
import static com.telvilia.mobile.platform.member.network.api.MemberAPIConstants.LOGIN_API_V4;
import static com.telvilia.mobile.platform.member.network.api.MemberAPIConstants.LOGIN_LANDING;
import static com.telvilia.mobile.platform.member.network.api.MemberAPIConstants.LOGOUT_API;
import static com.telvilia.mobile.platform.member.network.api.MemberAPIConstants.REACTIVATE_DORMANT;
import static com.telvilia.mobile.platform.member.network.api.MemberAPIConstants.SECURITY_CONTEXT;
import static com.telvilia.mobile.platform.member.network.api.MemberAPIConstants.SOCIAL_LOGIN_API;
import static com.telvilia.mobile.platform.member.network.api.MemberAPIConstants.VERIFICATION_PHONE_NUMBER;

import com.telvilia.mobile.platform.member.biz.core.easylogin.dto.DeleteRefreshTokenRequestVO;
import com.telvilia.mobile.platform.member.biz.core.easylogin.dto.EasyLoginRequestVO;
import com.telvilia.mobile.platform.member.biz.core.easylogin.dto.GetAuthorizationCodeRequestVO;
import com.telvilia.mobile.platform.member.biz.core.easylogin.dto.GetAuthorizationCodeResponseVO;
import com.telvilia.mobile.platform.member.biz.core.login.dto.LoginLandingDto;
import com.telvilia.mobile.platform.member.biz.core.login.dto.PhoneNumberLoginRequestVO;
import com.telvilia.mobile.platform.member.dto.CountryInfo;
import com.telvilia.mobile.platform.member.dto.DefaultPasswordDataVO;
import com.telvilia.mobile.platform.member.dto.LogoutRequestParam;
import com.telvilia.mobile.platform.member.dto.MemberLoginVO;
import com.telvilia.mobile.platform.member.dto.SecurityContextDataVO;
import com.telvilia.mobile.platform.member.dto.VerificationPhoneNumberResponseVO;
import com.telvilia.mobile.platform.member.network.NetworkResponse;
import com.telvilia.mobile.platform.member.util.NonceUtilKt;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Single;

import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.QueryMap;
import retrofit2.http.Url;

public interface MemberApi {

	/**
	 * Each entry of the params map becomes one url-encoded form field, so the keys must be the
	 * exact field names the login endpoint expects.
	 */
	@FormUrlEncoded
	@POST(LOGIN_API)
	Observable<NetworkResponse<MemberLoginVO>> login(@FieldMap Map<String, Object> params);


	@FormUrlEncoded
	@POST(SOCIAL_LOGIN_API)
	Observable<NetworkResponse<MemberLoginVO>> socialLogin(@FieldMap Map<String, Object> params);


	/**
	 * Sends the member id and nonce as two form fields; callers that have no nonce of their own go
	 * through DefaultImpls.getMemberInfo2.
	 */
	@FormUrlEncoded
	@POST(GET_MEMBERINFO)
	Observable<NetworkResponse<MemberLoginVO>> getMemberInfo(@Field("id") String memberId, @Field("nonce") String nonce);

	// Default Arguments 케이스를 대응하기 위함.
	final class DefaultImpls {
		/**
		 * The mask bits mark which optional arguments were left out. With mask 2 the given nonce
		 * is discarded and replaced by a generated one, while with mask 0 the caller's nonce is
		 * sent unchanged. A non-null defaultsMarker throws instead of calling the endpoint.
		 */
		public static Observable getMemberInfo2(MemberApi api, String memberId, String nonce, int mask, Object defaultsMarker) {
			if (defaultsMarker != null) {
				throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: getMemberInfo");
			}
			// Only the bit of value 2 is tested, so any other bits in the mask have no effect, and
			// memberId is always passed as given.
			if ((mask & 2) != 0) {
				nonce = NonceUtilKt.generateNonce();
			}
			return api.getMemberInfo(memberId, nonce);
		}
	}

	@FormUrlEncoded
	@POST(REACTIVATE_DORMANT)
	Observable<NetworkResponse<MemberLoginVO>> reactivate(@FieldMap Map<String, Object> params);

	/**
	 * The annotation carries no path, so the caller supplies the whole URL plus a referer header.
	 * The result is a bare map keyed by string, not wrapped in NetworkResponse.
	 */
	@GET
	Single<Map<String, CountryInfo>> getInternationalTelephoneCodes(@Url String url, @Header("referer") String referer);

	@GET(LOGIN_LANDING)
	Single<NetworkResponse<LoginLandingDto>> getLoginLanding();

	/**
	 * Unlike most methods here, the response value object is returned directly rather than inside
	 * NetworkResponse.
	 */
	@GET(VERIFICATION_PHONE_NUMBER)
	Single<VerificationPhoneNumberResponseVO> checkPhoneNumberVerification();

	/**
	 * The request object is serialized as the body by the configured converter, not sent as form
	 * fields.
	 */
	@POST(GET_AUTHORIZATION_CODE)
	Observable<NetworkResponse<GetAuthorizationCodeResponseVO>> getAuthorizationCode(@Body GetAuthorizationCodeRequestVO request);

	@FormUrlEncoded
	@POST(DEFAULT_PASSWORD)
	Observable<NetworkResponse<DefaultPasswordDataVO>> getDefaultPassword(@Field("email") String email);

	/**
	 * The endpoint address comes entirely from the url argument, and the POST carries no body.
	 */
	@POST
	Observable<NetworkResponse<Object>> acceptPolicy(@Url String url);

	/**
	 * Uses a literal path, and each options entry is appended as a query parameter.
	 */
	@GET("/v3/auth/getAccessTokenByPincode.pang")
	Observable<NetworkResponse<MemberLoginVO>> requestByPinCode(@QueryMap Map<String, String> options);

	@FormUrlEncoded
	@POST(SECURITY_CONTEXT)
	Observable<NetworkResponse<SecurityContextDataVO>> getSecurityContext(@Field("codeChallenge") String challenge);

	@POST(DELETE_REFRESH_TOKEN)
	Observable<NetworkResponse<Object>> deleteRefreshToken(@Body DeleteRefreshTokenRequestVO request);

  @POST(LOGOUT_API)
  Observable<NetworkResponse<Object>> logout(@Body LogoutRequestParam requestParam);

  /**
   * Shares the LOGIN_API_V4 endpoint with easyLogin; the two differ only in which request object
   * is serialized as the body.
   */
  @POST(LOGIN_API_V4)
  Observable<NetworkResponse<MemberLoginVO>> phoneNumberLogin(@Body PhoneNumberLoginRequestVO requestBody);

	@POST(LOGIN_API_V4)
	Observable<NetworkResponse<MemberLoginVO>> easyLogin(@Body EasyLoginRequestVO requestBody);
}
