#!/bin/sh
# Run by Maven (exec-maven-plugin) in generate-sources. $B/aar-main.classpath and
# $B/aar-test.classpath (dependency:build-classpath) list the AARs in Maven's order.
# 1. unpacks each AAR into $B/aar/NNN-<name>/
# 2. extracts its classes.jar and libs/*.jar into $B/classes (test-scope AARs: $B/test-classes)
# 3. links src/main/res with every AAR's res/ (the first -S wins) with aapt v1 into $B/app.ap_,
#    writing R.java for the app and for every library package whose AAR has an R.txt
# 4. writes the Robolectric build-system config (binary resources) into $B/test-classes
set -eu
cd "$(dirname "$0")/.."
B=${1:-target}
rm -rf $B/aar
mkdir -p $B/aar $B/classes $B/test-classes/com/android/tools $B/generated-sources/r
RES="-S src/main/res"
PKGS=""
n=100
for scope in main test; do
  [ "$scope" = main ] && out=$B/classes || out=$B/test-classes
  for f in $(tr ':' ' ' < $B/aar-$scope.classpath); do
    n=$((n + 1))
    d=$B/aar/$n-$(basename "$f" .aar)
    unzip -q -o "$f" -d "$d"
    for j in "$d"/classes.jar "$d"/libs/*.jar; do
      [ -f "$j" ] && unzip -q -o "$j" -d "$out"
    done
    if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
      # aapt v1 knows no <id name=".."/> tag and rejects a format on android: attrs in styleables,
      find "$d/res" -path '*/values*/*.xml' -exec sed -i \
        -e 's|<id name="\([^"]*\)"[[:space:]]*/>|<item type="id" name="\1"/>|g' \
        -e 's|<attr format="[^"]*" name="android:|<attr name="android:|g' \
        -e 's|\(<attr name="android:[^"]*"\) format="[^"]*"|\1|g' {} +
      # ... nor a forward @id/ reference to an id that a later @+id/ in the same file declares
      find "$d/res" -name '*.xml' ! -path '*/values*' -exec sed -i 's|"@id/|"@+id/|g' {} +
      RES="$RES -S $d/res"
    fi
    if [ -s "$d/R.txt" ]; then
      PKGS="$PKGS${PKGS:+:}$(sed -n 's/^\(.*[[:space:]]\)\{0,1\}package="\([^"]*\)".*/\2/p' "$d/AndroidManifest.xml" | head -n 1)"
    fi
  done
done
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml $RES -A src/main/assets \
  -I /usr/share/android-framework-res/framework-res.apk \
  -J $B/generated-sources/r --extra-packages "$PKGS" -F $B/app.ap_
cat > $B/test-classes/com/android/tools/test_config.properties <<PROPS
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$(cd $B && pwd)/app.ap_
android_custom_package=net.garsavel.nannyservicewx
PROPS
