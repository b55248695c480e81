/*
 * Declares a model class whose only member is an empty nested Builder class; neither has fields or
 * methods.
 */
package com.telvilia.mobile.domain.mycoupang.model;

public class MyCoupangModel {

    public static class Builder {

    }
}
