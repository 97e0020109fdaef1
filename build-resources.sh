#!/bin/sh
# Run by Maven in generate-sources: puts the AARs' classes on the class paths, then has Debian's
# aapt write R.java and the resource table, and tells Robolectric where both are.
set -e
target=target
res="-S src/main/res"
packages=""
mkdir -p $target/classes $target/test-classes/com/android/tools $target/generated-sources/r
for aar in $target/aar-main/*.aar $target/aar-test/*.aar; do
    [ -f "$aar" ] || continue
    dir=${aar%.aar}
    rm -rf "$dir" && mkdir -p "$dir" && unzip -q -o "$aar" -d "$dir"
    case "$aar" in
        */aar-main/*) classes=$target/classes
            [ -d "$dir/res" ] && res="$res -S $dir/res"
            if [ -s "$dir/R.txt" ]; then
                package=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)
                packages="$packages${packages:+:}$package"
            fi ;;
        *) classes=$target/test-classes ;;
    esac
    [ -f "$dir/classes.jar" ] && unzip -q -o "$dir/classes.jar" -d "$classes"
done
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml $res \
    ${packages:+--extra-packages $packages} \
    -I /usr/share/android-framework-res/framework-res.apk \
    -J $target/generated-sources/r -F $target/resources.ap_
root=$(pwd)
cat > $target/test-classes/com/android/tools/test_config.properties <<END
android_merged_manifest=$root/src/main/AndroidManifest.xml
android_resource_apk=$root/$target/resources.ap_
android_custom_package=talvato.videostorystutas
END
