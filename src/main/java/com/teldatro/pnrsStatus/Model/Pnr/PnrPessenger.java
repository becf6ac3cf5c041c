/*
 * Pair of status strings Gson fills from booking_status and current_status; both stay as sent and
 * are null when their key is absent.
 */
package com.teldatro.pnrsStatus.Model.Pnr;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * One passenger of a booking.
 */
public class PnrPessenger implements Serializable {

    @SerializedName("booking_status")
    @Expose
    private String bookingStatus;
    @SerializedName("current_status")
    @Expose
    private String currentStatus;

    public String getBookingStatus() {
        return bookingStatus;
    }

    public String getCurrentStatus() {
        return currentStatus;
    }
}
