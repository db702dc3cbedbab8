#!/bin/bash
# Compiles the app's and the AARs' resources with Debian's aapt:
#  - R.java for the app package, for every package of this project whose R the code reads and for every AAR
#    package (all with the same ids)
#  - $OUTDIR/app-res.apk: binary resources (resources.arsc, compiled xml, assets) for Robolectric
set -euo pipefail
: "${AAPT:=/usr/bin/aapt}" "${FRAMEWORK_RES:=/usr/share/android-framework-res/framework-res.apk}"
: "${BASEDIR:=$(pwd)}" "${OUTDIR:=$BASEDIR/target}"
[ -x "$AAPT" ] || { echo "aapt not found at $AAPT (apt-get install aapt android-framework-res)" >&2; exit 1; }
[ -f "$FRAMEWORK_RES" ] || { echo "framework-res.apk not found at $FRAMEWORK_RES" >&2; exit 1; }

# explode the AARs copied by maven-dependency-plugin ($OUTDIR/aar-files/{main,test}/*.aar -> $OUTDIR/aar[-test]/<name>/)
explode() { # $1 = folder of .aar files, $2 = destination root
  [ -d "$1" ] || return 0
  for f in "$1"/*.aar; do
    [ -e "$f" ] || continue
    n=$(basename "$f"); n=${n%.*}; dst="$2/$n"
    if [ ! -d "$dst" ] || [ "$f" -nt "$dst" ]; then
      rm -rf "$dst"; mkdir -p "$dst"; (cd "$dst" && jar xf "$f")
    fi
  done
}
explode "$OUTDIR/aar-files/main" "$OUTDIR/aar"
explode "$OUTDIR/aar-files/test" "$OUTDIR/aar-test"
mkdir -p "$OUTDIR/aar" "$OUTDIR/aar-test"

args=(-S "$BASEDIR/src/main/res")
assets=()
[ -d "$BASEDIR/src/main/assets" ] && assets+=(-A "$BASEDIR/src/main/assets")
# the project's own packages whose R the code reads
pkgs=(com.telvivo com.raltavan com.welvavik lansatix.util lansatix.custom dg.admob dg.facebook com.piclistphotofromgallery)
for d in "$OUTDIR"/aar/*/; do
  d=${d%/}
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then args+=(-S "$d/res"); fi
  if [ -d "$d/assets" ] && [ -n "$(ls -A "$d/assets")" ]; then assets+=(-A "$d/assets"); fi
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
  [ -n "$pkg" ] && pkgs+=("$pkg")
done
extra=$(IFS=:; echo "${pkgs[*]}")
rm -rf "$OUTDIR/generated-sources/r"; mkdir -p "$OUTDIR/generated-sources/r"
"$AAPT" package -f -m --auto-add-overlay \
  -M "$BASEDIR/src/main/AndroidManifest.xml" \
  -I "$FRAMEWORK_RES" \
  "${args[@]}" "${assets[@]}" \
  --extra-packages "$extra" \
  -J "$OUTDIR/generated-sources/r" \
  -F "$OUTDIR/app-res.apk"
