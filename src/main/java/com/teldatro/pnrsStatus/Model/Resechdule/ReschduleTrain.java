/*
 * One element of the rescheduled-trains reply, filled by Gson through the @SerializedName keys;
 * the two stations nest as Station code-and-name pairs.
 */
package com.teldatro.pnrsStatus.Model.Resechdule;

import com.teldatro.pnrsStatus.Model.Station;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * A train rescheduled on the date asked for, with its new time and the shift.
 */
public class ReschduleTrain implements Serializable {

    /**
     * Held as text, so it is shown exactly as the reply spells it.
     */
    @SerializedName("number")
    @Expose
    private String number;
    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("from_station")
    @Expose
    private Station fromStation;
    @SerializedName("to_station")
    @Expose
    private Station toStation;
    /**
     * rescheduledTime and timeDiff stay the strings the service sends; nothing here parses them,
     * and either is null when its key is missing.
     */
    @SerializedName("rescheduled_time")
    @Expose
    private String rescheduledTime;
    @SerializedName("time_diff")
    @Expose
    private String timeDiff;

    public String getNumber() {
        return number;
    }

    public String getName() {
        return name;
    }

    public Station getFromStation() {
        return fromStation;
    }

    public Station getToStation() {
        return toStation;
    }

    public String getRescheduledTime() {
        return rescheduledTime;
    }

    public String getTimeDiff() {
        return timeDiff;
    }
}
