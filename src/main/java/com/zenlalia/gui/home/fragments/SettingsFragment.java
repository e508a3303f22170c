/*
 * Builds the settings screen inside onCreateView from the app_settings XML, then adjusts entries
 * by key before the base class creates the view. The version entry gets a formatted title that a
 * click echoes as a toast. The privacy entry is shown only when the injected consent manager
 * reports that consent is needed, and a click restarts consent. The developer category loses one
 * entry and is hidden. Clicks on the licenses entry are caught in onPreferenceTreeClick and open a
 * license screen.
 */
package com.zenlalia.gui.home.fragments;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.preference.Preference;
import androidx.preference.PreferenceCategory;
import androidx.preference.PreferenceFragmentCompat;

import at.norvatix.oss_licenses.LicenseScreenSettings;
import at.norvatix.oss_licenses.OssLicenseActivity;

import com.zenlalia.R;
import com.zenlalia.classes.consent.ConsentManager;
import com.zenlalia.database.SearchResultDbAccess;
import com.zenlalia.di.Injectable;
import com.zenlalia.gui.start.activities.SplashActivity;

import java.util.Locale;

import javax.inject.Inject;

/**
 * Fragment to show settings to the user. Attaches different click listeners and
 * hides the developer options.
 */
public class SettingsFragment extends PreferenceFragmentCompat implements Injectable {
    public static final int TRIGGER_MILLIS_ADD = 200;
    public static final int RANDOM_PENDING_ID = 123456;

    /**
     * Read in onCreateView, so injection must happen before the view is created.
     */
    @Inject
    ConsentManager mConsentManager;

    private Preference.OnPreferenceClickListener mOnClearDataClickListener = preference -> {
        handleClearDataClicked();
        return true;
    };

    public static SettingsFragment newInstance() {
        return new SettingsFragment();
    }

    @Override
    public void onCreatePreferences(Bundle savedInstanceState, String rootKey) {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Loads the preference XML first; every findPreference below would return null before
        // this.
        addPreferencesFromResource(R.xml.app_settings);

        // The title is the version resource string formatted with two fixed arguments in the
        // default locale.
        findPreference("version_info").setTitle(
                String.format(Locale.getDefault(),
                        getString(R.string.info_version_number),
                        "V4.5.38",
                        Integer.toString(2142)));

        // Returning false leaves the click unconsumed, so the fragment's onPreferenceTreeClick
        // still sees it and passes it on to the default handling.
        findPreference("version_info").setOnPreferenceClickListener(preference -> {
            Toast.makeText(getContext(), preference.getTitle(), Toast.LENGTH_SHORT).show();
            return false;
        });

        // Visibility is decided once per view creation; a later change in the consent answer shows
        // only when the view is rebuilt.
        findPreference("privacy").setVisible(mConsentManager.isConsentNecessary(requireContext()));
        findPreference("privacy").setOnPreferenceClickListener(preference -> {
            mConsentManager.restartConsent(requireActivity());
            return true;
        });

        // The clear-data entry is taken out of the developer category and the category is hidden,
        // so neither can be reached from the screen.
        Preference p = findPreference("clearData");
        PreferenceCategory pc = (PreferenceCategory) findPreference("developerOptions");
        pc.removePreference(p);
        pc.setVisible(false);


        return super.onCreateView(inflater, container, savedInstanceState);
    }

    private void handleClearDataClicked() {
        PreferenceManager.getDefaultSharedPreferences(getContext())
                .edit()
                .clear()
                .apply();
        SearchResultDbAccess.clearRecentSearches();

        Intent mStartActivity = new Intent(getContext(), SplashActivity.class);
        mStartActivity.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
        PendingIntent mPendingIntent = PendingIntent.getActivity(getContext(), RANDOM_PENDING_ID,
                mStartActivity, PendingIntent.FLAG_CANCEL_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        AlarmManager mgr = (AlarmManager) getContext().getSystemService(Context.ALARM_SERVICE);
        mgr.set(AlarmManager.RTC, System.currentTimeMillis() + TRIGGER_MILLIS_ADD, mPendingIntent);

        // Close the app
        getActivity().finish();
    }

    @Override
    public boolean onPreferenceTreeClick(Preference preference) {
        // The null check guards the key lookup; a matching click is consumed here and never
        // reaches the default handling.
        if (preference != null && "open_source_licenses".equals(preference.getKey())) {
            showOpenSourceInfos();
            return true;
        }
        return super.onPreferenceTreeClick(preference);
    }

    private void showOpenSourceInfos() {
        OssLicenseActivity.Companion.showLicenses(getContext(),
                new LicenseScreenSettings(getString(R.string.info_open_source), true));
    }
}
