/*
 * Shows one image with a close control. onCreateView inflates the layout and picks the image
 * source from the navigation arguments. A local path is loaded straight from a file URI. Any other
 * path goes to AppUtils.loadImage together with default_image.
 */
package `in`.soltazo.partnerconnect.ui.fragments.dash.zoom_image

import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.navArgs
import app.dashboard.DashboardMenuFragment
import app.util.AppUtils
import app.zoom.ZoomCloseClickListener
import app.zoom.ZoomImageViewModel
import `in`.soltazo.partnerconnect.sukisaathi.R
import `in`.soltazo.partnerconnect.sukisaathi.databinding.FragmentImageZoomBinding
import java.io.File

class ZoomImageFragment : DashboardMenuFragment() {

    val args: ZoomImageViewModel by navArgs()
    lateinit var binding: FragmentImageZoomBinding

    companion object {
        const val INITIAL_STATE = 0
    }

    override fun onCreateView(i: LayoutInflater, container: ViewGroup?, savedInstance: Bundle?): View {
        binding = FragmentImageZoomBinding.bind(i.inflate(R.layout.fragment_image_zoom, container, false))
        // When isLocal is set, path is treated as a filesystem path and wrapped into a file URI;
        // otherwise it is handed to the loader unchanged.
        if (args.isLocal)
            binding.imageZoom.setImageURI(Uri.fromFile(File(args.path)))
        else AppUtils.loadImage(R.drawable.default_image, binding.imageZoom, args.path)
        binding.closeZoomImage.setOnClickListener(ZoomCloseClickListener())
        // Called after the image and close listener are set, on every view creation.
        updateDashboardMenu()
        return binding.root
    }
}
