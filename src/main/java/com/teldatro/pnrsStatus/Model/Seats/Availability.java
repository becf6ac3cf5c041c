/*
 * Date and status of one day's seats, both kept as the strings sent; Gson leaves either null when
 * its key is missing.
 */
package com.teldatro.pnrsStatus.Model.Seats;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Seat status on one date.
 */
public class Availability implements Serializable {

    @SerializedName("date")
    @Expose
    private String date;
    @SerializedName("status")
    @Expose
    private String status;

    public String getDate() {
        return date;
    }

    public String getStatus() {
        return status;
    }
}
