/*
 * Carries one version row's four values, assigned only by the constructor.
 */
package com.zensaza.feralscan_pest_mapping.model;

import java.util.Date;

/**
 * One row of the Version table.
 */
public class NGTVersion {
    private int id;
    private String value;
    private String comment;
    private Date dateModified;

    /**
     * The Date is kept as passed, so caller and object share it.
     */
    public NGTVersion(int id, String value, String comment, Date dateModified) {
        this.id = id;
        this.value = value;
        this.comment = comment;
        this.dateModified = dateModified;
    }
}
