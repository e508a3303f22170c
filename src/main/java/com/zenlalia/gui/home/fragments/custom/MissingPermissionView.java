/*
 * A banner that tells the user a permission is missing. It offers a settings button that opens the
 * app's settings page and a close button that hides the banner. It starts hidden;
 * updatePermissionStatus decides its visibility and showCloseOption reveals the close button.
 */
package com.zenlalia.gui.home.fragments.custom;

import android.content.Context;
import android.text.Html;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.zenlalia.R;
import com.zenlalia.classes.utils.IntentUtils;
import com.zenlalia.gui.home.fragments.custom.vh.MissingPermissionViewViewHolder;

public class MissingPermissionView extends LinearLayout {
    private MissingPermissionViewViewHolder mViewHolder;

    /**
     * Closing only hides the banner; the next updatePermissionStatus(false) shows it again.
     */
    private OnClickListener mOnCloseClickListener = view -> setVisibility(GONE);
    private OnClickListener mOnSettingsClickListener = view -> IntentUtils.openAppSettingsIntent(getContext());

    public MissingPermissionView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        setVisibility(GONE);
        inflate(getContext(), R.layout.include_missing_permission_layout, this);
        mViewHolder = new MissingPermissionViewViewHolder(this);
        mViewHolder.btClosePermission.setOnClickListener(mOnCloseClickListener);
        mViewHolder.btOpenAppSettings.setOnClickListener(mOnSettingsClickListener);
    }

    /**
     * Takes a string resource ID and renders its text as HTML, so markup in the resource is shown
     * formatted.
     */
    public void setPermissionText(int text) {
        mViewHolder.tvPermissionText.setText(Html.fromHtml(getContext().getString(text)));
    }

    /**
     * true means the permission is granted, which hides the banner.
     */
    public void updatePermissionStatus(boolean status) {
        if (status) {
            setVisibility(GONE);
        } else {
            setVisibility(VISIBLE);
        }
    }

    public void showCloseOption() {
        mViewHolder.btClosePermission.setVisibility(VISIBLE);
    }
}
