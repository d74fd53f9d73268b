#!/usr/bin/env bash
# Android build steps that Maven lacks: puts the unpacked AARs' classes on the class path
# (target/classes), compiles every resource with Debian's aapt into target/resources.ap_ and
# writes the libraries' R classes. The app's own R stays the checked-in src/main/java one.
set -euo pipefail
cd "$(dirname "$0")/.."
out=target
# The checked-in Hilt/Dagger output (*_Factory, *_HiltModules*, *_GeneratedInjector, ...) stays the
# compiled one: kapt reads the sources without it, and what kapt writes anew under those names goes
generated='(_|[a-z])(Factory|HiltModules.*|GeneratedInjector|MembersInjector|ComponentTreeDeps)[.]java$'
if [ "${1:-}" = after-kapt ]; then
  (cd src/main/java && find . -name '*.java') | grep -E "$generated" | while read -r f; do
    rm -f "$out/generated-sources/kapt/compile/$f"
    mkdir -p "$(dirname "$out/kapt-src/$f")" && cp "src/main/java/$f" "$out/kapt-src/$f"
  done
  exit 0
fi
# kapt builds anew only what the class path lacks: the app's classes of a former build go
rm -rf "$out/kapt-src" "$out/generated-sources/kapt" "$out/classes/rs" "$out/classes/hilt_aggregated_deps" \
  "$out"/classes/dagger/hilt/internal/{aggregatedroot,componenttreedeps,processedrootsentinel}/codegen
mkdir -p "$out/kapt-src" && cp -r src/main/java/. "$out/kapt-src"
find "$out/kapt-src" -name '*.java' | grep -E "$generated" | xargs rm -f
mkdir -p "$out/classes" "$out/generated-sources/r"
res=(-S src/main/res)
packages=()
for file in "$out"/aar/*.aar; do
  aar="${file%.aar}"
  if [ ! -d "$aar" ]; then
    unzip -qo "$file" -d "$aar"
    # Debian's framework-res predates API 31, whose system colours these folders name
    rm -rf "$aar"/res/*-v31
    # Debian's aapt knows no <id> tag, no new format for a framework attribute, no API 31 lStar
    # (core reads it where the app's lStar stands, see below) and no percentage as a dimen
    find "$aar" -path '*/res/values*' -name '*.xml' -exec sed -i \
      -e 's#<id name=#<item type="id" name=#g' -e 's#<attr name="android:lStar"/>##g' -e 's#<attr format="[^"]*" name="android:#<attr name="android:#g' \
      -e 's#<dimen name="\([^"]*\)">\([0-9.]*%\)</dimen>#<item type="dimen" format="fraction" name="\1">\2</item>#g' {} +
  fi
  [ -f "$aar/classes.jar" ] && unzip -qo "$aar/classes.jar" -d "$out/classes"
  for jar in "$aar"/libs/*.jar; do [ -f "$jar" ] && unzip -qo "$jar" -d "$out/classes"; done
  if [ -d "$aar/res" ] && [ -n "$(ls -A "$aar/res")" ]; then
    res+=(-S "$aar/res")
    packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$aar/AndroidManifest.xml" | head -1)")
  fi
done
# aapt wants an id declared before a layout names it with @id/
mkdir -p "$out/aar-ids/values"
{ echo '<resources>'
  grep -rhoE '@id/[A-Za-z0-9_]+' "$out"/aar/*/res/layout* 2>/dev/null | sort -u | sed 's#@id/\(.*\)#<item type="id" name="\1"/>#'
  echo '</resources>'; } > "$out/aar-ids/values/ids.xml"
res+=(-S "$out/aar-ids")
extra=$(IFS=:; echo "${packages[*]}")
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M src/main/AndroidManifest.xml "${res[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk \
  -J "$out/generated-sources/r" --extra-packages "$extra" \
  -F "$out/resources.ap_"
rm -f "$out/generated-sources/r/rs/jalrolix/customer/R.java"
for r in $(grep -rl 'ColorStateListItem_lStar = ' "$out/generated-sources/r"); do
  sed -i 's#\( *\)public static final int ColorStateListItem_lStar = \([0-9]*\);#&\n\1public static final int ColorStateListItem_android_lStar = \2;#' "$r"
done
