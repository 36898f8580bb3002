package vn.beldavex.tv365.base

import com.bumptech.glide.annotation.GlideModule
import com.bumptech.glide.module.AppGlideModule

/**
 * Glide's annotation processor makes GlideApp in this package from this module.
 */
@GlideModule
class TV365GlideModule : AppGlideModule()
