package com.telvilia.mobile.domain.sdp.interfaces.widget.handlebar.command;

/**
 * 핸들바가 명령어를 전달하기 위한 컨텍스트 범위
 */
public interface CommandContext {
}
