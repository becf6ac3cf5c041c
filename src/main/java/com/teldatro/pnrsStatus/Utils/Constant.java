/*
 * Holds one API key string as a static class-level value.
 */
package com.teldatro.pnrsStatus.Utils;

public class Constant
{
    /**
     * Static but not final, so any code may reassign it at runtime.
     */
    public static String APIKEY = "YOUR_API_KEY";
}
