/*
 * Base URLs for the railway API endpoints. Callers append path segments and then APIKEy and the
 * key, as AvailableSeatActivity does.
 */
package com.teldatro.pnrsStatus.UI;

public class AppUrl {

    /**
     * Path segment placed before the key. AvailableSeatActivity finds its last occurrence to cut
     * the key off the URLs it logs.
     */
    public static String APIKEy = "/apikey/";
    public static String TIMETABLE= "https://api.railwayapi.com/v2/route/train/";

    public static String LIVETRAIN = "https://api.railwayapi.com/v2/live/train/";
    public static String LIVESTATION = "https://api.railwayapi.com/v2/arrivals/station/";

    public static String SEAT = "https://api.railwayapi.com/v2/check-seat/train/";

    public static String CANCELTRAIN = "https://api.railwayapi.com/v2/cancelled/date/";
    public static String RESCHEDULE = "https://api.railwayapi.com/v2/rescheduled/date/";

    public static String TRAINBTN = "https://api.railwayapi.com/v2/between/source/";
    public static String PRNSTATUS = "https://api.railwayapi.com/v2/pnr-status/pnr/";

}
