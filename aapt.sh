#!/usr/bin/env bash
# Run by the pom at generate-sources, after the AARs are copied to target/aars: unpacks each AAR's
# classes into the compile output (test-only AARs into the test output), then compiles src/main/res
# with every AAR's res into R.java (one R for each AAR's package too) and target/resources.ap_,
# and tells Robolectric where they are.
set -euo pipefail
cd "$(dirname "$0")"
T=target
rm -rf $T/aar
mkdir -p $T/aar $T/classes $T/test-classes/com/android/tools $T/generated-sources/r
res=() packages=()
for aar in $T/aars/test/*.aar; do
    name=$(basename "$aar" .aar)
    unzip -qo "$aar" -d $T/aar/$name
    if [ ! -e $T/aars/main/$name.aar ]; then
        unzip -qo $T/aar/$name/classes.jar -d $T/test-classes
        continue
    fi
    unzip -qo $T/aar/$name/classes.jar -d $T/classes
    [ -d $T/aar/$name/res ] && res+=(-S $T/aar/$name/res)
    packages+=($(grep -o 'package="[^"]*"' $T/aar/$name/AndroidManifest.xml | cut -d'"' -f2))
done
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" \
    -A src/main/assets -I /usr/share/android-framework-res/framework-res.apk \
    --extra-packages "$(IFS=:; echo "${packages[*]}")" -J $T/generated-sources/r -F $T/resources.ap_
cat > $T/test-classes/com/android/tools/test_config.properties <<EOF
android_resource_apk=$PWD/$T/resources.ap_
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_merged_assets=$PWD/src/main/assets
android_custom_package=tips.bet.predictions
EOF
