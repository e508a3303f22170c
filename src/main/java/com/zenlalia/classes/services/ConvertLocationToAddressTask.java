/*
 * Turns a single Location into addresses off the main thread using Android's Geocoder, then
 * reports the outcome on the main thread to an optional listener. The listener is set through
 * setGeoLocationListener before execute(), and any result without addresses, including failures,
 * goes to onLoadingError.
 */
package com.zenlalia.classes.services;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.os.AsyncTask;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import timber.log.Timber;

public class ConvertLocationToAddressTask extends AsyncTask<Location, Void, List<Address>> {

    private static final String TAG = "ConvertLocationToAddressTask";
    private GeoLocationListener mGeoLocationListener;
    private Context mContext;

    public interface GeoLocationListener{
        void onAddressLoaded(List<Address> addressList);
        void onLoadingError();
    }

    public ConvertLocationToAddressTask(Context context) {
        mContext = context;
    }

    @Override
    protected List<Address> doInBackground(Location... locations) {
        // Any count other than exactly one location skips the lookup and yields an empty list,
        // which onPostExecute reports as an error.
        if (locations.length == 1){
            Location location = locations[0];
            try {
                // At most one address is requested for these coordinates.
                return new Geocoder(mContext,
                        Locale.getDefault()).getFromLocation(location.getLatitude(), location.getLongitude(),
                        1);
            } catch (IOException | RuntimeException e) {
                // I/O and runtime failures are logged and fall through to the empty list below.
                Timber.e(e);
            }
        }

        return new ArrayList<>();
    }

    @Override
    protected void onPostExecute(List<Address> addressList) {
        super.onPostExecute(addressList);
        // Without a listener the result is simply dropped.
        if (mGeoLocationListener != null){
            // the Geocoder may return null when no address was found
            if (addressList == null || addressList.isEmpty()){
                mGeoLocationListener.onLoadingError();
            }else {
                mGeoLocationListener.onAddressLoaded(addressList);
            }
        }
    }

    public void setGeoLocationListener(GeoLocationListener geoLocationListener){
        this.mGeoLocationListener = geoLocationListener;
    }

}
