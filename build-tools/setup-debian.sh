#!/bin/sh
# What the build needs besides Java 17 and Maven (Debian 12, amd64 or arm64): aapt v1 and the API 29
# framework-res.apk; Tesseract with its English data for the OCR stand-in
set -e
if ! command -v aapt >/dev/null 2>&1 || [ ! -f /usr/share/android-framework-res/framework-res.apk ] \
   || ! command -v tesseract >/dev/null 2>&1 || [ ! -f /usr/share/tesseract-ocr/5/tessdata/eng.traineddata ]; then
  apt-get update
  apt-get install -y aapt android-framework-res tesseract-ocr tesseract-ocr-eng
fi
