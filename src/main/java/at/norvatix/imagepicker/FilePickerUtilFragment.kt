package at.norvatix.imagepicker

import androidx.fragment.app.Fragment
import java.io.File

class FilePickerUtilFragment : Fragment() {

    companion object {
        /**
         * Older Java callers reach the companion under this name.
         */
        @JvmField
        val Companion_2: Companion = this

        /**
         * Creates a new empty file in dir whose name starts with prefix and ends with suffix, e.g.
         * "JPEG_20240101_120000_" + a unique number + ".jpg", for a camera picture to be written to.
         */
        fun createTempFile(prefix: String, suffix: String, dir: File?): File =
            File.createTempFile(prefix, suffix, dir)
    }
}
