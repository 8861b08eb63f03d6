#!/bin/bash
# Called by pom.xml in generate-sources. Puts the unpacked AARs' classes where javac and surefire
# see them, compiles src/main/res with the AARs' res/ through Debian's aapt, and writes R for the
# app and each library package, the resource package and Robolectric's test_config.properties.
set -euo pipefail
T="$1"
B="$(cd "$(dirname "$0")/.." && pwd)"
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk

for scope in main test; do
  for f in "$T/aar-files/$scope"/*.aar; do
    [ -f "$f" ] || continue
    d="$T/aar/$scope/$(basename "$f" .aar)"
    [ -d "$d" ] || { mkdir -p "$d"; unzip -qo "$f" -d "$d"; }
  done
done

unpack_classes() { # $1 = folder of unpacked AARs, $2 = class output folder
  mkdir -p "$2"
  for aar in "$1"/*/; do
    [ -e "$aar/.classes-done" ] && continue
    for jar in "$aar"classes.jar "$aar"libs/*.jar; do
      [ -f "$jar" ] && { unzip -qo "$jar" -x 'META-INF/*' -d "$2" 2>/dev/null || true; }
    done
    touch "$aar/.classes-done"
  done
}
unpack_classes "$T/aar/main" "$T/classes"
[ -d "$T/aar/test" ] && unpack_classes "$T/aar/test" "$T/test-classes"

RES_ARGS=(-S "$B/src/main/res")
PACKAGES=()
for aar in "$T"/aar/main/*/; do
  res="${aar}res"
  [ -d "$res" ] && [ -n "$(ls -A "$res")" ] || continue
  if [ ! -e "$aar/.res-done" ]; then
    # Forms this aapt (v1) rejects: <id name=.../>, format= on android: attrs, @id/ forward refs.
    find "$res" -path '*/values*' -name '*.xml' -exec sed -i -E \
      -e 's#<id name="([^"]*)"\s*/>#<item type="id" name="\1"/>#g' \
      -e 's#(<attr name="android:[^"]*")\s+format="[^"]*"#\1#g' \
      -e 's#<attr format="[^"]*" (name="android:[^"]*")#<attr \1#g' {} +
    find "$res" -path '*/layout*' -name '*.xml' -exec sed -i -e 's#"@id/#"@+id/#g' {} +
    touch "$aar/.res-done"
  fi
  RES_ARGS+=(-S "$res")
  PACKAGES+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "${aar}AndroidManifest.xml" | head -1)")
done

rm -rf "$T/generated-sources/r"
mkdir -p "$T/generated-sources/r" "$T/classes/com/android/tools"
ASSETS=()
[ -d "$B/src/main/assets" ] && ASSETS=(-A "$B/src/main/assets")
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M "$B/src/main/AndroidManifest.xml" -I "$FRAMEWORK" "${RES_ARGS[@]}" "${ASSETS[@]}" \
  --extra-packages "$(IFS=:; echo "${PACKAGES[*]}")" \
  -J "$T/generated-sources/r" -F "$T/resources.ap_"

# The committed R files stay in src/main/java, left out by the pom's excludes, which would match
# the generated ones too at the same paths: move those where the excludes don't reach.
for r in com/braritro/digitalgold androidx/recyclerview; do
  mkdir -p "$T/generated-sources/r/replaced/$r"
  mv "$T/generated-sources/r/$r/R.java" "$T/generated-sources/r/replaced/$r/R.java"
done

cat > "$T/classes/com/android/tools/test_config.properties" <<PROPS
android_resource_apk=$T/resources.ap_
android_merged_manifest=$B/src/main/AndroidManifest.xml
android_custom_package=com.braritro.digitalgold
PROPS
