/*
 * Shows a username and password form and, once validation passes, sends the credentials through a
 * LoginRequest together with the source and destination fragments held by the LoginDetails
 * singleton. The two input fields are wrapped in a QuestionCollection built by setQuestions, which
 * drives both validation and the enable/disable behaviour. The submit, register and
 * forgot-password buttons are created in code and appended to one container. A failed validation
 * renders a bulleted error list and scrolls the form to the bottom.
 */
package com.zensaza.feralscan_pest_mapping.fragment;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.BulletSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.zensaza.feralscan_pest_mapping.R;
import com.zensaza.feralscan_pest_mapping.activity.MainActivity;
import com.zensaza.feralscan_pest_mapping.objects.FragmentStack;
import com.zensaza.feralscan_pest_mapping.objects.LayoutUtils;
import com.zensaza.feralscan_pest_mapping.objects.LoginDetails;
import com.zensaza.feralscan_pest_mapping.objects.form.Question;
import com.zensaza.feralscan_pest_mapping.objects.form.QuestionCollection;
import com.zensaza.feralscan_pest_mapping.webservice.LoginRequest;

import java.util.ArrayList;

public class LoginFragment extends Fragment {

    private static final String ARG_SECTION_NUMBER = "section_number";
    /**
     * Validation wrapper around the two input fields. It is set in onCreateView, and isFormValid
     * or enableDisable rebuild it from getView() if it is still null.
     */
    private QuestionCollection questions;

    public static LoginFragment newInstance(int sectionNumber) {

        LoginFragment fragment = new LoginFragment();

        Bundle args = new Bundle();

        args.putInt(ARG_SECTION_NUMBER, sectionNumber);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_login, container, false);

        // The questions must be built from rootView before enableDisable runs below, because
        // getView() is still null while onCreateView has not returned.
        this.questions = this.setQuestions(rootView);

        // The order of these three calls sets the order of the buttons in the shared container:
        // submit, then register, then forgot password.
        bindSubmitButtonClick(rootView);
        bindRegisterButton(rootView);
        bindForgotPasswordButton(rootView);

        enableDisable();

        return rootView;
    }

    /**
     * Dynamic button for submitting data.
     */
    private void bindSubmitButtonClick(final View rootView) {
        LinearLayout containerButtons = (LinearLayout)rootView.findViewById(R.id.login_container_buttons);

        final Button buttonSubmit = new Button(getActivity());
        buttonSubmit.setText(getResources().getString(R.string.login_submit));
        LayoutUtils.setButtonColours(buttonSubmit,
                getResources().getColor(R.color.background_section),
                getResources().getColor(R.color.button_species_text));
        buttonSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // rootView is captured so that the click validates and reads the same inflated
                // layout that holds the fields.
                submit(rootView);
            }
        });

        containerButtons.addView(buttonSubmit);
    }

    /**
     * Dynamic button for going to the registration screen.
     */
    private void bindRegisterButton(View rootView) {
        LinearLayout containerButtons = (LinearLayout)rootView.findViewById(R.id.login_container_buttons);

        final Button buttonRegister = new Button(getActivity());
        buttonRegister.setText(getResources().getString(R.string.login_register));
        LayoutUtils.setButtonColours(buttonRegister,
                getResources().getColor(R.color.button),
                getResources().getColor(R.color.button_text));
        buttonRegister.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the registration screen through the FragmentStack singleton, passing the
                // host cast to MainActivity.
                FragmentStack.getInstance().pushFragment((MainActivity)getActivity(), RegistrationFragment.newInstance(), true, true);
            }
        });

        containerButtons.addView(buttonRegister);
    }

    /**
     * Dynamic button for going to the forgot password page.
     */
    private void bindForgotPasswordButton(View rootView) {
        final Button buttonForgotPassword = new Button(getActivity());
        buttonForgotPassword.setText(getResources().getString(R.string.login_forgot_password));
        buttonForgotPassword.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v){
                // Open browser and go to forgot password page.
                MainActivity mainActivity = (MainActivity)getActivity();
                // getActivity() returns null once the fragment is detached, and instanceof is
                // false for null, so a late click does nothing instead of crashing.
                if (mainActivity instanceof MainActivity) {
                    // Starts whichever installed app handles ACTION_VIEW for the parsed web
                    // address, normally a browser.
                    Intent myIntent = new Intent(Intent.ACTION_VIEW,
                            Uri.parse("https://mapping.example/account/forgotpassword.aspx"));
                    mainActivity.startActivity(myIntent);
                }
            }
        });

        LinearLayout layout = (LinearLayout) rootView.findViewById(R.id.login_container_buttons);
        layout.addView(buttonForgotPassword);
    }

    /**
     * Reads the raw, untrimmed text of both fields and passes it to LoginRequest, together with
     * the source and destination fragments currently stored in LoginDetails.
     */
    public void submitLogin(View rootView){
        EditText text_login_username = (EditText) rootView.findViewById(R.id.text_login_username);
        EditText text_login_password = (EditText) rootView.findViewById(R.id.text_login_password);
        String username = text_login_username.getText().toString();
        String password = text_login_password.getText().toString();

        LoginRequest request = new LoginRequest(getActivity(),
                LoginDetails.getInstance().getSourceFragment(),
                LoginDetails.getInstance().getDestinationFragment(),
                username,
                password);
        request.makeRequest();
    }

    private void submit(final View rootView) {
        // On invalid input, isFormValid has already filled the error views. The scroll is posted
        // so it runs after the new error text is laid out; otherwise fullScroll would work from
        // the old content height.
        if(isFormValid(rootView)){
            submitLogin(rootView);
        }
        else {
            final ScrollView scrollView = (ScrollView)rootView.findViewById(R.id.login_scroll);
            final LinearLayout containerButtons = (LinearLayout) rootView.findViewById(R.id.login_container_buttons);
            scrollView.post(new Runnable() {
                @Override
                public void run() {
                    scrollView.fullScroll(View.FOCUS_DOWN);
                }
            });
        }
    }

    private boolean isFormValid(View rootview){
        if(questions == null)
            questions = this.setQuestions(getView());

        Integer backgroundColor = getResources().getColor(R.color.button_text);
        Integer errorColor = getResources().getColor(R.color.button_text);

        boolean isValid = questions.isCompletelyValid(backgroundColor, errorColor);

        TextView errorTitle = (TextView)rootview.findViewById(R.id.register_error_title);
        TextView errorList = (TextView)rootview.findViewById(R.id.register_error_list);
        // Each error becomes one bulleted line. BulletSpan(24) puts a 24-pixel gap after the
        // bullet, and TextUtils.concat joins the pieces while keeping their spans. With both
        // fields empty, the result is a bullet before "Username must be completed.", a newline, a
        // bullet before "Password must be completed." and a trailing newline.
        CharSequence errorItems = "";
        if(!isValid){

            for (String error : questions.getErrors()) {
                SpannableString spannableErrorMessage = new SpannableString(error);
                spannableErrorMessage.setSpan(new BulletSpan(24), 0, error.length(), 0);
                errorItems = TextUtils.concat(errorItems,
                        spannableErrorMessage,
                        "\n");
            }

            errorTitle.setText(getResources().getString(R.string.error_header));
            errorTitle.setTypeface(null, Typeface.BOLD);
            errorTitle.setTextColor(getResources().getColor(R.color.error));

            errorList.setText(errorItems);
            // The left padding indents the list by the question_number_spacing dimension, setting
            // it off from the bold title above it.
            errorList.setPadding(getResources().getDimensionPixelSize(R.dimen.question_number_spacing), 0, 0, 0);
            errorList.setTextColor(getResources().getColor(R.color.error));

            errorTitle.setVisibility(View.VISIBLE);
            errorList.setVisibility(View.VISIBLE);
        }
        else{
            // On success both views are emptied and hidden, so errors from an earlier failed
            // attempt do not stay on screen.
            errorTitle.setText("");
            errorList.setText("");
            errorTitle.setVisibility(View.GONE);
            errorList.setVisibility(View.GONE);
        }


        return isValid;
    }

    public void enableDisable(){
        // Falls back to building the questions from getView(), which is only non-null after
        // onCreateView has returned.
        if(questions == null)
            questions = setQuestions(getView());

        questions.bindEnableDisable();
        questions.enableDisable();
    }

    /**
     * Registers the username and password fields, each with its container id, input id and the
     * message that isFormValid lists when that field fails. Each call returns a new collection, so
     * callers keep the result in questions.
     */
    public QuestionCollection setQuestions(View rootView){
        QuestionCollection questionCollection = new QuestionCollection(rootView, new ArrayList<Question>());

        questionCollection.getQuestions().add(new Question(
                R.id.login_container_username,
                R.id.text_login_username,
                true,
                null,
                "Username must be completed.")
        );
        questionCollection.getQuestions().add(new Question(
                R.id.login_container_password,
                R.id.text_login_password,
                true,
                null,
                "Password must be completed.")
        );

        return questionCollection;
    }



    @Override
    public void onAttach(Activity activity) {
        // Reports this fragment's section number to the host. The cast throws a ClassCastException
        // if the host is not a MainActivity.
        super.onAttach(activity);
        ((MainActivity) activity).onSectionAttached(getArguments().getInt(
                ARG_SECTION_NUMBER));
    }


}
