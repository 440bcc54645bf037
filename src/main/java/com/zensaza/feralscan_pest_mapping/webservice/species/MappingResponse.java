/*
 * Holds the add-sighting reply. On top of the base response fields it carries addSightingMessage,
 * which MappingRequest requires to be 0 for success, and liveDataID, which is stored on the
 * record. Both stay null until set.
 */
package com.zensaza.feralscan_pest_mapping.webservice.species;

import com.google.gson.annotations.Expose;
import com.zensaza.feralscan_pest_mapping.webservice.WebServiceResponse;

public class MappingResponse extends WebServiceResponse {
    @Expose
    private Integer addSightingMessage;

    @Expose
    private Integer liveDataID;

    public MappingResponse() {
        super();
        this.addSightingMessage = null;
        this.liveDataID = null;
    }

    public Integer getAddSightingMessage() {
        return addSightingMessage;
    }

    public void setAddSightingMessage(Integer addSightingMessage) {
        this.addSightingMessage = addSightingMessage;
    }

    public Integer getLiveDataID() {
        return liveDataID;
    }

    public void setLiveDataID(Integer liveDataID) {
        this.liveDataID = liveDataID;
    }
}
