/*
 * Keeps one app-wide back stack of fragments and shows its entries in the activity's container
 * view, one at a time. Pushing records a fragment and replaces the container with it. Popping
 * drops entries from the top and shows the one left on top. The read methods may pop for a moment,
 * but they always restore the stack. Every navigation call first hides the soft keyboard. The
 * stack only holds references: clearFragments and the depth cap change the record but never touch
 * the fragment manager, so callers must keep the stack and the displayed fragment in step.
 */
package com.zensaza.feralscan_pest_mapping.objects;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.zensaza.feralscan_pest_mapping.R;
import com.zensaza.feralscan_pest_mapping.activity.MainActivity;
import com.zensaza.feralscan_pest_mapping.fragment.species.HomeFragment;
import com.zensaza.feralscan_pest_mapping.fragment.species.MappingFragment;

import java.util.Stack;

public class FragmentStack {
    private static FragmentStack instance = null;
    /**
     * Bottom is the oldest entry; the top is treated as the fragment on screen.
     */
    private final Stack<Fragment> mFragmentStack;
    private static final int MAX_STACK_SIZE = 20;

    private FragmentStack() {
        this.mFragmentStack = new Stack();
    }

    public int getSize() {
        return this.mFragmentStack.size();
    }

    /**
     * Hides the soft keyboard only if a view in the window has focus, since the focused view
     * supplies the window token; otherwise nothing happens.
     */
    private void closeKeyboard(MainActivity activity) {
        if (activity.getWindow() != null) {
            View view = activity.getWindow().getCurrentFocus();
            if (view != null) {
                ((InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(view.getWindowToken(), 0);
            }
        }
    }

    public void pushFragment(MainActivity activity, Fragment fragment, boolean pushIntoStack, boolean animate) {
        closeKeyboard(activity);
        // A fragment of the same class as the top is ignored entirely, so repeated requests
        // neither stack duplicates nor reload the screen.
        if (this.mFragmentStack.isEmpty() || !fragment.getClass().getName().equals(this.mFragmentStack.peek().getClass().getName())) {
            // A MappingFragment is never shown on top of another MappingFragment
            boolean validAction = true;
            if (!this.mFragmentStack.isEmpty() && this.mFragmentStack.peek() instanceof MappingFragment) {
                validAction = false;
            }
            if (!(fragment instanceof MappingFragment) || ((fragment instanceof MappingFragment) && validAction)) {
                // With pushIntoStack false the fragment is shown but not recorded, so the top of
                // the stack no longer matches what is on screen.
                if (pushIntoStack) {
                    // Drops the oldest entries so the stack holds at most 20 after the push: with
                    // 20 entries, the bottom one is removed and the push brings the count back to
                    // 20.
                    while (this.mFragmentStack.size() >= 20) {
                        this.mFragmentStack.removeElement(this.mFragmentStack.firstElement());
                    }
                    this.mFragmentStack.push(fragment);
                }
                FragmentTransaction transaction = activity.getSupportFragmentManager().beginTransaction();
                if (animate) {
                    transaction.setCustomAnimations(R.anim.abc_fade_in, R.anim.abc_fade_out);
                }
                // replace swaps out whatever occupies the container, so only one fragment from
                // this stack is attached there at a time.
                transaction.replace(R.id.container, fragment);
                transaction.commit();
            }
        }
    }

    /**
     * Reads species_type from the nearest species HomeFragment below the current fragment. Returns
     * null when the stack is empty, when the top is either kind of home screen, or when the first
     * home screen found going down is the general one. Example: [species Home(3), Mapping, Terms]
     * moves Terms and Mapping to a temporary stack, reads 3, then pushes them back in their
     * original order.
     */
    public Integer getLastSpecies() {
        if (getCurrentFragment() == null || (getCurrentFragment() instanceof HomeFragment) || (getCurrentFragment() instanceof com.zensaza.feralscan_pest_mapping.fragment.HomeFragment)) {
            return null;
        }
        Stack<Fragment> tmpFragmentStack = new Stack();
        while (this.mFragmentStack.size() > 0 && !(this.mFragmentStack.peek() instanceof HomeFragment) && !(this.mFragmentStack.peek() instanceof com.zensaza.feralscan_pest_mapping.fragment.HomeFragment)) {
            tmpFragmentStack.push(this.mFragmentStack.pop());
        }
        Integer lastSpecies = null;
        if (this.mFragmentStack.size() > 0 && (this.mFragmentStack.peek() instanceof HomeFragment)) {
            lastSpecies = Integer.valueOf(((HomeFragment) this.mFragmentStack.peek()).getArguments().getInt("species_type"));
        }
        while (tmpFragmentStack.size() > 0) {
            this.mFragmentStack.push(tmpFragmentStack.pop());
        }
        return lastSpecies;
    }

    public void clearFragments() {
        while (this.mFragmentStack.size() > 0) {
            this.mFragmentStack.pop();
        }
    }

    public void popFragment(MainActivity activity) {
        closeKeyboard(activity);
        // The bottom entry is never popped, so going back from the root screen does nothing here.
        if (this.mFragmentStack.size() > 1) {
            this.mFragmentStack.pop();
            Fragment fragment = this.mFragmentStack.peek();
            FragmentTransaction transaction = activity.getSupportFragmentManager().beginTransaction();
            transaction.setCustomAnimations(R.anim.abc_fade_in, R.anim.abc_fade_out);
            transaction.replace(R.id.container, fragment);
            transaction.commit();
        }
    }

    /**
     * Matches by reference, not by class. If the target is not in the stack, it pops down to the
     * bottom entry and shows that one. The top is shown again even when it already is the target.
     */
    public void popToFragment(MainActivity activity, Fragment fragment) {
        closeKeyboard(activity);
        if (this.mFragmentStack.size() > 1) {
            Fragment fragmentToPopTo = this.mFragmentStack.peek();
            while (fragmentToPopTo != fragment && this.mFragmentStack.size() > 1) {
                this.mFragmentStack.pop();
                fragmentToPopTo = this.mFragmentStack.peek();
            }
            FragmentTransaction transaction = activity.getSupportFragmentManager().beginTransaction();
            transaction.setCustomAnimations(R.anim.abc_fade_in, R.anim.abc_fade_out);
            transaction.replace(R.id.container, fragmentToPopTo);
            // Unlike commit, this does not throw after the activity has saved its state; the
            // change can then be lost if that state is restored.
            transaction.commitAllowingStateLoss();
        }
    }

    public Fragment getCurrentFragment() {
        if (this.mFragmentStack == null || this.mFragmentStack.empty()) {
            return null;
        }
        return this.mFragmentStack.peek();
    }

    /**
     * Looks one below the top by popping and re-pushing the current entry. It returns null when
     * there are fewer than two entries and leaves the stack as it was.
     */
    public Fragment getPreviousFragment() {
        if (this.mFragmentStack.isEmpty()) {
            return null;
        }
        Fragment current = this.mFragmentStack.pop();
        if (this.mFragmentStack.isEmpty()) {
            this.mFragmentStack.push(current);
            return null;
        }
        Fragment previous = this.mFragmentStack.peek();
        this.mFragmentStack.push(current);
        return previous;
    }

    /**
     * Builds one shared instance lazily on first use; every later caller gets the same stack.
     */
    public static synchronized FragmentStack getInstance() {
        FragmentStack fragmentStack;
        synchronized (FragmentStack.class) {
            if (instance == null) {
                instance = new FragmentStack();
            }
            fragmentStack = instance;
        }
        return fragmentStack;
    }
}
