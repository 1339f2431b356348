#!/usr/bin/env python3
"""Stand-in for the assessment server that VSATInterface talks to; the real server can't be had here.

It serves every route of VSATInterface on 127.0.0.1, starting from data.json beside it and keeping
every change in memory. Python 3 standard library only.
Usage: python3 stubs/server.py PORT   (0 picks a free port; the port it listens on is printed)
"""
import json
import os
import re
import secrets
import sys
import threading
from datetime import datetime, timezone
from http.server import BaseHTTPRequestHandler, ThreadingHTTPServer
from urllib.parse import parse_qs, urlsplit

with open(os.path.join(os.path.dirname(os.path.abspath(__file__)), "data.json")) as f:
    DB = json.load(f)
LOCK = threading.Lock()
SESSIONS = {}        # session token -> user id
RESET_TOKENS = {}    # reset password token -> user id
PICTURES = {}        # "pictures/<n>.<ext>" -> (content type, bytes)

USER_PRIVATE = ("password", "secret_question_1", "answer_1", "secret_question_2", "answer_2")
USER_EDITABLE = ("title", "first_name", "last_name", "phone_number")
GROUP_KEYS = ("name", "category", "address_line_1", "address_line_2", "post_town", "county", "postcode",
              "ico_reg_number", "contact_title", "contact_first_name", "contact_last_name", "contact_email",
              "contact_phone_number", "available_assessments")
SITE_KEYS = ("name", "postcode", "lat", "lng", "site_email", "site_phone", "site_type", "site_location",
             "address_line_1", "address_line_2", "post_town", "county", "urn", "ico_reg_number", "group_ids",
             "group_names")


class HttpError(Exception):
    def __init__(self, status, message):
        super().__init__(message)
        self.status = status


def now():
    return datetime.now(timezone.utc).strftime("%Y-%m-%dT%H:%M:%SZ")


def find(items, item_id, what):
    for item in items:
        if item["id"] == item_id:
            return item
    raise HttpError(404, what + " not found")


def envelope(body, key):
    if not isinstance(body, dict) or not isinstance(body.get(key), dict):
        raise HttpError(422, 'the body needs an object under "%s"' % key)
    return body[key]


def public_user(user):
    return {k: v for k, v in user.items() if k not in USER_PRIVATE}


def questions_in_order(question_set):
    """(section id, question) of a set, by question number."""
    found = [(section["id"], question) for section in question_set["sections"]
             for subset in section["subsets"] for question in subset["questions"]]
    return sorted(found, key=lambda pair: pair[1]["number"])


def find_question(question_id):
    for question_set in DB["question_sets"]:
        for _, question in questions_in_order(question_set):
            if question["id"] == question_id:
                return question
    raise HttpError(404, "question not found")


def chosen_answers(question, reply):
    ids = reply["answer_ids"] if "answer_ids" in reply else [reply["answer_id"]]
    by_id = {answer["id"]: answer for answer in question["answers"]}
    return [by_id[i] for i in ids if i in by_id]


def render_reply(assessment, reply):
    question = find_question(reply["question_id"])
    answers = chosen_answers(question, reply)
    score = sum(answer["weight"] for answer in answers)
    out = {"id": reply["id"], "assessment_id": assessment["id"], "question_id": question["id"],
           "question_number": question["number"], "question_name": question["name"], "weight": score,
           "score": score, "free_text": reply.get("free_text"), "image_url": reply.get("image_url")}
    if "answer_ids" in reply:
        out.update(answer_ids=[a["id"] for a in answers], answer_names=[a["name"] for a in answers],
                   answer_advices=[a["advice"] for a in answers])
    elif answers:
        out.update(answer_id=answers[0]["id"], answer_name=answers[0]["name"], answer_advice=answers[0]["advice"])
    return out


def next_question_id(question_set, replies):
    ordered = questions_in_order(question_set)
    if not replies:
        return ordered[0][1]["id"] if ordered else None
    last = replies[-1]
    question = find_question(last["question_id"])
    for answer in chosen_answers(question, last):
        if answer.get("go_to") is not None:
            return answer["go_to"]
    later = [q["id"] for _, q in ordered if q["number"] > question["number"]]
    return later[0] if later else None


def render_report(assessment):
    question_set = find(DB["question_sets"], assessment["question_set_id"], "question set")
    replies = [render_reply(assessment, reply) for reply in assessment["replies"]]
    section_of = {q["id"]: section_id for section_id, q in questions_in_order(question_set)}
    risks = [{"section_id": section["id"],
              "risk": sum(r["score"] for r in replies if section_of.get(r["question_id"]) == section["id"])}
             for section in question_set["sections"]]
    next_id = next_question_id(question_set, assessment["replies"])
    assessor = next((u for u in DB["users"] if u["id"] == assessment["assessor_id"]), None)
    return {"id": assessment["id"], "question_set_id": question_set["id"], "next_question_id": next_id,
            "is_completed": bool(replies) and next_id is None, "assessor_id": assessment["assessor_id"],
            "assessor_name": assessor and assessor["first_name"] + " " + assessor["last_name"],
            "answered_questions_count": len({r["question_id"] for r in replies}),
            "total_risk": sum(risk["risk"] for risk in risks), "estimated_date": assessment["estimated_date"],
            "completed_on": assessment["completed_on"], "complete_time": assessment["complete_time"],
            "site": next((s for s in DB["sites"] if s["id"] == assessment["site_id"]), None),
            "groups": [g for g in DB["groups"] if g["id"] in assessment["group_ids"]],
            "section_risks": risks, "replies": replies}


# ---------------------------------------------------------------- sessions and passwords

def sign_in(ctx, body):
    session = envelope(body, "session")
    user = user_by_email(session.get("email"))
    if user is None or not session.get("password") or user["password"] != session.get("password"):
        raise HttpError(401, "wrong email or password")
    token = secrets.token_hex(16)
    SESSIONS[token] = user["id"]
    user["last_sign_in_at"] = now()
    return 201, {"session_token": token}


def sign_out(ctx, body, token):
    if SESSIONS.pop(token, None) is None:
        raise HttpError(404, "session not found")
    return 204, None


def user_by_email(email):
    return next((u for u in DB["users"] if u["email"] == email), None)


def reset_password_token(ctx, body):
    asked = envelope(body, "user")
    user = user_by_email(asked.get("email"))
    if user is None or asked.get("answer_1") != user["answer_1"] or asked.get("answer_2") != user["answer_2"]:
        raise HttpError(422, "the email and answers do not match")
    token = secrets.token_hex(16)
    RESET_TOKENS[token] = user["id"]
    return 200, {"reset_password_token": token}


def password_instructions(ctx, body):
    if user_by_email(envelope(body, "user").get("email")) is None:
        raise HttpError(404, "email not found")
    return 204, None


def reset_password(ctx, body):
    asked = envelope(body, "user")
    user_id = RESET_TOKENS.get(asked.get("reset_password_token"))
    if user_id is None:
        raise HttpError(422, "unknown reset password token")
    if not asked.get("password") or asked.get("password") != asked.get("password_confirmation"):
        raise HttpError(422, "the password is empty or differs from its confirmation")
    for token in [t for t, u in RESET_TOKENS.items() if u == user_id]:
        del RESET_TOKENS[token]
    user = find(DB["users"], user_id, "user")
    user["password"] = asked["password"]
    return 200, {"data": public_user(user)}


# ---------------------------------------------------------------- users

def current_user(ctx, body):
    return 200, {"data": public_user(find(DB["users"], ctx["user_id"], "user"))}


def all_users(ctx, body):
    return 200, {"data": [public_user(u) for u in DB["users"]]}


def get_user(ctx, body, user_id):
    return 200, {"data": public_user(find(DB["users"], int(user_id), "user"))}


def update_user(ctx, body, user_id):
    user = find(DB["users"], int(user_id), "user")
    sent = envelope(body, "user")
    user.update({k: sent[k] for k in USER_EDITABLE if k in sent})
    return 200, {"data": public_user(user)}


# ---------------------------------------------------------------- assessments and questions

def all_reports(ctx, body):
    query = {k: v[0] for k, v in parse_qs(ctx["query"]).items()}
    reports = [render_report(a) for a in DB["assessments"]]
    if "assessor_id_eq" in query:
        reports = [r for r in reports if str(r["assessor_id"]) == query["assessor_id_eq"]]
    if "order_by" in query:
        key = query["order_by"]
        reports.sort(key=lambda r: (r.get(key) is None, r.get(key)),
                     reverse=query.get("order_direction", "asc").lower() == "desc")
    if "page" in query or "page_size" in query:
        try:
            page, size = int(query.get("page", 1)), int(query.get("page_size", len(reports) or 1))
        except ValueError:
            raise HttpError(422, "page and page_size are whole numbers")
        if page < 1 or size < 1:
            raise HttpError(422, "page and page_size start from 1")
        reports = reports[(page - 1) * size:page * size]
    return 200, {"data": reports}


def get_report(ctx, body, report_id):
    return 200, {"data": render_report(find(DB["assessments"], int(report_id), "assessment"))}


def all_question_sets(ctx, body):
    return 200, {"data": DB["question_sets"]}


def get_question(ctx, body, question_id):
    return 200, {"data": find_question(int(question_id))}


def create_reply(ctx, body):
    sent = envelope(body, "reply")
    try:
        assessment = find(DB["assessments"], sent.get("assessment_id"), "assessment")
        question = find_question(sent.get("question_id"))
    except HttpError:
        raise HttpError(422, "unknown assessment or question")
    given = sent["answer_ids"] if sent.get("answer_ids") is not None else (
        [sent["answer_id"]] if sent.get("answer_id") is not None else [])
    if any(i not in [a["id"] for a in question["answers"]] for i in given):
        raise HttpError(422, "an answer does not belong to the question")
    reply_id = 1 + max([r["id"] for a in DB["assessments"] for r in a["replies"]] or [0])
    reply = {"id": reply_id, "question_id": question["id"], "free_text": sent.get("free_text"),
             "image_url": sent.get("image_url")}
    if sent.get("answer_ids") is not None:
        reply["answer_ids"] = given
    else:
        reply["answer_id"] = given[0] if given else None
    # A question answered again replaces its earlier reply.
    assessment["replies"] = [r for r in assessment["replies"] if r["question_id"] != question["id"]] + [reply]
    if render_report(assessment)["is_completed"] and assessment["completed_on"] is None:
        stamp = now()
        assessment["completed_on"], assessment["complete_time"] = stamp[:10], stamp[11:19]
    return 201, {"data": {"id": reply_id, "assessment_id": assessment["id"], "free_text": reply["free_text"],
                          "question_id": question["id"], "answer_id": reply.get("answer_id")}}


# ---------------------------------------------------------------- groups and sites

def crud(table, key, fields):
    """The five routes of one table: list, create, get, update, delete."""
    def listing(ctx, body):
        return 200, {"data": DB[table]}

    def create(ctx, body):
        sent = envelope(body, key)
        if not sent.get("name"):
            raise HttpError(422, "name can't be blank")
        item = {k: sent.get(k) for k in fields}
        item["id"] = 1 + max([i["id"] for i in DB[table]] or [0])
        if table == "groups":
            item["inserted_at"] = now()
        DB[table].append(item)
        return 201, {"data": item}

    def get(ctx, body, item_id):
        return 200, {"data": find(DB[table], int(item_id), key)}

    def update(ctx, body, item_id):
        item = find(DB[table], int(item_id), key)
        sent = envelope(body, key)
        if "name" in sent and not sent["name"]:
            raise HttpError(422, "name can't be blank")
        item.update({k: sent[k] for k in fields if k in sent})
        return 200, {"data": item}

    def delete(ctx, body, item_id):
        DB[table].remove(find(DB[table], int(item_id), key))
        return 204, None

    path = "/" + table
    return [("GET", path, listing), ("POST", path, create), ("GET", path + r"/(\d+)", get),
            ("PUT", path + r"/(\d+)", update), ("DELETE", path + r"/(\d+)", delete)]


# ---------------------------------------------------------------- pictures

def upload_picture(ctx, body):
    match = re.search(r'boundary="?([^";]+)"?', ctx["content_type"])
    if not match:
        raise HttpError(422, "a multipart body is needed")
    for part in ctx["raw"].split(b"--" + match.group(1).encode()):
        head, _, data = part.partition(b"\r\n\r\n")
        headers = head.decode("utf-8", "replace")
        if re.search(r'name="image"', headers):
            filename = re.search(r'filename="([^"]*)"', headers)
            ext = os.path.splitext(filename.group(1))[1].lstrip(".") if filename else ""
            kind = re.search(r"Content-Type:\s*(\S+)", headers, re.I)
            url = "pictures/%d.%s" % (len(PICTURES) + 1, ext or "bin")
            PICTURES[url] = (kind.group(1) if kind else "application/octet-stream", data[:-2])
            return 201, {"url": url}
    raise HttpError(422, 'the body has no part named "image"')


def download_picture(ctx, body, name):
    if "pictures/" + name not in PICTURES:
        raise HttpError(404, "picture not found")
    return 200, PICTURES["pictures/" + name]


PUBLIC = [("POST", "/sessions", sign_in), ("POST", "/users/reset_password/token", reset_password_token),
          ("POST", "/users/reset_password/instructions", password_instructions),
          ("PUT", "/users/reset_password", reset_password)]
PRIVATE = [("DELETE", r"/api/v1/sessions/([^/]+)", sign_out), ("GET", "/users/me", current_user),
           ("GET", "/users", all_users), ("GET", r"/users/(\d+)", get_user), ("PUT", r"/users/(\d+)", update_user),
           ("GET", "/assessments", all_reports), ("GET", r"/assessments/(\d+)", get_report),
           ("GET", "/question_sets", all_question_sets), ("GET", r"/questions/(\d+)", get_question),
           ("POST", "/replies", create_reply), ("POST", "/pictures", upload_picture),
           ("GET", r"/pictures/([^/]+)", download_picture)] + crud("groups", "group", GROUP_KEYS) + crud(
              "sites", "site", SITE_KEYS)


class Handler(BaseHTTPRequestHandler):
    def handle_any(self):
        url = urlsplit(self.path)
        raw = self.rfile.read(int(self.headers.get("Content-Length") or 0))
        try:
            with LOCK:
                status, payload = self.route(url, raw)
        except HttpError as e:
            status, payload = e.status, {"errors": [str(e)]}
        if isinstance(payload, tuple):
            kind, data = payload
        else:
            kind, data = "application/json", b"" if payload is None else json.dumps(payload).encode()
        self.send_response(status)
        self.send_header("Content-Type", kind)
        self.send_header("Content-Length", str(len(data)))
        self.end_headers()
        self.wfile.write(data)

    def route(self, url, raw):
        content_type = self.headers.get("Content-Type") or ""
        body = None
        if raw and "json" in content_type:
            try:
                body = json.loads(raw)
            except ValueError:
                raise HttpError(422, "the body is not JSON")
        ctx = {"query": url.query, "raw": raw, "content_type": content_type}
        for routes, private in ((PUBLIC, False), (PRIVATE, True)):
            for method, pattern, handler in routes:
                match = re.fullmatch(pattern, url.path)
                if match and method == self.command:
                    if private:
                        ctx["user_id"] = SESSIONS.get(self.headers.get("Authorization"))
                        if ctx["user_id"] is None:
                            raise HttpError(401, "sign in first")
                    return handler(ctx, body, *match.groups())
        raise HttpError(404, "no such route")

    do_GET = do_POST = do_PUT = do_DELETE = handle_any

    def log_message(self, *args):
        pass


if __name__ == "__main__":
    server = ThreadingHTTPServer(("127.0.0.1", int(sys.argv[1]) if len(sys.argv) > 1 else 0), Handler)
    print(server.server_address[1], flush=True)
    server.serve_forever()
