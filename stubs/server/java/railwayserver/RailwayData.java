package railwayserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeParseException;
import java.time.format.ResolverStyle;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.EnumSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/** The railway data read once from railway-data.json, plus small time/date helpers. */
final class RailwayData {

    static final DateTimeFormatter DATE =
            DateTimeFormatter.ofPattern("dd-MM-uuuu").withResolverStyle(ResolverStyle.STRICT);
    /** Day codes in ISO order (MON = 1 .. SUN = 7). */
    static final List<String> DAY_CODES = Arrays.asList("MON", "TUE", "WED", "THU", "FRI", "SAT", "SUN");

    static final class Stop {
        String code;
        Integer arr;   // minutes after midnight, null at the first stop
        Integer dep;   // minutes after midnight, null at the last stop
        int day;       // 1-based journey day
        int distance;
    }

    static final class Train {
        String number;
        String name;
        int delay;
        Set<DayOfWeek> days = EnumSet.noneOf(DayOfWeek.class);
        List<String> classes = new ArrayList<String>();
        List<Stop> stops = new ArrayList<Stop>();
        Map<String, Map<String, Integer>> seats = new LinkedHashMap<String, Map<String, Integer>>();

        boolean runsOn(LocalDate date) {
            return days.contains(date.getDayOfWeek());
        }

        int indexOf(String code) {
            for (int i = 0; i < stops.size(); i++) {
                if (stops.get(i).code.equals(code)) return i;
            }
            return -1;
        }

        Stop first() { return stops.get(0); }

        Stop last() { return stops.get(stops.size() - 1); }
    }

    static final class Booking {
        String pnr, train, from, to, upto, cls, quota;
        LocalDate doj;
        List<String[]> passengers = new ArrayList<String[]>(); // {booking_status, current_status}
    }

    /** A cancellation (minutes = 0) or a rescheduling (minutes = shift) on some weekdays. */
    static final class Change {
        String train;
        Set<DayOfWeek> days = EnumSet.noneOf(DayOfWeek.class);
        int minutes;
    }

    final Map<String, String> stations = new LinkedHashMap<String, String>();
    final Map<String, String> classes = new LinkedHashMap<String, String>();
    final Map<String, String> quotas = new LinkedHashMap<String, String>();
    final Map<String, Train> trains = new LinkedHashMap<String, Train>();
    final Map<String, Booking> bookings = new LinkedHashMap<String, Booking>();
    final List<Change> cancellations = new ArrayList<Change>();
    final List<Change> reschedules = new ArrayList<Change>();

    static RailwayData load(Path file) {
        try (Reader reader = Files.newBufferedReader(file, StandardCharsets.UTF_8)) {
            return new RailwayData(JsonParser.parseReader(reader).getAsJsonObject());
        } catch (IOException e) {
            throw new UncheckedIOException("Cannot read railway data " + file.toAbsolutePath(), e);
        }
    }

    private RailwayData(JsonObject root) {
        readNames(root.getAsJsonObject("stations"), stations);
        readNames(root.getAsJsonObject("classes"), classes);
        readNames(root.getAsJsonObject("quotas"), quotas);
        for (JsonElement e : root.getAsJsonArray("trains")) {
            JsonObject o = e.getAsJsonObject();
            Train t = new Train();
            t.number = o.get("number").getAsString();
            t.name = o.get("name").getAsString();
            t.delay = o.has("delay") ? o.get("delay").getAsInt() : 0;
            t.days = readDays(o.getAsJsonArray("days"));
            for (JsonElement c : o.getAsJsonArray("classes")) t.classes.add(c.getAsString());
            for (JsonElement s : o.getAsJsonArray("stops")) {
                JsonObject so = s.getAsJsonObject();
                Stop stop = new Stop();
                stop.code = so.get("code").getAsString();
                stop.arr = so.has("arr") ? minutes(so.get("arr").getAsString()) : null;
                stop.dep = so.has("dep") ? minutes(so.get("dep").getAsString()) : null;
                stop.day = so.get("day").getAsInt();
                stop.distance = so.get("distance").getAsInt();
                t.stops.add(stop);
            }
            JsonObject seats = o.getAsJsonObject("seats");
            for (Map.Entry<String, JsonElement> c : seats.entrySet()) {
                Map<String, Integer> byQuota = new LinkedHashMap<String, Integer>();
                for (Map.Entry<String, JsonElement> q : c.getValue().getAsJsonObject().entrySet()) {
                    byQuota.put(q.getKey(), q.getValue().getAsInt());
                }
                t.seats.put(c.getKey(), byQuota);
            }
            trains.put(t.number, t);
        }
        for (JsonElement e : root.getAsJsonArray("bookings")) {
            JsonObject o = e.getAsJsonObject();
            Booking b = new Booking();
            b.pnr = o.get("pnr").getAsString();
            b.train = o.get("train").getAsString();
            b.doj = LocalDate.parse(o.get("doj").getAsString(), DATE);
            b.from = o.get("from").getAsString();
            b.to = o.get("to").getAsString();
            b.upto = o.has("upto") ? o.get("upto").getAsString() : b.to;
            b.cls = o.get("class").getAsString();
            b.quota = o.get("quota").getAsString();
            for (JsonElement p : o.getAsJsonArray("passengers")) {
                JsonObject po = p.getAsJsonObject();
                b.passengers.add(new String[] {
                        po.get("booking_status").getAsString(), po.get("current_status").getAsString()});
            }
            bookings.put(b.pnr, b);
        }
        readChanges(root.getAsJsonArray("cancellations"), cancellations);
        readChanges(root.getAsJsonArray("reschedules"), reschedules);
    }

    private static void readNames(JsonObject o, Map<String, String> into) {
        for (Map.Entry<String, JsonElement> e : o.entrySet()) into.put(e.getKey(), e.getValue().getAsString());
    }

    private static Set<DayOfWeek> readDays(JsonArray a) {
        Set<DayOfWeek> days = EnumSet.noneOf(DayOfWeek.class);
        for (JsonElement d : a) days.add(DayOfWeek.of(DAY_CODES.indexOf(d.getAsString()) + 1));
        return days;
    }

    private static void readChanges(JsonArray a, List<Change> into) {
        if (a == null) return;
        for (JsonElement e : a) {
            JsonObject o = e.getAsJsonObject();
            Change c = new Change();
            c.train = o.get("train").getAsString();
            c.days = readDays(o.getAsJsonArray("weekdays"));
            c.minutes = o.has("minutes") ? o.get("minutes").getAsInt() : 0;
            into.add(c);
        }
    }

    // ---- helpers -------------------------------------------------------------------------

    /** "HH:mm" to minutes after midnight. */
    static int minutes(String hhmm) {
        String[] p = hhmm.split(":");
        return Integer.parseInt(p[0]) * 60 + Integer.parseInt(p[1]);
    }

    /** Minutes to a clock time "HH:mm" (wrapping at midnight). */
    static String clock(int minutes) {
        int m = ((minutes % 1440) + 1440) % 1440;
        return String.format("%02d:%02d", m / 60, m % 60);
    }

    /** Minutes to a duration "HH:mm" (hours may exceed 23). */
    static String duration(int minutes) {
        return String.format("%02d:%02d", minutes / 60, minutes % 60);
    }

    /** dd-MM-yyyy to a date, or null if malformed. */
    static LocalDate parseDate(String s) {
        try {
            return LocalDate.parse(s, DATE);
        } catch (DateTimeParseException e) {
            return null;
        }
    }
}
