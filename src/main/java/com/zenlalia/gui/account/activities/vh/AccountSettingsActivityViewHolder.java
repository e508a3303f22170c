/*
 * Looks up the account settings screen's views once and keeps them in final public fields. The
 * activity can then reach the toolbar, profile texts, newsletter and business switches, address
 * inputs, country and region selectors and save button without repeated lookups.
 */
package com.zenlalia.gui.account.activities.vh;

import android.app.Activity;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;

import com.zenlalia.R;
import com.zenlalia.gui.all.custom.BezelImageView;
import com.pnikosis.materialishprogress.ProgressWheel;

public class AccountSettingsActivityViewHolder {
    public final Toolbar toolbar;
    public final ProgressBar progress;
    public final LinearLayout vgRoot, vgRegion, marketingAboLayout;
    public final BezelImageView profileIcon;
    public final TextView tvName, tvPhone, tvEmail, tvGender, tvSelectedCountry, tvSelectedRegion;
    public final SwitchCompat switchGender, switchNewsletter, switchClassifiedsNewsletter,
        switchBusinessUser, switchMarketingAbo;
    public final EditText etStreet, etZip, etCity, etAboNumber;
    public final Button btSave;
    public final ProgressWheel progressCountries, progressRegion;

    /**
     * Must be constructed after the activity has set its content view, because each findViewById
     * searches the current view hierarchy. An id that is missing from the layout leaves its field
     * null, and since the fields are final they cannot be looked up again later.
     */
    public AccountSettingsActivityViewHolder(Activity activity) {
        toolbar = activity.findViewById(R.id.toolbar);
        vgRoot = activity.findViewById(R.id.vgRoot);
        marketingAboLayout = activity.findViewById(R.id.marketingAboLayout);
        profileIcon = activity.findViewById(R.id.profileIcon);
        tvName = activity.findViewById(R.id.tvName);
        tvPhone = activity.findViewById(R.id.tvPhone);
        tvEmail = activity.findViewById(R.id.tvEmail);
        tvGender = activity.findViewById(R.id.tvGender);
        switchGender = activity.findViewById(R.id.switchGender);
        switchNewsletter = activity.findViewById(R.id.switchNewsletter);
        switchClassifiedsNewsletter = activity.findViewById(R.id.switchClassifiedsNewsletter);
        switchBusinessUser = activity.findViewById(R.id.switchBusinessUser);
        switchMarketingAbo = activity.findViewById(R.id.switchMarketingAbo);
        etStreet = activity.findViewById(R.id.etStreet);
        etZip = activity.findViewById(R.id.etZip);
        etCity = activity.findViewById(R.id.etCity);
        etAboNumber = activity.findViewById(R.id.etAboNumber);
        btSave = activity.findViewById(R.id.btSave);
        // progress is a plain ProgressBar, separate from the two ProgressWheel spinners looked up
        // below.
        progress = activity.findViewById(R.id.progress);
        tvSelectedCountry = activity.findViewById(R.id.tvSelectedCountry);
        progressCountries = activity.findViewById(R.id.progressCountries);
        vgRegion = activity.findViewById(R.id.vgRegion);
        tvSelectedRegion = activity.findViewById(R.id.tvSelectedRegion);
        progressRegion = activity.findViewById(R.id.progressRegion);
    }
}
