/*
 * Models the timetable reply. parseJSON lets Gson fill the debit and response code, the train
 * (reusing LiveTrainTrain) and the route list of TTRoute stops from the keys named by
 * @SerializedName. Keys absent from the reply leave their fields null.
 */
package com.teldatro.pnrsStatus.Model.TimeTable;

import com.teldatro.pnrsStatus.Model.LiveTrain.LiveTrainTrain;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class TimeTableResponse implements Serializable {

    @SerializedName("debit")
    @Expose
    private Integer debit;
    @SerializedName("train")
    @Expose
    private LiveTrainTrain train;
    @SerializedName("response_code")
    @Expose
    private Integer responseCode;
    @SerializedName("route")
    @Expose
    private List<TTRoute> route = null;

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

    public List<TTRoute> getRoute() {
        return route;
    }

    public void setRoute(List<TTRoute> route) {
        this.route = route;
    }

    public LiveTrainTrain getTrain() {
        return train;
    }

    public void setTrain(LiveTrainTrain train) {
        this.train = train;
    }

    /**
     * Creates a new Gson on each call. Null or empty text returns null and malformed text throws
     * JsonSyntaxException, so callers must handle both outcomes.
     */
    public static TimeTableResponse parseJSON(String response) {
        Gson gson = new GsonBuilder().create();
        return gson.fromJson(response, TimeTableResponse.class);
    }
}
