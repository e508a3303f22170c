/*
 * Callback that receives the clicked view and its adapter position.
 */
package com.zenlalia.gui.all.listener;

import android.view.View;

@FunctionalInterface
public interface OnItemClickListener {
  void onItemClick(View view, int position);
}
