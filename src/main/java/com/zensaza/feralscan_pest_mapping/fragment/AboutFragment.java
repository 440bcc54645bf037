/*
 * Shows an about page by rendering the "template-about" HTML template in a web view. The
 * template's APP_VERSION placeholder is filled from a hard-coded version string, plus a suffix
 * when the test_mode integer resource is 1. newInstance stores the section number in the arguments
 * bundle, and onAttach reports it to the hosting MainActivity.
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

public class AboutFragment extends Fragment {

    private static final String ARG_SECTION_NUMBER = "section_number";

    /**
     * Create the fragment through this factory rather than the constructor, because onAttach reads
     * the section number from the arguments set here and fails if they are missing.
     */
    public static AboutFragment newInstance(int sectionNumber) {

        AboutFragment fragment = new AboutFragment();

        Bundle args = new Bundle();

        args.putInt(ARG_SECTION_NUMBER, sectionNumber);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_about, container, false);

        RelativeLayout about_html = (RelativeLayout)rootView.findViewById(R.id.about_html);
        HashMap<String, String> templates = new HashMap<String, String>();
        String ver = "1.47";
        // When test_mode is 1 the shown version becomes "1.47.test_server", which marks test-mode
        // builds on the page; any other value leaves the plain version.
        Integer mode = this.getResources().getInteger(R.integer.test_mode);
        if(mode == 1)
            ver += ".test_server";
        templates.put("APP_VERSION", ver);
        HtmlWebView htmlWebView = new HtmlWebView(rootView.getContext());
        htmlWebView.loadURL("template-about", templates);
        about_html.addView(htmlWebView);

        return rootView;
    }

    @Override
    public void onAttach(Activity activity) {
        // The cast assumes the host is a MainActivity, so attaching to any other activity throws a
        // ClassCastException here.
        super.onAttach(activity);
        ((MainActivity) activity).onSectionAttached(getArguments().getInt(
                ARG_SECTION_NUMBER));
    }
}
