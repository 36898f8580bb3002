#!/usr/bin/env bash
# Unpacks the AARs that Maven copied to target/aar (classes into target/classes, res/ for aapt) and
# runs Debian's aapt: it makes R for the app and for every library package, and the resource
# package (target/resources.ap_) that Robolectric loads. Needs the packages aapt and
# android-framework-res.
set -euo pipefail
cd "$(dirname "$0")/.."
target=target
framework=/usr/share/android-framework-res/framework-res.apk
mkdir -p "$target/classes" "$target/generated-sources/r"

# aapt 1 has no resource type "navigation": the graphs are linked as xml resources and R gets a
# navigation class with their ids.
rm -rf "$target/res" && cp -r src/main/res "$target/res" && mv "$target/res/navigation" "$target/res/xml"
res_dirs=(-S "$target/res" -S stubs/materialsearchview/res)
packages=(com.miguelcatalan.materialsearchview)
for aar in "$target"/aar/*.aar; do
  dir="${aar%.aar}"
  if [ ! -d "$dir" ]; then
    mkdir -p "$dir"
    unzip -q -o "$aar" -d "$dir"
    [ -f "$dir/classes.jar" ] && unzip -q -o "$dir/classes.jar" -d "$target/classes"
    for jar in "$dir"/libs/*.jar; do [ -f "$jar" ] && unzip -q -o "$jar" -d "$target/classes"; done
    # aapt 1 does not know the <id name="..."/> form of newer values files.
    find "$dir/res" -path '*/values*/*.xml' -exec sed -i 's/<id name=/<item type="id" name=/g' {} + 2>/dev/null || true
  fi
  if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
    res_dirs+=(-S "$dir/res")
  fi
  packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)")
done

aapt package -f -m --auto-add-overlay \
  -M src/main/AndroidManifest.xml "${res_dirs[@]}" -I "$framework" \
  --extra-packages "$(IFS=:; echo "${packages[*]}")" \
  -J "$target/generated-sources/r" -F "$target/resources.ap_"

r="$target/generated-sources/r/vn/beldavex/tv365/R.java"
sed -n '/public static final class xml {/,/^    }/p' "$r" | sed 's/class xml/class navigation/' > "$target/navigation.java"
sed -i -e '$d' "$r" && cat "$target/navigation.java" >> "$r" && echo '}' >> "$r"
