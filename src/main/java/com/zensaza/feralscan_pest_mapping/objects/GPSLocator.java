/*
 * Gets the device position from GPS and network location updates and writes it into a pair of
 * latitude and longitude text fields for a mapping screen, with dialogs for progress, disabled GPS
 * and failure. startGPS registers a listener that keeps running; getCurrentLocation only arms a
 * request by storing the target fields and callback fragment and showing a progress dialog, so
 * updates reach a request only after startGPS has run. Each update keeps the newest fix. A request
 * ends on a fix with accuracy of 30 metres or better, after more than five updates, on Cancel, or
 * after 30 seconds, and dismissProcessing then fills the fields and calls the fragment back. One
 * shared instance holds all this state, and getState separately turns coordinates into an
 * Australian state abbreviation.
 */
package com.zensaza.feralscan_pest_mapping.objects;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.location.Address;
import android.location.Geocoder;
import android.location.GpsSatellite;
import android.location.GpsStatus;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.widget.EditText;

import com.zensaza.feralscan_pest_mapping.activity.MainActivity;
import com.zensaza.feralscan_pest_mapping.fragment.species.MappingFragment;

import java.io.IOException;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

public class GPSLocator {
    private static final long AGE_LIMIT = 10000;
    private static final long AGE_LIMIT_CUTOFF = 60000;
    /**
     * Largest accepted accuracy radius in metres, as reported by Location.getAccuracy; a fix must
     * be at or under it to end a request early.
     */
    private static final long MAX_ACCURACY = 30;
    /**
     * A request gives up once more than this many updates arrive without an accurate fix, that is,
     * on the sixth update.
     */
    private static final long MAX_UPDATES = 5;
    /**
     * Milliseconds the progress dialog may stay open before the request is ended.
     */
    private static final long MAX_WAIT_TIME = 30000;
    private static final int LOG_TYPE = Log.VERBOSE;
    /**
     * Zero distance and zero time ask the providers for updates as often as they produce them.
     */
    private static final long UPDATE_RATE_DISTANCE = 0;
    private static final long UPDATE_RATE_TIME = 0;
    private static GPSLocator instance = null;
    protected Context context;
    protected ProgressDialog acquiringGPSDialog;
    protected EditText latitude;
    protected EditText longitude;
    protected LocationManager locationManager;
    protected String provider;
    protected LocationListener gpsLocationListener;
    protected GpsStatus.Listener statusListener;
    protected AlertDialog noGPSDialog;
    protected Location currentLocation;
    protected MappingFragment fragmentToCallback;
    protected AlertDialog errorDialog;
    /**
     * Counts updates since the last getCurrentLocation, which resets it, so the give-up limit
     * applies to each request separately.
     */
    protected int numOfUpdates;
    /**
     * True from getCurrentLocation until dismissProcessing; lets onProviderEnabled reopen the
     * progress dialog for a pending request.
     */
    protected boolean requestingGPSLocation;

    /**
     * This context only lasts until getCurrentLocation replaces it; the dialog methods cast it to
     * an Activity.
     */
    private GPSLocator(Context context) {
        this.context = context;
        this.locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        this.provider = LocationManager.GPS_PROVIDER;
        Log.println(LOG_TYPE, "GPS", "Selected Provider: " + this.provider);
        createStatusListener(context);
    }

    private void createStatusListener(final Context context) {
        this.statusListener = new GpsStatus.Listener() {
            private GpsStatus mStatus;

            @Override
            public void onGpsStatusChanged(int event) {

                // Passing the previous status object lets the manager refill it instead of
                // allocating a new one on each event.
                this.mStatus = locationManager.getGpsStatus(this.mStatus);

                switch (event) {
                    case GpsStatus.GPS_EVENT_FIRST_FIX:
                        Log.println(LOG_TYPE, "GPS", "GPS first fix.");

                        break;
                    case GpsStatus.GPS_EVENT_SATELLITE_STATUS:
                        Iterable<GpsSatellite> satellites = this.mStatus.getSatellites();
                        for (GpsSatellite satellite : satellites) {
                            satellite.usedInFix();
                        }

                        break;
                    case GpsStatus.GPS_EVENT_STARTED:
                        Log.println(LOG_TYPE, "GPS", "GPS started.");

                        break;
                    case GpsStatus.GPS_EVENT_STOPPED:
                        Log.println(LOG_TYPE, "GPS", "GPS stopped.");

                        break;
                }

            }
        };
        // The status listener is registered only if permission is granted, when the instance is
        // built and again when the location listeners are set. From API 31 the platform refuses
        // GpsStatus listeners (UnsupportedOperationException), so there the status is not logged.
        if (PermissionUtils.areLocationPermissionsGranted(context) && Build.VERSION.SDK_INT <= Build.VERSION_CODES.R) {
            this.locationManager.addGpsStatusListener(this.statusListener);
        }
    }

    /**
     * Arms a location request for the given fields and fragment. currentLocation is cleared so a
     * fix from an earlier request is not reused. When GPS is off, only the error dialog appears,
     * and neither the fields nor the callback are stored.
     */
    public void getCurrentLocation(final Context context, EditText passedFirstEditText, EditText passedSecondEditText, MappingFragment fragToCallback) {
        this.context = context;
        if (isGPSEnabled()) {
            this.currentLocation = null;
            this.latitude = passedFirstEditText;
            this.longitude = passedSecondEditText;
            this.fragmentToCallback = fragToCallback;
            this.requestingGPSLocation = true;
            createProcessing();
            this.numOfUpdates = 0;
            return;
        }
        createError();
    }

    public void startGPS() {
        // Both branches register listeners. The disabled-GPS alert is added only when no alert has
        // been created since the last location update, so repeated calls do not stack alerts.
        if (!isGPSEnabled() && this.noGPSDialog == null) {
            setListeners();
            createAlert();
            return;
        }
        setListeners();
    }

    public boolean isGPSEnabled() {
        return this.locationManager.isProviderEnabled(this.provider);
    }

    /**
     * Takes the provider's last known fix, or null when location permission is missing, so the
     * permission-guarded call is never made without permission.
     */
    private void getCachedGPS() {
        if (PermissionUtils.areLocationPermissionsGranted(context)) {
            this.currentLocation = this.locationManager.getLastKnownLocation(this.provider);
        } else {
            this.currentLocation = null;
        }
    }

    private void setListeners() {
        // Removing the old listener first keeps a repeated call from leaving two listeners that
        // would both count updates.
        stopGPS();
        this.gpsLocationListener = new LocationListener() {
            @Override
            public void onLocationChanged(Location location) {
                numOfUpdates++;
                // Clearing the alert reference lets a later loss of the provider show the alert
                // again.
                noGPSDialog = null;

                Calendar systemCal = Calendar.getInstance();
                systemCal.setTimeInMillis(System.currentTimeMillis());

                Calendar calendar = Calendar.getInstance();
                calendar.setTimeInMillis(location.getTime());
                Log.println(LOG_TYPE, "GPS", "Update received. Accuracy: " +
                        location.getAccuracy() + ", Time: " +
                        DataUtils.getStoreDateString(calendar.getTime()) +
                        ", System Time: " +
                        DataUtils.getStoreDateString(systemCal.getTime()));
                // Keeps the newest fix by time, even when it is less accurate than the one it
                // replaces.
                if (currentLocation == null || isBetterLocation(currentLocation, location)) {
                    currentLocation = location;
                }
                // An accuracy of 0 means the fix has no accuracy estimate, so it cannot end the
                // request. Example: updates at 45 m, 38 m and then 22 m end the request on the
                // third, with values rounded to 8 decimal places.
                if (currentLocation != null && currentLocation.getAccuracy() <= MAX_ACCURACY && currentLocation.getAccuracy() != 0) {
                    if (latitude != null && longitude != null) {
                        Log.println(LOG_TYPE, "GPS", "Succeeded to get accurate location.");
                        latitude.setText(String.valueOf(DataUtils.round(currentLocation.getLatitude(), 8)));
                        longitude.setText(String.valueOf(DataUtils.round(currentLocation.getLongitude(), 8)));
                        Log.println(LOG_TYPE, "GPS", "GPS Accuracy: " + String.valueOf(currentLocation.getAccuracy()));
                        Log.println(LOG_TYPE, "GPS", "GPS Age: " + String.valueOf((System.currentTimeMillis() - currentLocation.getTime()) / 1000.0));
                        // Clearing the fields tells dismissProcessing that the request is already
                        // filled, so it does not overwrite them with the unrounded fallback.
                        latitude = null;
                        longitude = null;
                    }
                    // This also runs on updates after a request has ended; by then the dialog and
                    // callback are null, so it only resets the flags.
                    dismissProcessing();
                } else if (numOfUpdates > MAX_UPDATES) {
                    // On the sixth update without an accurate fix, dismissProcessing writes the
                    // best fix so far.
                    dismissProcessing();
                }
            }

            public void onStatusChanged(String provider, int status, Bundle extras) {
                String.valueOf(status);
            }

            public void onProviderEnabled(String provider) {
                // Reopens the progress dialog only for a pending request that has no dialog, for
                // example when createProcessing did not create one.
                if (requestingGPSLocation && acquiringGPSDialog == null) {
                    createProcessing();
                }
            }

            public void onProviderDisabled(String provider) {
                if (noGPSDialog == null) {
                    createAlert();
                }
            }
        };
        // Without location permission nothing is registered and no update arrives, so a pending
        // request can end only through the dialog's Cancel button or its timeout.
        if (PermissionUtils.areLocationPermissionsGranted(context)) {
            if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.R) {
                this.locationManager.addGpsStatusListener(this.statusListener);
            }
            this.locationManager.requestLocationUpdates(this.provider, UPDATE_RATE_TIME, UPDATE_RATE_DISTANCE, this.gpsLocationListener);
            // The same listener also takes network fixes. These win the newest-first choice like
            // any other fix, but they still must meet the accuracy limit to end a request early.
            this.locationManager.requestLocationUpdates(LocationManager.NETWORK_PROVIDER, UPDATE_RATE_TIME, UPDATE_RATE_DISTANCE, this.gpsLocationListener);
        }
    }

    /**
     * Builds the progress dialog only when the context is an active MainActivity. Without a
     * dialog, dismissProcessing skips the fallback writing and error dialog.
     */
    public void createProcessing() {
        if ((this.context instanceof MainActivity) && ((MainActivity) this.context).isActive()) {
            this.acquiringGPSDialog = new ProgressDialog(this.context);
            this.acquiringGPSDialog.setCancelable(false);
            this.acquiringGPSDialog.setMessage("Getting location...");
            this.acquiringGPSDialog.setButton(DialogInterface.BUTTON_NEGATIVE, "Cancel", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    dismissProcessing();
                }
            });
            // Handler() binds to the calling thread's Looper, so this must run on a thread that
            // has one, such as the main thread.
            final Handler handler = new Handler();
            final Runnable disGPSCallback = new Runnable() {
                @Override
                public void run() {
                    dismissProcessing();
                }
            };
            // Removing the timeout on any dismissal stops a stale 30-second callback from ending a
            // later request early.
            this.acquiringGPSDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialogInterface) {
                    handler.removeCallbacks(disGPSCallback);
                }
            });
            handler.postDelayed(disGPSCallback, MAX_WAIT_TIME);
            if (!((Activity) context).isFinishing())
                this.acquiringGPSDialog.show();
        }
    }

    /**
     * Ends the current request. If an accurate fix has not already filled the fields, it writes
     * the best fix so far without rounding, or shows the error dialog when there is none. The
     * callback fragment is notified either way, even when no dialog existed.
     */
    public void dismissProcessing() {
        if (this.acquiringGPSDialog != null) {
            this.acquiringGPSDialog.hide();
            this.acquiringGPSDialog.dismiss();
            this.acquiringGPSDialog = null;
            if (this.latitude != null && this.longitude != null) {
                if (this.currentLocation != null) {
                    Log.println(LOG_TYPE, "GPS", "Failed to get accurate location.");
                    this.latitude.setText(String.valueOf(this.currentLocation.getLatitude()));
                    this.longitude.setText(String.valueOf(this.currentLocation.getLongitude()));


                    Calendar systemCal = Calendar.getInstance();
                    systemCal.setTimeInMillis(System.currentTimeMillis());

                    Calendar calendar = Calendar.getInstance();
                    calendar.setTimeInMillis(this.currentLocation.getTime());
                    Log.println(LOG_TYPE, "GPS", "GPS Accuracy: " + String.valueOf(this.currentLocation.getAccuracy()));
                    Log.println(LOG_TYPE, "GPS", "GPS Age: " + String.valueOf(System.currentTimeMillis() - this.currentLocation.getTime()));
                    Log.println(LOG_TYPE, "GPS", "Current Time: " + DataUtils.getStoreDateString(systemCal.getTime()));
                    Log.println(LOG_TYPE, "GPS", "GPS Time: " + DataUtils.getStoreDateString(calendar.getTime()));
                } else {
                    Log.println(LOG_TYPE, "GPS", "Failed to get location.");
                    createError();
                }
                this.latitude = null;
                this.longitude = null;
            }
        }
        if (this.fragmentToCallback != null) {
            this.fragmentToCallback.locationCallBack();
        }
        // Clearing the callback and the flag makes later calls from ongoing updates do nothing
        // visible.
        this.fragmentToCallback = null;
        this.requestingGPSLocation = false;
    }

    /**
     * Offers the system location settings screen. The alert is kept in noGPSDialog so startGPS and
     * onProviderDisabled do not open a second one.
     */
    private void createAlert() {
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(this.context);
        alertDialog.setTitle("GPS Disabled");
        alertDialog.setMessage("Latitude and longitude can not be automatically populated.");
        alertDialog.setPositiveButton("Settings", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                if (noGPSDialog != null) {
                    noGPSDialog.hide();
                }
                context.startActivity(new Intent("android.settings.LOCATION_SOURCE_SETTINGS"));
            }
        });
        alertDialog.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.cancel();
            }
        });
        this.noGPSDialog = alertDialog.create();
        // The cast needs an Activity context, and the dialog is not shown once that activity is
        // finishing.
        if (!((Activity) this.context).isFinishing())
            this.noGPSDialog.show();
    }

    private void createError() {
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(this.context);
        alertDialog.setTitle("GPS Error");
        alertDialog.setMessage("Failed to get current location.");
        alertDialog.setPositiveButton("ok", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                errorDialog.hide();
            }
        });
        this.errorDialog = alertDialog.create();
        if (!((Activity) this.context).isFinishing())
            this.errorDialog.show();
    }

    /**
     * removeUpdates detaches the listener from both the GPS and the network provider it was
     * registered with.
     */
    public void stopGPS() {
        if (this.gpsLocationListener != null) {
            this.locationManager.removeUpdates(this.gpsLocationListener);
        }
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.R) {
            this.locationManager.removeGpsStatusListener(this.statusListener);
        }
        this.gpsLocationListener = null;
    }

    /**
     * Compares only fix times: an update at time 2000 replaces one at 1000 whatever their
     * accuracies, and an equal or older update is ignored.
     */
    private boolean isBetterLocation(Location currentLocation, Location updateLocation) {
        return currentLocation.getTime() < updateLocation.getTime();
    }

    /**
     * Reverse-geocodes one address and returns its state or territory as an abbreviation. Returns
     * null when there is no address, no admin area, an unknown name longer than three characters,
     * or an IOException.
     */
    public String getState(Double latitude, Double longitude) {
        String state = null;
        String tempState;
        int stateInt = 0;

        Geocoder geocoder = new Geocoder(context, Locale.getDefault());

        try {
            List<Address> addresses = geocoder.getFromLocation(latitude, longitude, 1);

            if (addresses != null && addresses.size() > 0 && addresses.get(0).getAdminArea() != null) {
                tempState = addresses.get(0).getAdminArea();
                // New South Wales leaves stateInt at its initial 0, which the next switch maps to
                // NSW; any other unlisted name becomes -1.
                switch (tempState) {
                    case "Australian Capital Territory":
                        stateInt = 1;
                        break;
                    case "Northern Territory":
                        stateInt = 2;
                        break;
                    case "Queensland":
                        stateInt = 3;
                        break;
                    case "South Australia":
                        stateInt = 4;
                        break;
                    case "Victoria":
                        stateInt = 5;
                        break;
                    case "Tasmania":
                        stateInt = 6;
                        break;
                    case "Western Australia":
                        stateInt = 7;
                        break;
                    case "New South Wales":
                        break;
                    default:
                        stateInt = -1;
                        break;
                }

                // Example: Queensland gives 3 and then QLD. An area reported as NSW falls to the
                // default case and is kept because it has three letters, while an unlisted full
                // name gives null.
                switch (stateInt) {
                    case 1:
                        state = "ACT";
                        break;
                    case 2:
                        state = "NT";
                        break;
                    case 3:
                        state = "QLD";
                        break;
                    case 4:
                        state = "SA";
                        break;
                    case 5:
                        state = "VIC";
                        break;
                    case 6:
                        state = "TAS";
                        break;
                    case 7:
                        state = "WA";
                        break;
                    case 0:
                        state = "NSW";
                        break;
                    default:
                        // Unknown areas are only kept when already abbreviated
                        if (tempState.length() <= 3) {
                            state = tempState;
                        }
                        break;
                }

            }
        } catch (IOException e) {
            e.printStackTrace();
        }

        return state;
    }

    /**
     * The context is used only when the instance is first built. Later calls return the existing
     * instance whatever context they pass, until setInstance clears it.
     */
    public synchronized static GPSLocator getInstance(Context context) {
        if (instance == null) {
            instance = new GPSLocator(context);
        }
        return instance;
    }

    /**
     * Drops the instance so the next getInstance builds one with a new context. The status listener
     * of the old instance is removed here; its location listeners are not.
     */
    public synchronized static void setInstance() {
        if (instance != null && Build.VERSION.SDK_INT <= Build.VERSION_CODES.R) {
            instance.locationManager.removeGpsStatusListener(instance.statusListener);
        }
        instance = null;
    }
}
