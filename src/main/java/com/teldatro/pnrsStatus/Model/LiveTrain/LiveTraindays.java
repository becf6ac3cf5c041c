package com.teldatro.pnrsStatus.Model.LiveTrain;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * A weekday code and whether the train runs on it ("Y" or "N").
 */
public class LiveTraindays implements Serializable {

    /**
     * Both stay as the text sent, so no weekday parsing happens here.
     */
    @SerializedName("code")
    @Expose
    private String code;
    @SerializedName("runs")
    @Expose
    private String runs;

    public String getCode() {
        return code;
    }

    public String getRuns() {
        return runs;
    }
}
