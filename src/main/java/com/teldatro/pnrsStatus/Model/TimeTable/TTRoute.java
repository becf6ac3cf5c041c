/*
 * One stop of a timetable route, filled by Gson from an element of the "route" array in
 * TimeTableResponse by matching each @SerializedName key. Its station is the LiveTrainStation type
 * shared with the live-train model. The times stay as the reply's strings.
 */
package com.teldatro.pnrsStatus.Model.TimeTable;

import com.teldatro.pnrsStatus.Model.LiveTrain.LiveTrainStation;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class TTRoute implements Serializable {

    /**
     * The Integer fields stay null when their key is absent, so 0 and null are distinct here and
     * values must be checked before unboxing.
     */
    @SerializedName("distance")
    @Expose
    private Integer distance;
    @SerializedName("schdep")
    @Expose
    private String schdep;
    @SerializedName("halt")
    @Expose
    private Integer halt;
    @SerializedName("scharr")
    @Expose
    private String scharr;
    @SerializedName("station")
    @Expose
    private LiveTrainStation station;
    @SerializedName("day")
    @Expose
    private Integer day;
    /**
     * Bound to the key "no". Nothing here checks that values are unique or in order across the
     * list.
     */
    @SerializedName("no")
    @Expose
    private Integer no;

    public LiveTrainStation getStation() {
        return station;
    }

    public void setStation(LiveTrainStation station) {
        this.station = station;
    }

    public String getSchdep() {
        return schdep;
    }

    public void setSchdep(String schdep) {
        this.schdep = schdep;
    }

    public Integer getNo() {
        return no;
    }

    public void setNo(Integer no) {
        this.no = no;
    }

    public String getScharr() {
        return scharr;
    }

    public void setScharr(String scharr) {
        this.scharr = scharr;
    }

    public Integer getDay() {
        return day;
    }

    public void setDay(Integer day) {
        this.day = day;
    }

    public Integer getHalt() {
        return halt;
    }

    public void setHalt(Integer halt) {
        this.halt = halt;
    }

    public Integer getDistance() {
        return distance;
    }

    public void setDistance(Integer distance) {
        this.distance = distance;
    }
}
