/*
 * Shows one slot of an offer's media gallery, where videos come first and images follow in a
 * single combined index. The slot's position, both lists and a tracking referer travel in the
 * argument bundle that newInstance builds. onViewCreated reads them and loads either a video
 * thumbnail with a play icon or an image's big URL. On tap it records the referer as the current
 * Firebase Analytics screen, then opens PhotoActivity with both lists and the same position.
 */
package com.zenlalia.gui.gmm.activities

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment

import com.bumptech.glide.Glide
import com.google.firebase.analytics.FirebaseAnalytics
import com.zenlalia.databinding.FragmentGmmDetailImageBinding
import com.zenlalia.entities.Image
import com.zenlalia.entities.gmm.GmmVideo
import com.zenlalia.gui.photos.activities.PhotoActivity

class GmmDetailMediaFragment : Fragment() {
    private var _binding: FragmentGmmDetailImageBinding? = null
    /**
     * Throws if read outside the window between onCreateView and onDestroyView.
     */
    private val binding get() = _binding!!

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentGmmDetailImageBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val images = arguments?.getParcelableArrayList<Image>(ARG_IMAGE)
        val videos = arguments?.getParcelableArrayList<GmmVideo>(ARG_VIDEOS)
        val position = arguments?.getInt(ARG_POS) ?: 0

        // With 2 videos and 3 images, positions 0 and 1 show video thumbnails, and position 3
        // falls through to images[3 - 2], the second image.
        if (videos?.getOrNull(position) != null) {
            Glide.with(this).load(videos.getOrNull(position)?.thumbURL).into(binding.ivImage)
            binding.ivPlay.visibility = View.VISIBLE
        } else {
            // The position must stay below the video count plus the image count, or get throws.
            Glide.with(this).load(
                images?.get(position - (videos?.size ?: 0))?.bigUrl
            ).into(binding.ivImage)
        }

        binding.ivImage.setOnClickListener {
            activity?.let {
                FirebaseAnalytics.getInstance(it)
                    .setCurrentScreen(it, arguments?.getString(ARG_TRACKING_REFERER), null)
            }
            startActivity(
                PhotoActivity.newIntent(
                    requireContext(),
                    videos,
                    images,
                    position
                )
            )
        }
    }

    companion object {
        private const val ARG_IMAGE = "arg_images"
        private const val ARG_VIDEOS = "arg_videos"
        private const val ARG_POS = "arg_pos"
        private const val ARG_TRACKING_REFERER = "arg_tracking_referer"

        @JvmStatic
        fun newInstance(
            images: List<Image>,
            videos: List<GmmVideo>,
            pos: Int,
            referer: String
        ): GmmDetailMediaFragment {
            return GmmDetailMediaFragment().apply {
                arguments = Bundle().apply {
                    // The casts require the caller to pass ArrayList instances, and any other List
                    // implementation throws ClassCastException here.
                    putParcelableArrayList(ARG_IMAGE, images as ArrayList<Image>)
                    putParcelableArrayList(ARG_VIDEOS, videos as ArrayList<GmmVideo>)
                    putInt(ARG_POS, pos)
                    putString(ARG_TRACKING_REFERER, referer)
                }
            }
        }
    }
}
