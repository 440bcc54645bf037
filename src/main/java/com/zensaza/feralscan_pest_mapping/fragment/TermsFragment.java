package com.zensaza.feralscan_pest_mapping.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;

import com.zensaza.feralscan_pest_mapping.R;
import com.zensaza.feralscan_pest_mapping.activity.MainActivity;
import com.zensaza.feralscan_pest_mapping.objects.FragmentStack;
import com.zensaza.feralscan_pest_mapping.view.HtmlWebView;

/**
 * A fragment representing terms of use.
 */
public class TermsFragment extends Fragment {

	/**
	 * Returns a new instance of this fragment.
	 * 
	 * @return A new instance of this fragment.
	 */
	public static TermsFragment newInstance() {
		final TermsFragment fragment = new TermsFragment();

		// Add the arguments.
		final Bundle arguments = new Bundle();
		// Arguments are set even though empty, so the fragment keeps a bundle when the framework
		// recreates it.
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
		// Needed so the back item in the terms menu is shown and handled.
		this.setHasOptionsMenu(true);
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
		// attachToRoot is false because the fragment manager attaches the view itself.
		final View root = inflater.inflate(R.layout.fragment_terms, container, false);

		// Create terms view.
		RelativeLayout htmlContainer = (RelativeLayout) root.findViewById(R.id.terms_html);
		// A new web view is made each time the view is created and added to the terms_html
		// container.
		final HtmlWebView termsHtml = new HtmlWebView(root.getContext());
		termsHtml.loadURL("template-terms");
		htmlContainer.addView(termsHtml);

		return root;
	}

	/**
	 * @param activity
	 *            Host activity.
	 */
	@Override
	public void onAttach(final Activity activity) {
		super.onAttach(activity);
		((MainActivity) activity).onSectionAttached("Terms of Use");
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
		inflater.inflate(R.menu.terms, menu);
	}

	/**
	 * @param item
	 *            Menu item selected.
	 * @return True on handled, false to pass to super.
	 */
	@Override
	public boolean onOptionsItemSelected(final MenuItem item) {
		final int id = item.getItemId();

		// Pops the entry that the registration terms button pushed. The host must be a
		// MainActivity for the cast to succeed.
		if (id == R.id.menu_back) {
			// Pop fragment.
			FragmentStack.getInstance().popFragment((MainActivity) this.getActivity());

			return true;
		}

		return super.onOptionsItemSelected(item);
	}

}
