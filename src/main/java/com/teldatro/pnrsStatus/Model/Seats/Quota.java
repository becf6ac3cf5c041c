/*
 * Inherits Station's code and name and adds nothing else.
 */
package com.teldatro.pnrsStatus.Model.Seats;

import com.teldatro.pnrsStatus.Model.Station;

public class Quota extends Station {
}
