/*
 * Builds a Retrofit implementation of a given API interface from configuration held by the Member
 * singleton. createService is the public entry and delegates to buildRetrofitService. That method
 * assembles an OkHttpClient with three interceptors and ten-second connect, write and read
 * timeouts. It then builds a Retrofit on that client with the Member API host, Member's Gson and
 * an RxJava3 call adapter, and returns the created proxy. Every call constructs a new client and
 * Retrofit; nothing is cached here.
 */
package com.telvilia.mobile.platform.member.di;

import android.content.Context;

import com.telvilia.mobile.platform.member.init.Member;
import com.telvilia.mobile.platform.member.network.MemberAuthorizationTokenUpdater;
import com.telvilia.mobile.platform.member.network.MemberNetworkHeaderInterceptor;
import com.telvilia.mobile.platform.member.network.RetrofitTimeOutInterceptor;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public final class MemberSingletonModuleKt {
   public static final Object createService(Context $this$createService, Class serviceClass) {
      return buildRetrofitService($this$createService, serviceClass);
   }

   private static final Object buildRetrofitService(Context $this$buildRetrofitService, Class serviceClass) {
      Member member = Member.INSTANCE;
      OkHttpClient client;
      // OkHttp runs application interceptors in the order added: header injection first, then the
      // timeout interceptor, then the token updater, which receives the Context.
      client = (new OkHttpClient.Builder())
         .addInterceptor(new MemberNetworkHeaderInterceptor(member.getRequestHeaderProvider2()))
         .addInterceptor(new RetrofitTimeOutInterceptor())
         .addInterceptor(new MemberAuthorizationTokenUpdater($this$buildRetrofitService)).connectTimeout(10000L, TimeUnit.MILLISECONDS).writeTimeout(10000L, TimeUnit.MILLISECONDS).readTimeout(10000L, TimeUnit.MILLISECONDS).build();
      Retrofit retrofit = (new Retrofit.Builder()).baseUrl(member.getApiHost2()).addCallAdapterFactory(RxJava3CallAdapterFactory.d()).addConverterFactory(GsonConverterFactory.create(member.getGson())).client(client).build();
      return retrofit.create(serviceClass);
   }
}
