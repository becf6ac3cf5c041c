/*
 * Has no setters; TrainBetweenStationsActivity reads these pairs from DatabaseHelper and copies
 * both texts back into its two station fields on a tap.
 */
package com.teldatro.pnrsStatus.Model;

/**
 * One saved from/to pair of a trains-between-stations search.
 */
public class RecentBtn {

    private String fromStation;
    private String toStation;

    public RecentBtn(String fromStation, String toStation) {
        this.fromStation = fromStation;
        this.toStation = toStation;
    }

    public String getFromStation() {
        return fromStation;
    }

    public String getToStation() {
        return toStation;
    }
}
