package com.telvilia.mobile.platform.member.service;

import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.telvilia.mobile.platform.member.network.NetworkResponse;
import com.telvilia.mobile.platform.member.service.authentication.callback.AcceptPolicyCallback;
import com.telvilia.mobile.platform.member.service.dto.LoginParam;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Single;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Entry point for member sessions: login and easy login, logout, policy consent, login state and
 * its observers, and phone-number verification. Login, easy login and verification each come as a
 * Context overload and a Fragment overload.
 */
public interface MemberService {

    /**
     * 로그인 상태임을 알립니다.
     */
    void notifyLogin();

    /**
     * 회원 탈퇴를 알립니다.
     */
    void notifyOnWithdraw();

    /**
     * 로그아웃 상태임을 알립니다.
     */
    void notifyLogout();

    /**
     * 로그아웃합니다.
     */
    void logout();

    /**
     * 서버에 로그아웃 요청 합니다.
     */
    @NotNull
    Observable<NetworkResponse<Object>> logoutWithObservable(@Nullable final String token);

    /**
     * client 내부에 있는 로그인 정보를 삭제합니다.
     */
    void removeLoginInfo();

    /**
     * 로그인 화면으로 이동하는 Intent 를 반환합니다.
     */
    @NotNull
    Intent getLoginIntent(@NotNull Context context, @Nullable LoginParam param);

    /**
     * 래퍼를 통한 로그인 화면을 이동시킵니다.
     * @param param null 이 아닐때 필요한 값들을 채워서 전달합니다.
     * @param code 화면 이동 후 전달 받는 예약 code 값 입니다.
     */
    void login(@NotNull Context context, @Nullable LoginParam param, @Nullable Integer code);
    /**
     * Fragment overload of login. The same null rules apply to param and code as in the Context
     * version.
     */
    void login(@NotNull Fragment fragment, @Nullable LoginParam param, @Nullable Integer code);

    /**
     * 간편로그인을 통해 로그인을 진행합니다.
     * 함수 사용 방법은 login 과 동일합니다.
     */
    void easyLogin(@NotNull Context context, @Nullable LoginParam param, @Nullable Integer code);
    /**
     * Fragment overload of easyLogin. Here too, param and code may be null.
     */
    void easyLogin(@NotNull Fragment fragment, @Nullable LoginParam param, @Nullable Integer code);

    /**
     * 간편로그인 화면을 보이게 하는 API 입니다.
     */
    void showEasyLogin(@NotNull Fragment fragment, @Nullable LoginParam param, @Nullable Integer code);

    /**
     * 약관 동의를 요청합니다.
     * @param acceptPolicyCallback 약관 동의 결과를 전달 받는 callback 입니다.
     */
    void acceptPolicy(@NotNull String uid, @Nullable AcceptPolicyCallback acceptPolicyCallback);

    /**
     * 로그인 상태를 반환합니다.
     * @return true = 로그인 상태, false = 로그아웃 상태
     */
    boolean isLogin();

    /**
     * Observer 를 등록합니다. 알림이 필요 없을경우 removeLoginStatusObserver 를 호출해 주세요.
     * @param loginStatusCallback 로그인 상태의 변화를 감지 해야할 클라이언트 클래스입니다.
     */
    void addLoginStatusObserver(@NotNull LoginStatusCallback loginStatusCallback);
    /**
     * @param loginStatusCallback 로그인 상태의 변화를 감지할 클라이언트 클래스 입니다.
     */
    void removeLoginStatusObserver(@NotNull LoginStatusCallback loginStatusCallback);

    /**
     * CS 안심번호 등록 여부 확인
     * @return true = 등록 완료, false = 미등록
     */
    @NotNull
    Single<Boolean> checkPhoneNumberVerification();

    /**
     * 안심번호 등록 화면으로 이동시킵니다. (onActivityResult)
     * @param requestCode 안심번호 등록 이후 결과가 회신되는 onActivityResult 에서 결과를 판별할 CODE
     */
    void openPhoneNumberVerification(@NotNull Context context, int requestCode);
    /**
     * Fragment overload. requestCode is a plain int, not nullable, so a code must always be
     * supplied.
     */
    void openPhoneNumberVerification(@NotNull Fragment fragment, int requestCode);
}
