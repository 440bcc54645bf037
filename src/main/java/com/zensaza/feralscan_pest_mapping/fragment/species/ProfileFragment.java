/*
 * Shows a species profile page by filling an HtmlWebView template with a colour, a block of HTML
 * content read from the app's assets and a device type. Everything is driven by the arguments that
 * one of the two factory methods puts in the Bundle. A non-empty name or template argument takes
 * the place of the species name looked up in resources. onAttach reports a title and colour to
 * MainActivity, then onCreateView sets the action bar colour, reads the content file and adds the
 * web view. mValueIndex and mSpeciesName cache lookups for as long as the instance lives.
 */
package com.zensaza.feralscan_pest_mapping.fragment.species;

import android.app.Activity;
import android.content.res.AssetManager;
import android.content.res.TypedArray;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;

import com.zensaza.feralscan_pest_mapping.R;
import com.zensaza.feralscan_pest_mapping.activity.MainActivity;
import com.zensaza.feralscan_pest_mapping.view.HtmlWebView;

import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;

public class ProfileFragment extends Fragment {
    private static final String ARG_SPECIES_ID = "species_type";
    private static final String ARG_SPECIES_NAME = "species_name";
    private static final String ARG_TEMPLATE_NAME = "template_name";
    private String mSpeciesName = null;
    /**
     * A value of -1 means the index has not been found yet; if the species id is not in
     * species_id, it stays -1 and every call scans again.
     */
    private int mValueIndex = -1;

    /**
     * Reassigned from the path_to_html string resource on each call to getHTMLContent.
     */
    private String mPathToHTML;

    /**
     * Returns a new instance of the species profile fragment.
     *
     * @return a new instance of the species profile fragment
     */
    public static ProfileFragment newInstance(int speciesId) {
        // Instantiate a new ProfileFragment
        ProfileFragment fragment = new ProfileFragment();

        // Set the species id
        Bundle args = new Bundle();
        args.putInt(ARG_SPECIES_ID, speciesId);
        fragment.setArguments(args);

        // Return the instantiated fragment
        return fragment;
    }

    /**
     * A null or empty name or template here falls back to the species name from resources, the
     * same as the one-argument factory.
     */
    public static ProfileFragment newInstance(int speciesId, String speciesName, String templateName) {
        // Instantiate a new ProfileFragment
        ProfileFragment fragment = new ProfileFragment();

        // Set the species id
        Bundle args = new Bundle();
        args.putInt(ARG_SPECIES_ID, speciesId);
        args.putString(ARG_SPECIES_NAME, speciesName);
        args.putString(ARG_TEMPLATE_NAME, templateName);
        fragment.setArguments(args);

        // Return the instantiated fragment
        return fragment;
    }

    /**
     * Linear scan that caches the first position whose id matches; for example, with species_id
     * {1, 10} and id 10 the index is 1.
     */
    private int getValueIndex() {
        // Check if index has been set
        if (mValueIndex == -1) {
            int[] speciesRef = getResources().getIntArray(R.array.species_id);
            for (int i = 0; i < speciesRef.length; i++) {
                if (speciesRef[i] == getArguments().getInt(ARG_SPECIES_ID)) {
                    mValueIndex = i;
                    break;
                }
            }
        }

        // Return the result
        return mValueIndex;
    }

    /**
     * The template name feeds both the content file name and the "disease" checks used for colour
     * and title.
     */
    public String getTemplateName() {
        if (getArguments().getString(ARG_TEMPLATE_NAME) != null && !getArguments().getString(ARG_TEMPLATE_NAME).equals("")) {
            return getArguments().getString(ARG_TEMPLATE_NAME);
        }
        else {
            return getResources().getStringArray(R.array.species)[getValueIndex()];
        }
    }

    public String getSpeciesName() {
        // Get the species name
        if (mSpeciesName == null) {
            if (getArguments().getString(ARG_SPECIES_NAME) != null && !getArguments().getString(ARG_SPECIES_NAME).equals("")) {
                mSpeciesName = getArguments().getString(ARG_SPECIES_NAME);
            }
            else {
                mSpeciesName = getResources().getStringArray(R.array.species)[getValueIndex()];
            }
        }

        return mSpeciesName;
    }

    /**
     * A template such as "Rabbit-disease" matches the case-sensitive "disease" test and gets the
     * fixed disease colour; any other template uses the species_colours entry at the species
     * index.
     */
    private int getSpeciesColour() {
        if (getTemplateName().contains("disease")) {
            return getResources().getColor(R.color.species_rabbit_disease_color);
        }
        else {
            TypedArray speciesColours = getResources().obtainTypedArray(R.array.species_colours);
            int colourId = speciesColours.getResourceId(getValueIndex(), 0);
            speciesColours.recycle();
            return getResources().getColor(colourId);
        }
    }

    /**
     * Sets the description for the species profile using HTML.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the fragment_species_profile.xml file
        View view = inflater.inflate(R.layout.fragment_species_profile, container, false);

        RelativeLayout container2 = (RelativeLayout)view.findViewById(R.id.species_profile_html);

        int colour = getSpeciesColour();
        // Masks off the alpha byte and pads to six hex digits, so 0xFF8BC34A becomes "#8BC34A", a
        // CSS colour for the template.
        String speciesColor = String.format("#%06X", 0xFFFFFF & colour);

        // Set the colour of the action bar
        ((MainActivity) getActivity()).setActionBarColor(colour);

        // Get the species content
        String speciesContent = getHTMLContent();

        // The is_tablet boolean resource can differ by configuration, which lets the template
        // adapt its layout to phone or tablet.
        String device_type = (getResources().getBoolean(R.bool.is_tablet))?"tablet":"phone";

        //Fill the params
        HashMap<String, String> params = new HashMap<String,String>();
        params.put("speciesColor", speciesColor);
        params.put("speciesContent", speciesContent);
        params.put("deviceType", device_type);

        HtmlWebView webView = new HtmlWebView(view.getContext());
        // The map keys speciesColor, speciesContent and deviceType are the names this template
        // receives its values under.
        webView.loadURL("template-speciesProfile", params);
        //add webView to the populated template
        container2.addView(webView);

        return view;
    }

    private String getHTMLContent(){

        mPathToHTML = getResources().getString(R.string.path_to_html);
        // Load the html content portion of the html page from a file
        AssetManager am = this.getResources().getAssets();
        // Spaces are removed, so a species named "Feral Pig" maps to
        // species/template-speciesContent-FeralPig.html under the HTML path; a non-empty template
        // argument replaces this name below.
        String file = mPathToHTML + "species/template-speciesContent-" + getSpeciesName().replace(" ", "") + ".html";

        if (getArguments().getString(ARG_TEMPLATE_NAME) != null && !getArguments().getString(ARG_TEMPLATE_NAME).equals("")) {
            file = mPathToHTML + "species/template-speciesContent-" + getArguments().getString(ARG_TEMPLATE_NAME).replace(" ", "") + ".html";
        }

        // Stays empty if the asset cannot be opened or read, so the page renders without content
        // instead of failing.
        String speciesContent = "";
        try (InputStream is = am.open(file)) {
            // The buffer is sized from available() and filled by one read, then decoded with the
            // platform default charset.
            int size = is.available();
            byte[] buffer = new byte[size];
            is.read(buffer);
            speciesContent = new String(buffer);
        } catch (IOException e) {
            e.printStackTrace();
        }

        return speciesContent;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);

        String extraText = " Profile";
        // Disease templates drop the " Profile" suffix, so name "Learn More" with template
        // "Rabbit-disease" gives the title "Learn More".
        if (getTemplateName().contains("disease")) {
            extraText = "";
        }

        // Inform the MainActivity about this fragment
        // Get the resource ID for the corresponding colour
        TypedArray speciesColours = getResources().obtainTypedArray(R.array.species_colours);
        // The colour reported here always comes from species_colours, even when getSpeciesColour
        // picks the disease colour for the action bar.
        int colourId = speciesColours.getResourceId(getValueIndex(), 0);
        speciesColours.recycle();
        ((MainActivity) activity).onSpeciesAttached(getArguments().getInt(ARG_SPECIES_ID),
                getSpeciesName() + extraText, getResources().getColor(colourId));
    }
}
