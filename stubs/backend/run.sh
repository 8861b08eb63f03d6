#!/bin/sh
# Starts the backend stand-in for the app (stubs/backend) on 127.0.0.1, port $1 (default 8089).
cd "$(dirname "$0")/../.." || exit 1
GSON=$(ls ~/.m2/repository/com/google/code/gson/gson/*/gson-*.jar | grep -v sources | sort -V | tail -1)
javac -d /tmp/backend-classes -cp "$GSON" $(find stubs/backend/src -name '*.java') && exec java -cp "/tmp/backend-classes:$GSON" backend.Server "${1:-8089}"
