#!/usr/bin/env bash
# Makes the Android side of the Maven build: unpacks each AAR (its classes onto target/classes),
# renames the old support-library names in jiecaovideoplayer's classes, and runs Debian's aapt
# over the app's res and the AARs' res. aapt writes R (licai.com.licai.R, com.base.R and each
# library's R) and the resource apk that Robolectric loads.
# Usage: android-res.sh <basedir> <target dir> <asm jar>:<asm-commons jar>
set -euo pipefail
base=$1 target=$2 asm=$3
exploded=$target/aar-exploded classes=$target/classes
# copy-dependencies never removes a stale version, so the copies go whatever happens.
trap 'rm -rf "$target/aars"' EXIT
rm -rf "$exploded" && mkdir -p "$exploded" "$classes" "$target/generated-sources/r"
res=() pkgs=(com.base)
for aar in "$target"/aars/*.aar; do
  name=$(basename "$aar" .aar) dir=$exploded/$name
  unzip -q -o "$aar" -d "$dir"
  [ -f "$dir/classes.jar" ] && unzip -q -o "$dir/classes.jar" -d "$classes"
  for jar in "$dir"/libs/*.jar; do [ -f "$jar" ] && unzip -q -o "$jar" -d "$classes"; done
  if [ -d "$dir/res" ]; then
    # aapt 1 knows <item type="id"> only, not the newer <id name=".."/> form.
    find "$dir/res" -path '*/values*' -name '*.xml' -exec sed -i 's#<id name="\([^"]*\)"\s*/>#<item type="id" name="\1"/>#g' {} +
    res+=(-S "$dir/res")
    pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)")
  fi
done
[ -d "$classes/fm/jiecao" ] && java -cp "$asm" "$base/build/Jetify.java" "$classes/fm/jiecao"
extra=$(printf '%s\n' "${pkgs[@]}" | sort -u | paste -sd: -)
aapt package -f -m --auto-add-overlay -M "$base/src/main/AndroidManifest.xml" \
  -S "$base/src/main/res" "${res[@]}" -A "$base/src/main/assets" \
  -I /usr/share/android-framework-res/framework-res.apk \
  -J "$target/generated-sources/r" -F "$target/app.ap_" --extra-packages "$extra"
