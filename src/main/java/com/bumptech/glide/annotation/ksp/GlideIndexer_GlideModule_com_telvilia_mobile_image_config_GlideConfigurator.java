/*
 * Marker class whose annotation registers one Glide module class for indexing.
 */
package com.bumptech.glide.annotation.ksp;

@Index(modules = "com.telvilia.mobile.image.config.GlideConfigurator")
public final class GlideIndexer_GlideModule_com_telvilia_mobile_image_config_GlideConfigurator{

}
