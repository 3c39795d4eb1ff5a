package images

import android.widget.ImageView
import app.util.AppUtils

/** Loads the image at imageUrl (a path on the server or a full URL), defaultSrc until it comes. */
fun ImageView.loadImage(defaultSrc: Int, imageUrl: String?) {
    AppUtils.loadImage(defaultSrc, this, imageUrl)
}
