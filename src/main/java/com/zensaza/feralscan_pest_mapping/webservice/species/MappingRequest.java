/*
 * Sends one sighting record, with at most one photo taken from its first child record, to the web
 * service and reacts to the reply. The constructors choose the test or live add-sighting action
 * from a resource flag and bind the reply to MappingResponse. computeSPValues can first insert the
 * record and its children through insertMapping, then fills the exposed fields. preRequest opens a
 * blocking progress dialog that postRequest dismisses, so preRequest must run first. Pending-mode
 * requests only update the pending list; other requests either go back to the previous screen on
 * success or show an error dialog that closes itself after a delay.
 */
package com.zensaza.feralscan_pest_mapping.webservice.species;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;

import com.google.gson.annotations.Expose;
import com.zensaza.feralscan_pest_mapping.activity.MainActivity;
import com.zensaza.feralscan_pest_mapping.fragment.PendingFragment;
import com.zensaza.feralscan_pest_mapping.mapping.species.MappingRecord;
import com.zensaza.feralscan_pest_mapping.objects.FragmentStack;
import com.zensaza.feralscan_pest_mapping.webservice.WebServiceRequest;
import com.zensaza.feralscan_pest_mapping.webservice.WebServiceResponse;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

public class MappingRequest extends WebServiceRequest {
    /**
     * Replaced by the record's mapping id when it has one, and by the id read back after
     * insertMapping when insertIntoDB is set.
     */
    @Expose private Integer offlineDataID;
    @Expose private Integer sightingType;
    @Expose private Integer species;
    /**
     * Filled by computeSPValues from the record's values; an empty map when there is no record.
     */
    @Expose private Map<String, Object> spValues;
    /**
     * Holds zero or one entry: the first child record's values, read with the photo flag true.
     */
    @Expose private ArrayList<HashMap> galleryPhotos;
    private MappingRecord mappingData;
    private ProgressDialog progressDialog;

    /**
     * Substituted for the (NAME) placeholder in the progress and error messages.
     */
    private String mappingTypeName = "";
    /**
     * pendingMapping routes postRequest to the pending-list branch, insertIntoDB makes
     * computeSPValues insert records first, and automaticSubmission shortens the error dialog's
     * auto-close delay; updateInDB is only stored here.
     */
    private boolean pendingMapping = false, insertIntoDB = false, updateInDB = false, automaticSubmission;

    /**
     * With no record set, computeSPValues sends an empty spValues map.
     */
    public MappingRequest(Context context) {
        super(context);
        this.offlineDataID = null;
        this.sightingType = null;
        this.species = null;
        this.spValues = new HashMap();
        this.galleryPhotos = new ArrayList<>();

        // The test_webservice boolean resource selects between the test and live add-sighting
        // action strings.
        if (getContext().getResources().getBoolean(com.zensaza.feralscan_pest_mapping.R.bool.test_webservice)) {
            setAction(context.getResources().getString(com.zensaza.feralscan_pest_mapping.R.string.webservice_test_action_add_sighting));
        } else {
            setAction(context.getResources().getString(com.zensaza.feralscan_pest_mapping.R.string.webservice_action_add_sighting));
        }
        setResponseClass(MappingResponse.class);
    }

    /**
     * A non-null record supplies the display name, and its mapping id, when not null, overrides
     * the offlineDataID passed in. The pending, insert and update flags all start false.
     */
    public MappingRequest(Context context, Integer offlineDataID, Integer species, Integer sightingType, MappingRecord mappingData) {
        super(context);
        this.offlineDataID = offlineDataID;
        this.sightingType = sightingType;
        this.species = species;
        this.mappingData = mappingData;
        // Without a record, this leaves the name as a single space.
        this.mappingTypeName = mappingTypeName + " ";
        this.pendingMapping = false;
        this.insertIntoDB = false;
        this.updateInDB = false;
        this.galleryPhotos = new ArrayList<>();
        if (this.mappingData != null) {
            this.mappingTypeName = this.mappingData.getSightingName();
            Integer mappingID = this.mappingData.getMappingId();
            if (mappingID != null) this.offlineDataID = mappingID;
        }

        if (getContext().getResources().getBoolean(com.zensaza.feralscan_pest_mapping.R.bool.test_webservice)) {
            setAction(context.getResources().getString(com.zensaza.feralscan_pest_mapping.R.string.webservice_test_action_add_sighting));
        } else {
            setAction(context.getResources().getString(com.zensaza.feralscan_pest_mapping.R.string.webservice_action_add_sighting));
        }
        setResponseClass(MappingResponse.class);
    }

    /**
     * pendingMapping must not be null, since it is unboxed into a primitive field.
     */
    public MappingRequest(Context context, Integer offlineDataID, Integer species, Integer sightingType, MappingRecord mappingData, Boolean pendingMapping) {
        this(context, offlineDataID, species, sightingType, mappingData);
        this.pendingMapping = pendingMapping;
        this.insertIntoDB = false;
        this.updateInDB = false;
    }


    /**
     * The Boolean arguments are unboxed into primitive fields, so none of them may be null.
     */
    public MappingRequest(Context context, Integer offlineDataID, Integer species, Integer sightingType, MappingRecord mappingData, Boolean pendingMapping, Boolean insertIntoDB, Boolean updateInDB, boolean automaticSubmission) {
        this(context, offlineDataID, species, sightingType, mappingData);
        this.pendingMapping = pendingMapping;
        this.insertIntoDB = insertIntoDB;
        this.updateInDB = updateInDB;
        this.automaticSubmission = automaticSubmission;
    }

    /**
     * Runs the optional insert before reading values, so offlineDataID carries the id assigned by
     * that insert. For example, a record stored with id 12 sends offlineDataID 12. The record's
     * values are read with the photo flag false.
     */
    @Override
    public void computeSPValues() {
        if (insertIntoDB) {
            this.mappingData.insertMapping(getContext());
            this.offlineDataID = mappingData.getMappingId();

            // Each child record is inserted after its parent.
            List<MappingRecord> childRecords = mappingData.getChildRecords();
            for (int i = 0; i < childRecords.size(); i++) {
                childRecords.get(i).insertMapping(getContext());
            }
        }

        if (this.mappingData != null) {
            this.spValues = this.mappingData.getWebServiceValues(false);

            //only the first child record is sent as a photo
            List<MappingRecord> childRecords = mappingData.getChildRecords();
            //add photos to gallery
            this.galleryPhotos = new ArrayList<>();
            // With three child records only the first one's values reach galleryPhotos; with none,
            // the list stays empty.
            if (childRecords.size() > 0) {
                MappingRecord childMap = childRecords.get(0);
                this.galleryPhotos.add(childMap.getWebServiceValues(true));
            }
        } else {
            this.spValues = new HashMap<String, Object>(); //this is an empty map
        }
    }


    @Override
    public void preRequest() {
        // The dialog cannot be cancelled, which keeps the user on this screen until postRequest
        // dismisses it.
        this.progressDialog = new ProgressDialog(getContext());
        this.progressDialog.setMessage(getContext().getResources().getString(com.zensaza.feralscan_pest_mapping.R.string.webservice_text_add_sighting_executing).replace("(NAME)", mappingTypeName));
        this.progressDialog.setCancelable(false);
        this.progressDialog.setCanceledOnTouchOutside(false);
        this.progressDialog.show();
    }

    /**
     * A null reply counts as failure. The progress dialog from preRequest is dismissed before the
     * outcome is handled.
     */
    @Override
    public void postRequest(WebServiceResponse response) {
        MappingResponse me = (MappingResponse) response;
        this.progressDialog.dismiss();

        // Pending resubmissions never open dialogs or navigate. On success the live id is stored
        // on the record. If the pending screen is current, it shows an error on failure and
        // refreshes its list either way.
        if (this.pendingMapping) {
            // Success here means error code 0 and a live id present.
            if (me != null && me.getErrorCode() == 0 && me.getLiveDataID() != null) {
                //success
                if (this.mappingData != null) {
                    this.mappingData.updateMappingId(this.getContext(), me.getLiveDataID());
                }
            }

            //update ui
            Fragment currentFragment = FragmentStack.getInstance().getCurrentFragment();
            if (currentFragment instanceof PendingFragment) {
                PendingFragment pendingFragment = (PendingFragment) currentFragment;
                if (me == null || me.getErrorCode() != 0 || me.getLiveDataID() == null) {
                    pendingFragment.showError();
                }
                
                pendingFragment.updateAdapter();
            }

            return;
        }

        // Outside pending mode, a null reply or any code other than 0 or 1 shows the generic
        // error, and code 1 shows the version error.
        if (me == null) showErrorDialog(this.getContext().getResources().getString(com.zensaza.feralscan_pest_mapping.R.string.webservice_text_add_sighting_error_generic).replace("(NAME)", mappingTypeName));
        else if (me.getErrorCode() == 1) showErrorDialog(this.getContext().getResources().getString(com.zensaza.feralscan_pest_mapping.R.string.webservice_text_add_sighting_error_version).replace("(NAME)", mappingTypeName));
        else {
            // Both the error code and addSightingMessage must be 0, and a missing live id still
            // counts as failure.
            if (me.getErrorCode() == 0 && me.getAddSightingMessage() == 0) {
                if (me.getLiveDataID() == null) showErrorDialog(this.getContext().getResources().getString(com.zensaza.feralscan_pest_mapping.R.string.webservice_text_add_sighting_error_generic).replace("(NAME)", mappingTypeName));
                else {
                    //success
                    if (this.mappingData != null) {
                        this.mappingData.updateMappingId(this.getContext(), me.getLiveDataID());
                    }

                    // Going back to the previous fragment needs a MainActivity context and a
                    // non-empty fragment stack.
                    if (this.getContext() instanceof MainActivity) {
                        if (FragmentStack.getInstance().getSize() > 0) {
                            //return to previous screen
                            Fragment prevFrag = FragmentStack.getInstance().getPreviousFragment();
                            FragmentStack.getInstance().popToFragment(((MainActivity) this.getContext()), prevFrag);
                        }
                    }
                }
            } else {
                showErrorDialog(this.getContext().getResources().getString(com.zensaza.feralscan_pest_mapping.R.string.webservice_text_add_sighting_error_generic).replace("(NAME)", mappingTypeName));
            }
        }
    }

    /**
     * Opens a non-cancellable error dialog that leaves the screen in one of three ways. Ok and the
     * timer return to the previous fragment, while Pending also opens
     * PendingFragment.newInstance(5). The context must be a MainActivity, since each path casts
     * it.
     */
    public void showErrorDialog(String errorMsg) {
        final Context currentContext = this.getContext();
        // Pressing Ok or Pending cancels the timer, so the screen is changed only once.
        final Timer timer = new Timer();

        AlertDialog.Builder builder = new AlertDialog.Builder(this.getContext());
        builder.setTitle("Unsuccessful Submission");

        builder.setMessage(errorMsg).setCancelable(false).setNegativeButton("Ok", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                timer.cancel();
                Fragment prevFrag = FragmentStack.getInstance().getPreviousFragment();
                FragmentStack.getInstance().popToFragment((MainActivity)currentContext, prevFrag);
            }
        }).setPositiveButton("Pending", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                timer.cancel();
                Fragment prevFrag = FragmentStack.getInstance().getPreviousFragment();
                Fragment currFrag = FragmentStack.getInstance().getPreviousFragment();
                FragmentStack.getInstance().popToFragment((MainActivity)currentContext, prevFrag);
                // The stack is popped back first, then the pending screen is pushed on top.
                FragmentStack.getInstance().pushFragment((MainActivity)currentContext, PendingFragment.newInstance(5), true, true);
            }
        });

        final AlertDialog alertDialog = builder.create();
        alertDialog.show();

        // Auto-close delay in milliseconds: 4500 normally, 3000 for automatic submissions.
        int originalTime = 4500;
        if (automaticSubmission) originalTime = 3000;
        final int finalTime = originalTime;

        // Fires once after finalTime; a button press before then cancels the timer, so the task
        // never runs.
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                timer.cancel(); //Terminate the timer thread
                // The dialog and the fragments are changed on the main thread.
                ((MainActivity)currentContext).runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Skips navigation when the dialog is already closed, so the stack is not
                        // popped a second time.
                        if (alertDialog.isShowing()) {
                            alertDialog.dismiss();
                            Fragment prevFrag = FragmentStack.getInstance().getPreviousFragment();
                            FragmentStack.getInstance().popToFragment(((MainActivity)currentContext), prevFrag);
                        }
                    }
                });
            }
        }, finalTime);
    }
}
