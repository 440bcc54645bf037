package com.zensaza.feralscan_pest_mapping.fragment;

import android.app.Activity;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.BulletSpan;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.LinearLayout.LayoutParams;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.zensaza.feralscan_pest_mapping.R;
import com.zensaza.feralscan_pest_mapping.activity.MainActivity;
import com.zensaza.feralscan_pest_mapping.objects.FragmentStack;
import com.zensaza.feralscan_pest_mapping.objects.LayoutUtils;
import com.zensaza.feralscan_pest_mapping.objects.LoginDetails;
import com.zensaza.feralscan_pest_mapping.objects.form.Question;
import com.zensaza.feralscan_pest_mapping.objects.form.QuestionCollection;
import com.zensaza.feralscan_pest_mapping.objects.form.ValidationType;
import com.zensaza.feralscan_pest_mapping.webservice.RegisterRequest;

import java.util.ArrayList;

/**
 * A fragment representing registration.
 */
public class RegistrationFragment extends Fragment {
	/**
	 * Question collection.
	 */
	private QuestionCollection questions;

	/**
	 * Returns a new instance of this fragment.
	 * 
	 * @return A new instance of this fragment.
	 */
	public static RegistrationFragment newInstance() {
		// Arguments are set even though empty, so the fragment is created the same way as one that
		// takes arguments and keeps a bundle when the framework recreates it.
		final RegistrationFragment fragment = new RegistrationFragment();

		// Add the arguments.
		final Bundle arguments = new Bundle();
		fragment.setArguments(arguments);

		return fragment;
	}

	/**
	 * @param savedInstanceState
	 *            Saved instance state, if any.
	 */
	@Override
	public void onCreate(final Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Without this, onCreateOptionsMenu and onOptionsItemSelected are never called, and the
		// menu submit action does not appear.
		this.setHasOptionsMenu(true);
	}

	/**
	 * Process questions.
	 * 
	 * @param inflater
	 *            Layout inflater.
	 * @param container
	 *            Container for widgets.
	 * @param savedInstanceState
	 *            Saved instance state, if any.
	 * @param root
	 *            Root view.
	 */
	public void processQuestions(final LayoutInflater inflater, final ViewGroup container,
			final Bundle savedInstanceState, final View root) {
		// Set questions.
		this.questions = this.setQuestions(root);

		// Set submit button.
		this.setSubmitButton(root);

		// Set terms button.
		this.setTermsButton(root);

		// Enable / disable fields.
		this.enableDisable();
	}

	/**
	 * Sets the terms button.
	 * 
	 * @param root
	 *            Root view.
	 */
	private void setTermsButton(final View root) {
		// The terms button is built in code and added here, so this container must exist in
		// fragment_registration or addView throws a NullPointerException.
		final LinearLayout container = (LinearLayout) root.findViewById(R.id.register_container_terms_button);

		final Button button = new Button(this.getActivity());
		button.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
		button.setText(this.getResources().getString(R.string.register_button_terms));
		LayoutUtils.setButtonColours(button, this.getResources().getColor(R.color.button), this.getResources()
				.getColor(R.color.button_text));
		button.setOnClickListener(new OnClickListener() {

			// The host activity must be a MainActivity, otherwise the cast throws a
			// ClassCastException when the button is tapped.
			@Override
			public void onClick(View view) {
				// Open terms.
				FragmentStack.getInstance().pushFragment((MainActivity) RegistrationFragment.this.getActivity(),
						TermsFragment.newInstance(), true, true);
			}

		});

		// Add button.
		container.addView(button);
	}

	/**
	 * Sets the submit button.
	 * 
	 * @param root
	 *            Root view.
	 */
	private void setSubmitButton(final View root) {
		final LinearLayout container = (LinearLayout) root.findViewById(R.id.register_container_submit_button);

		final Button button = new Button(this.getActivity());
		button.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
		button.setText(this.getResources().getString(R.string.register_button_submit));
		LayoutUtils.setButtonColours(button, this.getResources().getColor(R.color.background_section), this
				.getResources().getColor(R.color.button_species_text));
		button.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View view) {
				// Uses the root captured in onCreateView, while the menu submit passes the
				// activity's container instead. Both must contain the error views.
				RegistrationFragment.this.submit(root);
			}

		});

		// Add button.
		container.addView(button);
	}

	/**
	 * Submit registration.
	 * 
	 * @param root
	 *            Root view.
	 */
	private void submit(final View root) {
		// Only a fully valid form is sent. Otherwise the error box has just been filled, and the
		// form scrolls down.
		if (this.isFormValid(root)) {
			// Submit registration.
			this.submitRegistration();
		} else {
			final ScrollView scroll = (ScrollView) root.findViewById(R.id.register_scroll);
			final LinearLayout container = (LinearLayout) root.findViewById(R.id.register_container_submit_button);

			// Posted so the scroll runs after the layout pass that follows the error views
			// becoming visible. Scrolling at once would use the height from before the errors were
			// shown.
			scroll.post(new Runnable() {

				@Override
				public void run() {
					scroll.fullScroll(View.FOCUS_DOWN);
				}

			});
		}
	}

	/**
	 * Checks if the form is valid.
	 * 
	 * @param view
	 *            View.
	 * @return True if the form is valid, false otherwise.
	 */
	private boolean isFormValid(final View view) {
		// If questions has not been processed, do it.
		if (this.questions == null) {
			// Falls back to getView(), not the passed view, so this only works once the fragment's
			// view exists.
			this.questions = this.setQuestions(this.getView());
		}

		// Validate form.
		final Integer color = this.getResources().getColor(R.color.button_text);
		final boolean isValid = this.questions.isCompletelyValid(color, color);

		// Get error title and list TextView.
		final TextView title = (TextView) view.findViewById(R.id.register_error_title);
		final TextView list = (TextView) view.findViewById(R.id.register_error_list);

		// Get errors string.
		CharSequence text = "";

		// The text starts empty on every call, so errors from an earlier submit are replaced, not
		// added to.
		if (!isValid) {
			// Loop through errors.
			for (final String error : this.questions.getErrors()) {
				// Set error text.
				SpannableString bullet = new SpannableString(error);
				// The bullet gap is 24 pixels and covers the whole message. An empty message gives
				// a 0 to 0 span.
				bullet.setSpan(new BulletSpan(24), 0, error.length(), 0);

				// Every error ends with a newline, so two errors give "A\nB\n", with a trailing
				// newline.
				text = TextUtils.concat(text, bullet, "\n");
			}

			// Set title text.
			title.setText(this.getResources().getString(R.string.error_header));
			title.setTypeface(null, Typeface.BOLD);
			title.setTextColor(this.getResources().getColor(R.color.error));

			// Set list text.
			list.setText(text);
			list.setPadding(this.getResources().getDimensionPixelSize(R.dimen.question_number_spacing), 0, 0, 0);
			list.setTextColor(this.getResources().getColor(R.color.error));

			// Show error box.
			title.setVisibility(View.VISIBLE);
			list.setVisibility(View.VISIBLE);
		} else {
			// Clearing and using GONE rather than INVISIBLE removes the old errors and the space
			// the box took once the form is valid.
			title.setText("");
			list.setText("");

			// Hide error box.
			title.setVisibility(View.GONE);
			list.setVisibility(View.GONE);
		}

		return isValid;
	}

	/**
	 * Submit registration.
	 */
	public void submitRegistration() {
		// Fields are looked up through the activity, so the fragment's view must be attached when
		// this runs.
		final EditText username = (EditText) this.getActivity().findViewById(R.id.register_field_username);
		final EditText password = (EditText) this.getActivity().findViewById(R.id.register_field_password);
		final EditText confirmPassword = (EditText) this.getActivity().findViewById(R.id.register_field_confirm_password);
		final EditText name = (EditText) this.getActivity().findViewById(R.id.register_field_name);
		final EditText emailAddress = (EditText) this.getActivity().findViewById(R.id.register_field_email_address);
		final EditText mobile = (EditText) this.getActivity().findViewById(R.id.register_field_mobile);
		final Spinner state = (Spinner) this.getActivity().findViewById(R.id.register_field_state);
		final EditText postcode = (EditText) this.getActivity().findViewById(R.id.register_field_postcode);
		final CheckBox terms = (CheckBox) this.getActivity().findViewById(R.id.register_field_terms);
		final CheckBox updates = (CheckBox) this.getActivity().findViewById(R.id.register_field_updates);

		// Make request.
		new RegisterRequest(this.getActivity(), LoginDetails.getInstance().getSourceFragment(), LoginDetails
				.getInstance().getDestinationFragment(), username.getText().toString().trim(), password.getText()
				.toString().trim(), confirmPassword.getText().toString().trim(), name.getText().toString().trim(),
				emailAddress.getText().toString().trim(), mobile.getText().toString().trim(), String.valueOf(state
						.getSelectedItem()), postcode.getText().toString().trim(), terms.isChecked(), updates
						.isChecked()).makeRequest();
	}

	/**
	 * Sets questions.
	 * 
	 * @param view
	 *            Container view.
	 */
	public QuestionCollection setQuestions(final View view) {
		// A new collection is built on each call, so earlier question state is not carried over.
		final QuestionCollection questions = new QuestionCollection(view, new ArrayList<Question>());

		// Name.
		questions.getQuestions().add(
				new Question(R.id.register_container_name, R.id.register_field_name, true, null,
						"Name must be completed."));

		// Username.
		questions.getQuestions().add(
				new Question(R.id.register_container_username, R.id.register_field_username, true, null,
						"Username must be completed."));

		// Email address.
		questions.getQuestions().add(
				new Question(R.id.register_container_email_address, R.id.register_field_email_address, true, null,
						"Email address must be completed.", new ValidationType("email_address",
								"Email address is not valid.")));

		// Mobile.
		questions.getQuestions().add(
				new Question(R.id.register_container_mobile, R.id.register_field_mobile, true, null,
						"Mobile must be completed.", new ValidationType("mobile_phone",
								"Mobile is not a valid number.")));

		// Password / confirm password.
		final Integer confirmPassword = R.id.register_field_confirm_password;
		// The password question also checks that it matches the confirm field, so the mismatch
		// error is reported against the password. The confirm question only checks that it is
		// filled in.
		questions.getQuestions().add(
				new Question(R.id.register_container_password, R.id.register_field_password, true, null,
						"Password must be completed.", new ValidationType("compare_string",
								"Confirm password does not match password.", confirmPassword)));
		questions.getQuestions().add(
				new Question(R.id.register_container_confirm_password, confirmPassword, true, null,
						"Confirm password must be completed."));

		// Postcode.
		questions.getQuestions().add(
				new Question(R.id.register_container_postcode, R.id.register_field_postcode, true, null,
						"Postcode must be completed."));

		// State.
		questions.getQuestions().add(
				new Question(R.id.register_container_state, R.id.register_field_state, true, null,
						"State must be completed."));

		// Terms of use.
		questions.getQuestions().add(
				new Question(R.id.register_container_terms, R.id.register_field_terms, true, null,
						"Terms of use must be accepted."));

		return questions;
	}

	/**
	 * Enable / disable fields as needed.
	 */
	public void enableDisable() {
		// If questions has not been processed, do it.
		if (this.questions == null) {
			this.questions = this.setQuestions(this.getView());
		}
		// Binding runs before the first enable and disable pass.
		this.questions.bindEnableDisable();

		this.questions.enableDisable();
	}

	/**
	 * @param inflater
	 *            Layout inflater.
	 * @param container
	 *            Container for widgets.
	 * @param savedInstanceState
	 *            Saved instance state, if any.
	 * @return View.
	 */
	@Override
	public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
		// attachToRoot is false because the fragment manager adds the view to the container
		// itself. Passing true would add it twice.
		final View view = inflater.inflate(R.layout.fragment_registration, container, false);

		this.processQuestions(inflater, container, savedInstanceState, view);

		return view;
	}

	/**
	 * @param activity
	 *            Host activity.
	 */
	@Override
	public void onAttach(final Activity activity) {
		// The host must be a MainActivity; "Register" is passed to onSectionAttached.
		super.onAttach(activity);
		((MainActivity) activity).onSectionAttached("Register");
	}

	/**
	 * @param menu
	 *            Menu setup.
	 * @param inflater
	 *            Menu inflater.
	 */
	@Override
	public void onCreateOptionsMenu(final Menu menu, final MenuInflater inflater) {
		// Inflate menu.
		inflater.inflate(R.menu.register, menu);
	}

	/**
	 * @param item
	 *            Menu item selected.
	 * @return True on handled, false to pass to super.
	 */
	@Override
	public boolean onOptionsItemSelected(final MenuItem item) {
		final int id = item.getItemId();

		// The menu submit path passes the activity's container as root, and the error views are
		// looked up inside it.
		if (id == R.id.menu_submit) {
			// Get root view.
			final View root = this.getActivity().findViewById(R.id.container);

			// Submit registration.
			this.submit(root);

			return true;
		}

		// Items not handled here go to the default handling.
		return super.onOptionsItemSelected(item);
	}

}
