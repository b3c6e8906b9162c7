#!/bin/bash
# Usage: aapt.sh <basedir> <builddir>
# Input: <builddir>/aar/*.aar (maven-dependency-plugin copy-dependencies, includeTypes=aar)
# Output: AAR classes.jar + libs/*.jar unzipped into <builddir>/classes (on every classpath),
#         <builddir>/generated-sources/aapt/**/R.java (app + each library package),
#         <builddir>/resources.ap_ (binary resources for Robolectric)
set -euo pipefail
B=${1:?basedir}; T=${2:?builddir}
FW=${ANDROID_FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
GEN="$T/generated-sources/aapt"; CLS="$T/classes"; X="$T/aar-x"
# AAR set changed (version bump)? drop everything extracted before, incl. target/classes
stamp=$(ls "$T/aar" | md5sum | cut -c1-32)
if [ "$(cat "$X/.stamp" 2>/dev/null)" != "$stamp" ]; then rm -rf "$X" "$CLS"; fi
mkdir -p "$CLS" "$X"; echo "$stamp" > "$X/.stamp"
res=(); pkgs=(); assets=()
[ -d "$B/src/main/assets" ] && assets+=(-A "$B/src/main/assets")
for aar in "$T"/aar/*.aar; do
  [ -f "$aar" ] || continue
  d="$X/$(basename "$aar" .aar)"
  if [ ! -d "$d" ] || [ "$aar" -nt "$d" ]; then
    rm -rf "$d"; mkdir -p "$d"; unzip -qo "$aar" -d "$d"
    # aapt2-only syntax that aapt 1 rejects:
    #  <id name="x"/>                       -> <item type="id" name="x"/>   ("Found tag id where item is expected")
    #  <attr format=".." name="android:x"/> -> <attr name="android:x"/>      ("Attribute "android:x" has already been defined")
    find "$d/res" -path '*/values*/*.xml' -exec sed -i -E \
      -e 's#<id name="([^"]+)"[[:space:]]*/>#<item type="id" name="\1"/>#g' \
      -e 's#<attr format="[^"]*" name="(android:[^"]+)"#<attr name="\1"#g' \
      -e 's#<attr name="(android:[^"]+)" format="[^"]*"#<attr name="\1"#g' {} + 2>/dev/null || true
    #  layout XML referencing an id defined later in the file: "@id/x" -> "@+id/x"
    #  ("No resource found that matches the given name (at 'checkedButton' with value '@id/...')")
    find "$d/res" -name '*.xml' ! -path '*/values*' -exec sed -i -e 's#"@id/#"@+id/#g' {} + 2>/dev/null || true
    [ -f "$d/classes.jar" ] && unzip -qo "$d/classes.jar" -d "$CLS" -x 'META-INF/MANIFEST.MF'
    for j in "$d"/libs/*.jar; do [ -f "$j" ] && unzip -qo "$j" -d "$CLS" -x 'META-INF/MANIFEST.MF'; done
  fi
  [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ] && res+=(-S "$d/res")
  # R classes are needed for every library that has resources (R.txt non-empty)
  if [ -s "$d/R.txt" ]; then
    p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
    [ -n "$p" ] && pkgs+=("$p")
  fi
done
# Framework attrs newer than API 29 that AARs reference (androidx.core >= 1.7: android:lStar).
# Built as a tiny package "android" (id 0x01, aapt -x) with the real API-31+ id, passed as a 2nd -I.
OV="$T/fw-overlay"; mkdir -p "$OV/res/values"
echo '<manifest xmlns:android="http://schemas.android.com/apk/res/android" package="android"/>' > "$OV/AndroidManifest.xml"
cat > "$OV/res/values/attrs.xml" <<'XML'
<resources>
  <attr name="lStar" format="float"/>
  <public type="attr" name="lStar" id="0x01010647"/>
</resources>
XML
aapt package -f -x -M "$OV/AndroidManifest.xml" -S "$OV/res" -F "$OV/fw-overlay.apk"
pkgs+=(com.dorrolia.baseui com.dorrolia.baseutil com.dorrolia.framework.ui)
extra=$(printf '%s\n' "${pkgs[@]}" | sort -u | paste -sd: -)
rm -rf "$GEN"; mkdir -p "$GEN"
set -x
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M "$B/src/main/AndroidManifest.xml" \
  -S "$B/src/main/res" "${res[@]}" "${assets[@]}" \
  -I "$FW" -I "$OV/fw-overlay.apk" \
  ${extra:+--extra-packages "$extra"} \
  -J "$GEN" -F "$T/resources.ap_"
