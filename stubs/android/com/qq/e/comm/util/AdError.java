// Stand-in for the Tencent GDT ad SDK's AdError (com.qq.e.comm.util), which no registry serves:
// why no ad was shown.
package com.qq.e.comm.util;

public class AdError {
}
