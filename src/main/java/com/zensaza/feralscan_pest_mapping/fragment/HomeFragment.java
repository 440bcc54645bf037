/*
 * Builds the home screen: a row of species images, header and background images sized through
 * LayoutUtils, a welcome line for a logged-in user, and logo buttons whose drawables depend on
 * orientation. onCreateView runs showWelcome and setBottomButtons once. onConfigurationChanged
 * rebuilds only the species row and the logos, so the welcome text and header sizing stay as first
 * laid out. As in the other section fragments, the section number travels through the arguments
 * bundle and reaches MainActivity on attach.
 */
package com.zensaza.feralscan_pest_mapping.fragment;

import android.app.Activity;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.zensaza.feralscan_pest_mapping.R;
import com.zensaza.feralscan_pest_mapping.activity.MainActivity;
import com.zensaza.feralscan_pest_mapping.objects.LayoutUtils;
import com.zensaza.feralscan_pest_mapping.objects.SpeciesImages;
import com.zensaza.feralscan_pest_mapping.objects.UserDetails;

public class HomeFragment extends Fragment {
    private static final String ARG_SECTION_NUMBER = "section_number";



    /**
     * Use this factory so the arguments hold the section number that onAttach reads; a fragment
     * built with the bare constructor would fail on attach.
     */
    public static HomeFragment newInstance(int sectionNumber) {

        HomeFragment fragment = new HomeFragment();

        Bundle args = new Bundle();

        args.putInt(ARG_SECTION_NUMBER, sectionNumber);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Show welcome text.
     */
    public void showWelcome(View rootView) {
        // A user counts as logged in only if the login preference is checked and the stored user
        // id is not -1. If either test fails, the welcome text is hidden with GONE so it takes no
        // space in the layout.
        boolean loggedIn = UserDetails.getInstance(getActivity()).getCheckedLoginPreference() && UserDetails.getInstance(getActivity()).getUserId() != -1;
        TextView textHomeWelcome = (TextView)rootView.findViewById(R.id.home_welcome);
        if(loggedIn){
            textHomeWelcome.setVisibility(View.VISIBLE);
            textHomeWelcome.setText("Welcome " + UserDetails.getInstance(getActivity()).getUsername());
        }
        else{
            textHomeWelcome.setVisibility(View.GONE);
        }
    }

    /**
     * Swaps the two logo drawables between their landscape and portrait versions, chosen by the
     * is_landscape boolean resource. That resource is resolved for the current configuration,
     * which is why onConfigurationChanged calls this again.
     */
    public void setBottomButtons(View rootView){
        ImageView button_invasive_animals = (ImageView)rootView.findViewById(R.id.button_invasive_animals);
        ImageView button_pest_smart = (ImageView)rootView.findViewById(R.id.button_pestsmart);
        ImageView button_extra = (ImageView)rootView.findViewById(R.id.button_extra);

        boolean isLandscape = getResources().getBoolean(R.bool.is_landscape);
        if(isLandscape){
            button_invasive_animals.setImageDrawable(getResources().getDrawable(R.drawable.logo_landscape_invasive_animals));
            button_pest_smart.setImageDrawable(getResources().getDrawable(R.drawable.logo_landscape_pest_smart));
        }
        else{
            button_invasive_animals.setImageDrawable(getResources().getDrawable(R.drawable.logo_portrait_invasive_animals));
            button_pest_smart.setImageDrawable(getResources().getDrawable(R.drawable.logo_portrait_pest_smart));
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_home, container, false);

        LinearLayout speciesImages = (LinearLayout) rootView.findViewById(R.id.species_images);
        // A fresh SpeciesImages view is built from the view's context. onConfigurationChanged
        // repeats this after clearing the container so the row matches the new configuration.
        speciesImages.addView(new SpeciesImages(rootView.getContext()).getSpeciesImages());

        ImageView backgroundImage = (ImageView)rootView.findViewById(R.id.background_image);
        ImageView headerImage = (ImageView)rootView.findViewById(R.id.header_image);

        LayoutUtils.setHeaderDimensions(getActivity(),
                                        (ImageView)rootView.findViewById(R.id.header_image),
                                        (ImageView)rootView.findViewById(R.id.background_image),
                                        getResources().getDrawable(R.drawable.header_feralscan),
                                        getResources().getDrawable(R.drawable.header_feralscan_bg));

        showWelcome(rootView);
        setBottomButtons(rootView);

        return rootView;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ((MainActivity) activity).onSectionAttached(getArguments().getInt(
                ARG_SECTION_NUMBER));
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);

        LinearLayout speciesImages = (LinearLayout) getView().findViewById(R.id.species_images);
        // The old views are cleared first so the rebuilt species row replaces the previous one
        // instead of being added beside it.
        speciesImages.removeAllViews();
        speciesImages.addView(new SpeciesImages(getView().getContext()).getSpeciesImages());

        setBottomButtons(getView());
    }
}
