#!/usr/bin/env python3
# Stand-in for the app's mail relay (GET /email.php?dest=..&code=..): writes each message to an outbox folder.
"""Serves GET /email.php?dest=ADDRESS&code=RECOVERY_CODE on 127.0.0.1.

Each request with both values writes one message file to the outbox and answers a JSON array;
a missing value answers 400, another path 404. The first line printed is the port listened on
(useful with --port 0, which picks a free port).
"""
import argparse
import json
import os
import tempfile
from http.server import BaseHTTPRequestHandler, ThreadingHTTPServer
from urllib.parse import parse_qs, urlsplit


class Handler(BaseHTTPRequestHandler):
    def do_GET(self):
        url = urlsplit(self.path)
        if url.path != "/email.php":
            return self.answer(404, [{"error": "not found"}])
        query = parse_qs(url.query)
        dest = query.get("dest", [""])[0]
        code = query.get("code", [""])[0]
        if not dest or not code:
            return self.answer(400, [{"error": "dest and code are required"}])
        fd, _ = tempfile.mkstemp(prefix="message-", suffix=".txt", dir=self.server.outbox)
        with open(fd, "w", encoding="utf-8") as f:
            f.write("To: %s\nSubject: Recovery code\n\nYour recovery code: %s\n" % (dest, code))
        self.answer(200, [{"status": "sent", "to": dest}])

    def answer(self, status, body):
        data = json.dumps(body).encode("utf-8")
        self.send_response(status)
        self.send_header("Content-Type", "application/json")
        self.send_header("Content-Length", str(len(data)))
        self.end_headers()
        self.wfile.write(data)

    def log_message(self, format, *args):
        pass


def main():
    parser = argparse.ArgumentParser(description=__doc__)
    parser.add_argument("--port", type=int, default=8025)
    parser.add_argument("--outbox", required=True)
    args = parser.parse_args()
    os.makedirs(args.outbox, exist_ok=True)
    server = ThreadingHTTPServer(("127.0.0.1", args.port), Handler)
    server.outbox = args.outbox
    print(server.server_address[1], flush=True)
    server.serve_forever()


if __name__ == "__main__":
    main()
