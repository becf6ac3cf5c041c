/*
 * One element of the trains-between-stations reply, filled by Gson through the @SerializedName
 * keys. TrainBetweenStationsActivity puts a whole instance in an Intent for AvailableSeatActivity,
 * which relies on this class and Station being Serializable.
 */
package com.teldatro.pnrsStatus.Model.TrainBtn;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * A train that runs between the two stations asked for.
 */
public class TrnBtnTrain implements Serializable {

    @SerializedName("number")
    @Expose
    private String number;
    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("from_station")
    @Expose
    private TrnBtnFromStation fromStation;
    @SerializedName("to_station")
    @Expose
    private TrnBtnToStation toStation;
    /**
     * The three times stay the strings the service sends; nothing here parses them, and each is
     * null when its key is absent.
     */
    @SerializedName("src_departure_time")
    @Expose
    private String srcDepartureTime;
    @SerializedName("dest_arrival_time")
    @Expose
    private String destArrivalTime;
    @SerializedName("travel_time")
    @Expose
    private String travelTime;

    public String getNumber() {
        return number;
    }

    public String getName() {
        return name;
    }

    public TrnBtnFromStation getFromStation() {
        return fromStation;
    }

    public TrnBtnToStation getToStation() {
        return toStation;
    }

    public String getSrcDepartureTime() {
        return srcDepartureTime;
    }

    public String getDestArrivalTime() {
        return destArrivalTime;
    }

    public String getTravelTime() {
        return travelTime;
    }
}
