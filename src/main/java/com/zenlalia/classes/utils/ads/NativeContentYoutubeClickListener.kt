package com.zenlalia.classes.utils.ads

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.text.TextUtils
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.google.android.gms.ads.nativead.NativeCustomFormatAd
import timber.log.Timber

/**
 * Play button of a custom-format ad with a YouTube video: reports the click on the named asset (if
 * one is given) and opens the video in the YouTube app, or in the browser without it.
 */
class NativeContentYoutubeClickListener(
    private val activity: AppCompatActivity,
    private val ad: NativeCustomFormatAd,
    private val assetName: String,
    private val youtubeID: String?
) : View.OnClickListener {

    override fun onClick(v: View?) {
        if (!TextUtils.isEmpty(assetName)) {
            ad.performClick(assetName)
        }
        if (youtubeID.isNullOrBlank()) {
            return
        }
        val appIntent = Intent(Intent.ACTION_VIEW, Uri.parse("vnd.youtube:$youtubeID"))
        try {
            activity.startActivity(appIntent)
        } catch (e: ActivityNotFoundException) {
            Timber.d(e, "no YouTube app, opening the video in the browser")
            try {
                activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://www.youtube.com/watch?v=$youtubeID")))
            } catch (e2: ActivityNotFoundException) {
                Timber.e(e2)
            }
        }
    }
}
