#!/usr/bin/env bash
# Zástupce (stand-in) GPS přijímače, který na tomto stroji není.
# Vytvoří pomocí socat pseudoterminál, odkáže na něj název portu, který
# gnu.io (nrjavaserial) vypisuje (výchozí /dev/ttyS80, zápis do /dev chce roota),
# a do portu stále dokola posílá řádky NMEA ze zadaného souboru, 5 řádků za sekundu,
# dokud není ukončen (Ctrl+C).
# Použití: stubs/gps-receiver.sh SOUBOR [PORT]
set -u
file=${1:?"použití: $0 SOUBOR [PORT]"}
port=${2:-/dev/ttyS80}
[ -r "$file" ] || { echo "soubor $file nelze číst" >&2; exit 2; }

send_lines() {
    while :; do
        while IFS= read -r line || [ -n "$line" ]; do
            printf '%s\r\n' "${line%$'\r'}"
            sleep 0.2
        done < "$file"
    done
}

trap 'pkill -P $$; exit 0' INT TERM
echo "GPS přijímač (zástupce) vysílá $file na portu $port"
# pokud socat skončí, port se vytvoří znovu
while :; do
    send_lines | socat -u STDIN "PTY,link=$port,raw,echo=0,mode=666" &
    wait $!
    sleep 0.2
done
