/*
 * Builds the registration call to the web service and handles its reply on the UI. A constructor
 * picks the test or live register action from resources, sets RegisterResponse as the type to
 * parse, and stores hashes of both password entries with the user's details. makeRequest in the
 * base class calls preRequest to show a progress dialog, and WebServiceClient posts the Expose
 * fields plus the inherited version and platform as JSON. postRequest dismisses the dialog and, on
 * success, saves the new user in UserDetails and moves the fragment stack. Otherwise it shows an
 * error chosen from the error code and registerMessage.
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

public class RegisterRequest extends WebServiceRequest {
    /**
     * Each Expose field below becomes a JSON key of the same name in the request body.
     */
    @Expose private String username;
    @Expose private String password1;
    @Expose private String password2;
    @Expose private String fullname;
    @Expose private String email;
    @Expose private String mobile;
    @Expose private String groupschool;
    @Expose private String state;
    @Expose private String postcode;
    @Expose private boolean terms;
    @Expose private boolean newsletter;

    /**
     * Not Expose-marked, so these stay out of the request body.
     */
    private ProgressDialog progressDialog;
    private Fragment sourceFragment;
    private Fragment destinationFragment;

    /**
     * Leaves every body field null or false, so the caller must fill them through the setters;
     * setPassword1 and setPassword2 expect values that are already hashed.
     */
    public RegisterRequest(Context context, Fragment sourceFragment, Fragment destinationFragment) {
        super(context);

        // The test_webservice boolean resource selects the register action string; makeRequest
        // sends nothing if it is empty.
        if(getContext().getResources().getBoolean(R.bool.test_webservice)) {
            this.setAction(context.getResources().getString(R.string.webservice_test_action_register));
        }
        else {
            this.setAction(context.getResources().getString(R.string.webservice_action_register));
        };

        this.setResponseClass(RegisterResponse.class);

        this.username = null;
        this.password1 = null;
        this.password2 = null;
        this.fullname = null;
        this.email = null;
        this.mobile = null;
        this.groupschool = null;
        this.state = null;
        this.postcode = null;
        this.terms = false;
        this.newsletter = false;

        this.sourceFragment = sourceFragment;
        this.destinationFragment = destinationFragment;
    }

    public RegisterRequest(Context context, Fragment sourceFragment, Fragment destinationFragment,
                           String username, String unhashedPassword, String unhashedPassword2,
                           String fullname, String email, String mobile, String state,
                           String postcode, boolean terms, boolean newsletter) {
        super(context);

        if(getContext().getResources().getBoolean(R.bool.test_webservice)) {
            this.setAction(context.getResources().getString(R.string.webservice_test_action_register));
        }
        else {
            this.setAction(context.getResources().getString(R.string.webservice_action_register));
        };

        this.setResponseClass(RegisterResponse.class);

        this.username = username;
        // Each password entry is hashed on its own and only the hashes are kept and sent.
        this.password1 = PasswordUtils.hashPassword(unhashedPassword);
        this.password2 = PasswordUtils.hashPassword(unhashedPassword2);
        this.fullname = fullname;
        this.email = email;
        this.mobile = mobile;
        // groupschool has no constructor parameter and is null here; only setGroupschool can give
        // it a value.
        this.groupschool = null;
        this.state = state;
        this.postcode = postcode;
        this.terms = terms;
        this.newsletter = newsletter;

        this.sourceFragment = sourceFragment;
        this.destinationFragment = destinationFragment;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getPassword1() {
        return password1;
    }

    public void setPassword1(String password1) {
        this.password1 = password1;
    }

    public String getPassword2() {
        return password2;
    }

    public void setPassword2(String password2) {
        this.password2 = password2;
    }

    public String getFullname() {
        return fullname;
    }

    public void setFullname(String fullname) {
        this.fullname = fullname;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getGroupschool() {
        return groupschool;
    }

    public void setGroupschool(String groupschool) {
        this.groupschool = groupschool;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public String getPostcode() {
        return postcode;
    }

    public void setPostcode(String postcode) {
        this.postcode = postcode;
    }

    public boolean isTerms() {
        return terms;
    }

    public void setTerms(boolean terms) {
        this.terms = terms;
    }

    public boolean isNewsletter() {
        return newsletter;
    }

    public void setNewsletter(boolean newsletter) {
        this.newsletter = newsletter;
    }

    @Override
    public void preRequest() {
        // postRequest dismisses this dialog, so it must exist first. makeRequest calls preRequest
        // before starting the client.
        progressDialog = new ProgressDialog(this.getContext());

        progressDialog.setMessage(this.getContext().getResources().getString(R.string.webservice_text_register_executing));
        progressDialog.show();
    }

    @Override
    public void postRequest(WebServiceResponse response) {
        // The cast holds because setResponseClass(RegisterResponse.class) makes getResponse parse
        // into that type.
        RegisterResponse registerResponse = (RegisterResponse)response;
        progressDialog.dismiss();

        // Null means no parsed reply: the client caught an exception or the body was missing.
        if(registerResponse == null) {
            showErrorDialog(this.getContext().getResources().getString(R.string.webservice_text_register_error_connection));
        }
        else if(registerResponse.getErrorCode() == 1) {
            showErrorDialog(this.getContext().getResources().getString(R.string.webservice_text_register_error_version));
        }
        else if(registerResponse.getErrorCode() != 0) {
            showErrorDialog(this.getContext().getResources().getString(R.string.webservice_text_register_error_generic));
        }
        else if(registerResponse.getUserId() != -1 && registerResponse.getRegisterMessage() == 0) {
            UserDetails.getInstance(getContext()).setCheckedLoginPreference(true);
            UserDetails.getInstance(getContext()).setUserId(registerResponse.getUserId());
            UserDetails.getInstance(getContext()).setUsername(username);
            // password1 was hashed in the constructor, so the stored value is the hash of the
            // first password entry.
            UserDetails.getInstance(getContext()).setHashedPassword(password1);

            // Navigation needs MainActivity. Fragments are compared by reference: the same object
            // means just popping back to it, otherwise pop to the source and push the destination
            // on top.
            if(getContext() instanceof MainActivity) {
                if(destinationFragment == sourceFragment) {
                    FragmentStack.getInstance().popToFragment((MainActivity)getContext(), destinationFragment);
                }
                else {
                    FragmentStack.getInstance().popToFragment((MainActivity)getContext(), sourceFragment);
                    FragmentStack.getInstance().pushFragment((MainActivity)getContext(), destinationFragment, true, true);
                }
            }
        }
        else if(registerResponse.getRegisterMessage() == 1) {
            showErrorDialog(this.getContext().getResources().getString(R.string.webservice_text_register_error_username));
        }
        else if(registerResponse.getRegisterMessage() == 2) {
            showErrorDialog(this.getContext().getResources().getString(R.string.webservice_text_register_error_email));
        }
        else {
            showErrorDialog(this.getContext().getResources().getString(R.string.webservice_text_register_error_generic));
        }
    }

    /**
     * Non-cancelable, so the user must press Ok, and the button closes the dialog itself.
     */
    public void showErrorDialog(String errorMessage) {
        AlertDialog.Builder messageTearDown = new AlertDialog.Builder(getContext());
        messageTearDown.setTitle("Unsuccessful Registration");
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
