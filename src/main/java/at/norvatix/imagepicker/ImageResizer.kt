package at.norvatix.imagepicker

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.webkit.MimeTypeMap

import androidx.exifinterface.media.ExifInterface

import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.TransformationUtils

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.schedulers.Schedulers

import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileOutputStream

import kotlin.math.max
import kotlin.math.min

import okhttp3.MediaType.Companion.toMediaTypeOrNull

import timber.log.Timber

/**
 * This class helps to reduce the size of an image to the given requirements.
 * That the image still looks good enough, a compression to JPG will be made.
 */
@Suppress("unused")
object ImageResizer {

    /**
     * Upper bound in bytes for the encoded JPEG: 700 * 1024 = 716800 bytes.
     */
    private const val MAX_IMAGE_SIZE = 700 * 1024

    /**
     * Checks if an image must be compressed.
     * Only start compression, if we really have an image
     */
    @JvmStatic
    fun downsizeImage(uri: Uri, context: Context): Observable<Uri> {
        val mimeType = MimeTypeMap.getSingleton()
                .getMimeTypeFromExtension(uri.getExtension(context))
        // Only a top-level media type of image is recompressed; other types, and an unknown
        // extension, pass the Uri through unchanged.
        return if (mimeType?.toMediaTypeOrNull()?.type == "image") {

            // defer runs the decode and compression at subscription time on the io scheduler, not
            // when this method is called.
            Observable.defer {
                return@defer Observable.just(transformAndCompressImageBeforeSend(context, uri))
            }
                    .subscribeOn(Schedulers.io())
        } else {
            Observable.just(uri)
        }
    }

/**
 * Downsamples and rotates the image, then compresses it until it is smaller than
 * MAX_IMAGE_SIZE and writes it to the cache directory.
 */
private fun transformAndCompressImageBeforeSend(
        context: Context,
        uri: Uri,
        cacheName: String = "uploadCache"
): Uri {

    //resize if picture is big enough--------------------------------------------------------------
    val bmOptions = BitmapFactory.Options().apply {
        // The first pass fills only outWidth and outHeight, so no pixel memory is allocated.
        inJustDecodeBounds = true
    }

    context.contentResolver
            .openInputStream(uri)
            .use { BitmapFactory.decodeStream(it, null, bmOptions) }

    // Limits are applied to the longer and shorter side, so portrait and landscape images are
    // treated alike.
    bmOptions.inSampleSize = calculateInSampleSize(bmOptions, 1920, 1080)
    // The second pass must decode pixels, so bounds-only mode is switched off before the stream is
    // reopened.
    bmOptions.inJustDecodeBounds = false
    bmOptions.inPreferredConfig = Bitmap.Config.ARGB_8888

    //rotate if necessary--------------------------------------------------------------------------
    val orientationEXIF = context.contentResolver.openInputStream(uri)!!.use { ExifInterface(it) }
            .getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL)


    // A fresh stream is needed because the bounds pass already consumed the first one.
    return context.contentResolver.openInputStream(uri).use { inputStream ->
        //decode resized image---------------------------------------------------------------------
        val image = BitmapFactory.decodeStream(inputStream, null, bmOptions)
        // Applies the EXIF orientation so the written JPEG is upright; the result may be a
        // different bitmap taken from Glide's pool.
        val rotatedImage = TransformationUtils.rotateImageExif(
                Glide.get(context).bitmapPool, image!!, orientationEXIF)

        //compress the bitmap in a loop until its small enough-------------------------------------
        var quality = 100

        var arraySize: Int
        // Each pass lowers quality by 5 from 100 until the encoded size drops below
        // MAX_IMAGE_SIZE or quality reaches 0.
        do {

            //check if we can export the image with given quality----------------------------------
            ByteArrayOutputStream().also { stream ->
                Timber.d("Try compressBitmap, Quality: $quality")
                rotatedImage.compress(Bitmap.CompressFormat.JPEG, quality, stream)
                arraySize = stream.toByteArray().size
                Timber.d("compressBitmap Size: ${arraySize / 1024} kb")
            }
        } while (arraySize >= MAX_IMAGE_SIZE && quality > 0 && run { quality -= 5; true })

        // write compressed image to new cacheFile------------------------------------------------
        val cacheDir = File(context.cacheDir, cacheName)
        cacheDir.mkdirs()
        // The file name comes from the provider and may contain path separators, so it is checked
        // to stay inside cacheDir.
        val cacheFile = cacheFileIn(cacheDir, uri.getFileName(context, "tmp"))

        // A failed write is logged and rethrown, so no Uri is returned for it.
        try {
            Timber.d("compressing Bitmap, cacheDir:  $cacheFile")
            FileOutputStream(cacheFile).use { out ->
                rotatedImage.compress(Bitmap.CompressFormat.JPEG, quality, out)
                out.flush()
                out.close()
            }
        } catch (e: Exception) {
            Timber.e("compressBitmap Error on saving file")
            throw e
        }


        Uri.fromFile(cacheFile)
    }


}

/**
 * Resolves the given name as a file directly inside the given directory,
 * falling back to "tmp" if the name would point elsewhere.
 */
private fun cacheFileIn(dir: File, name: String): File {
    val file = File(dir, name)
    // Comparing canonical paths catches names like ../x that would resolve outside dir.
    return if (file.canonicalFile.parentFile == dir.canonicalFile) file else File(dir, "tmp")
}

/**
 * Calculates the ideal size for an image in relation to sides and ratios
 */
private fun calculateInSampleSize(options: BitmapFactory.Options, reqMaxSize: Int, reqMinSize: Int): Int {
    // Stays 1, meaning full-size decoding, when both sides already fit their limits.
    var inSampleSize = 1
    // Longer and shorter side of the raw image
    val maxImageSize = max(options.outHeight, options.outWidth)
    val minImageSize = min(options.outHeight, options.outWidth)

    Timber.d("image maxDim: $maxImageSize---image minDim: $minImageSize")

    // Example: 4000x3000 gives halves 2000 and 1500; both exceed 1920 and 1080, so the value
    // becomes 2, and 2000 / 2 = 1000 stops the loop, decoding at 2000x1500.
    if (maxImageSize > reqMaxSize || minImageSize > reqMinSize) {

        val halfHeight = maxImageSize / 2
        val halfWidth = minImageSize / 2

        // Calculate the largest inSampleSize value that is a power of 2 and keeps both
        // height and width larger than the requested height and width.
        while ((halfHeight / inSampleSize) > reqMaxSize && (halfWidth / inSampleSize) > reqMinSize) {
            inSampleSize *= 2
        }
    }
    Timber.d("inSampleSize: $inSampleSize")

    return inSampleSize
}
}
