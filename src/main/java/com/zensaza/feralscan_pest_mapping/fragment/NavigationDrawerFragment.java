/*
 * Drives the app's side menu. onCreateView builds a list backed by mNavDrawerItems, and update
 * refills that list from the drawer titles, the login state and the count of records not yet sent.
 * A tap runs selectItem, which closes the drawer, tells the attached activity and pushes the
 * chosen screen through FragmentStack. syncToggle and changeToggleConfig need setUp to have run
 * first, since mDrawerToggle is created only there. Until then isDrawerOpen returns false and
 * closeDrawer does nothing. The drawer rebuilds its items each time it opens, so the Login label
 * and the pending count follow changes made while it was closed.
 */
package com.zensaza.feralscan_pest_mapping.fragment;

import android.app.Activity;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AppCompatActivity;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;

import com.zensaza.feralscan_pest_mapping.R;
import com.zensaza.feralscan_pest_mapping.activity.MainActivity;
import com.zensaza.feralscan_pest_mapping.adapter.NavDrawerListAdapter;
import com.zensaza.feralscan_pest_mapping.database.species.NGTAppSightingDataSource;
import com.zensaza.feralscan_pest_mapping.model.NavDrawerItem;
import com.zensaza.feralscan_pest_mapping.objects.FragmentStack;
import com.zensaza.feralscan_pest_mapping.objects.LoginDetails;
import com.zensaza.feralscan_pest_mapping.objects.UserDetails;

import java.util.ArrayList;

/**
 * The navigation drawer: lists the sections of R.array.nav_drawer_items and shows the chosen one
 * through FragmentStack. A section's number is its position + 1 (1 Home, 2 Login, 3 About,
 * 4 Privacy, 5 Saved).
 */
public class NavigationDrawerFragment extends Fragment {

    /**
     * Told of each section chosen in the drawer.
     */
    public interface NavigationDrawerCallbacks {
        /**
         * Receives the zero-based list position, before selectItem pushes the screen for it.
         */
        void onNavigationDrawerItemSelected(int position);
    }

    /**
     * Zero-based list positions, one less than the section numbers in selectItem: 1 is the Login
     * entry (section 2) and 4 the Saved entry (section 5).
     */
    private static final int POSITION_LOGIN = 1;
    private static final int POSITION_SAVED = 4;

    private NavigationDrawerCallbacks mCallbacks;
    private ActionBarDrawerToggle mDrawerToggle;
    private DrawerLayout mDrawerLayout;
    private ListView mDrawerListView;
    private View mFragmentContainerView;
    /**
     * Shared with mAdapter, which shows this list. update clears and refills this same object and
     * then notifies the adapter, because the adapter keeps a reference to the list.
     */
    private final ArrayList<NavDrawerItem> mNavDrawerItems = new ArrayList<>();
    private NavDrawerListAdapter mAdapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The layout's root is the ListView itself, so the cast holds and the list is returned as
        // the fragment's whole view.
        mDrawerListView = (ListView) inflater.inflate(R.layout.fragment_navigation_drawer, container, false);
        mDrawerListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                selectItem(position);
            }
        });
        mAdapter = new NavDrawerListAdapter(getActivity(), mNavDrawerItems);
        mDrawerListView.setAdapter(mAdapter);
        // The first fill happens here, now that mAdapter exists; update returns early while
        // mAdapter is still null.
        update();
        return mDrawerListView;
    }

    /**
     * Joins the drawer to the activity's DrawerLayout and action bar.
     */
    public void setUp(int fragmentId, DrawerLayout drawerLayout) {
        // This container is the drawer view that DrawerLayout opens and closes; isDrawerOpen and
        // closeDrawer pass it back to the layout.
        mFragmentContainerView = getActivity().findViewById(fragmentId);
        mDrawerLayout = drawerLayout;

        ActionBar actionBar = ((AppCompatActivity) getActivity()).getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setHomeButtonEnabled(true);
        }

        // The toggle ties the action bar's home button to the drawer and adds the open and close
        // hooks below.
        mDrawerToggle = new ActionBarDrawerToggle(getActivity(), mDrawerLayout,
                R.string.navigation_drawer_open, R.string.navigation_drawer_close) {
            @Override
            public void onDrawerOpened(View drawerView) {
                super.onDrawerOpened(drawerView);
                // Rebuilding on each open keeps the Logout label and the pending count current.
                update();
                // Asks the activity to rebuild its options menu for the drawer's new state.
                getActivity().invalidateOptionsMenu();
            }

            @Override
            public void onDrawerClosed(View drawerView) {
                super.onDrawerClosed(drawerView);
                getActivity().invalidateOptionsMenu();
            }
        };
        mDrawerLayout.addDrawerListener(mDrawerToggle);
    }

    public boolean isDrawerOpen() {
        // Returns false until setUp has supplied a DrawerLayout.
        return mDrawerLayout != null && mDrawerLayout.isDrawerOpen(mFragmentContainerView);
    }

    public void closeDrawer() {
        if (mDrawerLayout != null) {
            mDrawerLayout.closeDrawer(mFragmentContainerView);
        }
    }

    public void syncToggle() {
        // mDrawerToggle is created only in setUp, so that call must come first.
        mDrawerToggle.syncState();
    }

    public void changeToggleConfig(Configuration newConfig) {
        mDrawerToggle.onConfigurationChanged(newConfig);
    }

    /**
     * Rebuilds the items: Login reads Logout while a user is logged in, and Saved counts the
     * records not sent yet.
     */
    public void update() {
        // update can run before the view exists or after detaching. With no activity or adapter
        // there is nothing to fill.
        if (getActivity() == null || mAdapter == null) {
            return;
        }
        String[] titles = getResources().getStringArray(R.array.nav_drawer_items);
        // The data source is opened only to read the pending count, and is closed at once.
        NGTAppSightingDataSource dataSource = new NGTAppSightingDataSource(getActivity());
        dataSource.open();
        int pending = dataSource.getNumPending();
        dataSource.close();

        mNavDrawerItems.clear();
        for (int i = 0; i < titles.length; i++) {
            String title = titles[i];
            if (i == POSITION_LOGIN && isLoggedIn()) {
                title = getResources().getString(R.string.navigation_drawer_logout);
            }
            // Only the Saved entry shows a count, and only when the count is above zero. For
            // example, pending 3 shows 3 on Saved, while pending 0 shows no count.
            boolean counted = i == POSITION_SAVED && pending > 0;
            mNavDrawerItems.add(new NavDrawerItem(title, R.drawable.ic_drawer, counted, String.valueOf(pending)));
        }
        mAdapter.notifyDataSetChanged();
    }

    private boolean isLoggedIn() {
        UserDetails user = UserDetails.getInstance(getActivity());
        // Being logged in needs both the stored login preference and a real user id; -1 stands for
        // no user.
        return user.getCheckedLoginPreference() && user.getUserId() != -1;
    }

    private void selectItem(int position) {
        // The drawer is closed before the new screen is pushed, so the screen is not left behind
        // it.
        closeDrawer();
        if (mCallbacks != null) {
            mCallbacks.onNavigationDrawerItemSelected(position);
        }
        MainActivity activity = (MainActivity) getActivity();
        // Sections are 1-based, so list position 0 is section 1 (Home).
        int section = position + 1;
        switch (section) {
            case 1:
                // Home clears the FragmentStack before it is pushed, so earlier screens are
                // dropped.
                FragmentStack.getInstance().clearFragments();
                FragmentStack.getInstance().pushFragment(activity, HomeFragment.newInstance(section), true, true);
                break;
            case 2:
                if (isLoggedIn()) {
                    // Logging out forgets the user, then home is shown without the welcome line.
                    UserDetails.setInstance();
                    // The items are rebuilt at once, so the entry reads Login again.
                    update();
                    FragmentStack.getInstance().clearFragments();
                    // Section 1 is passed directly, since the new screen is Home rather than the
                    // Login section.
                    FragmentStack.getInstance().pushFragment(activity, HomeFragment.newInstance(1), true, true);
                }
                else {
                    // A log in or registration started here returns to the screen it was started
                    // from (LoginRequest and RegisterRequest pop back to LoginDetails' fragments).
                    Fragment current = FragmentStack.getInstance().getCurrentFragment();
                    LoginDetails.getInstance().setSourceFragment(current);
                    LoginDetails.getInstance().setDestinationFragment(current);
                    FragmentStack.getInstance().pushFragment(activity, LoginFragment.newInstance(section), true, true);
                }
                break;
            case 3:
                FragmentStack.getInstance().pushFragment(activity, AboutFragment.newInstance(section), true, true);
                break;
            case 4:
                FragmentStack.getInstance().pushFragment(activity, PrivacyFragment.newInstance(section), true, true);
                break;
            case 5:
                FragmentStack.getInstance().pushFragment(activity, PendingFragment.newInstance(section), true, true);
                break;
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The host activity must implement NavigationDrawerCallbacks, or this cast throws
        // ClassCastException.
        mCallbacks = (NavigationDrawerCallbacks) activity;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Cleared so that selectItem stops calling an activity the fragment has left.
        mCallbacks = null;
    }
}
