package com.zensaza.feralscan_pest_mapping.fragment.species;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.res.Configuration;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;

import com.zensaza.feralscan_pest_mapping.R;
import com.zensaza.feralscan_pest_mapping.activity.MainActivity;
import com.zensaza.feralscan_pest_mapping.fragment.LoginFragment;
import com.zensaza.feralscan_pest_mapping.fragment.RegistrationFragment;
import com.zensaza.feralscan_pest_mapping.objects.FragmentStack;
import com.zensaza.feralscan_pest_mapping.objects.LayoutUtils;
import com.zensaza.feralscan_pest_mapping.objects.LoginDetails;
import com.zensaza.feralscan_pest_mapping.objects.UserDetails;

/**
 * Landing screen for one species. It builds the header, a row of species buttons, a row of static
 * profile buttons, the bottom logos and a welcome line. Species-specific resources are looked up
 * by the species' position in R.array.species_id.
 */
public class PreHomeFragment extends Fragment {
    private static final String ARG_SPECIES_ID = "species_type";
    private String mSpeciesName = null;
    private String mSpeciesURL = null;
    /**
     * -1 means the index has not been resolved yet. If the id is missing from R.array.species_id,
     * the value stays -1 and the search runs again on every call.
     */
    private int mValueIndex = -1;

    /**
     * Returns a new instance of the species pre-home fragment.
     *
     * @return a new instance of the species pre-home fragment
     */
    public static PreHomeFragment newInstance(int speciesId) {
        // Instantiate a new PreHomeFragment
        PreHomeFragment fragment = new PreHomeFragment();

        // Set the species id
        Bundle args = new Bundle();
        // The id is kept in the arguments bundle, which the framework restores when it recreates
        // the fragment.
        args.putInt(ARG_SPECIES_ID, speciesId);
        fragment.setArguments(args);

        // Return the instantiated fragment
        return fragment;
    }

    /**
     * Turns the species id argument into its position in R.array.species_id. That position also
     * indexes species, species_urls, species_header_images, species_header_backgrounds and
     * species_colours, so all of these arrays must stay in the same order. For example, with
     * species_id {1, 10} and an argument of 10, the index is 1.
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
            // Cached after the first lookup. Resolving it needs the fragment to be attached.
            mSpeciesName = getResources().getStringArray(R.array.species)[getValueIndex()];
        }

        return mSpeciesName;
    }

    public String getSpeciesURL() {
        // Get the URL of the species
        if (mSpeciesURL == null) {
            // Cached after the first lookup, using the same index as the species name.
            mSpeciesURL = getResources().getStringArray(R.array.species_urls)[getValueIndex()];
        }

        return mSpeciesURL;
    }

    private void setHeader(View v) {
        final RelativeLayout speciesHeaderBackground = (RelativeLayout)v.findViewById(R.id.species_header_background);
        final ImageView speciesHeaderImage = (ImageView)v.findViewById(R.id.species_header_image);
        final ImageView speciesHeaderBackgroundImage = (ImageView)v.findViewById(R.id.species_header_background_image);
        // Each entry must be a drawable reference at the species' index. getResourceId returns 0
        // when the entry is not a resource.
        TypedArray speciesHeaderBackgrounds = getResources().obtainTypedArray(R.array.species_header_backgrounds);
        TypedArray speciesHeaderImages = getResources().obtainTypedArray(R.array.species_header_images);

        Drawable speciesImage = getResources().getDrawable(speciesHeaderImages.getResourceId(getValueIndex(), 0));
        Drawable speciesBackground = getResources().getDrawable(speciesHeaderBackgrounds.getResourceId(getValueIndex(), 0));
        speciesHeaderImages.recycle();
        speciesHeaderBackgrounds.recycle();

        // Set dimensions of the header
        LayoutUtils.setHeaderDimensions(getActivity(), speciesHeaderImage, speciesHeaderBackgroundImage,
            speciesImage, speciesBackground);
    }


    /**
     * Portrait or landscape logos are chosen from the is_landscape resource, which follows the
     * current configuration. buttonExtra is left as it is.
     */
    public void setBottomButtons(View v){
        final ImageView buttonZensaZa = (ImageView) v.findViewById(R.id.button_invasive_animals);
        final ImageView buttonPestsmart = (ImageView) v.findViewById(R.id.button_pestsmart);
        final ImageView buttonExtra = (ImageView) v.findViewById(R.id.button_extra);
        boolean isLandscape = getResources().getBoolean(R.bool.is_landscape);
        if(isLandscape == false){
            buttonZensaZa.setImageDrawable(getResources().getDrawable(R.drawable.logo_portrait_invasive_animals));
            buttonPestsmart.setImageDrawable(getResources().getDrawable(R.drawable.logo_portrait_pest_smart));
        }
        else{
            buttonZensaZa.setImageDrawable(getResources().getDrawable(R.drawable.logo_landscape_invasive_animals));
            buttonPestsmart.setImageDrawable(getResources().getDrawable(R.drawable.logo_landscape_pest_smart));
        }
    }
    /**
     * Loads the buttons that will allow for user interaction.
     */
    private void setButtons(View rootView) {
        // Get the container
        LinearLayout buttonContainer = (LinearLayout) rootView.findViewById(R.id.species_button_container);

        // Set the padding
        int padding = getResources().getDimensionPixelSize(R.dimen.species_button_container_margin);
        // The same pixel padding is applied on all four sides.
        buttonContainer.setPadding(padding, padding, padding, padding);

        // Set margin
        int buttonMargin = getResources().getDimensionPixelSize(R.dimen.species_button_margin);

        // Add the buttons based on the species (if the buttons have been set up for the species)
        setMappingButtons(buttonContainer, buttonMargin);

        // Add the static buttons after the buttons for the species
        setStaticButtons(buttonContainer, buttonMargin);

    }

    /**
     * Sets the mapping buttons for this fragment based on the species.
     *
     * @param buttonContainer the button container
     * @param buttonMargin the margins for the buttons
     */
    private void setMappingButtons(LinearLayout buttonContainer, final int buttonMargin) {
        // The layout (row) to insert the buttons into
        LinearLayout buttonLayout = new LinearLayout(getActivity());

        // Get the button colours
        TypedArray colourStrings = getResources().obtainTypedArray(R.array.rabbit_submenu_colours);
        // These colours come from the rabbit submenu array whatever the species id. Entries 0 and
        // 1 pair with button text 0 and 1.
        final int firstButtonColour = getResources().getColor(colourStrings.getResourceId(0, 0));
        final int secondButtonColour = getResources().getColor(colourStrings.getResourceId(1, 0));
        colourStrings.recycle();

        // Get the text for the buttons (if any)
        String[] buttonText = getResources().getStringArray(R.array.rabbit_submenu_buttons);

        // Indices 0 and 1 of rabbit_submenu_buttons are the two mapping buttons here; indices 2
        // and 3 are used by setStaticButtons. An empty string at 0 or 1 leaves that button out,
        // but the array still needs at least four entries.
        final String firstButtonText = buttonText[0];
        final String secondButtonText = buttonText[1];

        // Specify the height of the buttons
        int height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 100, getResources().getDisplayMetrics());

        // Check if the first button is needed
        if (!firstButtonText.equals("")) {
            // Instantiate a new button
            Button firstButton = new Button(getActivity());

            // Set the button's text
            firstButton.setText(firstButtonText);

            // Fix the capitalisation of the button's text
            firstButton.setTransformationMethod(null);

            // Set the height of the button
            firstButton.setHeight(height);

            // Set the layout of the button
            firstButton.setLayoutParams(new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));

            // Set the padding of the button
            firstButton.setPadding(buttonMargin, buttonMargin, buttonMargin, buttonMargin);

            // Set the colour of the button
            LayoutUtils.setButtonColours(firstButton, firstButtonColour, getResources().getColor(R.color.button_species_text));

            // Set the button's onClick listener
            firstButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    HomeFragment mapFragment = HomeFragment.newInstance(1);

                    // Add the mapping fragment to the fragment stack
                    FragmentStack.getInstance().pushFragment((MainActivity) getActivity(), mapFragment, true, true);
                }
            });

            // Add the button to the layout
            buttonLayout.addView(firstButton);

        }

        // Check if second button is needed
        if (!secondButtonText.equals("")) {
            // Instantiate a new button
            Button secondButton = new Button(getActivity());

            // Set the button's text
            secondButton.setText(secondButtonText);

            // Fix the capitalisation of the button's text
            secondButton.setTransformationMethod(null);

            // Set the padding of the button
            secondButton.setPadding(buttonMargin, buttonMargin, buttonMargin, buttonMargin);

            // Set the height of the button
            secondButton.setHeight(height);

            // Set the layout of the button
            secondButton.setLayoutParams(new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));

            // Set the colour of the button
            LayoutUtils.setButtonColours(secondButton, secondButtonColour, getResources().getColor(R.color.button_species_text));

            // Set the button's onClick listener
            secondButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Once the login preference has been checked, the dialog is skipped and the
                    // disease screen opens straight away.
                    if (UserDetails.getInstance(getActivity()).getCheckedLoginPreference()){
                        diseaseSelect();
                    }
                    else {
                        // The item order must match the switch below: position 0 opens login, 1
                        // opens registration, 2 sets the preference and continues.
                        final CharSequence[] dialogueValues = new CharSequence[3];
                        dialogueValues[0] = getResources().getString(R.string.login_register_email_dialog_login);
                        dialogueValues[1] = getResources().getString(R.string.login_register_email_dialog_register);
                        dialogueValues[2] = getResources().getString(R.string.login_register_email_dialog_email);

                        final AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(getActivity());
                        TextView myMsg = new TextView(getActivity());
                        myMsg.setText(getResources().getString(R.string.login_register_email_dialog_message));
                        myMsg.setPadding(getResources().getDimensionPixelSize(R.dimen.dialog_title_padding),
                                getResources().getDimensionPixelSize(R.dimen.dialog_title_padding),
                                getResources().getDimensionPixelSize(R.dimen.dialog_title_padding),
                                getResources().getDimensionPixelSize(R.dimen.dialog_title_padding));
                        // getDimension already returns pixels, so the size is applied as PX; the
                        // default SP unit would scale it a second time.
                        myMsg.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.dialog_text_size));
                        alertDialogBuilder.setCustomTitle(myMsg);
                        alertDialogBuilder.setItems(dialogueValues, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // Both fragments are stored in LoginDetails before the login or
                                // registration screen is pushed. The destination is null for any
                                // species id other than 1.
                                Fragment sourceFragment = FragmentStack.getInstance().getCurrentFragment();
                                Fragment destinationFragment = getDiseaseFragment();

                                // A value of which outside 0 to 2 does nothing.
                                switch (which) {
                                    case 0:
                                        LoginDetails.getInstance().setSourceFragment(sourceFragment);
                                        LoginDetails.getInstance().setDestinationFragment(destinationFragment);

                                        // Add this fragment to the menu stack
                                        FragmentStack.getInstance().pushFragment((MainActivity) getActivity(), LoginFragment.newInstance(2), true, true);
                                        break;
                                    case 1:
                                        LoginDetails.getInstance().setSourceFragment(sourceFragment);
                                        LoginDetails.getInstance().setDestinationFragment(destinationFragment);

                                        // Add this fragment to the menu stack
                                        FragmentStack.getInstance().pushFragment((MainActivity) getActivity(), RegistrationFragment.newInstance(), true, true);
                                        break;
                                    case 2:
                                        // The preference is stored first, so later taps on this
                                        // button skip the dialog.
                                        UserDetails.getInstance(getActivity()).setCheckedLoginPreference(true);
                                        diseaseSelect();
                                        break;
                                }
                            }
                        });

                        AlertDialog dialog = alertDialogBuilder.create();
                        dialog.show();;
                    }
                }
            });

            // Add the button to the layout
            buttonLayout.addView(secondButton);
        }

        // Add the two buttons to the container
        buttonContainer.addView(buttonLayout);
    }

    /**
     * Does nothing unless the host is MainActivity and getDiseaseFragment returns a screen.
     */
    private void diseaseSelect() {
        if (getActivity() instanceof MainActivity) {
            Fragment mappingFragment = getDiseaseFragment();

            if (mappingFragment != null) {
                // Add this fragment to the menu stack
                FragmentStack.getInstance().pushFragment((MainActivity) getActivity(), mappingFragment, true, true);
            }
        }
    }

    /**
     * Only species id 1 has a disease screen; every other id returns null.
     */
    private Fragment getDiseaseFragment() {
        switch (getArguments().getInt(ARG_SPECIES_ID)) {
            case 1:
                return MappingFragment.newInstance(getArguments().getInt(ARG_SPECIES_ID), 46);
            default:
                return null;
        }
    }

    /**
     * Both static buttons are always added, even when their text is empty. Each opens a
     * ProfileFragment for this species.
     */
    private void setStaticButtons(LinearLayout buttonContainer, final int buttonMargin) {
        // The layout (row) to insert the buttons into
        LinearLayout buttonLayout = new LinearLayout(getActivity());

        // Get the text for the buttons (if any)
        String[] buttonText = getResources().getStringArray(R.array.rabbit_submenu_buttons);

        final String firstButtonText = buttonText[2];
        final String secondButtonText = buttonText[3];

        // Instantiate a new button
        Button firstButton = new Button(getActivity());

        // Set the button's text
        firstButton.setText(firstButtonText);

        // Fix the capitalisation of the button's text
        firstButton.setTransformationMethod(null);

        // Set the padding of the button
        firstButton.setPadding(buttonMargin, buttonMargin, buttonMargin, buttonMargin);

        // Set the layout of the button
        firstButton.setLayoutParams(new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));

        // Set the colour of the button
        LayoutUtils.setButtonColours(firstButton, getResources().getColor(R.color.button), getResources().getColor(
            R.color.button_text));

        // Set the button's onClick listener
        firstButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Check that the current activity is the MainActivity
                if (getActivity() instanceof MainActivity) {
                    // With no name or template, ProfileFragment falls back to this species' name
                    // from R.array.species.
                    ProfileFragment profileFragment = ProfileFragment.newInstance(getArguments().getInt(ARG_SPECIES_ID));

                    // Add this fragment to the menu stack
                    FragmentStack.getInstance().pushFragment((MainActivity) getActivity(), profileFragment, true, true);
                }
            }
        });

        // Instantiate a new button
        Button secondButton = new Button(getActivity());

        // Set the button's text
        secondButton.setText(secondButtonText);

        // Fix the capitalisation of the button's text
        secondButton.setTransformationMethod(null);

        // Set the padding of the button
        secondButton.setPadding(buttonMargin, buttonMargin, buttonMargin, buttonMargin);

        // Set the layout of the button
        secondButton.setLayoutParams(new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));

        // Set the colour of the button
        LayoutUtils.setButtonColours(secondButton, getResources().getColor(R.color.button), getResources().getColor(
            R.color.button_text));

        // Set the button's onClick listener
        secondButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Check that the current activity is the MainActivity
                if (getActivity() instanceof MainActivity) {
                    // The template name contains "disease". ProfileFragment then uses the disease
                    // colour, drops the " Profile" title suffix and loads
                    // template-speciesContent-Rabbit-disease.html.
                    ProfileFragment profileFragment = ProfileFragment.newInstance(getArguments().getInt(ARG_SPECIES_ID), "Learn More", "Rabbit-" + "disease");

                    // Add this fragment to the menu stack
                    FragmentStack.getInstance().pushFragment((MainActivity) getActivity(), profileFragment, true, true);
                }
            }
        });

        // Add the two buttons to the layout
        buttonLayout.addView(firstButton);
        buttonLayout.addView(secondButton);

        // Add the button layout to the container
        buttonContainer.addView(buttonLayout);
    }
    
    public void showWelcome(View v) {
        // The welcome line shows only when the login preference is set and the stored user id is
        // not -1.
        boolean loggedIn = UserDetails.getInstance(getActivity()).getCheckedLoginPreference() && UserDetails.getInstance(getActivity()).getUserId() != -1;
        TextView shadowWelcome = (TextView)v.findViewById(R.id.home_welcome);
        if (loggedIn) {
            shadowWelcome.setVisibility(View.VISIBLE);
            shadowWelcome.setText("Welcome " + UserDetails.getInstance(getActivity()).getUsername());
        }
        else {
            shadowWelcome.setVisibility(View.GONE);
        }
    }

    /**
     * Build order: header, species and static button rows, bottom logos, then the welcome line.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Inflate the fragment_species_home.xml file into a view object
        View view = inflater.inflate(R.layout.fragment_species_home, container, false);

        // Add the header
        setHeader(view);

        // Add the buttons to the view
        setButtons(view);

        // Add bottom buttons
        setBottomButtons(view);

        //Show welcome
        showWelcome(view);

        // Return the view of the fragment
        return view;
    }

    /**
     * Reports the id, name and colour to MainActivity as soon as the fragment attaches, before its
     * view exists. This must follow super.onAttach, because resources come from the attached
     * context. The cast requires a MainActivity host.
     */
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);

        // Inform the MainActivity about this fragment
        // Get the resource ID for the corresponding colour
        TypedArray speciesColours = getResources().obtainTypedArray(R.array.species_colours);
        int speciesColour = getResources().getColor(speciesColours.getResourceId(getValueIndex(), 0));
        speciesColours.recycle();
        ((MainActivity) activity).onSpeciesAttached(getArguments().getInt(ARG_SPECIES_ID),
                getSpeciesName(), speciesColour);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Reapplies the orientation logos to the existing view without rebuilding it. This relies
        // on getView() already having been created.
        setBottomButtons(getView());
    }
}
