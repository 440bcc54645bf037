/*
 * Lists mapping records that are waiting to be uploaded, loaded through
 * MappingRecord.getPendingMappings, and lets the user upload them all from the options menu.
 * pendingMappings holds the records, and pendingItems holds the display rows built from them for a
 * PendingItemAdapter. onCreateView and updateAdapter both rebuild the rows and switch between the
 * list and a "none" message. removeMapping and setError edit only the in-memory pendingMappings,
 * which the submit action iterates and which updateAdapter replaces with a fresh query. showError
 * reuses one cached upload-error dialog.
 */
package com.zensaza.feralscan_pest_mapping.fragment;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;

import com.zensaza.feralscan_pest_mapping.R;
import com.zensaza.feralscan_pest_mapping.activity.AndroidDatabaseManager;
import com.zensaza.feralscan_pest_mapping.activity.MainActivity;
import com.zensaza.feralscan_pest_mapping.adapter.PendingItemAdapter;
import com.zensaza.feralscan_pest_mapping.mapping.species.MappingRecord;
import com.zensaza.feralscan_pest_mapping.model.PendingItem;
import com.zensaza.feralscan_pest_mapping.webservice.species.MappingRequest;

import java.util.ArrayList;

public class PendingFragment extends Fragment {

    private static final String ARG_SECTION_NUMBER = "section_number";
    private ArrayList<PendingItem> pendingItems;
    private ArrayList<MappingRecord> pendingMappings;
    private ListView pendingList;
    private TextView pendingNone;
    /**
     * Cached so that repeated upload failures reuse one dialog instead of stacking several.
     */
    private AlertDialog alert;

    public static PendingFragment newInstance(int sectionNumber) {

        PendingFragment fragment = new PendingFragment();

        Bundle args = new Bundle();

        args.putInt(ARG_SECTION_NUMBER, sectionNumber);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without this call, onCreateOptionsMenu and onOptionsItemSelected are never invoked for
        // this fragment.
        setHasOptionsMenu(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_pending, container, false);

        pendingList = (ListView) rootView.findViewById(R.id.pending_list);
        pendingNone = (TextView) rootView.findViewById(R.id.pending_none);
        pendingItems = new ArrayList<PendingItem>();
        pendingMappings = MappingRecord.getPendingMappings(getActivity());

        // With no pending records, the list is hidden with GONE and the pending_none text is shown
        // in its place.
        if(pendingMappings.size() == 0) {
            pendingList.setVisibility(View.GONE);
            pendingNone.setVisibility(View.VISIBLE);
        }
        else{
            pendingList.setVisibility(View.VISIBLE);
            pendingNone.setVisibility(View.GONE);

            for(MappingRecord mappingRecord : pendingMappings){
                // Each row copies display fields from its record, including a colour and icon
                // resolved against the activity, and the record's error flag.
                pendingItems.add(new PendingItem(
                        mappingRecord.getSightingName(),
                        mappingRecord.getSightingColor(getActivity()),
                        mappingRecord.getSightingIcon(getActivity()),
                        mappingRecord.getObservedDate(),
                        mappingRecord.getStartDate(),
                        mappingRecord.getFinishDate(),
                        mappingRecord.getLatitude(),
                        mappingRecord.getLongitude(),
                        mappingRecord.getEnteredDate(),
                        mappingRecord.isError()
                ));
            }

            PendingItemAdapter itemAdapter = new PendingItemAdapter(getActivity(), pendingItems);
            pendingList.setAdapter(itemAdapter);

        }

        return rootView;
    }

    /**
     * Removes the first record whose id equals mappingId and ignores a null id. The ids are
     * compared as int values, so two distinct Integer objects holding the same number still match.
     * The rows already on screen are not touched.
     */
    public void removeMapping(Integer mappingId){
        if(mappingId != null) {
            for (int i = 0; i < pendingMappings.size(); i++) {
                if (pendingMappings.get(i).getMappingId().intValue() == mappingId.intValue()) {
                    pendingMappings.remove(i);
                    break;
                }
            }
        }
    }

    /**
     * Flags the first matching record as errored, with the same null handling and int comparison
     * as removeMapping. Only the in-memory record changes here.
     */
    public void setError(Integer mappingId){
        if(mappingId != null) {
            for (int i = 0; i < pendingMappings.size(); i++) {
                if (pendingMappings.get(i).getMappingId().intValue() == mappingId.intValue()) {
                    pendingMappings.get(i).setError(true);
                    break;
                }
            }
        }
    }

    /**
     * Queries the pending records again instead of using the in-memory list, then repeats the
     * onCreateView build with a new adapter. Any Throwable is logged and swallowed so the caller
     * carries on. That includes a call made before onCreateView, when pendingItems is still null.
     */
    public void updateAdapter(){
        try {
            pendingItems.clear();

            pendingMappings = MappingRecord.getPendingMappings(getActivity());

            if (pendingMappings.size() == 0) {
                pendingList.setVisibility(View.GONE);
                pendingNone.setVisibility(View.VISIBLE);
            } else {
                pendingList.setVisibility(View.VISIBLE);
                pendingNone.setVisibility(View.GONE);

                for (MappingRecord mappingRecord : pendingMappings) {
                    pendingItems.add(new PendingItem(
                            mappingRecord.getSightingName(),
                            mappingRecord.getSightingColor(getActivity()),
                            mappingRecord.getSightingIcon(getActivity()),
                            mappingRecord.getObservedDate(),
                            mappingRecord.getStartDate(),
                            mappingRecord.getFinishDate(),
                            mappingRecord.getLatitude(),
                            mappingRecord.getLongitude(),
                            mappingRecord.getEnteredDate(),
                            mappingRecord.isError()
                    ));
                }

                PendingItemAdapter itemAdapter = new PendingItemAdapter(getActivity(), pendingItems);
                pendingList.setAdapter(itemAdapter);
            }
        }
        catch (Throwable e) {
            Log.println(1, "error", e.getMessage());
        }

    }

    /**
     * Does nothing when no activity is attached. The dialog is built once and cached, and later
     * calls only show it again if it is hidden, so several failures in a row produce one dialog.
     * Because setCancelable(false) is set, the dialog closes through its Ok button.
     */
    public void showError() {
        if(getActivity() != null) {
            if (alert == null) {
                AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
                builder.setTitle("Upload Error");
                builder.setMessage("Data failed to upload. Please try again later.")
                        .setCancelable(false)
                        .setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {

                            }
                        });

                AlertDialog alert11 = builder.create();
                alert = alert11;
                alert.show();
            } else {
                if (!alert.isShowing()) {
                    alert.show();
                }
            }
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ((MainActivity) activity).onSectionAttached(getArguments().getInt(
                ARG_SECTION_NUMBER));
    }


    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // When test_mode is 1 a different menu resource is inflated. onOptionsItemSelected handles
        // menu_submit and menu_db, and which of them appear depends on the inflated file.
        if(getResources().getInteger(R.integer.test_mode) == 1)
            inflater.inflate(R.menu.pending_testmode, menu);
        else
            inflater.inflate(R.menu.pending, menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        switch(item.getItemId()){
            case R.id.menu_submit:

                // makeRequest is called once for each pending record, in list order; nothing is
                // sent when the list is empty.
                if(pendingMappings.size() > 0){
                    // submit.
                    for(MappingRecord mappingRecord : pendingMappings){
                        MappingRequest request = new MappingRequest(
                                getActivity(),
                                null,
                                mappingRecord.getSpeciesId(),
                                mappingRecord.getSightingTypeId(),
                                mappingRecord,
                                true);
                        request.makeRequest();
                    }
                }
                // Returning true marks the item as handled, so it is not passed on to other
                // handlers.
                return true;
            case R.id.menu_db:
                startActivity(new Intent(getActivity(), AndroidDatabaseManager.class));
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }

    }

}
