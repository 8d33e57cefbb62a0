#!/bin/bash
# Unzips each AAR's classes into target/classes and compiles the app's and the AARs' resources
# with Debian's aapt into R sources (target/generated-sources/r) and target/resources.ap_.
set -euo pipefail
T=target
W=$T/aar
rm -rf "$W" "$T/assets" "$T/generated-sources/r"
mkdir -p "$W" "$T/classes" "$T/generated-sources/r" "$T/assets"
res=()
pkgs=()
IFS=: read -ra aars < "$T/aars.txt" || true
i=0
for aar in "${aars[@]}"; do
  i=$((i + 1))
  d=$W/$i
  unzip -qo "$aar" -d "$d"
  [ -f "$d/classes.jar" ] && unzip -qo "$d/classes.jar" -d "$T/classes"
  for j in "$d"/libs/*.jar; do [ -f "$j" ] && unzip -qo "$j" -d "$T/classes"; done
  if [ -d "$d/res" ]; then
    find "$d/res" -path '*values*' -name '*.xml' -exec sed -i -E 's#<id name="([^"]*)" */>#<item type="id" name="\1"/>#g; /<macro /d' {} +
    res+=(-S "$d/res")
  fi
  [ -d "$d/assets" ] && cp -r "$d/assets/." "$T/assets/"
  if [ -s "$d/R.txt" ]; then
    pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)")
  fi
done
rm -f "$T/classes/META-INF/MANIFEST.MF"
if [ -d src/main/assets ]; then cp -r src/main/assets/. "$T/assets/"; fi
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" \
  -A "$T/assets" -I /usr/share/android-framework-res/framework-res.apk -J "$T/generated-sources/r" \
  --extra-packages "$(IFS=:; echo "${pkgs[*]}")" -F "$T/resources.ap_"
