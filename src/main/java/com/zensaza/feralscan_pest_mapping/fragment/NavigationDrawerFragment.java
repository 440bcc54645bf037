package com.zensaza.feralscan_pest_mapping.fragment;

import android.content.res.Configuration;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;

// WORK IN PROGRESS: compile skeleton
public class NavigationDrawerFragment extends Fragment {
    public interface NavigationDrawerCallbacks {
        void onNavigationDrawerItemSelected(int position);
    }
    public void setUp(int fragmentId, DrawerLayout drawerLayout) { }
    public boolean isDrawerOpen() { return false; }
    public void closeDrawer() { }
    public void syncToggle() { }
    public void changeToggleConfig(Configuration newConfig) { }
    public void update() { }
}
