package `in`.soltazo.partnerconnect.glide

import android.content.Context
import android.graphics.drawable.PictureDrawable

import com.bumptech.glide.Registry
import com.bumptech.glide.c_2

import d3.f_2

import v2.a_2

import java.io.InputStream

/**
 * This class will allow us to load SVG images with Glide
 */
class MyAppGlideModule : a_2() {
    /**
     * Glide calls this while building its registry. The two registrations work as a pair: one
     * turns an InputStream into f_2 and the other turns f_2 into a PictureDrawable, so SVG loading
     * needs both.
     */
    override fun b(context: Context, builder: c_2, registry: Registry) {
        //This line of code allows us to load SVG images using Glide
        registry.g(f_2::class.java, PictureDrawable::class.java, a7.a_2())

        //This line of code decodes SVG documents from input streams
        registry.a(fd.f_2(), InputStream::class.java, f_2::class.java, "legacy_append")
    }
}
