#!/usr/bin/env python3
"""Makes src/main/assets/tl.dbs, the database that Intent_Database_Download copies in on the first start.

It holds what create_lotto_adatbazis's "create_database" button builds, read from the draw files of
stubs/server/data with the same parsing rules (fixed width: YYYYMMDD in chars 0-7, the time or draw
field in 9-11, two-digit numbers at 13+3k; the same tables, columns and counts):
putto_szamok, skandinav_szamok, skandinav_szamok_ismetlodes, multi_szamok, keno_szamok,
hatos_szamok, eurojackpot_szamok, joker_szamok, one app_status and one all_day_results row per game
(the Workers only UPDATE app_status), and an empty latest_results.

The last HELD_BACK lines of every file are left out, so that the update services and Workers find
new draws on the local server after the first start. Row IDs are the file's line numbers (from 1),
so a Worker's Range offset lastID x line length lands on the first line the database lacks.

Multi's status rows carry game id 2, the id class_Multi_Worker reads and updates (the builder
writes 5 and 6 there, which no reader uses).

Run from the project folder:  python3 build/make_tl_dbs.py
"""
import os
import sqlite3

HELD_BACK = 4
base = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
data = os.path.join(base, "stubs", "server", "data")
out = os.path.join(base, "src", "main", "assets", "tl.dbs")


def lines(name):
    with open(os.path.join(data, name), newline="") as f:
        rows = f.read().splitlines()
    return rows[:-HELD_BACK]


def num(s):  # Get_number_from_string: Integer.parseInt, 0 if it is no number
    return int(s) if s.isdigit() else 0


def paros(s):  # check_if_paros: "00", "02", ... "90"
    return s.isdigit() and len(s) == 2 and int(s) % 2 == 0 and int(s) <= 90


def tiz_alatti(s):  # check_if_tiz_alatti_a_szam: "01" .. "09"
    return s in ("01", "02", "03", "04", "05", "06", "07", "08", "09")


def count(szamok, lo, hi):  # check_if_szam_ebbe_a_szamhalmazba_tartozik: lo <= n < hi
    return sum(1 for s in szamok if lo <= num(s) < hi)


def head(line):
    datum = line[0:4] + "-" + line[4:6] + "-" + line[6:8]
    return datum + " 00:00:00", datum, line[9:12]


def szamok(line, n, start=13):
    return [line[start + 3 * k:start + 3 * k + 2] for k in range(n)]


def putto_time(sorszam):  # get_current_helyes_time_from_sorszam: "085" is 07:05, every draw 5 minutes later
    m = 7 * 60 + 5 + (num(sorszam) - 85) * 5
    return "%02d:%02d" % (m // 60, m % 60)


if os.path.exists(out):
    os.remove(out)
os.makedirs(os.path.dirname(out), exist_ok=True)
db = sqlite3.connect(out)
db.executescript("""
CREATE TABLE putto_szamok (ID INTEGER PRIMARY KEY,Datum Date,Datum_text VARCHAR,huzas_Time VARCHAR,Szamsorozat VARCHAR,Szam_1 INTEGER,Szam_2 INTEGER,Szam_3 INTEGER,Szam_4 INTEGER,Szam_5 INTEGER,Szam_6 INTEGER,Szam_7 INTEGER,Szam_8 INTEGER,Potszam INTEGER,Szambol_10_alatti INTEGER,Szambol_paros INTEGER,Szamok_osszege INTEGER);
CREATE TABLE skandinav_szamok (ID INTEGER PRIMARY KEY,Datum Date,Datum_text VARCHAR,huzas_Time VARCHAR,Szamsorozat VARCHAR,Szam_1 INTEGER,Szam_2 INTEGER,Szam_3 INTEGER,Szam_4 INTEGER,Szam_5 INTEGER,Szam_6 INTEGER,Szam_7 INTEGER,Szambol_10_alatti INTEGER,Szambol_10_20 INTEGER,Szambol_20_30 INTEGER,Szambol_30_35 INTEGER,Szambol_paros INTEGER);
CREATE TABLE skandinav_szamok_ismetlodes (ID INTEGER PRIMARY KEY,Datum Date,Datum_text VARCHAR,Szamsorozat VARCHAR,Szam_1 INTEGER,Szam_2 INTEGER,Szam_3 INTEGER,Szam_4 INTEGER,Szam_5 INTEGER,Szam_6 INTEGER,Szam_7 INTEGER,Szam_8 INTEGER,Szam_9 INTEGER,Szam_10 INTEGER,Szam_11 INTEGER,Szam_12 INTEGER,Szam_13 INTEGER,Szam_14 INTEGER);
CREATE TABLE multi_szamok (ID INTEGER PRIMARY KEY,Datum Date,Datum_text VARCHAR,huzas_Time VARCHAR,Szamsorozat VARCHAR,Szam_1 INTEGER,Szam_2 INTEGER,Szam_3 INTEGER,Szam_4 INTEGER,Szam_5 INTEGER,Szam_6 INTEGER,Szam_7 INTEGER,Szam_8 INTEGER,Szam_9 INTEGER,Szam_10 INTEGER,Szam_11 INTEGER,Szam_12 INTEGER,Szam_13 INTEGER,Szam_14 INTEGER,Szam_15 INTEGER,Szam_16 INTEGER,Szam_17 INTEGER,Szam_18 INTEGER,Szam_19 INTEGER,Szam_20 INTEGER,Szambol_10_alatti INTEGER,Szambol_10_20 INTEGER,Szambol_20_30 INTEGER,Szambol_30_40 INTEGER,Szambol_40_50 INTEGER,Szambol_50_60 INTEGER,Szambol_60_70 INTEGER,Szambol_70_80 INTEGER,Szambol_paros INTEGER,Plusz_Szam INTEGER);
CREATE TABLE keno_szamok (ID INTEGER PRIMARY KEY,Datum Date,Datum_text VARCHAR,huzas_Time VARCHAR,Szamsorozat VARCHAR,Szam_1 INTEGER,Szam_2 INTEGER,Szam_3 INTEGER,Szam_4 INTEGER,Szam_5 INTEGER,Szam_6 INTEGER,Szam_7 INTEGER,Szam_8 INTEGER,Szam_9 INTEGER,Szam_10 INTEGER,Szam_11 INTEGER,Szam_12 INTEGER,Szam_13 INTEGER,Szam_14 INTEGER,Szam_15 INTEGER,Szam_16 INTEGER,Szam_17 INTEGER,Szam_18 INTEGER,Szam_19 INTEGER,Szam_20 INTEGER,Szambol_10_alatti INTEGER,Szambol_10_20 INTEGER,Szambol_20_30 INTEGER,Szambol_30_40 INTEGER,Szambol_40_50 INTEGER,Szambol_50_60 INTEGER,Szambol_60_70 INTEGER,Szambol_70_80 INTEGER,Szambol_paros INTEGER);
CREATE TABLE hatos_szamok (ID INTEGER PRIMARY KEY,Datum Date,Datum_text VARCHAR,huzas_Time VARCHAR,Szamsorozat VARCHAR,Szam_1 INTEGER,Szam_2 INTEGER,Szam_3 INTEGER,Szam_4 INTEGER,Szam_5 INTEGER,Szam_6 INTEGER,Szambol_10_alatti INTEGER,Szambol_10_20 INTEGER,Szambol_20_30 INTEGER,Szambol_30_40 INTEGER,Szambol_40_45 INTEGER,Szambol_paros INTEGER);
CREATE TABLE eurojackpot_szamok (ID INTEGER PRIMARY KEY,Datum Date,Datum_text VARCHAR,huzas_Time VARCHAR,Szamsorozat VARCHAR,Szam_1 INTEGER,Szam_2 INTEGER,Szam_3 INTEGER,Szam_4 INTEGER,Szam_5 INTEGER,Potszam_1 INTEGER,Potszam_2 INTEGER,Szambol_10_alatti INTEGER,Szambol_10_20 INTEGER,Szambol_20_30 INTEGER,Szambol_30_40 INTEGER,Szambol_40_50 INTEGER,pot_paros INTEGER,pot_5_alatti INTEGER,pot_5_10_kozotti INTEGER,Szambol_paros INTEGER);
CREATE TABLE joker_szamok (ID INTEGER PRIMARY KEY,Datum Date,Datum_text VARCHAR,huzas_Time VARCHAR,Szamsorozat VARCHAR,Szam_1 INTEGER,Szam_2 INTEGER,Szam_3 INTEGER,Szam_4 INTEGER,Szam_5 INTEGER,Szam_6 INTEGER,Szambol_3_alatti INTEGER,Szambol_3_6 INTEGER,Szambol_6_9 INTEGER,Szambol_paros INTEGER,Szam_7 INTEGER);
CREATE TABLE app_status (ID INTEGER PRIMARY KEY,app_id INTEGER,Last_update_datum Date,Last_update_month Date,Last_huzas_id_number VARCHAR,Last_insert_date Date);
CREATE TABLE all_day_results (ID INTEGER PRIMARY KEY,game_id INTEGER,this_day_datum Date,result VARCHAR);
CREATE TABLE latest_results (ID INTEGER PRIMARY KEY,game_id INTEGER,datum Date,result VARCHAR,siker INTEGER,byte_downloaded INTEGER,hibauzenet VARCHAR);
""")


def status(game_id, datum, huzas="end", ido="22:00"):
    db.execute("INSERT INTO all_day_results VALUES(null,?,?,'end')", (game_id, datum + " 00:00:00"))
    db.execute("INSERT INTO app_status VALUES(null,?,?,?,?,?)", (game_id, datum, datum[:7], huzas, datum + " " + ido + ":00"))


def put(table, rows):
    for i, row in enumerate(rows, 1):
        db.execute("INSERT INTO %s VALUES(%s)" % (table, ",".join("?" * (len(row) + 1))), (i,) + tuple(row))


# Putto (Ekstra Pensja): lines of 9..42 chars starting with "20"; 5 numbers, the extra one at 28-29
rows = []
for line in lines("new_ekstra.txt"):
    if 8 < len(line) < 43 and line.startswith("20"):
        t, sz, extra = head(line), szamok(line, 5), line[28:30]
        rows.append(t + (",".join(sz + ["xx", "xx", "xx"]),) + tuple(num(s) for s in sz)
                    + (count(sz, 10, 20), count(sz, 20, 30), count(sz, 30, 36), num(extra),
                       sum(map(tiz_alatti, sz)), sum(map(paros, sz)), 0))
put("putto_szamok", rows)
status(0, rows[-1][1], rows[-1][2], putto_time(rows[-1][2]))

# Skandinav (Lotto): two sets of six per line, one row each, and one row of twelve in _ismetlodes
rows, rows12 = [], []
for line in lines("new_lotto.txt"):
    t, sz12 = head(line), szamok(line, 12)
    for sz in (sz12[:6], sz12[6:]):
        rows.append(t + (",".join(sz),) + tuple(num(s) for s in sz)
                    + (count(sz, 40, 50), count(sz, 1, 10), count(sz, 10, 20), count(sz, 20, 30), count(sz, 30, 40),
                       sum(map(paros, sz))))
    rows12.append((t[0], t[1], ",".join(sz12)) + tuple(num(s) for s in sz12) + (0, 0))
put("skandinav_szamok", rows)
put("skandinav_szamok_ismetlodes", rows12)
status(1, rows[-1][1])


def decades(sz):
    return tuple(count(sz, lo, hi) for lo, hi in ((1, 10), (10, 20), (20, 30), (30, 40), (40, 50), (50, 60), (60, 70), (70, 81)))


# Multi Multi: 20 numbers, the plus number at 73-74
rows = []
for line in lines("new_multi.txt"):
    t, sz = head(line), szamok(line, 20)
    rows.append(t + (",".join(sz),) + tuple(num(s) for s in sz) + decades(sz) + (sum(map(paros, sz)), num(line[73:75])))
put("multi_szamok", rows)
status(2, rows[-1][1])

# Keno: 20 numbers
rows = []
for line in lines("new_lengyel_keno.txt"):
    t, sz = head(line), szamok(line, 20)
    rows.append(t + (",".join(sz),) + tuple(num(s) for s in sz) + decades(sz) + (sum(map(paros, sz)),))
put("keno_szamok", rows)
status(6, rows[-1][1])

# Hatos (Mini Lotto): 5 numbers, Szam_6 always 0
rows = []
for line in lines("new_mini.txt"):
    t, sz = head(line), szamok(line, 5)
    rows.append(t + (",".join(sz),) + tuple(num(s) for s in sz) + (0,)
                + (count(sz, 1, 10), count(sz, 10, 20), count(sz, 20, 30), count(sz, 30, 40), count(sz, 40, 46),
                   sum(map(paros, sz))))
put("hatos_szamok", rows)
status(3, rows[-1][1])

# Eurojackpot: 5 numbers and 2 extra numbers
rows = []
for line in lines("new_eurojackpot.txt"):
    t, sz = head(line), szamok(line, 7)
    fo, pot = sz[:5], sz[5:]
    rows.append(t + (",".join(fo),) + tuple(num(s) for s in sz)
                + (count(fo, 1, 10), count(fo, 10, 20), count(fo, 20, 30), count(fo, 30, 40), count(fo, 40, 51),
                   sum(map(paros, pot)), count(pot, 1, 6), count(pot, 6, 11), sum(map(paros, fo))))
put("eurojackpot_szamok", rows)
status(4, rows[-1][1])

# Joker (Super Szansa): 7 digits, Szam_7 in the last column
rows = []
for line in lines("new_super_szansa.txt"):
    t, sz = head(line), szamok(line, 7)
    rows.append(t + (",".join(sz),) + tuple(num(s) for s in sz[:6])
                + (count(sz, 0, 4), count(sz, 4, 7), count(sz, 7, 10), sum(map(paros, sz)), num(sz[6])))
put("joker_szamok", rows)
status(7, rows[-1][1])

db.commit()
db.execute("VACUUM")
db.close()
print("wrote", out)
