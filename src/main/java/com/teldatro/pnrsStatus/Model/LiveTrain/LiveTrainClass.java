package com.teldatro.pnrsStatus.Model.LiveTrain;

import com.teldatro.pnrsStatus.Model.Station;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A class of a train; available is "Y" or "N".
 */
public class LiveTrainClass extends Station {

    /**
     * Kept as the raw "Y" or "N" text. Compare it as a string, not a boolean.
     */
    @SerializedName("available")
    @Expose
    private String available;

    public String getAvailable() {
        return available;
    }
}
