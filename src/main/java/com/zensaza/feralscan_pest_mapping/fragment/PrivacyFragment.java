/*
 * Shows the privacy page by rendering the "template-privacy" HTML template in a web view, with
 * APP_VERSION filled from a fixed string and no test-mode suffix. The section number given to
 * newInstance is stored in the arguments. It is reported to the hosting MainActivity when the
 * fragment attaches.
 */
package com.zensaza.feralscan_pest_mapping.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;

import com.zensaza.feralscan_pest_mapping.R;
import com.zensaza.feralscan_pest_mapping.activity.MainActivity;
import com.zensaza.feralscan_pest_mapping.view.HtmlWebView;

import java.util.HashMap;

public class PrivacyFragment extends Fragment {

        private static final String ARG_SECTION_NUMBER = "section_number";

        /**
         * Use this factory so that onAttach finds the section number in the arguments; a fragment
         * built without them fails on attach.
         */
        public static PrivacyFragment newInstance(int sectionNumber) {

            PrivacyFragment fragment = new PrivacyFragment();

            Bundle args = new Bundle();

            args.putInt(ARG_SECTION_NUMBER, sectionNumber);
            fragment.setArguments(args);
            return fragment;
        }

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container,
                                 Bundle savedInstanceState) {
            View rootView = inflater.inflate(R.layout.fragment_privacy, container, false);

            RelativeLayout home_html = (RelativeLayout)rootView.findViewById(R.id.privacy_html);
            HashMap<String, String> templates = new HashMap<String, String>();
            templates.put("APP_VERSION", "1.47");
            HtmlWebView htmlWebView = new HtmlWebView(rootView.getContext());
            htmlWebView.loadURL("template-privacy", templates);
            home_html.addView(htmlWebView);

            return rootView;
        }

        @Override
        public void onAttach(Activity activity) {
            // Casts the host to MainActivity, so attaching to any other activity throws a
            // ClassCastException.
            super.onAttach(activity);
            ((MainActivity) activity).onSectionAttached(getArguments().getInt(
                    ARG_SECTION_NUMBER));
        }

}
