/*
 * One stop in the route list of a live-train reply, filled by Gson from an element of the "route"
 * array by matching each @SerializedName key. The getters and setters only read and write the
 * fields. Times and dates stay as the strings the reply sends and are never parsed here.
 */
package com.teldatro.pnrsStatus.Model.LiveTrain;

import com.teldatro.pnrsStatus.Model.Station;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class LiveTrainRoute implements Serializable {

    /**
     * The numeric fields are Integer, so a key absent from the element stays null instead of
     * becoming 0, and unboxing one in arithmetic then throws NullPointerException.
     */
    @SerializedName("day")
    @Expose
    private Integer day;
    @SerializedName("distance")
    @Expose
    private Integer distance;
    @SerializedName("latemin")
    @Expose
    private Integer latemin;
    @SerializedName("actdep")
    @Expose
    private String actdep;
    @SerializedName("scharr")
    @Expose
    private String scharr;
    @SerializedName("schdep")
    @Expose
    private String schdep;
    /**
     * The date strings sit beside the time strings, and nothing here combines them or checks one
     * against the other.
     */
    @SerializedName("scharr_date")
    @Expose
    private String scharrDate;
    @SerializedName("actarr")
    @Expose
    private String actarr;
    @SerializedName("actarr_date")
    @Expose
    private String actarrDate;
    /**
     * Decoded as a nested object into the Station model class, whereas TTRoute uses
     * LiveTrainStation for its station.
     */
    @SerializedName("station")
    @Expose
    private Station station;
    /**
     * This is a Boolean wrapper and is null when the key is missing, so a test such as if
     * (getHasDeparted()) throws NullPointerException in that case. Boolean.TRUE.equals(...) treats
     * null as false.
     */
    @SerializedName("has_departed")
    @Expose
    private Boolean hasDeparted;
    /**
     * Kept as the reply's free text; no set of allowed values is enforced here.
     */
    @SerializedName("status")
    @Expose
    private String status;
    @SerializedName("has_arrived")
    @Expose
    private Boolean hasArrived;


    public String getScharr() {
        return scharr;
    }

    public void setScharr(String scharr) {
        this.scharr = scharr;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public Boolean getHasArrived() {
        return hasArrived;
    }

    public void setHasArrived(Boolean hasArrived) {
        this.hasArrived = hasArrived;
    }

    public Integer getDistance() {
        return distance;
    }

    public void setDistance(Integer distance) {
        this.distance = distance;
    }

    public Integer getLatemin() {
        return latemin;
    }

    public void setLatemin(Integer latemin) {
        this.latemin = latemin;
    }

    public String getActdep() {
        return actdep;
    }

    public void setActdep(String actdep) {
        this.actdep = actdep;
    }

    public String getSchdep() {
        return schdep;
    }

    public void setSchdep(String schdep) {
        this.schdep = schdep;
    }

    public Station getStation() {
        return station;
    }

    public void setStation(Station station) {
        this.station = station;
    }

    public String getScharrDate() {
        return scharrDate;
    }

    public void setScharrDate(String scharrDate) {
        this.scharrDate = scharrDate;
    }

    public String getActarrDate() {
        return actarrDate;
    }

    public void setActarrDate(String actarrDate) {
        this.actarrDate = actarrDate;
    }

    public Boolean getHasDeparted() {
        return hasDeparted;
    }

    public void setHasDeparted(Boolean hasDeparted) {
        this.hasDeparted = hasDeparted;
    }

    public Integer getDay() {
        return day;
    }

    public void setDay(Integer day) {
        this.day = day;
    }

    public String getActarr() {
        return actarr;
    }

    public void setActarr(String actarr) {
        this.actarr = actarr;
    }

}
