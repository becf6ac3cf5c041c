/*
 * Top level of the cancelled-trains reply: a numeric code plus the trains array, parsed in one
 * step by parseJSON.
 */
package com.teldatro.pnrsStatus.Model.CancelTrains;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * Gson model of the cancelled-trains reply.
 */
public class CancelTrainResponse implements Serializable {

    @SerializedName("response_code")
    @Expose
    private Integer responseCode;
    @SerializedName("trains")
    @Expose
    private List<CancelTrain> trains;

    public Integer getResponseCode() {
        return responseCode;
    }

    public List<CancelTrain> getTrains() {
        return trains;
    }

    public static CancelTrainResponse parseJSON(String response) {
        Gson gson = new GsonBuilder().create();
        return gson.fromJson(response, CancelTrainResponse.class);
    }
}
