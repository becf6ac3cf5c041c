/*
 * Top level of the trains-between-stations reply, parsed in one step by parseJSON into a numeric
 * code and a list of TrnBtnTrain.
 */
package com.teldatro.pnrsStatus.Model.TrainBtn;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * Gson model of the trains-between-stations reply.
 */
public class TrnBtnResponse implements Serializable {

    /**
     * An Integer, so a missing code is null and throws while unboxing when compared with 404.
     */
    @SerializedName("response_code")
    @Expose
    private Integer responseCode;
    @SerializedName("trains")
    @Expose
    private List<TrnBtnTrain> trains;

    public Integer getResponseCode() {
        return responseCode;
    }

    public List<TrnBtnTrain> getTrains() {
        return trains;
    }

    public static TrnBtnResponse parseJSON(String response) {
        Gson gson = new GsonBuilder().create();
        return gson.fromJson(response, TrnBtnResponse.class);
    }
}
