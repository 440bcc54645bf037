/*
 * Builds the home screen for one pest species, chosen by an integer id passed in the fragment
 * arguments. The id is looked up in a resource array of ids to find an index. That index then
 * selects the species name, web address, header images, colour and button labels from parallel
 * resource arrays. onCreateView fills the header, adds rows of sighting, damage and control
 * buttons plus profile and website buttons, sets the footer logos and shows a welcome line for a
 * logged-in user. Button taps push mapping, login, registration or profile fragments through the
 * shared FragmentStack, and onAttach reports the species name and colour to MainActivity.
 */
package com.zensaza.feralscan_pest_mapping.fragment.species;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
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
import com.zensaza.feralscan_pest_mapping.mapping.species.MappingRecord;
import com.zensaza.feralscan_pest_mapping.objects.FragmentStack;
import com.zensaza.feralscan_pest_mapping.objects.LayoutUtils;
import com.zensaza.feralscan_pest_mapping.objects.LoginDetails;
import com.zensaza.feralscan_pest_mapping.objects.SightingType;
import com.zensaza.feralscan_pest_mapping.objects.UserDetails;

/**
 * Holds only cached lookups; every view is rebuilt from resources and arguments each time
 * onCreateView runs.
 */
public class HomeFragment extends Fragment {

    /**
     * Pixel height passed to setHeight for the sighting, damage, control and repeat buttons; the
     * profile and website buttons do not use it and size to their content.
     */
    private static final int SIGHTING_BUTTON_HEIGHT = 200;

    /**
     * Lazily filled caches; null means not yet looked up, so the first getter call reads the
     * resource array and later calls reuse the stored string.
     */
    private String mSpeciesName = null;
    private String mSpeciesURL = null;
    /**
     * -1 means the species id has not yet been matched in R.array.species_id; getValueIndex
     * replaces it with the matching position.
     */
    private int mValueIndex = -1;

    /**
     * Bundle key under which newInstance stores the species id; every later lookup reads the id
     * back through getArguments with this key.
     */
    private static final String ARG_SPECIES_ID = "species_type";

    /**
     * Left empty because the framework recreates fragments through a public no-argument
     * constructor; the species id has to arrive through newInstance's arguments so it survives
     * that recreation.
     */
    public HomeFragment() {
    }

    /**
     * Static factory method for other classes to create an instance.
     *
     * @param speciesID the ID of the species that we are dealing with
     * @return the new instance of this class
     */
    public static HomeFragment newInstance(int speciesID) {
        // The id goes into the arguments Bundle rather than a field, so it is restored along with
        // the fragment. Example: newInstance(12) stores 12 under species_type, which
        // setBottomButtons and getSightingFragment later read back.
        HomeFragment HomeFragment = new HomeFragment();
        Bundle args = new Bundle();
        args.putInt(ARG_SPECIES_ID, speciesID);
        HomeFragment.setArguments(args);
        return HomeFragment;
    }

    /**
     * Correlate species id into the array containing species information.
     *
     * @return the index of the array containing the same species id
     */
    private int getValueIndex() {
        // The search runs only while the cache is -1. Example: if the array held {1, 2, 4} and the
        // argument were 4, the loop would stop at i = 2, and later calls would return 2 at once.
        // If no entry matches, -1 is returned and the search repeats on the next call.
        if (mValueIndex == -1) {
            int[] keyValues = getResources().getIntArray(R.array.species_id);
            for (int i = 0; i < keyValues.length; i++) {
                int value = keyValues[i];
                // getArguments must be non-null here, which holds when the fragment was created
                // through newInstance.
                if (getArguments().getInt(ARG_SPECIES_ID) == value) {
                    mValueIndex = i;
                    break;
                }
            }
        }
        return mValueIndex;
    }

    /**
     * Correlate species id into the array containing species information.
     *
     * @return the species name at that index value
     */
    public String getSpeciesName() {
        if (mSpeciesName == null) {
            // The species arrays are parallel: the same index in species, species_urls, the header
            // arrays, species_colours and the button label arrays refers to one species, so their
            // order in resources must match species_id.
            mSpeciesName = getResources().getStringArray(R.array.species)[getValueIndex()];
        }
        return mSpeciesName;
    }

    /**
     * Correlate species id into the array containing species information.
     *
     * @return the species url at that index value
     */
    public String getSpeciesURL() {
        if (mSpeciesURL == null) {
            // Read by the website button's click handler, which parses it into an ACTION_VIEW
            // intent.
            mSpeciesURL = getResources().getStringArray(R.array.species_urls)[getValueIndex()];
        }
        return mSpeciesURL;
    }

    /**
     * Looks up two drawable resource ids at the species index and passes both drawables, with the
     * two header ImageViews and the activity, to LayoutUtils.setHeaderDimensions, which does the
     * sizing.
     */
    private void setHeader(View view) {
        //get resources for the header views
        RelativeLayout headerBackground = (RelativeLayout) view.findViewById(R.id.species_header_background);
        ImageView headerImage = (ImageView) view.findViewById(R.id.species_header_image);
        ImageView headerBackgroundImage = (ImageView) view.findViewById(R.id.species_header_background_image);
        //get resources for the header options
        TypedArray resArray = getResources().obtainTypedArray(R.array.species_header_backgrounds);
        TypedArray resArrayImage = getResources().obtainTypedArray(R.array.species_header_images);
        int backgroundResID = resArray.getResourceId(getValueIndex(), 0);
        int imageResID = resArrayImage.getResourceId(getValueIndex(), 0);
        // Both TypedArrays are recycled as soon as the ids are read, since a recycled TypedArray
        // must not be used again; only the plain int ids are kept.
        resArray.recycle();
        resArrayImage.recycle();
        //calculate variable measurements for the header backgrounds
        LayoutUtils.setHeaderDimensions(getActivity(), headerImage, headerBackgroundImage, getResources().getDrawable(imageResID), getResources().getDrawable(backgroundResID));
    }

    /**
     * Sets the footer logos for the current orientation. It runs from onCreateView and again from
     * onConfigurationChanged, so each branch sets its images from scratch rather than relying on
     * earlier state. R.bool.is_landscape comes from resources, so its value follows the resource
     * qualifiers chosen for the current configuration.
     */
    public void setBottomButtons(View parent) {
        ImageView defaultLogo = (ImageView) parent.findViewById(R.id.button_invasive_animals);
        ImageView  pestSmartLogo = (ImageView) parent.findViewById(R.id.button_pestsmart);
        ImageView extraLogoZero = (ImageView) parent.findViewById(R.id.button_extra);

        //set the bottom button logos and extra logo
        if (!getResources().getBoolean(R.bool.is_landscape)) {
            defaultLogo.setImageDrawable(getResources().getDrawable(R.drawable.logo_portrait_invasive_animals));
            pestSmartLogo.setImageDrawable(getResources().getDrawable(R.drawable.logo_feralscan));
        } else {
            defaultLogo.setImageDrawable(getResources().getDrawable(R.drawable.logo_landscape_invasive_animals));
            pestSmartLogo.setImageDrawable(getResources().getDrawable(R.drawable.logo_feralscan));
        }

        // Species id 12 puts an orientation-specific image in the extra slot and makes that slot
        // open a fixed web page through an ACTION_VIEW intent.
        if (getArguments().getInt(ARG_SPECIES_ID) == 12) {
            //GRDC logo
            if (!getResources().getBoolean(R.bool.is_landscape)) {
                extraLogoZero.setImageDrawable(getResources().getDrawable(R.drawable.logo_portrait_grdc));
            } else {
                extraLogoZero.setImageDrawable(getResources().getDrawable(R.drawable.logo_landscape_grdc));
            }
            extraLogoZero.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    //take them to the GRDC website
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://www.grdc.com.au/"));
                    getActivity().startActivity(intent);
                }
            });

        } else if (getArguments().getInt(ARG_SPECIES_ID) == 15) {
            //department of environment, invasive animals and pest smart logos
            if (!getResources().getBoolean(R.bool.is_landscape)) {
                // For species id 15 all three slots are replaced, overriding the defaults set
                // above, with portrait drawables here and landscape ones in the else branch.
                defaultLogo.setImageDrawable(getResources().getDrawable(R.drawable.logo_portrait_department_environment));
                extraLogoZero.setImageDrawable(getResources().getDrawable(R.drawable.logo_portrait_invasive_animals));
                pestSmartLogo.setImageDrawable(getResources().getDrawable(R.drawable.logo_portrait_pest_smart));
            } else {
                defaultLogo.setImageDrawable(getResources().getDrawable(R.drawable.logo_landscape_department_environment));
                extraLogoZero.setImageDrawable(getResources().getDrawable(R.drawable.logo_landscape_invasive_animals));
                pestSmartLogo.setImageDrawable(getResources().getDrawable(R.drawable.logo_landscape_pest_smart));
            }
            // The three logos share the row by weight with width 0, so their widths split in the
            // ratio 0.30 : 0.35 : 0.25. Example: with no weightSum set on the row, the weights add
            // to 0.90, so on a 900 px row the default logo gets about 300 px, the extra logo 350
            // px and the second logo 250 px, all aligned to the bottom.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 0.30f);
            params.gravity = Gravity.BOTTOM;
            LinearLayout.LayoutParams params2 = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 0.35f);
            params2.gravity = Gravity.BOTTOM;
            LinearLayout.LayoutParams params3 = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 0.25f);
            params3.gravity = Gravity.BOTTOM;
            extraLogoZero.setLayoutParams(params2);
            defaultLogo.setLayoutParams(params);
            pestSmartLogo.setLayoutParams(params3);
        }
    }

    /**
     * Resolves the species colour once, pads the container, then appends the three mapping rows
     * before the profile and website row; the call order fixes the on-screen order, since each
     * helper appends to the end of buttonContainer.
     */
    private void setButtons(View view) {
        //get resources for the button options
        TypedArray colours = getResources().obtainTypedArray(R.array.species_colours);
        // 0 is the fallback id when the entry is not a resource reference; the id becomes a colour
        // int only when it is passed to setMappingButtons.
        int colour = colours.getResourceId(getValueIndex(), 0);
        colours.recycle();

        //create container to store buttons
        LinearLayout buttonContainer = (LinearLayout) view.findViewById(R.id.species_button_container);
        // Same pixel padding on all four sides of the container; margin below is reused as each
        // button's inner padding, not as a layout margin.
        int buttonContainerPadding = getResources().getDimensionPixelSize(R.dimen.species_button_container_margin);
        buttonContainer.setPadding(buttonContainerPadding, buttonContainerPadding, buttonContainerPadding, buttonContainerPadding);

        int margin = getResources().getDimensionPixelSize(R.dimen.species_button_margin);

        // getColor turns the colour resource id into an ARGB int here, so setMappingButtons
        // receives a ready colour, while setStaticButtons uses the shared button colours instead.
        setMappingButtons(buttonContainer, margin, getResources().getColor(colour));

        setStaticButtons(buttonContainer, margin);
    }

    /**
     * Adds three horizontal rows in the order sightings, damage, control. Each row holds up to two
     * equally weighted buttons: a primary button when its label is non-empty and a repeat button
     * when its repeat label is non-empty. A row is added to the container even when both of its
     * labels are empty. The six labels come from parallel arrays at the species index, and an
     * empty string is how a species leaves a button out.
     */
    private void setMappingButtons(LinearLayout buttonContainer, int margin, int colour) {
        //get resources for the button options
        String sighting = getResources().getStringArray(R.array.species_buttons_sightings)[getValueIndex()];
        String sightingRepeat = getResources().getStringArray(R.array.species_buttons_sightings_repeat)[getValueIndex()];

        String control = getResources().getStringArray(R.array.species_buttons_control)[getValueIndex()];
        String controlRepeat = getResources().getStringArray(R.array.species_buttons_control_repeat)[getValueIndex()];

        String damage = getResources().getStringArray(R.array.species_buttons_damage)[getValueIndex()];
        String damageRepeat = getResources().getStringArray(R.array.species_buttons_damage_repeat)[getValueIndex()];

        //add sightings
        LinearLayout sightingsLayout = new LinearLayout(getActivity());
        if (!sighting.equals("")) {
            Button sightingButton = new Button(getActivity());
            sightingButton.setText(sighting);
            // Clearing the transformation method removes the default all-caps button styling, so
            // the label shows as written in resources.
            sightingButton.setTransformationMethod(null);
            sightingButton.setPadding(margin, margin, margin, margin);
            sightingButton.setHeight(SIGHTING_BUTTON_HEIGHT);
            // This primary button uses MATCH_PARENT height, while the damage and control buttons
            // use WRAP_CONTENT; all use width 0 with weight 1, so a pair splits its row evenly.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1.0f);
            sightingButton.setLayoutParams(params);
            LayoutUtils.setButtonColours(sightingButton, colour, getResources().getColor(R.color.button_species_text));
            sightingButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The stored preference decides whether the chooser dialog is shown: once it
                    // is true, taps go straight to sightingSelect. Choosing the email item sets it
                    // to true, so after that choice later taps skip the dialog.
                    if (UserDetails.getInstance(getActivity()).getCheckedLoginPreference()) {
                        sightingSelect();
                    } else {
                        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
                        TextView title = new TextView(getActivity());
                        title.setText(getResources().getString(R.string.login_register_email_dialog_message));
                        int padding = getResources().getDimensionPixelSize(R.dimen.dialog_title_padding);
                        title.setPadding(padding, padding, padding, padding);
                        title.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.dialog_text_size));
                        builder.setCustomTitle(title);
                        // Item order fixes the which values handled below: 0 login, 1 register, 2
                        // email. Reordering these strings requires reordering the switch cases to
                        // match.
                        builder.setItems(new CharSequence[]
                                        {getResources().getString(R.string.login_register_email_dialog_login),
                                                getResources().getString(R.string.login_register_email_dialog_register),
                                                getResources().getString(R.string.login_register_email_dialog_email)},
                                new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int which) {
                                        // LoginDetails is a shared singleton; the current fragment
                                        // from FragmentStack and the sighting fragment are written
                                        // to it before the login or registration fragment is
                                        // pushed.
                                        Fragment source = FragmentStack.getInstance().getCurrentFragment();
                                        Fragment destination = getSightingFragment();
                                        switch (which) {
                                            case 0:
                                                //start login from here on off
                                                LoginDetails.getInstance().setSourceFragment(source);
                                                LoginDetails.getInstance().setDestinationFragment(destination);
                                                // LoginFragment gets the argument 2 here; the damage
                                                // and control dialogs pass the same value.
                                                FragmentStack.getInstance().pushFragment((MainActivity) getActivity(), LoginFragment.newInstance(2), true, true);
                                                break;
                                            case 1:
                                                //start register from here on out
                                                LoginDetails.getInstance().setSourceFragment(source);
                                                LoginDetails.getInstance().setDestinationFragment(destination);
                                                FragmentStack.getInstance().pushFragment((MainActivity) getActivity(), RegistrationFragment.newInstance(), true, true);
                                                break;
                                            case 2:
                                                //just do sighting via email
                                                UserDetails.getInstance(getActivity()).setCheckedLoginPreference(true);
                                                sightingSelect();
                                                break;
                                        }
                                    }
                                });

                        AlertDialog dialog = builder.create();
                        dialog.show();
                    }
                }
            });
            sightingsLayout.addView(sightingButton);
        }

        if (!sightingRepeat.equals("")) {
            //check to see if we have previous sighting of same species
            boolean isPreviousSighting = MappingRecord.getNewestMapping(getActivity(), getArguments().getInt(ARG_SPECIES_ID), SightingType.SIGHTING) != null;
            Button sightingRepeatButton = generateRepeatButton(SightingType.SIGHTING, sightingRepeat, margin, isPreviousSighting);
            sightingsLayout.addView(sightingRepeatButton);
        }
        buttonContainer.addView(sightingsLayout);

        //add damage
        LinearLayout damageLayout = new LinearLayout(getActivity());
        // Same pattern as the sighting button, but with WRAP_CONTENT height and routing to
        // damageSelect and getDamageFragment; the three listeners are separate copies, so a change
        // to the login flow has to be made in each.
        if (!damage.equals("")) {
            Button damageButton = new Button(getActivity());
            damageButton.setText(damage);
            damageButton.setTransformationMethod(null);
            damageButton.setPadding(margin, margin, margin, margin);
            damageButton.setHeight(SIGHTING_BUTTON_HEIGHT);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1.0f);
            damageButton.setLayoutParams(params);
            LayoutUtils.setButtonColours(damageButton, colour, getResources().getColor(R.color.button_species_text));
            damageButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (UserDetails.getInstance(getActivity()).getCheckedLoginPreference()) {
                        damageSelect();
                    } else {
                        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());

                        TextView title = new TextView(getActivity());
                        title.setText(getResources().getString(R.string.login_register_email_dialog_message));
                        int padding = getResources().getDimensionPixelSize(R.dimen.dialog_title_padding);
                        title.setPadding(padding, padding, padding, padding);
                        title.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.dialog_text_size));
                        builder.setCustomTitle(title);

                        builder.setItems(new CharSequence[]
                                        {getResources().getString(R.string.login_register_email_dialog_login),
                                                getResources().getString(R.string.login_register_email_dialog_register),
                                                getResources().getString(R.string.login_register_email_dialog_email)},
                                new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int which) {
                                        Fragment source = FragmentStack.getInstance().getCurrentFragment();
                                        // For species ids that have no case in getDamageFragment,
                                        // destination is null when stored in LoginDetails.
                                        Fragment destination = getDamageFragment();
                                        switch (which) {
                                            case 0:
                                                //start login from here on off
                                                LoginDetails.getInstance().setSourceFragment(source);
                                                LoginDetails.getInstance().setDestinationFragment(destination);
                                                FragmentStack.getInstance().pushFragment((MainActivity) getActivity(), LoginFragment.newInstance(2), true, true);
                                                break;
                                            case 1:
                                                //start register from here on out
                                                LoginDetails.getInstance().setSourceFragment(source);
                                                LoginDetails.getInstance().setDestinationFragment(destination);
                                                FragmentStack.getInstance().pushFragment((MainActivity) getActivity(), RegistrationFragment.newInstance(), true, true);
                                                break;
                                            case 2:
                                                //just do sighting via email
                                                UserDetails.getInstance(getActivity()).setCheckedLoginPreference(true);
                                                damageSelect();
                                                break;
                                        }
                                    }
                                });

                        AlertDialog dialog = builder.create();
                        dialog.show();
                    }
                }
            });
            damageLayout.addView(damageButton);
        }

        if (!damageRepeat.equals("")) {
            //check to see if we have previous damage record of same species
            boolean isPreviousDamage = MappingRecord.getNewestMapping(getActivity(), getArguments().getInt(ARG_SPECIES_ID), SightingType.DAMAGE) != null;
            Button damageRepeatButton = generateRepeatButton(SightingType.DAMAGE, damageRepeat, margin, isPreviousDamage);
            damageLayout.addView(damageRepeatButton);
        }
        buttonContainer.addView(damageLayout);

        //add control
        LinearLayout controlLayout = new LinearLayout(getActivity());
        // The control button mirrors the damage button; its taps lead to controlSelect, and its
        // dialog stores getControlFragment as the destination.
        if (!control.equals("")) {
            Button controlButton = new Button(getActivity());
            controlButton.setText(control);
            controlButton.setTransformationMethod(null);
            controlButton.setPadding(margin, margin, margin, margin);
            controlButton.setHeight(SIGHTING_BUTTON_HEIGHT);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1.0f);
            controlButton.setLayoutParams(params);
            LayoutUtils.setButtonColours(controlButton, colour, getResources().getColor(R.color.button_species_text));
            controlButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (UserDetails.getInstance(getActivity()).getCheckedLoginPreference()) {
                        controlSelect();
                    } else {
                        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
                        TextView title = new TextView(getActivity());
                        title.setText(getResources().getString(R.string.login_register_email_dialog_message));
                        int padding = getResources().getDimensionPixelSize(R.dimen.dialog_title_padding);
                        title.setPadding(padding, padding, padding, padding);
                        title.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.dialog_text_size));
                        builder.setCustomTitle(title);

                        builder.setItems(new CharSequence[]
                                        {getResources().getString(R.string.login_register_email_dialog_login),
                                                getResources().getString(R.string.login_register_email_dialog_register),
                                                getResources().getString(R.string.login_register_email_dialog_email)},
                                new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int which) {
                                        Fragment source = FragmentStack.getInstance().getCurrentFragment();
                                        Fragment destination = getControlFragment();
                                        switch (which) {
                                            case 0:
                                                //start login from here on off
                                                LoginDetails.getInstance().setSourceFragment(source);
                                                LoginDetails.getInstance().setDestinationFragment(destination);
                                                FragmentStack.getInstance().pushFragment((MainActivity) getActivity(), LoginFragment.newInstance(2), true, true);
                                                break;
                                            case 1:
                                                //start register from here on out
                                                LoginDetails.getInstance().setSourceFragment(source);
                                                LoginDetails.getInstance().setDestinationFragment(destination);
                                                FragmentStack.getInstance().pushFragment((MainActivity) getActivity(), RegistrationFragment.newInstance(), true, true);
                                                break;
                                            case 2:
                                                //just do sighting via email
                                                UserDetails.getInstance(getActivity()).setCheckedLoginPreference(true);
                                                controlSelect();
                                                break;
                                        }
                                    }
                                });

                        AlertDialog dialog = builder.create();
                        dialog.show();
                    }
                }
            });
            controlLayout.addView(controlButton);
        }

        if (!controlRepeat.equals("")) {
            //check to see if we have previous control record of same species
            boolean isPreviousControl = MappingRecord.getNewestMapping(getActivity(), getArguments().getInt(ARG_SPECIES_ID), SightingType.CONTROL) != null;
            Button controlRepeatButton = generateRepeatButton(SightingType.CONTROL, controlRepeat, margin, isPreviousControl);
            controlLayout.addView(controlRepeatButton);
        }
        buttonContainer.addView(controlLayout);
    }

    /**
     * Builds one repeat button for the given type. doDrawable both enables the button and picks
     * its background: the shared button colour when true, Color.TRANSPARENT when false, so a
     * disabled repeat button shows only its text. sightingType is final because the anonymous
     * listeners capture it.
     */
    private Button generateRepeatButton(final SightingType sightingType, String text, int margin, boolean doDrawable) {
        Button repeatButton = new Button(getActivity());
        repeatButton.setText(text);
        repeatButton.setTransformationMethod(null);
        repeatButton.setPadding(margin, margin, margin, margin);
        repeatButton.setEnabled(doDrawable);
        repeatButton.setHeight(SIGHTING_BUTTON_HEIGHT);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1.0f);
        repeatButton.setLayoutParams(params);
        int repeatBackgroundColour = doDrawable ? getResources().getColor(R.color.button) : Color.TRANSPARENT;
        int repeatTextColor = getResources().getColor(R.color.button_text);
        LayoutUtils.setButtonColours(repeatButton, repeatBackgroundColour, repeatTextColor);

        repeatButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());

                TextView title = new TextView(getActivity());
                // Picks the dialog title by type; DISEASE has its own message, and any other type,
                // including SIGHTING, falls through to the sighting message.
                if (sightingType == SightingType.DAMAGE) {
                    title.setText(getResources().getString(R.string.species_repeat_dialog_message_damage));
                } else if (sightingType == SightingType.CONTROL) {
                    title.setText(getResources().getString(R.string.species_repeat_dialog_message_control));
                } else if (sightingType == SightingType.DISEASE) {
                    title.setText(getResources().getString(R.string.species_repeat_dialog_message_disease));
                } else {
                    title.setText(getResources().getString(R.string.species_repeat_dialog_message_sighting));
                }

                int padding = getResources().getDimensionPixelSize(R.dimen.dialog_title_padding);
                title.setPadding(padding, padding, padding, padding);
                title.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.dialog_text_size));
                builder.setCustomTitle(title);

                // Items map to which 0 (current location), 1 (edit) and 2 (cancel); 2 has no case,
                // so choosing it only closes the dialog.
                builder.setItems(new CharSequence[]
                                {getResources().getString(R.string.species_repeat_dialog_current_location),
                                        getResources().getString(R.string.species_repeat_dialog_edit),
                                        getResources().getString(R.string.species_repeat_dialog_cancel)},
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                switch (which) {
                                    case 0:
                                        //repeat sighting from current location
                                        if (UserDetails.getInstance(getActivity()).getCheckedLoginPreference()) {
                                            repeatSelect(sightingType, true);
                                        } else {
                                            UserDetails.getInstance(getActivity()).setCheckedLoginPreference(true);
                                            repeatSelect(sightingType, true);
                                        }
                                        break;
                                    case 1:
                                        //repeat sighting and edit before submit
                                        if (UserDetails.getInstance(getActivity()).getCheckedLoginPreference()) {
                                            repeatSelect(sightingType, false);
                                        } else {
                                            UserDetails.getInstance(getActivity()).setCheckedLoginPreference(true);
                                            repeatSelect(sightingType, false);
                                        }
                                        break;
                                }
                            }
                        });

                AlertDialog dialog = builder.create();
                dialog.show();
            }
        });
        return repeatButton;
    }

    /**
     * Does nothing unless the host is a MainActivity, which FragmentStack.pushFragment needs, and
     * nothing when getSightingFragment returns null.
     */
    private void sightingSelect() {
        if (getActivity() instanceof MainActivity) {
            Fragment fragment = getSightingFragment();
            if (fragment != null) {
                FragmentStack.getInstance().pushFragment(((MainActivity) getActivity()), fragment, true, true);
            }
        }
    }

    /**
     * Maps the species id to a fixed second argument for MappingFragment.newInstance. Ids not
     * listed give null, which sightingSelect treats as nothing to open. Sighting covers nine ids
     * while damage and control cover seven, so ids 11 and 12 appear only here.
     */
    private Fragment getSightingFragment() {
        Fragment fragment = null;
        switch (getArguments().getInt(ARG_SPECIES_ID)) {
            case 1:
                fragment = MappingFragment.newInstance(getArguments().getInt(ARG_SPECIES_ID), 35);
                break;
            case 2:
                fragment = MappingFragment.newInstance(getArguments().getInt(ARG_SPECIES_ID), 32);
                break;
            case 4:
                fragment = MappingFragment.newInstance(getArguments().getInt(ARG_SPECIES_ID), 31);
                break;
            case 6:
                fragment = MappingFragment.newInstance(getArguments().getInt(ARG_SPECIES_ID), 39);
                break;
            case 7:
                fragment = MappingFragment.newInstance(getArguments().getInt(ARG_SPECIES_ID), 37);
                break;
            case 10:
                fragment = MappingFragment.newInstance(getArguments().getInt(ARG_SPECIES_ID), 28);
                break;
            case 11:
                fragment = MappingFragment.newInstance(getArguments().getInt(ARG_SPECIES_ID), 29);
                break;
            case 12:
                fragment = MappingFragment.newInstance(getArguments().getInt(ARG_SPECIES_ID), 33);
                break;
            case 15:
                fragment = MappingFragment.newInstance(getArguments().getInt(ARG_SPECIES_ID), 45);
                break;
        }
        return fragment;
    }

    /**
     * Same guard as sightingSelect; for ids 11 and 12 getDamageFragment returns null, so the tap
     * opens nothing.
     */
    private void damageSelect() {
        if (getActivity() instanceof MainActivity) {
            Fragment fragment = getDamageFragment();
            if (fragment != null) {
                FragmentStack.getInstance().pushFragment(((MainActivity) getActivity()), fragment, true, true);
            }
        }
    }

    /**
     * Same scheme as getSightingFragment with its own per-species numbers; ids 11, 12 and any
     * unlisted id give null.
     */
    private Fragment getDamageFragment() {
        Fragment fragment = null;
        switch (getArguments().getInt(ARG_SPECIES_ID)) {
            case 1:
                fragment = MappingFragment.newInstance(getArguments().getInt(ARG_SPECIES_ID), 22);
                break;
            case 2:
                fragment = MappingFragment.newInstance(getArguments().getInt(ARG_SPECIES_ID), 19);
                break;
            case 4:
                fragment = MappingFragment.newInstance(getArguments().getInt(ARG_SPECIES_ID), 18);
                break;
            case 6:
                fragment = MappingFragment.newInstance(getArguments().getInt(ARG_SPECIES_ID), 26);
                break;
            case 7:
                fragment = MappingFragment.newInstance(getArguments().getInt(ARG_SPECIES_ID), 24);
                break;
            case 10:
                fragment = MappingFragment.newInstance(getArguments().getInt(ARG_SPECIES_ID), 15);
                break;
            case 15:
                fragment = MappingFragment.newInstance(getArguments().getInt(ARG_SPECIES_ID), 44);
                break;
        }
        return fragment;
    }

    private void controlSelect() {
        if (getActivity() instanceof MainActivity) {
            Fragment fragment = getControlFragment();
            if (fragment != null) {
                FragmentStack.getInstance().pushFragment(((MainActivity) getActivity()), fragment, true, true);
            }
        }
    }

    /**
     * The boolean is only forwarded; the newest record is fetched again at tap time rather than
     * reusing the check made when the button was built.
     */
    private void repeatSelect(SightingType sightingType, boolean doRepeatLocation) {
        if (getActivity() instanceof MainActivity) {
            Fragment fragment = getRepeatFragment(sightingType, doRepeatLocation);
            if (fragment != null) {
                FragmentStack.getInstance().pushFragment(((MainActivity) getActivity()), fragment, true, true);
            }
        }
    }

    /**
     * Opens a MappingFragment built from the newest stored record's own species and type ids
     * rather than this fragment's argument, then hands it the record through setRecordToLoad. If
     * no record exists at tap time, null is returned and repeatSelect does nothing.
     */
    private Fragment getRepeatFragment(SightingType sightingType, boolean doRepeatLocation) {
        Fragment fragment = null;
        MappingRecord record = MappingRecord.getNewestMapping(getActivity(), getArguments().getInt(ARG_SPECIES_ID), sightingType);
        if (record != null) {
            MappingFragment mappingFragment = MappingFragment.newInstance(record.getSpeciesId(), record.getSightingTypeId(), doRepeatLocation);
            mappingFragment.setRecordToLoad(record);
            fragment = mappingFragment;
        }
        return fragment;
    }

    /**
     * Same id list as getDamageFragment with different numbers; ids 11 and 12 give null.
     */
    private Fragment getControlFragment() {
        Fragment fragment = null;
        switch (getArguments().getInt(ARG_SPECIES_ID)) {
            case 1:
                fragment = MappingFragment.newInstance(getArguments().getInt(ARG_SPECIES_ID), 9);
                break;
            case 2:
                fragment = MappingFragment.newInstance(getArguments().getInt(ARG_SPECIES_ID), 6);
                break;
            case 4:
                fragment = MappingFragment.newInstance(getArguments().getInt(ARG_SPECIES_ID), 5);
                break;
            case 6:
                fragment = MappingFragment.newInstance(getArguments().getInt(ARG_SPECIES_ID), 13);
                break;
            case 7:
                fragment = MappingFragment.newInstance(getArguments().getInt(ARG_SPECIES_ID), 11);
                break;
            case 10:
                fragment = MappingFragment.newInstance(getArguments().getInt(ARG_SPECIES_ID), 2);
                break;
            case 15:
                fragment = MappingFragment.newInstance(getArguments().getInt(ARG_SPECIES_ID), 43);
                break;
        }
        return fragment;
    }

    /**
     * Adds a final row with Profile and Website buttons whose labels are set in code rather than
     * from resources; they use the shared button colours, not the species colour, and do not get
     * SIGHTING_BUTTON_HEIGHT.
     */
    private void setStaticButtons(LinearLayout buttonContainer, int margin) {
        //add profile and website
        LinearLayout saveUseLayout = new LinearLayout(getActivity());
        Button profileButton = new Button(getActivity());
        profileButton.setText("Profile");
        profileButton.setTransformationMethod(null);
        profileButton.setPadding(margin, margin, margin, margin);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1.0f);
        profileButton.setLayoutParams(params);
        int saveUseBackgroundColour = getResources().getColor(R.color.button);
        int saveUseTextColor = getResources().getColor(R.color.button_text);
        LayoutUtils.setButtonColours(profileButton, saveUseBackgroundColour, saveUseTextColor);
        profileButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (getActivity() instanceof MainActivity) {
                    Fragment fragment;
                    // Species ids 10 and 11 open ProfileListFragment; every other id opens
                    // ProfileFragment, and both receive the species id.
                    if (!(getArguments().getInt(ARG_SPECIES_ID) == 11 || getArguments().getInt(ARG_SPECIES_ID) == 10)) {
                        fragment = ProfileFragment.newInstance(getArguments().getInt(ARG_SPECIES_ID));
                    } else {
                        fragment = ProfileListFragment.newInstance(getArguments().getInt(ARG_SPECIES_ID));
                    }
                    FragmentStack.getInstance().pushFragment(((MainActivity) getActivity()), fragment, true, true);
                }
            }
        });

        Button websiteButton = new Button(getActivity());
        websiteButton.setText("Website");
        websiteButton.setTransformationMethod(null);
        websiteButton.setPadding(margin, margin, margin, margin);
        params = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1.0f);
        websiteButton.setLayoutParams(params);
        saveUseTextColor = getResources().getColor(R.color.button_text);
        LayoutUtils.setButtonColours(websiteButton, saveUseBackgroundColour, saveUseTextColor);
        websiteButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (getActivity() instanceof MainActivity) {
                    //take them to the species website
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(getSpeciesURL()));
                    startActivity(intent);
                }
            }
        });

        saveUseLayout.addView(profileButton);
        saveUseLayout.addView(websiteButton);
        buttonContainer.addView(saveUseLayout);
    }

    /**
     * Shows the greeting only when the login preference is true and the stored user id is not -1;
     * the preference alone is not enough, because the email choice above sets it without touching
     * the user id. Otherwise the view is set to GONE, so it takes no space in the layout.
     */
    public void showWelcome(View parent) {
        //get our welcome view and the welcome container
        boolean isLoggedIn = UserDetails.getInstance(getActivity()).getCheckedLoginPreference() && UserDetails.getInstance(getActivity()).getUserId() != -1;
        TextView welcome = (TextView) parent.findViewById(R.id.home_welcome);

        if (isLoggedIn) {
            //user is logged in so show the user-dependent welcome layout
            welcome.setVisibility(View.VISIBLE);
            welcome.setText("Welcome " + UserDetails.getInstance(getActivity()).getUsername());
        } else {
            welcome.setVisibility(View.GONE);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the framework adds the returned view to container itself.
        View rootView = inflater.inflate(R.layout.fragment_species_home, container, false);

        // Set header and names
        setHeader(rootView);

        // Set buttons
        setButtons(rootView);

        //set the bottom buttons
        setBottomButtons(rootView);

        //set the welcome view
        showWelcome(rootView);

        return rootView;
    }

    @Override
    public void onAttach(Activity activity) {
        // onAttach runs before onCreateView, so MainActivity gets the species id, name and colour
        // before the view is built. The host must be a MainActivity here; the cast has no
        // instanceof check, unlike the click handlers.
        super.onAttach(activity);
        // Same colour lookup as setButtons, repeated because the view is not built yet;
        // getSpeciesName here also fills the name cache for later calls.
        TypedArray colours = getResources().obtainTypedArray(R.array.species_colours);
        int colour = colours.getResourceId(getValueIndex(), 0);
        colours.recycle();
        ((MainActivity) activity).onSpeciesAttached(getArguments().getInt(ARG_SPECIES_ID), getSpeciesName(), getResources().getColor(colour));
    }

    @Override
    public void onConfigurationChanged(Configuration configuration) {
        super.onConfigurationChanged(configuration);

        // Only the footer logos are set again from the new is_landscape value; the header and
        // button rows keep what onCreateView built. This callback fires only when the activity
        // handles the change itself instead of being recreated.
        View view = getView();
        setBottomButtons(view);
    }
}
