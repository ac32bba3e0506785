#!/usr/bin/env bash
# Build step (called by pom.xml): unpacks each AAR that Maven copied, puts its classes on the
# class path (Robolectric's androidx.test AARs on the test one) and makes R with Debian's aapt.
set -euo pipefail
target=$1; base=$(pwd)
cd "$target/aar"
args=(); pkgs=
for a in *.aar; do
  d="x/${a%.aar}"
  [ -d "$d" ] || { mkdir -p "$d"; unzip -qo "$a" -d "$d"; }
  if [ -f "$d/classes.jar" ]; then
    case "$a" in androidx.test.*) out="$target/test-classes" ;; *) out="$target/classes" ;; esac
    mkdir -p "$out"; unzip -qo "$d/classes.jar" -d "$out" -x 'META-INF/*'
  fi
  [ -d "$d/res" ] && args+=(-S "$d/res")
  if [ -s "$d/R.txt" ]; then
    pkgs+="$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1):"
  fi
done
mkdir -p "$target/generated-sources/r"
aapt package -f -m --auto-add-overlay -M "$base/src/main/AndroidManifest.xml" \
  -I /usr/share/android-framework-res/framework-res.apk -S "$base/src/main/res" "${args[@]}" \
  --extra-packages "${pkgs}com.fenreren.gym247fitness" \
  -J "$target/generated-sources/r" -F "$target/resources.ap_"
