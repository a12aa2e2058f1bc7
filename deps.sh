#!/bin/sh
# Maven leaves AARs off the class path: packs their classes into the one jar that pom.xml names.
set -e
d=target/aar
mkdir -p $d/classes
for a in com.facebook.react:react-android:0.76.0:aar:release androidx.core:core:1.13.1:aar androidx.test:monitor:1.8.0:aar; do
  mvn -q dependency:copy -Dartifact=$a -DoutputDirectory=$d
done
cd $d/classes
for f in ../*.aar; do unzip -qo $f classes.jar && unzip -qo classes.jar && rm classes.jar; done
jar cf ../classes.jar .
