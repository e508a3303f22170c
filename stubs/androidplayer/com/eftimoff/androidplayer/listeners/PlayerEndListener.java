// Stand-in for com.eftimoff.androidplayer.listeners.PlayerEndListener of AndroidPlayer (eftimoff),
// which no registry serves: called once the last step of a Player has finished.
package com.eftimoff.androidplayer.listeners;

public interface PlayerEndListener {
    void onAnimationEnd();
}
