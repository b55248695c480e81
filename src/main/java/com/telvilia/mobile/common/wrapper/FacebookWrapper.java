package com.telvilia.mobile.common.wrapper;

/**
 * @FileName: com.telvilia.mobile.common.wrapper.FacebookWrapper.java
 */
public class FacebookWrapper {
}
