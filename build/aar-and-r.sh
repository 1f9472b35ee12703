#!/bin/sh
# Puts each AAR's classes on the class path and compiles the app's resources with theirs,
# making R for the app and for every library package (aapt cannot read android-all, so the
# framework comes from Debian's android-framework-res).
set -e
target="$1"
framework="$2"
mkdir -p "$target/classes" "$target/aar-res" "$target/generated-sources/r"
res_args=""
packages=""
for aar in "$target"/aar/*.aar; do
  name=$(basename "$aar" .aar)
  work="$target/aar-res/$name"
  rm -rf "$work"
  mkdir -p "$work"
  unzip -q -o "$aar" -d "$work"
  if [ -f "$work/classes.jar" ]; then
    unzip -q -o "$work/classes.jar" -d "$target/classes" -x 'META-INF/*'
  fi
  if [ -d "$work/res" ] && [ -n "$(ls -A "$work/res")" ]; then
    res_args="$res_args -S $work/res"
  fi
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$work/AndroidManifest.xml" | head -n 1)
  if [ -n "$pkg" ]; then
    packages="$packages${packages:+:}$pkg"
  fi
done
aapt package -f -m --auto-add-overlay --extra-packages "$packages" \
  -M src/main/AndroidManifest.xml -S src/main/res $res_args \
  -I "$framework" -J "$target/generated-sources/r" -F "$target/resources.ap_"
