/*
 * Top level of the PNR status reply, parsed in one step by parseJSON: a numeric code, the train,
 * the stations of the journey, the class and one entry per passenger. Station-like fields reuse
 * Station or a subclass, so each is a code and a name.
 */
package com.teldatro.pnrsStatus.Model.Pnr;

import com.teldatro.pnrsStatus.Model.LiveTrain.LiveTrainTrain;
import com.teldatro.pnrsStatus.Model.Station;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * Gson model of the PNR status reply.
 */
public class PNRStatusResponse implements Serializable {

    @SerializedName("response_code")
    @Expose
    private Integer responseCode;
    /**
     * Reuses the live-train model, so classes and days stay null if the PNR reply leaves them out.
     */
    @SerializedName("train")
    @Expose
    private LiveTrainTrain train;
    @SerializedName("from_station")
    @Expose
    private Station fromStation;
    @SerializedName("to_station")
    @Expose
    private Station toStation;
    @SerializedName("reservation_upto")
    @Expose
    private Station reservationUpto;
    @SerializedName("journey_class")
    @Expose
    private PNRJourneyClass journeyClass;
    /**
     * Null, not empty, when the reply lacks passengers; each element holds a booking and a current
     * status.
     */
    @SerializedName("passengers")
    @Expose
    private List<PnrPessenger> passengers;

    public Integer getResponseCode() {
        return responseCode;
    }

    public LiveTrainTrain getTrain() {
        return train;
    }

    public Station getFromStation() {
        return fromStation;
    }

    public Station getToStation() {
        return toStation;
    }

    public Station getReservationUpto() {
        return reservationUpto;
    }

    public PNRJourneyClass getJourneyClass() {
        return journeyClass;
    }

    public List<PnrPessenger> getPassengers() {
        return passengers;
    }

    public static PNRStatusResponse parseJSON(String response) {
        Gson gson = new GsonBuilder().create();
        return gson.fromJson(response, PNRStatusResponse.class);
    }
}
