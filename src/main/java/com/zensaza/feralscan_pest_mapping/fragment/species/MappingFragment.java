/*
 * Provides the shared workings of every species record form. newInstance maps a record-type number
 * to a concrete subclass and stores the ids and the repeat flag as arguments. onCreateView
 * inflates the common frame, and loadForm wires its buttons, builds the questions and fills the
 * values from a loaded record and then from defaults. The date, location, map, camera and gallery
 * controls write into the form's views; onActivityResult receives map picks and photos, and
 * locationCallBack receives GPS fixes. Submitting validates through the QuestionCollection in
 * questions, stores the email and privacy choices in UserDetails, and passes the subclass's record
 * to MappingRequest.
 */
package com.zensaza.feralscan_pest_mapping.fragment.species;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.BulletSpan;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;

import com.zensaza.feralscan_pest_mapping.R;
import com.zensaza.feralscan_pest_mapping.activity.MainActivity;
import com.zensaza.feralscan_pest_mapping.activity.MappingActivity;
import com.zensaza.feralscan_pest_mapping.mapping.MappingValue;
import com.zensaza.feralscan_pest_mapping.mapping.species.MappingRecord;
import com.zensaza.feralscan_pest_mapping.objects.DataUtils;
import com.zensaza.feralscan_pest_mapping.objects.GPSLocator;
import com.zensaza.feralscan_pest_mapping.objects.UserDetails;
import com.zensaza.feralscan_pest_mapping.objects.form.Question;
import com.zensaza.feralscan_pest_mapping.objects.form.QuestionCollection;
import com.zensaza.feralscan_pest_mapping.objects.form.ValidationType;
import com.zensaza.feralscan_pest_mapping.webservice.species.MappingRequest;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * Base of the record forms. It holds the common fields (date, location, state, email, public or
 * private, photo) of fragment_mapping, inflates the species layouts into its upper, lower and
 * button slots, checks the questions and hands a valid record to MappingRequest, which saves and
 * sends it.
 */
public abstract class MappingFragment extends Fragment {
    /**
     * Argument keys read throughout the fragment's life. Every instance made by newInstance
     * carries all three.
     */
    public static final String ARG_SPECIES_ID = "species_id";
    public static final String ARG_MAPPING_ID = "mapping_id";
    public static final String ARG_REPEAT_LOCATION = "repeat_location";

    // Extras shared with MappingActivity, which reads and returns them under these names.
    private static final String EXTRA_PREFIX = "com.zensaza.feralscan_pest_mapping.fragment.MappingFragment.";
    public static final String EXTRA_SPECIES_ID = EXTRA_PREFIX + "SPECIES_ID";
    public static final String EXTRA_LAT = EXTRA_PREFIX + "LAT";
    public static final String EXTRA_LNG = EXTRA_PREFIX + "LNG";

    /**
     * Request codes that onActivityResult uses to tell the map, camera and gallery results apart.
     */
    private static final int REQUEST_MAP = 1;
    private static final int REQUEST_CAMERA = 2;
    private static final int REQUEST_GALLERY = 3;
    /**
     * The longest side, in pixels, that a kept photo may have.
     */
    private static final int PHOTO_MAX_SIZE = 1024;

    /**
     * Built in loadForm and read by isFormValid on submit. enableDisable builds it lazily if it is
     * still null.
     */
    private QuestionCollection questions;
    private MappingRecord recordToLoad = null;
    private boolean privateOnly = false;
    /**
     * The file the camera app writes to. It is kept from takePhoto to onActivityResult, since the
     * picture is read from this URI and not from the returned intent.
     */
    private Uri cameraUri = null;

    /**
     * A new form for the species and record type, or null when the pair has no form.
     */
    public static MappingFragment newInstance(int speciesId, int mappingId) {
        // Defaults to an ordinary form, not a repeat from the current location.
        return newInstance(speciesId, mappingId, false);
    }

    /**
     * With repeatWithCurrentLocation, a record handed in by setRecordToLoad is sent again from the
     * current location and today's date, without further input.
     */
    public static MappingFragment newInstance(Integer speciesId, Integer mappingId, boolean repeatWithCurrentLocation) {
        MappingFragment fragment;
        // mappingId must not be null, because switching on it unboxes it. Each case number selects
        // one species and record type. Any other number returns null before any arguments are
        // built.
        switch (mappingId) {
            case 35: fragment = new com.zensaza.feralscan_pest_mapping.fragment.species.rabbit.SightingFragment(); break;
            case 22: fragment = new com.zensaza.feralscan_pest_mapping.fragment.species.rabbit.DamageFragment(); break;
            case 9: fragment = new com.zensaza.feralscan_pest_mapping.fragment.species.rabbit.ControlFragment(); break;
            case 46: fragment = new com.zensaza.feralscan_pest_mapping.fragment.species.rabbit.DiseaseFragment(); break;
            case 32: fragment = new com.zensaza.feralscan_pest_mapping.fragment.species.fox.SightingFragment(); break;
            case 19: fragment = new com.zensaza.feralscan_pest_mapping.fragment.species.fox.DamageFragment(); break;
            case 6: fragment = new com.zensaza.feralscan_pest_mapping.fragment.species.fox.ControlFragment(); break;
            case 31: fragment = new com.zensaza.feralscan_pest_mapping.fragment.species.feralpig.SightingFragment(); break;
            case 18: fragment = new com.zensaza.feralscan_pest_mapping.fragment.species.feralpig.DamageFragment(); break;
            case 5: fragment = new com.zensaza.feralscan_pest_mapping.fragment.species.feralpig.ControlFragment(); break;
            case 39: fragment = new com.zensaza.feralscan_pest_mapping.fragment.species.wilddog.SightingFragment(); break;
            case 26: fragment = new com.zensaza.feralscan_pest_mapping.fragment.species.wilddog.DamageFragment(); break;
            case 13: fragment = new com.zensaza.feralscan_pest_mapping.fragment.species.wilddog.ControlFragment(); break;
            case 37: fragment = new com.zensaza.feralscan_pest_mapping.fragment.species.toad.SightingFragment(); break;
            case 24: fragment = new com.zensaza.feralscan_pest_mapping.fragment.species.toad.DamageFragment(); break;
            case 11: fragment = new com.zensaza.feralscan_pest_mapping.fragment.species.toad.ControlFragment(); break;
            case 28: fragment = new com.zensaza.feralscan_pest_mapping.fragment.species.deer.SightingFragment(); break;
            case 15: fragment = new com.zensaza.feralscan_pest_mapping.fragment.species.deer.DamageFragment(); break;
            case 2: fragment = new com.zensaza.feralscan_pest_mapping.fragment.species.deer.ControlFragment(); break;
            case 29: fragment = new com.zensaza.feralscan_pest_mapping.fragment.species.feralfish.SightingFragment(); break;
            case 33: fragment = new com.zensaza.feralscan_pest_mapping.fragment.species.mouse.ActivityFragment(); break;
            case 45: fragment = new com.zensaza.feralscan_pest_mapping.fragment.species.feralcat.SightingFragment(); break;
            case 44: fragment = new com.zensaza.feralscan_pest_mapping.fragment.species.feralcat.DamageFragment(); break;
            case 43: fragment = new com.zensaza.feralscan_pest_mapping.fragment.species.feralcat.ControlFragment(); break;
            default: return null;
        }
        // The ids and the repeat flag are kept as arguments, so they are still there when the
        // system recreates the fragment.
        Bundle args = new Bundle();
        args.putInt(ARG_SPECIES_ID, speciesId);
        args.putInt(ARG_MAPPING_ID, mappingId);
        args.putBoolean(ARG_REPEAT_LOCATION, repeatWithCurrentLocation);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * The subclass's template record, used here for the colour, the state lookup and the default
     * values. getData instead builds the filled record that is sent on submit.
     */
    public abstract MappingRecord getMappingRecord();

    public abstract MappingRecord getData(View view);

    public abstract String getTitle();

    public void setRecordToLoad(MappingRecord record) {
        this.recordToLoad = record;
    }

    /**
     * A private-only form always sends its records as private.
     */
    public void setPrivateOnly(boolean privateOnly) {
        this.privateOnly = privateOnly;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_mapping, container, false);
        loadForm(inflater, container, savedInstanceState, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The repeat starts only once the view exists, because the fix is written into its
        // latitude and longitude fields.
        if (recordToLoad != null && getArguments().getBoolean(ARG_REPEAT_LOCATION)) {
            requestCurrentLocation(view);
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Runs at attach time, before any view exists, so it can use only the arguments and the
        // subclass's template record. The colour comes from that record's sighting colour
        // resource.
        int colour = getResources().getColor(getMappingRecord().getSightingColor(activity));
        ((MainActivity) activity).onSpeciesAttached(getArguments().getInt(ARG_SPECIES_ID), getTitle(), colour);
    }

    /**
     * Inflates the species layouts into the form's three slots.
     */
    public void loadContent(View view, LayoutInflater inflater, int upper, int lower, int button) {
        // Each layout is added as a child of its slot, so the three slot ids must exist in
        // fragment_mapping.
        inflater.inflate(upper, (ViewGroup) view.findViewById(R.id.form_content_upper), true);
        inflater.inflate(lower, (ViewGroup) view.findViewById(R.id.form_content_lower), true);
        inflater.inflate(button, (ViewGroup) view.findViewById(R.id.form_content_button), true);
    }

    /**
     * Runs after the species layouts are in the view: wires the common fields, builds the
     * questions, then fills the values (a loaded record first, then the defaults).
     */
    public void loadForm(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState, final View view) {
        // Length limits are set before any value is loaded into the fields.
        setMaxInputLengths(view);

        final EditText date = (EditText) view.findViewById(R.id.form_field_inspection_date);
        date.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showDatePicker(date);
            }
        });
        view.findViewById(R.id.form_button_location_current).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                requestCurrentLocation(view);
            }
        });
        view.findViewById(R.id.form_button_location_map).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openMap(view);
            }
        });
        view.findViewById(R.id.form_button_photo_camera).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                takePhoto();
            }
        });
        view.findViewById(R.id.form_button_photo_gallery).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
                intent.setType("image/*");
                startActivityForResult(intent, REQUEST_GALLERY);
            }
        });
        view.findViewById(R.id.form_button_submit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submit(view, false);
            }
        });

        // setQuestions can be overridden, so a subclass's questions are also built here, before
        // any values are loaded.
        questions = setQuestions(view);
        questions.bindEnableDisable();

        // A loaded record fills the form first. loadValues then sets the date and the public or
        // private choice only if they are still empty.
        boolean editing = recordToLoad != null;
        if (editing) {
            loadRecord(view, recordToLoad, getArguments().getBoolean(ARG_REPEAT_LOCATION));
        }
        loadValues(view, editing);
    }

    /**
     * Puts a stored record's values into the form. Repeating from the current location leaves the
     * place, state and date to be filled anew.
     */
    private void loadRecord(View view, MappingRecord record, boolean newPlace) {
        // A new list is built so that adding the first child's values leaves the record's own list
        // unchanged.
        List<MappingValue> values = new ArrayList<>(record.getMappingData());
        // Only the first child record is read; any further children are not loaded.
        if (record.getChildRecords() != null && record.getChildRecords().size() > 0) {
            values.addAll(record.getChildRecords().get(0).getMappingData());
        }
        for (MappingValue value : values) {
            Integer appId = value.getAppId();
            // Values with no view id, or whose view is not in this species' layouts, are skipped.
            if (appId == null || view.findViewById(appId) == null) {
                continue;
            }
            // A repeat keeps every answer except the place, state and date, which come from the
            // new fix and today.
            if (newPlace && (appId == R.id.form_field_latitude || appId == R.id.form_field_longitude
                    || appId == R.id.form_field_state || appId == R.id.form_field_inspection_date)) {
                continue;
            }
            DataUtils.setValueInView(value, view.findViewById(appId));
        }
        // The photo travels as Base64 text in a hidden field, which the loop above restores. When
        // that field holds text, the preview image is rebuilt from it.
        String photo = ((EditText) view.findViewById(R.id.form_text_photo_upload_serialised)).getText().toString();
        if (!photo.equals("")) {
            byte[] bytes = Base64.decode(photo, Base64.DEFAULT);
            ((ImageView) view.findViewById(R.id.form_image_photo)).setImageBitmap(BitmapFactory.decodeByteArray(bytes, 0, bytes.length));
        }
    }

    /**
     * Fills what is still empty: today's date, the saved email while logged out, the public or
     * private choice, and each value's default. Subclasses add their own after this.
     */
    public void loadValues(View view, boolean editing) {
        EditText date = (EditText) view.findViewById(R.id.form_field_inspection_date);
        // Only an empty date is set, so a loaded record's date stays.
        if (date.getText().toString().equals("")) {
            date.setText(DataUtils.getDisplayDateString(new Date()));
        }

        UserDetails user = UserDetails.getInstance(getActivity());
        // A logged-in user has no email field. Otherwise the saved address is filled in.
        if (isLoggedIn()) {
            view.findViewById(R.id.form_container_email_address).setVisibility(View.GONE);
        }
        else {
            DataUtils.setTextBoxValueInView(user.getEmailAddress(), view.findViewById(R.id.form_field_email_address));
        }

        RadioGroup permissions = (RadioGroup) view.findViewById(R.id.form_field_mapping_permissions);
        // Tag 1 marks the private button and tag 0 the public one; submit reads the tags back the
        // same way.
        if (privateOnly) {
            ((RadioButton) permissions.findViewWithTag("1")).setChecked(true);
            // Every button is disabled, so the private choice cannot be changed.
            for (int i = 0; i < permissions.getChildCount(); i++) {
                permissions.getChildAt(i).setEnabled(false);
            }
        }
        else if (permissions.getCheckedRadioButtonId() == -1) {
            ((RadioButton) permissions.findViewWithTag(user.getPrivatePreference() ? "1" : "0")).setChecked(true);
        }

        // Defaults come from the template record, not the loaded one, and are set only for values
        // that have a view in this form.
        for (MappingValue value : getMappingRecord().getMappingData()) {
            if (value.isHasDefault() && value.getAppId() != null && view.findViewById(value.getAppId()) != null) {
                DataUtils.setDefaultValue(value, view.findViewById(value.getAppId()));
            }
        }
    }

    public void setMaxInputLengths(View view) {
        // The email address allows up to 100 characters and the state up to 50.
        DataUtils.setEditTextMaxLength((EditText) view.findViewById(R.id.form_field_email_address), 100);
        DataUtils.setEditTextMaxLength((EditText) view.findViewById(R.id.form_field_state), 50);
    }

    /**
     * The common questions that come before the species ones: 1 the date, 2 the place.
     */
    public QuestionCollection setQuestions(View view) {
        // The messages number the date as question 1 and the place as question 2, ahead of any
        // species questions.
        QuestionCollection questions = new QuestionCollection(view, new ArrayList<Question>());
        questions.getQuestions().add(new Question(R.id.form_container_inspection_date, R.id.form_field_inspection_date, true, null,
                "Question 1 must be completed.", new ValidationType(ValidationType.DATE_NOT_FUTURE, "The date can not be in the future.")));
        // The place check also needs the longitude to be a number, so a missing longitude is
        // reported as a place outside Australia.
        questions.getQuestions().add(new Question(R.id.form_container_location, R.id.form_field_latitude, true, null,
                "Question 2 must be completed.", new ValidationType(ValidationType.LOCATION_IN_AUSTRALIA,
                        "Please specify a location inside Australia", R.id.form_field_longitude)));
        return questions;
    }

    /**
     * The public or private choice, which follows the species questions.
     */
    public void setMiddleQuestions(QuestionCollection questions) {
        // Adds no format check; it only requires one of the buttons to be chosen.
        questions.getQuestions().add(new Question(R.id.form_container_mapping_permissions, R.id.form_field_mapping_permissions, true, null,
                "Please choose whether this record is public or private."));
    }

    /**
     * The email address, asked only while no user is logged in.
     */
    public void setEndQuestions(QuestionCollection questions) {
        // While a user is logged in, loadValues hides the email container, so no question is added
        // for it.
        if (!isLoggedIn()) {
            questions.getQuestions().add(new Question(R.id.form_container_email_address, R.id.form_field_email_address, true, null,
                    "Email address must be completed.", new ValidationType(ValidationType.EMAIL_ADDRESS, "Email address is not valid.")));
        }
    }

    public void enableDisable() {
        // May run before loadForm has built the questions, in which case they are built from the
        // current view.
        if (questions == null) {
            questions = setQuestions(getView());
        }
        questions.enableDisable();
    }

    private boolean isLoggedIn() {
        UserDetails user = UserDetails.getInstance(getActivity());
        // Uses the same rule as the drawer: a stored login preference and a user id other than -1.
        return user.getCheckedLoginPreference() && user.getUserId() != -1;
    }

    private void showDatePicker(final EditText date) {
        Calendar calendar = Calendar.getInstance();
        // The picker opens on the field's date, or on today when the text does not parse.
        Date current = DataUtils.getDisplayDateFromString(date.getText().toString());
        if (current != null) {
            calendar.setTime(current);
        }
        new DatePickerDialog(getActivity(), new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker picker, int year, int month, int day) {
                Calendar chosen = Calendar.getInstance();
                // The month stays zero-based, as both the picker and Calendar use it. The time of
                // day is left at the current time.
                chosen.set(year, month, day);
                date.setText(DataUtils.getDisplayDateString(chosen.getTime()));
            }
        }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH)).show();
    }

    private void requestCurrentLocation(View view) {
        EditText latitude = (EditText) view.findViewById(R.id.form_field_latitude);
        EditText longitude = (EditText) view.findViewById(R.id.form_field_longitude);
        // Both fields are cleared first, so any values in them afterwards can only come from the
        // new request.
        latitude.setText("");
        longitude.setText("");
        // GPSLocator is given the two fields to fill and this fragment, whose locationCallBack
        // runs when the request ends.
        GPSLocator.getInstance(getActivity()).getCurrentLocation(getActivity(), latitude, longitude, this);
    }

    /**
     * Called by GPSLocator when a location request ends: the state is looked up from the new
     * place, and a repeat from the current location is then sent.
     */
    public void locationCallBack() {
        View view = getView();
        // The view may be gone if the fragment was closed while waiting for the fix.
        if (view == null) {
            return;
        }
        // The state is looked up from the coordinates now in the fields.
        getMappingRecord().setState(getActivity());
        if (recordToLoad != null && getArguments().getBoolean(ARG_REPEAT_LOCATION)) {
            // Passed as automatic, so the record is sent without the user pressing submit.
            submit(view, true);
        }
    }

    private void openMap(View view) {
        Intent intent = new Intent(getActivity(), MappingActivity.class);
        intent.putExtra(EXTRA_SPECIES_ID, getArguments().getInt(ARG_SPECIES_ID));
        // The map opens on the form's place only when both fields hold numbers; otherwise no
        // position extras are sent.
        Double latitude = DataUtils.stringToDouble(((EditText) view.findViewById(R.id.form_field_latitude)).getText().toString());
        Double longitude = DataUtils.stringToDouble(((EditText) view.findViewById(R.id.form_field_longitude)).getText().toString());
        if (latitude != null && longitude != null) {
            intent.putExtra(EXTRA_LAT, latitude.doubleValue());
            intent.putExtra(EXTRA_LNG, longitude.doubleValue());
        }
        startActivityForResult(intent, REQUEST_MAP);
    }

    private void takePhoto() {
        // Uses the external cache when there is one, otherwise the internal cache. Every photo
        // uses the same file name, so each shot replaces the last.
        File file = new File(getActivity().getExternalCacheDir() != null ? getActivity().getExternalCacheDir() : getActivity().getCacheDir(), "photo.jpg");
        // The content URI lets the camera app write the file. Its authority, the package name plus
        // .provider, must match a FileProvider declared for the app.
        cameraUri = FileProvider.getUriForFile(getActivity(), getActivity().getPackageName() + ".provider", file);
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, cameraUri);
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        startActivityForResult(intent, REQUEST_CAMERA);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        View view = getView();
        // A cancelled result, or one that arrives after the view is gone, changes nothing.
        if (resultCode != Activity.RESULT_OK || view == null) {
            return;
        }
        if (requestCode == REQUEST_MAP && data != null) {
            ((EditText) view.findViewById(R.id.form_field_latitude)).setText(String.valueOf(data.getDoubleExtra(EXTRA_LAT, 0)));
            ((EditText) view.findViewById(R.id.form_field_longitude)).setText(String.valueOf(data.getDoubleExtra(EXTRA_LNG, 0)));
            // A place picked on the map also updates the state.
            getMappingRecord().setState(getActivity());
        }
        else if (requestCode == REQUEST_CAMERA) {
            // The camera picture is read from cameraUri, whatever the returned intent holds.
            setPhoto(view, cameraUri);
        }
        else if (requestCode == REQUEST_GALLERY && data != null) {
            setPhoto(view, data.getData());
        }
    }

    /**
     * Keeps one photo: scaled down, as JPEG, Base64 text in the hidden serialised field.
     */
    private void setPhoto(View view, Uri uri) {
        Bitmap bitmap = null;
        try {
            // Any failure to open or decode the image leaves the form's photo unchanged.
            InputStream stream = getActivity().getContentResolver().openInputStream(uri);
            bitmap = BitmapFactory.decodeStream(stream);
            stream.close();
        }
        catch (Exception exception) {
            bitmap = null;
        }
        if (bitmap == null) {
            return;
        }
        // Shrinks the longer side to 1024 and never enlarges. For example, 4000 by 3000 gives a
        // scale of 0.256 and a 1024 by 768 bitmap, while 800 by 600 stays as it is.
        float scale = Math.min(1f, (float) PHOTO_MAX_SIZE / Math.max(bitmap.getWidth(), bitmap.getHeight()));
        if (scale < 1f) {
            bitmap = Bitmap.createScaledBitmap(bitmap, Math.round(bitmap.getWidth() * scale), Math.round(bitmap.getHeight() * scale), true);
        }
        ByteArrayOutputStream jpeg = new ByteArrayOutputStream();
        // The photo is stored as JPEG at quality 80. NO_WRAP keeps the Base64 text on one line in
        // the field.
        bitmap.compress(Bitmap.CompressFormat.JPEG, 80, jpeg);
        ((EditText) view.findViewById(R.id.form_text_photo_upload_serialised)).setText(Base64.encodeToString(jpeg.toByteArray(), Base64.NO_WRAP));
        ((ImageView) view.findViewById(R.id.form_image_photo)).setImageBitmap(bitmap);
    }

    /**
     * A valid form is turned into a record that MappingRequest saves and sends; otherwise the
     * errors are listed and the form scrolls to them.
     */
    private void submit(View view, boolean automatic) {
        if (isFormValid(view)) {
            UserDetails user = UserDetails.getInstance(getActivity());
            if (!isLoggedIn()) {
                // The trimmed address is kept for the next form while no user is logged in.
                user.setEmailAddress(((EditText) view.findViewById(R.id.form_field_email_address)).getText().toString().trim());
            }
            if (!privateOnly) {
                RadioGroup permissions = (RadioGroup) view.findViewById(R.id.form_field_mapping_permissions);
                // A checked button with tag 1 means private, and that choice is saved as the
                // user's preference. Private-only forms leave the saved preference unchanged.
                user.setPrivatePreference("1".equals(permissions.findViewById(permissions.getCheckedRadioButtonId()).getTag()));
            }
            // The subclass reads the filled form into the record that is sent.
            MappingRecord record = getData(view);
            // The arguments are positional and their meaning lies in MappingRequest. automatic is
            // true only for the repeat that locationCallBack sends.
            new MappingRequest(getActivity(), null, getArguments().getInt(ARG_SPECIES_ID), getArguments().getInt(ARG_MAPPING_ID),
                    record, false, true, false, automatic).makeRequest();
        }
        else {
            final ScrollView scroll = (ScrollView) view.findViewById(R.id.form_scroll);
            // Posted so the scroll runs after the error list has been laid out; scrolling to the
            // bottom brings the errors into view.
            scroll.post(new Runnable() {
                @Override
                public void run() {
                    scroll.fullScroll(View.FOCUS_DOWN);
                }
            });
        }
    }

    private boolean isFormValid(View view) {
        int colour = getResources().getColor(R.color.button_text);
        boolean isValid = questions.isCompletelyValid(colour, colour);

        TextView title = (TextView) view.findViewById(R.id.form_error_title);
        TextView list = (TextView) view.findViewById(R.id.form_error_list);
        if (!isValid) {
            CharSequence text = "";
            // Each error becomes a bulleted line ending in a newline. For example, two errors give
            // two bullets on two lines.
            for (String error : questions.getErrors()) {
                SpannableString bullet = new SpannableString(error);
                bullet.setSpan(new BulletSpan(24), 0, error.length(), 0);
                text = TextUtils.concat(text, bullet, "\n");
            }
            title.setText(getResources().getString(R.string.error_header));
            title.setTypeface(null, Typeface.BOLD);
            title.setTextColor(getResources().getColor(R.color.error));
            list.setText(text);
            list.setTextColor(getResources().getColor(R.color.error));
            title.setVisibility(View.VISIBLE);
            list.setVisibility(View.VISIBLE);
        }
        else {
            // A valid form clears and hides any error list left from an earlier failed submit.
            title.setText("");
            list.setText("");
            title.setVisibility(View.GONE);
            list.setVisibility(View.GONE);
        }
        return isValid;
    }
}
