package com.telvilia.mobile.common.module.di;

// ScopedModule 컴포넌트를 소유하는 객체를 표시하는 마커 인터페이스입니다.
public interface ScopedModuleStore { }
