/*
 * Drives MainActivity under Robolectric through the account screens and checks both what the
 * screen shows and what StandInWebService stored. Each test reaches its screen as a user would, by
 * drawer rows and button labels, with helpers that search the view tree from the fragment
 * container. Requests run on a background thread and their results on the main looper, so tests
 * that send one call waitForReply before checking dialogs, UserDetails or the server's users list.
 * setUp starts a server on DEFAULT_PORT before building the activity, and tearDown stops whichever
 * server the field holds at the end.
 */
package com.zensaza.feralscan_pest_mapping;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;

import com.zensaza.feralscan_pest_mapping.activity.MainActivity;
import com.zensaza.feralscan_pest_mapping.fragment.HomeFragment;
import com.zensaza.feralscan_pest_mapping.fragment.LoginFragment;
import com.zensaza.feralscan_pest_mapping.fragment.TermsFragment;
import com.zensaza.feralscan_pest_mapping.model.NavDrawerItem;
import com.zensaza.feralscan_pest_mapping.objects.FragmentStack;
import com.zensaza.feralscan_pest_mapping.objects.GPSLocator;
import com.zensaza.feralscan_pest_mapping.objects.LoginDetails;
import com.zensaza.feralscan_pest_mapping.objects.PasswordUtils;
import com.zensaza.feralscan_pest_mapping.objects.UserDetails;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.Map;

import stub.webservice.StandInWebService;

/** Log in, register, terms of use and forgot password, against the stand-in web service. */
@RunWith(RobolectricTestRunner.class)
public class AccountTest {
    /**
     * Reassigned by anOldAppVersionIsRefused, so tearDown stops the server the test ended with.
     */
    private StandInWebService server;
    private MainActivity activity;

    @Before
    public void setUp() throws Exception {
        // The stack is shared through getInstance and outlives a test, so fragments pushed earlier
        // are dropped first.
        FragmentStack.getInstance().clearFragments();
        UserDetails.getInstance(RuntimeEnvironment.getApplication());
        UserDetails.setInstance();
        LoginDetails.setInstance();
        GPSLocator.setInstance();
        server = new StandInWebService("1.0").start(StandInWebService.DEFAULT_PORT);
        // setup() takes the activity through create, start and resume; idle() then runs what those
        // posted to the main looper.
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
    }

    @After
    public void tearDown() {
        // Null when setUp failed before the server started.
        if (server != null) {
            server.stop();
        }
    }

    @Test
    public void registerStoresTheUserAndLogsIn() throws Exception {
        openRegistration();
        fillRegistration("Jo Smith", "jsmith", "jo@example.org");
        click(activity.getString(R.string.register_button_submit));
        waitForReply();

        // The first stored user; password1 must equal the hash of "secret1", so the app hashes
        // before sending, and spinner position 2 arrives as "NSW".
        Map<String, Object> user = server.users().get(0);
        assertEquals("jsmith", user.get("username"));
        assertEquals(PasswordUtils.hashPassword("secret1"), user.get("password1"));
        assertEquals("NSW", user.get("state"));
        assertEquals(((Number) user.get("userId")).intValue(), UserDetails.getInstance(activity).getUserId());
        assertTrue(FragmentStack.getInstance().getCurrentFragment() instanceof HomeFragment);
        assertEquals("Welcome jsmith", welcomeLine().getText().toString());
    }

    @Test
    public void registerRefusesAnEmptyNameAndATakenUsername() throws Exception {
        openRegistration();
        fillRegistration("", "jsmith", "jo@example.org");
        click(activity.getString(R.string.register_button_submit));
        // Validation runs locally: the list fills and, as the zero count shows, nothing reaches
        // the server.
        assertTrue(text(R.id.register_error_list).contains("Name must be completed."));
        assertEquals(0, server.users().size());

        // Another client takes "jsmith" first; the form keeps its other fields, so only the name
        // is refilled.
        registerDirectly("jsmith", "other@example.org");
        ((EditText) activity.findViewById(R.id.register_field_name)).setText("Jo Smith");
        click(activity.getString(R.string.register_button_submit));
        waitForReply();
        assertEquals(activity.getString(R.string.webservice_text_register_error_username), dialogMessage());
        // Still one user: the refused registration was not stored.
        assertEquals(1, server.users().size());
    }

    @Test
    public void loginChecksTheUsernameAndPassword() throws Exception {
        // As the first stored user this account gets userId 1, which the last login expects.
        registerDirectly("jsmith", "jo@example.org");
        openLogin();

        // Rejected before any request, so no waitForReply is needed.
        login("", "secret1");
        assertTrue(text(R.id.register_error_list).contains("Username must be completed."));

        login("jsmith", "wrong");
        waitForReply();
        assertEquals(activity.getString(R.string.webservice_text_login_error_details), dialogMessage());
        // A refused login leaves UserDetails at -1.
        assertEquals(-1, UserDetails.getInstance(activity).getUserId());

        login("jsmith", "secret1");
        waitForReply();
        assertEquals(1, UserDetails.getInstance(activity).getUserId());
        assertTrue(FragmentStack.getInstance().getCurrentFragment() instanceof HomeFragment);
        assertEquals("Welcome jsmith", welcomeLine().getText().toString());
        ((DrawerLayout) activity.findViewById(R.id.drawer_layout)).openDrawer(GravityCompat.START, false);
        ListView drawer = (ListView) activity.findViewById(R.id.navigation_drawer);
        // Row 1 opened the login screen in openLogin; once logged in it reads Logout.
        assertEquals("Logout", ((NavDrawerItem) drawer.getAdapter().getItem(1)).getTitle());
    }

    @Test
    public void loginWithTheServerStoppedShowsTheConnectionError() throws Exception {
        // With nothing listening, the login request cannot connect.
        server.stop();
        openLogin();
        login("jsmith", "secret1");
        waitForReply();
        assertEquals(activity.getString(R.string.webservice_text_login_error_connection), dialogMessage());
    }

    @Test
    public void anOldAppVersionIsRefused() throws Exception {
        // The first server must stop to free DEFAULT_PORT for the one built with "99.0", which the
        // test expects to refuse the app's version.
        server.stop();
        server = new StandInWebService("99.0").start(StandInWebService.DEFAULT_PORT);
        openLogin();
        login("jsmith", "secret1");
        waitForReply();
        assertEquals(activity.getString(R.string.webservice_text_login_error_version), dialogMessage());
    }

    @Test
    public void termsOpenFromTheRegistrationForm() throws Exception {
        openRegistration();
        click(activity.getString(R.string.register_button_terms));
        Fragment terms = FragmentStack.getInstance().getCurrentFragment();
        assertTrue(terms instanceof TermsFragment);
        // The terms WebView is the container's first child; its shadow records the HTML last
        // passed to loadDataWithBaseURL.
        ViewGroup html = (ViewGroup) activity.findViewById(R.id.terms_html);
        assertTrue(html.getChildAt(0) instanceof WebView);
        String page = shadowOf((WebView) html.getChildAt(0)).getLastLoadDataWithBaseURL().data;
        assertTrue(page.contains("<h1>Terms of use</h1>"));
    }

    @Test
    public void termsOpenFromTheLinkOnTheAboutPage() {
        // Row 2 leads to a page whose WebView carries the terms link.
        chooseInDrawer(2);
        WebView about = findWebView(activity.findViewById(R.id.container));
        String link = "local://js-call:showTerms";
        assertTrue(shadowOf(about).getLastLoadDataWithBaseURL().data.contains("href=\"" + link + "\""));
        // What the web view does when the link is tapped.
        assertTrue(shadowOf(about).getWebViewClient().shouldOverrideUrlLoading(about, link));
        // shouldOverrideUrlLoading returning true means the app handled the link itself; idle()
        // then runs the fragment change it started.
        idle();
        assertTrue(FragmentStack.getInstance().getCurrentFragment() instanceof TermsFragment);
    }

    @Test
    public void forgotPasswordOpensTheBrowser() {
        openLogin();
        click(activity.getString(R.string.login_forgot_password));
        // The intent the click passed to startActivity; only its action and that it has a URL are
        // checked.
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertNotNull(intent.getData());
    }

    /** Chooses Login (section 2) in the drawer. */
    private void openLogin() {
        // Positions are zero-based, so 1 is the second row.
        chooseInDrawer(1);
        assertTrue(FragmentStack.getInstance().getCurrentFragment() instanceof LoginFragment);
    }

    private void chooseInDrawer(int position) {
        DrawerLayout drawer = (DrawerLayout) activity.findViewById(R.id.drawer_layout);
        // Opened and closed with animate false so nothing waits on an animation; performItemClick
        // acts as a tap on that row.
        drawer.openDrawer(GravityCompat.START, false);
        shadowOf((ListView) activity.findViewById(R.id.navigation_drawer)).performItemClick(position);
        drawer.closeDrawer(GravityCompat.START, false);
        // idleFor moves the main looper's clock on a second, so tasks posted with a delay, which
        // idle() would leave queued, also run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    private void openRegistration() {
        openLogin();
        // Registration is reached through the register button on the login screen.
        click(activity.getString(R.string.login_register));
    }

    /**
     * Both password fields hold "secret1", the password registerDirectly also uses, so accounts
     * made either way accept the same login.
     */
    private void fillRegistration(String name, String username, String email) {
        ((EditText) activity.findViewById(R.id.register_field_name)).setText(name);
        ((EditText) activity.findViewById(R.id.register_field_username)).setText(username);
        ((EditText) activity.findViewById(R.id.register_field_email_address)).setText(email);
        ((EditText) activity.findViewById(R.id.register_field_mobile)).setText("0412345678");
        ((EditText) activity.findViewById(R.id.register_field_password)).setText("secret1");
        ((EditText) activity.findViewById(R.id.register_field_confirm_password)).setText("secret1");
        ((Spinner) activity.findViewById(R.id.register_field_state)).setSelection(2);
        ((EditText) activity.findViewById(R.id.register_field_postcode)).setText("2000");
        ((CheckBox) activity.findViewById(R.id.register_field_terms)).setChecked(true);
    }

    /** Stores a user on the server as another device would have registered it. */
    private void registerDirectly(String username, String email) throws Exception {
        // Posts straight to the register URL from the app's resources, skipping the UI; writing to
        // getOutputStream turns the request into a POST.
        java.net.HttpURLConnection c = (java.net.HttpURLConnection) new java.net.URL(
                activity.getString(R.string.webservice_action_register)).openConnection();
        c.setDoOutput(true);
        String hash = PasswordUtils.hashPassword("secret1");
        c.getOutputStream().write(("{\"username\":\"" + username + "\",\"email\":\"" + email + "\",\"password1\":\""
                + hash + "\",\"password2\":\"" + hash + "\",\"version\":\"1.47\"}").getBytes("UTF-16"));
        // getResponseCode sends the request and waits; the test fails unless the server answers
        // 200.
        assertEquals(200, c.getResponseCode());
        c.disconnect();
    }

    private void login(String username, String password) {
        ((EditText) activity.findViewById(R.id.text_login_username)).setText(username);
        ((EditText) activity.findViewById(R.id.text_login_password)).setText(password);
        click(activity.getString(R.string.login_submit));
    }

    private void click(String label) {
        // The search starts at the fragment container, so buttons elsewhere in the window are not
        // found.
        Button button = findButton(activity.findViewById(R.id.container), label);
        assertNotNull("button " + label, button);
        button.performClick();
        // Runs what the click posted to the main looper before the caller checks the screen.
        idle();
    }

    private static Button findButton(View view, String label) {
        // Depth-first in child order, first match wins, null if none; contentEquals compares
        // characters whatever CharSequence getText returns.
        if (view instanceof Button && label.contentEquals(((Button) view).getText())) {
            return (Button) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                Button found = findButton(((ViewGroup) view).getChildAt(i), label);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * Same depth-first search as findButton, for the first WebView.
     */
    private static WebView findWebView(View view) {
        if (view instanceof WebView) {
            return (WebView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                WebView found = findWebView(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private String text(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private TextView welcomeLine() {
        TextView welcome = activity.findViewById(R.id.home_welcome);
        // Fails if the line is hidden, before its text is read.
        assertEquals(View.VISIBLE, welcome.getVisibility());
        return welcome;
    }

    private String dialogMessage() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The latest dialog must still show; android.R.id.message is a standard AlertDialog's
        // message view.
        assertTrue(dialog.isShowing());
        return ((TextView) dialog.findViewById(android.R.id.message)).getText().toString();
    }

    /** WebServiceClient is an AsyncTask: its request runs on a real background thread, its result on the main looper. */
    private void waitForReply() throws InterruptedException {
        // The progress dialog the click opened; waiting ends once it is dismissed.
        Dialog progress = ShadowDialog.getLatestDialog();
        // Up to 200 rounds of 25 ms, about five seconds, each idle() letting a delivered result
        // run; skipped when no dialog is showing.
        for (int i = 0; i < 200 && progress != null && progress.isShowing(); i++) {
            Thread.sleep(25);
            idle();
        }
        idle();
    }

    private static void idle() {
        // Runs the tasks already due on the main looper; delayed ones stay queued.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
