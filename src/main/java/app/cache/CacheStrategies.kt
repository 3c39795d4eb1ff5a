package app.cache

import com.bumptech.glide.load.engine.DiskCacheStrategy

object CacheStrategies {
    /** Glide picks what to cache from the source of the data. */
    @JvmField
    val DEFAULT: DiskCacheStrategy = DiskCacheStrategy.AUTOMATIC
}
