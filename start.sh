#!/usr/bin/env bash
# The app's start: builds it, then runs it under Robolectric (its host here) with the bank stand-in
# in-process, launching the manifest's launcher activity. Steps come from standard input, one a
# line (tap ID, tap "Text", type ID TEXT, pick ID POS, swipe ID POS, back, qr PNG, gallery PNG, contact NAME, wait MS, alarm, offline, launch,
# reboot, push TEXT, notification, fingerprint [unknown], screen; see README); after each
# the screen is printed and saved as target/screens/NN-Activity.png. See AppStart in src/test.
set -euo pipefail
cd "$(dirname "$0")"
mvn -q -B test-compile
mvn -q -B dependency:build-classpath -Dmdep.outputFile=target/start.classpath -Dmdep.includeScope=test
rm -rf target/screens
# the JVM options of the tests (surefire's argLine in pom.xml)
exec java $(sed -n 's:.*<argLine>\(.*\)</argLine>.*:\1:p' pom.xml) \
  -cp "target/test-classes:target/classes:$(cat target/start.classpath)" \
  org.junit.runner.JUnitCore com.mitavel.mdabali.start.AppStart
