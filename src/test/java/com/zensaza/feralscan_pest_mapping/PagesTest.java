/*
 * Drives a MainActivity started under Robolectric through its navigation drawer and home tiles,
 * then inspects what lands in the container view. Each test first reaches a screen through
 * openDrawerItem or openSpeciesButton. It then reads the HTML handed to that screen's single
 * HtmlWebView through shownPage, or reads the intent the shadow activity recorded. Every helper
 * that reads the screen idles the main looper first, so queued fragment changes have run before
 * views are searched. The FragmentStack singleton is cleared before each test so no fragments
 * carry over from an earlier one.
 */
package com.zensaza.feralscan_pest_mapping;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.zensaza.feralscan_pest_mapping.activity.MainActivity;
import com.zensaza.feralscan_pest_mapping.model.NavDrawerItem;
import com.zensaza.feralscan_pest_mapping.objects.FragmentStack;
import com.zensaza.feralscan_pest_mapping.view.HtmlWebView;
import com.zensaza.feralscan_pest_mapping.view.SquareImageView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/**
 * About, Privacy, the species profiles and the web tiles, each reached from a started MainActivity.
 */
@RunWith(RobolectricTestRunner.class)
public class PagesTest {

    private MainActivity activity;

    @Before
    public void setUp() {
        FragmentStack.getInstance().clearFragments();
        // setup() takes the activity through create, start and resume, so the drawer and home
        // tiles exist before any test taps them.
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    private void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private View shown() {
        // Idles before returning the container, so the fragment change a click queued has been
        // applied and the search sees the new screen.
        idle();
        return activity.findViewById(R.id.container);
    }

    /** The HTML the HtmlWebView inside the shown fragment was given, tokens already filled. */
    private String shownPage() {
        List<HtmlWebView> webViews = find(shown(), HtmlWebView.class);
        // Exactly one web view is required, so the HTML read below cannot come from the wrong
        // view; the shadow records the last loadDataWithBaseURL call.
        assertEquals(1, webViews.size());
        return shadowOf(webViews.get(0)).getLastLoadDataWithBaseURL().data;
    }

    /**
     * Depth-first search that includes the root itself; matches come in layout pre-order, so
     * callers taking get(0) get the first one in the tree.
     */
    private static <T extends View> List<T> find(View view, Class<T> type) {
        List<T> found = new ArrayList<T>();
        if (type.isInstance(view)) {
            found.add(type.cast(view));
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                found.addAll(find(((ViewGroup) view).getChildAt(i), type));
            }
        }
        return found;
    }

    /** Taps a section of the navigation drawer by its title. */
    private void openDrawerItem(String title) {
        // The cast takes the drawer fragment's root view to be the ListView itself.
        ListView drawer = (ListView) activity.getSupportFragmentManager().findFragmentById(R.id.navigation_drawer).getView();
        for (int i = 0; i < drawer.getAdapter().getCount(); i++) {
            if (title.equals(((NavDrawerItem) drawer.getAdapter().getItem(i)).getTitle())) {
                // performItemClick needs a row view, so the adapter builds a fresh one; position
                // and id are both passed as i.
                drawer.performItemClick(drawer.getAdapter().getView(i, null, drawer), i, i);
                return;
            }
        }
        // A title missing from the drawer fails the test here instead of leaving the screen
        // unchanged.
        throw new AssertionError("no drawer item " + title);
    }

    /** Taps the home screen's tile of a species, then a button of its home screen. */
    private void openSpeciesButton(int speciesId, String buttonText) {
        // The first shown() searches the home grid; after the tile click, the second shown() at
        // the button loop searches the species home that replaced it.
        for (SquareImageView tile : find(shown(), SquareImageView.class)) {
            if (tile.getRelatedID() == speciesId) {
                tile.performClick();
                // Only the first matching tile is clicked; if none matches, no click happens and
                // the button search below fails.
                break;
            }
        }
        for (Button button : find(shown(), Button.class)) {
            if (buttonText.equals(button.getText().toString())) {
                button.performClick();
                return;
            }
        }
        throw new AssertionError("no " + buttonText + " button for species " + speciesId);
    }

    @Test
    public void aboutShowsAppVersionFromItsTemplate() {
        openDrawerItem("About");
        String page = shownPage();
        assertTrue(page, page.contains("<h1>About this app</h1>"));
        assertTrue(page, page.contains("Version 1.47"));
        // The version token must have been replaced, so no bracketed APP_VERSION may remain
        // anywhere in the page.
        assertFalse(page, page.contains("[APP_VERSION"));
        assertEquals("About", activity.getSupportActionBar().getTitle().toString());
    }

    @Test
    public void privacyShowsItsPage() {
        openDrawerItem("Privacy");
        String page = shownPage();
        assertTrue(page, page.contains("<h1>Privacy</h1>"));
        assertFalse(page, page.contains("[APP_VERSION"));
    }

    @Test
    public void deerProfileListsSixDeerAndOpensRusaDeer() {
        openSpeciesButton(10, "Profile");
        ListView list = find(shown(), ListView.class).get(0);
        assertEquals(6, list.getAdapter().getCount());
        View rusa = null;
        for (TextView text : find(list, TextView.class)) {
            if (text.getText().toString().equals("Rusa Deer")) {
                // The row is the text's parent, which also holds the item_image checked below; if
                // the name appeared twice, the last row found would be kept.
                rusa = (View) text.getParent();
            }
        }
        assertNotNull(rusa);
        assertNotNull(((SquareImageView) rusa.findViewById(R.id.item_image)).getDrawable());
        rusa.performClick();
        String page = shownPage();
        assertTrue(page, page.contains("<h1>Rusa Deer</h1>"));
        assertEquals("Deer Profile", activity.getSupportActionBar().getTitle().toString());
    }

    @Test
    public void foxProfileShowsFoxPageInFoxColour() {
        openSpeciesButton(2, "Profile");
        String page = shownPage();
        // getColor returns ARGB, and the 0xFFFFFF mask drops the alpha byte, so 0xFFE65100 would
        // become #E65100, the six-digit form the page's CSS is expected to hold.
        String foxColour = String.format("#%06X", 0xFFFFFF & activity.getResources().getColor(R.color.species_fox_color));
        assertTrue(page, page.contains("<h1>European Red Fox</h1>"));
        assertTrue(page, page.contains(".band { background: " + foxColour + "; "));
        assertEquals("Fox Profile", activity.getSupportActionBar().getTitle().toString());
    }

    @Test
    public void webTileOpensItsAddress() {
        List<SquareImageView> webTiles = new ArrayList<SquareImageView>();
        for (SquareImageView tile : find(shown(), SquareImageView.class)) {
            // Tiles whose related id is 0 are gathered; five are expected, and the first in layout
            // order is tapped.
            if (tile.getRelatedID() == 0) {
                webTiles.add(tile);
            }
        }
        assertEquals(5, webTiles.size());
        webTiles.get(0).performClick();
        // The shadow hands back the next started intent and removes it from its queue; it is null
        // if the tap started nothing, and the next line would then throw.
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals(Uri.parse("https://www.pestmapping.example/myna"), intent.getData());
    }
}
