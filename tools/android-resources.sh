#!/usr/bin/env bash
# Called by Maven (exec-maven-plugin, phase generate-sources):
#   android-resources.sh <project basedir> <project build dir> <app package>
# 1. copies the sources that build (src/main/java and stubs/java, less the files named in
#    excluded-sources.txt) to <build>/sources;
# 2. unpacks every AAR that maven-dependency-plugin copied to <build>/aars/{main,test}/ and merges
#    their classes.jar (+ libs/*.jar) into <build>/classes (test AARs: <build>/test-classes);
# 3. runs Debian's aapt over src/main/res + every AAR's res -> R.java (app + --extra-packages) and
#    resources.ap_;
# 4. writes com/android/tools/test_config.properties for Robolectric's binary resource mode.
set -euo pipefail
BASE=$1; OUT=$2; PKG=$3
AAPT=${AAPT:-aapt}
FRAMEWORK_RES=${ANDROID_FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
if ! command -v "$AAPT" >/dev/null || ! command -v unzip >/dev/null || [ ! -f "$FRAMEWORK_RES" ]; then
  echo "android-resources.sh: needs Debian's aapt, framework-res and unzip: apt-get install -y aapt android-framework-res unzip" >&2
  exit 1
fi

# 1. sources
SRC="$OUT/sources"
rm -rf "$SRC"; mkdir -p "$SRC"
EXCLUDED=$(mktemp)
sed -e 's/#.*//' -e 's/[[:space:]]*$//' -e '/^$/d' "$BASE/excluded-sources.txt" > "$EXCLUDED"
for dir in "$BASE/src/main/java" "$BASE/stubs/java"; do
  [ -d "$dir" ] || continue
  (cd "$dir" && find . -type f \( -name '*.java' -o -name '*.kt' \) | sed 's|^\./||' | grep -vxFf "$EXCLUDED" \
    | while read -r f; do mkdir -p "$SRC/$(dirname "$f")"; cp "$f" "$SRC/$f"; done) || true
done
rm -f "$EXCLUDED"

# 2. AARs
unpack() {  # <zip> <dest dir>
  mkdir -p "$2"
  unzip -q -o "$1" -d "$2"
}
RES_ARGS=(-S "$BASE/src/main/res")
EXTRA=(com.tallafen.picture com.rxandroid.frame.mymap)
for scope in main test; do
  if [ "$scope" = main ]; then classes="$OUT/classes"; else classes="$OUT/test-classes"; fi
  mkdir -p "$classes"
  for aar in "$OUT"/aars/$scope/*.aar; do
    [ -e "$aar" ] || continue
    d="$OUT/aars/$scope/$(basename "$aar" .aar)"
    rm -rf "$d"
    unpack "$aar" "$d"
    for j in "$d"/classes.jar "$d"/libs/*.jar; do
      if [ -f "$j" ]; then unpack "$j" "$classes"; fi
    done
    if [ "$scope" = main ]; then
      if [ -d "$d/res" ]; then
        # aapt 1 vs resources written for aapt2, patched in the unpacked copy only: no format on a
        # re-used framework attribute, <item type="id"> for <id>, and @+id/ for forward references.
        find "$d/res" -path '*/values*/*.xml' -exec perl -pi -e \
          's/<attr format="[^"]*" name="(android:[^"]+)"/<attr name="$1"/g; s/<attr name="(android:[^"]+)" format="[^"]*"/<attr name="$1"/g; s/<id name="([^"]+)"\s*\/>/<item type="id" name="$1"\/>/g' {} +
        find "$d/res" -name '*.xml' ! -path '*/values*/*' -exec perl -pi -e 's/"\@id\//"\@+id\//g' {} +
        RES_ARGS+=(-S "$d/res")
      fi
      p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -n1)
      [ -n "$p" ] && [ "$p" != "$PKG" ] && EXTRA+=("$p")
    fi
  done
done
EXTRA_PACKAGES=$(printf '%s\n' "${EXTRA[@]}" | sort -u | paste -sd: -)

# 3. R.java and resources.ap_
GEN="$OUT/generated-sources/aapt"
rm -rf "$GEN"; mkdir -p "$GEN"
ASSETS=()
[ -d "$BASE/src/main/assets" ] && ASSETS=(-A "$BASE/src/main/assets")
"$AAPT" package -f -m --auto-add-overlay \
  -M "$BASE/src/main/AndroidManifest.xml" \
  "${RES_ARGS[@]}" "${ASSETS[@]}" \
  -I "$FRAMEWORK_RES" \
  -J "$GEN" \
  --extra-packages "$EXTRA_PACKAGES" \
  --output-text-symbols "$OUT" \
  -F "$OUT/resources.ap_"

# 4. Robolectric's resources
mkdir -p "$OUT/test-classes/com/android/tools"
cat > "$OUT/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$BASE/src/main/AndroidManifest.xml
android_resource_apk=$OUT/resources.ap_
android_custom_package=$PKG
PROPS
