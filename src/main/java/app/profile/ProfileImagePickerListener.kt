/*
 * Handles an activity result in the profile image flow: a camera capture is handed on to cropping,
 * and a cropped image becomes an upload request. The presigned URL result for that request goes
 * back to the fragment's onPresignedUrlSuccess.
 */
package app.profile

import app.util.AppUtils
import android.app.Activity
import android.content.Intent
import android.net.Uri
import file.resolve.FileUtils
import `in`.soltazo.partnerconnect.rest.FileUploadService
import `in`.soltazo.partnerconnect.rest.request.ImageUploadRequest
import `in`.soltazo.partnerconnect.sukisaathi.R
import `in`.soltazo.partnerconnect.ui.fragments.dash.profile.ProfileFragment
import java.net.URLConnection

class ProfileImagePickerListener(val fragment: ProfileFragment, val index: Int): (Int, Intent?) -> Unit {

    override fun invoke(resultCode: Int, data: Intent?) {
        // Index 0 handles the camera result, any other index the crop result.
        when(index) {
            0 -> {
                if (resultCode == Activity.RESULT_OK) {
                    // Source and destination are the same file, so the crop writes over the
                    // captured image.
                    ProfileFragment.startImageCrop(fragment, Uri.fromFile(fragment.viewModel.imageFile), Uri.fromFile(fragment.viewModel.imageFile))
                } else {
                    AppUtils.showToast(fragment.getString(R.string.failed_to_capture_image))
                }
            }
            else -> {
                // This branch checks only that data is present, not resultCode. A null intent
                // shows the crop-failure toast, and a null context does nothing.
                data?.let{
                    val uri = data.getParcelableExtra<Uri>("com.yalantis.ucrop.OutputUri")
                    val context = fragment.context
                    if (context != null) {
                        var file = fragment.viewModel.imageFile
                        // Falls back to resolving the view model's URI when no image file was
                        // kept.
                        if(file == null) file = FileUtils.getFileFromUri(context, fragment.viewModel.imageUri)
                        fragment.placeholderText = file?.name as String
                        // For "photo.jpg" the guess is "image/jpeg", so emptyText becomes "jpeg".
                        // When no type is known, the text after the last dot is used instead.
                        val mimeType = URLConnection.guessContentTypeFromName(fragment.placeholderText)
                            ?: fragment.placeholderText.substringAfterLast('.', "")
                        fragment.emptyText = mimeType.replace("image/", "")
                        val uploadRequest = ImageUploadRequest()
                        uploadRequest.file = file
                        // Keeps only the part before the first dot, so "my.photo.jpg" uploads as
                        // "my".
                        uploadRequest.fileName = fragment.placeholderText.split(".")[0]
                        uploadRequest.fileType = fragment.emptyText
                        fragment.context?.let { fileUploadContext->
                            FileUploadService.INSTANCE.getPreSignedURL(fileUploadContext, uploadRequest, fragment::onPresignedUrlSuccess)
                        }
                    }
                } ?: AppUtils.showToast(fragment.getString(R.string.failed_to_crop_image))
            }
        }
    }
}
