/*
 * Links a sighting type id and a sighting id under a unique id, with an uploaded flag and entry
 * and modification dates. When it is built without an id but with a Context, the constructor draws
 * the next id from NGTAppSightingDataSource and stamps both dates with the current time.
 */
package com.zensaza.feralscan_pest_mapping.model.species;

import android.content.Context;

import com.zensaza.feralscan_pest_mapping.database.species.NGTAppSightingDataSource;

import java.util.Calendar;
import java.util.Date;

public class NGTAppSighting {

    private Integer uniqueID;
    private Integer sightingTypeID;
    private Integer sightingID;
    private Boolean uploaded;
    private Date dateEntered;
    private Date dateModified;

    public NGTAppSighting(Context context, Integer uniqueID, Integer sightingTypeID, Integer sightingID, Boolean uploaded, Date dateEntered, Date dateModified) {
        this.uniqueID = uniqueID;
        this.sightingTypeID = sightingTypeID;
        this.sightingID = sightingID;
        this.uploaded = uploaded;
        this.dateEntered = dateEntered;
        this.dateModified = dateModified;

        // Both conditions are needed: a null id with a null context leaves the id null and keeps
        // the dates passed in, and a given id always keeps the passed dates.
        if (uniqueID == null && context != null) {
            NGTAppSightingDataSource db = new NGTAppSightingDataSource(context);
            // The source is opened before getNextID and closed right after, so the constructor
            // holds no open source once it returns.
            db.open();
            this.uniqueID = db.getNextID();
            db.close();

            // Any dateEntered and dateModified passed in are overwritten here, and both get the
            // same instant.
            this.dateEntered = Calendar.getInstance().getTime();
            this.dateModified = this.dateEntered;
        }
    }

    public Integer getUniqueID() {
        return uniqueID;
    }

    public void setUniqueID(Integer uniqueID) {
        this.uniqueID = uniqueID;
    }

    public Integer getSightingTypeID() {
        return sightingTypeID;
    }

    public void setSightingTypeID(Integer sightingTypeID) {
        this.sightingTypeID = sightingTypeID;
    }

    public Integer getSightingID() {
        return sightingID;
    }

    public void setSightingID(Integer sightingID) {
        this.sightingID = sightingID;
    }

    public Boolean getUploaded() {
        return uploaded;
    }

    public void setUploaded(Boolean uploaded) {
        this.uploaded = uploaded;
    }

    public Date getDateEntered() {
        return dateEntered;
    }

    public void setDateEntered(Date dateEntered) {
        this.dateEntered = dateEntered;
    }

    public Date getDateModified() {
        return dateModified;
    }

    public void setDateModified(Date dateModified) {
        this.dateModified = dateModified;
    }
}
