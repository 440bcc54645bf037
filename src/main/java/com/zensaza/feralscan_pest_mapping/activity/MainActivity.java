/*
 * Hosts the navigation drawer and the fragment stack, keeps the action bar title and colour in
 * step with the attached screen, and ties the GPS locator to the activity lifecycle. onCreate
 * wires the drawer, starts GPS or asks for fine location, and seeds the stack with the home
 * fragment. The attach methods set mTitle and a colour, and restoreActionBar then applies the
 * title. The default shared preferences carry an "active" flag, set in onStart and cleared in
 * onStop, and a "firstrun" flag that onCreate sets and onStart consumes. GPS is started in
 * onResume and stopped in onPause, onStop and onDestroy, each only when fine location is already
 * granted.
 */
package com.zensaza.feralscan_pest_mapping.activity;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.Menu;
import android.view.MenuItem;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.zensaza.feralscan_pest_mapping.R;
import com.zensaza.feralscan_pest_mapping.database.species.NGTAppSightingDataSource;
import com.zensaza.feralscan_pest_mapping.fragment.HomeFragment;
import com.zensaza.feralscan_pest_mapping.fragment.NavigationDrawerFragment;
import com.zensaza.feralscan_pest_mapping.objects.FragmentStack;
import com.zensaza.feralscan_pest_mapping.objects.GPSLocator;
import com.zensaza.feralscan_pest_mapping.objects.LayoutUtils;
import com.zensaza.feralscan_pest_mapping.objects.UserDetails;

public class MainActivity extends AppCompatActivity implements NavigationDrawerFragment.NavigationDrawerCallbacks {
   private NavigationDrawerFragment mNavigationDrawerFragment;
   private CharSequence mTitle;
   /**
    * Holds the Crashlytics instance; onCreate tags it with the user id when a remembered login
    * exists.
    */
   public FirebaseCrashlytics mFirebaseAnalytics;
   private boolean permissionRequestFineLocationAccess = true;
   /**
    * Passed to requestPermissions by startGPS; onRequestPermissionsResult matches it to start GPS
    * once the user grants access.
    */
   private static final int PERMISSIONS_REQUEST_FINE_LOCATION_AND_START_GPS = 1001;
   private static final int PERMISSIONS_REQUEST_FINE_LOCATION_AND_STOP_GPS = 1002;
   /**
    * Bundle key under which onSaveInstanceState stores mTitle and onCreate reads it back.
    */
   private static final String VALUE_ACTIVITY_TITLE = "activity_title";

   protected void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      this.mFirebaseAnalytics = FirebaseCrashlytics.getInstance();
      // The id is attached only when the login preference is checked and the id is not -1, which
      // is treated as no user.
      if (UserDetails.getInstance(this).getCheckedLoginPreference()) {
         int userID = UserDetails.getInstance(this).getUserId();
         if (userID != -1) {
            this.mFirebaseAnalytics.setUserId(String.valueOf(userID));
         }
      }

      this.setContentView(R.layout.activity_main);
      // The drawer fragment and drawer layout both come from activity_main, so this lookup and
      // setUp must follow setContentView.
      this.mNavigationDrawerFragment = (NavigationDrawerFragment)this.getSupportFragmentManager().findFragmentById(R.id.navigation_drawer);
      (this.mNavigationDrawerFragment).setUp(R.id.navigation_drawer, (DrawerLayout)this.findViewById(R.id.drawer_layout));
      // Either starts GPS at once or requests permission, in which case onRequestPermissionsResult
      // starts it after the user's answer.
      this.startGPS();
      // The home fragment is pushed only on a fresh start. A non-empty restored state keeps
      // whatever the fragment stack already holds, and mTitle is read back from it.
      if (savedInstanceState == null || savedInstanceState.isEmpty()) {
         FragmentStack.getInstance().pushFragment(this, HomeFragment.newInstance(1), true, false);
         this.mTitle = this.getTitle();
      } else {
         this.mTitle = savedInstanceState.getCharSequence(VALUE_ACTIVITY_TITLE);
      }
      final SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this);
      SharedPreferences.Editor editor = prefs.edit();

      // Resetting "firstrun" on every create makes onStart's first-run block run once per activity
      // creation, not on each return from the background.
      editor.putBoolean("firstrun", true);
      editor.commit();
   }

   /**
    * Selections are ignored here; the title only changes through the attach methods below.
    */
   public void onNavigationDrawerItemSelected(int position) {
   }

   /**
    * number is a 1-based index into nav_drawer_items, so 1 picks sections[0]; values below 1 keep
    * the current title, and a value past the array's length throws.
    */
   public void onSectionAttached(int number) {
      String[] sections = this.getResources().getStringArray(R.array.nav_drawer_items);
      if (number >= 1) {
         this.mTitle = sections[number - 1];
      }
      this.setActionBarColor(getResources().getColor(R.color.background_section));
      this.restoreActionBar();
   }

   public void onSectionAttached(String title) {
      this.mTitle = title;
      this.setActionBarColor(getResources().getColor(R.color.background_section));
      this.restoreActionBar();
   }

   /**
    * position is not used; colour drives both the action bar and the darker status bar through
    * setActionBarColor.
    */
   public void onSpeciesAttached(int position, String title, int colour) {
      this.mTitle = title;
      this.setActionBarColor(colour);
      this.restoreActionBar();
   }

   public void restoreActionBar() {
      ActionBar actionBar = this.getSupportActionBar();
      if (actionBar != null) {
         // Mode 0 is the standard navigation mode, with no tabs or list.
         actionBar.setNavigationMode(0);
         actionBar.setDisplayShowTitleEnabled(true);
         actionBar.setIcon(R.drawable.ic_drawer);
         actionBar.setTitle(this.mTitle);
      }

   }

   /**
    * The main menu is inflated only while the drawer is closed; with the drawer open the default
    * menu handling applies.
    */
   public boolean onCreateOptionsMenu(Menu menu) {
      if (!this.mNavigationDrawerFragment.isDrawerOpen()) {
         this.getMenuInflater().inflate(R.menu.main, menu);
         this.restoreActionBar();
         return true;
      } else {
         return super.onCreateOptionsMenu(menu);
      }
   }


   /**
    * True between onStart and onStop, because those methods write the "active" flag.
    */
   public boolean isActive() {
      SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this);
      return prefs.getBoolean("active", false);
   }

   public boolean onOptionsItemSelected(MenuItem item) {
      return super.onOptionsItemSelected(item);
   }

   protected void onPostCreate(Bundle savedInstanceState) {
      super.onPostCreate(savedInstanceState);
      // Runs after state restoration, so the toggle can match the drawer's restored open or closed
      // state.
      this.mNavigationDrawerFragment.syncToggle();
   }

   public void onConfigurationChanged(Configuration newConfig) {
      super.onConfigurationChanged(newConfig);
      this.mNavigationDrawerFragment.changeToggleConfig(newConfig);
   }

   public void onSaveInstanceState(Bundle outState) {
      super.onSaveInstanceState(outState);
      outState.putCharSequence(VALUE_ACTIVITY_TITLE, this.mTitle);
   }

   public void updateNavigationDrawer() {
      this.mNavigationDrawerFragment.update();
   }

   /**
    * Sets the overscroll colour, a flat action bar with that background, and on API 21 and later a
    * status bar colour from LayoutUtils.darkenColour with factor 0.75.
    */
   public void setActionBarColor(int colour) {
      LayoutUtils.setOverScrollColour(this, colour);
      ActionBar ab = this.getSupportActionBar();
      if (ab != null) {
         ab.setElevation(0.0F);
      }

      if (ab != null) {
         ab.setBackgroundDrawable(new ColorDrawable(colour));
         // setStatusBarColor exists only from API 21, so older devices keep their default status
         // bar.
         if (Build.VERSION.SDK_INT >= 21) {
            this.getWindow().setStatusBarColor(LayoutUtils.darkenColour(colour, 0.75D));
         }

      }
   }

   /**
    * An open drawer is closed first. A lone home fragment clears the stack and finishes. Any other
    * lone fragment is replaced by home. Deeper stacks pop one entry, so a stack of home then
    * species returns to home.
    */
   public void onBackPressed() {
      if (this.mNavigationDrawerFragment.isDrawerOpen()) {
         this.mNavigationDrawerFragment.closeDrawer();
      } else if (FragmentStack.getInstance().getSize() == 1 && FragmentStack.getInstance().getCurrentFragment() instanceof HomeFragment) {
         FragmentStack.getInstance().clearFragments();
         this.finish();
      } else if (FragmentStack.getInstance().getSize() == 1) {
         FragmentStack.getInstance().clearFragments();
         FragmentStack.getInstance().pushFragment(this, HomeFragment.newInstance(1), true, true);
      } else {
         FragmentStack.getInstance().popFragment(this);
      }

   }

   public void onResume() {
      super.onResume();
      // Paired with onPause. The permission check keeps the locator from starting without fine
      // location access.
      if (ContextCompat.checkSelfPermission(this, "android.permission.ACCESS_FINE_LOCATION")  == PackageManager.PERMISSION_GRANTED) {
         GPSLocator.getInstance(this).startGPS();
      }
   }

   public void onPause() {
      super.onPause();
      if (ContextCompat.checkSelfPermission(this, "android.permission.ACCESS_FINE_LOCATION")  == PackageManager.PERMISSION_GRANTED) {
         GPSLocator.getInstance(this).stopGPS();
      }
   }

   public void onStart() {
      super.onStart();
      final SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this);
      SharedPreferences.Editor editor = prefs.edit();
      editor.putBoolean("active", true);
      NGTAppSightingDataSource dataSource;
      Integer pending;
      // A missing key counts as a first run, and onCreate sets the key to true, so this block runs
      // after each creation.
      if (prefs.getBoolean("firstrun", true)) {
         editor.putBoolean("firstrun", false);
         // Marks the two stored prompt flags as not yet shown.
         SharedPreferences.Editor promptPrefs = PreferenceManager.getDefaultSharedPreferences(this.getApplicationContext()).edit();
         promptPrefs.putBoolean("com.zensaza.feralscan_pest_mapping.fragment.MappingFragment.start_mapping_prompted", false);
         promptPrefs.putBoolean("com.zensaza.feralscan_pest_mapping.activity.MappingActivity.satellite_prompted", false);
         promptPrefs.commit();
         // The source is opened only to count pending sightings and closed at once; a null count
         // is treated as none.
         dataSource = new NGTAppSightingDataSource(this);
         dataSource.open();
         pending = dataSource.getNumPending();
         dataSource.close();
         // The reminder appears only when there are unsubmitted sightings and a connected network
         // to upload them.
         if (pending != null && pending > 0 && this.isNetworkConnectionAvailable()) {
            (new AlertDialog.Builder(this)).setTitle("Submit saved records").setMessage("You have unsubmitted sightings. Please choose Saved from the menu and then tap Submit to upload your sightings.").setNegativeButton("Okay", null).show();
         }

      }

      // One commit writes "active" and, on a first run, "firstrun" set to false.
      editor.commit();
   }

   public void onStop() {
      super.onStop();
      SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this);
      SharedPreferences.Editor editor = prefs.edit();
      // Clearing "active" here makes isActive return false until the next onStart.
      editor.putBoolean("active", false);
      editor.commit();
      if (ContextCompat.checkSelfPermission(this, "android.permission.ACCESS_FINE_LOCATION")  == PackageManager.PERMISSION_GRANTED) {
         GPSLocator.getInstance(this).stopGPS();
      }
   }

   public void onDestroy() {
      super.onDestroy();
      if (ContextCompat.checkSelfPermission(this, "android.permission.ACCESS_FINE_LOCATION")  == PackageManager.PERMISSION_GRANTED) {
         GPSLocator.getInstance(this).stopGPS();
      }
   }

   private boolean isNetworkConnectionAvailable() {
      ConnectivityManager cm = (ConnectivityManager)this.getSystemService(Context.CONNECTIVITY_SERVICE);
      // getActiveNetworkInfo returns null when no network is active, which counts as unavailable.
      NetworkInfo info = cm.getActiveNetworkInfo();
      return info != null && info.isConnected();
   }

   private void startGPS() {
      if (ContextCompat.checkSelfPermission(this, "android.permission.ACCESS_FINE_LOCATION") != PackageManager.PERMISSION_GRANTED) {
         ActivityCompat.requestPermissions(this, new String[]{"android.permission.ACCESS_FINE_LOCATION"}, PERMISSIONS_REQUEST_FINE_LOCATION_AND_START_GPS);
      } else {
         GPSLocator.getInstance(this).startGPS();
      }

   }

   public void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults) {
      switch(requestCode) {
         case PERMISSIONS_REQUEST_FINE_LOCATION_AND_START_GPS:
            // An interrupted request can return an empty grantResults array, so the length is
            // checked before index 0 is read.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
               GPSLocator.getInstance(this).startGPS();
            }
            break;
         case PERMISSIONS_REQUEST_FINE_LOCATION_AND_STOP_GPS:
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
               GPSLocator.getInstance(this).stopGPS();
            }
            break;
      }

   }

}
