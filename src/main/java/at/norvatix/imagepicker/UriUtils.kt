/*
 * Derives a file name and an extension from a Uri, each falling back to a given default when
 * nothing usable is found.
 */
package at.norvatix.imagepicker

import android.content.ContentResolver
import android.content.Context
import android.net.Uri
import android.provider.OpenableColumns
import android.webkit.MimeTypeMap

import okhttp3.MediaType.Companion.toMediaTypeOrNull

internal fun Uri.getFileName(context: Context, fallback: String = "file"): String {

    var result: String? = null
    if (scheme == ContentResolver.SCHEME_CONTENT) {
        val cursor = context.contentResolver.query(this, null, null, null, null)
        result = cursor?.use {
            return@use if (cursor.moveToFirst()) {
                cursor.getString(cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME))
            } else null
        }
    }
    if (result == null) {
        result = path
        result?.let {
            val cut = it.lastIndexOf('/')
            if (cut != -1) {
                // Keeps the last path segment, so the path /a/b/photo.jpg gives photo.jpg; a path
                // with no slash is used whole.
                result = it.substring(cut + 1)
            }
        }
    }

    return result ?: fallback
}

internal fun Uri.getExtension(context: Context, fallback: String = "tmp"): String {
    // A resolver type of image/jpeg yields jpeg; otherwise the extension is read from the Uri
    // string.
    val url = context.contentResolver.getType(this)
        ?.let { return@let it.toMediaTypeOrNull()?.subtype }
        ?: MimeTypeMap.getFileExtensionFromUrl(this.toString())
        ?: ""

    return url.ifEmpty { fallback }
}
