-- Schema of the bundled database src/main/assets/savenpointdb.sqlite, which DatabaseHandler copies
-- to the app's database folder. Several reads take columns by position from SELECT *, so the
-- column order here is part of the contract. Make the asset, from this folder, with:
--   rm -f ../assets/savenpointdb.sqlite && python3 -c "import sqlite3; sqlite3.connect('../assets/savenpointdb.sqlite').executescript(open('savenpointdb.sql').read())"

-- Contacts: answers que1..que9 (positions 5-13), then q1..q9 (14-22).
CREATE TABLE user_info (
    c_id TEXT PRIMARY KEY, name TEXT, phone TEXT, email TEXT, status TEXT,
    que1 TEXT, que2 TEXT, que3 TEXT, que4 TEXT, que5 TEXT, que6 TEXT, que7 TEXT, que8 TEXT, que9 TEXT,
    q1 TEXT, q2 TEXT, q3 TEXT, q4 TEXT, q5 TEXT, q6 TEXT, q7 TEXT, q8 TEXT, q9 TEXT,
    user_id TEXT, score TEXT
);

CREATE TABLE mycontactscore (
    c_id TEXT, name TEXT, phone TEXT, email TEXT, status TEXT,
    que1 TEXT, que2 TEXT, que3 TEXT, que4 TEXT, que5 TEXT, que6 TEXT, que7 TEXT, que8 TEXT, que9 TEXT,
    user_id TEXT
);

-- The team's Hot 10 entries, fetched at login.
CREATE TABLE myhot10 (name TEXT, score TEXT, phonenumber TEXT, date TEXT, username TEXT);

-- The member's own sent Hot 10.
CREATE TABLE personal (name TEXT, phonenumber TEXT, score TEXT, date TEXT);

CREATE TABLE dashboard_user_info (qualified TEXT, yourteam TEXT, gv TEXT, contest TEXT);

CREATE TABLE savesteps (user_id TEXT, step TEXT, stepname TEXT);

CREATE TABLE REST_DATA (ID INTEGER PRIMARY KEY, icon4 TEXT);

CREATE TABLE REST_TEXT (ID_rest TEXT, bild4 TEXT);
