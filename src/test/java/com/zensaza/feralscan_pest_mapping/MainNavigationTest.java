/*
 * Starts MainActivity under Robolectric and checks the home screen's tiles and logos, the
 * navigation drawer's items and the screen each one opens, Back handling, how login state changes
 * the drawer, and the dialog shown when GPS is off at start. Each test begins with reset, which
 * clears the fragment stack and resets the GPSLocator and UserDetails singletons, and then builds
 * a fresh activity through start. choose drives the drawer without animation, the current screen
 * is read from FragmentStack, and count walks the view tree to tally views of a given type.
 */
package com.zensaza.feralscan_pest_mapping;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.location.LocationManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import com.zensaza.feralscan_pest_mapping.activity.MainActivity;
import com.zensaza.feralscan_pest_mapping.fragment.AboutFragment;
import com.zensaza.feralscan_pest_mapping.fragment.HomeFragment;
import com.zensaza.feralscan_pest_mapping.fragment.LoginFragment;
import com.zensaza.feralscan_pest_mapping.fragment.PendingFragment;
import com.zensaza.feralscan_pest_mapping.fragment.PrivacyFragment;
import com.zensaza.feralscan_pest_mapping.model.NavDrawerItem;
import com.zensaza.feralscan_pest_mapping.objects.FragmentStack;
import com.zensaza.feralscan_pest_mapping.objects.GPSLocator;
import com.zensaza.feralscan_pest_mapping.objects.UserDetails;
import com.zensaza.feralscan_pest_mapping.view.SquareImageView;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

/** The start, the home screen, the drawer's sections, Back, and the GPS start-up. */
@RunWith(RobolectricTestRunner.class)
public class MainNavigationTest {

    @Before
    public void reset() {
        // Static singleton state can carry over between tests, so it is cleared before any
        // activity is built.
        FragmentStack.getInstance().clearFragments();
        GPSLocator.setInstance();
        UserDetails.getInstance(RuntimeEnvironment.getApplication());
        UserDetails.setInstance();
    }

    private MainActivity start() {
        // idle runs the work that setup posted to the paused main looper, so the home screen is
        // present before the asserts.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    private void choose(MainActivity activity, int position) {
        DrawerLayout drawer = (DrawerLayout) activity.findViewById(R.id.drawer_layout);
        // Opening without animation makes the drawer's list usable at once for the item click.
        drawer.openDrawer(GravityCompat.START, false);
        ListView list = (ListView) activity.findViewById(R.id.navigation_drawer);
        shadowOf(list).performItemClick(position);
        // The drawer's closing slide needs animation frames, which the paused looper does not
        // run: it is finished at once here.
        drawer.closeDrawer(GravityCompat.START, false);
        // Advancing the paused clock by one second also runs tasks posted with a delay after the
        // item click, so the chosen screen is current afterwards.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    private static int count(View view, Class<?> type) {
        // Counts the view itself if it is an instance of type, then adds the counts of all
        // descendants by recursing through each ViewGroup.
        int n = type.isInstance(view) ? 1 : 0;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                n += count(((ViewGroup) view).getChildAt(i), type);
            }
        }
        return n;
    }

    @Test
    public void startShowsHomeWithSpeciesTilesAndLogos() {
        MainActivity activity = start();
        assertEquals("Home", activity.getSupportActionBar().getTitle());
        int species = activity.getResources().getIntArray(R.array.species_id).length;
        // One tile per species, then the five web tiles.
        assertEquals(species + 5, count(activity.findViewById(R.id.species_images), SquareImageView.class));
        for (int id : new int[]{R.id.button_invasive_animals, R.id.button_pestsmart, R.id.button_extra}) {
            assertNotNull(((ImageView) activity.findViewById(id)).getDrawable());
        }
        // With no user logged in, the welcome text is hidden.
        assertEquals(View.GONE, activity.findViewById(R.id.home_welcome).getVisibility());
    }

    @Test
    public void drawerListsTheSectionsAndOpensEach() {
        MainActivity activity = start();
        ListView list = (ListView) activity.findViewById(R.id.navigation_drawer);
        // Titles as they read with nobody logged in. Position 1 reads Login here but Logout once a
        // user is logged in.
        String[] titles = {"Home", "Login", "About", "Privacy", "Saved"};
        assertEquals(titles.length, list.getAdapter().getCount());
        for (int i = 0; i < titles.length; i++) {
            assertEquals(titles[i], ((NavDrawerItem) list.getAdapter().getItem(i)).getTitle());
        }
        Class<?>[] screens = {LoginFragment.class, AboutFragment.class, PrivacyFragment.class, PendingFragment.class, HomeFragment.class};
        // positions[i] pairs with screens[i], and Home comes last so that every choice changes the
        // screen from the previous one.
        int[] positions = {1, 2, 3, 4, 0};
        for (int i = 0; i < positions.length; i++) {
            choose(activity, positions[i]);
            assertTrue(screens[i].getSimpleName(), screens[i].isInstance(FragmentStack.getInstance().getCurrentFragment()));
        }
    }

    @Test
    public void backFromASectionReturnsHomeAndBackOnHomeEnds() {
        MainActivity activity = start();
        choose(activity, 2);
        // Position 2 opened About. The first Back returns to Home and shows the tiles again, and a
        // second Back on Home finishes the activity.
        activity.onBackPressed();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(FragmentStack.getInstance().getCurrentFragment() instanceof HomeFragment);
        assertTrue(activity.findViewById(R.id.species_images).isShown());
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void logoutInTheDrawerForgetsTheUser() {
        UserDetails user = UserDetails.getInstance(RuntimeEnvironment.getApplication());
        // The user is set up before start so that the home screen and the drawer are built already
        // logged in.
        user.setUserId(7);
        user.setUsername("kim");
        user.setCheckedLoginPreference(true);
        MainActivity activity = start();
        TextView welcome = (TextView) activity.findViewById(R.id.home_welcome);
        assertEquals("Welcome kim", welcome.getText().toString());
        ListView list = (ListView) activity.findViewById(R.id.navigation_drawer);
        assertEquals("Logout", ((NavDrawerItem) list.getAdapter().getItem(1)).getTitle());

        // Position 1 is Logout while logged in. Choosing it hides the welcome and turns the same
        // adapter's item back into Login.
        choose(activity, 1);
        assertEquals(View.GONE, activity.findViewById(R.id.home_welcome).getVisibility());
        assertEquals("Login", ((NavDrawerItem) list.getAdapter().getItem(1)).getTitle());
    }

    @Test
    public void gpsOffAtStartShowsTheDisabledDialog() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        // Permission is granted but the GPS provider is disabled before start, so the start-up
        // check finds location allowed but switched off.
        LocationManager manager = (LocationManager) RuntimeEnvironment.getApplication().getSystemService("location");
        shadowOf(manager).setProviderEnabled(LocationManager.GPS_PROVIDER, false);
        start();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("GPS Disabled", shadowOf(dialog).getTitle().toString());
    }
}
