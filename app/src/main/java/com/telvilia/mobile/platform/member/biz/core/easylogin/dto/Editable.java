/*
 * Lets an implementing type report, through one boolean, whether it may be deleted.
 */
package com.telvilia.mobile.platform.member.biz.core.easylogin.dto;

public interface Editable {

    boolean isDeletable();
}
