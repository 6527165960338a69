package staging.upload

import sdk.AccessToken
import sdk.AdFactory
import sdk.IncludedHeaderBinding
import sdk.ScanViewModel

import android.net.Uri
import android.os.Bundle
import android.os.ParcelFileDescriptor

import com.facebook.internal.Pd_2

import java.io.File
import java.io.FileNotFoundException

internal object StagingRequestFactory {

    @Throws(FileNotFoundException::class)
    fun createStagingRequest(
        accessToken: AccessToken?,
        imageUri: Uri,
        callback: Pd_2?
    ): ScanViewModel {
        val imagePath = imageUri.path
        val scheme = imageUri.scheme

        // A file Uri with a null path skips this branch and then fails the content check, so it
        // throws as well.
        if ("file".equals(scheme, ignoreCase = true) &&
            imagePath != null
        ) {
            val file = File(imagePath)
            // ParcelFileDescriptor.open throws FileNotFoundException for a missing file, which is
            // why the method declares it.
            val pfd = ParcelFileDescriptor.open(
                file,
                ParcelFileDescriptor.MODE_READ_ONLY
            )
            val attachment = ScanViewModel.ParcelAttachment(pfd)
            val params = Bundle(1)
            params.putParcelable("file", attachment)
            return ScanViewModel(
                accessToken,
                "me/staging_resources",
                params,
                IncludedHeaderBinding.POST,
                callback
            )
        }
        if (!"content".equals(scheme, ignoreCase = true)) {
            throw AdFactory("The image Uri must be either a file:// or content:// Uri")
        }

        val attachment = ScanViewModel.ParcelAttachment(imageUri)
        val params = Bundle(1)
        params.putParcelable("file", attachment)
        return ScanViewModel(
            accessToken,
            "me/staging_resources",
            params,
            IncludedHeaderBinding.POST,
            callback
        )
    }
}
