package com.telvilia.mobile.rds.extension.service;

/**
 * RDS 서비스 구현 인터페이스의 마커 인터페이스
 */
public interface Service {
}
