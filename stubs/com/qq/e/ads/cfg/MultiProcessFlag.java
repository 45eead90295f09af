// Stand-in for the YLH ad SDK's multi-process setting: no ad service here, and one process.
package com.qq.e.ads.cfg;

public class MultiProcessFlag {
    public static void setMultiProcess(boolean multiProcess) {
    }
}
