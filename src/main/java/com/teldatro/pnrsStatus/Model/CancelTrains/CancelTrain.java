/*
 * One element of the cancelled-trains reply's trains array, filled by Gson through the
 * @SerializedName keys; source and dest nest as Station code-and-name pairs, and a key missing
 * from the reply leaves its field null.
 */
package com.teldatro.pnrsStatus.Model.CancelTrains;

import com.teldatro.pnrsStatus.Model.Station;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * A train cancelled on the date asked for.
 */
public class CancelTrain implements Serializable {

    @SerializedName("number")
    @Expose
    private String number;
    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("source")
    @Expose
    private Station source;
    @SerializedName("dest")
    @Expose
    private Station dest;

    public String getNumber() {
        return number;
    }

    public String getName() {
        return name;
    }

    public Station getSource() {
        return source;
    }

    public Station getDest() {
        return dest;
    }
}
