#!/bin/sh
# Unpacks each AAR (paths joined by ':' in $1), puts its classes on the class path and makes R
# and the binary resources (target/app.ap_) with Debian's aapt.
set -e
mkdir -p target/aar target/classes target/generated-sources/r
res="-S src/main/res"; pkgs=""
for aar in $(echo "$1" | tr ':' ' '); do
  d=target/aar/$(basename "$aar" .aar)
  [ -d "$d" ] || unzip -qo "$aar" -d "$d"
  [ -f "$d/classes.jar" ] && unzip -qo "$d/classes.jar" -d target/classes
  [ -d "$d/res" ] && res="$res -S $d/res"
  pkgs="$pkgs:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)"
done
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml $res \
  -I /usr/share/android-framework-res/framework-res.apk -J target/generated-sources/r \
  -F target/app.ap_ --extra-packages "${pkgs#:}"
