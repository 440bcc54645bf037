/*
 * Builds the login call to the web service and handles its reply on the UI. A constructor picks
 * the test or live login action from resources, sets LoginResponse as the type to parse, and keeps
 * only a hash of the password. The Expose-marked username and hash join the inherited version and
 * platform in the JSON body. makeRequest in the base class calls preRequest to show a progress
 * dialog and WebServiceClient posts the body. postRequest then dismisses the dialog and either
 * shows an error dialog or saves the user in UserDetails and moves the fragment stack.
 */
package com.zensaza.feralscan_pest_mapping.webservice;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;

import com.google.gson.annotations.Expose;
import com.zensaza.feralscan_pest_mapping.R;
import com.zensaza.feralscan_pest_mapping.activity.MainActivity;
import com.zensaza.feralscan_pest_mapping.objects.FragmentStack;
import com.zensaza.feralscan_pest_mapping.objects.PasswordUtils;
import com.zensaza.feralscan_pest_mapping.objects.UserDetails;

public class LoginRequest extends WebServiceRequest {
    @Expose private String username;
    @Expose private String passwordHash;
    /**
     * Not Expose-marked, so this and the two fragments stay out of the request body.
     */
    private ProgressDialog progressDialog;
    private Fragment sourceFragment;
    private Fragment destinationFragment;

    /**
     * Leaves username and passwordHash null, so the caller must fill them before makeRequest;
     * setHashPassword expects a value that is already hashed.
     */
    public LoginRequest(Context context, Fragment sourceFragment, Fragment destinationFragment) {
        super(context);

        // The test_webservice boolean resource selects which login action string is used;
        // makeRequest sends nothing if that string is empty.
        if(getContext().getResources().getBoolean(R.bool.test_webservice)) {
            this.setAction(context.getResources().getString(R.string.webservice_test_action_login));
        }
        else {
            this.setAction(context.getResources().getString(R.string.webservice_action_login));
        };

        this.setResponseClass(LoginResponse.class);
        this.username = null;
        this.passwordHash = null;

        this.sourceFragment = sourceFragment;
        this.destinationFragment = destinationFragment;
    }

    public LoginRequest(Context context, Fragment sourceFragment, Fragment destinationFragment,
                        String username, String unhashedPassword) {
        super(context);

        if(getContext().getResources().getBoolean(R.bool.test_webservice)) {
            this.setAction(context.getResources().getString(R.string.webservice_test_action_login));
        }
        else {
            this.setAction(context.getResources().getString(R.string.webservice_action_login));
        };

        this.setResponseClass(LoginResponse.class);
        this.username = username;
        // Only the hash is kept, sent and later stored in UserDetails; the plain password is not
        // held.
        this.passwordHash = PasswordUtils.hashPassword(unhashedPassword);

        this.sourceFragment = sourceFragment;
        this.destinationFragment = destinationFragment;
    }

    public String getUsername() {
        return username;
    }

    public String getHashPassword() {
        return passwordHash;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public void setHashPassword(String passwordHash) {
        this.passwordHash = passwordHash;
    }

    @Override
    public void preRequest() {
        // postRequest dismisses this dialog, so preRequest must run first. makeRequest always calls
        // it before starting the client.
        progressDialog = new ProgressDialog(this.getContext());

        progressDialog.setMessage(this.getContext().getResources().getString(R.string.webservice_text_login_executing));
        progressDialog.show();
    }

    @Override
    public void postRequest(WebServiceResponse response) {
        // The cast holds because setResponseClass(LoginResponse.class) makes getResponse parse
        // into that type.
        LoginResponse loginResponse = (LoginResponse)response;
        progressDialog.dismiss();

        // Branches are checked in order: null response, error code 1, any other non-zero code,
        // then a userId of -1. Only a zero code with a real user id succeeds. For example, error
        // code 2 with an empty message shows the generic error string.
        if(loginResponse == null) {
            showErrorDialog(this.getContext().getResources().getString(R.string.webservice_text_login_error_connection));
        }
        else if(loginResponse.getErrorCode() == 1) {
            showErrorDialog(this.getContext().getResources().getString(R.string.webservice_text_login_error_version));
        }
        else if(loginResponse.getErrorCode() != 0) {
            String errorMessage = loginResponse.getMessage();
            if(errorMessage == null || errorMessage.isEmpty()) {
                showErrorDialog(this.getContext().getResources().getString(R.string.webservice_text_login_error_generic));
            } else {
                showErrorDialog(errorMessage);
            }
        }
        else if(loginResponse.getUserId() == -1) {
            showErrorDialog(this.getContext().getResources().getString(R.string.webservice_text_login_error_details));
        }
        else {
            UserDetails.getInstance(getContext()).setCheckedLoginPreference(true);
            UserDetails.getInstance(getContext()).setUserId(loginResponse.getUserId());
            UserDetails.getInstance(getContext()).setUsername(username);
            UserDetails.getInstance(getContext()).setHashedPassword(passwordHash);

            // Navigation and the analytics user id need MainActivity; from any other context the
            // details are saved but the screen stays as it is.
            if(getContext() instanceof MainActivity) {
                UpdateFirebaseUserId(loginResponse.getUserId());
                // Fragments are compared by reference: the same object means just popping back to
                // it, otherwise pop to the source and push the destination on top.
                if(destinationFragment == sourceFragment) {
                    FragmentStack.getInstance().popToFragment((MainActivity)getContext(), destinationFragment);
                }
                else {
                    FragmentStack.getInstance().popToFragment((MainActivity)getContext(), sourceFragment);
                    FragmentStack.getInstance().pushFragment((MainActivity)getContext(), destinationFragment, true, true);
                }
            }
        }
    }

    /**
     * Sends the id as its decimal string, e.g. 42 becomes "42"; the context is cast, so it must be
     * a MainActivity.
     */
    private void UpdateFirebaseUserId(int userId) {
        if (userId != -1) {
            MainActivity mainActivity = (MainActivity) getContext();
            mainActivity.mFirebaseAnalytics.setUserId(String.valueOf(userId));
        }
    }

    /**
     * Non-cancelable, so the user must press Ok, and the button closes the dialog itself.
     */
    public void showErrorDialog(String errorMessage) {
        AlertDialog.Builder messageTearDown = new AlertDialog.Builder(getContext());
        messageTearDown.setTitle("Unsuccessful Login");
        messageTearDown.setMessage(errorMessage).setCancelable(false).setPositiveButton("Ok",
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int id) {
                        // We just close the dialog
                    }
                });
        AlertDialog errorDialog = messageTearDown.create();
        errorDialog.show();
    }
}
