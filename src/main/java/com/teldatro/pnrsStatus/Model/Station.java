package com.teldatro.pnrsStatus.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * A code and a name, as the service sends every station, class and quota.
 */
public class Station implements Serializable {

    /**
     * Gson sets these by reflection without setters. A missing key leaves null.
     */
    @SerializedName("code")
    @Expose
    private String code;
    @SerializedName("name")
    @Expose
    private String name;

    public String getCode() {
        return code;
    }

    public String getName() {
        return name;
    }
}
