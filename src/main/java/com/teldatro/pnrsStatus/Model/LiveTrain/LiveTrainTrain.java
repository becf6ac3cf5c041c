/*
 * Train block nested in several replies, PNRStatusResponse among them; number stays a String and
 * both lists are null when the reply omits them.
 */
package com.teldatro.pnrsStatus.Model.LiveTrain;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * A train's number and name, with its classes and run days where the reply carries them.
 */
public class LiveTrainTrain implements Serializable {

    @SerializedName("number")
    @Expose
    private String number;
    @SerializedName("name")
    @Expose
    private String name;
    /**
     * Elements carry the Station code and name plus an available flag.
     */
    @SerializedName("classes")
    @Expose
    private List<LiveTrainClass> classes;
    /**
     * One entry per weekday code sent, in the reply's order.
     */
    @SerializedName("days")
    @Expose
    private List<LiveTraindays> days;

    public String getNumber() {
        return number;
    }

    public String getName() {
        return name;
    }

    public List<LiveTrainClass> getClasses() {
        return classes;
    }

    public List<LiveTraindays> getDays() {
        return days;
    }
}
