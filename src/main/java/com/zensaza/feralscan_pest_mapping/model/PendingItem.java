/*
 * Plain value holder for one item: a mapping type name and colour, an icon id, three inspection
 * dates, an optional latitude and longitude, the time of the last upload attempt and an error
 * flag. It has no behaviour beyond its constructors and accessors, so every rule about these
 * values is kept by whichever code fills it.
 */
package com.zensaza.feralscan_pest_mapping.model;

import java.util.Date;

public class PendingItem {

    private String mappingTypeName;
    private int mappingTypeColor;
    private int speciesIcon;
    /**
     * The single inspection date and the start and finish dates are set and read independently,
     * and nothing here checks that start precedes finish.
     */
    private Date inspectionDate;
    private Date inspectionDateStart;
    private Date inspectionDateFinish;
    /**
     * Latitude and longitude are boxed, so either may be null when no position is held; the
     * no-argument constructor leaves both null.
     */
    private Double latitude;
    private Double longitude;
    private Date lastUploadAttempt;
    /**
     * Kept as a primitive, so the no-argument constructor starts it as false.
     */
    private boolean error;

    public PendingItem() {}

    /**
     * Every field is stored as given; the Boolean error argument is unboxed into the primitive
     * field, so passing null throws NullPointerException here.
     */
    public PendingItem(String mappingTypeName, int mappingTypeColor, int speciesIcon, Date inspectionDate, Date inspectionDateStart, Date inspectionDateFinish, Double latitude, Double longitude, Date lastUploadAttempt, Boolean error) {
        this.mappingTypeName = mappingTypeName;
        this.mappingTypeColor = mappingTypeColor;
        this.speciesIcon = speciesIcon;
        this.inspectionDate = inspectionDate;
        this.inspectionDateStart = inspectionDateStart;
        this.inspectionDateFinish = inspectionDateFinish;
        this.latitude = latitude;
        this.longitude = longitude;
        this.lastUploadAttempt = lastUploadAttempt;
        this.error = error;
    }

    public void setLongitude(Double longitude) {
        this.longitude = longitude;
    }

    public String getMappingTypeName() {
        return mappingTypeName;
    }

    public void setMappingTypeName(String mappingTypeName) {
        this.mappingTypeName = mappingTypeName;
    }

    public int getSpeciesIcon() {
        return speciesIcon;
    }

    public void setSpeciesIcon(int speciesIcon) {
        this.speciesIcon = speciesIcon;
    }

    public Date getInspectionDate() {
        return inspectionDate;
    }

    public void setInspectionDate(Date inspectionDate) {
        this.inspectionDate = inspectionDate;
    }

    public Double getLatitude() {
        return latitude;
    }

    public void setLatitude(Double latitude) {
        this.latitude = latitude;
    }

    public Double getLongitude() {
        return longitude;
    }

    public Date getLastUploadAttempt() {
        return lastUploadAttempt;
    }

    public void setLastUploadAttempt(Date lastUploadAttempt) {
        this.lastUploadAttempt = lastUploadAttempt;
    }

    public int getMappingTypeColor() {
        return mappingTypeColor;
    }

    public void setMappingTypeColor(int mappingTypeColor) {
        this.mappingTypeColor = mappingTypeColor;
    }

    public boolean isError() {
        return error;
    }

    public void setError(boolean error) {
        this.error = error;
    }

    public Date getInspectionDateFinish() {
        return inspectionDateFinish;
    }

    public void setInspectionDateFinish(Date inspectionDateFinish) {
        this.inspectionDateFinish = inspectionDateFinish;
    }

    public Date getInspectionDateStart() {
        return inspectionDateStart;
    }

    public void setInspectionDateStart(Date inspectionDateStart) {
        this.inspectionDateStart = inspectionDateStart;
    }
}
