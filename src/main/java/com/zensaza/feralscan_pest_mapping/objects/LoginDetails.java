/*
 * Process-wide lazy singleton holding a source and a destination fragment for sharing between
 * screens.
 */
package com.zensaza.feralscan_pest_mapping.objects;

import androidx.fragment.app.Fragment;

public class LoginDetails {
    private static LoginDetails instance = null;
    private Fragment destinationFragment = null;
    private Fragment sourceFragment = null;

    private LoginDetails() {
    }

    public void setDestinationFragment(Fragment fragment) {
        this.destinationFragment = fragment;
    }

    public void setSourceFragment(Fragment fragment) {
        this.sourceFragment = fragment;
    }

    public Fragment getDestinationFragment() {
        return this.destinationFragment;
    }

    public Fragment getSourceFragment() {
        return this.sourceFragment;
    }

    public static synchronized LoginDetails getInstance() {
        if (instance == null) {
            instance = new LoginDetails();
        }
        return instance;
    }

    /**
     * Drops the instance, so both fragments are forgotten and the next getInstance returns a new,
     * empty holder.
     */
    public static synchronized void setInstance() {
        instance = null;
    }
}
