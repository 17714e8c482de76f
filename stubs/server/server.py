#!/usr/bin/env python3
"""Replacement for the app's backend, which can't be had here.

Keeps accounts (email and Facebook), sessions and attendances in memory, checks passwords,
answers password resets, and serves the venues, teams, games and events of data.json with the
placeholder images they point to. Listens on 127.0.0.1 only.

    python3 stubs/server/server.py [--port 8089] [--deprecated-versions 0.9.0,1.0.0]
"""
import argparse
import json
import os
import re
import secrets
import threading
import uuid
from http.server import BaseHTTPRequestHandler, ThreadingHTTPServer
from urllib.parse import parse_qs, urlparse

HERE = os.path.dirname(os.path.abspath(__file__))
EMAIL = re.compile(r"^[^@\s]+@[^@\s]+\.[^@\s]+$")
MIN_PASSWORD = 4


class HttpError(Exception):
    def __init__(self, status, field, error, message):
        super().__init__(message)
        self.status = status
        self.body = {field: [{"error": error, "message": message}]}


class Store:
    def __init__(self, data, deprecated_versions):
        self.data = data
        self.deprecated_versions = deprecated_versions
        self.lock = threading.Lock()
        self.users = {}          # id -> account
        self.sessions = {}       # token -> user id
        self.attendances = {}    # id -> attendance
        self.next_user = 1
        self.next_attendance = 1

    # region accounts

    def find_by_email(self, email):
        return next((u for u in self.users.values() if u["email"] and u["email"].lower() == email.lower()), None)

    def create_user(self, form, facebook_uid=None):
        email = form.get("email", "")
        if facebook_uid is None:
            if not EMAIL.match(email):
                raise HttpError(422, "email", "invalid", "This is not a valid email")
            if self.find_by_email(email):
                raise HttpError(422, "email", "taken", "This email already has an account")
            if len(form.get("password", "")) < MIN_PASSWORD:
                raise HttpError(422, "password", "too_short", "The password needs at least 4 characters")
        user = {"id": self.next_user, "uuid": str(uuid.uuid4()), "email": email or None,
                "full_name": form.get("full_name") or None, "gender": form.get("gender") or None,
                "birthday": form.get("birthday") or None, "password": form.get("password"),
                "facebook_uid": facebook_uid}
        self.users[user["id"]] = user
        self.next_user += 1
        return user

    def open_session(self, user):
        token = secrets.token_hex(16)
        self.sessions[token] = user["id"]
        return token

    def user_json(self, user, host, token=None):
        count = sum(1 for a in self.attendances.values() if a["user_id"] == user["id"])
        out = {"id": user["id"], "uuid": user["uuid"], "email": user["email"], "full_name": user["full_name"],
               "gender": user["gender"], "birthday": user["birthday"], "attendance_count": count,
               "photo_count": sum(len(self.game_events(a["game_id"])) for a in self.attendances.values()
                                  if a["user_id"] == user["id"]),
               "image_thumb": host + "/images/avatar.png"}
        if token:
            out["authentication_token"] = token
        return out

    def update_user(self, user, form):
        if "password" in form or "current_password" in form:
            if form.get("current_password") != user["password"]:
                raise HttpError(422, "current_password", "invalid", "The current password is incorrect")
            if len(form.get("password", "")) < MIN_PASSWORD:
                raise HttpError(422, "password", "too_short", "The password needs at least 4 characters")
            if form.get("password") != form.get("password_confirmation"):
                raise HttpError(422, "password_confirmation", "confirmation", "The passwords do not match")
            user["password"] = form["password"]
            return
        if "email" in form:
            email = form["email"]
            if not EMAIL.match(email):
                raise HttpError(422, "email", "invalid", "This is not a valid email")
            other = self.find_by_email(email)
            if other and other is not user:
                raise HttpError(422, "email", "taken", "This email already has an account")
            user["email"] = email
        for key in ("full_name", "gender", "birthday"):
            if key in form:
                user[key] = form[key] or None

    # endregion

    # region games

    def team(self, team_id, host):
        t = next(t for t in self.data["teams"] if t["id"] == team_id)
        logo = host + "/images/" + t["logo"]
        return {"id": t["id"], "name": t["name"], "abbreviation": t["abbreviation"], "color": t["color"],
                "logo": {"mdpi_url": logo, "hdpi_url": logo, "xhdpi_url": logo, "xxhdpi_url": logo}}

    def venue(self, venue_id, with_sections=True):
        v = next((v for v in self.data["venues"] if v["id"] == venue_id), None)
        if v is None:
            raise HttpError(404, "venue", "not_found", "This was not found")
        out = {"id": v["id"], "name": v["name"], "city": v["city"], "value": v["name"]}
        if with_sections:
            out["sections"] = v["sections"]
        return out

    def game(self, game_id, host):
        g = next((g for g in self.data["games"] if g["id"] == game_id), None)
        if g is None:
            raise HttpError(422, "game", "not_found", "This was not found")
        return {"id": g["id"], "start_time": g["start_time"], "date": g["start_time"][:10],
                "venue": self.venue(g["venue_id"]), "home_team": self.team(g["home_team_id"], host),
                "away_team": self.team(g["away_team_id"], host)}

    def game_events(self, game_id):
        return [e for e in self.data["events"] if e["game_id"] == game_id]

    def event_json(self, event, attendance, host):
        out = {k: v for k, v in event.items() if k not in ("content", "overlay")}
        out["attendance_id"] = attendance["id"]
        out["content_url"] = host + "/images/" + event["content"]
        out["cover_photo"] = out["content_url"]
        if event.get("overlay"):
            out["overlay_url"] = host + "/images/" + event["overlay"]
        return out

    def attendance_json(self, attendance, host):
        events = self.game_events(attendance["game_id"])
        photos = [e for e in events if e["source_type"] != "ADVERTISEMENT"]
        return {"id": attendance["id"], "section": attendance["section"], "row": attendance["row"],
                "seat": attendance["seat"], "game": self.game(attendance["game_id"], host),
                "cover_photo": host + "/images/" + photos[0]["content"] if photos else None}

    def save_attendance(self, user, form, attendance=None):
        game_id = int(form.get("game_id") or 0)
        self.game(game_id, "")
        for key in ("section", "row", "seat"):
            if not form.get(key):
                raise HttpError(422, key, "blank", "Choose a section, row and seat")
        if attendance is None:
            attendance = {"id": self.next_attendance, "user_id": user["id"]}
            self.next_attendance += 1
        attendance.update(game_id=game_id, section=form["section"], row=form["row"], seat=form["seat"])
        self.attendances[attendance["id"]] = attendance
        return attendance

    # endregion


class Handler(BaseHTTPRequestHandler):
    store = None

    def log_message(self, fmt, *args):
        pass

    def do_GET(self):
        self.handle_request("GET")

    def do_POST(self):
        self.handle_request("POST")

    def do_PUT(self):
        self.handle_request("PUT")

    def do_DELETE(self):
        self.handle_request("DELETE")

    def handle_request(self, method):
        url = urlparse(self.path)
        parts = [p for p in url.path.split("/") if p]
        length = int(self.headers.get("Content-Length") or 0)
        body = self.rfile.read(length).decode("utf-8") if length else ""
        form = {k: v[0] for k, v in parse_qs(body, keep_blank_values=True).items()}
        query = {k: v[0] for k, v in parse_qs(url.query).items()}
        host = "http://" + (self.headers.get("Host") or "127.0.0.1")
        try:
            if parts[:1] == ["images"] and method == "GET" and len(parts) == 2:
                return self.send_image(parts[1])
            if self.headers.get("X-App-Version") in self.store.deprecated_versions:
                raise HttpError(426, "request", "version_deprecated",
                                "This version of the app is no longer supported. Please update it.")
            with self.store.lock:
                status, result = self.route(method, parts, form, query, host)
            self.send_json(status, result)
        except HttpError as e:
            self.send_json(e.status, e.body)
        except (StopIteration, ValueError, KeyError, IndexError):
            self.send_json(404, {"request": [{"error": "not_found", "message": "Not found"}]})

    def current_user(self):
        header = self.headers.get("Authorization") or ""
        token = header.split("token=", 1)[1] if "token=" in header else None
        user_id = self.store.sessions.get(token)
        if user_id is None:
            raise HttpError(401, "session", "invalid_token", "Your session has expired. Please log in again.")
        return token, self.store.users[user_id]

    def owner(self, user_id):
        token, user = self.current_user()
        if user["id"] != int(user_id):
            raise HttpError(403, "session", "forbidden", "You can't do that")
        return token, user

    def route(self, method, parts, form, query, host):
        s = self.store
        if parts == ["sessions"] and method == "POST":
            user = s.find_by_email(form.get("email", ""))
            if user is None:
                raise HttpError(401, "email", "not_found", "No account has this email")
            if user["password"] != form.get("password"):
                raise HttpError(401, "password", "invalid", "The password is incorrect")
            return 201, s.user_json(user, host, s.open_session(user))
        if parts == ["sessions", "facebook"] and method == "POST":
            if not form.get("uid") or not form.get("token"):
                raise HttpError(401, "facebook", "invalid", "The Facebook login failed")
            user = next((u for u in s.users.values() if u["facebook_uid"] == form["uid"]), None)
            if user is None:
                user = s.create_user({"full_name": "Facebook user " + form["uid"]}, facebook_uid=form["uid"])
            return 201, s.user_json(user, host, s.open_session(user))
        if parts == ["sessions"] and method == "DELETE":
            token, _ = self.current_user()
            del s.sessions[token]
            return 200, "logged out"
        if parts == ["users"] and method == "POST":
            user = s.create_user(form)
            return 201, s.user_json(user, host, s.open_session(user))
        if len(parts) == 2 and parts[0] == "users":
            token, user = self.owner(parts[1])
            if method == "PUT":
                s.update_user(user, form)
            return 200, s.user_json(user, host, token)
        if parts == ["passwords"] and method == "POST":
            user = s.find_by_email(form.get("email", ""))
            if user is None:
                raise HttpError(404, "email", "not_found", "No account has this email")
            return 201, "reset instructions sent to " + user["email"]
        if len(parts) >= 3 and parts[0] == "users" and parts[2] == "attendances":
            _, user = self.owner(parts[1])
            if len(parts) == 3 and method == "GET":
                mine = [a for a in s.attendances.values() if a["user_id"] == user["id"]
                        and ("game_id" not in query or str(a["game_id"]) == query["game_id"])]
                return 200, [s.attendance_json(a, host) for a in mine]
            if len(parts) == 3 and method == "POST":
                return 201, s.attendance_json(s.save_attendance(user, form), host)
            attendance = s.attendances.get(int(parts[3]))
            if attendance is None or attendance["user_id"] != user["id"]:
                raise HttpError(404, "attendance", "not_found", "This was not found")
            if method == "PUT":
                return 200, s.attendance_json(s.save_attendance(user, form, attendance), host)
            if method == "DELETE":
                del s.attendances[attendance["id"]]
                return 200, s.attendance_json(attendance, host)
        if len(parts) == 3 and parts[0] == "attendances" and parts[2] == "events" and method == "GET":
            _, user = self.current_user()
            attendance = s.attendances.get(int(parts[1]))
            if attendance is None or attendance["user_id"] != user["id"]:
                raise HttpError(404, "attendance", "not_found", "This was not found")
            return 200, [s.event_json(e, attendance, host) for e in s.game_events(attendance["game_id"])]
        if parts == ["venues"] and method == "GET":
            self.current_user()
            return 200, [s.venue(v["id"]) for v in s.data["venues"]]
        if len(parts) == 2 and parts[0] == "venues" and method == "GET":
            self.current_user()
            return 200, s.venue(int(parts[1]))
        if len(parts) == 3 and parts[0] == "venues" and parts[2] == "games" and method == "GET":
            self.current_user()
            venue_id = int(parts[1])
            return 200, [s.game(g["id"], host) for g in s.data["games"] if g["venue_id"] == venue_id]
        raise HttpError(404, "request", "not_found", "Not found")

    def send_json(self, status, result):
        data = json.dumps(result).encode("utf-8")
        self.send_response(status)
        self.send_header("Content-Type", "application/json; charset=utf-8")
        self.send_header("Content-Length", str(len(data)))
        self.end_headers()
        self.wfile.write(data)

    def send_image(self, name):
        path = os.path.join(HERE, "images", os.path.basename(name))
        if not os.path.isfile(path):
            return self.send_json(404, {"request": [{"error": "not_found", "message": "Not found"}]})
        with open(path, "rb") as f:
            data = f.read()
        self.send_response(200)
        self.send_header("Content-Type", "image/png")
        self.send_header("Content-Length", str(len(data)))
        self.end_headers()
        self.wfile.write(data)


def main():
    parser = argparse.ArgumentParser()
    parser.add_argument("--port", type=int, default=8089)
    parser.add_argument("--deprecated-versions", default="")
    args = parser.parse_args()
    with open(os.path.join(HERE, "data.json")) as f:
        data = json.load(f)
    Handler.store = Store(data, set(v for v in args.deprecated_versions.split(",") if v))
    server = ThreadingHTTPServer(("127.0.0.1", args.port), Handler)
    print("listening on http://127.0.0.1:%d" % server.server_address[1], flush=True)
    server.serve_forever()


if __name__ == "__main__":
    main()
