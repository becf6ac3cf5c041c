/*
 * Models the seat-availability reply. parseJSON lets Gson fill the fields from the keys named by
 * @SerializedName, reusing the train type from the live-train model, the station types from the
 * between-stations model and the journey-class type from the PNR model. AvailableSeatActivity
 * parses each response with it and checks the response code. It then reads the train, stations,
 * quota, class and availability list to fill its screen.
 */
package com.teldatro.pnrsStatus.Model.Seats;

import com.teldatro.pnrsStatus.Model.LiveTrain.LiveTrainTrain;
import com.teldatro.pnrsStatus.Model.Pnr.PNRJourneyClass;
import com.teldatro.pnrsStatus.Model.TrainBtn.TrnBtnFromStation;
import com.teldatro.pnrsStatus.Model.TrainBtn.TrnBtnToStation;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class SeatResponse implements Serializable {

    @SerializedName("train")
    @Expose
    private LiveTrainTrain train;
    @SerializedName("debit")
    @Expose
    private Integer debit;
    @SerializedName("from_station")
    @Expose
    private TrnBtnFromStation fromStation;
    @SerializedName("to_station")
    @Expose
    private TrnBtnToStation toStation;
    @SerializedName("journey_class")
    @Expose
    private PNRJourneyClass journeyClass;
    @SerializedName("quota")
    @Expose
    private Quota quota;
    /**
     * Null when the reply has no "availability" key. In that case AvailableSeatActivity.setData
     * leaves the rows already on screen unchanged.
     */
    @SerializedName("availability")
    @Expose
    private List<Availability> availability = null;
    /**
     * AvailableSeatActivity tests this for 404 or 405 by unboxing it, so a null code throws there
     * and is caught by its handler.
     */
    @SerializedName("response_code")
    @Expose
    private Integer responseCode;

    public LiveTrainTrain getTrain() {
        return train;
    }

    public void setTrain(LiveTrainTrain train) {
        this.train = train;
    }

    public TrnBtnFromStation getFromStation() {
        return fromStation;
    }

    public void setFromStation(TrnBtnFromStation fromStation) {
        this.fromStation = fromStation;
    }

    public Integer getDebit() {
        return debit;
    }

    public void setDebit(Integer debit) {
        this.debit = debit;
    }

    public Integer getResponseCode() {
        return responseCode;
    }

    public void setResponseCode(Integer responseCode) {
        this.responseCode = responseCode;
    }

    public List<Availability> getAvailability() {
        return availability;
    }

    public void setAvailability(List<Availability> availability) {
        this.availability = availability;
    }

    public PNRJourneyClass getJourneyClass() {
        return journeyClass;
    }

    public void setJourneyClass(PNRJourneyClass journeyClass) {
        this.journeyClass = journeyClass;
    }

    public Quota getQuota() {
        return quota;
    }

    public void setQuota(Quota quota) {
        this.quota = quota;
    }

    public TrnBtnToStation getToStation() {
        return toStation;
    }

    public void setToStation(TrnBtnToStation toStation) {
        this.toStation = toStation;
    }

    /**
     * Creates a new Gson on each call. Empty text gives null and malformed text throws
     * JsonSyntaxException; in AvailableSeatActivity both end in its catch, which only closes the
     * progress dialog.
     */
    public static SeatResponse parseJSON(String response) {
        Gson gson = new GsonBuilder().create();
        return gson.fromJson(response, SeatResponse.class);
    }
}
