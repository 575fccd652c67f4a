#!/bin/bash
# Unpacks the AAR libraries, puts their classes beside ours, builds R and the resource table with aapt2,
# and makes the local server's TLS key and the trust store the tests use (nothing of it is committed).
set -e
A2=/usr/lib/android-sdk/build-tools/debian/aapt2
T=target; rm -rf $T/aar-x $T/flat $T/generated-sources/r; mkdir -p $T/aar-x $T/flat $T/classes $T/test-classes $T/generated-sources/r
RES=(); PKGS=(com.evnetor.banglabhumi.khatian.landrecords.WestBengalKhatianPlotsInfo)
for aar in $T/aar/*.aar; do
  n=$(basename $aar .aar); d=$T/aar-x/$n; mkdir -p $d; unzip -qo $aar -d $d
  [ -f $d/classes.jar ] && unzip -qo $d/classes.jar -d $T/classes
  if [ -d $d/res ] && [ -n "$(ls -A $d/res)" ]; then
    $A2 compile --dir $d/res -o $T/flat/$n.zip; RES+=(-R $T/flat/$n.zip)
  fi
  PKGS+=($(sed -n 's/.*package="\([^"]*\)".*/\1/p' $d/AndroidManifest.xml | head -1))
done
for aar in $T/aar-test/*.aar; do unzip -p $aar classes.jar > $T/t.jar; unzip -qo $T/t.jar -d $T/test-classes; done; rm -f $T/t.jar
$A2 compile --dir src/main/res -o $T/flat/app.zip
$A2 link --auto-add-overlay --no-version-vectors --extra-packages $(IFS=:; echo "${PKGS[*]}") \
  --manifest src/main/AndroidManifest.xml -I /usr/share/android-framework-res/framework-res.apk "${RES[@]}" -R $T/flat/app.zip \
  -A src/main/assets --java $T/generated-sources/r -o $T/resources.ap_
mkdir -p $T/classes/com/android/tools
cat > $T/classes/com/android/tools/test_config.properties <<P
android_resource_apk=$PWD/$T/resources.ap_
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_merged_assets=$PWD/src/main/assets
android_custom_package=com.evnetor.banglabhumi.khatian.landrecords
P
if [ ! -f $T/tls/trust.p12 ]; then
  mkdir -p $T/tls
  SAN=$(awk '!/^#/ {for (i = 2; i <= NF; i++) printf "%sdns:%s", (n++ ? "," : ""), $i}' stubs/hosts)
  keytool -genkeypair -alias local -keyalg RSA -keysize 2048 -validity 3650 -dname CN=localhost -ext SAN=$SAN,ip:127.0.0.1 \
    -keystore $T/tls/server.p12 -storetype PKCS12 -storepass changeit -keypass changeit >/dev/null 2>&1
  keytool -exportcert -alias local -keystore $T/tls/server.p12 -storepass changeit -file $T/tls/server.crt >/dev/null 2>&1
  keytool -importcert -noprompt -alias local -file $T/tls/server.crt -keystore $T/tls/trust.p12 -storetype PKCS12 -storepass changeit >/dev/null 2>&1
fi
