// Stand-in for com.google.android.youtube.player.YouTubePlayerSupportFragment of the YouTube Android
// Player API, which no registry serves. The app only declares a field of this type: an empty
// androidx Fragment.
package com.google.android.youtube.player;

import androidx.fragment.app.Fragment;

public class YouTubePlayerSupportFragment extends Fragment {

    public YouTubePlayerSupportFragment() {
    }
}
