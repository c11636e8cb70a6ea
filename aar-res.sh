set -e
t=${1:-target}; mkdir -p $t/classes $t/generated-sources/r
args=(); pk=()
for a in $t/aar/*.aar; do
  d=${a%.aar}; rm -rf "$d"; mkdir -p "$d"; unzip -qo "$a" -d "$d"
  [ -f "$d/classes.jar" ] && unzip -qo "$d/classes.jar" -d $t/classes 
  [ -d "$d/res" ] && args+=(-S "$d/res")
  p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1); [ -n "$p" ] && pk+=("$p")
done
aapt package -f -m --auto-add-overlay -J $t/generated-sources/r -M src/main/AndroidManifest.xml -S src/main/res "${args[@]}" \
  --extra-packages "$(IFS=:; echo "${pk[*]}")" -I /usr/share/android-framework-res/framework-res.apk -F $t/resources.ap_
