// Stand-in for ByteDance AppLog (com.bytedance.applog), which no registry serves: only the members this app calls. It logs what it is asked.
package com.bytedance.applog.util;

/** Which report servers to use; the stand-in reports nowhere. */
public class UriConstants {
    public static final int DEFAULT = 0;
    public static final int REGION_SINGAPORE = 1;
    public static final int REGION_AMERICA = 2;
}
