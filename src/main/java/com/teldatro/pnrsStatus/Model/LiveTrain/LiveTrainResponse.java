/*
 * Models the JSON reply of the live-train endpoint. parseJSON hands the raw text to Gson, which
 * fills each field from the key named in its @SerializedName, including the nested train, current
 * station and route list. A Gson built with plain create() ignores @Expose, so every field here is
 * read. Keys missing from the reply leave their fields null.
 */
package com.teldatro.pnrsStatus.Model.LiveTrain;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class LiveTrainResponse implements Serializable {

    @SerializedName("train")
    @Expose
    private LiveTrainTrain train;
    @SerializedName("current_station")
    @Expose
    private LiveTrainCurrentStation currentStation;
    @SerializedName("route")
    @Expose
    private List<LiveTrainRoute> route = null;
    /**
     * Integer rather than int, so an absent code is null, and comparing it with == against an int
     * literal unboxes it and throws NullPointerException.
     */
    @SerializedName("response_code")
    @Expose
    private Integer responseCode;
    @SerializedName("debit")
    @Expose
    private Integer debit;
    @SerializedName("position")
    @Expose
    private String position;
    @SerializedName("start_date")
    @Expose
    private String startDate;

    public List<LiveTrainRoute> getRoute() {
        return route;
    }

    public void setRoute(List<LiveTrainRoute> route) {
        this.route = route;
    }

    public Integer getDebit() {
        return debit;
    }

    public void setDebit(Integer debit) {
        this.debit = debit;
    }

    public String getPosition() {
        return position;
    }

    public void setPosition(String position) {
        this.position = position;
    }

    public String getStartDate() {
        return startDate;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    public LiveTrainTrain getTrain() {
        return train;
    }

    public void setTrain(LiveTrainTrain train) {
        this.train = train;
    }

    public LiveTrainCurrentStation getCurrentStation() {
        return currentStation;
    }

    public void setCurrentStation(LiveTrainCurrentStation currentStation) {
        this.currentStation = currentStation;
    }

    public Integer getResponseCode() {
        return responseCode;
    }

    public void setResponseCode(Integer responseCode) {
        this.responseCode = responseCode;
    }

    /**
     * Creates a new Gson on each call. It returns null for null or empty text and throws
     * JsonSyntaxException for malformed JSON.
     */
    public static LiveTrainResponse parseJSON(String response) {
        Gson gson = new GsonBuilder().create();
        return gson.fromJson(response, LiveTrainResponse.class);
    }
}
