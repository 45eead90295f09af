// Stand-in for the YLH ad SDK's validity of a loaded video.
package com.qq.e.comm.util;

public enum VideoAdValidity {
    VALID, SHOWED, NONE_CACHE
}
