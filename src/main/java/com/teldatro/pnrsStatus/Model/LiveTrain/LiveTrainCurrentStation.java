/*
 * Adds no members; Gson fills the code and name inherited from Station.
 */
package com.teldatro.pnrsStatus.Model.LiveTrain;

import com.teldatro.pnrsStatus.Model.Station;

public class LiveTrainCurrentStation extends Station {
}
