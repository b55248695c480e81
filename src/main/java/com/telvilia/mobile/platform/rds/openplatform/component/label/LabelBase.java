/*
 * Abstract base that declares no fields, methods or constructors.
 */
package com.telvilia.mobile.platform.rds.openplatform.component.label;

public abstract class LabelBase {

}
