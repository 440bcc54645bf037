package com.zensaza.feralscan_pest_mapping.fragment.species;

import android.app.Activity;
import android.content.res.TypedArray;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import androidx.fragment.app.Fragment;

import com.zensaza.feralscan_pest_mapping.R;
import com.zensaza.feralscan_pest_mapping.activity.MainActivity;
import com.zensaza.feralscan_pest_mapping.adapter.DeerProfileAdapter;
import com.zensaza.feralscan_pest_mapping.adapter.FeralFishProfileAdapter;

/**
 * Lists sub-profiles for a species. Id 10 uses DeerProfileAdapter, and every other id uses
 * FeralFishProfileAdapter.
 */
public class ProfileListFragment extends Fragment {
    private static final String ARG_SPECIES_ID = "species_type";
    private String mSpeciesName = null;
    private int mValueIndex = -1;

    /**
     * Returns a new instance of the species profile list fragment.
     *
     * @return a new instance of the species profile list fragment
     */
    public static ProfileListFragment newInstance(int speciesId) {
        // Instantiate a new ProfileListFragment
        ProfileListFragment fragment = new ProfileListFragment();

        // Set the species id
        Bundle args = new Bundle();
        args.putInt(ARG_SPECIES_ID, speciesId);
        fragment.setArguments(args);

        // Return the instantiated fragment
        return fragment;
    }

    /**
     * Same lookup as the other species fragments: the position of the id in R.array.species_id, or
     * -1 if it is absent, in which case the search runs again on each call.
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

    public String getSpeciesName() {
        // Get the species name
        if (mSpeciesName == null) {
            mSpeciesName = getResources().getStringArray(R.array.species)[getValueIndex()];
        }

        return mSpeciesName;
    }

    /**
     * Creates the list of profiles for the species.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The list is built in code, with no layout file, and is returned as the whole view.
        ListView speciesStrainSelect = new ListView(getActivity());

        // Check if deer
        if (getArguments().getInt(ARG_SPECIES_ID) == 10) {
            // Set the adapter
            speciesStrainSelect.setAdapter(new DeerProfileAdapter(getActivity()));
        }
        else {
            // Set the adapter
            speciesStrainSelect.setAdapter(new FeralFishProfileAdapter(getActivity()));
        }

        return speciesStrainSelect;
    }

    /**
     * Reports the species to MainActivity on attach, with " Profiles" added to the name and the
     * colour taken from species_colours at this species' index.
     */
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);

        // Inform the MainActivity about this fragment
        // Get the resource ID for the corresponding colour
        TypedArray speciesColours = getResources().obtainTypedArray(R.array.species_colours);
        ((MainActivity) activity).onSpeciesAttached(getArguments().getInt(ARG_SPECIES_ID),
                getSpeciesName() + " Profiles", getResources().getColor(speciesColours.getResourceId(getValueIndex(), 0)));
        speciesColours.recycle();
    }
}
