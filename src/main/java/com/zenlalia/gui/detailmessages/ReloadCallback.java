/*
 * Callback a message view can use to ask for the whole page to reload.
 */
package com.zenlalia.gui.detailmessages;

@FunctionalInterface
public interface ReloadCallback {
	void reloadPage();
}
