// Stand-in for iFlytek's speech error; the stand-in engine never fails, so none is made.
package com.iflytek.cloud;

public class SpeechError {
}
