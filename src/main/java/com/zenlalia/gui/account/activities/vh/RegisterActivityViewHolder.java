/*
 * Looks up the registration screen's views once and keeps them in final public fields. These cover
 * the toolbar, scrolling root, personal and address inputs, country and region selectors with
 * their loading wheels, subscription and newsletter check boxes, the terms text and two buttons.
 */
package com.zenlalia.gui.account.activities.vh;

import android.app.Activity;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.zenlalia.R;
import com.pnikosis.materialishprogress.ProgressWheel;

public class RegisterActivityViewHolder {
    public final Toolbar toolbar;
    public final ScrollView svRoot;
    /**
     * btSave and btNext are two distinct buttons with their own ids; both are looked up, and the
     * caller decides which one it wires.
     */
    public final Button btSave;
    public final LinearLayout vgRoot, vgRegion;
    public final EditText etEmail, etFirstname, etLastname, etPhone, etStreet, etZip, etCity;
    public final ProgressWheel progressCountries, progressRegion;
    public final TextView tvSelectedCountry, tvSelectedRegion;
    public final CheckBox cbSubscription, cbNewsletter;
    public final Button btNext;
    public final TextView tvAgbs;

    /**
     * Construct only after the activity's layout is set, because findViewById returns null for any
     * id not yet in the hierarchy, and these final fields cannot be filled later.
     */
    public RegisterActivityViewHolder(Activity activity) {
        toolbar = activity.findViewById(R.id.toolbar);
        svRoot = activity.findViewById(R.id.svRoot);
        btSave = activity.findViewById(R.id.btSave);
        vgRoot = activity.findViewById(R.id.vgRoot);
        etEmail = activity.findViewById(R.id.etEmail);
        etFirstname = activity.findViewById(R.id.etFirstname);
        etLastname = activity.findViewById(R.id.etLastname);
        etPhone = activity.findViewById(R.id.etPhone);
        etStreet = activity.findViewById(R.id.etStreet);
        etZip = activity.findViewById(R.id.etZip);
        etCity = activity.findViewById(R.id.etCity);
        tvSelectedCountry = activity.findViewById(R.id.tvSelectedCountry);
        progressCountries = activity.findViewById(R.id.progressCountries);
        vgRegion = activity.findViewById(R.id.vgRegion);
        tvSelectedRegion = activity.findViewById(R.id.tvSelectedRegion);
        progressRegion = activity.findViewById(R.id.progressRegion);
        cbSubscription = activity.findViewById(R.id.cbSubscription);
        cbNewsletter = activity.findViewById(R.id.cbNewsletter);
        btNext = activity.findViewById(R.id.btNext);
        tvAgbs = activity.findViewById(R.id.tvAgbs);
    }
}
