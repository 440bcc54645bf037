/*
 * Keeps one shared copy of the signed-in user's id, login name, stored password value, contact
 * details and private-records choice, loaded from the app's default SharedPreferences when the
 * instance is first built. Callers reach it through getInstance, which builds it once and then
 * hands back the same object. Each setter updates its field and writes it straight back to storage
 * through one shared editor. clearUser removes the login entries from storage, and setInstance
 * clears them and drops the instance so that the next getInstance call reloads from storage.
 */
package com.zensaza.feralscan_pest_mapping.objects;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

public class UserDetails {

    //fields//

    private static UserDetails instance = null;

    /**
     * Context of the first getInstance call; contexts passed to later calls are ignored because
     * the existing instance is reused.
     */
    private Context context;
    private SharedPreferences preferences;

    /**
     * One editor reused by every setter and by clearUser; each of them commits right after its
     * change, so edits don't pile up between calls.
     */
    private SharedPreferences.Editor editor;

    //id
    private int userId;
    /**
     * Kept in memory only: set true when a user id was found at load, otherwise changed only
     * through its setter, and never written to storage.
     */
    private boolean checkedLoginPreference;

    //online user
    private String username;
    private String hashedPassword;
    private boolean privateRecordsPreferred;

    //details
    private String emailAddress;
    private String postalAddress;

    //consts//
    //prefs
    public final static String PREF_USER_ID = "pref_user_id";

    //online user
    public final static String PREF_USER_USERNAME = "pref_user_username";
    public final static String PREF_USER_PASSWORD = "pref_user_password";
    public final static String PREF_PRIVATE_RECORDS = "pref_private_records";
    public final static String PREF_USER_POSTAL = "pref_user_postal";
    public final static String PREF_USER_EMAIL = "pref_user_email";

    //ctor//

    private UserDetails(Context context){
        this.context = context;
        this.preferences = PreferenceManager.getDefaultSharedPreferences(context);

        this.editor = this.preferences.edit();

        // -1 marks that no user is stored; username and password are then left null instead of
        // being read.
        this.userId = this.preferences.getInt(PREF_USER_ID, -1);

        if(this.userId == -1){
            this.checkedLoginPreference = false;
            this.username = null;
            this.hashedPassword = null;
        }
        else{
            this.checkedLoginPreference = true;

            this.username = this.preferences.getString(PREF_USER_USERNAME, null);
            this.hashedPassword = this.preferences.getString(PREF_USER_PASSWORD, null);
        }

        //always load details, whether or not a user id is stored
        this.emailAddress = this.preferences.getString(PREF_USER_EMAIL, null);
        this.postalAddress = this.preferences.getString(PREF_USER_POSTAL, null);
        this.privateRecordsPreferred = this.preferences.getBoolean(PREF_PRIVATE_RECORDS, false);
    }

    //getters and setters//

    public String getPostalAddress() {
        return postalAddress;
    }

    public void setPostalAddress(String postalAddress) {

        this.postalAddress = postalAddress;
        this.editor.putString(PREF_USER_POSTAL, this.postalAddress);
        this.editor.commit();
    }

    /**
     * Writes the id at once; storing -1 makes the next fresh load treat the user as absent, since
     * the constructor reads -1 as no user.
     */
    public void setUserId(int userId) {
        this.userId = userId;
        this.editor.putInt(PREF_USER_ID, this.userId);
        this.editor.commit();
    }

    public void setCheckedLoginPreference(boolean checkedLoginPreference) {
        this.checkedLoginPreference = checkedLoginPreference;
    }

    public int getUserId(){
        return this.userId;
    }

    public boolean getCheckedLoginPreference(){
        return this.checkedLoginPreference;
    }

    public String getUsername() {
        return this.username;
    }

    public void setUsername(String username) {

        this.username = username;
        this.editor.putString(PREF_USER_USERNAME, this.username);
        this.editor.commit();
    }

    public String getHashedPassword() {
        return this.hashedPassword;
    }

    public void setHashedPassword(String hashedPassword) {

        this.hashedPassword = hashedPassword;
        this.editor.putString(PREF_USER_PASSWORD, this.hashedPassword);
        this.editor.commit();
    }

    public boolean getPrivatePreference(){
        return this.privateRecordsPreferred;
    }

    public void setPrivatePreference(boolean isPrivate) {

        this.privateRecordsPreferred = isPrivate;
        this.editor.putBoolean(PREF_PRIVATE_RECORDS, this.privateRecordsPreferred);
        this.editor.commit();
    }

    public String getEmailAddress() {
        return emailAddress;
    }

    public void setEmailAddress(String emailAddress) {

        this.emailAddress = emailAddress;
        this.editor.putString(PREF_USER_EMAIL, this.emailAddress);
        this.editor.commit();
    }

    /**
     * Clears storage only: the in-memory id, username and password keep their values until a new
     * instance is built, which setInstance forces.
     */
    public void clearUser(){

        //only the login entries are removed; email and postal details are kept
        this.editor.remove(PREF_USER_ID);
        this.editor.remove(PREF_USER_USERNAME);
        this.editor.remove(PREF_USER_PASSWORD);

        this.editor.commit();
    }

    //statics//

    public static synchronized UserDetails getInstance(Context context){
        // Synchronized so two threads can't each build an instance on first use.
        if(instance == null)
        {
            instance = new UserDetails(context);
        }

        return instance;
    }

    public static synchronized void setInstance(){

        // Requires an instance to exist; after this the next getInstance builds a fresh one that
        // finds no user id and starts logged out.
        instance.clearUser();

        instance = null;
    }

}
