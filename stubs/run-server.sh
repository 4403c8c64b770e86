#!/bin/sh
# Runs the replacement MySea backend (stubs/server, a stand-in for the app's own server) on loopback.
# Usage: stubs/run-server.sh [port]   (default 8080)
set -e
here=$(cd "$(dirname "$0")" && pwd)
port=${1:-8080}
gson=${GSON_JAR:-$HOME/.m2/repository/com/google/code/gson/gson/2.10.1/gson-2.10.1.jar}
out=$(mktemp -d)
trap 'rm -rf "$out"' EXIT
javac -nowarn -d "$out" -cp "$gson" $(find "$here/server/mysea/server" "$here/server/cardpayments/server" -name '*.java')
cp "$here"/server/mysea/server/*.json "$out/mysea/server/"
java -cp "$out:$gson" mysea.server.MySeaServer "$port"
