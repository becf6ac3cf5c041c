/*
 * One element of the arrivals reply's trains array, filled by Gson through the @SerializedName
 * keys. Every time and delay value stays the String the service sends; nothing here parses or
 * checks it, so any key missing from a reply leaves its field and getter null.
 */
package com.teldatro.pnrsStatus.Model.LiveStation;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * A train due at the station, with scheduled and actual times and delays.
 */
public class LiveStationTrain implements Serializable {

    @SerializedName("number")
    @Expose
    private String number;
    @SerializedName("name")
    @Expose
    private String name;
    /**
     * Getters return these strings as received, so any arithmetic on times or delays needs its own
     * parsing.
     */
    @SerializedName("scharr")
    @Expose
    private String scharr;
    @SerializedName("schdep")
    @Expose
    private String schdep;
    @SerializedName("actarr")
    @Expose
    private String actarr;
    @SerializedName("actdep")
    @Expose
    private String actdep;
    @SerializedName("delayarr")
    @Expose
    private String delayarr;
    @SerializedName("delaydep")
    @Expose
    private String delaydep;

    public String getNumber() {
        return number;
    }

    public String getName() {
        return name;
    }

    public String getScharr() {
        return scharr;
    }

    public String getSchdep() {
        return schdep;
    }

    public String getActarr() {
        return actarr;
    }

    public String getActdep() {
        return actdep;
    }

    public String getDelayarr() {
        return delayarr;
    }

    public String getDelaydep() {
        return delaydep;
    }
}
