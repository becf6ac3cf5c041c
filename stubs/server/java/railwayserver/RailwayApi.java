package railwayserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import railwayserver.RailwayData.Booking;
import railwayserver.RailwayData.Change;
import railwayserver.RailwayData.Stop;
import railwayserver.RailwayData.Train;

import java.time.Clock;
import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

/** Computes the JSON answer of each endpoint from the railway data and the clock. */
final class RailwayApi {

    private final RailwayData data;
    private final Clock clock;

    RailwayApi(RailwayData data, Clock clock) {
        this.data = data;
        this.clock = clock;
    }

    static JsonObject code(int responseCode) {
        JsonObject o = new JsonObject();
        o.addProperty("response_code", responseCode);
        return o;
    }

    /** {"response_code":code,"total":0,"trains":[]} */
    private static JsonObject noTrains(int responseCode) {
        JsonObject o = code(responseCode);
        o.addProperty("total", 0);
        o.add("trains", new JsonArray());
        return o;
    }

    /** {"response_code":200,"total":n,"trains":[...]} */
    private static JsonObject trainList(JsonArray trains) {
        JsonObject o = code(200);
        o.addProperty("total", trains.size());
        o.add("trains", trains);
        return o;
    }

    private static JsonObject pair(String code, String name) {
        JsonObject o = new JsonObject();
        o.addProperty("code", code);
        o.addProperty("name", name);
        return o;
    }

    private JsonObject station(String code) {
        return pair(code, data.stations.containsKey(code) ? data.stations.get(code) : code);
    }

    private static JsonObject trainRef(Train t) {
        JsonObject o = new JsonObject();
        o.addProperty("number", t.number);
        o.addProperty("name", t.name);
        return o;
    }

    /** Train with every known class (available Y/N) and all seven days (runs Y/N). */
    private JsonObject trainFull(Train t) {
        JsonObject o = trainRef(t);
        JsonArray classes = new JsonArray();
        for (Map.Entry<String, String> c : data.classes.entrySet()) {
            JsonObject co = pair(c.getKey(), c.getValue());
            co.addProperty("available", t.classes.contains(c.getKey()) ? "Y" : "N");
            classes.add(co);
        }
        o.add("classes", classes);
        JsonArray days = new JsonArray();
        for (int i = 0; i < 7; i++) {
            JsonObject d = new JsonObject();
            d.addProperty("code", RailwayData.DAY_CODES.get(i));
            d.addProperty("runs", t.days.contains(DayOfWeek.of(i + 1)) ? "Y" : "N");
            days.add(d);
        }
        o.add("days", days);
        return o;
    }

    private static LocalDateTime at(LocalDate start, Stop s, int minutes) {
        return start.atStartOfDay().plusDays(s.day - 1L).plusMinutes(minutes);
    }

    /** scharr/schdep ("SOURCE"/"DEST" at the ends) and, if wanted, actarr/actdep = schedule + delay. */
    private static void times(JsonObject o, Stop s, int delay, boolean actual) {
        o.addProperty("scharr", s.arr == null ? "SOURCE" : RailwayData.clock(s.arr));
        o.addProperty("schdep", s.dep == null ? "DEST" : RailwayData.clock(s.dep));
        if (!actual) return;
        o.addProperty("actarr", s.arr == null ? "SOURCE" : RailwayData.clock(s.arr + delay));
        o.addProperty("actdep", s.dep == null ? "DEST" : RailwayData.clock(s.dep + delay));
    }

    private static String lateText(int delay) {
        return delay > 0 ? delay + " min late" : "On time";
    }

    // ---- endpoints ---------------------------------------------------------------------

    JsonObject pnr(String pnr) {
        Booking b = data.bookings.get(pnr);
        Train t = b == null ? null : data.trains.get(b.train);
        if (t == null) {
            JsonObject o = code(404);
            o.add("passengers", new JsonArray());
            return o;
        }
        JsonObject o = code(200);
        o.addProperty("pnr", b.pnr);
        o.addProperty("doj", b.doj.format(RailwayData.DATE));
        o.add("train", trainRef(t));
        o.add("from_station", station(b.from));
        o.add("to_station", station(b.to));
        o.add("reservation_upto", station(b.upto));
        o.add("journey_class", pair(b.cls, data.classes.get(b.cls)));
        JsonArray ps = new JsonArray();
        for (int i = 0; i < b.passengers.size(); i++) {
            JsonObject p = new JsonObject();
            p.addProperty("no", i + 1);
            p.addProperty("booking_status", b.passengers.get(i)[0]);
            p.addProperty("current_status", b.passengers.get(i)[1]);
            ps.add(p);
        }
        o.add("passengers", ps);
        return o;
    }

    /** Trains calling at the station with a scheduled or actual arrival/departure in [now, now+hours]. */
    JsonObject arrivals(String stationCode, String hoursText) {
        int hours;
        try {
            hours = Integer.parseInt(hoursText);
        } catch (NumberFormatException e) {
            return noTrains(404);
        }
        if (!data.stations.containsKey(stationCode) || hours < 0) return noTrains(404);
        LocalDateTime now = LocalDateTime.now(clock);
        LocalDateTime end = now.plusHours(hours);
        final List<Object[]> found = new ArrayList<Object[]>(); // {first event time, train json}
        for (Train t : data.trains.values()) {
            int idx = t.indexOf(stationCode);
            if (idx < 0) continue;
            Stop s = t.stops.get(idx);
            LocalDateTime best = null;
            // the stop is on journey day s.day, so the train started s.day-1 days earlier (+/- 1 for midnight)
            for (int k = -1; k <= 1; k++) {
                LocalDate start = now.toLocalDate().minusDays(s.day - 1L).plusDays(k);
                if (!t.runsOn(start)) continue;
                List<LocalDateTime> events = new ArrayList<LocalDateTime>();
                if (s.arr != null) events.add(at(start, s, s.arr));
                if (s.dep != null) events.add(at(start, s, s.dep));
                for (LocalDateTime e : new ArrayList<LocalDateTime>(events)) events.add(e.plusMinutes(t.delay));
                for (LocalDateTime e : events) {
                    if (!e.isBefore(now) && !e.isAfter(end) && (best == null || e.isBefore(best))) best = e;
                }
            }
            if (best == null) continue;
            JsonObject o = trainRef(t);
            times(o, s, t.delay, true);
            o.addProperty("delayarr", RailwayData.duration(s.arr == null ? 0 : t.delay));
            o.addProperty("delaydep", RailwayData.duration(s.dep == null ? 0 : t.delay));
            found.add(new Object[] {best, o});
        }
        Collections.sort(found, (a, b) -> ((LocalDateTime) a[0]).compareTo((LocalDateTime) b[0]));
        JsonArray trains = new JsonArray();
        for (Object[] f : found) trains.add((JsonObject) f[1]);
        return trainList(trains);
    }

    /** Live running status of the journey that started on the given date. */
    JsonObject live(String number, String dateText) {
        Train t = data.trains.get(number);
        LocalDate start = RailwayData.parseDate(dateText);
        if (t == null || start == null) return code(404);
        LocalDateTime now = LocalDateTime.now(clock);
        int n = t.stops.size();
        int current = -1;
        boolean departedCurrent = false;
        JsonArray route = new JsonArray();
        for (int i = 0; i < n; i++) {
            Stop s = t.stops.get(i);
            // at the source the "arrival" is the departure (the train is there from the start)
            LocalDateTime schArr = at(start, s, s.arr != null ? s.arr : s.dep);
            LocalDateTime actArr = schArr.plusMinutes(t.delay);
            LocalDateTime actDep = s.dep == null ? null : at(start, s, s.dep).plusMinutes(t.delay);
            boolean arrived = !now.isBefore(actArr);
            boolean departed = actDep != null && !now.isBefore(actDep);
            if (arrived) {
                current = i;
                departedCurrent = departed;
            }
            JsonObject r = new JsonObject();
            r.addProperty("no", i + 1);
            r.add("station", station(s.code));
            r.addProperty("day", s.day);
            r.addProperty("distance", s.distance);
            times(r, s, t.delay, true);
            r.addProperty("scharr_date", schArr.toLocalDate().format(RailwayData.DATE));
            r.addProperty("actarr_date", actArr.toLocalDate().format(RailwayData.DATE));
            r.addProperty("has_arrived", arrived);
            r.addProperty("has_departed", departed);
            r.addProperty("latemin", t.delay);
            r.addProperty("status", lateText(t.delay));
            route.add(r);
        }
        String late = t.delay > 0 ? t.delay + " min late" : "on time";
        String position;
        Stop cur = t.stops.get(Math.max(current, 0));
        String curName = data.stations.get(cur.code);
        if (current < 0) {
            position = "Train has not started from " + curName + " yet";
        } else if (current == n - 1) {
            position = "Train reached destination " + curName;
        } else if (departedCurrent) {
            position = "Train departed from " + curName + " at " + RailwayData.clock(cur.dep + t.delay)
                    + " and is " + late;
        } else {
            position = "Train arrived at " + curName + " at " + RailwayData.clock(cur.arr + t.delay)
                    + " and is " + late;
        }
        JsonObject o = code(200);
        o.add("train", trainFull(t));
        o.add("current_station", station(cur.code));
        o.add("route", route);
        o.addProperty("position", position);
        o.addProperty("start_date", start.format(RailwayData.DATE));
        return o;
    }

    /** Time table of a train. */
    JsonObject route(String number) {
        Train t = data.trains.get(number);
        if (t == null) return code(404);
        JsonArray route = new JsonArray();
        for (int i = 0; i < t.stops.size(); i++) {
            Stop s = t.stops.get(i);
            JsonObject r = new JsonObject();
            r.addProperty("no", i + 1);
            r.add("station", station(s.code));
            times(r, s, 0, false);
            r.addProperty("day", s.day);
            r.addProperty("distance", s.distance);
            r.addProperty("halt", s.arr == null || s.dep == null ? -1 : ((s.dep - s.arr) + 1440) % 1440);
            route.add(r);
        }
        JsonObject o = code(200);
        o.add("train", trainFull(t));
        o.add("route", route);
        return o;
    }

    /** Trains running on the date's weekday that call at {from} before {to}. */
    JsonObject between(String from, String to, String dateText) {
        LocalDate date = RailwayData.parseDate(dateText);
        if (date == null || !data.stations.containsKey(from) || !data.stations.containsKey(to)) return noTrains(404);
        JsonArray trains = new JsonArray();
        for (Train t : data.trains.values()) {
            int fi = t.indexOf(from);
            int ti = t.indexOf(to);
            if (!t.runsOn(date) || fi < 0 || ti <= fi) continue;
            Stop f = t.stops.get(fi);
            Stop d = t.stops.get(ti);
            int travel = (d.day - 1) * 1440 + d.arr - ((f.day - 1) * 1440 + f.dep);
            JsonObject o = trainRef(t);
            o.add("from_station", station(from));
            o.add("to_station", station(to));
            o.addProperty("src_departure_time", RailwayData.clock(f.dep));
            o.addProperty("dest_arrival_time", RailwayData.clock(d.arr));
            o.addProperty("travel_time", RailwayData.duration(travel));
            trains.add(o);
        }
        if (trains.size() == 0) return noTrains(404);
        return trainList(trains);
    }

    /** Seat availability for six days from the date. */
    JsonObject checkSeat(String number, String from, String to, String dateText, String cls, String quota) {
        JsonObject o = code(200);
        Train t = data.trains.get(number);
        if (t != null) o.add("train", trainRef(t));
        if (data.stations.containsKey(from)) o.add("from_station", station(from));
        if (data.stations.containsKey(to)) o.add("to_station", station(to));
        if (data.classes.containsKey(cls)) o.add("journey_class", pair(cls, data.classes.get(cls)));
        if (data.quotas.containsKey(quota)) o.add("quota", pair(quota, data.quotas.get(quota)));
        JsonArray availability = new JsonArray();
        o.add("availability", availability);
        LocalDate date = RailwayData.parseDate(dateText);
        if (t == null || date == null || t.indexOf(from) < 0 || t.indexOf(to) <= t.indexOf(from)) {
            o.addProperty("response_code", 404);
            return o;
        }
        Map<String, Integer> byQuota = t.classes.contains(cls) ? t.seats.get(cls) : null;
        if (byQuota == null || !byQuota.containsKey(quota) || !data.quotas.containsKey(quota)) {
            o.addProperty("response_code", 405);
            return o;
        }
        for (int i = 0; i < 6; i++) {
            LocalDate d = date.plusDays(i);
            String status;
            if (!t.runsOn(d)) {
                status = "TRAIN NOT RUNNING";
            } else {
                int left = byQuota.get(quota);
                for (Booking b : data.bookings.values()) {
                    if (b.train.equals(number) && b.doj.equals(d) && b.cls.equals(cls) && b.quota.equals(quota)) {
                        left -= b.passengers.size();
                    }
                }
                status = left > 0 ? "AVAILABLE " + left : "WL " + (1 - left);
            }
            JsonObject row = new JsonObject();
            row.addProperty("date", d.format(RailwayData.DATE));
            row.addProperty("status", status);
            availability.add(row);
        }
        return o;
    }

    /** Trains cancelled on the date's weekday. */
    JsonObject cancelled(String dateText) {
        LocalDate date = RailwayData.parseDate(dateText);
        if (date == null) return noTrains(404);
        JsonArray trains = new JsonArray();
        for (Change c : data.cancellations) {
            Train t = data.trains.get(c.train);
            if (t == null || !c.days.contains(date.getDayOfWeek())) continue;
            JsonObject o = trainRef(t);
            o.add("source", station(t.first().code));
            o.add("dest", station(t.last().code));
            trains.add(o);
        }
        return trainList(trains);
    }

    /** Trains whose start on the date is shifted; the new time is the first departure + shift. */
    JsonObject rescheduled(String dateText) {
        LocalDate date = RailwayData.parseDate(dateText);
        if (date == null) return noTrains(404);
        JsonArray trains = new JsonArray();
        for (Change c : data.reschedules) {
            Train t = data.trains.get(c.train);
            if (t == null || !c.days.contains(date.getDayOfWeek())) continue;
            LocalDateTime when = date.atStartOfDay().plusMinutes(t.first().dep + c.minutes);
            JsonObject o = trainRef(t);
            o.add("from_station", station(t.first().code));
            o.add("to_station", station(t.last().code));
            o.addProperty("rescheduled_date", when.toLocalDate().format(RailwayData.DATE));
            o.addProperty("rescheduled_time", RailwayData.clock(when.getHour() * 60 + when.getMinute()));
            o.addProperty("time_diff", RailwayData.duration(c.minutes));
            trains.add(o);
        }
        return trainList(trains);
    }
}
