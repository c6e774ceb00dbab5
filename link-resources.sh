#!/usr/bin/env bash
# Unpacks every AAR that Maven copied into target/aar and puts its classes.jar into target/classes,
# since Maven puts no AAR on a class path; then links src/main/res with the AARs' res/ by Debian's
# aapt against framework-res.apk, writing the R classes into target/generated-sources/r and the
# resource apk that Robolectric loads (target/storypad.ap_).
set -euo pipefail
cd "$(dirname "$0")/target"
res=() packages=()
for file in aar/*.aar; do
  aar=${file%.aar}
  unzip -qo "$file" -d "$aar"
  [ -d "$aar/res" ] && res+=(-S "$aar/res")
  package=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$aar/AndroidManifest.xml" | head -n 1)
  # androidx.cardview's R is a source file of the app, with its own numbers.
  [ "$package" != androidx.cardview ] && packages+=("$package")
  [ -f "$aar/classes.jar" ] && unzip -qo "$aar/classes.jar" -d classes
done
mkdir -p generated-sources/r
aapt package -f -m --auto-add-overlay \
  -M ../src/main/AndroidManifest.xml -I /usr/share/android-framework-res/framework-res.apk \
  -S ../src/main/res "${res[@]}" --extra-packages "$(IFS=:; echo "${packages[*]}")" \
  -J generated-sources/r -F storypad.ap_
