/*
 * Bound Android service that gives callers a best-effort last known location. onCreate caches the
 * LocationManager and its provider list, and creates the listener only when providers exist.
 * getLocation registers that listener and reads cached fixes, and stopLocationUpdates, which
 * onDestroy also calls, unregisters it. Clients reach the instance through the binder returned by
 * onBind.
 */
package com.zenrelia.common;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.util.Log;

import java.util.List;

public class GPSMonitoringService extends Service {


    LocationManager locationManager = null;
    private static final String TAG = "LocationService";
    MyListener listener = null;
    List<String> providerList;

    @Override
    public void onCreate() {
        super.onCreate();
        locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        providerList = locationManager.getAllProviders();
        if (providerList == null || providerList.size() == 0) {
            Log.d(TAG, "provider equals null");
            return;
        }
        listener = new MyListener();
        Log.d(TAG, "locationService");
    }

    /**
     * Tries the gps provider first, then each provider in list order. For each one it registers
     * the listener with no minimum time and a 5 m minimum distance, and it stops at the first
     * non-null last known fix. This overload delivers updates on the calling thread's Looper, so
     * the caller needs one. Returns null when no fix is cached or a SecurityException is caught.
     * Registrations stay active until stopLocationUpdates.
     */
    public Location getLocation(){
        Location location = null;
        try{
            if(providerList == null || providerList.size() == 0) return null;
            if (providerList.contains("gps")) {
                locationManager.requestLocationUpdates("gps", 0, 5, listener);

                location = locationManager.getLastKnownLocation("gps");
            }

            if (location != null) {
                return location;
            }

            for (String provider : providerList) {
                locationManager.requestLocationUpdates(provider, 0, 5, listener);
                location = locationManager.getLastKnownLocation(provider);

                if (location != null) {
                    break;
                }
            }
        }catch (SecurityException ex){
            ex.printStackTrace();
        }
        return location;
    }

    public void stopLocationUpdates() {
        if (locationManager != null && listener != null) {
            try {
                locationManager.removeUpdates(listener);
            } catch (SecurityException ex) {
                ex.printStackTrace();
            }
        }
    }

    /**
     * Only logs location changes; fixes are read through getLastKnownLocation instead.
     */
    public class MyListener implements LocationListener {

        private static final String TAG = "LocationService";

        @Override
        public void onLocationChanged(Location location) {
            //当地理位置发生改变时
            Log.d(TAG, "onLocationChanged");
        }

        @Override
        public void onStatusChanged(String provider, int status, Bundle extras) {
            //当GPS状态发生改变时

        }

        @Override
        public void onProviderEnabled(String provider) {
            //当provider可用时

        }

        @Override
        public void onProviderDisabled(String provider) {
            //当provider不可用时

        }
    }


    @Override
    public IBinder onBind(Intent intent) {
        return new MyGPSBinder();
    }

    /**
     * Lets a client in the same process get the service instance directly after binding.
     */
    public class  MyGPSBinder extends Binder {
        public GPSMonitoringService getGPSServiceHandler() {
            return GPSMonitoringService.this;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.stopLocationUpdates();
    }
}
