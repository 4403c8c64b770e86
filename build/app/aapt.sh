#!/bin/sh
# Resource step: Debian's aapt over the app's manifest and res/ with every AAR's res/ and assets/, giving the
# resource apk that Robolectric loads and the R classes of the library packages and of
# com.brivabex.revolutpay. The first commit's own R.java files stay: their generated copies are dropped.
set -e
root="$1"; aars="$2"; out="$3"
gen="$out/generated-sources/r"
rm -rf "$gen"; mkdir -p "$gen" "$out/generated-test-resources/com/android/tools"
set -- -S "$root/src/main/res"
pkgs="com.brivabex.revolutpay"
for d in "$aars"/*/; do
    [ -d "$d/assets" ] && set -- "$@" -A "$d/assets"
    [ -d "$d/res" ] || continue
    set -- "$@" -S "$d/res"
    p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -n 1)
    [ -n "$p" ] && pkgs="$pkgs:$p"
done
aapt package -f -m --auto-add-overlay "$@" --extra-packages "$pkgs" \
    -M "$root/src/main/AndroidManifest.xml" -I /usr/share/android-framework-res/framework-res.apk \
    -J "$gen" -F "$out/resources.ap_"
rm -f "$gen/com/fenraro/myseaapp/R.java" "$gen/com/brivabex/cardpayments/ui/R.java" \
    "$gen/com/brivabex/revolutpayments/R.java"
cat > "$out/generated-test-resources/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$root/src/main/AndroidManifest.xml
android_resource_apk=$out/resources.ap_
android_custom_package=com.fenraro.myseaapp
PROPS
