/*
 * Top level of the rescheduled-trains reply: a numeric code and the trains array, parsed in one
 * step by parseJSON.
 */
package com.teldatro.pnrsStatus.Model.Resechdule;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * Gson model of the rescheduled-trains reply.
 */
public class ReschduleTrainResponse implements Serializable {

    @SerializedName("response_code")
    @Expose
    private Integer responseCode;
    @SerializedName("trains")
    @Expose
    private List<ReschduleTrain> trains;

    public Integer getResponseCode() {
        return responseCode;
    }

    public List<ReschduleTrain> getTrains() {
        return trains;
    }

    public static ReschduleTrainResponse parseJSON(String response) {
        Gson gson = new GsonBuilder().create();
        return gson.fromJson(response, ReschduleTrainResponse.class);
    }
}
