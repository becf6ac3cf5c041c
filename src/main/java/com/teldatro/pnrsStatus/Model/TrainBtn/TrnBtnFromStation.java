/*
 * No members of its own; Gson fills the inherited code and name.
 */
package com.teldatro.pnrsStatus.Model.TrainBtn;

import com.teldatro.pnrsStatus.Model.Station;

public class TrnBtnFromStation extends Station {
}
