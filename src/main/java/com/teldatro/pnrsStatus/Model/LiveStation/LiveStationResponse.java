/*
 * Top level of the arrivals reply: a numeric code plus a trains array of LiveStationTrain, read in
 * one step by parseJSON.
 */
package com.teldatro.pnrsStatus.Model.LiveStation;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * Gson model of the arrivals reply.
 */
public class LiveStationResponse implements Serializable {

    /**
     * An Integer, so it is null when the reply omits response_code; comparing it with an int then
     * unboxes and throws.
     */
    @SerializedName("response_code")
    @Expose
    private Integer responseCode;
    @SerializedName("trains")
    @Expose
    private List<LiveStationTrain> trains;

    public Integer getResponseCode() {
        return responseCode;
    }

    public List<LiveStationTrain> getTrains() {
        return trains;
    }

    public static LiveStationResponse parseJSON(String response) {
        Gson gson = new GsonBuilder().create();
        return gson.fromJson(response, LiveStationResponse.class);
    }
}
