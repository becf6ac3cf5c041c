/*
 * Only the inherited Station code and name; no extra fields.
 */
package com.teldatro.pnrsStatus.Model.Pnr;

import com.teldatro.pnrsStatus.Model.Station;

public class PNRJourneyClass extends Station {
}
