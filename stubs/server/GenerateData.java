/*
 * Writes the draw files, pol.txt and the Eurojackpot teletext page into a data folder for
 * LocalServer (a stand-in for the app's own server and the teletext pages, which cannot be
 * reached here). Seeded, so every run gives the same bytes.
 *   java stubs/server/GenerateData.java stubs/server/data
 * Line layout (what create_lotto_adatbazis and the Workers read): chars 0-7 YYYYMMDD, 8 space,
 * 9-11 time/draw field, 12 space, two-digit numbers at 13+3k. Lines end in CRLF and are padded
 * with spaces before it to the byte length the Worker's Range offset assumes.
 */
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.temporal.WeekFields;
import java.util.*;

public class GenerateData {
    static final LocalDate END = LocalDate.of(2026, 12, 15);

    public static void main(String[] a) throws Exception {
        File dir = new File(a.length > 0 ? a[0] : "stubs/server/data");
        // Eurojackpot: Tue+Fri, 5 of 1-50 + 2 of 1-12, field = ISO week, 35 bytes/line (IEU/EW: lastID*35).
        // It ends 2026-12-08 so that the teletext page (last date + 7 days) holds 2026-12-15.
        Random r = new Random(4);
        List<LocalDate> ej = days(LocalDate.of(2026, 12, 8), 40, DayOfWeek.TUESDAY, DayOfWeek.FRIDAY);
        StringBuilder sb = new StringBuilder();
        for (LocalDate d : ej) sb.append(line(d, week(d), 35, sorted(r, 5, 1, 50), sorted(r, 2, 1, 12)));
        write(dir, "new_eurojackpot.txt", sb);
        LocalDate tt = ej.get(ej.size() - 1).plusDays(7);
        write(dir, "mtv1/text/876-01.HTM", teletext(tt, sorted(r, 5, 1, 50), sorted(r, 2, 1, 12)));

        // Lotto: Tue/Thu/Sat, Lotto 6 of 1-49 then Lotto Plus 6 of 1-49, 51 bytes/line (LW: lastID*51/2).
        r = new Random(1);
        sb = new StringBuilder();
        for (LocalDate d : days(END, 30, DayOfWeek.TUESDAY, DayOfWeek.THURSDAY, DayOfWeek.SATURDAY))
            sb.append(line(d, week(d), 51, sorted(r, 6, 1, 49), sorted(r, 6, 1, 49)));
        write(dir, "new_lotto.txt", sb);

        // Multi Multi: 14:00 "001" and 21:40 "002" daily, 20 of 1-80 + plus number (one of the 20),
        // 78 bytes/line (MW: lastID*78).
        r = new Random(2);
        sb = new StringBuilder();
        for (LocalDate d : days(END, 20)) for (String t : new String[] {"001", "002"}) {
            int[] n = sorted(r, 20, 1, 80);
            sb.append(line(d, t, 78, n, new int[] {n[r.nextInt(20)]}));
        }
        write(dir, "new_multi.txt", sb);

        // Super Szansa: 14:00 "100" and 21:40 "101" daily, 7 digits 0-9, 36 bytes/line (SW: lastID*36).
        r = new Random(7);
        sb = new StringBuilder();
        for (LocalDate d : days(END, 20)) for (String t : new String[] {"100", "101"}) {
            int[] n = new int[7];
            for (int i = 0; i < 7; i++) n[i] = r.nextInt(10);
            sb.append(line(d, t, 36, n));
        }
        write(dir, "new_super_szansa.txt", sb);

        // Keno: "001"/"002" daily, 20 of 1-70 (no Worker reads it; no padding).
        r = new Random(6);
        sb = new StringBuilder();
        for (LocalDate d : days(END, 20)) for (String t : new String[] {"001", "002"}) sb.append(line(d, t, 0, sorted(r, 20, 1, 70)));
        write(dir, "new_lengyel_keno.txt", sb);

        // Mini Lotto: daily, 5 of 1-42, field = ISO week (no Worker reads it; no padding).
        r = new Random(3);
        sb = new StringBuilder();
        for (LocalDate d : days(END, 40)) sb.append(line(d, week(d), 0, sorted(r, 5, 1, 42)));
        write(dir, "new_mini.txt", sb);

        // Ekstra: draw numbers 085..264 (07:05..22:00 every 5 min); the last 30 of 2026-12-14 and
        // the first 30 of 2026-12-15. 5 of 1-35 + extra number 1-4 at chars 28-29. Lines 30 chars
        // (the reader only takes lines of 9..42 chars); no padding.
        r = new Random(0);
        sb = new StringBuilder();
        for (int i = 0; i < 60; i++) {
            LocalDate d = i < 30 ? END.minusDays(1) : END;
            int no = i < 30 ? 235 + i : 85 + (i - 30);
            sb.append(line(d, String.format("%03d", no), 0, sorted(r, 5, 1, 35), new int[] {1 + r.nextInt(4)}));
        }
        write(dir, "new_ekstra.txt", sb);

        // pol.txt: JSON|own-ad id|show_full_ad_setting|first prize entry|multi|lotto|ekstra|mini|
        // eurojackpot|super jackpots|server list ({SELF} = this server, replaced when served).
        write(dir, "pol.txt", new StringBuilder("JSON|0|0|2026-12-15|1 000 000|15 000 000|"
                + "5 000 x 20 lat|350 000|120 000 000 EUR|2 000 000|{SELF}$1\r\n"));
    }

    /** The last n days up to end that fall on one of the given weekdays (all days if none), oldest first. */
    static List<LocalDate> days(LocalDate end, int n, DayOfWeek... dows) {
        Set<DayOfWeek> set = dows.length == 0 ? EnumSet.allOf(DayOfWeek.class) : EnumSet.copyOf(Arrays.asList(dows));
        LinkedList<LocalDate> out = new LinkedList<>();
        for (LocalDate d = end; out.size() < n; d = d.minusDays(1)) if (set.contains(d.getDayOfWeek())) out.addFirst(d);
        return out;
    }

    static String week(LocalDate d) { return String.format("%03d", d.get(WeekFields.ISO.weekOfWeekBasedYear())); }

    /** n distinct numbers from lo..hi, ascending. */
    static int[] sorted(Random r, int n, int lo, int hi) {
        List<Integer> all = new ArrayList<>();
        for (int i = lo; i <= hi; i++) all.add(i);
        Collections.shuffle(all, r);
        return all.subList(0, n).stream().mapToInt(Integer::intValue).sorted().toArray();
    }

    /** One line, padded with spaces to len bytes including CRLF (len 0: no padding). */
    static String line(LocalDate d, String field, int len, int[]... groups) {
        StringBuilder s = new StringBuilder(String.format("%04d%02d%02d %s", d.getYear(), d.getMonthValue(), d.getDayOfMonth(), field));
        for (int[] g : groups) for (int x : g) s.append(String.format(" %02d", x));
        if (len > 0) {
            if (s.length() + 2 > len) throw new IllegalStateException("line too long: " + s);
            while (s.length() + 2 < len) s.append(' ');
        }
        return s.append("\r\n").toString();
    }

    /** A page like teletext.hu's 876: the date yyyy.MM.dd, then "HETI NYER", then 5 + 2 numbers. */
    static StringBuilder teletext(LocalDate d, int[] main, int[] euro) {
        String date = String.format("%04d.%02d.%02d.", d.getYear(), d.getMonthValue(), d.getDayOfMonth());
        StringBuilder s = new StringBuilder();
        s.append("<html><head><title>MTV1 Teletext 876</title></head><body><pre>\r\n");
        s.append(" 876  EUROJACKPOT\r\n\r\n");
        s.append(" Sorsol&aacute;s: ").append(date).append(" (").append(Integer.parseInt(week(d))).append(". h&eacute;t)\r\n\r\n");
        s.append(" HETI NYER&#336;SZ&Aacute;MOK:\r\n\r\n   ");
        for (int x : main) s.append(String.format(" %2d", x));
        s.append("\r\n\r\n EURO SZ&Aacute;MOK:");
        for (int x : euro) s.append(String.format(" %2d", x));
        s.append("\r\n\r\n N&Eacute;PSZERENCSEJ&Aacute;T&Eacute;K ZRT.\r\n</pre></body></html>\r\n");
        return s;
    }

    static void write(File dir, String name, CharSequence text) throws Exception {
        File f = new File(dir, name);
        f.getParentFile().mkdirs();
        Files.write(f.toPath(), text.toString().getBytes(StandardCharsets.US_ASCII));
    }
}
