package com.telvilia.mobile.rds.foundation

/**
 * RDS 내부에서 필요한 서비스 클래스들이 구현하는 인터페이스이다.
 */
interface Service
