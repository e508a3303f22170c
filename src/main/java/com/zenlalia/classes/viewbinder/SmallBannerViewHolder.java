/*
 * Row holder for RecyclerView banner items, looking up the FrameLayout vgContent once at
 * construction so binders can place banner content into it.
 */
package com.zenlalia.classes.viewbinder;

import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.zenlalia.R;

public class SmallBannerViewHolder extends RecyclerView.ViewHolder {

	public FrameLayout	vgContent;

	public SmallBannerViewHolder( View itemView ) {
		
		super( itemView );
		
		vgContent = (FrameLayout) itemView.findViewById( R.id.vgContent );
	}

}
