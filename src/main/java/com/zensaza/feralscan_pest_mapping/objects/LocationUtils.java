/*
 * Fills a pair of latitude and longitude text fields from the GPS provider. getCurrentLocation
 * reuses the held fix if it is at most AGE_LIMIT old with a non-zero accuracy within MAX_ACCURACY.
 * Otherwise it stores the fields and calls getNewLocation and startGPS, which read the last known
 * fix, register a listener for continuous updates, and show a progress dialog or a GPS-disabled
 * alert. Each update that passes the same test writes the fields and calls dismissProcessing. That
 * method, reached by success, Cancel or the MAX_WAIT_TIME timeout, writes the best fix it holds or
 * shows an error, then stops updates.
 */
package com.zensaza.feralscan_pest_mapping.objects;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.location.GpsStatus;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.text.format.DateUtils;
import android.util.Log;
import android.widget.EditText;

import java.util.Calendar;

public class LocationUtils {
    /**
     * This is the best fix seen so far. Every start replaces it with the last known location, and
     * every update replaces it with whichever fix wins isBetterLocation.
     */
    protected Location currentLocation;
    /**
     * Any fix older than this is treated as stale wherever a fix is judged.
     */
    private static final long AGE_LIMIT = 10 * DateUtils.SECOND_IN_MILLIS; //10 seconds
    private static final long MAX_WAIT_TIME = 30 * DateUtils.SECOND_IN_MILLIS; //30 seconds
    private static final long UPDATE_RATE_TIME = 0; //as often as possible
    private static final long UPDATE_RATE_DISTANCE = 0; //as often as possible
    /**
     * Log.ASSERT is the highest priority, so these GPS messages print at the top log level.
     */
    private static final int LOG_TYPE = Log.ASSERT;
    /**
     * This is the limit on the reported accuracy radius. A reported accuracy of exactly 0 is
     * rejected as well, wherever this limit is checked.
     */
    private static final long MAX_ACCURACY = 20; //20 meters

    protected String provider;

    protected LocationManager locationManager;
    protected LocationListener gpsLocationListener;
    protected GpsStatus.Listener statusListener;

    protected ProgressDialog acquiringGPSDialog;
    protected AlertDialog noGPSDialog;
    protected AlertDialog errorDialog;
    /**
     * These fields are set when a new fix is requested and cleared once written, so non-null means
     * a result is still owed.
     */
    protected EditText latitude = null;
    protected EditText longitude = null;

    protected Context context;

    public LocationUtils(Context context) {
        this.context = context;
    }

    public void getCurrentLocation(final EditText latitude, final EditText longitude) {
        // For example, a fix 4 s old with accuracy 12 m is written straight away. A fix 15 s old,
        // or one with accuracy 25 m or 0, starts a new request instead.
        if (this.currentLocation != null) {
            //check age of current location
            if ((System.currentTimeMillis() - this.currentLocation.getTime()) > AGE_LIMIT ||
                    this.currentLocation.getAccuracy() > MAX_ACCURACY || this.currentLocation.getAccuracy() == 0.0f) {
                //current location is too old or inaccurate, so get a new one
                this.latitude = latitude;
                this.longitude = longitude;
                getNewLocation();
            } else {
                //Current location is valid
                latitude.setText(String.valueOf(this.currentLocation.getLatitude()));
                longitude.setText(String.valueOf(this.currentLocation.getLongitude()));
            }
        } else {
            //Get position for first time
            this.latitude = latitude;
            this.longitude = longitude;
            getNewLocation();
        }
    }

    public void getNewLocation() {
        // Get the location manager and location provider
        locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        // Only the GPS provider is used; the network provider is never selected.
        provider = LocationManager.GPS_PROVIDER;

        Log.println(LOG_TYPE, "GPS", "Selected Provider: " + this.provider);
        startGPS();
    }

    public void startGPS() {
        // When GPS is off and no alert exists, the alert is shown instead of progress, but the
        // listener is still registered, so switching GPS on later reaches onProviderEnabled. When
        // GPS is off but an alert reference already exists, the else branch runs and shows
        // progress.
        if (this.isGPSEnabled() == false && noGPSDialog == null) {
            getCachedGPS();
            setListeners();
            createAlert();
        } else {
            createProcessing();
            getCachedGPS();
            setListeners();
        }
    }

    public boolean isGPSEnabled() {
        return this.locationManager.isProviderEnabled(this.provider);
    }

    private void getCachedGPS() {
        // This may be null if the provider has no previous fix, and later code checks for that.
        currentLocation = locationManager.getLastKnownLocation(provider);
    }

    private void setListeners() {
        // Removing the earlier listener first keeps a single registration, so repeated requests do
        // not stack listeners.
        stopGPS();
        // Define a listener that responds to location updates
        gpsLocationListener = new LocationListener() {
            public void onLocationChanged(Location location) {
                // An update means GPS is working, so the alert reference is cleared; a later loss
                // of the provider can then raise a new alert.
                noGPSDialog = null;
                Log.println(LOG_TYPE, "GPS", "Update received.");
                // Whichever of the held fix and the new one is better is passed on. If it still
                // fails the age or accuracy test, callUpdate writes nothing and waiting goes on.
                if (isBetterLocation(currentLocation, location)) {
                    callUpdate(location);
                } else {
                    callUpdate(currentLocation);
                }
            }

            public void onStatusChanged(String provider, int status, Bundle extras) {
                String statusString = String.valueOf(status);
            }

            public void onProviderEnabled(String provider) {
                // A fresh progress dialog with its own timeout is created each time GPS is
                // switched on.
                createProcessing();
            }

            public void onProviderDisabled(String provider) {
                if (noGPSDialog == null) {
                    createAlert();
                }
            }

            private void callUpdate(Location location) {
                currentLocation = location;

                // This is the same acceptance test as getCurrentLocation: the fix is at most
                // AGE_LIMIT old and its accuracy lies in (0, MAX_ACCURACY].
                if (currentLocation != null && (System.currentTimeMillis() - currentLocation.getTime()) <= AGE_LIMIT &&
                        currentLocation.getAccuracy() <= MAX_ACCURACY && currentLocation.getAccuracy() != 0.0f) {
                    if (latitude != null && longitude != null) {
                        //If meets our needs then set position and dismiss dialog
                        Log.println(LOG_TYPE, "GPS", "Succeeded to get accurate location.");
                        latitude.setText(String.valueOf(currentLocation.getLatitude()));
                        longitude.setText(String.valueOf(currentLocation.getLongitude()));
                        Log.println(LOG_TYPE, "GPS", "GPS Accuracy: " + String.valueOf(currentLocation.getAccuracy()));
                        Log.println(LOG_TYPE, "GPS", "GPS Age: " + String.valueOf((System.currentTimeMillis() - currentLocation.getTime()) / 1000.0));
                        // Clearing the fields before dismissProcessing makes it skip its fallback
                        // write and its error dialog.
                        latitude = null;
                        longitude = null;
                    }
                    // This also runs when no request is pending, so any accepted fix closes the
                    // progress dialog and stops updates.
                    dismissProcessing();
                }
            }
        };

        // Zero minimum time and zero minimum distance ask for every update the provider produces.
        locationManager.requestLocationUpdates(provider, UPDATE_RATE_TIME, UPDATE_RATE_DISTANCE, gpsLocationListener);
    }

    public void createProcessing() {
        acquiringGPSDialog = new ProgressDialog(context);
        // The dialog is not cancelable by back or an outside touch, so it closes only through
        // Cancel, an accepted fix or the timeout.
        acquiringGPSDialog.setCancelable(false);
        acquiringGPSDialog.setMessage("Getting location...");
        acquiringGPSDialog.setButton(ProgressDialog.BUTTON_NEGATIVE, "Cancel",
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dismissProcessing();
                    }
                });

        final Runnable r = new Runnable() {
            public void run() {
                dismissProcessing();
            }
        };

        final android.os.Handler handler = new android.os.Handler();
        // Removing the timeout on dismiss stops a dialog that closed early from triggering a
        // second dismissProcessing after MAX_WAIT_TIME.
        acquiringGPSDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            public void onDismiss(DialogInterface arg0) {
                handler.removeCallbacks(r);
            }
        });
        // If no fix has been accepted after MAX_WAIT_TIME, the runnable calls dismissProcessing,
        // which takes its fallback path.
        handler.postDelayed(r, MAX_WAIT_TIME);

        acquiringGPSDialog.show();
    }

    public void dismissProcessing() {
        // The fallback runs only while a progress dialog exists; without one, the method only
        // stops updates.
        if (acquiringGPSDialog != null) {
            acquiringGPSDialog.hide();
            acquiringGPSDialog.dismiss();
            acquiringGPSDialog = null;
            //Put in last location fix if desired accuracy can not be obtained
            if (latitude != null && longitude != null) {
                // After a timeout or Cancel, a held fix is written even though it failed the age
                // or accuracy test; with no fix at all, the error dialog is shown instead.
                if (currentLocation != null) {
                    Log.println(LOG_TYPE, "GPS", "Failed to get accurate location.");
                    latitude.setText(String.valueOf(currentLocation.getLatitude()));
                    longitude.setText(String.valueOf(currentLocation.getLongitude()));
                    Calendar currentDate = Calendar.getInstance();
                    currentDate.setTimeInMillis(System.currentTimeMillis());
                    Calendar gpsDate = Calendar.getInstance();
                    gpsDate.setTimeInMillis(currentLocation.getTime());
                    Log.println(LOG_TYPE, "GPS", "GPS Accuracy: " + String.valueOf(currentLocation.getAccuracy()));
                    Log.println(LOG_TYPE, "GPS", "GPS Age: " + String.valueOf((System.currentTimeMillis() - currentLocation.getTime()) / 1000.0));
                    Log.println(LOG_TYPE, "GPS", "Current Time: " + DataUtils.getStoreDateString(currentDate.getTime()));
                    Log.println(LOG_TYPE, "GPS", "GPS Time: " + DataUtils.getStoreDateString(gpsDate.getTime()));
                } else {
                    Log.println(LOG_TYPE, "GPS", "Failed to get location.");
                    createError();  //only create error if current position could not be found.
                }
                latitude = null;
                longitude = null;
            }
        }
        // This runs in every case, so the listener is removed whether or not a dialog was showing.
        stopGPS();
    }

    private void createAlert() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this.context);
        builder.setTitle("GPS Disabled");
        builder.setMessage("Latitude and longitude can not be automatically populated.");
        builder.setPositiveButton("Settings", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                // The alert is hidden rather than cleared and the listener stays registered, so
                // turning GPS on in settings resumes the request through onProviderEnabled.
                noGPSDialog.hide();
                Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                context.startActivity(intent);
            }
        });
        builder.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                dialog.cancel();
                // Cancel stops updates but leaves the pending text-field references set.
                stopGPS();
            }
        });
        noGPSDialog = builder.create();
        noGPSDialog.show();
    }

    private void createError() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this.context);
        builder.setTitle("GPS Error");
        builder.setMessage("Current location could not be retrieved.");
        builder.setPositiveButton("ok", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                errorDialog.hide();
            }
        });
        errorDialog = builder.create();
        errorDialog.show();
    }

    public void stopGPS() {
        if (gpsLocationListener != null) {
            locationManager.removeUpdates(gpsLocationListener);
        }
        // Nulling the listener makes a repeated stopGPS call do nothing.
        gpsLocationListener = null;
    }

    /**
     * Decides whether the new fix should replace the held one, with AGE_LIMIT at 10 s. A held fix
     * 15 s old loses to a new one 2 s old. A held fix 3 s old with accuracy 8 m beats a new one 2
     * s old at 12 m, but loses if the new one reports 5 m or the held one reports 0.
     */
    private boolean isBetterLocation(Location currentLocation, Location location) {
        // A new location is always better than no location
        if (currentLocation == null) {
            return true;
        }

        //Check age - if old location is older than the age limit use new location if it is newer than the old one
        if ((System.currentTimeMillis() - currentLocation.getTime()) > AGE_LIMIT) {
            if (location != null && (System.currentTimeMillis() - location.getTime()) <= AGE_LIMIT) {
                return true;
            }
            // This is reached when both fixes are stale. The new fix wins if its accuracy is equal
            // or better, or if the held fix reports 0.
            if (currentLocation.getAccuracy() == 0.0f || currentLocation.getAccuracy() >= location.getAccuracy()) {
                return true;
            }
        } else {
            //Check age of old
            if (location != null && (System.currentTimeMillis() - location.getTime()) <= AGE_LIMIT) {
                if (currentLocation.getAccuracy() == 0.0f || currentLocation.getAccuracy() >= location.getAccuracy()) {
                    return true;
                }
            }
        }
        return false;
    }
}
