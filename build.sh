#!/usr/bin/env bash
# Builds Witness and runs its test under Robolectric.
set -eu
npm i
mkdir -p target/gen
printf '<project><modelVersion>4.0.0</modelVersion><groupId>com.dorvebex</groupId><artifactId>witness</artifactId><version>1</version><dependencies>%s</dependencies></project>' \
    "$(printf '<dependency><groupId>%s</groupId><artifactId>%s</artifactId><version>%s</version><type>%s</type></dependency>' $(tr : ' ' < dependencies))" > target/pom.xml
mvn -q -f target/pom.xml dependency:copy-dependencies -DoutputDirectory=dependency
for aar in target/dependency/*.aar; do unzip -qo "$aar" -d "${aar%.aar}"; done
sed -i 's/<id name=/<item type="id" name=/' target/dependency/*/res/values/values.xml
capacitor=node_modules/@capacitor/android/capacitor/src/main
aapt p -f -m --auto-add-overlay -M src/main/AndroidManifest.xml $(printf ' -S %s' src/main/res $capacitor/res target/dependency/*/res) \
    -A src/main/assets -A $capacitor/assets -I target/dependency/android-all-*.jar -F target/app.ap_ -J target/gen --custom-package com.getcapacitor.android \
    --extra-packages $(grep -ohP 'package="\K[^"]*' target/dependency/*/AndroidManifest.xml | paste -sd:)
classpath=$(echo target/dependency/{*,*/classes}.jar | tr ' ' :)
javac -d target/classes -cp "$classpath" $(find src/*/java $capacitor/java target/gen -name '*.java')
java -cp "target/classes:src/test/resources:$classpath" org.junit.runner.JUnitCore com.dorvebex.witness.MainActivityTest
